/*
 * Runs one boss enemy that fades in, then alternates between standing and walking toward either
 * the hero or the companion (npcm.apc), swings when its attack box overlaps the target, casts a
 * timed skill, and fades out on death to drop loot. upDate is called once per frame: it applies
 * bounds, ticks cooldowns, picks a target, applies slow and bleed, refreshes the collision boxes,
 * then advances the state machine keyed by state. beatt is the only path that lowers blood and can
 * force the hit or death state. render draws image fi at alpha alp. The counters fi, t and fiCount
 * are shared by all states, so each state transition resets whichever of them the next state
 * relies on.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_12 extends NPC
{
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_MOVE = 1;
	/**
	 * Spawn fade-in state: the constructor starts here, and beatt ignores all hits while it lasts.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_SKILL1 = 6;
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;
	public static final int NPC_STAND = 0;
	public static final int NPC_XUAN = 5;
	int biaoqingId;
	int biaoqingT;
	int bqX;
	int fiCount;
	int skill1Code;
	int t;
	int tmax;
	/**
	 * Vertical knockback velocity, set from z_rebound in beatt and increased by 4 per frame in
	 * NPC_BEATT until z is back at 0.
	 */
	int vz;
	int yunCount;
	String say = "";
	/**
	 * Paint alpha from 0 to 255. It rises by 20 per frame while spawning (13 frames to go from 0
	 * to 255) and falls by 20 while dying.
	 */
	int alp;

	public BOSS_GAI_12(float x, float y, float z, int level)
	{
		super(x, y, z, level);
		exp = 100;
		name = "雷电女王（领主）";
		txId = 9;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm11;
		// For example, level 3 gives 15000 blood and, below, att 290.
		bloodMax = this.level * 5000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 4;
		att = this.level * 30 + 200;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// Per-frame draw offsets for the 23 frames: 0-3 stand, 4-11 move, 12-17 attack, 18-21
		// skill, 22 hit/death. render subtracts them from the image anchor.
		pd = new int[][]
		{
				new int[2], new int[2], new int[2], new int[2], // 站立
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], // 移动
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], // 攻击
				new int[2], new int[2], new int[2], new int[2], // 技能
				new int[2] // 受击、死亡
		};
	}

	/**
	 * upDate calls this as att(att, 50), so disX carries the boss's attack value as the second
	 * argument of beAtt/beatt, and disY is the overlap tolerance for rectToRect. A hero hit also
	 * sets stanT to 30.
	 */
	@Override
	public void att(int disX, int disY)
	{
		if (mubiao == 0)
		{
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, disY))
			{
				MC.get().hero.beAtt(0, disX, 3, 0, 0, 0);
				MC.get().hero.stanT = 30;
			}
		}
		else
		{
			if (MC.get().npcm.apc != null)
			{
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, disY))
				{
					MC.get().npcm.apc.beatt(0, disX, 3, 0, 0, 0, false, 10, 0, 0, 0);
				}
			}
		}
	}

	/**
	 * att_type only selects the hit effect; bleed ticks (type 3) spawn no effect. Slow and bleed
	 * keep the larger of the current and incoming values, so a weaker hit never shortens them.
	 */
	@Override
	public void beatt(int att_type, int att, int rebound, int x_rebound, int y_rebound, int z_rebound, boolean isKB, int height_type, int s, int c, int cAtt)
	{
		// (0)黄字
		// (1)气弹（爆炸）
		// (2)普通攻击命中
		// （3）出血
		if (state != NPC_DIE && state != NPC_SHUA)
		{
			switch (att_type)
			{
			case 0: // 黄字
				if (MC.get().hero.isRight)
				{
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				}
				else
				{
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				}
				break;
			case 1: // 气弹（爆炸）
				if (MC.get().hero.isRight)
				{
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				else
				{
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				break;
			case 2: // 普通攻击
				if (MC.get().hero.isRight)
				{
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				else
				{
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				break;
			}
			// Blood before the hit, so the health bar can show the drop.
			int b = blood;
			blood = blood - att;
			MC.get().dxm.create(0, x, y - 200, z, att);
			if (blood <= 0)
			{
				MC.get().monSound(5);
				MC.get().setJS(100, (int) x, (int) y);
				state = NPC_DIE;
				alp = 255;
				fi = 22;
			}
			else
			{
				// Skills are not interrupted; outside them, only a hit with rebound > 0 causes a
				// flinch.
				if (state != NPC_SKILL1 && state != NPC_SKILL2 && state != NPC_SKILL3)
				{
					if (rebound > 0)
					{
						MC.get().monSound(4);
						state = NPC_BEATT;
						fi = 22;
					}
				}
				if (s > jiansuCount)
				{
					jiansuCount = s;
				}
				if (c > chuxueCount)
				{
					chuxueCount = c;
				}
				if (cAtt > chuxueAtt)
				{
					chuxueAtt = cAtt;
				}
				x += x_rebound;
				y += y_rebound;
				// z moves by vz once now; NPC_BEATT keeps applying vz until the boss lands.
				vz = z_rebound;
				z += (float) vz;
				// Stun frames, counted down only after z reaches 0.
				yingzhi = rebound;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, b, bloodMax, txId, name);
		}
	}

	@Override
	public void destroy()
	{
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 18, 2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 18, 2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 18, 2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 3000, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 6, 2, 100);
	}

	/** 判断目标 */
	public void getTarget()
	{
		// Defaults to the hero; the companion is chosen only when its threat count is strictly
		// higher and it exists, so ties go to the hero.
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

	/** 目标在攻击范围内时准备攻击 */
	public void isAtt()
	{
		// attCode counts down only on frames where the attack box overlaps the target within
		// tolerance 30. It starts at 10 and is reset to 20 after each swing.
		if (mubiao == 0)
		{
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30))
			{
				attCode--;
				if (attCode <= 0)
				{
					state = NPC_ATT;
					fi = 12;
				}
			}
		}
		else
		{
			if (MC.get().npcm.apc != null)
			{
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30))
				{
					attCode--;
					if (attCode <= 0)
					{
						state = NPC_ATT;
						fi = 12;
					}
				}
			}
		}
	}

	/** 减CD */
	public void jianCD()
	{
		// Floored at 0 so skills() can test <= 0. It is set to 50 when a skill ends.
		skill1Code--;
		if (skill1Code < 0)
		{
			skill1Code = 0;
		}
	}

	public void move()
	{
		x = x + vx;
		y = y + vy;
		// Keeps the boss on the walkable band y 200..460.
		if (y < 200)
		{
			y = 200;
		}
		if (y > 460)
		{
			y = 460;
		}
	}

	/** 根据目标运动 */
	public void panduan()
	{

		// Inside the dead zone (±40 px to the hero, ±30 px to the companion) vx and vy are left
		// unchanged, so the boss keeps its last velocity. Vertical speed is speed/2, which is 2 at
		// speed 4.
		switch (mubiao)
		{
		case 0: // 追人
			if (x < MC.get().hero.x - 40)
			{
				vx = speed;
				isRight = true;
			}
			else if (x > MC.get().hero.x + 40)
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
		case 1: // 追宝宝
			if (MC.get().npcm.apc != null)
			{
				if (x < MC.get().npcm.apc.x - 30)
				{
					vx = speed;
					isRight = true;
				}
				else if (x > MC.get().npcm.apc.x + 30)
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
	 * Decays both threat counters by one, floored at 0.
	 */
	public void rdChouhen()
	{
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
	public void render(Canvas canvas, Paint paint)
	{
		// Both the alpha and the slow colour filter are cleared by the final paint.reset.
		paint.setAlpha(alp);
		if (jiansuCount > 0)
		{
			paint.setColorFilter(ccf);
		}
		// Guards the index into nIm and pd, which hold frames 0..22.
		if (fi >= 0 && fi <= 22)
		{
			Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2f, isRight, 0f, paint);
		}
		if (state == NPC_XUAN)
		{
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 40 - MC.get().cx_2, y - 150 - MC.get().cy, 0, 0, 44, 28, 44 * 2f, 28 * 2f, paint);
		}
		// bqX starts at 20 and drops 6 per frame (14, 8, 2, -4, then clamps to 0), so the bubble
		// rises about 24 px and then holds. Text is roughly centred by using length * 30 / 2 at
		// text size 30.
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
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 250 + bqX - MC.get().cy, 0, 0, 42, 42, 42f, 42f, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y - 240 + bqX - MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}

	/** 设置碰撞矩形 */
	public void setR()
	{
		// The attack box spans 80 px behind x when facing left and 100 px ahead when facing right.
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy);
		if (!isRight)
		{
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 80, (int) x - MC.get().cx_2, (int) y - MC.get().cy);
		}
		else
		{
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 80, (int) x + 100 - MC.get().cx_2, (int) y - MC.get().cy);
		}
	}

	public void setbiaoqing(int id, String s)
	{
		// A new bubble is ignored while one is still showing (30 frames).
		if (biaoqingT <= 0)
		{
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
			say = s;
		}
	}

	/** 放技能 */
	public void skills()
	{
		// Fires once the cooldown is 0 and the target is within 50 px vertically and 350 px
		// horizontally.
		if (blood > 0) // 活
		{
			if (skill1Code <= 0)
			{
				if (mubiao == 0)
				{
					if (Math.abs(MC.get().hero.y - y) < 50 && Math.abs(MC.get().hero.x - x) < 350)
					{
						state = NPC_SKILL1;
						fi = 18;
						setbiaoqing(0, "消灭她~~！");
						t = 0;
					}
				}
				else if (MC.get().npcm.apc != null)
				{
					if (Math.abs(MC.get().npcm.apc.y - y) < 50 && Math.abs(MC.get().npcm.apc.x - x) < 350)
					{
						state = NPC_SKILL1;
						fi = 18;
						setbiaoqing(0, "消灭它~~！");
						t = 0;
					}
				}
			}
		}
	}

	/**
	 * setR runs before the state machine, so isAtt and att test boxes built from this frame's
	 * position.
	 */
	@Override
	public void upDate()
	{
		// 限制界限
		xianzhi();
		// 减CD
		jianCD();
		getTarget();
		if (jiansuCount > 0)
		{
			jiansuCount--;
			jiansuV = 2;
		}
		else
		{
			jiansuV = 0;
		}
		// 持续伤害
		if (chuxueCount > 0)
		{
			chuxueCount--;
			// Ticks when the decremented count is a multiple of 10: a count of 30 ticks at 20, 10
			// and 0. Rebound 0 means bleed never causes a flinch.
			if (chuxueCount % 10 == 0)
			{
				if (blood <= 0)
				{
					if (state != NPC_DIE)
					{
						state = NPC_DIE;
					}
				}
				else
				{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch (state)
		{
		case NPC_SHUA: // 刷新
			alp = alp + 20;
			if (alp >= 255)
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
				setbiaoqing(1, "风啊~带我一程吧~~");
			}
			break;
		case NPC_STAND: // 站立
			fiCount++;
			// Steps the animation every 2 frames, or every 4 frames while slowed (jiansuV 2).
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi = fi + 1;
				if (fi > 3)
				{
					fi = 0;
				}
			}
			t++;
			// Standing ends after 31 frames; the move state re-enters standing with a random t,
			// which varies how long the boss stands.
			if (t > 30)
			{
				t = 0;
				state = NPC_MOVE;
				fi = 4;
			}
			skills();
			break;
		case NPC_MOVE: // 移动
			panduan();
			isAtt();
			skills();
			// While slowed, movement is capped at 1 px per axis.
			if (jiansuCount > 0)
			{
				if (vx > 0)
				{
					vx = 1;
				}
				else if (vx < 0)
				{
					vx = -1;
				}
				if (vy > 0)
				{
					vy = 1;
				}
				else if (vy < 0)
				{
					vy = -1;
				}
			}
			move();
			t++;
			if (t > 30)
			{
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi = fi + 1;
				if (fi > 11)
				{
					fi = 4;
				}
			}
			break;
		case NPC_ATT: // 攻击
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0)
			{
				fi = fi + 1;
				// The hit lands on the tick that reaches frame 14. Since fi advances only on step
				// ticks, it lands once per swing.
				if (fi == 14)
				{
					att(att, 50);
				}
			}
			if (fi > 17)
			{
				state = NPC_STAND;
				attCode = 20;
				fi = 0;
			}
			break;
		case NPC_BEATT: // 受击
			fi = 22;
			// Negative z means airborne; adding 4 to vz acts as gravity.
			if (z < 0)
			{
				z = z + vz;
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
		case NPC_DIE: // 死亡
			fi = 22;
			// With alp starting at 255, destroy runs on the 13th frame.
			alp = alp - 20;
			if (alp <= 0)
			{
				alp = 0;
				destroy();
			}
			break;
		// Cycles frames 0..7 until yunCount runs out; render also draws the stun icon.
		case NPC_XUAN: // 晕
			fiCount++;
			if (fiCount % 2 == 0)
			{
				fi = fi + 1;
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
		case NPC_SKILL1: // 一阶技能
			// Loops frames 18..21 at one frame per tick. Every 10 ticks it spawns an effect at the
			// hero's position (not the companion's), giving 5 effects before t passes 50 and the
			// 50-frame cooldown starts.
			z = 0;
			fi++;
			if (fi > 21)
			{
				fi = 18;
			}
			t++;
			if (t % 10 == 0)
			{
				MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 2f, isRight);
			}
			if (t > 50)
			{
				state = NPC_STAND;
				skill1Code = 50;
			}
			break;
		}
	}

}
