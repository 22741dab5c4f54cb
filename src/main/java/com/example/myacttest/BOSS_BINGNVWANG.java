/*
 * Drives one boss enemy through a per-tick state machine: spawn fade-in, idle, chase, melee, hit
 * stagger, stun, three timed skills, then fade-out death. upDate runs first each tick; it decays
 * cooldowns and status counters and refreshes the hit rectangles before the state switch. The
 * switch advances the frame index fi and the shared timer t. beatt is the entry point for incoming
 * damage and can force the beaten or dying state from outside. render draws frame fi at alpha alp,
 * so the two methods communicate only through these fields.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_BINGNVWANG extends NPC {

	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL1 = 6;
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;
	/**
	 * fiCount only drives animation pacing: a frame advances when it is divisible by the step
	 * length (2, or 4 while slowed).
	 */
	int fiCount;//帧记数
	int skill1Code;//技能1CD
	/**
	 * Ticks elapsed in the current state; each state resets it on exit.
	 */
	int t;
	/**
	 * Vertical velocity taken from knockback; the beaten state adds 4 per tick as gravity while z
	 * is below 0.
	 */
	int vz;
	int skill2Code;//技能2CD
	int skill3Code;//技能3CD
	/**
	 * Accumulated horizontal offset of skill 1 effects, reset to 0 when the skill ends.
	 */
	int skillVX;//技能X轴偏移
	int tmax;
	int biaoqingT, bqX;// 表情剩余动画值、表情Y轴偏移值
	int biaoqingId;
	String say = "";    //头顶说话
	/**
	 * Remaining stun ticks counted down in the stun state.
	 */
	int yunCount;
	/**
	 * Draw alpha, raised by 20 per tick while spawning and lowered by 20 while dying.
	 */
	int alp;
	public BOSS_BINGNVWANG(float _x, float _y, float _z, int _level) {
		super(_x, _y, _z, _level);
		exp = 100;
		name = "冰霜女王（领主）";
		txId = 8;
		attCode = 10;
		alp=0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm12;
		// Health scales with level, for example level 2 gives 6000; skills() treats level*1500 as
		// the half-health mark.
		bloodMax = level * 3000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;

		speed = 4;
		att = level * 20 + 100;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;

		// One row of pivot offsets per frame index 0 to 22, matching the frame ranges used below:
		// 0-3 idle, 4-11 walk, 12-17 attack, 18-21 skill loop, 22 hit or dying.
		pd = new int[][] { new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2] };
	}

	@Override
	public void att(int _code, int _dis) {
		// -----锁定目标--------
		if (mubiao == 0) {// 玩家
			// Hits only when the attack rectangle is within _dis of the target; the pet branch is
			// skipped when no pet exists.
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, _dis) == true) {
				MC.get().hero.beAtt(0, _code, 3, 0, 0, 0);// 玩家被攻击
			}
		} else {// 主宠
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, _dis) == true) {
					MC.get().npcm.apc.beatt(0, _code, 3, 0, 0, 0,
							false, 0, 0, 0, 0);// 主宠被攻击
				}
			}
		}
	}

	@Override
	public void beatt(int _attKind, int _code, int _yingzhi, int _vx, int _vy,
			int _vz, boolean _isBao, int _jinduV, int _jiansuCount,
			int _chuxueCount, int _chuxueAtt) {
		// Spawning or dying bosses take no damage and produce no combo or health bar update.
		if (state == NPC_DIE || state == NPC_SHUA) {
			return;
		}
		// Kind 3 is the bleed tick from upDate, so it falls to default and spawns no hit effect.
		switch (_attKind) {
		case 0:
			if (MC.get().hero.isRight) {// 玩家看向右
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);// 被打特效左
			} else {
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);// 被打特效右
			}
			break;
		case 1:
			if (MC.get().hero.isRight) {// 玩家看向右
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);// 被打特效左
			} else {
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);// 被打特效右
			}

			break;
		case 2:

			if (MC.get().hero.isRight) {// 玩家看向右
				MC.get().txm.createTX(400, x+90, y + 20, z, false);// 被打特效左
			} else {
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);// 被打特效右
			}
			break;
		default:
			break;
		}// end of switch
		int bloodOld = blood;
		blood -= _code;
		MC.get().dxm.create(0, x, y - 200, z, _code);// 添加掉血

		// A lethal hit skips knockback and status effects. It starts the fade from full alpha; the
		// combo and health bar calls below still run.
		if (blood <= 0) {
			MC.get().monSound(5);
			MC.get().setJS(100, (int) x, (int) y);
			state = NPC_DIE;
			alp=255;
			fi = 18;
		} else {
			// Skills cannot be interrupted; otherwise any nonzero stagger switches to the beaten
			// state.
			if(state!=NPC_SKILL1&&state!=NPC_SKILL2&&state!=NPC_SKILL3){
				if (_yingzhi > 0) {
					MC.get().monSound(5);
					state = NPC_BEATT;
					fi=18;
				}
			}
			// Slow and bleed keep the larger of the current and incoming values rather than
			// stacking.
			if (_jiansuCount > jiansuCount) {
				jiansuCount = _jiansuCount;
			}
			if (_chuxueCount > chuxueCount) {
				chuxueCount = _chuxueCount;
			}
			if (_chuxueAtt > chuxueAtt) {
				chuxueAtt = _chuxueAtt;
			}
			x += _vx;
			y += _vy;
			vz = _vz;
			z+=vz;
			yingzhi = _yingzhi;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bloodOld, bloodMax, txId, name);
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		// Each drop lands at a random offset: x shifted by 50 minus up to 100, y by 15 minus up to
		// 30.
		MC.get().wm.getDiaoluo(0,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
		MC.get().wm.getDiaoluo(1,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
		MC.get().wm.getDiaoluo(2,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 25, 2, 100);
		MC.get().wm.getDiaoluo(3,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 4600, 2, 100);
		MC.get().wm.getDiaoluo(4,
				x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 7, 2, 100);
	}

	public void getTarget() {
		mubiao = 0;
		// The pet becomes the target only when its threat count is strictly higher and it exists;
		// ties go to the hero.
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null) {
				mubiao = 0;
			}
		} else if(bbCcount > wjCcount){
			if (MC.get().npcm.apc != null) {
				mubiao = 1;
			} else {
				mubiao = 0;
			}
		}else{
			mubiao=0;
		}
	}

	public void isAtt() {
		if (mubiao == 0) {
			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30) == true) {
				// The countdown only runs while the target is in reach, so 10 in-range ticks pass
				// before the first swing.
				attCode--;
				if (attCode <= 0) {
					state = NPC_ATT;
					fi = 12;
				}
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30) == true) {
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 12;
					}
				}
			}
		}
	}
public void jianCD(){
	skill1Code--;
	skill2Code--;
	skill3Code--;
	// Cooldowns stop at 0, meaning ready; skills() tests for <= 0.
	if(skill1Code<0){
		skill1Code=0;
	}
	if(skill2Code<0){
		skill2Code=0;
	}
	if(skill3Code<0){
		skill3Code=0;
	}
}
	public void move() {
		x += vx;
		y += vy;
		// Only y is clamped, to the walkable band 200 to 460; x is unbounded.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}

	/** 移动方向判断 */
	public void panduan() {
		switch (mubiao) {
		case 0:
			// Inside the dead zone (40 px for the hero, 30 for the pet) vx and vy keep their
			// previous values rather than being zeroed.
			if (this.x < MC.get().hero.x - 40) {
				this.vx = speed;
				isRight = true;
			} else if (this.x > MC.get().hero.x + 40) {
				this.vx = -speed;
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
				if (this.x < MC.get().npcm.apc.x - 30) {
					this.vx = speed;
					isRight = true;
				} else if (this.x > MC.get().npcm.apc.x + 30) {
					this.vx = -speed;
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

	/** 仇恨值 递减 **/
	public void rdChouhen() {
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
	public void render(Canvas can, Paint pa) {
		// The final pa.reset() clears this alpha and any color filter so later draws are
		// unaffected.
		pa.setAlpha(alp);
		//----减速-------
		if (jiansuCount > 0) {
			pa.setColorFilter(ccf);//--------被减速时使用颜色滤镜
		}
		Tools.paintAll(can, nIm[fi], x-MC.get().cx_2,
				y-MC.get().cy, z, nIm[fi].getWidth() / 2-pd[fi][0],
				nIm[fi].getHeight()-pd[fi][1], 1.8f, isRight, 0, pa);
		if(state==NPC_XUAN){
			Tools.paintImage(can, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,y-MC.get().cy-150, 0, 0, 44, 28, 88, 56, pa);
		}
		// -----表情--------
		if (biaoqingT > 0) {
			// The emote lifetime is counted in render calls: 30 draws. bqX slides it down from 20
			// by 6 per draw (20, 14, 8, 2, -4), then holds at 0.
			biaoqingT--;
			if (bqX <= 0) {
				bqX = 0;
			} else {
				bqX -= 6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				// Centering assumes about 30 px per character, matching the text size set below.
				Tools.paintImage(can, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x
						- say.length() * 30 / 2-40-MC.get().cx_2, y - 150
						+ bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, pa);
				pa.setTextSize(30f);
				pa.setColor(Color.WHITE);
				can.drawText(say, x -say.length() * 30 / 2+10-MC.get().cx_2, y - 140
						+ bqX-MC.get().cy, pa);
				pa.reset();
			}
		}
		pa.reset();
	}

	public void setR() {//碰撞矩形更新
		// The body box is 100 px wide around x. The attack box extends 80 px to the left when
		// facing left, or 100 px to the right when facing right.
		nr.set((int) x-50-MC.get().cx_2, (int) y-110, (int) x+50-MC.get().cx_2, (int) y-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int) x-80-MC.get().cx_2, (int) y-80, (int) x-MC.get().cx_2, (int) y-MC.get().cy);
		}else{
			nrAtt.set((int) x-MC.get().cx_2,(int) y-80,(int) x+100-MC.get().cx_2, (int) y-MC.get().cy);
		}
	}

	/** 设置表情 **/
	public void setbiaoqing(int _code, String _say) {
		// A new emote is ignored while one is still showing, so a skill shout cannot replace one
		// in progress.
		if (biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(_code);
			say = _say;
		}
	}

	/** 施放技能 */
	public void skills() {
		if(blood>0){//施放技能
			// Below half health, skill 3 wins whenever ready, with a 1000-tick cooldown. Skill 2
			// covers the gaps on a 50-tick cooldown. Skill 1 is used only above half health.
			if(blood<level*1500){//血量低于一半时使用技能3或技能2
				if(skill3Code<=0){
					state=NPC_SKILL3;
					fi=18;
					t=0;
					setbiaoqing(4,"我要冻结一切~！！！");
				}else if(skill2Code<=0){
					t=0;
					state=NPC_SKILL2;
					fi=18;
					setbiaoqing(5,"利刃~听我召唤！消灭敌人！！");
				}
			}else{
				if(skill1Code<=0){
					if(mubiao==0){
						// Skill 1 needs the target roughly on the same row: within 50 px
						// vertically and 350 px horizontally.
						if(Math.abs(MC.get().hero.y-y)<50&&Math.abs(MC.get().hero.x-x)<350){
							state=NPC_SKILL1;
							fi=18;
							setbiaoqing(0,"冻结吧~！");
							t=0;
						}
					}else{
						if(MC.get().npcm.apc!=null){
							if(Math.abs(MC.get().npcm.apc.y-y)<50&&Math.abs(MC.get().npcm.apc.x-x)<350){
								state=NPC_SKILL1;
								fi=18;
								setbiaoqing(0,"冻结吧~！");
								t=0;
							}
						}
					}
				}
			}}
	}

	@Override
	public void upDate() {
		xianzhi();
		jianCD();
		getTarget();// --------锁定仇恨目标-----
		// --------------状态刷新减速--------------
		if (jiansuCount > 0) {
			jiansuCount--;
			jiansuV = 2;
		} else {
			jiansuV = 0;
		}
		// --------------状态刷新出血------------
		if (chuxueCount > 0) {
			chuxueCount--;
			// Damage lands when the counter reaches a multiple of 10; a count of 30 gives ticks at
			// 20, 10 and 0.
			if (chuxueCount % 10 == 0) {
				if (blood <= 0) {
					if (state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0,
							chuxueAtt);
				}
			}
		}

		setR();
		switch (state) {///////////////状态机/////////////////
		case NPC_SHUA://刷出动画
			// Alpha goes 0, 20, ... 260, clamped to 255, so the fade-in takes 13 ticks.
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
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
			// isAtt or skills may already have switched state; leaving here keeps this tick from
			// moving a boss that is attacking or casting.
			if(state!=NPC_MOVE){
				break;
			}
			if (jiansuCount > 0) {
				// While slowed, velocity is cut to 1 px per tick in its current direction.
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
				// Restarting t at a random 0 to 20 shortens the following idle phase
				// unpredictably.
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
				// The damage check sits inside the frame-advance block, so it runs once per swing
				// when fi first reaches 14.
				if(fi==14){//攻击点
					att(att,50);
				}
			}
			if(fi>17){
				state=NPC_STAND;
				attCode=20;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
			// While airborne from knockback, z rises toward 0 under gravity; stagger ticks count
			// down only once grounded.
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
			fi=22;
			// From 255, 13 ticks of fading reach 0 and call destroy.
			alp-=20;
			if(alp<=0){
				alp=0;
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
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_SKILL1:
			z=0;
		t++;
		fi++;
		if(fi>21){
			fi=18;
		}
		// With t running 2, 4, ... 16 this spawns 8 effects, stepping 90 px outward from 80 px in
		// front of the boss.
		if(t%2==0){
			if(isRight){
				MC.get().txm.createTX(-200,  x+80+skillVX, y+20,1, isRight);	
			skillVX+=90;
			}else{
				MC.get().txm.createTX(-200,  x-80+skillVX, y+20,1, isRight);	
			skillVX-=90;
			}
		}
		if(t>15){
			t=0;
			fi=0;
			state=NPC_STAND;
			skill1Code=50;
			skillVX=0;
		}
			break;
		case NPC_SKILL2:
			z=0;
			fi++;
			if(fi>21){
				fi=18;
			}
			// Effects appear at t = 0, 5, ... 30, always at the hero's position regardless of the
			// current target, giving 7 in total.
			if(t%5==0){
				MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
			}
			t++;
				if(t>30){
					t=0;
					fi=0;
					state=NPC_STAND;
					skill2Code=50;
				}
			break;
		case NPC_SKILL3:
			z=0;
			fi++;
			if(fi>21){
				fi=18;
			}
			// Four rings of four effects spread outward in 100 px steps, at t = 5, 10, 15 and 20.
			if(t==5){
				MC.get().txm.createTX(-200, x-100, y, 1, isRight);
				MC.get().txm.createTX(-200, x+100, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-100, 1, isRight);
				MC.get().txm.createTX(-200, x, y+100, 1, isRight);
			}else if(t==10){
				MC.get().txm.createTX(-200, x-200, y, 1, isRight);
				MC.get().txm.createTX(-200, x+200, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-200, 1, isRight);
				MC.get().txm.createTX(-200, x, y+200, 1, isRight);
			}else if(t==15){
				MC.get().txm.createTX(-200, x-300, y, 1, isRight);
				MC.get().txm.createTX(-200, x+300, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-300, 1, isRight);
				MC.get().txm.createTX(-200, x, y+300, 1, isRight);
			}else if(t==20){
				MC.get().txm.createTX(-200, x-400, y, 1, isRight);
				MC.get().txm.createTX(-200, x+400, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-400, 1, isRight);
				MC.get().txm.createTX(-200, x, y+400, 1, isRight);
			}
			t++;
			if(t>20){
				t=0;
				fi=0;
				state=NPC_STAND;
				skill3Code=1000;
			}
			break;
		}//-------状态机结束-------
	}

}
