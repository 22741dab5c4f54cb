/*
 * A melee zombie whose upDate runs once per play tick as a state machine. It fades in, alternates
 * between standing and walking toward its target, and strikes once attCode runs out while the
 * target is in reach. It raises hands through zhua every skillMax ticks, staggers or flies up when
 * hit, then fades out and calls destroy to drop loot. getTarget picks the hero or the apc every
 * tick. setR rebuilds nr and nrAtt in screen coordinates, which is the space the hit checks
 * compare with hero.heroR.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * 白骨僵尸怪. Sheets nIm18-20 have 33 frames: stand 0-7, move 8-15, attack 16-31, hit 32. It hits
 * in melee, and every skillMax frames raises shouNum hands (TX quanId) under its target.
 * NPC_XIAOSHANGYUAN2/3 and the zombie bosses (BOSS_GAI_5 and its subclasses) change only the
 * numbers set in the constructor.
 */
public class NPC_XIAOSHANGYUAN extends NPC {
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_SKILL=6;
	/**
	 * fiCount paces animation frames. t times the stand and move phases. alp is the draw alpha,
	 * 0..255. vz is the vertical speed after a knock-up.
	 */
	int fiCount;
	int t;
	int alp;
	int vz;
	/**
	 * Counts down every tick. The skill fires only from STAND or MOVE, so it can stay below zero
	 * until the monster is free.
	 */
	int skillT;
	int skillMax;
	int quanId;
	int shouNum;
	float scale;
	int dropLv;
	int dropPz;
	int gold;
	int stone;
	/**
	 * biaoqingT is the number of frames left for the emote bubble. bqX is its drop offset.
	 */
	int biaoqingT;
	int bqX;
	String say;

	public NPC_XIAOSHANGYUAN(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=100;
		name="白骨僵尸怪";
		say="呃……啊……";
		txId=12;
		nIm=MC.get().npcm.nIm18;
		quanId=24;
		shouNum=1;
		skillMax=300;
		skillT=skillMax;
		scale=1f;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		bloodMax=level*500;
		blood=bloodMax;
		att=level*10+80;
		speed=5;
		isBoss=false;
		dropLv=level;
		dropPz=1;
		gold=level*100;
		stone=0;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
	}

	@Override
	public void att(int att,int range){
		// mubiao 1 with no apc strikes nothing.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, range)){
				MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
			}
		}else if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, range)){
				MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
	}

	public void zhua(){
		float tx=MC.get().hero.x;
		float ty=MC.get().hero.y;
		if(mubiao==1&&MC.get().npcm.apc!=null){
			tx=MC.get().npcm.apc.x;
			ty=MC.get().npcm.apc.y;
		}
		// Offsets are centred with integer division: shouNum 3 gives -100, 0 and +100, shouNum 2
		// gives -100 and 0, and shouNum 1 gives 0.
		for(int i=0;i<shouNum;i++){
			MC.get().txm.createTX(quanId, tx+(i-shouNum/2)*100, ty, 0, isRight);
		}
	}

	@Override
	public void beatt(int type,int att,int yingzhi,int vx,int vy,int vz,boolean b,int n,int jiansuCount,int chuxueCount,int chuxueAtt){
		// Hits are ignored while the monster fades in or dies, so nothing lands during the spawn
		// fade or twice on a corpse.
		if(state==NPC_DIE||state==NPC_SHUA){
			return;
		}
		// Type 3, which bleeding uses, spawns no hit effect.
		switch(type){
		case 0:
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70, y+20, z, false);
			}else{
				MC.get().txm.createTX(4, x+110, y+20, z, false);
			}
			break;
		case 1:
			MC.get().txm.createTX(4000, x+90, y-10, z, false);
			break;
		case 2:
			MC.get().txm.createTX(400, x+90, y+20, z, false);
			break;
		}
		int oldBlood=blood;
		blood-=att;
		MC.get().dxm.create(0, x, y-100*scale, z, att);
		if(blood<=0){
			MC.get().monSound(7);
			// Only a boss death starts the 100-tick slow motion in MC.play.
			if(isBoss){
				MC.get().setJS(100, (int)x, (int)y);
			}
			state=NPC_DIE;
			alp=255;
			fi=32;
		}else{
			// A hit with yingzhi 0, such as a bleed tick, takes blood without interrupting the
			// current action.
			if(yingzhi>0){
				MC.get().monSound(6);
				state=NPC_BEATT;
				fi=32;
			}
			// Keeps the longer slow and bleed durations and the stronger bleed.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=vx;
			y+=vy;
			this.vz=vz;
			z+=vz;
			this.yingzhi=yingzhi;
		}
		// Every hit, including bleed ticks and the fatal one, counts toward the combo and
		// refreshes the boss or monster blood bar.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, oldBlood, bloodMax, txId, name);
	}

	@Override
	public void destroy(){
		isOver=true;
		MC.get().users.addEXP(exp);
		for(int i=0;i<3;i++){
			// Three item drops of kinds 0..2 at dropLv and dropPz, each placed x+50 and y+15 minus
			// getRandom results.
			MC.get().wm.getDiaoluo(i, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, dropLv, dropPz, 100);
		}
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, gold, dropPz, 100);
		// Gold is always dropped. Stones drop only when stone is above 0, so ordinary monsters
		// (stone 0) give none.
		if(stone>0){
			MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, stone, dropPz, 100);
		}
	}

	public void getTarget(){
		mubiao=0;
		// The apc is chosen only when bbCcount is strictly greater than wjCcount and an apc
		// exists; a tie goes to the hero.
		if(bbCcount>wjCcount&&MC.get().npcm.apc!=null){
			mubiao=1;
		}
	}

	public void isAtt(){
		Rect r=MC.get().hero.heroR;
		if(mubiao==1&&MC.get().npcm.apc!=null){
			r=MC.get().npcm.apc.nr;
		}
		if(Tools.rectToRect(nrAtt, r, 30)){
			// attCode counts in-range ticks while standing or moving. It starts at 10, so the
			// first strike needs 10 such ticks, and each strike resets it to 30.
			attCode--;
			if(attCode<=0){
				state=NPC_ATT;
				fi=16;
			}
		}
	}

	public void panduan(){
		float tx=MC.get().hero.x;
		float ty=MC.get().hero.y;
		if(mubiao==1&&MC.get().npcm.apc!=null){
			tx=MC.get().npcm.apc.x;
			ty=MC.get().npcm.apc.y;
		}
		vx=0;
		vy=0;
		// A dead zone of ±40 in x and ±20 in y makes the monster stop near its target instead of
		// jittering.
		if(x<tx-40){
			vx=speed;
			isRight=true;
		}else if(x>tx+40){
			vx=-speed;
			isRight=false;
		}
		if(y<ty-20){
			// Integer halving: speed 5 gives 2 and a boss's 6 gives 3.
			vy=speed/2;
		}else if(y>ty+20){
			vy=-speed/2;
		}
		if(jiansuCount>0){
			// While slowed, each axis moves at most 1 per tick, in the same direction.
			vx=Integer.signum(vx);
			vy=Integer.signum(vy);
		}
	}

	public void move(){
		x+=vx;
		y+=vy;
		// Keeps the monster within the 200..460 walking band.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}

	public void setR(){
		// At scale 1, nr is 100 wide and 110 tall; a scale 2 boss gets 200 by 220. nrAtt is the
		// half on the facing side.
		int r=(int)(50*scale);
		int top=(int)(y-110*scale)-MC.get().cy;
		nr.set((int)x-r-MC.get().cx_2, top, (int)x+r-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight){
			nrAtt.set((int)x-MC.get().cx_2, top, (int)x+r-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-r-MC.get().cx_2, top, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}

	@Override
	public void render(Canvas canvas,Paint paint){
		paint.setAlpha(alp);
		if(jiansuCount>0){
			// The colour filter tints a slowed monster. paint.reset at the end keeps the alpha,
			// filter, size and colour from leaking into later drawing with the shared paint.
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2, nIm[fi].getHeight(), scale, isRight, 0f, paint);
		if(biaoqingT>0){
			// The bubble is counted down in render, once per frame drawn. bqX slides 20, 14, 8, 2,
			// 0.
			biaoqingT--;
			bqX=Math.max(0, bqX-6);
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				float by=y-100*scale-30+bqX-MC.get().cy;
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, by, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x+10-MC.get().cx_2, by+30, paint);
			}
		}
		paint.reset();
	}

	@Override
	public void upDate(){
		xianzhi();
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			// jiansuV 2 moves animation frames every 4 ticks instead of every 2.
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed fires when the count reaches a multiple of 10: a count of 30 hits at 20, 10
			// and 0, three times in all. chuxueAtt is passed back in, so the bleed strength is
			// unchanged.
			if(chuxueCount%10==0){
				beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
			}
		}
		skillT--;
		// The skill check runs before the state switch, so it overrides an attack the monster
		// could have started that tick. It reuses frames 16..31.
		if(skillT<=0&&(state==NPC_STAND||state==NPC_MOVE)){
			skillT=skillMax;
			state=NPC_SKILL;
			fi=16;
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(6);
		}
		setR();
		switch(state){
		case NPC_SHUA:
			// The fade-in reaches 255 after 13 ticks (20 × 13 = 260, clamped).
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
			// Each phase ends once t passes 30. t restarts from a random value, which shortens the
			// next phase by that much.
			if(t>30){
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			panduan();
			move();
			t++;
			if(t>30){
				t=Tools.getRandom(0, 30);
				state=NPC_STAND;
				fi=0;
			}
			isAtt();
			break;
		case NPC_ATT:
		case NPC_SKILL:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Damage or hands land at frame 24, midway through frames 16..31. Since fi rises
				// by one each time, this happens once per swing.
				if(fi==24){
					if(state==NPC_ATT){
						att(att, 30);
					}else{
						zhua();
					}
				}
			}
			if(fi>31){
				if(state==NPC_ATT){
					// Only a melee swing sets the 30-tick wait before the next strike. The skill
					// leaves attCode as it was.
					attCode=30;
				}
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=32;
			// A negative z is above the ground. vz grows by 4 per tick as gravity, and the stagger
			// only counts down once the monster has landed.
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
			fi=32;
			// Fades from 255 to 0 in 13 ticks before destroy.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		}
	}
}
