/*
 * Controls a single goblin enemy frame by frame, from fade-in spawn through chasing, striking,
 * staggering and a fading death that hands out experience and loot. Each tick, upDate advances
 * status timers, refreshes the nr and nrAtt boxes, and dispatches on state. The walking and
 * standing cases call the target choice, steering and range check, and the attack case deals
 * damage through att. beatt is called from outside to apply hits and may change state mid-frame.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL2 extends NPC {
	
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	
	/**
	 * Phase timer; when it passes 30, standing and walking swap and it restarts from
	 * Tools.getRandom(0, 20), so phases vary in length.
	 */
	int t;
	int tmax;
	
	int alp;
	int vz;
	
	int fiCount;
	
	int yunCount;
	
	int biaoqingT;
	int biaoqingId;
	int bqX;
	
	public NPC_GBL2(float x, float y, float z, int level) {
		super(x, y, z, level);
		
		exp=100;
		name="哥布林战士";
		txId=3;
		
		attCode=10;
		alp=0;
		
		this.state=NPC_SHUA;
		nIm=MC.get().npcm.nIm4;
		
		bloodMax=500*level;
		blood=bloodMax;
		
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		
		yingzhi=0;
		
		speed=5;
		att=80+10*level;
		
		isBoss=false;
		
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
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
		};
	}
	
	/**
	 * The target chosen by getTarget takes damage only if its box meets nrAtt within range; the
	 * apc branch is skipped when apc is null.
	 */
	@Override
	public void att(int damage,int range){
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,range)){
				MC.get().hero.beAtt(0, damage, 3,0,0,0);
			}
		}else{
			if(MC.get().npcm.apc!=null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,range)){
				MC.get().npcm.apc.beatt(0, damage, 3, 0, 0, 0,false,0,0,0,0);
			}
		}
	}
	
	@Override
	public void beatt(int moder, int damage, int yingzhi, int dx, int dy,
			int vz,boolean tili,int wjCcount,int jiansuCount,int chuxueCount,int chuxueAtt) {
		if(state!=NPC_DIE && state!=NPC_SHUA){
			switch(moder){
			case 0:
				m1:{
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(4, x+70, y+20, z,false);
					}else{
						MC.get().txm.createTX(4, x+110, y+20, z,false);
					}
				}
				break;
			case 1:
				m1:{
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(4000, x+90, y-10, z,false);
					}else{
						MC.get().txm.createTX(4000, x+90, y-10, z,false);
					}
				}
				break;
			case 2:
				m1:{
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(400, x+90, y+20, z,false);
					}else{
						MC.get().txm.createTX(400, x+90, y+20, z,false);
					}
				}
				break;
			default:
				break;
			}
			
			// Passed with the new value to getBlood after the hit.
			int oldBlood=blood;
			
			blood-=damage;
			MC.get().dxm.create(0, x, y-100, z, damage);
			
			// A lethal hit skips knockback and status, plays the death sound and starts the fade
			// from full alpha.
			if(blood<=0){
				MC.get().monSound(1);
				
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				// Only hits with positive yingzhi stagger, but knockback and status still apply to
				// zero-yingzhi hits.
				if(yingzhi>0){
					MC.get().monSound(0);
					
					state=NPC_BEATT;
					fi=18;
				}
				
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount=jiansuCount;
				}
				
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount=chuxueCount;
				}
				
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt=chuxueAtt;
				}
				
				x+=dx;
				y+=dy;
				this.vz=vz;
				z+=this.vz;
				this.yingzhi=yingzhi;
			}
			
			
			MC.get().comb.addComb();
			
			MC.get().xt.getBlood(blood, oldBlood, bloodMax, txId, name);
			
		}
	}
	
	
	/**
	 * Sets isOver, adds exp, then spawns four drops of kinds 0..3 at randomised spots near the
	 * body.
	 */
	@Override
	public void destroy() {
		isOver=true;
		MC.get().users.addEXP(exp);
		
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,level,1,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,40*level,1,100);
	}

	public void getTarget() {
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

	public void isAtt() {
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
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

	/**
	 * Velocity changes only outside a dead zone of 40 px (hero) or 30 px (apc) horizontally and 30
	 * px vertically; inside it, the last vx and vy are kept, and vy uses speed/2, which is 2.
	 */
	public void panduan() {
		switch(mubiao){
		case 0:
			if(x<MC.get().hero.x-40){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+40){
				vx=-speed;
				isRight=false;
			}
			if(y<MC.get().hero.y-30){
				vy=speed/2;
			}else if(y>MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-30){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+30){
					vx=-speed;
					isRight=false;
				}
				if(y<MC.get().npcm.apc.y-30){
					vy=speed/2;
				}else if(y>MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
		}
		
		if(Tools.getRandom(0, 10)>8){
			vx=vx/2;
		}else{
			if(Tools.getRandom(0, 10)>6){
				vx=vx-2;
			}else{
				if(Tools.getRandom(0, 10)>4){
					vx=vx-1;
				}
			}
		}
	}

	/**
	 * Lowers wjCcount and bbCcount by one each, never below 0; getTarget compares these two.
	 */
	public void rdChouhen() {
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
	public void render(Canvas g,Paint p) {
		p.setAlpha(alp);
		
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		
		Tools.paintByMatrix(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], isRight, p);
		
		// In the stunned state, the shared yunIm frame is overlaid 40 px left of and 150 px above
		// the position.
		if(state==5){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi],x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, p);
		}
		
		p.reset();
	}

	public void setR() {
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}

	/**
	 * Timers and bleed run before setR and the state switch, so a bleed tick can move the enemy
	 * into NPC_DIE or stagger state before this tick's case runs.
	 */
	@Override
	public void upDate() {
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
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0,false,0,0,0,chuxueAtt);
				}
			}
		}
		
		setR();
		
		switch(state){
		case NPC_SHUA:
			// Starting at 0 and adding 20 per tick, alpha clamps to 255 on the 13th tick and
			// idling begins.
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			
			t++;
			if(t>30){
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			
			isAtt();
			// If isAtt has just started a swing, this tick skips walking.
			if(state!=NPC_MOVE){
				break;
			}
			
			// While slowed, each velocity component keeps only its sign, so the enemy moves at
			// most 1 px per axis per tick.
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
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi==18){
					att(att,20);
				}
			}
			
			// The swing ends once fi passes 21; attCode 30 makes the next one wait for 30 in-range
			// checks.
			if(fi>21){
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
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
			if(alp<=0){
				alp=0;
				this.destroy();
			}
			break;
		// Loops the idle frames every 2 ticks regardless of slow until yunCount reaches 0.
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
