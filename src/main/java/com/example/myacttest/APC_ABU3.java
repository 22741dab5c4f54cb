/*
 * A companion NPC that fades in, chooses a target from the shared 20-slot npc array, walks to it
 * and hits it, and otherwise follows the hero. upDate runs once per tick. It calls xianzhi, counts
 * down the periodic skill, rebuilds the hit rectangles with setR and grows the sprite scale, then
 * advances the state machine keyed by state. The state machine and render share fi as the frame
 * index into nIm and pd, and alp as both the draw alpha and the fade progress for spawning and
 * dying.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU3 extends NPC {
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	Bitmap xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");

	
	float zengzhangMin = 0f;
	/**
	 * render scales by 0.8 + zengzhang, and upDate adds 0.03 per tick until it reaches
	 * zengzhangMax, so the sprite grows from 0.8 to about 1.61 over 27 ticks.
	 */
	float zengzhang = zengzhangMin;
	float zengzhangMax = 0.8f;
	/**
	 * Stays 0 until growth finishes, then copies att, so hits of att + atts deal double base
	 * damage afterwards.
	 */
	int atts;
	int alp;
	int target;
	int vz;
	int dieT;
	int yunCount;
	
	int jinengT;
	public APC_ABU3(float x, float y, float z, int kind) {
		super(x, y, z, kind);
		exp = 0;
		name = "MT 阿布";
		level = MC.get().users.level;
		txId = 2;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm3;
		// Health scales with the user level, e.g. level 5 gives 2000.
		bloodMax = level * 400;

		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 7;
		
		// The first skill fires after 30 ticks, then every 750.
		jinengT = 30;
		att = MC.get().users.att_base;
		isBoss = false;
		target = -1;
		chuxueCount = 0;
		jiansuCount = 0;
		// One offset pair per frame index 0 to 22, the full range fi takes across all states.
		pd = new int[][] { new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2] };
	}

	@Override
	public void att(int att, int yingzhi) {
		if (panduan()&&target>-1&&target<20) {
			if(MC.get().npcm.npc[target]!=null) {
				// Deals the damage with a stun of 5 and a slow counter of 20, and raises the
				// target's bbCcount by 5.
				MC.get().npcm.npc[target].beatt(0, att, 5,0,0,0,false,0,20,0,0);
				MC.get().npcm.npc[target].bbCcount += 5; 
		}
			}
	}

	@Override
	public void beatt(int txId, int att, int yingzhi, int dx, int dy,
			int verticalSpeed, boolean isCri,int bbCcount,int jiansuCount,int chuxueCount,int chuxueAtt) {

		// Hits are ignored while fading in or dying.
		if (state != NPC_DIE && state != NPC_SHUA) {
			// txId only picks the hit effect and its position; the damage below is applied for
			// every id.
			switch (txId) {
			case 0: // 普通攻击
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4, this.x + 70,
							this.y + 20, this.z, false);
				} else {
					MC.get().txm.createTX(4, this.x + 110,
							this.y + 20, this.z, false);
				}

				break;
			case 1: // 暴击攻击
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(4000, this.x + 90,
							this.y - 10, this.z, false);
				} else {
					MC.get().txm.createTX(4000, this.x + 90,
							this.y - 10, this.z, false);
				}
				break;
			case 2: // 浮空
				if (MC.get().hero.isRight) {
					MC.get().txm.createTX(400, this.x + 90,
							this.y + 20, this.z, false);
				} else {
					MC.get().txm.createTX(400, this.x + 90,
							this.y + 20, this.z, false);
				}
				break;
			}

			blood -= att;
			if (blood <= 0) {
				// alp is set to 255 so the death fade starts from fully opaque.
				state = NPC_DIE;
				alp=255;
				fi=18;
			} else {
				if (yingzhi > 0) {
					state = NPC_BEATT;
					fi = 18;
				}
				// Each debuff keeps the larger of the current and incoming value, so a weaker hit
				// never shortens it.
				if(jiansuCount>this.jiansuCount) {
					this.jiansuCount=jiansuCount;
				}
				if(chuxueCount>this.chuxueCount) {
					this.chuxueCount=chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt) {
					this.chuxueAtt=chuxueAtt;
				}
				
				x += dx;
				y += dy;
				// The stored vertical speed drives the fall in NPC_BEATT. With -20, z becomes -20
				// here, then -40 with vz -16, then -56 with vz -12, and so on until z is no longer
				// negative.
				this.vz = verticalSpeed;
				z += this.vz;
				this.yingzhi = yingzhi;

			}
		}
	}

	@Override
	public void destroy() {
		// Clears bbCcount in every occupied slot, undoing what att and jineng raised.
		isOver = true;
		for(int i=0;i<20;i++){
			if(MC.get().npcm.npc[i]!=null){
				MC.get().npcm.npc[i].bbCcount=0;
			}
		}

	}
	
	public int getTarget() { // 获取目标npc
		// A target is dropped when its slot is empty or it is more than 300 px away on x. That
		// call returns -1, and the rescan happens on the next call.
		if(target!=-1) {
			if (MC.get().npcm.npc[target]==null) {
				target = -1;
			}else if(Math.abs(MC.get().npcm.npc[target].x - x)>300) {
				target = -1;
			}
		}else if(target==-1) {
			// Every slot is scanned, so the highest index within 300 px wins.
			for(int i=0;i<20;i++) {
				if(MC.get().npcm.npc[i]!=null) {
					if(Math.abs(MC.get().npcm.npc[i].x - x)<300) {
						target = i;
					}
				}
			}
			
			
		}
		
		return target;
		
	}
	
	
	
	public void jineng() { 
		jinengT--;
		// When the countdown expires it resets to 750, shows emote 1 and sets bbCcount to 3000 on
		// every occupied slot.
		if(jinengT<=0){ //这是一个技能
			jinengT = 750;
			setbiaoqing(1);
			for(int i=0;i<20;i++){
				if(MC.get().npcm.npc[i]!=null){
					MC.get().npcm.npc[i].bbCcount=3000;
				
				}
			}	
			return;
		}

	}
	public boolean panduan() { // true：目标在攻击范围内
		// The overlap test itself is delegated to Tools.rectToRect.
		if (target>-1&&target<20&&MC.get().npcm.npc[target] != null
				&& Tools.rectToRect(nrAtt, MC.get().npcm.npc[target].nr, 70)) {
			return true;
		}
		return false;
	}

	@Override
	public void render(Canvas canvas, Paint p) {
		p.setColor(Color.WHITE);
		// alp makes the name and health panel fade with spawning and dying.
		p.setAlpha(alp);
		p.setTextSize(15);
		canvas.drawText(name, 120, 100, p);
		Tools.paintImage(canvas, xt1Im, 90, 90, 0, 0, 268, 65, 134, 32, p);
		if (MC.get().xt.txIm[txId] != null) {
			Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92, 92, 0, 0, 53, 53, 26, 26, p);
		}
		// The bar width is proportional to the remaining health, e.g. 1000 of 2000 gives 45 of 90
		// px.
		Tools.paintImage(canvas, xt2Im, 120, 108, 0, 0, 179, 18, blood * 90
				/ bloodMax, 10, p);
		
		if(jiansuCount>0) {
			// A tint is applied while slowed. p.reset at the end clears it and the alpha so later
			// draws are unaffected.
			p.setColorFilter(ccf);
		}
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0],
				nIm[fi].getHeight() - pd[fi][1], 0.8f + zengzhang, isRight, 0, p);
		if(biaoqingT>0){
			biaoqingT--;
			// bqX steps down by 6 from 20 and settles at 0, sliding the emote upward while
			// biaoqingT counts down per frame.
			if(bqX<=0){
				bqX = 0;
			}else{
				bqX -= 6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-200+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, p);//表情
				p.setTextSize(30);
				canvas.drawText("孙子们！！", x+10-MC.get().cx_2, y-170+bqX-MC.get().cy, p);
				}
		}
		p.reset();
	}

	public void setR() {
		// Both rectangles use screen x (world x minus cx_2). nrAtt reaches 75 px on the facing
		// side.
		nr.set((int) x - 70 - MC.get().cx_2, (int) y - 10,
				(int) x + 70 - MC.get().cx_2, (int) y
						- MC.get().cy);
		if (!isRight) {
			nrAtt.set((int) x - 75 - MC.get().cx_2, (int) y - 110,
					(int) x - MC.get().cx_2, (int) y
							- MC.get().cy);
		} else {
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110,
					(int) x + 75 - MC.get().cx_2, (int) y
							- MC.get().cy);
		}
	}
	int fiCount;
	int t;
	int tmax;

	int biaoqingId;
	int biaoqingT;
	int bqX;
	public void setbiaoqing(int id) {
		// New emotes are ignored while one is still showing, for 30 ticks.
		if(biaoqingT<=0){
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
		}

	}



	@Override
	public void upDate() {
		xianzhi();
		jineng();
		
		setR();
		
		if(zengzhang<zengzhangMax){
			zengzhang+=0.03f;
		}else{
			atts = att;
		}
		
		switch (state) {
		case -1://刷新
			// 20 per tick reaches 255 in 13 ticks.
			alp+=20;
			if(alp>=255) {
				alp=255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND: // 站立
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}

			}
			
			// 判断距离和英雄差
			if (getTarget()!=-1) { // 有目标
				if (panduan()) {
					// attCode counts down only while the target is in reach. It starts at 10 and
					// is 15 after each attack.
					attCode--;
					if (attCode <= 0) {
						state = NPC_ATT;
						fi = 16;
					}
				} else {
					if (state != NPC_ATT) {
						state = NPC_MOVE;
						fi = 8;
					}

				}




			} else if (Math.abs(MC.get().hero.x - x) > 60
					|| Math.abs(MC.get().hero.y - y) > 60) {

				// With no target, drifting more than 60 px from the hero starts walking toward it.
				if (state != NPC_ATT) {
					state = NPC_MOVE;
					fi = 8;
				}
			}
			break;
		case NPC_MOVE: // 移动
			if(target>-1&&target<20){
					if(MC.get().npcm.npc[target]!=null){
						 // There is a 30 px dead zone on each axis, and vertical steps use half
						 // speed (7 / 2 = 3 in integer math).
						 if (MC.get().npcm.npc[target].x - x > 30) {
							x += speed;
							isRight = true;
						} else if (MC.get().npcm.npc[target].x - x < -30) {
							x -= speed;
							isRight = false;
						}

						if (MC.get().npcm.npc[target].y - y > 30) {
							y += speed / 2;
						} else if (MC.get().npcm.npc[target].y - y < -30) {
							y -= speed / 2;

						}

						// 是否站在目标面前
						if (Math.abs(MC.get().npcm.npc[target].x - x) < 30
								&& Math.abs(MC.get().npcm.npc[target].y - y) < 20) {
							state = NPC_STAND;
							fi = 0;
						}

					// In reach but still cooling down, it stands and keeps counting.
					if (panduan()) { // true 能打着
						attCode--;
						if (attCode <= 0) {
								state = NPC_ATT;
								fi = 16;
						} else {
							state = NPC_STAND;
							fi = 0;
						}
					}
					}else{
						state = NPC_STAND;
						fi = 0;
					}

			}else{
			
			
			
			// Following the hero uses a 50 px dead zone and stops within 60 px.
			if (MC.get().hero.x - x > 50) {
				x += speed;
				isRight = true;
			} else if (MC.get().hero.x - x < -50) {
				x -= speed;
				isRight = false;
			}

			if (MC.get().hero.y - y > 50) {
				y += speed / 2;
			} else if (MC.get().hero.y - y < -50) {
				y -= speed / 2;

			}

			// 是否站在英雄面前
			if (Math.abs(MC.get().hero.x - x) < 60
					&& Math.abs(MC.get().hero.y - y) < 60) {
				state = NPC_STAND;
				fi = 0;
			}

			// A target found while walking is used from the next tick on.
			getTarget();
			
		}

			
			// Keeps the NPC inside the walkable band from 200 to 460.
			if (y < 200) {
				y = 200;
			}
			if (y > 460) {
				y = 460;
			}
			
			
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				// Walk frames loop from 8 to 15, one step every second tick.
				if (fi > 15) {
					fi = 8;
				}
			}
			break;
		case NPC_ATT: // 攻击
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				// fi passes 17 once per swing, so each attack deals damage exactly once.
				if (fi == 17) { // 攻击延时
					att(att+atts, 20);
				}
			}
			if (fi > 21) {
				state = NPC_STAND;
				// After frame 21 the NPC returns to standing with a 15-tick cooldown.
				attCode = 15;
				
				fi = 0;
			}
			break;
		case NPC_BEATT: // 受攻击
			// Frame 22 is held while airborne, then for yingzhi more ticks on the ground.
			fi = 22;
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
		case NPC_DIE: // 死亡
			// The fade-out takes 13 ticks, then destroy marks the NPC over.
			alp-=20;
			if(alp<=0) {
				alp=0;
				destroy();
			}

			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 8) {
					fi = 0;
				}
			}

			// This state loops frames 0 to 8 until yunCount runs out.
			yunCount--;
			if (yunCount <= 0) {
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}
	}

}
