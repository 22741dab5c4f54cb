/*
 * A boss enemy driven by a per-tick state machine in upDate: it fades in, alternates between
 * standing and moving, attacks when its attack rectangle reaches its target, staggers when hit,
 * then fades out and drops loot. getTarget picks the hero or apc from the two hate counters,
 * panduan steers toward that target, isAtt counts down attCode, and att deals damage on frame 18.
 * beatt is the damage entry point and stores slow and bleed timers that upDate then spends. Once
 * fenshenT runs out, it creates another NPC at its position and gains one speed.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * 动作封印NPC
 */
public class BOSS_GBL_H_KING extends NPC {
	public final static int NPC_SHUA = -1;// 刷出
	public final static int NPC_STAND = 0;// 待机
	public final static int NPC_MOVE = 1;// 移动
	public final static int NPC_ATT = 2;// 攻击动作
	public final static int NPC_BEATT = 3;// 被攻击
	public final static int NPC_DIE = 4;// 死亡
	public final static int NPC_XUAN = 5;// 昏厥

	int biaoqingId;
	int biaoqingT;// 表情显示计时器
	/**
	 * Vertical offset of the expression image; render lowers it by 6 per draw down to 0, so the
	 * image slides up into place.
	 */
	int bqX;

	int yunCount;// 眩晕计时器

	int alp;// 透明度

	/**
	 * Stand and move phases each end when t passes 30, and t restarts from Tools.getRandom(0, 20),
	 * so phase lengths vary.
	 */
	int t;
	/**
	 * The animation frame advances once every 2 + jiansuV ticks: every 2 ticks normally, every 4
	 * while slowed.
	 */
	int fiCount;// 记录刷新次数
	int tmax;// 时间
	/**
	 * Vertical knockback speed; negative z is airborne, and NPC_BEATT adds 4 per tick until z is
	 * back at 0.
	 */
	int vz;

	/**
	 * Counts down in upDate: first spawn after 1000 ticks, then every 1500.
	 */
	int fenshenT;// 分身计时器

	public BOSS_GBL_H_KING(float x, float y, float z, int nLevel) {
		super(x, y, z, nLevel);
		exp = 100;// 给的经验
		name = "动作封印之哥布林（领主）";
		txId = 4;
		// Decremented once per in-range tick and reset to 30 after each attack, so the first
		// attack comes after 10 in-range ticks.
		attCode = 10;// 每n次触发一次攻击

		// NPC_SHUA adds 20 per tick, so 0 reaches 255 (clamped from 260) after 13 ticks.
		alp = 0;

		state = NPC_SHUA;

		nIm = MC.get().npcm.nIm6;

		// Level 3 gives 6000 blood and, below, 3*10+80 = 110 attack.
		bloodMax = this.level * 2000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;

		speed = 12;

		att = (int) (this.level * 10 + 80);

		isBoss = true;

		fenshenT = 1000;

		chuxueCount = 0;
		chuxueAtt = 0;

		jiansuCount = 0;

		// Per-frame anchor offsets that render subtracts; with zeros each frame is anchored at the
		// bottom centre of its image.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, };
	}

	@Override
	public void att(int a, int r) {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, r)) {// 碰撞矩形，目标矩形，距离
				MC.get().hero.beAtt(0, a, NPC_BEATT, 0, 0, 0);
			}
		} else {
			// With no apc present the hit is simply skipped.
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,
						r)) {
					MC.get().npcm.apc.beatt(0, a, NPC_BEATT, 0, 0,
							0, false, 0, 0, 0, 0);
				}
			}
		}
	}

	@Override
	public void beatt(int kind, int a, int yingzhi, int dx, int dy, int vz,
			boolean isBao, int baoxiang, int jiansuCount, int chuxueFrame,
			int chuxueAtt) {
		if (state != NPC_DIE && state != NPC_SHUA) {// 死掉和刷的时候不执行这段程序
			// kind chooses the hit effect; kind 3, used for bleed ticks, shows none.
			if (kind == 0) {
				if (MC.get().hero.isRight) {
					MC.get().txm
							.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110, y + 20, z,
							false);
				}
			} else if (kind == 1) {
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z,
							false);
				} else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z,
							false);
				}
			} else if (kind == 2) {
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z,
							false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z,
							false);
				}
			}

			// The value before the hit is passed to getBlood below.
			int blood0 = blood;
			blood -= a;
			if (blood <= 0) {
				MC.get().setJS(100, (int) this.x, (int) this.y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			} else {
				// A hit with yingzhi 0, such as a bleed tick, deals damage without staggering.
				if (yingzhi > 0) {
					state = NPC_BEATT;
					fi = 18;
				}
				// Each timer keeps the larger value, so a weaker slow or bleed never shortens a
				// stronger one.
				if (jiansuCount > this.jiansuCount) {
					this.jiansuCount = jiansuCount;
				}
				if (chuxueFrame > this.chuxueCount) {
					this.chuxueCount = chuxueFrame;
				}
				if (chuxueAtt > this.chuxueAtt) {
					this.chuxueAtt = chuxueAtt;
				}
				this.x += dx;
				this.y += dy;

				// Example vz = -12: z goes -12, then in NPC_BEATT -24, -32, -36, -36, -32 and so
				// on until it reaches 0 or above and lands.
				this.vz = vz;
				z += this.vz;

				this.yingzhi = yingzhi;
			}
			// Also counted on the killing blow and on bleed ticks.
			MC.get().comb.addComb();// 连击技能增加一次
			MC.get().xt.getBlood(blood, blood0, bloodMax, txId,
					name);
		}
	}

	@Override
	public void destroy() {
		// Gives experience, then drops items of kinds 0, 1 and 2, each scattered up to 50 px left
		// or right of x.
		this.isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(
				0,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30),
				z,
				this.level,
				1,
				100);
		MC.get().wm.getDiaoluo(
				1,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30),
				z,
				this.level,
				1,
				100);
		MC.get().wm.getDiaoluo(
				2,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30),
				z,
				this.level,
				1,
				100);
	}

	public void getTarget() {
		// The apc is chosen only when bbCcount is strictly higher and the apc exists; ties go to
		// the hero.
		mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		} else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			} else {
				mubiao = 0;
			}
		} else {
			mubiao = 0;
		}
	}

	public void isAtt() {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {// 碰撞矩形，目标矩形，距离
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 14;
				}
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,
						30)) {// 碰撞矩形，目标矩形，距离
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
		// y is held in the band 200..460; x is unbounded.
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
			// Inside the dead zone (40 px from the hero, 30 from the apc) vx and vy keep their
			// previous values. Vertical speed is half, by integer division: 12 gives 6, 13 gives
			// 6.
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
			if (MC.get().npcm.apc != null) {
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
		default:
			break;
		}

	}

	/** 仇恨度降低 */
	public void rdChouhen() {
		// Both counters are floored at zero.
		wjCcount--;
		if (wjCcount < 0) {
			wjCcount = 0;
		}
		bbCcount--;
		if (bbCcount < 0) {
			bbCcount = 0;
		}
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		// Applies the fade alpha; paint.reset at the end clears both the alpha and the slow tint.
		paint.setAlpha(alp);
		if (jiansuCount > 0) {
			paint.setColorFilter(ccf);
		}

		Tools.paintAll(canvas, nIm[fi] ,
				x - MC.get().cx_2, y - MC.get().cy, z,
				nIm[fi].getWidth()/2 - pd[fi][0],
				nIm[fi].getHeight() - pd[fi][1], 1.2f, isRight, 0f, paint);

		if (state == NPC_XUAN) {
			Tools.paintImage(
					canvas,
					MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x - 40 - MC.get().cx_2,
					y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56,
					paint);
		}

		// This timer counts draw calls, not update ticks.
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX = bqX - 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(
						canvas,
						MC.get().npcm.bq.biaoqing[MC
								.get().npcm.bq.fs],
						x - 40 - MC.get().cx_2,
						y - 150 + bqX - MC.get().cy, 0, 0, 42, 42,
						42, 42, paint);
			}
		}

		paint.reset();
	}

	public void setR() {
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110,
				(int) x + 50 - MC.get().cx_2, (int) y
						- MC.get().cy);
		// nr is a 100 px wide box above the feet; nrAtt is its half on the facing side.
		if (!isRight) {
			nrAtt.set((int) x - 50 - MC.get().cx_2, (int) y - 110,
					(int) x - MC.get().cx_2, (int) y
							- MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110,
					(int) x + 50 - MC.get().cx_2, (int) y
							- MC.get().cy);
		}
	}

	@Override
	public void upDate() {

		fenshenT--;
		if (fenshenT <= 0) {
			fenshenT = 0;
			MC.get().npcm.createNPC(-1111101, x, y, 0, this.level);
			speed++;
			fenshenT = 1500;
		}

		getTarget();

		// jiansuV 2 halves the animation rate.
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}

		// 出血
		if (chuxueCount > 0) {
			chuxueCount--;
			// Bleed hits on every 10th tick: count 35 hits at 30, 20, 10 and 0, so four times.
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}

		// Rectangles reflect last tick's position, since move runs later in the switch.
		setR();

		switch (state) {
		case NPC_SHUA:
			alp = alp + 20;
			if (alp >= 255) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if ((fiCount % (2 + this.jiansuV)) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			t++;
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
			// isAtt may have switched to NPC_ATT; stop so the boss does not also move this tick.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each moving axis drops to 1 px per tick.
			if (this.jiansuCount > 0) {
				if (vx > 0) {
					vx = 1;
				} else if (vx < 0) {
					vx = -1;
				}
				if (vy > 0) {
					vy = 1;
				} else if (vy < 0) {
					vy = -1;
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
			if ((fiCount % (2 + this.jiansuV)) == 0) {
				fi++;
				if (fi > 15) {
					fi = 8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			// Attack frames run from 14 to 21; damage lands only when fi first becomes 18, and fi
			// 22 returns to standing.
			if ((fiCount % (2 + this.jiansuV)) == 0) {
				fi++;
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
			// Frame 22 serves both the stagger pose and the death pose.
			fi = 22;
			if (z < 0) {
				z = z + vz;
				vz = vz + 4;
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
			// Fades from 255 to 0 in 13 ticks, then destroy runs.
			alp = alp - 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// The stun animation ignores slowing and steps every 2 ticks.
			if (fiCount % 2 == 0) {
				fi = fi + 1;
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
		default:
			break;
		}
	}
}
