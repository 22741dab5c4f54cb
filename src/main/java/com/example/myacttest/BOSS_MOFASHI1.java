/*
 * A boss enemy run by a per-tick state machine. It fades in, then alternates between idling and
 * walking toward whichever target holds more hate (the hero or npcm.apc), and attacks when within
 * 350 px horizontally. Every 300 ticks it summons another NPC; it also reacts to hits and bleed,
 * and on death fades out and drops loot. upDate is the per-tick driver: it runs the timers, target
 * choice, bleed and hit boxes before the state branch, and render draws frame fi at alpha alp. All
 * world state is reached through the MC.get() singleton.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI1 extends NPC{
	public static final int NPC_SHUA = -1;//刷新
	public static final int NPC_STAND = 0;//站立
	public static final int NPC_MOVE = 1;//移动
	public static final int NPC_ATT = 2;//攻击
	public static final int NPC_BEATT = 3;//受到攻击
	public static final int NPC_DIE = 4;//死亡
	public static final int NPC_XUAN = 5;//眩晕
	public static final int NPC_SKILL = 6;//技能
	int biaoqingT;//头像头上站的时间
	int bqX;//头像的X轴位置
	int biaoqingId;
	String say;//消息内容
	/**
	 * Counted down by zhaohuan; when it reaches 0 it resets to 300 and forces NPC_SKILL.
	 */
	int skillT;//技能需要的时间
	/**
	 * Alpha from 0 to 255, moved in steps of 20, so a full fade takes 13 ticks (13*20=260, then
	 * clamped).
	 */
	int alp;//透明值
	int fiCount,vz;
	/**
	 * Per-state tick counter whose meaning changes with each state: idle length, walk length or
	 * attack/skill timing.
	 */
	int t;
	/**
	 * Ticks left in NPC_XUAN; the stun ends when it reaches 0.
	 */
	int yunCount;
	int tmax;
	public BOSS_MOFASHI1(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=100;
		skillT=300;
		name = "召唤大师";
		say="死亡召唤：“波波摸佛的特呢勒~”";
		txId = 5;
		attCode = 10;
		alp = 0;
		//设置状态
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm15;
		
		//设置血量
		bloodMax = level*500;
		blood = bloodMax;
		
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		//速度
		speed = 5;
		//攻击值
		att = level*10+80;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		
		// One anchor offset per frame, 25 frames for fi 0..24, subtracted in render; all zeros
		// anchor every frame at its bottom centre.
		pd=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				{0,0}};
	}

	@Override
	public void att(int code, int attPower) {
		if(mubiao == 0) {
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y,0,isRight);
		} else {
			if(MC.get().npcm.apc != null) {
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y,0,isRight);
			}
		}
	}

	@Override
	public void beatt(int code, int attPower, int yz, int vx, int vy, int vz,boolean isRight, int jisu, int jiansu, int chuxue,int chuxueAtt){
			// Hits are ignored while spawning or dying. code selects the hit effect, and code 3
			// (bleed) matches no case, so it shows none.
			if(state != NPC_DIE && state != NPC_SHUA) {
				//判断当前的攻击
				switch(code) {
				case 0:
					if(MC.get().hero.isRight) {
						MC.get().txm.createTX(4, x+70, y+20,z,false);
					} else {
						MC.get().txm.createTX(4, x+110, y+20,z,false);
					}
					break;
				case 1:
					if(MC.get().hero.isRight) {
						MC.get().txm.createTX(4000, x+90, y-10,z,false);
					} else {
						MC.get().txm.createTX(4000, x+90, y-10,z,false);
					}
					break;
				case 2:
					if(MC.get().hero.isRight) {
						MC.get().txm.createTX(400, x+90, y+20,z,false);
					} else {
						MC.get().txm.createTX(400, x+90, y+20,z,false);
					}
					break;
				}
				// The health before the hit, passed to the health bar so it can show the loss.
				int b = blood;
				blood-=attPower;
				if(blood <= 0){
					MC.get().setJS(100, (int)x, (int)y);
					state = NPC_DIE;
					alp = 255;
					// A lethal hit resets alpha to 255 so the NPC_DIE fade starts from fully
					// visible.
					fi = 18;
				} else {
					if(yz > 0) {
						state = NPC_BEATT;
						fi = 18;
					}
					// Slow, bleed duration and bleed damage each keep the larger of the current
					// and incoming values; they do not stack.
					if(jiansu > this.jiansuCount) {
						this.jiansuCount = jiansu;
					} 
					if(chuxue > this.chuxueCount) {
						this.chuxueCount = chuxue;
					}
					if(chuxueAtt > this.chuxueAtt) {
						this.chuxueAtt = chuxueAtt;
					}
					this.x+=vx;
					this.y+=vy;
					
					this.vz = vz;
					z+=this.vz;
					this.yingzhi = yz;
				}
				// Runs for every accepted hit, lethal or not, including bleed ticks.
				MC.get().comb.addComb();
				MC.get().xt.getBlood(blood, b, bloodMax, txId, name);
	        }
	}

	@Override
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		// Each of the three drops lands at x+50 minus a random 0..100 and y+15 minus a random
		// 0..30.
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,level,1,100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,level,1,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,level,1,100);
	}
    /**
     * apc is chosen only when its hate is strictly higher and it exists. Ties, and cases with no
     * apc, fall back to the hero.
     */
    public void getTarget() {
		mubiao = 0;
		if(wjCcount > bbCcount) {
			if(MC.get().hero != null) {
				mubiao = 0;
			}
		} else if(bbCcount > wjCcount) {
			if(MC.get().npcm.apc != null) {
				mubiao = 1;
			} else {
				mubiao = 0;
			}
		} else {
			mubiao = 0;
		}
	}
	public void isAtt() {
		if(mubiao == 0) {
			// Only horizontal distance is checked, and the attack waits for the attCode cooldown
			// to reach 0.
			if(Math.abs(MC.get().hero.x-x)<350) {
				if(attCode <= 0) {
					setbiaoqing(6, "看我的厉害~");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}
		} else {
			if(MC.get().npcm.apc != null) {
				if(Math.abs(MC.get().npcm.apc.x-x)<350) {
					if(attCode <= 0) {
						setbiaoqing(6, "出击~");
						state = NPC_ATT;
						fi = 16;
						t = 0;
					}
				}
			}
		}
	}
	public void move() {
		x+=vx;
		y+=vy;
		// Keeps the boss inside the walkable band, y 200..460.
		if(y < 200) {
			y = 200;
		}
		if(y > 460) {
			y = 460;
		}
	}

    public void panduan() {
    	switch(mubiao) {
    	case 0:
    		// Inside the ±100 band vx is left unchanged, so the boss keeps its last velocity. With
    		// speed 5, speed/2 is 2 by integer division.
    		if(x < MC.get().hero.x-100) {
    			vx = speed;
    			isRight = true;
    		} else if(x > MC.get().hero.x+100) {
    			vx = -speed;
    			isRight = false;
    		}
    		if(y < MC.get().hero.y-30) {
    			vy = speed/2;
    		} else if(y > MC.get().hero.y+30) {
    			vy = -speed/2;
    		}
    		break;
    	case 1:
    		if(MC.get().npcm.apc != null) {
    			// The apc target uses a wider ±150 dead zone.
    			if(x < MC.get().npcm.apc.x-150) {
        			vx = speed;
        			isRight = true;
        		} else if(x > MC.get().npcm.apc.x+150) {
        			vx = -speed;
        			isRight = false;
        		}
        		if(y < MC.get().npcm.apc.y-30) {
        			vy = speed/2;
        		} else if(y > MC.get().npcm.apc.y+30) {
        			vy = -speed/2;
        		}
    		}
    		break;
    	}
	}
    public void rdChouhen() {
		//仇恨值逐渐衰减
		wjCcount--;
		if(wjCcount < 0) {
			wjCcount = 0;
		}
		bbCcount--;
		if(bbCcount < 0) {
			bbCcount = 0;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		if(jiansuCount > 0) {
			// The colour filter tints the boss while it is slowed.
			paint.setColorFilter(ccf);
		}
		//绘制BOSS
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx, y-MC.get().cy,z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.2f, isRight, 0, paint);
		if(state == NPC_XUAN) {
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx, y-150-MC.get().cy, 0, 0, 44, 28, 44/0.5f, 28/0.5f, paint);
		}
		if(biaoqingT > 0) {
			biaoqingT--;
			// The bubble slides down 20, 14, 8, 2, -4, then holds at 0 for the rest of its 30
			// render calls.
			if(bqX <= 0) {
				bqX = 0;
			} else {
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
				Tools.paintImage(canvas,
		    		    MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] ,
						x-40-MC.get().cx, y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x+10-MC.get().cx, y-100+bqX-MC.get().cy, paint);
				// Clears the text size and colour before the next draw.
				paint.reset();
			}
		}
		paint.reset();
	}
	public void setR() {
		// The body box is 100 wide. The attack box covers only the 50 px half on the facing side.
		nr.set((int)x-50-MC.get().cx, (int)y-110, (int)x+50-MC.get().cx, (int)y-MC.get().cy);
		if(isRight == false) {
			nrAtt.set((int)x-50-MC.get().cx, (int)y-110, (int)x-MC.get().cx, (int)y-MC.get().cy);
		} else {
			nrAtt.set((int)x-MC.get().cx, (int)y-110, (int)x+50-MC.get().cx, (int)y-MC.get().cy);
		}
	}
	public void setbiaoqing(int biaoqingId,String say) {
		// A new bubble request is dropped while one is still showing.
		if(biaoqingT <= 0) {
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say = say;
		}
	}

	@Override
	public void upDate() {
		// Runs before the state switch, so every 300 ticks the summon state overrides whatever the
		// boss was doing, including hit-stun, but never the death fade.
		if(state != NPC_DIE) {
			zhaohuan();
		}
		// Attack cooldown: it starts at 10 and is set to 80 after each attack.
		attCode--;
			// Frame size per animation range: 0–7 idle, 8–15 walk, 16–23 attack/skill, 24 alone.
			if(fi >= 0 && fi <= 7) {
				w = 141;
				h = 126;
			} else if(fi >= 8 && fi <= 15) {
				w = 141;
				h = 126;
			} else if(fi >= 16 && fi <= 23) {
				w = 113;
				h = 153;
			} else if(fi == 24) {
				w = 153;
				h = 107;
			}
	    getTarget();
	    if(jiansuCount > 0) {
	    	jiansuCount--;
	    	// jiansuV stretches the frame rate in the fiCount%(jiansuV+2) checks: a frame every 2
	    	// ticks normally, every 4 while slowed.
	    	jiansuV = 2;
	    } else {
	    	jiansuV = 0;
	    }
	    //出血持续伤害
		if(chuxueCount > 0) {
			chuxueCount--;
			// Bleed hits every 10th tick, e.g. chuxueCount 30 deals damage at 20, 10 and 0, three
			// hits. It passes yz 0, so it causes no stun.
			if(chuxueCount%10 == 0) {
				if(blood <= 0) {
					if(state != NPC_DIE) {
						state = NPC_DIE;
					}
				} else {
					beatt(3, chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
	    setR();
		switch(state) {
		case NPC_SHUA:
			//需要刷新
			alp+=20;
			if(alp >= 255 ) {
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(jiansuV+2)==0) {
				fi++;
				if(fi>7) {
					fi = 0;
				}
			}
			t++;
			// Idle lasts until t passes 30. Walking leaves t at a random 0..30, so later idles are
			// shorter.
			if(t>30) {
				state=NPC_MOVE;
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			fiCount++;
			if(fiCount%(jiansuV+2)==0) {
				fi++;
				if(fi>15) {
					fi = 8;
				}
			}
			panduan();
			isAtt();
			// While slowed, walking speed is clamped to 1 on each axis.
			if(jiansuCount > 0) {
    			if(vx > 0) {
    				vx = 1;
    			} else if(vx < 0) {
    				vx = -1;
    			}
    			if(vy > 0) {
    				vy = 1;
    			} else if(vy < 0) {
    				vy = -1;
    			}
    		}
			move();
			t++;
			if(t>30) {
				t=Tools.getRandom(0, 30);
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0) {
				fi++;
				if(fi>19) {
					fi = 16;
				}
			}
			t++;
			// Damage lands on tick 10; the attack ends after tick 20 and starts the 80-tick
			// cooldown.
			if(t == 10) {
				att(att,20);
			}
			if(t>20) {
				t = 0;
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 20;
			// A negative z means the boss is airborne: vz grows by 4 per tick as gravity. After
			// landing, yingzhi counts the stun down.
			if(z < 0) {
				z+=vz;
				vz+=4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0) {
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 20;
			// Fades out over 13 ticks, then destroy grants exp and loot.
			alp-=20;
			if(alp <= 0) {
				alp = 0;
				this.destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun frames advance every 2 ticks regardless of slow.
			if(fiCount%2==0) {
				fi++;
				if(fi>7) {
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount <= 0) {
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_SKILL:
			// The summon lands any airborne boss, spawns NPC type 7 at its position on tick 10,
			// and returns to idle after tick 20.
			if(z < 0) {
				z = 0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0) {
				fi++;
				if(fi>19) {
					fi = 16;
				}
			}
			t++;
			if(t == 10) {
				MC.get().npcm.createNPC(7, x, y, 0, level);
			}
			if(t>20) {
				t = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

	public void zhaohuan() {
		skillT--;
		if(skillT <= 0) {
			skillT = 300;
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}
	}
}
