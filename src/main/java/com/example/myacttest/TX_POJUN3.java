/*
 * The heaviest strike in this set, at five times att_base floored at 1. It creeps 5 pixels per
 * tick, with x decreasing when isRight. Sound 24 plays on the first tick, att runs once at fi 5,
 * and the 14-tick sequence of seven frames, each held two ticks, ends with destroy. Each NPC that
 * overlaps txR within tolerance 100 and has z above -100 takes the hit with -25 as the sixth beatt
 * argument and gains 3 wjCcount.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_POJUN3 extends TX
{
	int jian;
	boolean isAtt;
	int att;
	public TX_POJUN3(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txpojun3;
		// 固定一个宽高
		w = 366;
		h = 347;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0,1,1,2,2,3,3,4,4,5,5,6,6 };
		
		// The anchor moves up 30 and h becomes 317. render adds the 30 back, so the sprite stays
		// at the spawn height while getR uses the raised y.
		this.y+=0-30;
		h+=0-30;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = MC.get().users.att_base*5;
		
			// With att_base 40, att is 200. A base of 0 gives 0, which the floor turns into 1.
			if(att<1)
			{
				att = 1;
			}
		
	}

	@Override
	public void upDate()
	{
		getR();
		fi ++;
		
		if(fi==1)
		{
			MC.get().txSound(24);

		}
		
		if(isRight)
		{
			x-=5;
		}
		else
		{
		x+=5;
		}
	
		if(isAtt)
		{
			// fi 5 shows pd[5], frame 2. By then getR has used an x that is 20 pixels from spawn.
			if(fi==5)
			{
				att();
			}
			
		}
		
		if(fi>=fiMax)
		{
			fi=fiMax;
			destroy();		
		}
	}
	
	/*攻击计算*/
	public void att()
	{
		for(int i=0;i<MC.get().npcm.npc.length;i++)
		{	
			
			if(MC.get().npcm.npc[i]!= null)
			{
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,100))
				{
					if(MC.get().npcm.npc[i].z>-100)
					{
					if(isRight)
					{
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -25, false, 0, 0, 0, 0);
					}
					else
					{
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -25, false, 0, 0, 0, 0);
					}

					MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			
				
		}	
		}
		

	}
	
	
	@Override
	public void destroy()
	{
		// 自我销毁
		isOver = true;
	}

	/**
	 * 计算载体的活动范围
	 */
	public void getR()
	{
		
			// The box is 440 wide and 70 tall, from 50 above to 20 below the raised y.
			txR.set((int)x - 220 - MC.get().cx,(int)y - 50 - MC.get().cy,
					(int)x+220 - MC.get().cx, (int)y+20 - MC.get().cy);

	}

	/**
	 * 绘制方法
	 * 
	 * @param canvas
	 * @param paint
	 */
	@Override
	public void render(Canvas canvas, Paint paint)
	{
		// 缩小一定倍数
		// 载体是一张一张的图片，输入载体的顺序dizi然后输出改图片对应得到的一张图片
		
		if(isRight)
		{
			Tools.paintByMatrix(
					canvas,
					txIm[pd[fi]],
					x - MC.get().cx,
					y +30- MC.get().cy,
					z,
					w / 2,
					h, isRight, paint);

		} 
		else	
		{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x - MC.get().cx,y +30- MC.get().cy,
					z, w / 2, h,
					isRight, paint);
		}


	}

}
