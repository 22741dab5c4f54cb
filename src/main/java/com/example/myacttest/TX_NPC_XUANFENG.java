/*
 * An enemy whirlwind that stays in place and loops four frames, each held two ticks, until its own
 * counter jian passes 100. Each upDate refreshes the hit box and plays sound 6 on the first tick.
 * It calls att whenever fi is a multiple of 3, so a target standing inside is hit again and again.
 * fi wraps to 0 at fiMax, which keeps it inside pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_XUANFENG extends TX
{
	/**
	 * Counts upDate calls. Unlike fi it never wraps, so it sets the lifetime.
	 */
	int jian;
	int vx;
	boolean isAtt;
	int att;
	public TX_NPC_XUANFENG(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txziyanxuanfeng;
		// 固定一个宽高
		w = 261;
		h = 263;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0, 1,1, 2,2,3,3 };
		
		this.y+=70;
		vx = 70;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = 700;
		
			if(att<1)
			{
				att = 1;
			}
		
	}

	@Override
	public void upDate()
	{
		getR();
		jian++;
		
		if(jian==1)
		{
			MC.get().txSound(6);
		}
		// At jian 101 destroy only sets isOver, and the rest of this tick still runs.
		if(jian>100)
		{
			destroy();
		}
		fi ++;
		
		// fi takes the values 1 to 8 here before wrapping, so hits land at 3 and 6, giving two per
		// 8-tick loop.
		if(fi%3==0)
		{
			att();
		}
		
		if(fi>=fiMax)
		{
			fi=0;

		}
		
	}
	
	/*攻击计算*/
	public void att()
	{
		//npc
		if(MC.get().npcm.apc!= null)
		{
			// Tolerance 60 and z above -50 gate both targets. No flag stops later hits.
			if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr,60))
			{
				if(MC.get().npcm.apc.z>-50)
				{
				MC.get().npcm.apc.beatt(1,att, 5, 0, 0, -10, false, 0, 0, 0, 0);
				}
			}
		}
	
     	if(Tools.rectToRect3(txR, MC.get().hero.heroR,60))
		{
     		if(MC.get().hero.z>-50)
     		{
		    MC.get().hero.beAtt(0, att, 3, 0, 0, -5);
     		}
		}
	}
	
	
	@Override
	public void destroy()
	{
		isOver = true;
	}

	/**
	 * 计算载体的活动范围
	 */
	public void getR()
	{
		
		// The box is 280 wide, from y down to 60 below it. render draws 70 higher, with h / 2.
		txR.set((int)x-140 - MC.get().cx,(int)y - MC.get().cy,
				(int)x+140 - MC.get().cx, (int)y+60 - MC.get().cy);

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
		
			Tools.paintByMatrix(
					canvas,
					txIm[pd[fi]],
					x - MC.get().cx,
					y - 70 - MC.get().cy,
					z,
					w / 2,
					h/2, isRight, paint);

		} 


}
