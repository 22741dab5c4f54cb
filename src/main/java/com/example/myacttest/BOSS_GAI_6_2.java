/*
 * Runs one enemy through a per-frame state machine. Each frame, upDate first advances the slow,
 * bleed, revive and attack-cooldown timers, picks a target from two grudge counters, refreshes the
 * hit boxes and bobs the sprite, then advances the current state. The enemy fades in from
 * NPC_SHUA, switches between standing and moving toward its target, and attacks when its attack
 * box overlaps that target and the cooldown has run out. Hits arrive through beatt, and once the
 * death fade ends destroy flags every NPC with id 2181 to start reviving and drops loot.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_6_2 extends NPC{
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	//攻击
	public static final int NPC_ATT = 2;
	//被击
	public static final int NPC_BEATT = 3; 
	//死亡
	public static final int NPC_DIE = 4;
	//晕倒
	public static final int NPC_XUAN = 5;
	//技能
	public static final int NPC_SKILL = 6;
	/**
	 * t counts frames spent standing or moving; after 30 frames the state flips and t restarts at
	 * a random value, so each phase lasts a varying time.
	 */
	int t;
	int tmax;
	
	/**
	 * biaoqingT holds the frames left for the speech bubble, and bqX is the bubble's vertical
	 * slide offset.
	 */
	int biaoqingT;
	int biaoqingId;
	int bqX;
	
	/**
	 * Paint alpha, raised during the fade-in and lowered during death.
	 */
	int alp;
	String say;
	
	/**
	 * speedZ and stateZ drive the idle bob in upDateZ; vz is the vertical knockback velocity used
	 * while being hit.
	 */
	int speedZ;
	int fiCount;
	int stateZ;
	int vz;
	
	int fuhuoT;
	
	int yunCount;
	
	public BOSS_GAI_6_2(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=100;
		npcID=2182;
		name="艾瑞达双生子";
		say="我们是同生共死的姐妹~";
		
		txId=5;
		
		attCode=10;
		alp=0;
		
		
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm10;
		// With level 3, health is 15000 and att is 80+30=110.
		bloodMax=level*5000;
		blood=bloodMax;	
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		
		speed=5;
		
		att=80+level*10;
		isBoss=false;
		
		speedZ=-3;
		
		
		
		chuxueCount=0;
		chuxueAtt=0;
		
		jiansuCount=0;
		
		isFuhuo=false;
		fuhuoT=160;
		
		
		// Per-frame pivot offsets that render subtracts from the bottom-centre anchor; only frames
		// 26 to 28 have -10, which moves the vertical anchor 10 pixels further.
		pd=new int[][]{
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				
				{0,0},
				{0,0},
				{0,-10},
				{0,-10},
				{0,-10},
				
				
		};
		
	}

	/**
	 * Called once, when the attack animation reaches frame 26; damages the hero when mubiao is 0,
	 * otherwise the apc if one exists, but only if nrAtt overlaps that target's box.
	 */
	@Override
	public void att(int power, int d) {
		if (mubiao==0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)) {
				MC.get().hero.beAtt(0,att,3,0,0,0);
			}
		}else {
			if (MC.get().npcm.apc!=null) {
				if (MC.get().npcm.apc!=null) {
					if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
						MC.get().npcm.apc.beatt(0, att, 3,0,0, 0, false, 0, 0, 0, 0);
					}
				}
			}
			
		}
	}


	/**
	 * Ignored while fading in or dying; power only selects the hit effect, so the bleed tick's
	 * power 3 shows none.
	 */
	@Override
	public void beatt(int power, int att, int yz, int kx, int ky, int kz,boolean isHalf,int sx,int jsCount,int cxCount,int cxAtt) {
		if (state!=NPC_DIE&&state!=NPC_SHUA) {
			switch (power) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4,x+70,y+20, z, false);
				}else {
					MC.get().txm.createTX(4,x+110,y+20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000,x+90,y-10, z, false);
				}else {
					MC.get().txm.createTX(4000,x+90,y-10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400,x+90,y+20, z, false);
				}else {
					MC.get().txm.createTX(400,x+90,y+20, z, false);
				}
				break;
			}
			// Pre-hit health is kept so the health bar can show the change.
			int blood1=blood;
			blood-=att;
			MC.get().dxm.create(0, x, y-200, z,att);
			if (blood<=0){
				MC.get().monSound(9);
				MC.get().setJS(100,(int)x, (int)y);
				state=NPC_DIE;
				alp=255;
				fi=28;
			}else {
				if (yz>0) {
					MC.get().monSound(8);
					state=NPC_BEATT;
					fi=28;
				}
				// Status effects keep the stronger value: an active 40-frame slow hit by a
				// 25-frame slow stays at 40.
				if (jsCount>jiansuCount) {
					jiansuCount=jsCount;
				}
				if (cxCount>chuxueCount) {
					chuxueCount=cxCount;
				}
				if (cxAtt>chuxueAtt) {
					chuxueAtt=cxAtt;
				}
				// Knockback moves the enemy directly; vz feeds the fall handled in NPC_BEATT.
				x+=kx;
				y+=ky;
				vz=kz;
				z+=vz;
				yingzhi=yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, blood1, bloodMax,txId,name);

			}
		
	}


	@Override
	public void destroy() {
		isOver=true;
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i]!=null&&MC.get().npcm.npc[i].npcID==2181) {
				MC.get().npcm.npc[i].isFuhuo=true;
			}
		}
		MC.get().users.addEXP(exp);
		// Each drop lands at a random offset around the body.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 9, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 9, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 9, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2000, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 6, 2, 100);
		
	}
	
	/**
	 * Runs every frame while isFuhuo is set. Starting from 160, the countdown text appears every
	 * 30 frames: 5 at 150, then 4, 3, 2 and 1. At 0 a new NPC is created at this position and the
	 * flag clears.
	 */
	public void fuhuos() {
		if (isFuhuo) {
			fuhuoT--;
			if (fuhuoT%30==0) {
				int t=fuhuoT/30;
				setbiaoqing(3, "施法倒计时"+t);
			}
			if (fuhuoT<=0) {
				//复活
				MC.get().npcm.createNPC(-104, x, y, 0, level);
				fuhuoT=0;
				isFuhuo=false;
			}
		}
	}
	/**
	 * Ties in grudge go to the hero, and the apc is chosen only while it exists.
	 */
	public void getTarget() {
		mubiao=0;
		if (wjCcount>bbCcount) {
			if (MC.get().hero!=null) {
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){
			if (MC.get().npcm.apc!=null) {
				mubiao=1;
			}else {
				mubiao=0;
			}
			
		}else {
			mubiao=0;
		}
	}


	/**
	 * Frames 25 to 28 leave w and h at their previous values.
	 */
	public void getWH() {
		if (fi>=0&&fi<=7) {
			w=141;
			h=126;
		}else if (fi>=8&&fi<=15) {
			w=141;
			h=126;
		}else if (fi>=16&&fi<=23) {
			w=113;
			h=153;
		}else if (fi==24) {
			w=153;
			h=107;
		}
	}
	/**
	 * attCode is also decremented every frame in upDate, so frames spent overlapping the target
	 * drain the cooldown twice as fast.
	 */
	public void isAtt() {
		if (mubiao==0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)) {
				attCode--;
				if (attCode<=0) {
					state=NPC_ATT;
					fi=25;
				}
			}
		}else {
			if (MC.get().npcm.apc!=null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
					attCode--;
					if (attCode<=0) {
						state=NPC_ATT;
						fi=25;
					}
				}
			}
		}
	}
	/**
	 * Vertical position is clamped to the 200 to 460 band.
	 */
	public void move() {
		x+=vx;
		y+=vy;
		if (y<200) {
			y=200;
		}
		if (y>460) {
			y=460;
		}
	}
	/**
	 * Within 50 pixels horizontally or 30 vertically, vx or vy keeps its previous value; vertical
	 * speed is speed/2, which is 2 for speed 5.
	 */
	public void panduan(){
		switch (mubiao) {
		case 0:
			if (x<MC.get().hero.x-50) {
				vx=speed;
				isRight=true;
			}else if (x>MC.get().hero.x+50) {
				vx=-speed;
				isRight=false;
			}
			if (y<MC.get().hero.y-30) {
				vy=speed/2;
			}else if (y>MC.get().hero.y+30) {
				vy=-speed/2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc!=null) {
				if (x<MC.get().npcm.apc.x-50) {
					vx=speed;
					isRight=true;
				}else if (x>MC.get().npcm.apc.x+50) {
					vx=-speed;
					isRight=false;
				}
				if (y<MC.get().npcm.apc.y-30) {
					vy=speed/2;
				}else if (y>MC.get().npcm.apc.y+30) {
					vy=-speed/2;
				}
			}
			break;
		}
	}

	public void rdChouhen() {
		wjCcount--;
		if (wjCcount<0) {
			wjCcount=0;
		}
		bbCcount--;
		if (bbCcount<0) {
			bbCcount=0;
		}
	}
	
	@Override
	public void render(Canvas c,Paint p) {
		// Alpha is applied before drawing, so the fades also affect the sprite.
		p.setAlpha(alp);
		if (jiansuCount>0) {
			p.setColorFilter(ccf);
		}
		Tools.paintAll(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.6f, isRight, 0, p);
		
		if (state==NPC_XUAN) {
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, p);
		}
		// The bubble timer runs in render, and the offset steps 20, 14, 8, 2, -4 and then stays at
		// 0.
		if (biaoqingT>0) {
			biaoqingT--;
			if (bqX<=0) {
				bqX=0;
			}else {
				bqX-=6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null) {
				// Text width is estimated at 30 pixels per character to centre the bubble.
				Tools.paintImage(c, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-say.length()*30/2-40-MC.get().cx_2, y-260+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				c.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-240+bqX-MC.get().cy, p);
				p.reset();
			}
		}
		p.reset();
	}

	
	public void resetZ() {
		z=0;
		speedZ=-3;
		stateZ=0;
	}
	
	/**
	 * nrAtt is an 80-pixel-wide box on the side the enemy faces.
	 */
	public void setR() {
		nr.set((int)x-50-MC.get().cx_2, (int)y-90, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if (!isRight) {
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else {
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+80-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	/**
	 * A new bubble is ignored while one is still showing.
	 */
	public void setbiaoqing(int biaoqingId,String say) {
		if (biaoqingT<=0) {
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say=say;
		}
	}
	

	@Override
	public void upDate() {
		xianzhi();
		getWH();
		fuhuos();
		attCode--;
		getTarget();
		
		// While slowed, jiansuV=2 makes the animation advance every 4th frame instead of every
		// 2nd.
		if (jiansuCount>0) {
			jiansuCount--;
			jiansuV=2;
		}else {
			jiansuV=0;
		}
		// Bleed deals chuxueAtt every 10 frames; yz=0 causes no stagger and cxCount=0 does not
		// extend the bleed.
		if (chuxueCount>0) {
			chuxueCount--;
			if (chuxueCount%10==0) {
				if (blood<=0) {
					if (state!=NPC_DIE) {
						state=NPC_DIE;
					}					
				}else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
				
			}
		}
		// Boxes are set before the state switch, so they use the position from the previous frame.
		setR();
		upDateZ();
		
		switch (state) {
		case NPC_SHUA:
			// Alpha goes from 0 to 255 in 13 frames.
			alp+=20;
			if (alp>=255) {
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount%(2+jiansuV)==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			t++;
			if (t>30) {
				state=NPC_MOVE;
				t=Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount%(2+jiansuV)==0) {
				fi++;
				
				// fi reaches 26 on the first advance, which lands the hit, and the check below
				// immediately returns the enemy to standing with an 80-frame cooldown.
				if (fi==26) {
					att(att, 20);
				}
			}
			if (fi>25) {
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have started an attack, and in that case the enemy does not move this
			// frame.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each axis speed is capped at 1.
			if (jiansuCount>0) {
				if (vx>0) {
					vx=1;
				}else if (vx<0) {
					vx=-1;
				}
				if (vy>0) {
					vy=1;
				}else if (vy<0) {
					vy=-1;
				}
			}
			move();
			
			t++;
			if (t>30) {
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
			}
			fiCount++;
			if (fiCount%(2+jiansuV)==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=28;
			// The fade from 255 takes 13 frames before destroy is called.
			alp-=20;
			if (alp<=0) {
				alp=0;
				destroy();
			}
			break;
		case  NPC_BEATT:
			fi=28;
			// While airborne the enemy falls under gravity 4; once landed, yingzhi counts down the
			// stagger.
			if (z<0) {
				z+=vz;
				vz+=4;
			}else {
				z=0;
				yingzhi--;
				if (yingzhi<=0) {
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount%2==0) {
				fi++;
				if (fi>7) {
					fi=0;
				}
			}
			yunCount--;
			if (yunCount<=0) {
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;

		}
	}
	public void upDateZ() {
		switch (stateZ) {
		case 0:
			// speedZ cycles from -3 to 3, so z changes by +3, +2, +1, 0, -1, -2, -3, a net 0 over
			// each 7-frame bob.
			z-=speedZ;
			speedZ++;
			if (speedZ>3) {
				speedZ=-3;
			}
			break;
			
		case 1:
			z+=speedZ;
			speedZ--;
			if (speedZ<-3) {
				stateZ=0;
			}
			break;
		}
	}
}
