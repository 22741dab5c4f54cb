/*
 * Controls an ice boss enemy: it fades in, then idles, walks and attacks toward the hero or the
 * companion, flinches and bleeds when hit, fades out and drops loot on death. Each tick, upDate
 * runs the skill timer, picks a target, applies slow and bleed, refreshes the hit boxes and
 * advances the state machine. Every 3000 ticks a skill sets the player's even-numbered skill slots
 * to 1500. The field t counts ticks within the current state and is reset on every state change,
 * and fi is the animation frame, which indexes both nIm and pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI2 extends NPC
{
	public BOSS_MOFASHI2(float x, float y, float z, int mubiao)
	{
		super(x, y, z, mubiao);

		exp = 100;
		skillT = 300;
		name = "冰冻大师";
		say = "寒冰女王~赐予我力量~";
		txId = 5;
		attCode = 10;
		
		// The boss starts invisible in NPC_SHUA and fades in by 20 alpha per tick, so it cannot be
		// hit until about 13 ticks after spawning.
		alp=0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm16;
		bloodMax = level * 500;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 5;
		att = 80 + level * 10;
		isBoss = true;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// There are 25 offset pairs, one per animation frame 0..24; render reads pd[fi] to anchor
		// the sprite.
		pd = new int[][]
		{
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2] };
	}

	public static final int NPC_SHUA = -1, NPC_STAND = 0, NPC_MOVE = 1,
			NPC_ATT = 2, NPC_BEATT = 3, NPC_DIE = 4,NPC_XUAN=5,NPC_SKILL=6;
	int t, vz, fiCount;
	int yunCount;
	String say;
	int bqX;
	int skillT;//技能冷却计时
	int biaoqingId, biaoqingT;
	int alp;
	@Override
	public void att(int txId, int dir)
	{
		// Both parameters are ignored; the effect is spawned at the current target's position. If
		// the companion target is gone, nothing is spawned.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, this.isRight);
		} else{
			if(MC.get().npcm.apc!=null) MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1, this.isRight);
		}
	}

	@Override
	public void beatt(int type, int att, int yingzhi, int vx, int vy, int vz,boolean isBaoji, int juli,int jiansu_count,int chuxue_count,int chuxue_att)
	{
		// Hits during the spawn fade or the death fade are ignored.
		if(state==NPC_DIE|| state==NPC_SHUA) return;

		// 不管起跳也好落地也好起个特效就完了
		switch (type)
		{
		case 0:
		
			if (MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4, x + 70, y + 20, z, false);
			} else
			{
				MC.get().txm.createTX(4, x + 110, y + 20, z, false);

			}
			break;
		case 1:
			if (MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4000, x + 90, y - 10, z,false);
			} 
			else
			{
				MC.get().txm.createTX(4000, x + 90, y - 10, z,false);
			}
			break;
		case 2:
			if (MC.get().hero.isRight)
			{
				MC.get().txm.createTX(400, x + 90, y + 20, z,false);
			} else
			{
				MC.get().txm.createTX(400, x + 90, y + 20, z, false);
			}
			break;
		}
		
		int bloodMax_qian=blood;
		blood -= att;
		if (blood <= 0)
		{
			 MC.get().setJS(100  ,(int)x,(int)y);

			state = NPC_DIE;
			alp=255;
			fi=18;
		} else
		{
			// A zero yingzhi, as in bleed ticks, deals damage without flinching the boss.
			if (yingzhi > 0)
			{
				state = NPC_BEATT;
				fi=18;
			}
			// Slow, bleed duration and bleed damage each keep the larger of the current and
			// incoming values, so a weaker hit never shortens or weakens them.
			if(jiansu_count>this.jiansuCount){
				this.jiansuCount=jiansu_count;
			}
			if(chuxue_count>this.chuxueCount){
				this.chuxueCount=chuxue_count;
			}
			if(chuxue_att>chuxueAtt){//就用最新的去计算血量最准确
				chuxueAtt=chuxue_att;
			}
			
			this.x+=vx;
			this.y+=vy;
			this.vz = vz;
			this.z+=this.vz;
			this.yingzhi = yingzhi;
			
		}
		// The combo counter and the blood bar update on every hit, including the killing one and
		// bleed ticks.
		MC.get().comb.addComb();;
		MC.get().xt.getBlood(blood, bloodMax_qian, bloodMax, txId,name);
	}

	@Override
	public void destroy()
	{
		isOver=true;
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, level,1,100);
	}

	public void getTarget()
	{
		// Equal threat, or a missing companion, falls back to the hero (0).
		mubiao=0;
		if (wjCcount > bbCcount)
		{
			// 玩家优先
			if (MC.get().hero != null)
			{
				mubiao = 0;
			}
		} else if (bbCcount > wjCcount)
		{
			// 宝宝优先
			if (MC.get().npcm.apc != null)
			{
				mubiao = 1;
			} else
			{
				mubiao = 0;
			}
		} else
		{
			mubiao = 0;
		}
	}

	public void isAtt()
	{
		if (mubiao == 0)
		{
			// An attack starts only when the target is within 350 px horizontally and the attCode
			// cooldown has run out.
			if (Math.abs(MC.get().hero.x - x) < 350)
			{
				if(attCode <= 0){
					this.setbiaoqing(6, "看我的厉害~");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}
		} else
		{
			if (MC.get().npcm.apc != null)
			{
				if (Math.abs(MC.get().npcm.apc.x - x) < 350)
				{
					if(attCode <= 0){
						this.setbiaoqing(6, "出击~");
						state = NPC_ATT;
						fi = 16;
						t = 0;
					}
				}
			}
		}
	}

	public void move()
	{
		x += vx;
		y += vy;

		// The walk area is clamped to 200..460 in y.
		if (y < 200)
		{
			y = 200;
		}
		if (y > 460)
		{
			y = 460;
		}
	}

	public void panduan()
	{
		// 判断方向

		switch (mubiao)
		{
		case 0:
			// Inside the 100 px dead zone vx keeps its previous value, so the boss drifts past the
			// hero until the MOVE state ends. For the companion the dead zone is 150 px.
			if (x < MC.get().hero.x - 100)
			{
				vx = speed;
				isRight = true;
			} else if (x > MC.get().hero.x + 100)
			{
				vx = -speed;
				isRight = false;
			}
			if (y < MC.get().hero.y - 30)
			{
				vy = speed / 2;
			} else if (y > MC.get().hero.y + 30)
			{
				vy = -speed / 2;
			}
			break;
		case 1:
			if (MC.get().npcm.apc != null)
			{
				if (x < MC.get().npcm.apc.x - 150)
				{
					vx = speed;
					isRight = true;
				} else if (x > MC.get().npcm.apc.x + 150)
				{
					vx = -speed;
					isRight = false;
				}
				if (y < MC.get().npcm.apc.y - 30)
				{
					vy = speed / 2;
				} else if (y > MC.get().npcm.apc.y + 30)
				{
					vy = -speed / 2;
				}
			}
			break;
		}

	}

	public void rdChouhen()
	{
		// Decays both threat counters by one, flooring at 0.
		wjCcount--;
		if (wjCcount < 0)
			wjCcount = 0;
		bbCcount--;
		if (bbCcount < 0)
			bbCcount = 0;
	}

	@Override
	public void render(Canvas gl,  Paint p)
	{
		// The paint alpha carries the spawn and death fades; the reset at the end clears it and
		// the slow filter for later draws.
		p.setAlpha(alp);
		
		if(jiansuCount>0){//下面的全部进行效果
			p.setColorFilter(this.ccf);
		}
		
		
		Tools.paintAll(gl, nIm[fi], x -MC.get().cx_2,
				y - MC.get().cy, z,
				(nIm[fi].getWidth() / 2)-pd[fi][0], (nIm[fi].getHeight() - (pd[fi][1])),1.2f,
				isRight, 0, p);
		
		if (state == NPC_XUAN)
		{
			Tools.paintImage(gl,MC.get().npcm.   yunIm[MC.get().npcm. yunFi],
					x - 40 -MC.get().cx_2, y - 150
							- MC.get().cy, 0, 0, 44, 28, 88, 56 , p);
		}

		
		
		if (biaoqingT > 0)
		{
			biaoqingT--;
			// The bubble slides up as bqX drops by 6 per drawn frame from 20. Its timer counts
			// down here, in render, not in upDate.
			if (bqX <= 0)
			{
				bqX = 0;
			}else{
				bqX-=6;
			}
			if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null)
			{
				Tools.paintImage(
						gl,
						MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x - say.length() * 15 - 40 -MC.get().cx_2, y - 130 + bqX - MC.get().cy, 0,
						0, 42, 42, 42, 42, p);
				// 画字
				p.setTextSize(30);
				p.setColor(Color.WHITE);
				gl.drawText(say, x - say.length() * 15 + 10 - MC.get().cx_2
						, y - 100 + bqX - MC.get().cy
						, p);
				p.reset();
			}
		}
		
		p.reset();
	}

	public void setR()
	{

		// The body box is 100 px wide, and the attack box is its half on the facing side.
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110,
				(int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy);
		if (!isRight)
		{
			nrAtt.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x
					- MC.get().cx_2, (int) y - MC.get().cy);

		} else
		{
			nrAtt.set((int) x - MC.get().cx_2, (int) y - 110, (int) x + 50
					- MC.get().cx_2, (int) y - MC.get().cy);
		}
	}
	public void setbiaoqing(int id, String say)
	{
		// A new bubble is ignored while one is still showing, so its text is not replaced
		// mid-display.
		if (biaoqingT <= 0)
		{
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);;
			this.say = say;
		}
	}
	@Override
	public void upDate()
	{
		// The skill check runs first, so it can override whatever state the switch would otherwise
		// advance.
		zhaohuan();
		attCode--;
		// 攻击截图信息
		if (fi >= 0 && fi <= 7)
		{
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15)
		{
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23)
		{
			w = 113;
			h = 153;
		} else if (fi ==24)
		{
			w = 153;
			h = 107;
		}

		getTarget();
		// While slowed, jiansuV 2 makes animations step every 4th tick instead of every 2nd.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}

		if(chuxueCount>0){
			chuxueCount--;
			// Bleed deals damage on ticks where the remaining count is a multiple of 10: a count
			// of 30 gives hits at 20, 10 and 0, three in all. The hit uses type 3, which matches
			// no effect case.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE) state = NPC_DIE;
				}else{
					this.beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
			}
		}
		
		setR();
		switch (state)
		{
		case NPC_STAND:
			
			fiCount++;
			if (fiCount % (2+jiansuV) == 0)
			{
				fi++;
				if (fi > 7)
				{
					fi = 0;
				}
			}
			
			
			t++;
			if (t > 30)
			{
				state = NPC_MOVE;
				// Starting t at a random value shortens the next walk, because MOVE ends once t
				// passes 30.
				t = Tools.getRandom(0, 20);
				fi =8;
			}
			isAtt();
			break;
			
			
			
		case NPC_MOVE:
			fiCount++;
			if (fiCount % (2 + jiansuV) == 0)
			{
				fi++;
				if (fi > 15)
				{
					fi = 8;
				}
			}
		
			panduan();
			isAtt();
			
			// Slowed movement is capped at 1 px per tick on each axis, keeping only the direction.
			if(this.jiansuCount>0){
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
			if (t > 30)
			{
				t = Tools.getRandom(0, 30);
				state = NPC_STAND;
				fi =0;
			}
			break;
			
	
			
			
			
		case NPC_ATT:
			fiCount++;
			if (fiCount % (2 + jiansuV) == 0)
			{
				fi++;
				if (fi > 19)
				{
					fi = 16;
				}
			}
			t++;
			// Damage is triggered once, on tick 10 of the 21-tick attack. An 80-tick cooldown then
			// starts.
			if (t == 10)
			{
				att(att, 20);
			}
			if (t > 20)
			{
				t = 0;
				state = NPC_STAND;
				attCode = 80;
				fi =0;
			}
			break;
	
			
			
		case NPC_BEATT:
			fi = 20;
			// A negative z means the boss is airborne from knockback; vz grows by 4 per tick as
			// gravity until it lands. Only then does the hit-stun yingzhi count down.
			if (z < 0)
			{
				z += vz;
				vz += 4;
			} else
			{
				z = 0;
				yingzhi--;
				if (yingzhi <= 0)
				{
					yingzhi = 0;
					state = NPC_STAND;
					fi =0;
				}
			}
			break;
	
			
			
		case NPC_DIE:
			fi = 20;
			// From 255 the fade takes 13 ticks (255 − 12×20 = 15, then −5 is clamped to 0) before
			// destroy runs.
			alp-=20;
			if(alp<=0){
				alp=0;
				this.destroy();
			}
			break;
			
			
			case NPC_XUAN:
			fiCount++;
			if (fiCount % 2 == 0)
			{
				fi++;
				if (fi > 7)
				{
					fi = 0;
				}
			}
			
			// yunCount is not set in this class, so the stun length comes from outside.
			yunCount--;
			if (yunCount <= 0)
			{
				 yunCount = 0;
					state = NPC_STAND;
					fi =0;
			}
			break;

		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
			
		case NPC_SKILL:
			//技能释放
			if(z<0){
				z=0;
			}
			fiCount++;
			if (fiCount % (2 + jiansuV) == 0)
			{
				fi++;
				if (fi > 19)
				{
					// Unlike the attack loop, the skill animation holds on frame 19.
					fi = 19;
				}
			}
			t++;
			if (t == 10)
			{
				//技能释放
				for (int i = 0; i < 9; i++)
				{
					// Only slots 0, 2, 4, 6 and 8 of rows 0–2 are set, matching the even-number
					// line the boss says.
					if(i%2==0){
					MC.get().users.skill_short_code[0][i] = 1500;
					MC.get().users.skill_short_code[1][i] = 1500;
					MC.get().users.skill_short_code[2][i]= 1500;
					}
				}
			}
			if (t > 20)
			{
				t = 0;
				state = NPC_STAND;
				fi =0;
			}
			break;
		}

	}

	
	/**
	 * This runs at the start of every upDate, before the state switch. When the timer hits 0 it
	 * puts the boss into NPC_SKILL whatever state it was in, except the death fade.
	 */
	public void zhaohuan(){
		// The constructor sets the first cast at 300 ticks; later casts come every 3000 ticks.
		skillT--;
		if(skillT<=0&&state!=NPC_DIE){
			skillT=3000;//重置冷却
			//开始释放技能了
			state = NPC_SKILL;
			fi =16;
			t = 0;
			this.setbiaoqing(0, "今天幸运数是双数~好吧我要封印你双数的技能~");
		}
	}
	
}
