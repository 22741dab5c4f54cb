/*
 * A travelling whirlwind that lives until jian passes 30. It slides horizontally every tick,
 * starting at speed 70 and slowing by 3 per tick. It plays sound 6 on the first tick, loops four
 * frames, and calls att at every fourth fi against the controlled NPC and the hero.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_ZIYANXUANFENG extends TX
{
	int jian;
	int vx;
	boolean isAtt;
	int att;
	public TX_NPC_ZIYANXUANFENG(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txziyanxuanfeng;
		// 固定一个宽高
		w = 261;
		h = 263;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0, 1,1, 2,2,3,3 };
		
		// The anchor moves down 50 and h grows to 313.
		this.y+=50;
		h+=50;
		vx = 70;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = 750;
		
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
		if(jian>30)
		{
			destroy();
		}
		fi ++;
		
		// fi 4 and 8 are the only multiples of 4 reached before the wrap, so there are two hits
		// per loop.
		if(fi%4==0)
		{
			att();
		}
		
		if(fi>=fiMax)
		{
			fi=0;

		}
		// After 24 ticks it has moved 24*70-3*276 = 852 pixels and vx is -2, so it drifts back. By
		// tick 31, when destroy runs, the net move is 775.
		if(isRight)
		{
		x+=vx;
		vx-=3;
		}
		else
		{
		x-=vx;
		vx-=3;
		}
	}
	
	/*攻击计算*/
	public void att()
	{
		//npc
		if(MC.get().npcm.apc!= null)
		{
			if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr,50))
			{
				if(MC.get().npcm.apc.z>-50)
				{
				MC.get().npcm.apc.beatt(1,att, 5, 0, 0, -10, false, 0, 0, 0, 0);
				}
			}
		}
	
     	if(Tools.rectToRect3(txR, MC.get().hero.heroR,50))
		{
     		if(MC.get().hero.z>-50)
     		{
		    MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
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
		
			// The box is 320 wide and 50 tall. getR runs before x moves, so the box trails the
			// drawn sprite by one tick's vx.
			txR.set((int)x-160 - MC.get().cx,(int)y-40 - MC.get().cy,
					(int)x+160 - MC.get().cx, (int)y+10 - MC.get().cy);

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
					y - 50 - MC.get().cy,
					z,
					w / 2,
					h/2, isRight, paint);

		} 


}
