/*
 * A boss enemy runs a state machine once per frame in upDate. It fades in, switches between
 * standing and walking toward its current target, and attacks when its attack rectangle overlaps
 * that target. It also reels when hit, fires a skill effect with a speech bubble every 100 frames,
 * and fades out on death before dropping items. Each frame getTarget picks the hero or apc,
 * panduan sets a velocity toward it, move applies that velocity, and isAtt counts attCode down to
 * start NPC_ATT. setR runs before the state switch, so isAtt and att test rectangles built from
 * this frame's position and facing.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_2 extends NPC
{

	/**
	 * Values of the inherited state field that upDate switches on; the constructor starts in
	 * NPC_SHUA.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	/**
	 * This class never sets NPC_XUAN itself; while in it, render draws the yunIm overlay and
	 * upDate counts yunCount down to NPC_STAND.
	 */
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;

	int tmax;

	int t;
	int fiCount;
	/**
	 * Paint alpha: NPC_SHUA adds 20 per frame from 0 and clamps at 255 after 13 frames; NPC_DIE
	 * subtracts 20 per frame.
	 */
	int alp;
	int yunCount;
/**
 * Frames until the next forced NPC_SKILL; upDate resets it to 100, and the skill interrupts any
 * state except NPC_DIE.
 */
int jinengT;
	String say;
	/**
	 * Vertical offset of the speech bubble; render steps it 20, 14, 8, 2, -4 and then holds it at
	 * 0.
	 */
	int bqX;
	int biaoqingT;
	int biaoqingId;
	
	/**
	 * Z speed from the last hit; NPC_BEATT adds 4 to it per frame while z is below 0.
	 */
	int vz;

	public BOSS_GAI_2(float xx, float yy, float zz, int tid)
	{
		super(xx, yy, zz, tid);
		
		exp=100;

		name = "我是国王（领主）";

		txId = 4;
		attCode = 10;

		alp = 0;

		state = NPC_SHUA;

		nIm = MC.get().npcm.nIm6;

		// Scales with the inherited level: at level 2, bloodMax is 6000 and att is 30*2+300 = 360.
		bloodMax = level * 3000;
		blood = bloodMax;

		nr = new Rect();
		nrAtt = new Rect();
		setR();

		yingzhi = 0;

		speed = 12;

		att =  level*30+300;
		
		isBoss = true;
		
		jinengT=100;
		
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// per-frame drawing offsets
		pd = new int[][] {
		{0,0},//0		
		{0,0},//1	
		{0,0},//2		
		{0,0},//3	
		{0,0},//4		
		{0,0},//5	
		{0,0},//6		
		{0,0},//7	
		{0,0},//8		
		{0,0},//9	
		{0,0},//10	
		{0,0},//11
		{0,0},//12	
		{0,0},//13
		{0,0},//14	
		{0,0},//15
		{0,0},//16	
		{0,0},//17
		{0,0},//18	
		{0,0},//19
		{0,0},//20	
		{0,0},//21	
		{0,0},//22	
		{0,0},//23	
		{0,0} //24	
		
		};

	}

	/**
	 * Damages the current target only if nrAtt overlaps its rectangle, with attLiang passed to
	 * Tools.rectToRect; a hit on the hero also sets the hero's jiansuCount to 10.
	 */
	@Override
	public void att(int attZhi, int attLiang)
	{

		if(mubiao==0)
		{

			if (Tools.rectToRect(nrAtt, MC.get().hero.heroR,
					attLiang))
			{
				
				MC.get().hero.jiansuCount=10;
				
				MC.get().hero.beAtt(0, attZhi, 3, 0, 0,0);
			}
		}
		else
		{
			if (MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,
					attLiang))
			{
				
				MC.get().npcm.apc.beatt(0, attZhi, 3, 0, 0,0,false,0,0,0,0);
				
			}
		
		}

	}

	@Override
	public void beatt(int txId, int attzhi, int yingzhiTime, int vVerticalzero,
			int vHorizontal, int vZ, boolean mubiao,int chuxyingzhi,int jiansuCount,int chuxueCount,int chuxueAtt)
	{

		// Hits are ignored while fading in or dying.
		if ((state != NPC_DIE)&&(state!=NPC_SHUA))
		{
		
			switch (txId)
			{
			case 0:
				if (MC.get().hero.isRight)
					MC.get().txm.createTX(
							4, x + 70, y + 20, z,
							false);
				else
					MC.get().txm.createTX(
							4, x + 110, y + 20, z,
							false);
				break;

			case 1:
				if (MC.get().hero.isRight)
					MC.get().txm.createTX(4000,
							x + 90, y - 10, z, false);

				else
					MC.get().txm.createTX(4000,
							x + 90, y - 10, z, false);
				break;

			case 2:
				if (MC.get().hero.isRight)
					MC.get().txm.createTX(400,
							x + 90, y + 20, z, false);

				else
					MC.get().txm.createTX(400,
							x + 90, y + 20, z, false);

				break;

			}

			// Keeps the pre-damage blood so getBlood receives both the old and the new value.
			int control_att = blood;
			blood -= attzhi;

			MC.get().dxm.create(0, x, y - 200, z, attzhi);

		
			if (blood <= 0)
			{
				MC.get().monSound(1);
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}
			else
			{
				// Only a hit with stun time switches to NPC_BEATT; a zero-stun hit, such as the
				// periodic tick from upDate, just removes blood.
				if (yingzhiTime > 0)
				{
					MC.get().monSound(0);
				
					state = NPC_BEATT;
					fi = 18;
				}

				// Each of these keeps the larger of the current and the incoming value, so a
				// weaker hit never shortens an effect.
				if(jiansuCount>this.jiansuCount)
				{
					this.jiansuCount=jiansuCount;
				}
				if(chuxueCount>this.chuxueCount)
				{
					this.chuxueCount=chuxueCount;
				}
				
				if(chuxueAtt>this.chuxueAtt)
				{
					this.chuxueAtt=chuxueAtt;
				}
				
				
				// The knockback shifts x and y at once; vZ is stored so NPC_BEATT can bring z back
				// to 0.
				x += vVerticalzero;
				y += vHorizontal;
				this.vz= vZ;
				z += vz;
				
				
				yingzhi=yingzhiTime;
			}

			MC.get().comb.addComb();

			MC.get().xt.getBlood(blood, control_att, bloodMax, this.txId,
					name);

		}

	}

	/**
	 * Marks the boss over, grants exp, and drops five item kinds at positions offset randomly
	 * around x+50 and y+15.
	 */
	@Override
	public void destroy()
	{
		isOver = true;
		
		MC.get().users.addEXP(exp);

		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 2,2,100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 2,2,100);

		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100),
				y + 15 - Tools.getRandom(0, 30), z, 2,2,100);

		MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), 
				y + 15 - Tools.getRandom(0, 30), z, 500, 2,100);
		
		MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), 
				y + 15 - Tools.getRandom(0, 30), z, 3, 2,100);

	}

	/**
	 * Targets apc (mubiao 1) only when bbCcount is strictly greater than wjCcount and apc exists;
	 * for example 3 versus 5 with apc present gives 1, while a tie gives 0.
	 */
	public void getTarget()
	{
		mubiao=0;
		
		if(wjCcount>bbCcount)
		{
			if (MC.get().hero != null)
			{
				mubiao=0;
			}
		}
		else
		{
			if(bbCcount>wjCcount)
			{
				if(MC.get().npcm.apc!=null)
				{
					mubiao=1;
				}
				else
				{
					mubiao=0;
				}
			}
			else
			{
				mubiao=0;
			}
		}

	}

	/**
	 * attCode falls only on frames in range, so the first attack comes after 10 overlapping frames
	 * and later ones after 30.
	 */
	public void isAtt()
	{

	if(mubiao==0)
	{

		if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30))
		{
			attCode--;
			if (attCode <= 0)
			{
				state = NPC_ATT;
				
				fi = 14;

			}

		}
	
	}else
	{
		if (MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30))
		{
			attCode--;
			if (attCode <= 0)
			{
				state = NPC_ATT;
				fi = 14;

			}

		}
		
	}

	}

	public void move()
	{

		x += vx;
		y += vy;
		
		// Depth is clamped to 200..460; x has no bound here.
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
	 * Dead zones of ±40 px (hero) or ±30 px (apc) horizontally and ±30 px vertically leave vx and
	 * vy unchanged inside them; vertical speed is half of speed, 6 at speed 12.
	 */
	public void panduan()
	{
		switch(mubiao)
		{
		case 0:
			
			if(x<MC.get().hero.x-40)
			{
				
				vx=speed;
				isRight=true;
			}
			else
			{
				if(x>MC.get().hero.x+40)
				{
					vx=-speed;
					isRight=false;
				}
			}
			
			if(y<MC.get().hero.y-30)
			{
				vy=speed/2;
			}
			else
			{
				if(y>MC.get().hero.y+30)
				{
					vy=-speed/2;
				}
			}
			
		break;
		case 1:
			
			if (MC.get().npcm.apc !=null)
			{
			
			if(x<MC.get().npcm.apc.x-30)
			{
				
				vx=speed;
				isRight=true;
			}
			else
			{
				if(x>MC.get().npcm.apc.x+30)
				{
					vx=-speed;
					isRight=false;
				}
			}
			
			if(y<MC.get().npcm.apc.y-30)
			{
				vy=speed/2;
			}
			else
			{
				if(y>MC.get().npcm.apc.y+30)
				{
					vy=-speed/2;
				}
			}
			}
			
		break;
		
		}
		
	}
	/**
	 * Lowers both counts by one, floored at 0.
	 */
	public void rdChouhen()
	{
		wjCcount--;
		
		if(wjCcount<0)
		{
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0)
		{
			bbCcount=0;
		}
		
	}
	
	@Override
	public void render(Canvas canvas, Paint paint)
	{

		paint.setAlpha(alp);
		
		if(jiansuCount>0)
		{
			// While jiansuCount is positive the sprite is drawn through ccf; the final paint.reset
			// clears this and the alpha so they don't carry into later draws.
			paint.setColorFilter(ccf);
		}
		
		// nIm[fi] is anchored at its bottom centre, adjusted by pd[fi].
		Tools.paintAll(canvas, nIm[fi], x - MC.get().cx_2, y
				- MC.get().cy, z, nIm[fi].getWidth() / 2
				- pd[fi][0], nIm[fi].getHeight() - pd[fi][1],
				2, isRight, 0, paint);
		
		if (state==NPC_XUAN)
		{
			Tools.paintImage(canvas,MC.get().npcm.yunIm[MC.get().npcm.yunFi] ,
					x - 40 - MC.get().cx_2, y - 150
							- MC.get().cy,0,0, 44, 28, 88, 56,
					paint);
		}
	
		
		if (biaoqingT > 0)
		{
			// The bubble timer counts render calls, not upDate calls.
			biaoqingT--;

			if (bqX <= 0)
			{
				bqX = 0;
			}
			else
			{
				bqX -= 6;
			}

			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
			{
			
				// The bubble moves left 15 px per character of say, so a longer message starts
				// further left.
				Tools.paintImage(canvas,MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] ,
						x -say.length()*15- 40 - MC.get().cx_2, y - 230+bqX
								- MC.get().cy,0,0,42, 42, 42, 42,
						paint);
				
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				
				canvas.drawText(say, x -say.length()*15+ 10 - MC.get().cx_2, y - 200
						+bqX - MC.get().cy, paint);
			
			paint.reset();
			
			}
			
		}
		paint.reset();
	}

	public void setR()
	{
		nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110,
				(int) x + 50 - MC.get().cx_2, (int) y
						- MC.get().cy);

		// nrAtt is 120 px wide and reaches 80 px toward the facing side but only 40 px behind.
		if (!isRight)
			nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 110,
					(int) x + 40 - MC.get().cx_2, (int) y
							- MC.get().cy);
		
		else
		nrAtt.set((int) x - 40 - MC.get().cx_2, (int) y - 110,
				(int) x + 80- MC.get().cx_2, (int) y
						- MC.get().cy);
	
	}

	public void setbiaoqing(int bid, String s)
	{
		
		// While a bubble is showing, new requests are dropped.
		if (biaoqingT <= 0)
		{
		
			biaoqingT = 30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(bid);
			say=s;
		
		}

	}
	@Override
	public void upDate()
	{
		xianzhi();
		
		// The skill timer runs before the state switch, so NPC_SKILL replaces an attack or walk in
		// progress.
		jinengT--;
		if(jinengT<=0&&state!=NPC_DIE)
		{
			jinengT=100;
			state=NPC_SKILL;
			fi=14;		
		}
		
			
		getTarget();
		
		
		if(jiansuCount>0)
		{
			jiansuCount--;
			jiansuV=2;
		}
		else
		{
			jiansuV=0;
		}
		
		// The periodic tick fires when chuxueCount reaches a multiple of 10: from 25 it hits at
		// 20, 10 and 0, three times.
		if(chuxueCount>0)
		{
			chuxueCount--;
			if(chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if(state!=NPC_DIE)
					{
						state=NPC_DIE;
					}
				}
				else
				{
						beatt(3,chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
					
				}
				
			
			}
			
		}
		
		setR();

		switch (state)
		{
		case NPC_SHUA:
			alp += 20;
			if (alp >= 255)
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}

			break;
		case NPC_STAND:
			fiCount++;
			// Frames advance every jiansuV+2 updates: every 2 normally, every 4 while jiansuCount
			// is positive.
			if (fiCount % (jiansuV+2) == 0)
			{
				fi++;
				if (fi > 7)
					fi = 0;
			}

			t++;
			if (t > 30)
			{
				state = NPC_MOVE;
				// t restarts at a random value, so the next phase lasts between about 11 and 31
				// frames.
				t = Tools.getRandom(0, 20);
				fi = 8;
			}
			isAtt();

			break;

		case NPC_MOVE:
			
			
			
			panduan();
			isAtt();
			// isAtt may have just started an attack, so this frame skips movement.
			if(state!=NPC_MOVE){
				break;
			}

			// Speed is capped at 1 px per axis while the direction is kept.
			if(jiansuCount>0)
			{
				if(vx>0)
				{
					vx=1;
				}
				else
				{
					if(vx<0)
					{
						vx=-1;
					}
					
				}
				
				if(vy>0)
				{
					vy=1;
				}
				else
				{
					if(vy<0)
					{
						vy=-1;
					}
					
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
			if (fiCount % (jiansuV+2) == 0)
			{
				fi++;
				if (fi > 15)
				{
					fi = 8;
				}
			}

			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{

				fi++;

				// Damage lands once, when fi reaches 18; the attack plays frames 14 to 21 and ends
				// when fi passes 21.
				if (fi == 18)
				{

					att(att, 20);
				}

			}

			if (fi > 21)
			{
				state = NPC_STAND;
				
				attCode = 30;
				fi = 0;
			}

			break;
		case NPC_BEATT:
			{
				fi = 22;

				// While airborne (z below 0) the boss falls back with speed rising by 4 per frame;
				// stun time counts down only on the ground.
				if (z < 0)
				{
					z += vz;
					vz+=4;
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
			}

			break;
		case NPC_DIE:

			fi = 22;
			alp -= 20;

			// destroy runs once the fade-out reaches 0.
			if (alp <= 0)
			{
				alp = 0;
				destroy();
			}

			break;
			
			
		case NPC_XUAN:
			fiCount++;
			// This state animates every 2 frames regardless of jiansuV.
			if (fiCount % 2 == 0)
			{
				fi++;
				if (fi > 7)
					fi = 0;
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
			
			z=0;
			
			fiCount++;
			if (fiCount % (jiansuV+2) == 0)
			{

				fi++;

				if (fi == 18)
				{

					
					// At frame 18 the skill spawns effect 27 50 px ahead on the facing side and
					// shows the bubble.
					if(isRight)
					MC.get().txm.createTX(27, x+50, y+60, 0,
							isRight);
					else
						MC.get().txm.createTX(27, x-50, y+60, 0,
								isRight);
					
					setbiaoqing(1, "嘿嘿~把你吸过来！！！");
				}

			}

			if (fi > 21)
			{
				state = NPC_STAND;
				fi = 0;
			}
			
	
			
			
			break;
	
		
		
		}

	}

}
