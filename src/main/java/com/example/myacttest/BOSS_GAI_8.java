/*
 * A boss enemy run by a per-frame state machine in upDate. It fades in, then alternates between
 * standing and moving toward a target chosen by comparing wjCcount with bbCcount. It attacks when
 * within 350 horizontal units once attCode has run down, and every 300 updates summons two NPCs if
 * fewer than five with npcID 222 exist. beatt applies damage, effects and knockback; death fades
 * the body out and then calls destroy for experience and drops. The shared fields t, fi and
 * fiCount are reused by every state, so each transition resets t and fi, and fi indexes both nIm
 * and pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_8 extends NPC
{
	/**
	 * State codes kept in state; NPC_SHUA is the spawn state that upDate fades in from.
	 */
	public final static int NPC_STAND = 0;
	public final static int NPC_MOVE = 1;
	public final static int NPC_ATT = 2;
	public final static int NPC_BEATT = 3;
	public final static int NPC_DIE = 4;
	public final static int NPC_XUAN = 5;// 旋晕
	public final static int NPC_SHUA = -1;// 刷
	public final static int NPC_SKILL = 6;//技能

	/**
	 * Counts updates so fi advances only when fiCount is a multiple of jiansuV+2: every 2nd update
	 * normally, every 4th while slowed.
	 */
	int fiCount;
	/**
	 * Per-state timer: it sets how long standing and moving last, and the step at which an attack
	 * or skill fires.
	 */
	int t;
	int tmax;
	/**
	 * Z velocity set by beatt; in NPC_BEATT a negative z means airborne and vz grows by 4 per
	 * update.
	 */
	int vz;
	int yunCount;
	/**
	 * Countdown to the next summon, decremented once per update by zhaohuan.
	 */
	int skillT;
	

	/**
	 * Paint alpha for render, raised by 20 per update while spawning and lowered by 20 while
	 * dying, so each fade takes 13 updates (13 × 20 = 260 ≥ 255).
	 */
	int alp;

	public BOSS_GAI_8(float ax, float ay, float az, int alevel)
	{
		super(ax, ay, az, alevel);
		// 经验
		exp = 100;
		skillT = 300;
		name = "邪恶魔法师";
		say = "小的们~给我上~";
		txId = 16;
		attCode = 10;

		alp = 0;

		// Starting in NPC_SHUA with alp 0 keeps the boss invisible and ignored by beatt until the
		// fade-in ends.
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm16;
		// Example: level 3 gives bloodMax 15000 and att 30 × 3 + 220 = 310.
		bloodMax = 5000 * level;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = 30 * level + 220;
		isBoss = true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// 每帧的绘制偏移
		pd = new int[][]
		{
		{ 0, 0 }, // 0
				{ 0, 0 }, // 1
				{ 0, 0 }, // 2
				{ 0, 0 }, // 3
				{ 0, 0 }, // 4
				{ 0, 0 }, // 5
				{ 0, 0 }, // 6
				{ 0, 0 }, // 7
				{ 0, 0 }, // 8
				{ 0, 0 }, // 9
				{ 0, 0 }, // 10
				{ 0, 0 }, // 11
				{ 0, 0 }, // 12
				{ 0, 0 }, // 13
				{ 0, 0 }, // 14
				{ 0, 0 }, // 15
				{ 0, 0 }, // 16
				{ 0, 0 }, // 17
				{ 0, 0 }, // 18
				{ 0, 0 }, // 19
				{ 0, 0 }, // 20
				{ 0, 0 }, // 21
				{ 0, 0 }, // 22
				{ 0, 0 }, // 23
				{ 0, 0 }, // 24
		};
	}

	/**
	 * Both parameters are ignored; the effect is placed at the current target, the hero when
	 * mubiao is 0, otherwise apc if it exists.
	 */
	@Override
	public void att(int attType, int attAtt)
	{

		if (mubiao == 0)
		{
			MC
					.get()
					.txm
					.createTX(-200, MC.get().hero.x,
							MC.get().hero.y, 1, isRight);
		}
		else if (MC.get().npcm.apc != null)
		{
			MC.get().txm.createTX(-200,
					MC.get().npcm.apc.x,
					MC.get().npcm.apc.y, 0, isRight);
		}

	}

	@Override
	public void beatt(int tx, int dhp, int yz, int vx, int vy, int vz,
			boolean isGH, int fh, int jsc, int cxk, int cxa)
	{
		// Hits are ignored while dying or spawning, so the death setup cannot run twice.
		if (state != NPC_DIE&&state!=NPC_SHUA)
		{
			// tx selects the hit effect. Only case 0 differs by hero facing, shifting x by 70 or
			// 110. Any other tx, such as 3 from bleeding, creates no effect.
			switch (tx)
			{
			case 0:
				if (MC.get().hero.isRight)
				{
					MC
							.get()
							.txm
							.createTX(4, x + 70, y + 20, z,
									false);
				}
				else
				{
					MC
							.get()
							.txm
							.createTX(4, x + 110, y + 20, z,
									false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight)
				{
					MC.get().txm
							.createTX(4000, x + 90, y - 10, z,
									false);
				}
				else
				{
					MC.get().txm.createTX(4000,
							x + 90, y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight)
				{
					MC.get().txm
							.createTX(400, x + 90, y + 20, z,
									false);
				}
				else
				{
					MC.get().txm.createTX(400,
							x + 90, y + 20, z, false);
				}
				break;
			}
			// oldHp lets getBlood show the change on the health bar.
			int oldHp = blood;
			blood -= dhp;
			MC.get().dxm.create(0, x, y - 200, z, dhp);
			if (blood <= 0)
			{
				MC.get().setJS(100, (int) x, (int) y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}
			else
			{
				// Only a positive yz interrupts into NPC_BEATT; a bleed tick passes 0, so it deals
				// damage without stunning.
				if (yz > 0)
				{
					state = NPC_BEATT;
					fi = 18;
				}
				// Slow duration, bleed duration and bleed damage each keep the larger of the
				// current and incoming value, so a weaker hit never shortens a stronger effect.
				if(jsc>jiansuCount)
				{
					jiansuCount=jsc;
				}
				if(cxk>chuxueCount)
				{
					chuxueCount=cxk;
				}
				
				if(cxa>chuxueAtt)
				{
					chuxueAtt=cxa;
				}
				x += vx;
				y += vy;
				this.vz = vz;
				z += this.vz;
				yingzhi = yz;

			}
			// 播放连击
			MC.get().comb.addComb();
			MC
					.get()
					.xt
					.getBlood(blood, oldHp, bloodMax, txId, name);
		}
	}

	@Override
	public void destroy()
	{
		// Each drop lands at x + 50 minus a random value from 0 to 100, and y + 15 minus one from
		// 0 to 30.
		isOver = true;
		MC.get().users.addEXP(exp);
		MC
				.get()
				.wm
				.getDiaoluo(
						0,
						x + 50 - Tools.getRandom(0, 100),
						y + 15 - Tools.getRandom(0, 30),
						z, 13, 2, 100);
		MC
				.get()
				.wm
				.getDiaoluo(
						1,
						x + 50 - Tools.getRandom(0, 100),
						y + 15 - Tools.getRandom(0, 30),
						z, 13, 2, 100);
		MC
				.get()
				.wm
				.getDiaoluo(
						2,
						x + 50 - Tools.getRandom(0, 100),
						y + 15 - Tools.getRandom(0, 30),
						z, 13, 2, 100);
		MC
				.get()
				.wm
				.getDiaoluo(
						3,
						x + 50 - Tools.getRandom(0, 100),
						y + 15 - Tools.getRandom(0, 30),
						z, 2600, 1, 100);
		MC
				.get()
				.wm
				.getDiaoluo(
						4,
						x + 50 - Tools.getRandom(0, 100),
						y + 15 - Tools.getRandom(0, 30),
						z, 7, 2, 100);
	}

	/**
	 * 按仇恨锁定目标
	 */
	public void getTarget()
	{
		// Ties and a missing apc fall back to the hero; mubiao becomes 1 only when bbCcount is
		// strictly larger and apc exists.
		mubiao = 0;
		if (wjCcount > bbCcount)
		{
			if (MC.get().hero != null)
			{
				mubiao = 0;
			}
		}
		else if (bbCcount > wjCcount)
		{
			if (MC.get().npcm.apc != null)
			{
				mubiao = 1;
			}
			else
			{
				mubiao = 0;
			}
		}
		else
		{
			mubiao = 0;
		}

	}

	/**
	 * 是否攻击目标
	 */
	public void isAtt()
	{
		// Only horizontal distance is tested; attCode must be 0 or below, and it drops by 1 per
		// update after an attack sets it to 80.
		if (mubiao == 0)
		{
			if (Math.abs(MC.get().hero.x - x) < 350 && attCode <= 0
					&& state != NPC_DIE)
			{
				setbiaoqing(6, "去死吧~");
				state = NPC_ATT;
				fi = 16;
				t = 0;
			}
		}
		else
		{
			if (MC.get().npcm.apc != null)
			{
				if (Math.abs(MC.get().npcm.apc.x - x) < 350
						&& attCode <= 0 && state != NPC_DIE)
				{
					setbiaoqing(6, "小的们~给我上~");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}
		}
	}

	/**
	 * 移动
	 */
	public void move()
	{
		x += vx;
		y += vy;
		// y is clamped to the band 200–460; x has no bound here.
		if (y < 200)
		{
			y = 200;
		}
		if (y > 460)
		{
			y = 460;
		}
	}

	/**
	 * 获得运动方式
	 */
	public void panduan()
	{
		// The boss chases until it is within ±100 in x of the hero, or ±150 of apc, and ±30 in y.
		// Vertical speed is speed / 2, which is 2 for speed 5 under integer division.
		switch (mubiao)
		{
		case 0:
			// 英雄
			if (x < MC.get().hero.x - 100)
			{
				vx = speed;
				isRight = true;
			}
			else if (x > MC.get().hero.x + 100)
			{
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30)
			{
				vy = speed / 2;
			}
			else if (y > MC.get().hero.y + 30)
			{
				vy = -speed / 2;
			}
			break;
		case 1:
			// 宝宝
			if (MC.get().npcm.apc != null)
			{
				if (x < MC.get().npcm.apc.x - 150)
				{
					vx = speed;
					isRight = true;
				}
				else if (x > MC.get().npcm.apc.x + 150)
				{
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30)
				{
					vy = speed / 2;
				}
				else if (y > MC.get().npcm.apc.y + 30)
				{
					vy = -speed / 2;
				}
			}
			break;
		}
	}

	/**
	 * 仇恨
	 */
	public void rdChouhen()
	{
		// Both counters decay by 1 per call and are floored at 0.
		wjCcount--;
		if (wjCcount < 0)
		{
			wjCcount = 0;
		}
		bbCcount--;
		if (bbCcount < 0)
		{
			bbCcount = 0;
		}
	}

	@Override
	public void render(Canvas canvas, Paint pt)
	{
		// The alpha and colour filter stay on pt until pt.reset at the end, so they affect only
		// this boss's drawing.
		pt.setAlpha(alp);
		if(jiansuCount>0)
		{
			pt.setColorFilter(ccf);
		}
		// The image is anchored at its bottom centre, shifted by pd[fi] and offset by the camera
		// values cx_2 and cy.
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2,y - MC.get().cy, z,
				nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2, isRight, 0, pt);
		// 眩晕
		if (state == NPC_XUAN)
		{
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],x - 40 - MC.get().cx_2, y - 150 - MC.get().cy,
					0, 0, 44, 28, 88, 56, pt);
		}
		// Each render shortens biaoqingT, and bqX slides the bubble by 20, 14, 8, 2, -4 and then
		// 0, so it rises and then holds.
		if (biaoqingT > 0)
		{
			biaoqingT--;
			if (bqX <= 0)
			{
				bqX = 0;
			}
			else
			{
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null)
			{
				Tools.paintImage(
						canvas,
						MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - 40 - MC.get().cx_2, y - 230 + bqX - MC.get().cy, 0, 0, 42,
						42, 42, 42, pt);
				pt.setTextSize(30);
				pt.setColor(Color.WHITE);
				canvas.drawText(say, x + 10 - MC.get().cx_2, y - 200
						+ bqX - MC.get().cy, pt);
				pt.reset();
			}
		}
		pt.reset();
	}

	public void setR()
	{
		// nr is the 100 × 110 body box ending at y; nrAtt is the 50-wide half of it on the facing
		// side.
		nr.set((int) x - 50- MC.get().cx_2, (int) y - 110, (int) x + 50- MC.get().cx_2,
				(int) y -  MC.get().cy);
		if (!isRight)
		{
			nrAtt.set((int) x - 50- MC.get().cx_2, (int) y - 110, (int) x - MC.get().cx_2, (int) y
					  - MC.get().cy);
		}
		else
		{
			nrAtt.set((int) x  - MC.get().cx_2, (int) y - 110, (int) x + 50- MC.get().cx_2,
					(int) y - MC.get().cy);
		}
	}

	int biaoqingId;
	int biaoqingT;
	int bqX;

	public void setbiaoqing(int id, String s)
	{
		// A new expression is dropped while one is showing, so say keeps the first text until
		// biaoqingT runs out.
		if (biaoqingT <= 0)
		{
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
			say = s;
		}
	}

	String say;

	@Override
	public void upDate()
	{
		// zhaohuan runs before the switch, so a summon can replace the current state in the same
		// update.
		xianzhi();
		zhaohuan();
		attCode--;
		// w and h follow the frame range: 0–15 for standing and moving, 16–23 for attacking, 24 on
		// its own.
		if (fi >= 0 && fi <= 7)
		{
			w = 141;
			h = 126;
		}
		else if (fi >= 8 && fi <= 15)
		{
			w = 141;
			h = 126;
		}
		else if (fi >= 16 && fi <= 23)
		{
			w = 113;
			h = 153;
		}
		else if (fi == 24)
		{
			w = 153;
			h = 107;
		}
		getTarget();
		if(jiansuCount>0)
		{
			jiansuCount--;
			jiansuV=2;
		}else
		{
			jiansuV=0;
		}
		// Bleed ticks whenever chuxueCount hits a multiple of 10; starting from 30, it ticks at
		// 20, 10 and 0, three times.
		if(chuxueCount>0)
		{
			chuxueCount--;
			if(chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if (state != NPC_DIE)
					{
						state = NPC_DIE;
					}
				}else
				{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0,0,chuxueAtt);
				}
			}
		}
		setR();
		switch (state)
		{
		case NPC_SHUA: {
			alp += 20;
			if (alp >= 255)
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
		case NPC_STAND:
			// 站立
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{
				fi ++;
				if (fi > 7)
				{
					fi = 0;
				}
			}

			// Standing ends once t passes 30. Moving starts t at a random value, so its length
			// varies, and moving likewise hands standing a random start.
			t++;
			if (t > 30)
			{
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			// 移动
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{
				fi ++;
				if (fi > 15)
				{
					fi = 8;
				}
			}
			panduan();
			isAtt();
			// While slowed, each moving axis is cut to 1 per update whatever speed is.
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
			if (t > 30)
			{
				t = Tools.getRandom(0, 30);
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_ATT:
			// 攻击
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{
				fi ++;
				if (fi > 19)
				{
					fi = 16;
				}
			}
			t++;
			// The effect fires once at t 10; after t passes 20, attCode 80 blocks the next attack
			// for 80 updates.
			if (t ==10)
			{
				att(att, 20);
			}
			if (t > 20)
			{
				t = 0;
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_DIE:
			// destroy runs once alp reaches 0 after the 13-update fade.
			fi=20;
			alp -= 20;
			if (alp <= 0)
			{
				alp = 0;
				destroy();
			}
			break;
		case NPC_BEATT:
			fi=20;
			// The boss falls back to z 0 under rising vz, then yingzhi counts down on the ground
			// before standing.
			if (z < 0)
			{

				z += vz;
				vz += 4;
			}
			else
			{
				z = 0;
				yingzhi--;
				if (yingzhi <= 0)
				{
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_XUAN:
			// Stun animates the standing frames every 2nd update, ignoring slow, until yunCount
			// reaches 0.
			fiCount++;
			if (fiCount % 2 == 0)
			{
				fi ++;
				if (fi > 7)
				{
					fi = 0;
				}
			}
			yunCount--;
			if (yunCount <= 0)
			{
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_SKILL:
			// Summoning snaps the boss to the ground before animating.
			if (z < 0)
			{
				z=0;
			}
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{
				fi ++;
				if (fi > 19)
				{
					fi = 16;
				}
			}
			t++;
			if (t ==10)
			{
				// Up to 4 existing NPCs with npcID 222 still allow two more, so the total can
				// reach 6.
				int count=0;
				for(int i=0;i<MC.get().npcm.npc.length;i++)
				{
					if(MC.get().npcm.npc[i]!=null)
					{
						if(MC.get().npcm.npc[i].npcID==222)
						{
							count++;
						}
					}
				}
				
				if(count<5)
				{
					MC.get().npcm.createNPC(-78, x+30, y, 0, level);
					MC.get().npcm.createNPC(-78, x-30, y, 0, level);
				}
			}
			
			if (t > 20)
			{
				t = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;

		}
	}

	public void zhaohuan()
	{
		// skillT falls in every state, so NPC_SKILL can interrupt an attack or a stagger; only
		// dying blocks it.
		skillT--;
		if (skillT <= 0 && state != NPC_DIE)
		{
			skillT = 300;
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}
	}
}
