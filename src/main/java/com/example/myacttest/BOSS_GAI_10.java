/*
 * Runs one boss enemy's per-frame behaviour. It fades in, then alternates between standing and
 * chasing either the hero or the pet, whichever has the higher hate counter. It strikes when its
 * attack box overlaps the target and casts a ranged burst when lined up with it. It reacts to
 * hits, bleed and slow, then fades out, grants experience and drops loot. Everything is keyed on
 * `state`; `fi` is the current frame and indexes both `nIm` and `pd`. setR rebuilds the body and
 * attack boxes from position and camera before the state machine runs.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_10 extends NPC{
	/**
	 * Values held in `state`; beatt treats the three skill states as uninterruptible.
	 */
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;		//晕眩
	public static final int NPC_SKILL1=6;
	public static final int NPC_SKILL2=7;
	public static final int NPC_SKILL3=8;
	public static final int NPC_SHUA=-1;

	int biaoqingId;
	int biaoqingT;
	/**
	 * Bubble slide offset: 20 on show, minus 6 per drawn frame, so 20, 14, 8, 2, -4, then clamped
	 * to 0.
	 */
	int bubbleOffsetX;
	/**
	 * Frame counter shared by standing, moving and the skill, each resetting it on entry.
	 */
	int stateTimer;
	int tmax;
	/**
	 * Knockback lift from beatt; in the hit state gravity adds 4 per frame until z reaches 0.
	 */
	int zVelocity;
	String say="";
	
	
	//skill1
	int skill1Code;
	
	/**
	 * Spread of the skill's four effects; grows by 60 per burst and resets when the skill ends.
	 */
	int skillVY;
	
	/**
	 * yunCount is the remaining stun frames; fiCount divides the update rate down to the animation
	 * rate.
	 */
	int yunCount,fiCount;

	/**
	 * Rises from 0 by 20 per frame while spawning and falls from 255 by 20 on death, so each fade
	 * takes 13 updates.
	 */
	int alpha;
	
	public BOSS_GAI_10(float _x, float _y,float _z, int _level) {
		super(_x, _y,_z, _level);
		this.exp=100;
		this.name="魅影侍女（领主）";
		this.txId=10;
		attCode=10;
		alpha=0;
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm12_1;
		
		// Health scales with level, e.g. level 3 gives 15000.
		bloodMax=5000*this.level;
		this.blood=bloodMax;
		
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		
		yingzhi=0;
		
		speed=4;
		
		att=300+20*level;
		
		isBoss=true;
		
		this.chuxueCount=0;
		this.chuxueAtt=0;
		
		jiansuCount=0;

		// One offset pair per sprite frame 0 to 22, subtracted from the draw anchor in render.
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2]
				};
	}
	
	//攻击
	@Override
	public void att(int p,int w){
		if(this.mubiao==0){
			// Damage lands only if the attack box comes within w pixels of the target's box.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, w)){
				MC.get().hero.beAtt(0,p,3,0,0,0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, w)){
					MC.get().npcm.apc.beatt(0, p,3, 0, 0,0,false,0,0,0,0);
				}
			}
		}
	}
	
	@Override
	public void beatt(int type,int p,int yingzhi,int vx, int vy,int vz,boolean isSkill,int skillSay,int jiansuCount, int chuxueCount,int chuxueAtt ){
		// Hits are ignored while dying or fading in, so death cannot repeat and the entrance
		// cannot be cut short.
		if(state==NPC_DIE || state==NPC_SHUA){return;}
		// Type picks the hit effect; type 3, used for bleed ticks, spawns none.
		switch(type){
		case 0:if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20,z, false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20,z, false);
				}
				break;
		case 1:if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10,z, false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10,z, false);
				}
				break;
		case 2:if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20,z, false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20,z, false);
				}
				break;
		}
		// Pre-hit health, passed to the health bar so it can show the drop.
		int bloodX=this.blood;
		this.blood-=p;
		MC.get().dxm.create(0, x, y-200, z,p);
		if(blood<=0){MC.get().monSound(5);
			
			MC.get().setJS(100, (int)x, (int)y);
			
			state=NPC_DIE;alpha=255;fi=22;
		}else{
			// Skills keep running through hits; otherwise any hit with stun frames switches to the
			// hurt state.
			if(state!=NPC_SKILL1 && state!=NPC_SKILL2 && state!=NPC_SKILL3){
			if(yingzhi>0){

				//判断是否产生打击
				MC.get().monSound(4);
				
				state=NPC_BEATT;fi=22;
			}}
			if(jiansuCount>this.jiansuCount){	//只增加减效果的状态（减速，不减加速）
				this.jiansuCount=jiansuCount;
				
			}
			// Bleed duration and strength are only ever raised, never shortened by a weaker hit.
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
				
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=vx;y+=vy;
			this.zVelocity=vz;
			z+=zVelocity;
			this.yingzhi=yingzhi;
		}
		// Combo and health bar update on every accepted hit, the killing one included.
		MC.get().comb.addComb();
		
		MC.get().xt.getBlood(this.blood, bloodX, bloodMax, txId, name);
	}
	
	//销毁
	@Override
	public void destroy(){
		this.isOver=true;
		MC.get().users.addEXP(exp);
		
		// Five drops, each scattered horizontally around x+50 and vertically around y+15 by random
		// offsets.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 16, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 16, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 16, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2400, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 5, 2, 100);
		
	}
	
	public void getTarget(){
		this.mubiao=0;		//0，主角	1，宠物
		// The larger hate counter picks the target; a tie, or a missing pet, leaves it at the
		// hero.
		if(wjCcount>bbCcount){
			if(MC.get().hero==null){
			}else{this.mubiao=0;}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc==null){
			}else{this.mubiao=1;}
		}else{
			this.mubiao=0;
		}
	}
	
	public void isAtt(){
		if(this.mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				// The countdown only runs while in range, so the boss must stay close attackCode
				// frames before striking.
				this.attCode--;
				if(attCode<=0){state=NPC_ATT;fi=12;}
			}
		}else{
			if(MC.get().npcm.apc==null){
			}else{
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
				this.attCode--;
				if(attCode<=0){state=NPC_ATT;fi=12;}
			}}
		}
	}
	
	public void jianCD(){
		this.skill1Code--;
		// Floored at 0 so skills sees the cooldown as finished; skill1 end sets it to 100.
		if(this.skill1Code<0){this.skill1Code=0;}
	}
	
	public void move(){
		x+=this.vx;y+=vy;
		// Vertical movement is held to the 200–460 walking band; x is not limited.
		if(y<200){y=200;}
		if(y>460){y=460;}
	}
	
	public void panduan(){
		switch(mubiao){
		case 0:
				// Inside the ±40 dead zone (±30 for the pet) vx keeps its previous value.
				if((x)<MC.get().hero.x-40){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().hero.x+40){
					vx=-speed;
					isRight=false;
				}
				if((y)<MC.get().hero.y-30){
					// Vertical chase speed is half of speed, 2 at the default 4.
					vy=speed/2;
				}else if(y>MC.get().hero.y+30){
					vy=-speed/2;
				}
			break;
		case 1:
				if(MC.get().npcm.apc!=null){
					if((x)<MC.get().npcm.apc.x-30){
						vx=speed;
						isRight=true;
					}else if(x>MC.get().npcm.apc.x+30){
						vx=-speed;
						isRight=false;
					}
					if((y)<MC.get().npcm.apc.y-30){
						vy=speed/2;
					}else if(y>MC.get().npcm.apc.y+30){
						vy=-speed/2;
					}}
			break;
		}
		
	}
	
	/**
	 * Both hate counters decay by one toward 0.
	 */
	public void rdChouhen(){
		this.wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		this.bbCcount--;
		if(bbCcount<0){	
			bbCcount=0;
		}
	}

	//渲染
	@Override
	public void render(Canvas canvas,Paint paint){
		paint.setAlpha(alpha);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		if(fi>=0 && fi<=22){
			// Only frames 0 to 22 exist; sprites are drawn at double scale, mirrored by isRight.
			Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 2f, isRight,0, paint);
		}
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,
					y-150-MC.get().cy, 0, 0, 44, 28,88 , 56, paint);
		}
		//对话气泡
		if(biaoqingT>0){
			// Counted down in render, so the bubble lasts 30 drawn frames.
			biaoqingT--;
			if(bubbleOffsetX<=0){
				bubbleOffsetX=0;
			}else{
				bubbleOffsetX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// Centres on the text using 30 px per character, e.g. 5 characters shift it 75 px
				// left.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-(say.length()*30/2)-40-MC.get().cx_2, y-250+bubbleOffsetX-MC.get().cy,
						0, 0, 42, 42,42 , 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, 
						x-(say.length()*30/2)+10-MC.get().cx_2, 
						y-240+bubbleOffsetX-MC.get().cy, 
						paint);
				// Clears text size and colour so they do not leak into later draws.
				paint.reset();
			}
		}
		paint.reset();
	}
	
	public void setR(){
		// Body box is 100 wide and 110 tall above the feet; the attack box reaches 80 px left or
		// 100 px right by facing.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	public void setbiaoqing(int code,String say){
		// A new bubble is ignored while one is showing, so the first line keeps its full time.
		if(biaoqingT<=0){
		biaoqingT=30;
		bubbleOffsetX=20;
		MC.get().npcm.bq.setBiaoQing(code);
			this.say=say;}
	}
	
	//是否释放技能
	public void skills(){
		if(this.blood>0){
			if(skill1Code<=0){
				if(mubiao==0){
					// Casts only when the target is within 50 px vertically and 350 px
					// horizontally.
					if(Math.abs(MC.get().hero.y-y)<50 && Math.abs(MC.get().hero.x-x)<350){
						state=NPC_SKILL1;
						fi=18;
						setbiaoqing(0, "泯灭吧~！");
						stateTimer=0;
					}
				}else{
					if(MC.get().npcm.apc!=null){
						if(Math.abs(MC.get().npcm.apc.y-y)<50 && Math.abs(MC.get().npcm.apc.x-x)<350){
							state=NPC_SKILL1;
							fi=18;
							setbiaoqing(0, "泯灭吧~~！");
							stateTimer=0;
						}
					}
				}
				
			}
		}
	}
	
	@Override
	public void upDate(){
		// Cooldown, target, slow and bleed update before setR and the state machine, which rely on
		// them.
		xianzhi();
		jianCD();
		getTarget();
		if(this.jiansuCount>0){		//减速状态特效
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(this.chuxueCount>0){
			chuxueCount--;
			if(chuxueCount%10==0){			//每10帧出血一次
				if(blood<=0){
					if(state!=NPC_DIE){state=NPC_DIE;}
				}else{
					// Bleed ticks go through beatt with no stun, so they never interrupt an
					// action.
					beatt(3, chuxueAtt, 0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		
		setR();
		switch(state){
		case NPC_STAND:
			fiCount++;
			// Frames advance every 2 updates, or every 4 while slowed since jiansuV is then 2.
			if(fiCount%(jiansuV+2)==0){
				fi++;if(fi>3){fi=0;}
			}
			
			stateTimer++;
			if(stateTimer>30){
				stateTimer=0;
				state=NPC_MOVE;
				fi=4;
			}
			skills();
			break;
		case NPC_MOVE:
			
			panduan();
			isAtt();
			skills();
			// Stops if isAtt or skills just switched state, so it does not also move this frame.
			if(state!=NPC_MOVE){
				break;
			}
			if(this.jiansuCount>0){
				if(vx>0){vx=1;}else if(vx<0){vx=-1;}
				if(vy>0){vy=1;}else if(vy<0){vy=-1;}
			}
			move();
			
			stateTimer++;
			if(stateTimer>30){
				// Random start shortens the next stand to roughly 11 to 31 frames.
				stateTimer=Tools.getRandom(0, 20);
				state=NPC_STAND;fi=0;}
			
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;if(fi>11){fi=4;}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// Damage is dealt once, when the swing reaches frame 14; frame 18 ends it.
				if(fi==12+2){
					att(att,50);
				}
			}
			if(fi>17){state=NPC_STAND;attCode=20;fi=0;}
			break;
		case NPC_BEATT:fi=22;
				// Airborne from knockback: fall first, then count down stun once grounded.
				if(z<0){
					z+=zVelocity;
					zVelocity+=4;
				}else{
					z=0;
				yingzhi--;
				if(yingzhi<=0){yingzhi=0;state=NPC_STAND;fi=0;}
				}
			break;
		case NPC_XUAN:
				fiCount++;
				if(fiCount%2==0){fi++;if(fi>7){fi=0;}}
				
				yunCount--;
				if(yunCount<=0){
					yunCount=0;
					state=NPC_STAND;
					fi=0;
				}
			break;
		// Fades for 13 updates, then destroy awards experience and drops.
		case NPC_DIE:fi=22;alpha-=20;if(alpha<=0){alpha=0;destroy();}break;
		case NPC_SHUA:alpha+=20;if(alpha>=255){alpha=255;state=NPC_STAND;fi=0;setbiaoqing(1, "我就是暗影的化身~~");}break;
		case NPC_SKILL1:
				z=0;
				fi++;
				// Loops frames 18 to 21 at full rate, ignoring slow.
				if(fi>21){fi=18;}
				stateTimer++;
				// After 51 updates it returns to standing with a 100-frame cooldown.
				if(stateTimer>50){stateTimer=0;state=0;skill1Code=100;skillVY=0;}
				// Frame 19 recurs every 4 updates, giving 13 bursts in an uninterrupted cast,
				// skillVY reaching 720.
				if(fi==19){//生成技能特效
					MC.get().txm.createTX(36, x-skillVY, y+10, 1f, isRight);
					MC.get().txm.createTX(36, x-120+skillVY, y+80, 1f, isRight);
					MC.get().txm.createTX(36, x+120, y+80-skillVY, 1f, isRight);
					MC.get().txm.createTX(36, x, y+250+skillVY, 1f, isRight);
					skillVY+=60;
				}
			break;
		}
		
		
		
		
		
	}
}
