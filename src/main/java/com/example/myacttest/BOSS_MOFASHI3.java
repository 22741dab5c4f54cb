/*
 * Runs a boss enemy as a per-frame state machine. Each upDate first ticks the skill and immunity
 * timers in zhaohuan, picks a target in getTarget, applies the slow and bleed counters, and then
 * advances frame fi and timer t for the current state. The boss fades in from NPC_SHUA, then
 * alternates between standing and moving until isAtt finds the target close enough. beatt is the
 * only damage path, used by outside hits and by the bleed tick. Death fades alp to zero before
 * destroy hands out exp and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI3 extends NPC {
	/**
	 * Fall speed used by the hit state; z climbs back to 0 as vz grows by 4 per frame.
	 */
	int vz;
	int t;//当前的放招时间
	int tmax;
	int biaoqingId;
	String say;
	int biaoqingT;
	int bqX;
	/**
	 * Frame counter; fi advances every 2+jiansuV frames, so a slowed boss animates every 4th frame
	 * instead of every 2nd.
	 */
	int fiCount;
	/**
	 * Frames left in NPC_XUAN; at zero the boss stands again.
	 */
	int yunCount;
	/**
	 * Paint alpha from 0 to 255, raised by 20 while spawning and lowered while dying; from 0 it
	 * reaches the clamp at 255 after 13 frames.
	 */
	int alp;
	/**
	 * While above zero, hits of type 0 and 2 take no blood; the skill sets it to 1500.
	 */
	int mianyiT;
	/**
	 * Frames until the next skill: first after 300, then every 3000.
	 */
	int skillT;
	//初始状态为站立
	public static final int NPC_STAND=0;
	//移动状态
	public static final int NPC_MOVE=1;
	//攻击状态
	public static final int NPC_ATT=2;
	//被攻击状态
	public static final int NPC_BEATT=3;
	//死亡状态
	public static final int NPC_DIE=4;
	//眩晕状态
	public static final int NPC_XUAN=5;
	
	/**
	 * Entered only from zhaohuan.
	 */
	public static final int NPC_SKILL=6;
	
	//刷新状态
	public static final int NPC_SHUA=-1;
	public BOSS_MOFASHI3(float x,float y,float z,int level){
		super(x,y,z,level);
		exp=100;
		skillT=300;
		this.name="武器大师";
		say="我所见过的剑气~很多~";
		this.txId=5;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm17;
		// Level 3 gives 1500 blood.
		this.bloodMax=level*500;
		this.blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=5;
		att=level*10+80;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		mianyiT=0;
		// One draw offset row per frame index 0 to 24; all zero, so every frame is anchored at its
		// bottom centre.
		pd=new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, 
		{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, 
		{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, 
		{0, 0}};
	}
	@Override
	public void att(int id,int x){
		// Ignores both arguments and spawns the effect at the current target; with mubiao 1 and no
		// apc nothing is spawned.
		if(mubiao==0){
            MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
        }else if(MC.get().npcm.apc!=null){
        	MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1, isRight);
        }
	}
	@Override
	public void beatt(int att,int beattX,int yingzhi,int vx,int vy,int vz,boolean isTX,int txId,int jiansuCount,int chuxueCount,int chuxueAtt){
		// Ignoring hits while spawning or dying keeps a fading boss from dying twice.
		if(this.state==NPC_DIE||this.state==NPC_SHUA){
			return;
		}
		// Hit type picks the effect; type 3, used by the bleed tick, spawns none.
		switch(att){
		case 0:
			if(MC.get().hero.isRight==true){
				MC.get().txm.createTX(4, this.x+70, this.y+20, z, false);
			}else{
				MC.get().txm.createTX(4, this.x+110, this.y+20, z, false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight==true){
				MC.get().txm.createTX(4000, this.x+90, this.y-10, z, false);
			}else{
				MC.get().txm.createTX(4000, this.x+90, this.y-10, z, false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight==true){
				MC.get().txm.createTX(400, this.x+90, this.y+20, z, false);
			}else{
				MC.get().txm.createTX(400, this.x+90, this.y+20, z, false);
			}
			break;
		}
		// Blood before the hit, so getBlood can show the change.
		int i=this.blood;
		// Immunity blocks only types 0 and 2; type 1 and bleed ticks always cost blood.
		if(att==0||att==2){
			//如果当前是免疫状态 就不掉血
			if(mianyiT<=0){
				this.blood=this.blood-beattX;
			}
		}else{
			this.blood=this.blood-beattX;
		}
		if(this.blood<=0){
			MC.get().setJS(100,(int)this.x,(int)this.y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			if(yingzhi>0){
				state=NPC_BEATT;
				fi=18;
			}
			// Slow and bleed keep the larger of current and incoming values, so repeated hits do
			// not stack.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			// Knockback; vz also seeds the fall handled in the hit state.
			this.x=this.x+vx;
			this.y=this.y+vy;
			this.vz=vz;
			this.z=this.z+vz;
			this.yingzhi=yingzhi;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, i, bloodMax,this.txId,name);
	}
	@Override
	public void destroy(){
		this.isOver=true;
		MC.get().users.addEXP(this.exp);
		MC.get().wm.getDiaoluo(0, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), this.z, level, 1, 100);
	}
	//目标判断
	public void getTarget(){
		// Hero is the default; apc is chosen only when bbCcount is strictly higher and apc exists.
		mubiao=0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
				mubiao=1;
			}else{
				mubiao=0;
			}
		}else{
			mubiao=0;
		}
	}
	//判断是否要攻击，攻击冷却为零则攻击
	public void isAtt(){
		if(mubiao==0){
			// Only horizontal distance is checked; y is ignored.
			if(Math.abs(MC.get().hero.x-x)<350){
				if(attCode<=0){
					setbiaoqing(6,"看我的厉害~");
					state=NPC_ATT;
					fi=16;
					t=0;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null&&Math.abs(MC.get().npcm.apc.x-x)<350){
				if(attCode<=0){
					setbiaoqing(6,"出击~");
					state=NPC_ATT;
					fi=16;
					t=0;
				}
			}
		}
	}
	public void move(){
		x+=vx;
		y+=vy;
		// Keeps y inside 200 to 460.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	public void panduan(){
		switch(mubiao){
		case 0:
			//在X轴方向上判断
			if(x<(MC.get().hero.x-100)){
		        vx=speed;
		        isRight=true;
		    }else if(x>(MC.get().hero.x+100)){
		        vx=-speed;
		        isRight=false;
		    }
			//在Y轴方向上判断
			if(y<(MC.get().hero.y-30)){
		        // Integer division, so speed 5 gives 2.
		        vy=speed/2;
		    }else if(y>(MC.get().hero.y+30)){
		        vy=-speed/2;
		    }
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				//在X轴方向上判断
				if(x<(MC.get().npcm.apc.x-150)){
			        vx=speed;
			        isRight=true;
			    }else if(x>(MC.get().npcm.apc.x+150)){
			        vx=-speed;
			        isRight=false;
			    }
				//在Y轴方向上判断
				if(y<(MC.get().npcm.apc.y-30)){
			        vy=speed/2;
			    }else if(y>(MC.get().npcm.apc.y+30)){
			        vy=-speed/2;
			    }
			}
			break;
		}
	}
	public void rdChouhen(){//减仇恨值
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	@Override
	public void render(Canvas canvas,Paint paint){
		// Alpha set before drawing so the spawn and death fades show; the reset at the end clears
		// alpha and filter for later drawing.
		paint.setAlpha(alp);
		if(jiansuCount>0){
        	paint.setColorFilter(ccf);
        }
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.2f, isRight, 0,paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		if(biaoqingT>0){
			biaoqingT--;
			// Bubble slides up from 20: 14, 8, 2, -4, then held at 0.
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// Shifts left by 15 per character, half the text size of 30.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*15-40-MC.get().cx_2, y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x-say.length()*15+10-MC.get().cx_2, y-100+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	//只用于设置对话
	public void setbiaoqing(int biaoqingId,String say){
		// A new line is accepted only after the last one's 30 frames run out.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say=say;
		}
	}
	@Override
	public void upDate(){	
		zhaohuan();
		// Counts down every frame; the 80 set after an attack is the cooldown.
		attCode--;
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
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Ticks each time the count reaches a multiple of 10: a count of 30 ticks at 20, 10
			// and 0, three times. Passing chuxueCount 0 keeps the stored values.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		this.setR();
		switch(state){
		case -1:
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case 0:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			t++;
			// Stands for 31 frames, then starts the move timer at a random value, so moves vary in
			// length.
			if(t>30){
				state=NPC_MOVE;
				t=Tools.getRandom(0,20);
				fi=8;
			}
			isAtt();
			break;
		case 1:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			panduan();
			isAtt();
			// A slowed boss moves 1 unit per axis.
			if(jiansuCount>0){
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
			t++;
			if(t>30){
				t=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			break;
		case 2:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			t++;
			// The effect is spawned once, at t 10.
			if(t==10){
				this.att(this.att, 20);
			}
			if(t>20){
				t=0;
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case 3:
			fi=20;
			// Negative z is airborne; stun time counts down only after landing.
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case 4:
			fi=20;
			// 255 down to 0 takes 13 frames.
			alp-=20;
			if(alp<=0){
				alp=0;
				this.destroy();
			}
			break;
		case 5:
			fiCount++;
			// Stun animation ignores slow.
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case 6:
			if(z<0){
				z=0;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Holds frame 19 instead of looping.
				if(fi>19){
					fi=19;
				}
			}
			t++;
			if(t==10){
				mianyiT=1500;
			}
			if(t>20){
				t=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
	public void zhaohuan(){

		// Runs before the state switch, so the skill replaces any state except death in the same
		// frame, even spawning or being hit.
		this.mianyiT--;
		if(mianyiT<0){
			mianyiT=0;
		}
		skillT--;
		if(skillT<=0&&state!=NPC_DIE){
			skillT=3000;
			state=NPC_SKILL;
			fi=16;
			t=0;
			this.setbiaoqing(0, "用你的武器来攻击我吧~哈哈哈哈");
		}
	}
}
