/*
 * Runs one enemy's per-tick AI, damage handling, drawing and death drops. upDate is the driver: it
 * counts down the skill and attack-guard timers, picks a target, applies slow and bleed, rebuilds
 * the hit boxes, then advances a state machine that fades in, idles, walks, attacks, flinches,
 * stuns or fades out. The fields t, fi, alp, vz and state are shared between these steps. beatt is
 * the entry point for incoming damage, and it is also reused for bleed ticks.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_HEIANFASHI extends NPC 
{
	/**
	 * 待命	0
	 * 移动	1
	 * 攻击	2
	 * 被攻击3
	 * 死亡	4
	 * 晕眩5
	 * 射技能6
	 */
	
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	
	/**
	 * Shared step counter for STAND, MOVE, ATT and SKILL. Each transition resets it or randomises
	 * it, so the next phase's length varies.
	 */
	int t = 0;
	
	int tmax;
		
	String say;//对话
	
	/**
	 * Draw alpha from 0 to 255. It rises 20 per tick during spawn and falls 20 per tick while
	 * dying.
	 */
	int alp;
	
	/**
	 * Vertical launch speed. Negative z means airborne, and NPC_BEATT adds 4 to vz each tick until
	 * z reaches 0 again.
	 */
	int vz;

	int skillT;//技能时间
	
	int yunCount;//晕眩计时
	
	public NPC_HEIANFASHI(float x, float y, float z, int level) 
	{
		super(x, y, z, level);
		
		
		exp = 100;// 杀死这个npc的 经验值
		skillT = 300;
		
		name =  "黑暗魔法师";// NPC的名字
		say =  "我的眼前一片黑暗~";
		txId = 17;// NPC的头像tx序号
		// Decremented every tick in upDate. isAtt only fires once it is at or below 0, so the
		// first attack waits at least 10 ticks and later attacks wait 80.
		attCode = 10;//第一次攻击防护
		
		alp = 0;
		state = NPC_SHUA; 
		
		nIm = MC.get().npcm.nIm17;			
			
		
		// Scales with level. For example, level 3 gives 1500 blood and an att of 3*10+80 = 110.
		bloodMax = level * 500;// NPC的血量
		blood = bloodMax;// 当前血量
		
		nr = new Rect();// NPC的碰撞范围
		nrAtt = new Rect();// NPC的碰撞范围
		setR();
		
		yingzhi = 0;// NPC的软直
		speed =  5;// 移动速度
		att = level * 10 + 80;// 攻击力
					
		isBoss =  false;// 是否boss
		
		//出血效果
		chuxueCount = 0;//计时器
		chuxueAtt = 0;//出血的攻击力
		
		//减速效果
		jiansuCount = 0;//计时器
		
		// Per-frame pivot offsets for frames 0 to 24, subtracted from the bottom-centre anchor in
		// render. All zero means every frame sits on its bottom centre.
		pd = new int [][]
		{
				{0 , 0},
			   {0 , 0},
			   {0 , 0},
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},
			   
			   {0 , 0},
			   {0 , 0},
			   {0 , 0},
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},
			   
			   {0 , 0},
			   {0 , 0},
			   {0 , 0},
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0},			   			   
			   {0 , 0}};
	}
	
	/**
	 * Spawns effect -200 at the current target's position, chosen by mubiao.
	 */
	public void att(int att , int attid)//攻击 
	{
		if(mubiao == 0)
		{
			MC.get().txm.createTX(-200,   MC.get().hero.x, MC.get().hero.y , 2, isRight);
		}else if(MC.get().npcm.apc != null)
		{
			MC.get().txm.createTX(-200,   MC.get().npcm.apc.x, MC.get().npcm.apc.y , 2, isRight);
		}
	}
	
	
	/**
	 * Ignored while dying or fading in. Otherwise it plays a hit effect picked by hujia, subtracts
	 * damage, and either kills the NPC or applies knockback, lift, stagger and the larger of the
	 * old and new slow and bleed values.
	 */
	public void beatt( int hujia ,int blood , int yingzhi , 
			              int effect , int effectCount ,  int vz ,  boolean isBaoJi ,int MoZhang,
			              int xin , int vv , int maxb)//被攻击
	{
		if(state != NPC_DIE && state != NPC_SHUA)
		{			
			switch(hujia)//冰
			{	
			case 0:	
				if( MC.get().hero.isRight  )
				{
					MC.get().txm.createTX(  4 ,this.x + 70 , this.y + 20  ,  this.z ,  false );
				}
				else
				{
					MC.get().txm.createTX(  4 ,this.x + 110 , this.y + 20  ,  this.z ,  false );
				}
				break;
			case 1://电				
				if( MC.get().hero.isRight  )
				{
					MC.get().txm.createTX(  4000 ,this.x + 90 , this.y -10    ,  this.z ,  false);
				}
				else
				{
					MC.get().txm.createTX(  4000 ,this.x + 90 , this.y -10   ,  this.z ,  false );
				}
				break;
			case 2:	//火		
				if( MC.get().hero.isRight  )
				{
					MC.get().txm.createTX(  400 ,this.x + 90 , this.y + 20   ,  this.z  ,  false);
				}
				else
				{
					MC.get().txm.createTX(  400 ,this.x + 90 , this.y + 20   ,  this.z ,  false );
				}
				break;				
			}		
			
			
			
			
			// Keeps the pre-hit value so the blood bar can show the drop.
			int sxBlood = this.blood;
			this.blood -= blood;
			MC.get().dxm.create( 0 , this.x, this.y - 100 , this.z, blood);			
 				
			// Death restarts the alpha at full so NPC_DIE can fade it out from 255.
			if(this.blood <= 0)
			{
				MC.get().monSound(11);
				this.state = NPC_DIE;// 血量为0或者以下 死亡	
				alp = 255;
				fi = 18;
			}
			else
			{
				if(yingzhi > 0 )//击退
				{
					MC.get().monSound(10);
					this.state = NPC_BEATT;
					fi = 18;
				}	
				
				
				// The larger value wins, so a weaker hit never shortens an active slow or bleed.
				if(xin > jiansuCount )
					jiansuCount = xin;
				if(vv > chuxueCount )
					chuxueCount = vv;
				
				if(maxb > this.chuxueAtt)
					this.chuxueAtt = maxb;
				
				// The knockback offsets move the NPC directly, and a negative vz lifts it into the
				// air for NPC_BEATT to bring down.
				this.x += effect;//计算击退距离
				this.y += effectCount;
							
				this.vz = vz;
				this.z += this.vz;//+= 增加浮空高度
				
				this.yingzhi = yingzhi;
				
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(this.blood, sxBlood, this.bloodMax , txId , name);		
		}			
	}
	 
	/**
	 * Grants exp and scatters four drops of types 0 to 3. Type 3 passes level*100 where the other
	 * types pass level.
	 */
	public void destroy()
	{
		isOver = true;
		
		MC.get().users.addEXP(exp);
		
		
		// The offsets place each drop between x-50 and x+50 and between y-15 and y+15.
		MC.get().wm.getDiaoluo(  0 , x +50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,  level , 1 , 100);
		MC.get().wm.getDiaoluo(  1 , x +50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,  level , 1 , 100);
		MC.get().wm.getDiaoluo(  2 , x +50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,  level , 1 , 100);
		MC.get().wm.getDiaoluo(  3 , x +50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z,  level * 100, 1 , 100);		
	}
	
	
	
	
	/**
	 * Picks the target from the two hatred counts, 0 for the hero and 1 for npcm.apc. A tie, or a
	 * null apc, falls back to the hero.
	 */
	public void getTarget()
	{
		mubiao = 0;
			
		
		
		if (wjCcount > bbCcount ) 
		{
			if(MC.get().hero != null)//如果实例化了
			mubiao =  0;
			
		}else if(bbCcount > wjCcount)
		{
			if(MC.get().npcm.apc != null)//如果实例化了
			mubiao =  1;
			else
				mubiao =  0;
		}else
		{
			mubiao =  0 ;//防止数值相等时无法寻找目标
		}	
	}	
		
	/**
	 * Starts an attack when the target is within 350 horizontally and the guard counter has run
	 * out.
	 */
	public void isAtt() 
	{
		if( mubiao == 0 )
		{
			if( Math.abs(MC.get().hero.x  - x)  < 350 && attCode <= 0 )
			{
				setbiaoqing(6 , "呀！！");
				state = NPC_ATT;
				fi = 16;
				t = 0;
			}
		}else
		{
			if(MC.get().npcm.apc != null) 
			{									
				if( Math.abs(MC.get().npcm.apc.x  - x)  < 350 && attCode <= 0 )
				{
					setbiaoqing(6 , "黑暗吞噬一切！");
					state = NPC_ATT;
					fi = 16;
					t = 0;
				}
			}			
		}
		
	}

	/**
	 * Applies velocity and then keeps y within the walkable band of 200 to 460.
	 */
	public void move() 
	{
		x += vx	;
		y += vy	;
				
		
		if(y < 200)
		{
			y = 200 ;
		}
		if(y > 460)
		{
			y = 460 ;
		}
	}
	
	/**
	 * Steers toward the target. Inside the horizontal or vertical band, vx or vy keeps its
	 * previous value.
	 */
	public void panduan() 
	{
		switch(mubiao)
		{
		case 0://hero
			// Horizontal dead zone of 100 around the hero, and 150 around apc.
			if(x < MC.get().hero.x - 100)//接近
			{
				vx  =  + speed ;
				isRight = true;
			}else if(x > MC.get().hero.x + 100)//接近
			{
				vx =  - speed ;
				isRight = false;
			}	
			
			if(y < MC.get().hero.y-30)
			{
				// With speed 5, vertical speed is half of horizontal.
				vy = +  speed / 2 ;
			}else if(y > MC.get().hero.y+30)
			{
				vy = -  speed / 2 ;
			}				
			break;
		case 1://bb	
			if(MC.get().npcm.apc != null) 
			{
				if(x <  MC.get().npcm.apc.x - 150)//接近
				{
					vx  =  + speed ;
					isRight = true;
				}else if(x >  MC.get().npcm.apc.x + 150)//接近
				{
					vx =  - speed ;
					isRight = false;
				}	
				
				if(y < MC.get().npcm.apc.y-30)
				{
					vy = +  speed / 2 ;
				}else if(y > MC.get().npcm.apc.y+30)
				{
					vy = -  speed / 2 ;
				}
			}
			
			break;
		}		
	}
	
	
	/**
	 * Lowers both hatred counts by 1, floored at 0.
	 */
	public void rdChouhen()
	{
		wjCcount=  wjCcount -    1;
		if( wjCcount < 0)
			 wjCcount = 0;
		
		bbCcount= bbCcount -    1;
		if(  bbCcount < 0)
			 bbCcount = 0;
		
	}
	
	/**
	 * Draws the current frame offset by the camera. A slowed NPC is tinted, and a stun icon is
	 * drawn in state 5.
	 */
	public void render(Canvas canvas, Paint paint)//渲染 
	{			
		paint.setAlpha(alp  );
		if(jiansuCount > 0)
			paint.setColorFilter(ccf);
		
		Tools.paintByMatrix(canvas, nIm[fi], x - MC.get().cx_2,y  - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight()-pd[fi][1],
				isRight, paint);
		
		if(state == 5)
		{
			Tools.paintImage(canvas, MC.get().npcm.yunIm[ MC.get().npcm.yunFi ], 
					x -  10 * 4 - MC.get().cx_2, y -  15 * 10 - MC.get().cy,   0, 0,  11 * 4, 7 * 4, 11 * 8, 7 * 8, paint);
		}		
		// Clears the alpha and filter so the shared Paint does not carry them into the next draw.
		paint.reset();
	}
	
	
	/**
	 * nr is a box 100 wide around x. nrAtt is its half on the facing side.
	 */
	public void setR()
	{
		nr.set((int)x - 50 - MC.get().cx_2, (int)y - 110,
				(int)x + 50   - MC.get().cx_2,  (int)y     - MC.get().cy);
		
		if(isRight == false)
		{
			nrAtt.set((int)x - 50 - MC.get().cx_2, (int)y - 110,
					(int)x     - MC.get().cx_2,  (int)y     - MC.get().cy);
		}
		else
		{
			nrAtt.set((int)x    - MC.get().cx_2,  (int)y - 110 ,
					(int)x + 50   - MC.get().cx_2,  (int)y     - MC.get().cy );
		}
	}
	
	
	//对话
	int biaoqingId;
	int biaoqingT;
	int bqX;
	/**
	 * Only takes effect while biaoqingT is at or below 0. It then sets biaoqingT to 30, so a line
	 * already showing is not replaced.
	 */
	public void setbiaoqing(int biaoqing , String say)
	{
		if( biaoqingT <= 0)
		{
			biaoqingT = 30;
			bqX =  20;
			MC.get().npcm.bq.setBiaoQing(biaoqing);
			this.say = say;
		}
	}
	
	
	int fiCount;
	
	/**
	 * zhaohuan runs before the state switch, so a forced skill replaces whatever state upDate
	 * would otherwise handle this tick.
	 */
	public void upDate()//找目标，AI
	{
		xianzhi();
		zhaohuan();
		//抗攻
		attCode --;
		
		
		// Sets the size for the current animation range. Frames 0 to 15 use 141x126, 16 to 23 use
		// 113x153, and frame 24 uses 153x107.
		if ( fi >= 0  && fi <= 7 )//待命
		{
			w = 141;
			h = 126;
		}else if ( fi >= 8  && fi <= 15 )//移动
		{
			w = 141;
			h = 126;
		}	else if ( fi >= 16  && fi <= 23 )//攻击
		{
			w = 113;
			h = 153;
		}else if ( fi == 24 )
		{
			w = 153;
			h = 107;
		}
		 		
		/**
		 * 检查寻找目标
		 */
		getTarget();
		
		/**
		 * 减速剩余
		 */
		if(jiansuCount > 0)
		{
			jiansuCount--;
			jiansuV = 2;
		}else
		{
			jiansuV = 0;
		}
		
		
		/**
		 * 剩余出血效果
		 */
		if(chuxueCount > 0 )
		{
			chuxueCount--;
			
			// Damage lands when the decremented counter is a multiple of 10. A bleed of 25 hits at
			// 20, 10 and 0, three ticks in all. Hits reuse beatt with zero stagger and zero slow
			// or bleed extension.
			if(chuxueCount % 10 == 0 )				
			{
				if(blood <= 0 )//避免中毒等变成2次打死
				{
					if(state != NPC_DIE)
						state = NPC_DIE;
				}else						
					beatt( 3 ,chuxueAtt , 0 , 0 , 0 , 0 ,false , 0,0,0,chuxueAtt);
			}
		}		
		
		setR();// 定义碰撞		
		//移动
		switch(state)
		{
		// From 0, alpha reaches 255 after 13 ticks, at 260 clamped to 255.
		case NPC_SHUA://出现
			alp += 20;
			if(alp >= 255 )
			{
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND://待命	
			
			fiCount ++;
			// A slow raises jiansuV to 2, so frames advance every 4 ticks instead of every 2.
			if(fiCount % (  2+jiansuV)  == 0)
			{
				fi  ++;	
				if(fi > 7) fi = 0;
			}
			t ++;
			// A stand from t=0 lasts 31 ticks before walking. Walks start t at 0 to 20, so they
			// last 11 to 31 ticks.
			if(t > 30)
			{
				state = NPC_MOVE;
				t = Tools.getRandom(0, 20);	
				fi = 8;
			}			
			isAtt();
			break;
		case NPC_MOVE://移动
			
			fiCount ++;
			if(fiCount % (  2+jiansuV)  == 0)
			{
				fi  ++;	
				if(fi > 15) 
					fi = 8;
			}	
			
			panduan();
			isAtt();	
			
			// While slowed, any nonzero velocity is cut to 1 in its direction.
			if(jiansuCount > 0)//减速
			{
				if(vx > 0)
				    vx = 1;
				else if(vx < 0)
					vx = -1;
				
				if(vy > 0)
					vy = 1;
				else if(vy < 0)
					vy = -1;
			}
			
			move(); 
			
			t ++;
			if(t > 30)
			{
				t = Tools.getRandom(0, 30);	
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_ATT://攻击
			z = 0;
			
			fiCount ++;
			if(fiCount % (  2+jiansuV)  == 0)
			{
				fi  ++;	
				if(fi > 19) 
					fi = 16;
			}	
			
			t++;
			// The attack effect fires once, on step 10 of the 21-step swing.
			if(t == 10 )
			{
				att(this.att , 20);
			}
			if(t > 20)
			{
				t = 0;
				state = 0;	
				// Returns to STAND with an 80-tick guard before the next isAtt can fire.
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT://被攻击		
			 
			fi = 20;
			// Airborne: z climbs back toward 0 as vz grows. Once grounded, yingzhi counts the
			// remaining stagger ticks.
			if(z < 0)
			{
				z += vz ;
				vz = vz + 4 ;
			}else
			{
				z = 0;
				yingzhi--;
				if(yingzhi <= 0)
				{
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}				
			}			
			break;
		case NPC_DIE://死亡
			
			fi = 20;
			alp -= 20;
			// Fades out at 20 per tick and then calls destroy.
			if(alp <= 0)
			{
				alp = 0;
				destroy();
			}			
			break;
		case NPC_XUAN:
			
			fiCount ++;
			// The stun animation ignores jiansuV and always advances every 2 ticks.
			if(fiCount % 2  == 0)
			{
				fi  ++;	
				if(fi > 7) 
					fi = 0;
			}
			
			yunCount --;
			if(yunCount <= 0)
			{ 
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		// Runs the same swing as NPC_ATT but leaves attCode unchanged, so a normal attack can
		// follow straight away.
		case NPC_SKILL://技能
			z = 0;
			
			fiCount ++;
			if(fiCount % (  2+jiansuV)  == 0)
			{
				fi  ++;	
				if(fi > 19) 
					fi = 16;
			}	
			
			t ++;
			if(t == 10 )
			{
				att(this.att , 20);
			}
			
			if(t > 20)
			{
				t = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		}		
	}
	
	/**
	 * Counts skillT down by one each tick and forces NPC_SKILL each time it reaches 0.
	 */
	public void zhaohuan()
	{
		// This timer counts down every tick in every state, so every 300 ticks the skill state is
		// forced even mid-attack or mid-hit, but not while dying.
		skillT--;
		if(skillT <= 0 && state != NPC_DIE)
		{
			skillT = 300;
			state = NPC_SKILL;
			fi = 16;
			t = 0;
		}
		
	}
}
