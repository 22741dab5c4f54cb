/*
 * A boss enemy fades in, idles and wanders toward a chosen target, casts an effect at that target
 * when it is in range, and summons minions on a timer. upDate is the per-frame driver. It ticks
 * the summon and attack cooldowns and the slow and bleed counters, picks a target, refreshes the
 * hit rectangles, and then runs one branch of a switch on state. beatt applies outside damage and
 * moves the boss into NPC_BEATT or NPC_DIE. The death state fades alp out and then calls destroy,
 * which grants exp and drops loot. render draws frame fi with alpha alp plus any speech bubble
 * started by setbiaoqing.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//高级魔法师
public class BOSS_GAI_11 extends NPC {
		
	//怪物 NPC状态
	public static final int NPC_SHUA = -1;
   	public static final int NPC_STAND= 0;
   	public static final int NPC_MOVE = 1;
   	public static final int NPC_ATT = 2;
   	public static final int NPC_BEATT = 3 ;
   	public static final int NPC_DIE= 4 ;
   	public static final int NPC_XUAN = 5;
   	public static final int NPC_SKILL = 6;
   	
   	/**
   	 * t counts ticks within the current state and is reset on most state changes. fiCount paces
   	 * frame advances to one every 2+jiansuV ticks.
   	 */
   	int t,fiCount;
   	/**
   	 * Knockback vertical speed; while z is below 0 in NPC_BEATT it is added to z and grows by 4
   	 * each frame.
   	 */
   	int vz;
   	int tmax;
   	
   	/**
   	 * Render alpha rises by 20 per frame on entry and falls by 20 on death; 0 to 255 takes 13
   	 * frames (260 clamped to 255).
   	 */
   	int alp;
   	
   	/**
   	 * Stun frames left; NPC_XUAN returns to standing when this reaches zero.
   	 */
   	int yunCount;
   	
   	/**
   	 * biaoqingT is the bubble's remaining frames. bqX is its vertical offset, starting at 20 and
   	 * dropping 6 per drawn frame to 0, so the bubble rises.
   	 */
   	int biaoqingT;
   	int bqX;
   	int biaoqingId;
   	String say;
   	
   	/**
   	 * Decremented every frame in zhaohuan, so a summon comes every 300 frames.
   	 */
   	int skillT;//召唤技能冷却
   	
	public BOSS_GAI_11(float x, float y, float z,int direction) {
		super(x, y, z,direction);
		
		exp =100;
		skillT = 300;
        name = "高级魔法师";
        say = "小的们~给我上~";
        txId = 17;
		// Attack cooldown checked by isAtt; it starts at 10 and is set to 80 after each attack.
		attCode = 1*10;

		alp = 0;//死亡后隐去
		
		state = NPC_SHUA;//入场模式 渐显
		
		nIm = MC.get().npcm.nIm17;
		
		// Scales with level, e.g. level 3 gives 15000 blood and att 310.
		bloodMax = level*5000;
		blood = bloodMax;
		
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		
		speed= 5;
		att = level*30+220;
		
	    isBoss = true;
	    
	    chuxueCount =0;//定义好出血次数，攻击力
	    chuxueAtt =0;
	    
	    jiansuCount = 0;
	    
	    // Per-frame anchor offsets for the 25 frames (indices 0 to 24) that render subtracts; all
	    // zero anchors each image at bottom centre.
	    pd = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
	}
	@Override
	public void att(int att,int danwei) {
		//判断攻击对象
		if (mubiao == 0) {
			MC.get().txm.createTX(-200,MC.get().hero.x, MC.get().hero.y, 1, isRight);
		} else  {
			if (MC.get().npcm.apc != null) {
				MC.get().txm.createTX(-200,MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1, isRight);
			}
			
		}
	}
	@Override
	public void beatt(int attIDhero, int att, int yingzhi, int dx, int dy, int vz,
			boolean canInterrupt, int jintiaoV, int jiansuCount, int chuxueCount, int chuxueAtt) {
		// Hits are ignored while fading in or dying.
		if (state == NPC_DIE || state == NPC_SHUA)
			return;

		//受击特效
		switch (attIDhero) {
		case 0:
			if (MC.get().hero.isRight)
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			else
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);
			break;
		case 1:
			if (MC.get().hero.isRight)
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
			else
				MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
			break;
		case 2:
			if (MC.get().hero.isRight)
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			else
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			break;
		default:
			break;
		}
		// The old value is kept so the health bar gets both before and after values.
		int oldBlood = blood;
		
		blood -= att;
		MC.get().dxm.create(0, x, y - 200, z, att);
		// On death, alp is reset to 255 so NPC_DIE fades out from full opacity.
		if (blood <= 0) {
			MC.get().monSound(11);
			MC.get().setJS(100, (int) x, (int) y);
			//死亡动画
			state = NPC_DIE;
			alp = 255;
			fi = 18;
		} else {
			// Only hits with stagger interrupt the current state; others still apply damage,
			// knockback and status.
			if (yingzhi > 0) {
				MC.get().monSound(10);
				state = NPC_BEATT;
				fi = 18;
			}
			// Slow and bleed keep the larger value, so a weaker hit never shortens a stronger
			// effect.
			if(jiansuCount>this.jiansuCount)
				this.jiansuCount = jiansuCount;
			
			if(chuxueCount>this.chuxueCount)
				this.chuxueCount = chuxueCount;
			if(chuxueAtt>this.chuxueAtt)
				this.chuxueAtt = chuxueAtt;
			x += dx;
			y += dy;
			// Negative z is airborne, so a negative vz lifts the boss; NPC_BEATT then pulls it
			// back down.
			this.vz = vz;
			z += this.vz;
			
			this.yingzhi = yingzhi;
		}
		
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, oldBlood, bloodMax, txId, name);

	}
	@Override
	public void destroy() {
		// Five drops, with ids 0 to 4, are scattered at x+50 minus a random 0–100 and y+15 minus a
		// random 0–30.
		isOver = true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50 - Tools.getRandom(0,100), y+15 - Tools.getRandom(0,30), z,
				17, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50 - Tools.getRandom(0,100), y+15 - Tools.getRandom(0,30), z,
				17, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50 - Tools.getRandom(0,100), y+15 - Tools.getRandom(0,30), z,
				17, 2, 100);
		
		MC.get().wm.getDiaoluo(3, x+50 - Tools.getRandom(0,100), y+15 - Tools.getRandom(0,30), z,
				2800, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50 - Tools.getRandom(0,100), y+15 - Tools.getRandom(0,30), z,
				5, 2, 100);
	}
	/**寻找目标**/
	public void getTarget() {
		// mubiao 0 means the hero and 1 means apc. apc is chosen only when bbCcount is strictly
		// larger and apc exists, so ties go to the hero.
		mubiao = 0;
		if (wjCcount > bbCcount) {
			if (MC.get().hero != null)
				mubiao = 0;
		} else if (bbCcount > wjCcount) {
			if (MC.get().npcm.apc != null)
				mubiao = 1;
			else
				mubiao = 0;
		} else {
			mubiao = 0;
		}
	}
	
	
	/**检查攻击距离**/
	public void isAtt() {
		if (mubiao == 0) {
			// Only horizontal distance under 350 counts; a pending cooldown blocks the attack.
			if (Math.abs(MC.get().hero.x - x) < 350) {
				if (attCode > 0)
					return;
				if(state==NPC_DIE) return;
				setbiaoqing(6, "去死吧~");
				state = NPC_ATT;
				fi = 16;
				t = 0;
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Math.abs(MC.get().npcm.apc.x - x) < 350) {//攻击距离
					if (attCode > 0)//计算攻击CD
						return;
					if(state==NPC_DIE) return;
					setbiaoqing(6, "小的们~给我上~");//攻击气泡
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}
		}

	}
	/**移动**/
	public void move() {
		x += vx;
		y += vy;
		// y is clamped to the 200..460 band, while x is left unbounded.
		if(y<200) y = 200;
		if(y>460) y = 460;
	}
	/**简易寻路**/
	public void panduan() {
		// Inside the dead zone (100 or 150 px horizontally, 30 vertically) velocity keeps its last
		// value. Vertical speed is speed/2, which is 2 by integer division.
		switch (mubiao) {
		case 0:
			if ((x < MC.get().hero.x - 100)) {
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 100) {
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
			if(MC.get().npcm.apc!=null){
				if ((x < MC.get().npcm.apc.x - 150)) {
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 150) {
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
	/**
	 * Decays both aggro counters by one, never below zero.
	 */
	public void rdChouhen() {
		wjCcount--;
		if (wjCcount < 0)
			wjCcount = 0;
		bbCcount--;
		if (bbCcount < 0)
			bbCcount = 0;
	}
	@Override
	public void render(Canvas g, Paint p) {
		
		p.setAlpha(alp);
		// The colour filter marks a slowed boss; the final p.reset clears it and the alpha.
		if(jiansuCount>0)p.setColorFilter(ccf);
			
		// Screen position subtracts the camera offsets cx_2 and cy, and the anchor puts the
		// frame's bottom centre at the feet.
		Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0],
				nIm[fi].getHeight()-pd[fi][1], 2, isRight, 0, p);
		if(state==NPC_XUAN)//渲染晕眩
			 Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40- MC.get().cx_2, y-150 - MC.get().cy, 0, 0, 44, 28, 2*44, 2*28, p);
		
		if (biaoqingT >0) {//表情气泡
			// Counted per drawn frame, so the 30-frame bubble lasts 30 renders.
			biaoqingT--;
			if (bqX <= 0)
				bqX = 0;
			else
				bqX -= 6;
			if (
					MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - 40- MC.get().cx_2, y - 230+bqX - MC.get().cy, 0, 0, 42, 42, 42, 42, p);
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				g.drawText(say, x +10- MC.get().cx_2, y -200+bqX- MC.get().cy, p);
				p.reset();
			}
		}
		p.reset();

	}
	public void setR() {
		// The body box is 100 wide and 110 tall above the feet; nrAtt covers only the half on the
		// facing side.
		nr.set((int) x - 50- MC.get().cx_2, (int) y - 110,
				(int) x + 50- MC.get().cx_2, (int) y - MC.get().cy);
		if(!isRight)
			nrAtt.set((int) x - 50- MC.get().cx_2, (int) y - 110,
				(int) x - 0- MC.get().cx_2, (int) y - MC.get().cy);
		else
			nrAtt.set((int) x - 0- MC.get().cx_2, (int) y - 110,
					(int) x + 50- MC.get().cx_2, (int) y - MC.get().cy);
	}
	public void setbiaoqing(int bId, String say) {
		// A new bubble is ignored while one is still showing.
		if (biaoqingT <= 0) {
			biaoqingT = 1 * 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bId);
			this.say = say;
		}
	}
	@Override
	public void upDate() {
		xianzhi();
		zhaohuan();
		attCode--;
		// Frames 0–15 (idle, walk) are 141x126, 16–23 (cast) are 113x153, and 24 is 153x107.
		if (fi >= 0 && fi <= 7) {
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {
			w = 113;
			h = 153;
		} else if (fi == 24) {
			w = 153;
			h = 107;
		}
		
		
		getTarget();
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV = 2;
		}
		else{
			jiansuV = 0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed deals damage on every tenth count: from 30 it hits at 20, 10 and 0, three
			// times. Zero stagger means no interrupt.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE)
						state = NPC_DIE;
				}	
				else {
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		setR();
		//状态切换
		switch (state) {
			case NPC_SHUA:
				alp+=20;
				if(alp>=255){
					alp = 255;
					state = NPC_STAND;
					fi = 0;
				}
				break;
			case NPC_STAND:
				fiCount++;
				// A frame advances every 2 ticks, or every 4 when slowed.
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>7) fi = 0;
				}
				t++;
				// t is seeded randomly so the next move ends sooner; moving re-seeds 0–30 for
				// standing.
				if(t>30){
					state = NPC_MOVE;
					t = Tools.getRandom(0, 20);
					fi = 8;
				}
				isAtt();
				break;
			case NPC_MOVE:
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>15) fi = 8;
				}
				panduan();
				isAtt();
				// While slowed, each velocity component is cut to magnitude 1.
				if(jiansuCount>0){
					if (vx > 0)
						vx = 1;
					else if (vx < 0)
						vx = -1;
					
					if (vy > 0)
						vy = 1;
					else if (vy < 0)
						vy = -1;
				}
				move();
				t++;
				if(t>30){
					t = Tools.getRandom(0, 30);
					state = NPC_STAND;
					fi = 0;
				}
				break;
			case NPC_ATT://NPC攻击
				// The boss is grounded while attacking.
				z=0;
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>19) fi = 16;
				}
				t++;
				if(t%2==0){
					att(att,20);
				}
				if(t>20){
					t = 0;
					state = NPC_STAND;
					attCode = 80;
					fi = 0;
				}
				break;
			case NPC_DIE:
				// The frame is fixed at 20 while alpha drops; destroy runs once alpha reaches
				// zero.
				fi = 20;
				alp-=20;
				if(alp<=0){
					alp = 0;
					destroy();
				}
				break;
			case NPC_BEATT:
				fi = 20;
				if (z < 0) {
					z += vz;
					vz+=4;
				} else {
					z = 0;
					yingzhi--;
					// Stagger counts down only on ground frames.
					if (yingzhi <= 0) {
						yingzhi = 0;
						state = NPC_STAND;
						fi = 0;
					}
				}

				break;
			case NPC_XUAN:
				fiCount++;
				// Stun animates at a fixed rate, ignoring slow.
				if(fiCount%2==0){
				fi++;
				if(fi>7) fi = 0;
				}
				yunCount--;
				if(yunCount<=0){
					yunCount=0;
					state = NPC_STAND;
					fi = 0;
				}
				break;
			case NPC_SKILL:
				if(z<0) z=0;
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>19) fi = 16;
				}
				t++;
				if(t==10)
				{
					// At tick 10, NPCs with npcID 222 are counted, and four more spawn around the
					// boss only if fewer than 15 exist.
					int count = 0;
					for(int i=0;i<MC.get().npcm.npc.length;i++) {
						if(MC.get().npcm.npc[i]!=null) {
							if(MC.get().npcm.npc[i].npcID==222) {
								count++;
								continue;
							}
						}
					}	
					if(count<15) {
							MC.get().npcm.createNPC(-77,x+30,y,0,level);
							MC.get().npcm.createNPC(-78,x-30,y,0,level);
							MC.get().npcm.createNPC(-77,x+30,y+30,0,level);
							MC.get().npcm.createNPC(-78,x-30,y-30,0,level);
					}	
				}
				if(t>20){
					t = 0;
					state = NPC_STAND;
					fi = 0;
				}
				break;
			default:
				break;
			}
		}
	/**
	 * NPC召唤
	 */
	public void zhaohuan() {
		skillT--;//召唤技能冷却减少
		// A summon overrides any state except dying, including attack and stagger.
		if ( skillT<= 0 && state != NPC_DIE) {//技能冷却后
			skillT = 300;//触发召唤技能
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}

	}
	}
