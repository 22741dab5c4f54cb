/*
 * A level-scaled boss enemy runs as a per-frame state machine. Each frame, upDate ticks the
 * cooldowns, picks a target, applies the slow and bleed timers, refreshes the hit rectangles and
 * then runs the current state. The boss fades in, then alternates standing and walking toward the
 * hero or apc, and makes a melee attack when in range. Depending on remaining blood it casts one
 * of three skills that spawn createTX id 36 at computed points. beatt subtracts damage and either
 * staggers the boss or starts a fade-out that ends in destroy. The fields t, fi and fiCount are
 * timers shared by every state.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_18 extends NPC {
	/**
	 * Values held in state and switched on in upDate; there the three skill states are written as
	 * the literals 6, 7 and 8.
	 */
	public static final int NPC_SHUA = -1;// 刷新
	public static final int NPC_STAND = 0;// 站立
	public static final int NPC_MOVE = 1;// 移动
	public static final int NPC_ATT = 2;// 攻击
	public static final int NPC_BEATT = 3;// 被攻击
	public static final int NPC_DIE = 4;// 死亡
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL1 = 6;
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;

	int biaoqingId;
	/**
	 * Counts down once per render call; while positive the bubble and say text are drawn and
	 * setbiaoqing ignores new requests.
	 */
	int biaoqingT;// 表情持续时间
	/**
	 * Starts at 20 and drops 6 per render, giving 14, 8, 2, -4 and then a snap to 0, so the bubble
	 * rises into place.
	 */
	int bqX;// 表情气泡的上浮偏移

	/**
	 * Timer reused by the stand, move and skill states; each state that depends on it resets it on
	 * entry or exit.
	 */
	int t;
	/**
	 * Skill cooldowns in frames, lowered by jianCD and floored at 0, where 0 means ready;
	 * finishing a skill sets 50, 50 or 1000.
	 */
	int skill1Code;
	int skill2Code;
	int skill3Code;
	/**
	 * Horizontal offset of the next skill-1 spawn; it moves 90 per spawn in the facing direction
	 * and is zeroed when the skill ends.
	 */
	int skillVX;
	/**
	 * Frame counter; animations advance every jiansuV + 2 frames, which is every 2 frames normally
	 * and every 4 while slowed.
	 */
	int fiCount;
	int tmax;
	int yunCount;

	String say = "";

	/**
	 * Sprite alpha from 0 to 255; it rises 20 per frame while spawning and falls 20 per frame
	 * while dying.
	 */
	int alp;

	/**
	 * Height velocity from knockback; in NPC_BEATT it is added to z and grows by 4 per frame until
	 * z reaches 0.
	 */
	int vz;

	/**
	 * Stats scale with level, so level 5 gives bloodMax 20000 and att 400; the boss starts
	 * invisible in NPC_SHUA.
	 */
	public BOSS_GAI_18(float x, float y, float z, int level) {
		super(x, y, z, level);
		this.exp = 100;
		this.name = "魅影女王（领主）";
		txId = 10;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12_1;
		bloodMax = this.level * 4000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 4;
		att = this.level * 40 + 200;
		isBoss = true;
		chuxueCount=0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// One anchor offset per frame index fi from 0 to 22; render subtracts it from the
		// bottom-centre anchor, and all offsets here are zero.
		pd = new int[][] {
				/*************** 0-3 站立 ***************/
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				/*************** 4-11 移动***************/
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				/*************** 12-17 攻击 ***************/
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				/*************** 18-21 技能 ***************/
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				/*************** 22 被攻击/死亡 ***************/
				{ 0, 0 },
				};
	}

	@Override
	public void att(int att, int r) {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, r)) {
				MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, r)) {
					MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}

	}

	@Override
	public void beatt(int r, int att, int yingzhi, int lenrhen, int vx, int vy, boolean isyun, int yuntime,
			int jiansucount, int chuxuecount, int chuxueatt) {
		// Hits are ignored while spawning or dying; r selects the hit effect, and 3 (bleed ticks)
		// spawns none.
		if (state != NPC_DIE&&state!=NPC_SHUA) {
			switch (r) {
			case 0:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				} else {
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				}
				break;
			case 1:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				} else {
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				}
				break;
			case 2:
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				} else {
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				}
				break;
			case 3:
				break;
			}
			// The blood value before the hit is kept so the health bar can show the change.
			int bo = blood;
			blood -= att;
			MC.get().dxm.create(0, x, y - 200, z, att);
			if (blood <= 0) {
				MC.get().monSound(5);
				MC.get().setJS(100, (int) x, (int) y);
				this.state = NPC_DIE;
				this.alp = 255;
				this.fi = 18;
			} else {
				// Skill states act as super armour; outside them only hits with yingzhi > 0 start
				// a stagger.
				if (state != NPC_SKILL1 && state != NPC_SKILL2 && state != NPC_SKILL3 ) {
					if (yingzhi > 0) {
						MC.get().monSound(4);
						this.state = NPC_BEATT;
						this.fi = 18;

					}
				}

			
				// Each debuff keeps the larger of its current and incoming value, so a slow of 40
				// arriving while 60 remains leaves 60.
				if (jiansucount > jiansuCount) {
					jiansuCount = jiansucount;

				}
				if (chuxuecount>this.chuxueCount) {
					this.chuxueCount = chuxuecount;
				}
				if (chuxueatt>chuxueAtt) {
					chuxueAtt = chuxueatt;
				}
				// Knockback mapping: lenrhen moves x, vx moves y and vy becomes the upward z
				// velocity.
				this.x += lenrhen;
				this.y += vx;
				this.vz = vy;
				this.z += vz;
				this.yingzhi = yingzhi;
			}
			MC.get().comb.addComb();

			MC.get().xt.getBlood(blood, bo, bloodMax, txId, name);
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 26,
				2, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 26,
				2, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 26,
				2, 100);
		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z,
				4400, 2, 100);
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 9,
				2, 100);
	}

	public void getTarget() {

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
		// While the target overlaps nrAtt with tolerance 30, attCode counts down once per call,
		// and at 0 the attack starts on frame 12.
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;

				}

			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 12;

					}

				}
			}
		}
	}

	public void jianCD() {
		skill1Code--;
		skill2Code--;
		skill3Code--;
		if (skill1Code < 0) {
			skill1Code = 0;
		}
		if (skill2Code < 0) {
			skill2Code = 0;
		}
		if (skill3Code < 0) {
			skill3Code = 0;
		}
	}

	public void move() {
		// Vertical position is clamped to the band 200 to 460; x has no bound here.
		this.x += vx;
		this.y += vy;
		if (y < 200) {
			y = 200;
		}
		if (y > 460) {
			y = 460;
		}

	}

	public void panduan() {
		// Steers toward the target with a dead zone of ±40 in x (±30 for the apc) and ±30 in y,
		// keeping the previous velocity inside it; vertical speed is half, so speed 4 gives 2.
		switch (mubiao) {
		case 0:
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

		}

	}

	public void rdChouhen() {
		// Both hate counters decay by 1 per call and never go below 0.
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
	public void render(Canvas c, Paint p) {
		// The colour filter marks the slow; the sprite is drawn at scale 1.8 and mirrored by
		// isRight.
		p.setAlpha(alp);
		if (jiansuCount > 0) {
			p.setColorFilter(ccf);
		}
		Tools.paintAll(c, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z,
				nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 1.8f, isRight, 0, p);

		if (state == NPC_XUAN) {
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x - 40 - MC.get().cx_2, y - 120 - 30 - MC.get().cy, 0, 0, 44, 28, 44 * 2,
					28 * 2, p);
		}
		if (biaoqingT > 0) {
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX -= 6;
			}

			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {

				// say.length() * 30 / 2 estimates half the text width at 30px, so 8 characters
				// shift the bubble left by 120.
				Tools.paintImage(c, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 250 + bqX - MC.get().cy, 0, 0, 42, 42, 42,
						42, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				c.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y - 240 + bqX  - MC.get().cy, p);
				p.reset();
			}
		}
		p.reset();

	}

	
	public void setR() {
		// nr is a 100-wide body box; nrAtt reaches 80 behind the feet when facing left or 100
		// ahead when facing right.
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy);

		if (!isRight) {
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 80,
					(int) x - MC.get().cx_2,(int) y  - MC.get().cy);

		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 80,
					(int) x + 100 - MC.get().cx_2, (int) y  - MC.get().cy);

		}
	}

	public void setbiaoqing(int biaoqingid, String say) {
		// Shows the bubble for 30 render calls and drops any request made while one is already
		// showing.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(biaoqingid);
			this.say = say;
		}
	}

	public void skills() {
		// Below level * 1500 blood (37.5% of bloodMax), skill 3 is tried before skill 2 and
		// neither checks distance; above it, only skill 1 is tried, and only with the target
		// within 50 vertically and 350 horizontally.
		if (blood>0) {
			if (blood<level*1500) {
				if (skill3Code<=0) {
					state = 8;
					fi = 18;
					t = 0;
					setbiaoqing(4, "黑暗吞噬一切~~！！！");
				}else if (skill2Code<=0) {
					t = 0;
					state = 7;
					fi = 18;
					setbiaoqing(5, "黑暗吞噬你~！！");
				}
			}else {
				
				if (skill1Code<=0) {
					if (mubiao == 0) {
						if (Math.abs(MC.get().hero.y - y) < 50 && Math.abs(MC.get().hero.x - x) < 350) {
							state = 6;
							fi = 18;
							setbiaoqing(0, "喷涌吧~！");
							t = 0;
						}
					}else {
						if (MC.get().npcm.apc!=null) {
							if (Math.abs(MC.get().npcm.apc.y - y) < 50 && Math.abs(MC.get().npcm.apc.x - x) < 350) {
								state = 6;
								fi = 18;
								setbiaoqing(0, "暗影的世界~~！");
								t = 0;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void upDate() {
		xianzhi();
		jianCD();
		getTarget();
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// Bleed deals damage through beatt every 10 frames, with r 3 and no stagger; 30 frames of
		// bleed give ticks at 20, 10 and 0.
		if (chuxueCount>0) {
			chuxueCount--;
			if (chuxueCount%10==0) {
				if (blood<=0) {
					if (state!=NPC_DIE) {
						state = NPC_DIE;
					}
				}else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		switch (state) {
		case NPC_SHUA:
			// Reaches full alpha after 13 frames (13 × 20 = 260, clamped to 255).
			alp += 20;
			if (alp >= 255) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
				setbiaoqing(1, "弱小的凡人，竟然有命来到这里~");
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 3) {
					fi = 0;
				}
			}
			// Stands for 31 frames before walking, unless skills starts a cast first.
			t++;
			if (t > 30) {
				t = 0;
				state = NPC_MOVE;
				fi = 4;
			}
			skills();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// If isAtt or skills changed the state, this frame's movement is skipped.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, the speed on each axis is cut to 1.
			if (jiansuCount > 0) {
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
				// Returning to stand with t set randomly from 0 to 20 shortens the next stand.
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				if (fi > 11) {
					fi = 4;
				}
			}
			break;

		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV + 2) == 0) {
				fi++;
				// Damage is dealt once, on the frame counter step that reaches frame 14; after
				// frame 17 the boss waits 20 more isAtt calls before attacking again.
				if (fi == 14) {
					att(att, 50);
				}
			}
			if (fi > 17) {
				this.state = NPC_STAND;
				attCode = 20;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 22;
			// The boss falls back to z 0, then yingzhi counts down stagger frames before it stands
			// again.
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
			alp -= 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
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
		// Spawns on even t from 2 to 16, giving 8 spawns, the first 80 ahead and each next one 90
		// further.
		case 6:
			z = 0;
			t++;
			fi++;
			if (fi>21) {
				fi = 18;
			}
			if (t%2==0) {
			if (isRight) {
				MC.get().txm.createTX(36, x + 80+skillVX, y + 20 + 90, 1f, isRight);
				skillVX += 90;
			} else {
				MC.get().txm.createTX(36, x - 80+skillVX, y + 20 + 90, 1f, isRight);
				skillVX -= 90;
			}
			}
			if (t>15) {
				t = 0;
				fi = 0;
				state = NPC_STAND;
				skill1Code = 50;
				skillVX = 0;
			}
			break;
		case 7:
			z = 0;
			fi++;
			if (fi>21) {
				fi = 18;
			}
			// Spawns at the hero's position whatever the target is, at t = 0, 5, …, 30, which is 7
			// times.
			if (t%5==0) {
				
					MC.get().txm.createTX(36, MC.get().hero.x + 30,
							MC.get().hero.y + 90, 1f, isRight);
			}
			t++;
			if (t >30) {
				t = 0;
				fi = 0;
				state = NPC_STAND;
				skill2Code = 50;
			}
			break;
		case 8:
			z = 0;
			fi++;
			if (fi>21) {
				fi = 18;
			}
			// Four spawns in a cross at distances of 100, 200, 300 and 400 on t = 5, 10, 15 and
			// 20.
			if (t==5) {
				MC.get().txm.createTX(36, x - 100,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x + 100,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y-100 + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y+100 + 90, 1f, isRight);
			}else if (t==10) {
				MC.get().txm.createTX(36, x - 200,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x + 200,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y-200 + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y+200 + 90, 1f, isRight);
			}else if (t==15) {
				MC.get().txm.createTX(36, x - 300,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x + 300,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y-300 + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y+300 + 90, 1f, isRight);
			}else if (t==20) {
				MC.get().txm.createTX(36, x - 400,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x + 400,
						y + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y-400 + 90, 1f, isRight);
				MC.get().txm.createTX(36, x ,
						y+400 + 90, 1f, isRight);
			}
			t++;
			if (t>20) {
				t = 0;
				fi = 0;
				state = NPC_STAND;
				skill3Code = 1000;
			}
			break; 
		default:
			break;
		}
	}

}
