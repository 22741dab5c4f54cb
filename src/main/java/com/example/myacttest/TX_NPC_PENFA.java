/*
 * An enemy fire-burst effect of 14 ticks that holds frame 1 for seven of them. Each upDate
 * refreshes the hit box, advances fi and plays sound 10 at fi 4. It calls att exactly once, at fi
 * 10, so earlier overlaps do no damage. att hits the controlled NPC and the hero whenever their
 * rectangles overlap within tolerance 30, with no z check.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//敌人猛火特效
public class TX_NPC_PENFA extends TX
{
	int att;
	public TX_NPC_PENFA(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txheianpenfa;
		// 固定一个宽高
		w = 222;
		h = 257;

		// 序列帧对应关系
		pd = new int[]
		{ 0, 0, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 6 };
		
		// w drops from 222 to 122, so render passes w / 2 as 61.
		w-=100;
		// Raises the anchor 100 pixels before getR and render use it.
		this.y-=100;
		this.isRight = isRight;

		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = 400;
	}

	@Override
	public void upDate()
	{
		getR();
		fi ++;
		
		if(fi==4)
		{
			MC.get().txSound(10);
		}
		
		// fi 10 selects pd[10], which is frame 3.
		if(fi==10)
		{
			att();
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
		//npc
		if(MC.get().npcm.apc!= null)
		{
			if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr,30))
			{
				MC.get().npcm.apc.beatt(2,att, 5, 0, 0, -10, false, 0, 0, 0, 0);
			}
		}
	
     	if(Tools.rectToRect3(txR, MC.get().hero.heroR,30))
		{
			MC.get().hero.beAtt(0, att, 5, 0, 0, -10);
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
		
		if(isRight)
		{
			// The box is 160 wide, from 90 to 20 above y.
			txR.set((int)x-80 - MC.get().cx,(int)y-90 - MC.get().cy,
					(int)x+80 - MC.get().cx, (int)y-20 - MC.get().cy);
		}
		else
		{
			txR.set((int)x-80 - MC.get().cx,(int)y-90 - MC.get().cy,
					(int)x+80 - MC.get().cx, (int)y-20 - MC.get().cy);
		}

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
		if (isRight)
		{

			// The flip flag is passed inverted here, while MOFAGUANG passes isRight as is.
			Tools.paintByMatrix(
					canvas,
					txIm[pd[fi]],
					x - MC.get().cx,
					y - MC.get().cy,
					z,
					w / 2,
					h, !isRight, paint);

		} 
		else	
		{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x - MC.get().cx,y - MC.get().cy,
					z, w / 2, h,
					!isRight, paint);
		}
	}

}
