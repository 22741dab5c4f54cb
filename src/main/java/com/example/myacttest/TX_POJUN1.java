/*
 * A player strike at twice att_base, floored at 1, that slides 30 pixels per tick and can hit all
 * overlapping NPCs once, at fi 5. Sound 22 plays on the first tick, and the 8-tick sequence ends
 * with destroy. Each hit passes 30 as both the third and the fourth beatt argument and adds 5 to
 * the target's wjCcount. The hit box is a wide, flat strip centred on the moving x.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_POJUN1 extends TX
{
	int jian;
	boolean isAtt;
	int att;
	public TX_POJUN1(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txpojun1;
		// 固定一个宽高
		w = 172;
		h = 176;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0,1,1,2,2,3,3  };
		
		// Lifts the anchor 80, and h becomes 96.
		this.y+=0-80;
		h+=0-80;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = MC.get().users.att_base*2;
		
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
			MC.get().txSound(22);

		}
		
		// x decreases when isRight is true.
		if(isRight)
		{
			x-=30;
		}
		else
		{
		x+=30;
		}
	
		if(isAtt)
		{
			// getR ran before this tick's move, so the box tested at fi 5 sits 120 pixels from the
			// spawn x.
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
						MC.get().npcm.npc[i].beatt(0,att, 30, 30, 0, 0, false, 0, 0, 0, 0);
					}
					else
					{
						MC.get().npcm.npc[i].beatt(0,att, 30, 30, 0, 0, false, 0, 0, 0, 0);
					}

					MC.get().npcm.npc[i].wjCcount+=5;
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
		
			// The box is 500 wide and 70 tall, from 50 above to 20 below y.
			txR.set((int)x - 250 - MC.get().cx,(int)y - 50 - MC.get().cy,
					(int)x+250 - MC.get().cx, (int)y+20 - MC.get().cy);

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
					y - MC.get().cy,
					z,
					w / 2,
					h, isRight, paint);

		} 
		else	
		{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x - MC.get().cx,y - MC.get().cy,
					z, w / 2, h,
					isRight, paint);
		}


	}

}
