/*
 * A wider player strike at twice att_base, floored at 1. It plays sound 23, runs one NPC hit pass
 * at fi 5 over 8 ticks and moves 30 pixels per tick, with x growing when isRight. Here the fourth
 * beatt argument takes its sign from facing, and each hit NPC gains 3 wjCcount. Null slots in
 * npcm.npc are skipped, and z must be above -100.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_POJUN2 extends TX
{
	int jian;
	boolean isAtt;
	int att;
	public TX_POJUN2(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txpojun2;
		// 固定一个宽高
		w = 532;
		h = 222;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0,1,1,2,2,3,3  };
		
		// Lifts the anchor 200, and h drops to 22.
		this.y+=0-200;
		h+=0-200;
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
			MC.get().txSound(23);

		}
		
		if(isRight)
		{
			x+=30;
		}
		else
		{
		x-=30;
		}
	
		if(isAtt)
		{
			// At fi 5, getR has used x after four moves, so the box centre is 120 pixels from
			// spawn in the facing direction.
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
						// Only the sign of the fourth argument depends on facing: 30 when isRight,
						// -30 otherwise.
						MC.get().npcm.npc[i].beatt(0,att, 30, -30, 0, 0, false, 0, 0, 0, 0);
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
		
			// With x=1000, y=500 and camera 0, the box is (700,450,1300,520), which is 600 wide
			// and 70 tall.
			txR.set((int)x - 300 - MC.get().cx,(int)y - 50 - MC.get().cy,
					(int)x+300 - MC.get().cx, (int)y+20 - MC.get().cy);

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
