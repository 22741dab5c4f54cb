/*
 * An enemy magic-light effect that plays eight frames once, one per tick, and can hit the
 * controlled NPC and the hero at most once in total. Each upDate call refreshes the screen-space
 * hit box, advances fi, plays sound 20 at fi 3 and shakes the screen at fi 4 and 5. While isAtt
 * holds, it tests the box against both targets. At fi 8 the effect marks itself over.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//敌人魔法光效果
public class TX_NPC_MOFAGUANG extends TX
{
	/**
	 * Stays true until att finds any overlap. It is cleared even when the target's z blocks the
	 * damage.
	 */
	boolean isAtt;
	int att;
	public TX_NPC_MOFAGUANG(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txmofazhiguang;
		// 固定一个宽高
		w = 214;
		h = 234;

		// 序列帧对应关系
		pd = new int[]
		{ 0, 1, 2, 3, 4, 5, 6, 7 };
		
		this.y-=20-20;
		h-=0;
		
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = 333;
	}

	@Override
	public void upDate()
	{
		getR();
		fi ++;
		
		if(fi==3)
		{
			MC.get().txSound(20);
		}
		
		//判断震屏
		if(fi==4||fi==5)
		{
			MC.get().setZhenT(3, false);
		}
		
		if(isAtt)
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
			// An overlap clears isAtt before the z check. A target at z -30 or lower therefore
			// uses up the single chance without taking damage.
			if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr,50))
			{
				isAtt=false;
				if(MC.get().npcm.apc.z>-30)
				{
				MC.get().npcm.apc.beatt(1,att, 5, 0, 0, -10, false, 0, 0, 0, 0);
				}
			}
		}
	
     	if(Tools.rectToRect3(txR, MC.get().hero.heroR,50))
		{
			isAtt=false;
			if(MC.get().hero.z>-30)
			{
				MC.get().hero.beAtt(0, att, 3, 0, 0, -5);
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
		
		if(isRight)
		{
			// The box is 260 wide and 100 tall, from 140 to 40 above y. It is in screen
			// coordinates because the camera offset is subtracted.
			txR.set((int)x-130 - MC.get().cx,(int)y-140 - MC.get().cy,
					(int)x+130 - MC.get().cx, (int)y-40 - MC.get().cy);
		}
		else
		{
			txR.set((int)x-130 - MC.get().cx,(int)y-140 - MC.get().cy,
					(int)x+130 - MC.get().cx, (int)y-40 - MC.get().cy);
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

			// The sprite is drawn 250 pixels below the anchor that getR uses.
			Tools.paintByMatrix(
					canvas,
					txIm[pd[fi]],
					x - MC.get().cx,
					y - MC.get().cy+250,
					z,
					w / 2,
					h, isRight, paint);

		} 
		else	
		{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x - MC.get().cx,y - MC.get().cy+250,
					z, w / 2, h,
					isRight, paint);
		}
	}

}
