/*
 * A player-side burst that can hit all NPCs three times, at fi 2, 5 and 8 of its 15 ticks, with
 * each frame held three ticks. Its attack is users.att_base floored at 1, and sound 18 plays on
 * the first tick. Each att pass checks every non-null slot with tolerance 100 and z above -100,
 * applies the hit and adds 5 to wjCcount. An NPC inside for all three passes gains 15.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NUQIBAOFA2 extends TX
{
	int jian;
	boolean isAtt;
	int att;
	public TX_NUQIBAOFA2(float x, float y, float z, boolean isRight)
	{
		super(x, y, z, isRight);
		txIm = MC.get().txm.txnuqi2;
		// 固定一个宽高
		w = 186;
		h = 316;

		// 序列帧对应关系
		pd = new int[]
		{ 0,0,0,1,1,1,2,2,2,3,3,3,4,4,4 };
		
		// Moves the anchor down 20. h grows to 336.
		this.y+=20;
		h+=20;
		isAtt = true;
		
		txR = new Rect();

		// 获取所有帧数
		fiMax = pd.length;

		// 攻击力
		att = MC.get().users.att_base;
		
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
			MC.get().txSound(18);

		}
		if(isAtt)
		{
			// fi 2, 5 and 8 are the last ticks of frames 0, 1 and 2.
			if(fi==2||fi==5||fi==8)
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
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -5-5, false, 0, 0, 0, 0);
					}
					else
					{
						MC.get().npcm.npc[i].beatt(0,att, 10, 0, 0, -5-5, false, 0, 0, 0, 0);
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
		
			// The box is 160 wide, from y-70 (y+30-100) to y+30 (y+20+10).
			txR.set((int)x - 80 - MC.get().cx,(int)y+30 - 100 - MC.get().cy,
					(int)x+80 - MC.get().cx, (int)y+20+10 - MC.get().cy);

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
					y- MC.get().cy,
					z,
					w / 2,
					h, 1.3f,isRight,0, paint);
	


	}

}
