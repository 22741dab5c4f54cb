/*
 * Runs one NPC through a per-frame state machine. upDate ticks cooldowns and effects, picks a
 * target, refreshes hit rectangles, then advances the current state, which sets the frame index fi
 * that render draws. The normal cycle is fade-in, then stand and move in turn, branching to
 * attack, hit-stun, stun, skill or death. Damage arrives only through beatt, which upDate also
 * calls for bleed ticks. attCode and skillT are frame cooldowns shared by isAtt, the attack case
 * and zhaohuan.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_ZHAOHUAN extends NPC{
	/**
	 * Values of state read by upDate's switch; beatt ignores hits while state is NPC_SHUA or
	 * NPC_DIE.
	 */
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL=6;
	
	/**
	 * setbiaoqing acts only while biaoqingT is zero or less, and then sets it to 30.
	 */
	int biaoqingT,biaoqingX,biaoqingId;//bq
	
	String say;
	
	/**
	 * Paint alpha used by render: it rises by 20 per frame while spawning and falls by 20 per
	 * frame while dying.
	 */
	int alpha;
	int fiCount;
	/**
	 * Frames spent in the current state; some transitions seed it with a random value so the next
	 * phase is shorter.
	 */
	int stateTimer;
	int tmax;
	int yunCount;
	/**
	 * Vertical velocity taken from the last hit; in NPC_BEATT it grows by 4 per frame while z is
	 * below 0.
	 */
	int fallSpeed;
	
	int skillT;
	/**
	 * Stats scale with level; for example, level 3 gives bloodMax 1500 and att 110.
	 */
	public NPC_ZHAOHUAN(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=100;
		skillT=300;
		this.name="小小召唤师";
		this.say="死亡召唤：“波泼摸佛的特呢勒~”";
		txId=15;
		this.attCode=10;
		
		this.alpha=0;
		
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm15;

		bloodMax=level*500;
		blood=bloodMax;

		nr=new Rect();
		nrAtt=new Rect();
		
		// setR writes into nr and nrAtt, so both must be allocated above first.
		setR();
		//是否硬直(0，或轻或重)
		this.yingzhi=0;
		speed=5;
		
		//攻击力
		att=level*10+80;
		isBoss=false;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// One zero pivot offset pair per frame index 0 to 24, subtracted in render.
		pd=new int[][]{
				{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}
		};
	}
	@Override
	public void att(int attId,int level){
		if(mubiao==0){
			MC.get().txm.createTX(-200,
					MC.get().hero.x, 
					MC.get().hero.y, 
					0, 
					this.isRight);
		}else{
			if(MC.get().npcm.apc!=null)
			MC.get().txm.createTX(-200,
					MC.get().npcm.apc.x, 
					MC.get().npcm.apc.y, 
					0, 
					this.isRight);
		}
	}
	@Override
	public void beatt(int typeId,int att, int yingzhi,
			int visitorR_vx,int visitorR_vy,int visitorR_vz,
			boolean isRight,int visitorId,
			int jiansuCount,int chuxueCount,int chuxueAtt) {
		if(state==NPC_DIE||state==NPC_SHUA)
			return;
		// typeId 3, used for bleed ticks, matches no case, so it shows no hit effect.
		switch(typeId){
		case 0:
			if(MC.get().hero.isRight)
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			else
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			break;
		case 1:
			if(MC.get().hero.isRight)
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			else
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			break;
		case 2:
			if(MC.get().hero.isRight)
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			else
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			break;
		}
		// Pre-hit blood, passed to getBlood along with the new value.
		int tempBlood=blood;
		blood-=att;
		MC.get().dxm.create(0, x, y-100, z, att);
		if(blood<=0){
			MC.get().monSound(11);
			state=NPC_DIE;
			alpha=255;
			// Sets the dying pose; NPC_DIE then fades alpha from 255.
			fi=18;
		}else{
			if(yingzhi>0){
				//硬直状态
				MC.get().monSound(10);
				this.state=NPC_BEATT;
				fi=18;
			}
			// Keeps the larger value, so a weaker hit never shortens a running slow or bleed.
			if(jiansuCount>this.jiansuCount)
				this.jiansuCount=jiansuCount;
			if(chuxueCount>this.chuxueCount)
				this.chuxueCount=chuxueCount;
			if(chuxueAtt>this.chuxueAtt)
				this.chuxueAtt=chuxueAtt;
			//被攻击了
			//位置变化
			this.x+=visitorR_vx;
			this.y+=visitorR_vy;
			this.fallSpeed=visitorR_vz;
			// z moves at once by the hit's vertical push; the NPC_BEATT case continues the fall.
			z+=fallSpeed;
			this.yingzhi=yingzhi;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, tempBlood, bloodMax, txId, name);
	}
	@Override
	public void destroy() {
		this.isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, 
				level, 
				1, 100);
		MC.get().wm.getDiaoluo(1, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, 
				level, 
				1, 100);
		MC.get().wm.getDiaoluo(2, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z, 
				level, 
				1, 100);
		// The fourth drop passes level*20 where the others pass level.
		MC.get().wm.getDiaoluo(3, 
				x+50-Tools.getRandom(0, 100), 
				y+15-Tools.getRandom(0, 30), 
				z,
				level*20, 
				1, 100);
	}
	public void getTarget(){
		// Defaults to the hero; it switches to apc only when bbCcount exceeds wjCcount and apc
		// exists, so ties go to the hero.
		mubiao=0;
		if(this.wjCcount>bbCcount){
			if(MC.get().hero!=null)
				mubiao=0;
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null)
				mubiao=1;
			else
				mubiao=0;
		}else{
			mubiao=0;
		}
	}
	/**
	 * Starts an attack when the target is within 350 horizontally and attCode, decremented every
	 * frame by upDate, has reached 0.
	 */
	public void isAtt(){
		if(this.mubiao==0){
			if(Math.abs(MC.get().hero.x-x)<350){
				if(attCode<=0){
					this.setbiaoqing(6, "看我的厉害~");
					this.state=this.NPC_ATT;
					fi=16;
					stateTimer=0;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<350){
					if(attCode<=0){
						this.setbiaoqing(6, "出击~");
						this.state=this.NPC_ATT;
						fi=16;
						stateTimer=0;
					}
				}
			}
		}
	}
	public void move(){
		x+=vx;
		y+=vy;
		// y is kept within 200 to 460.
		if (y < 200) {
			y = 200;
		}
		if(y>460){
			y=460;
		}
	}
	/**
	 * Velocity changes only outside a dead zone (±100 x for the hero, ±150 for apc, ±30 y); inside
	 * it the previous vx and vy stay. The y speed is speed/2, which is 2 in integer math.
	 */
	public void panduan(){
		switch(this.mubiao){
		case 0:
			//跟主角走
			if(this.x<MC.get().hero.x-100){
				vx=speed;
				isRight=true;
			}else if(this.x>MC.get().hero.x+100){
				vx=-speed;
				isRight=false;
			}
			if(this.y<MC.get().hero.y-30){
				vy=speed/2;
			}else if(this.y>MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-150){
					vx=speed;
					isRight=true;
				}else if(this.x>MC.get().npcm.apc.x+150){
					vx=-speed;
					isRight=false;
				}
				if(this.y<MC.get().npcm.apc.y-30){
					vy=speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
		}
	}
	public void rdChouhen(){
		// Both counts decay by 1 per call and never go below 0.
		wjCcount--;
		if(wjCcount<0)
			wjCcount=0;
		bbCcount--;
		if(bbCcount<0)
			bbCcount=0;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		if(this.jiansuCount>0)
			paint.setColorFilter(ccf);
		// The image pivots at bottom-centre minus pd, mirrored by isRight.
		Tools.paintByMatrix(canvas, nIm[fi], 
				x-MC.get().cx_2, 
				y-MC.get().cy, 
				z, 
				nIm[fi].getWidth()/2-pd[fi][0], 
				nIm[fi].getHeight()-pd[fi][1], 
				isRight, 
				paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		// Clears the alpha and colour filter so later draws with this paint are unaffected.
		paint.reset();
	}
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, 
				(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		// nrAtt is the half of nr on the side the NPC faces.
		if(isRight==false)
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, 
					(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		else
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, 
					(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
	}
	public void setbiaoqing(int bqId,String say){
		if(biaoqingT<=0){
			biaoqingT=30;
			biaoqingX=20;
			MC.get().npcm.bq.setBiaoQing(bqId);
			this.say=say;
		}
	}
	@Override
	public void upDate() {
		// zhaohuan runs before the switch, so a forced skill state is handled this frame.
		xianzhi();
		zhaohuan();
		attCode--;
		// Frame ranges 0 to 7 and 8 to 15 share one size.
		if(fi>=0&&fi<=7){
			w=141;
			h=126;
		}else if(fi>=8&&fi<=15){
			w=141;
			h=126;
		}else if(fi>=16&&fi<=23){
			w=113;
			h=153;
		}else if(fi==24){
			w=153;
			h=107;
		}
		
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			// jiansuV 2 makes animation step every 4 frames instead of every 2.
			this.jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// A bleed ticks every 10 frames; chuxueCount 30 gives ticks at 20, 10 and 0. Passing
			// this.chuxueAtt keeps the damage unchanged, and the zero count leaves the remaining
			// count untouched.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE)
					state=NPC_DIE;
				}else{
					//出血损血
					this.beatt(3, 
							chuxueAtt, 
							0, 
							0, 
							0, 
							0, 
							false, 
							0, 
							0, 
							0, 
							this.chuxueAtt);
				}
			}
		}
		setR();
		switch(state){
		case NPC_SHUA://出生
			alpha+=20;
			if(alpha>=255){
				alpha=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+this.jiansuV)==0){
				fi++;
				if(fi>7)
					fi=0;
			}
			stateTimer++;
			// Standing lasts about 31 frames; move then starts with a random timer, so it lasts 31
			// frames or fewer.
			if(stateTimer>30){
				state=NPC_MOVE;
				stateTimer=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(2+this.jiansuV)==0){
				fi++;
				if(fi>15)
					fi=8;
			}
			panduan();
			isAtt();
			// While slowed, movement is cut to 1 per axis, keeping the sign.
			if(this.jiansuCount>0){
				if(vx>0){
					vx=1;
				}else if(vx<0){
					vx=-1;
				}
				if(vy>0){
					vy=1;
				}else if(vy<0){
					vy=-1;
				}
			}
			move();
			stateTimer++;
			if(stateTimer>30){
				stateTimer=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_ATT:
			z=0;
			fiCount++;
			if(fiCount%(2+this.jiansuV)==0){
				fi++;
				if(fi>19)
					fi=16;
			}
			stateTimer++;
			// The hit fires on frame 10; after frame 20 the NPC stands and attCode is reset to 80.
			if(stateTimer==10){
				att(this.att,20);
			}
			if(stateTimer>20){
				stateTimer=0;
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=20;
			// Falls with gravity 4 while airborne; stun counts down only on the ground.
			if(z<0){
				z+=fallSpeed;
				fallSpeed+=4;
			}else{
				z=0;
				//硬直值减少
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=20;
			// From 255 alpha reaches 0 after 13 frames (…15, then -5 clamped), then destroy runs.
			alpha-=20;
			if(alpha<=0){
				alpha=0;
				this.destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun animation steps every 2 frames regardless of slow.
			if(fiCount%2==0){
				fi++;
				if(fi>7)
					fi=0;
			}
			yunCount--;
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_SKILL:
			if(z<0)
				z=0;
			fiCount++;
			if(fiCount%(2+this.jiansuV)==0){
				fi++;
				if(fi>19)
					fi=16;
			}
			stateTimer++;
			if(stateTimer==10){
				// On frame 10 of the skill, createNPC is called with type 7 at this NPC's x and y.
				MC.get().npcm.createNPC(7, x, y, 0, level);
			}
			if(stateTimer>20){
				stateTimer=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
	/**
	 * Counts down every frame regardless of state, so after 300 frames it forces NPC_SKILL even
	 * out of NPC_BEATT or NPC_SHUA, but never out of NPC_DIE; upDate calls it before the state switch, so the
	 * switch sees the new state that same frame.
	 */
	public void zhaohuan(){
		skillT--;
		if(skillT<=0&&state!=NPC_DIE){
			skillT=300;
			state=this.NPC_SKILL;
			fi=16;
			stateTimer=0;
		}
	}
}
