/*
 * Drives a boss enemy as a per-tick state machine: upDate advances the slow and bleed timers,
 * rebuilds the hit boxes with setR, then runs the current state (fade-in, idle, chase, attack,
 * hit-stun, death fade or stun). Each tick getTarget picks the hero or the companion from the two
 * aggro counters, and panduan, isAtt and att all read that choice to chase the target, count down
 * to an attack and land the blow. beatt applies incoming damage, can switch the boss to hit-stun
 * or death, and reports to the shared combo counter and health bar. destroy runs after the death
 * fade to grant experience and drops, and render draws frame fi with the alpha that upDate sets.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL_H_KING extends NPC {
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	/**
	 * Counts ticks between frame steps; a frame advances when it divides by jiansuV+2, so every 2
	 * ticks normally and every 4 while slowed.
	 */
	int fiCount;
	int t;//等待
	/**
	 * Sprite alpha: rises by 20 per tick from 0 while spawning, reaching the 255 clamp after 13
	 * ticks, and falls by 20 per tick while dying.
	 */
	int alp;
	int tmax;
	int vz;//垂直速度
	int yunCount;//晕的时间
	int biaoqingId;
	int biaoqingT;
	int bqX;

	public NPC_GBL_H_KING(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=100;
		name="赤红哥布林（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		
		nIm=MC.get().npcm.nIm6;

		// Example: level 1 gives 2000 health and an attack of 90, and level 3 gives 6000 and 110.
		bloodMax=this.level*2000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=12;
		
		att=this.level*10+80;
		
		isBoss=true;

		chuxueCount=0;
		chuxueAtt=0;
		
		jiansuCount=0;
		
		// Holds 25 zero draw offsets, one for each sprite frame index from 0 to 24 that render may
		// use.
		pd=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0}
		};
	}

	@Override
	public void att(int att,int attr){
		// mubiao 0 strikes the hero; any other value strikes the companion, and only if it exists.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, attr)){
				MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
			}
		}else if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, attr)){
				MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0,false,0,0,0,0);
			}
		}
		
	}
	
	@Override
	public void beatt(int att_v,int att,int yingzhi,int vx,int vy,int vz,boolean isSe,int time,int jiansuCount,int chuxueCount,int chuxueAtt){
		if(state==NPC_DIE){
			return;
		}
		// Hits are ignored while the boss fades in, so it cannot take damage before it is fully
		// shown.
		if(state==NPC_SHUA){
			return;
		}

		// att_v picks the hit effect; any other value, such as the 3 passed by bleed ticks, shows
		// none.
		switch(att_v){
		case 0:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			}else{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}else{
				MC.get().txm.createTX(4000, x+90, y-10, z, false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}else{
				MC.get().txm.createTX(400, x+90, y+20, z, false);
			}
			break;
		}
		int oldBlood=blood;
		
		blood=blood-att;
		MC.get().dxm.create(0, x, y-200, z, att);
		// Setting alp to 255 lets the NPC_DIE branch of upDate fade the boss out before destroy
		// runs.
		if(blood<=0){
			MC.get().setJS(100, (int)x, (int)y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			// Only hits with stagger interrupt the current state; zero-stagger hits such as bleed
			// only deal damage.
			if(yingzhi>0){
				state=NPC_BEATT;
				fi=18;
			}
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			// The bleed damage keeps the higher value.
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			
			// Keeping vz lets the hit-stun branch carry the boss through the air and back down to
			// z 0.
			x+=vx;
			y+=vy;
			this.vz=vz;
			z+=this.vz;
			this.yingzhi=yingzhi;
		}
	

		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, oldBlood, bloodMax, txId, name);
	}
	
	@Override
	public void destroy(){
		isOver=true;
		MC.get().users.addEXP(exp);
		// Drops land within 50 of x on either side and within 15 of y above or below.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	
	}
	
	public void getTarget(){
		// A tie, or a missing companion, sends the boss after the hero; mubiao becomes 1 only when
		// companion aggro is strictly higher and the companion exists.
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

	
	public void isAtt(){
		if(mubiao==0){
			// Each tick in range lowers attCode; it starts at 10 and resets to 30 after an attack,
			// so the first strike waits 10 ticks and later strikes wait 30.
			if(Tools.rectToRect(nrAtt,MC.get().hero.heroR,30)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}
		}else if(MC.get().npcm.apc!=null){
			
			if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,30)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}
		}
		
	}
	
	public void move(){
		x+=vx;
		y+=vy;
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
			// Inside the dead zones (40 either side on x, 30 on y) the previous vx and vy are
			// kept. With speed 12, vertical chase speed is 6.
			if(x <MC.get().hero.x-40){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+40){
				vx=-speed;
				isRight=false;
			}
			if(y <MC.get().hero.y-30){
				vy=speed/2;
			}else if(y >MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x <MC.get().npcm.apc.x-30){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+30){
					vx=-speed;
					isRight=false;
				}
				if(y <MC.get().npcm.apc.y-30){
					vy=speed/2;
				}else if(y >MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
			
		}
		
	}
	
	/**
	 * Lowers both aggro counters by one, never below zero.
	 */
	public void rdChouhen(){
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
		paint.setAlpha(alp);
		
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		
		// The sprite is anchored at its bottom center, drawn at 1.2 scale and flipped by isRight;
		// pd shifts that anchor per frame.
		Tools.paintAll(canvas, nIm[fi],
				x-MC.get().cx_2, y-MC.get().cy,z,
				nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],
				1.2f, isRight, 0f, paint);
		
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0,44, 28, 44*2, 28*2, paint);
		}
		
		
		// The emote timer and its slide offset bqX, which drops by 6 per draw down to 0, advance
		// here in render, so they follow the draw rate.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0,42, 42, 42, 42, paint);
			}
		}
		// Resetting keeps the alpha and the slow tint from carrying over to later draws that use
		// the same Paint.
		paint.reset();
	}
	
	/**
	 * nr is 100 wide and 110 tall around x; nrAtt is the half on the side the boss faces. x is
	 * shifted by the camera offset cx_2.
	 */
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2,(int)y-110,(int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2,(int)y-110,(int)x-MC.get().cx_2,(int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2,(int)y-110,(int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		}
	}

	@Override
	public void upDate(){
		xianzhi();
		
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed deals chuxueAtt every 10 ticks; a count of 30 gives hits at 20, 10 and 0.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0,false, 0, 0, 0,chuxueAtt);
				}
				
			}
		}
		setR();
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			
			
			t++;
			if(t>30){
				state=NPC_MOVE;
				// Restarting t at a random value makes the next phase last 31 ticks minus that
				// value.
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			
			panduan();
			isAtt();
			// isAtt may have switched the state to attack, and then this tick skips movement.
			if(state!=NPC_MOVE){
				break;
			}
			// A slow caps each axis speed at 1; panduan restores full speed on the next tick.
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
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			
			
			break;
		case NPC_ATT:
			
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// This is checked only when the frame advances, so the blow lands once as frame 18
				// is reached. It uses margin 20 here, against 30 in isAtt.
				if(fi==18){
					att(att,20);
				}
			}
			// The attack plays frames 14 to 21 and ends when fi passes 21.
			if(fi>21){
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
			// Negative z is height above the ground. vz grows by 4 per tick as gravity, and
			// stagger counts down only after the boss lands.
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
		case NPC_DIE:
			fi=22;
			alp-=20;
			// The fall from 255 by 20 per tick reaches destroy about 13 ticks after death.
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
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
		}
	}
	
}
