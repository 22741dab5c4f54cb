/*
 * A player-side burst that can hit every NPC in npcm.npc once, at fi 5 of its 12 ticks. Its attack
 * is users.att_base, floored at 1, and sound 17 plays on the first tick. att walks the whole array
 * and skips null slots. Each NPC that overlaps txR within tolerance 80 and has z above -100 takes
 * the hit and gains 5 wjCcount. render uses paintAll with a 1.3 factor.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NUQIBAOFA1 extends TX
{
	int jian;
	boolean isAtt;
	int att;
	public TX_NUQIBAOFA1(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txnuqi1;
		// 固定一个宽高
		w = 303;
		h = 145;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0,1,1,2,2,3,3,4,4,5,5  };
		
		// Lifts the anchor 80 and shrinks h by the same 80, to 65.
		this.y-=0+20+60;
		h-=0+20+60;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = MC.get().users.att_base;
		
		// The floor keeps a zero or negative base from giving a non-positive hit.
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
			MC.get().txSound(17);

		}
		if(isAtt)
		{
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
		// The length is read through MC.get() on every pass, so the loop follows whatever array
		// the manager currently holds.
		for(int i=0;i<MC.get().npcm.npc.length;i++)
		{	
			
			if(MC.get().npcm.npc[i]!= null)
			{
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,60+20))
				{
					if(MC.get().npcm.npc[i].z>-100)
					{
					if(isRight)
					{
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -5-10, false, 0, 0, 0, 0);
					}
					else
					{
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -5-10, false, 0, 0, 0, 0);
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
		
		if(isRight)
		{
			// With x=500, y=400 and camera 0, the box is (400,260,600,400): 200 wide, from 140
			// above y down to y.
			txR.set((int)x - 20 - 80 - MC.get().cx,(int)y-80 - 60 - MC.get().cy,
					(int)x+20 + 80 - MC.get().cx, (int)y-80 + 80 - MC.get().cy);
		}
		else
		{
			txR.set((int)x-20 - 80 - MC.get().cx,(int)y-80 - 60 - MC.get().cy,
					(int)x+20 + 80 - MC.get().cx, (int)y-80 + 80 - MC.get().cy);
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
		
	
			Tools.paintAll(
					canvas,
					txIm[pd[fi]],
					x - MC.get().cx,
					y - MC.get().cy,
					z,
					w / 2,
					h, 1.3f,isRight,0, paint);
	


	}

}
