/*
 * A boss enemy run by a per-frame state machine in upDate: it fades in, alternates between
 * standing and chasing its target, attacks when its attack box overlaps that target, reels when
 * hit, and fades out on death before granting experience and drops. getTarget picks the hero or
 * the apc from two hate counters each frame, and panduan, isAtt and att all act on that choice
 * through mubiao. setR rebuilds the body and attack rectangles before the state switch, so hit
 * tests use this frame's position. Damage arrives through beatt, which also feeds the slow and
 * bleed counters that upDate counts down.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_K1 extends NPC{
	public static final int NPC_SHUA=-1;//刷新状态
	public static final int NPC_STAND=0;//站立状态
	public static final int NPC_MOVE=1;//移动状态
	/**
	 * Vertical velocity from the last hit; in NPC_BEATT it is added to z while z<0 and grows by 4
	 * each frame, so the boss rises and then lands at z=0.
	 */
	int vz;
	/**
	 * Paint alpha: +20 per frame while spawning, -20 per frame while dying.
	 */
	int alp;
	public static final int NPC_ATT=2;//攻击状态
	public static final int NPC_BEATT=3;//被打击状态
	public static final int NPC_DIE=4;//死亡状态
	/**
	 * Stun state: upDate counts yunCount down and render draws a yunIm overlay above the head.
	 */
	public static final int NPC_XUAN=5;
	/**
	 * Frames spent in the current stand or move spell; past 30 it switches state and restarts from
	 * a random value, so spell lengths vary.
	 */
	int t;
	int tmax;
	int yunCount;
	int fiCount;
	int biaoqingId;
	int biaoqingT;
	int bqX;
	public BOSS_GBL_K1(float x,float y,float z,int level)
	{
		super(x,y,z,level);
		exp=100;
		name="冰封哥布林国王（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm6;
		// Scales with level, e.g. level 3 gives 6000 blood and 110 att.
		bloodMax=2000*level;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=12;
		att=80+level*10;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// Per-frame anchor offsets subtracted in render, one row for each of the 25 frames; all
		// zero keeps the anchor at bottom centre.
		pd=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}
		};
	}
	@Override
	public void att(int id, int height) {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, height)) {
				// Only the hero is slowed by this hit; the apc branch only deals damage.
				MC.get().hero.jiansuCount=10;
				MC.get().hero.beAtt(0, id, 3, 0, 0, 0);
			}
		} else {
			if(MC.get().npcm.apc!=null)
			{
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, height)) {
					MC.get().npcm.apc.beatt(0, id, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}
	}
	@Override
	public void beatt(int id, int attCount, int yingzhi, int cx, int cy, int vz, boolean isTxb, int txx, int jiansuCount, int chuxueCount, int chuxueAtt) {
		// Hits during spawn or death are ignored entirely: no damage, effects, combo or health bar
		// update.
		if(state!=NPC_DIE&&state!=NPC_SHUA)
		{
		// Effect sprite per attack id; id 3, used by bleed ticks, draws none.
		switch(id)
		{
		case 0:	
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			} else {
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);
			}
			break;
		case 1:
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(4000, x + 90, y -10, z, false);
			} else {
				MC.get().txm.createTX(4000, x + 90, y -10, z, false);
			}
			break;
		case 2:
			if (MC.get().hero.isRight == true) {
				MC.get().txm.createTX(400, x +90, y + 20, z, false);
			} else {
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			}
			break;
		}
		int bb=blood;
		blood-=attCount;	
		MC.get().dxm.create(0, x, y-200, z, attCount);
		if(blood<=0)
		{
			MC.get().setJS(100, (int)x, (int)y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}
		else
		{
			// Only hits with yingzhi>0 stagger; bleed ticks pass 0, so they just deal damage.
			if(yingzhi>0)
			{
				state=NPC_BEATT;
				fi=18;
			}
			// Slow and bleed keep the larger of current and incoming values rather than stacking.
			if(jiansuCount>this.jiansuCount)
			{
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount)
			{
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt)
			{
				this.chuxueAtt=chuxueAtt;
			}
			x+=cx;
			y+=cy;
			this.vz=vz;
			z+=(float)this.vz;
			this.yingzhi=yingzhi;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bb, bloodMax, txId, name);
		}
	}
	@Override
	public void destroy() {
		isOver=true;
		MC.get().users.addEXP(exp);
		// Three drops, each scattered around the boss by a random horizontal and depth offset.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	}
	public void getTarget() {
		mubiao=0;
		// Higher hate wins; a tie, or a missing apc, falls back to the hero.
		if(wjCcount>bbCcount)
		{
			if(MC.get().hero!=null)
			{
				mubiao=0;
			}
		}
		else if(bbCcount>wjCcount)
		{
			if(MC.get().npcm.apc!=null)
			{
				mubiao=1;
			}
			else
			{
				mubiao=0;
			}
		}
		else
		{
			mubiao=0;
		}
	}
	/**
	 * attCode counts frames spent in range; it starts at 10 and is reset to 30 after each attack,
	 * so the first strike comes sooner.
	 */
	public void isAtt() {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state=NPC_ATT;
					fi=14;
				}
			}
			
		} else {
			if(MC.get().npcm.apc!=null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30))
				{
					attCode--;
					if (attCode <= 0) {
						state=NPC_ATT;
						fi=14;
					}
				}
			}
			
		}

	}
	public void move() {
		x += vx;// 左右位移
		y += vy;// 向前位移
		// Keeps depth inside the lane 200..460.
		if (y < 200)// 上下边界的判断
		{
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}
	public void panduan() {

		switch (mubiao) {
		case 0:// 判断是不是在主角的左右	
			// Inside the ±40 dead zone vx keeps its previous value, so the boss drifts on rather
			// than stopping.
			if (x < MC.get().hero.x-40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x+40) {
				vx = -speed;
				isRight = false;
			}// 判断是不是在主角的前后

			if (y < MC.get().hero.y - 30) {
				// Depth speed is half, e.g. speed 12 gives vy 6.
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed / 2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null)
			{
				if (x < MC.get().npcm.apc.x-30) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x+30) {
					vx = -speed;
					isRight = false;
				}// 判断是不是在目标的前后

				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed / 2;
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed / 2;
				}
			}
			break;
		}
	}
	public void rdChouhen() {
		// Both hate counters decay by one per call and stay at zero or above.
		wjCcount--;
		if(wjCcount<0)
		{
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0)
		{
			bbCcount=0;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint)
	{
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			// Slowed bosses are drawn tinted; paint.reset at the end stops alpha and filter
			// leaking into later draws.
			paint.setColorFilter(ccf);
		}
		// Drawn from the bottom centre of the frame, scaled 1.2, mirrored by facing and shifted by
		// the camera.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0],
				nIm[fi].getHeight()-pd[fi][1], 1.2f, isRight, 0, paint);
		if(state==NPC_XUAN)
		{
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		if(biaoqingT>0)
		{
			biaoqingT--;
			// bqX falls by 6 per frame to 0, so the emote slides up into place while biaoqingT
			// lasts.
			if(bqX<=0)
			{
				bqX=0;
			}
			else
			{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
			{
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
			}
		}
		paint.reset();
	}
	public void setR() {
		// Body box is 100 wide and 110 tall above the feet; the attack box is its 50-pixel half on
		// the facing side.
		nr.set((int) x - 50-MC.get().cx_2, (int) y - 110, (int) x + 50-MC.get().cx_2, (int) y  -MC.get().cy);
		if (isRight == false) {
			nrAtt.set((int) (x) - 50-MC.get().cx_2, (int) y - 110, (int) x-MC.get().cx_2, (int) y -MC.get().cy);
		} else {
			nrAtt.set((int) x-MC.get().cx_2, (int) y - 110, (int) (x) + 50-MC.get().cx_2, (int) y -MC.get().cy);
		}
	}
	@Override
	public void upDate()
	{
		getTarget();
		if(jiansuCount>0)
		{
			jiansuCount--;
			// With jiansuV=2, animations step every 4 frames instead of every 2.
			jiansuV=2;
		}
		else
		{
			jiansuV=0;
		}
		if(chuxueCount>0)
		{
			chuxueCount--;
			// Bleed ticks every 10 frames, e.g. chuxueCount 30 ticks at 20, 10 and 0, three ticks
			// in total.
			if(chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if(state!=NPC_DIE)
					{
						state=NPC_DIE;
					}
				}
				else
				{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch(state)
		{
		case NPC_SHUA:
			// Fully visible after 13 frames (13×20=260, clamped to 255).
			alp+=20;
			if(alp>=255)
			{
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(jiansuV+2)==0)
			{
				fi++;
				if(fi>7)
				{
					fi=0;
				}
			}
			t++;
			if(t>30)
			{
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT; breaking here keeps this frame's move from
			// running.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, movement is one pixel per axis.
			if(jiansuCount>0)
			{
				if(vx>0)
				{
					vx=1;
				}
				else if(vx<0)
				{
					vx=-1;
				}
				if(vy>0)
				{
					vy=1;
				}
				else if(vy<0)
				{
					vy=-1;
				}
			}
			move();
			t++;
			if(t>30)
			{
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0)
			{
				fi++;
				if(fi>15)
				{
					fi=8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0)
			{
				fi++;
				// Damage is checked once, as the animation reaches frame 18, with a height
				// tolerance of 20.
				if(fi==18)
				{
					att(att,20);
				}
			}
			// Attack frames run from 14 to 21, then the boss returns to standing.
			if(fi>21)
			{
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
			// Stagger only counts down once the boss is back on the ground.
			if(z<0)
			{
				z+=vz;
				vz+=4;
			}
			else
			{
				z=0;
				yingzhi--;
				if(yingzhi<=0)
				{
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=22;
			// Fades from 255 to 0 in 13 frames, then destroy grants the rewards.
			alp-=20;
			if(alp<=0)
			{
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun animates every 2 frames regardless of slow.
			if(fiCount%2==0)
			{
				fi++;
				if(fi>7)
				{
					fi=0;
				}
			}
			yunCount--;
			if(yunCount<=0)
			{
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
}
