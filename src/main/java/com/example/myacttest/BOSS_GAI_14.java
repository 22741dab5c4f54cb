/*
 * Runs one boss enemy: the constructor scales health and damage by level, and upDate, called once
 * per tick, drives a state machine over the NPC_* constants. States cover fade-in spawn, idle,
 * chase, melee, hit stun, death fade, the NPC_XUAN countdown and a skill animation. Each tick
 * upDate picks a target (the hero or npcm.apc) with getTarget, refreshes the hit rectangles with
 * setR, then runs the current state. isAtt and att test nrAtt against the target's rectangle. A
 * separate jinengT timer periodically fades the boss out and moves it onto the hero. render draws
 * the current frame nIm[fi] at alpha alp, with optional afterimages, stun icon and speech bubble.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_14 extends NPC {// 领主

	/**
	 * Values held in state; construction starts at NPC_SHUA, and upDate fades alp up by 20 per
	 * tick until 255, then switches to NPC_STAND.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	int alps;
	int fiCount;
	int skill_state;
	int t;
	int tmax;
	int vz;
	int yunCount;
	int alp;
	int jinengT;

	public BOSS_GAI_14(float x, float y, float z, int level) {
		super(x, y, z, level);
		this.exp = 100;
		this.name = "重现的国王（领主）";
		this.txId = 4;
		this.attCode = 10;
		alp = 0;
		this.state = NPC_SHUA;
		this.nIm = MC.get().npcm.nIm6;
		// Example: level 2 gives bloodMax 6000 and att 40*2+230 = 310.
		this.bloodMax = this.level * 3000;
		this.blood = bloodMax;
		this.nr = new Rect();
		this.nrAtt = new Rect();
		this.setR();
		this.yingzhi = 0;
		this.speed = 15;
		this.att = 40 * this.level + 230;
		this.isBoss = true;
		jinengT=100;
		chuxueCount = 0;
		chuxueAtt =0;
		jiansuCount = 0;
		// Per-frame anchor offsets subtracted in render, indexed by fi; the 25 rows cover every
		// frame index upDate uses (0 to 22).
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 } };
	}

	@Override
	public void att(int attW, int tu) {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, tu)) {
				MC.get().hero.jiansuCount=10;
				MC.get().hero.beAtt(0, attW, 3, 0, 0,0);
			}
		} else {
			if(MC.get().npcm.apc != null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, tu))
					MC.get().npcm.apc.beatt(0, attW, 3, 0, 0, 0,false,0,0,0,0);
			}
		}

	}

	@Override
	public void beatt(int jn_id, int attW, int beG, int beG_x, int Beg_y,
			int beg_z,boolean b,int xuruo,int jiansucs,int chuxcs,int air) {
		// Hits are ignored while dying or still fading in, so a dead boss cannot die twice.
		if (state == NPC_DIE) {
			return;
		}
		if (state == NPC_SHUA) {
			return;
		}
		switch (jn_id) {
		case 0:
			// Effect 4 is offset by hero facing; for ids 1 and 2 both branches use the same
			// position.
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			} else {
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);
			}
			break;
		case 1:
			if (MC.get().hero.isRight) {
				MC.get().txm.createTX(4000, x + 90, y - 10, z,
						false);
			} else {
				MC.get().txm.createTX(4000, x + 90, y - 10, z,
						false);
			}
			break;
		case 2:
			if (MC.get().hero.isRight) {
				MC.get()
						.txm.createTX(400, x + 90, y + 20,
								z, false);
			} else {
				MC.get()
						.txm.createTX(400, x + 90, y + 20,
								z, false);
			}
		default:
			break;
		}
		// Keeps the pre-hit blood so the bar in getBlood can show the change.
		int tt = blood;
		blood -= attW;
		MC.get().dxm.create(0, x, y - 200, z, attW);
		// On a lethal hit alp is set to 255 so the NPC_DIE fade always runs from full opacity.
		if (blood <= 0) {
			MC.get().monSound(1);
			MC.get().setJS(100, (int) x, (int) y);
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		} else {
			// Only a positive beG staggers; yingzhi then holds the stun length, counted down once
			// the boss is back on the ground.
			if (beG > 0) {
				MC.get().monSound(0);
				state = NPC_BEATT;
				fi = 18;
			}
			// These counters keep the larger of old and new values rather than adding up.
			if (jiansucs > jiansuCount) {
				jiansuCount = jiansucs;
			}
			if (chuxcs > chuxueCount) {
				chuxueCount = chuxcs;
			}
			if (air > chuxueAtt) {
				chuxueAtt = air;
			}
			// Knockback moves the boss at once; vz is kept so NPC_BEATT can continue the vertical
			// arc.
			x += beG_x;
			y += Beg_y;
			vz = beg_z;
			z += vz;
			yingzhi = beG;
		}
		MC.get().comb.addComb();
		MC.get().xt
				.getBlood(blood, tt, bloodMax, txId, name);
	}

	@Override
	public void destroy() {
		// Grants exp and spawns four drops, each placed at x+50 and y+15 minus random offsets from
		// Tools.getRandom.
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50
				- Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				21, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50
				- Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				21, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50
				- Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				21, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50
				- Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				3600, 2, 100);
	}
	/**
	 * Whichever of wjCcount and bbCcount is larger picks the target; ties, or a missing apc, fall
	 * back to the hero.
	 */
	public void getTarget()
	{
		mubiao=0;
		if(wjCcount > bbCcount)
		{
			if(MC.get().hero != null){
				mubiao=0;
			}
		}else if(bbCcount >wjCcount){
			if(MC.get().npcm.apc != null){
				mubiao=1;
			}else{
				mubiao=0;
			}
		}else{
			mubiao=0;
		}
	}
	/**
	 * attCode counts down only on ticks the target overlaps nrAtt; it starts at 10 and is reset to
	 * 30 after each attack, so later swings take longer to trigger.
	 */
	public void isAtt() {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 14;
				}
			}
		} else {
			if(MC.get().npcm.apc != null){
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 14;
					}
				}
			}
		}

	}

	public void move() {
		x += vx;
		y += vy;
		// Keeps y inside the 200 to 460 band.
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}
	}

	public void panduan() {
		switch (mubiao) {
		case 0:
			// Inside the 40 px (hero) or 30 px (apc) dead zone vx and vy keep their previous
			// values; vy is half speed with integer division, so 15 gives 7.
			if (x < MC.get().hero.x - 40) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 40) {
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30) {
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30) {
				vy = -speed / 2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc != null){
				if (x < MC.get().npcm.apc.x - 30) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 30) {
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30) {
					vy = speed / 2;
				} else if (y > MC.get().npcm.apc.y + 30) {
					vy = -speed / 2;
				}
			}
			break;
		}
	}
	/**
	 * Decays both counters by one per call, floored at zero.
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
	public void render(Canvas c, Paint p) {
		p.setAlpha(alp);
		if(jiansuCount > 0){
			// The filter stays set until the p.reset at the end of render.
			p.setColorFilter(ccf);
		}
		Tools.paintAll(c, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2.0f, isRight,
				0.0f, p);
		if (state == NPC_MOVE) {
			// Two fading afterimages trail 20 and 40 px behind the facing direction at alpha 60
			// and 40, then alp is restored for later draws.
			if (isRight) {
				p.setAlpha(60);
				Tools.paintAll(c, nIm[fi], x - 20 - MC.get().cx_2, y
						- 3 - MC.get().cy, z, nIm[fi].getWidth() / 2
						- pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2.0f,
						isRight, 0.0f, p);
				p.setAlpha(40);
				Tools.paintAll(c, nIm[fi], x - 40 - MC.get().cx_2, y
						- 3 - MC.get().cy, z, nIm[fi].getWidth() / 2
						- pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2.0f,
						isRight, 0.0f, p);
				p.setAlpha(alp);
			} else {
				p.setAlpha(60);
				Tools.paintAll(c, nIm[fi], x + 20 - MC.get().cx_2, y
						- 3 - MC.get().cy, z, nIm[fi].getWidth() / 2
						- pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2.0f,
						isRight, 0.0f, p);
				p.setAlpha(40);
				Tools.paintAll(c, nIm[fi], x + 40 - MC.get().cx_2, y
						- 3 - MC.get().cy, z, nIm[fi].getWidth() / 2
						- pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2.0f,
						isRight, 0.0f, p);
				p.setAlpha(alp);
			}
		}
		if (state == NPC_XUAN) {
			Tools.paintImage(c,
					MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x - 40 - MC.get().cx_2, y - 150
							- MC.get().cy, 0, 0, 44, 28, 88.0f, 56.0f, p);
		}
		if(biaoqingT > 0){
			biaoqingT--;
			// bqX slides the bubble up 6 px per frame: 20, 14, 8, 2, -4, then it is clamped to 0.
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(c, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-say.length()*15-40 - MC.get().cx_2, y - 230+bqX
						- MC.get().cy, 0, 0, 42, 42, 42.0f, 42.0f, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				c.drawText(say, x-say.length()*15+10 - MC.get().cx_2, y - 200+bqX
						- MC.get().cy, p);
				// Clears the text size and colour so later draws using p are not affected.
				p.reset();
			}
			
		}
		p.reset();
	}
	public void setR(){
		// nr is 100 px wide and 110 px tall above the feet; nrAtt reaches 80 px in front and 40 px
		// behind, depending on isRight.
		nr.set((int)x-50 - MC.get().cx_2, (int)y-110, (int)x+50 - MC.get().cx_2, (int)y - MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-80 - MC.get().cx_2, (int)y-110, (int)x+40 - MC.get().cx_2, (int)y -MC.get().cy);
		}else{
			nrAtt.set((int)x-40 - MC.get().cx_2, (int)y-110, (int)x+80 - MC.get().cx_2, (int)y -MC.get().cy);
		}
	}
	int bqX;
	int biaoqingId,biaoqingT;
	String say;
	public void setbiaoqing(int id,String s){
		// A new bubble is ignored while one is still showing; each one lasts 30 render calls.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(id);
			say=s;
		}
		
	}
	@Override
	public void upDate() {
		xianzhi();
		// With alp at 255 the fade takes 13 ticks (255-13*20 = -5) and runs whatever the current
		// state is, alongside state code that also changes alp.
		jinengT--;
		if(jinengT<=0){
			// fade out, then reappear at the hero's position
			alp-=20;
			if(alp<=0){
				skill_state=1;
				x=MC.get().hero.x;
				y=MC.get().hero.y;
				jinengT =200;
				alp=255;
			}
		}
		getTarget();

		// jiansuV 2 makes frames advance every 4 ticks instead of every 2.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Every 10th tick of the countdown deals chuxueAtt through beatt with beG 0, so it
			// never staggers; a count of 30 gives three hits.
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
		// Rectangles follow the position at the start of the tick; movement in NPC_MOVE only shows
		// in them on the next tick.
		setR();
		switch (state) {
		case NPC_SHUA:
			alp += 20;
			if (alp >= 255) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (2+jiansuV) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			t++;
			// t restarts at a random value, so each idle or move phase lasts a varying number of
			// ticks, at most 31.
			if (t > 30) {
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT, and breaking here stops move and the frame
			// update from overwriting it.
			if(state!=NPC_MOVE){
				break;
			}
			if(jiansuCount > 0){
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
			if (t > 30) {
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if (fiCount % (2+jiansuV) == 0) {
				fi++;
				// Walk frames cycle 8 to 15.
				if (fi > 15) {
					fi = 8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (2+jiansuV) == 0) {
				fi++;
				// Damage lands once per swing, only on the step into frame 18; frames 14 to 21
				// make up the attack.
				if (fi == 18) {
					att(att, 20);
				}
			}
			if (fi > 21) {
				state = NPC_STAND;
				attCode = 30;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 22;
			// Negative z means airborne; vz grows by 4 per tick as gravity until the boss lands
			// and the stun countdown starts.
			if (z < 0) {
				z += vz;
				vz += 4;
			} else {
				z = 0;
				yingzhi--;
				if (yingzhi <= 0) {
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 22;
			// Fades over 13 ticks before destroy runs.
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// This state advances frames every 2 ticks regardless of jiansuV, until yunCount runs
			// out.
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			yunCount--;
			if (yunCount <= 0) {
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
			case NPC_SKILL:
				z=0;
				fiCount++;
				if (fiCount % (2+jiansuV) == 0) {
					fi++;
					if (fi == 18) {
						// Effect 27 spawns 50 px ahead of the facing side together with the speech
						// bubble.
						if(isRight){
							MC.get().txm.createTX(27, x+50, y, 0.0f, isRight);
						}else{
							MC.get().txm.createTX(27, x-50, y, 0.0f, isRight);
						}
						setbiaoqing(1, "嘿嘿~把你吸过来！！！");
					}
				}
				if (fi > 21) {
					state = NPC_STAND;
					fi = 0;
				}
				break;
		}
	}

}
