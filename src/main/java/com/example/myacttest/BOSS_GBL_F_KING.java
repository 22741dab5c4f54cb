/*
 * Runs one boss enemy as a tick-driven state machine. upDate is called once per tick: it refreshes
 * the target, the slow and bleed timers and the two hit boxes, then advances the current state
 * (fade-in, stand, move, attack, stagger, stun or death fade). The target is either the hero or
 * the companion in npcm.apc, chosen from two aggro counters. panduan and move chase that target,
 * and isAtt starts an attack once Tools.rectToRect has matched the attack box against the target's
 * box attCode times. Damage comes in through beatt, which can switch the state to stagger or
 * death, and render draws frame fi with the alpha alp that the fade states change.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_F_KING extends NPC{
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
    public static final int NPC_XUAN=5;
	public static final int NPC_SHUA=-1;
	/**
	 * Counts ticks in the animated states; a frame advances only when fiCount is a multiple of
	 * jiansuV+2, so every 2nd tick normally and every 4th tick while slowed.
	 */
	int fiCount;
	int vz;
	int tmax;
	int alp;//透明度
    int yunCount;
    int biaoqingId;
    int biaoqingT;
    int bqX;
    /**
     * Phase timer for stand and move: once it passes 30 the state flips and t restarts at
     * Tools.getRandom(0, 20), so phases after the first can be up to 20 ticks shorter.
     */
    int t;
    public BOSS_GBL_F_KING(float x, float y, float z,int level) {
		super(x, y, z,level);
		exp=100;
		name="巨型铠甲哥布林（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm3;
		// Stats scale with level, e.g. level 3 gives 3*2000 = 6000 blood and 3*20+200 = 260
		// attack.
		bloodMax=this.level*2000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=12;
		att=this.level*20+200;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// Anchor offsets for frames 0..24, all zero, so render anchors each frame at half its
		// width and at its full height.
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
			{0,0}
					};
	}
	@Override
	public void att(int blood,int dis){
		if(mubiao==0){
		if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, dis)){
			MC.get().hero.beAtt(0, blood,3, 0, 0,0);}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, dis)){
					MC.get().npcm.apc.beatt(0, blood, 3, 0, 0,0, false, 0,0,0,0);
				}
			}
		}
	}
	@Override
	public void beatt(int att,int blood,int yz,int addx,int addy,int z,boolean q,int xj,int zu,int shang,int ace){
		// Hits during fade-in or the death fade change nothing, so a dying boss is not killed
		// twice or counted again in the combo.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			switch(att){
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20,this.z,false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20,this.z,false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10,this.z,false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10,this.z,false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20,this.z,false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20,this.z,false);
				}
				break;
			}
			int hp=this.blood;
			this.blood-=blood;
			if(this.blood<=0){
				MC.get().setJS(100, (int)x, (int)y);
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				if(yz>0){
					state=NPC_BEATT;
					fi=18;
				}
				if(zu>jiansuCount){//减速效果
					jiansuCount=zu;
				}
				if(shang>chuxueCount){//触血效果
					chuxueCount=shang;
				}
				// The bleed damage keeps the larger of the current and the incoming value.
				if(ace>chuxueAtt){//触血
					chuxueAtt=ace;
				}
				x+=addx;
				y+=addy;
				vz=z;
				this.z+=vz;
				yingzhi=yz;
			}

			MC.get().comb.addComb();
			MC.get().xt.getBlood(this.blood, hp, bloodMax, txId,name);
		}
	}
	@Override
	public void destroy(){
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
	}
	public void getTarget(){
		mubiao=0;//玩家
		if(wjCcount>bbCcount){//找玩家
			if(MC.get().hero!=null){
				mubiao=0;
			}
		}else if(bbCcount>wjCcount){//找宝宝
			if(MC.get().npcm.apc!=null){
				mubiao=1;
			}else{mubiao=0;}
		}else{mubiao=0;}		
	}
	/**
	 * attCode drops by 1 on each tick the box check passes, and at 0 the attack starts at frame
	 * 14; it starts at 10 and is set to 30 after every attack, so later attacks need 30 such
	 * ticks.
	 */
	public void isAtt(){
		if(mubiao==0){
		if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
			attCode--;
			if(attCode<=0){
				state=NPC_ATT;
				fi=14;
			}
		}
		}else{
			if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}
			}
		}
	}
	public void move(){
	x+=vx;y+=vy;
	if(y<200){y=200;}
	if(y>460){y=460;}
}
public void panduan(){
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
}
public void rdChouhen(){
	wjCcount--;
	if(wjCcount<0){wjCcount=0;}
	bbCcount--;
	if(bbCcount<0){bbCcount=0;}
}
	@Override
	public void render(Canvas mcanvas, Paint mpaint) {
		mpaint.setAlpha(alp);
		if(jiansuCount>0){
			mpaint.setColorFilter(ccf);
		}
		Tools.paintAll(mcanvas, nIm[fi], x-MC.get().cx_2,y-MC.get().cy,z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.4f, isRight,0,mpaint);
		if(state==NPC_XUAN){
		Tools.paintImage(mcanvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, mpaint);
		}
        //表情
        if(biaoqingT>0){
            biaoqingT--;
            if(bqX<=0){
                bqX=0;
            }else{
                bqX-=6;
            }
            if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
                Tools.paintImage(mcanvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2,(y-150+bqX-MC.get().cy), 0, 0, 42, 42,42.0f,42.0f,mpaint);
            }
        }

		mpaint.reset();
	}

	public void setR() {
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	@Override
	public void upDate() {
		xianzhi();
		getTarget();
		if(jiansuCount>0){//减速效果
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){//触血效果
			chuxueCount--;
			// Bleed hits land when the count reaches a multiple of 10, e.g. shang 40 gives hits at
			// 30, 20, 10 and 0; they pass yz 0, so they never stagger.
			if(chuxueCount%10==0){
				if(this.blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt,0,0,0,0,false,0, 0, 0, chuxueAtt);
				}
			}
		}
		// setR runs before the state switch, so isAtt and att this tick test boxes built from the
		// position left by the previous tick's move.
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
		case 0:
			fiCount++;
		if(fiCount%(jiansuV+2)==0){
			fi++;
			if(fi>7){fi=0;}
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
		if(state!=NPC_MOVE){
			break;
		}
		fiCount++;
		if(jiansuCount>0){//减速效果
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
		if(fiCount%(jiansuV+2)==0){
		fi++;
		if(fi>15){
			fi=8;
		}
		}
		break;
       case NPC_XUAN:
           fiCount++;
           if(fiCount%(2)==0){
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
	case NPC_ATT:
		fiCount++;
		if(fiCount%(jiansuV+2)==0){
		fi++;
		// Damage is checked once per attack, on the step where fi becomes 18, which is 4 steps
		// after frame 14, or 8 ticks when not slowed; the attack ends once fi passes 21.
		if(fi==18){
			att(att,20);
		}}
		if(fi>21){
			state=NPC_STAND;
			attCode=30;fi=0;
		}
		break;
	case NPC_BEATT:
		fi=22;
		// While z is below 0 it moves by vz, which grows by 4 each tick; only once z is back at 0
		// does yingzhi count down toward standing.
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
		// Starting from 255, the fade takes 13 ticks (255-13*20 = -5) before alpha is clamped to 0
		// and destroy runs.
		if(alp<=0){
			alp=0;
			destroy();
		}
		break;
	}
	}

}
