/*
 * Sorts everything drawable by its y value each frame, so render paints lower-y objects first and
 * higher-y ones over them. Each of the 200 rows pairs a render id with a y: id 0 is the hero, 1–20
 * NPCs, 21–160 effects, 161–180 items, 181 the single apc object, and 182–199 draw nothing. upData
 * must run before render to refresh the order.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.reflect.Array;

public class ZBuffer {
	int[][] drawOrder;
	int replace = 0;
	
	public ZBuffer()
	{
		drawOrder = (int[][]) Array.newInstance(int.class, new int[]{200, 2});//每项存的是 [对象编号		对象的y值]
		for(int i = 0;i < drawOrder.length;i++)
		{
			drawOrder[i][0] = i;//初始化渲染顺序
		}
	}
	public void render(Canvas g, Paint p)
	{
		for(int i = 0;i < drawOrder.length;i++)
		{
			if(drawOrder[i][0] == 0)//这是玩家
			{
				MC.get().hero.render(g, p);//画自己
			}
			else if(drawOrder[i][0] < 21)//这是npc
			{
				MC.get().npcm.render(g, p, drawOrder[i][0] - 1);//画npc(从1开始数)
			}
			else if(drawOrder[i][0] < 161)//这是特效
			{
				MC.get().txm.render(g, p, drawOrder[i][0] - 21);//画特效(从21开始数)
			}
			else if(drawOrder[i][0] < 181)//这是物品
			{
				MC.get().wm.render(g, p, drawOrder[i][0] - 161);//画物品(从161开始数)
			}
			else if(drawOrder[i][0] < 182)//这是阿P
			{
				if(MC.get().npcm.apc != null)
					MC.get().npcm.apc.render(g, p);//画阿P(只有一个)
			}
		}
	}
	public void upData()
	{
		//获取所有渲染对象这帧的y值
		for(int i = 0;i < drawOrder.length;i++)
		{
			// Empty slots keep their previous y. Rows are only ever swapped, so ids 0–199 each
			// stay present exactly once.
			if(drawOrder[i][0] == 0)//这是玩家
			{
				drawOrder[i][1] = (int)MC.get().hero.y;
			}
			else if(drawOrder[i][0] < 21)//这是npc
			{
				if(MC.get().npcm.npc[drawOrder[i][0] - 1] != null)
					drawOrder[i][1] = (int)MC.get().npcm.npc[drawOrder[i][0] - 1].y;
			}
			else if(drawOrder[i][0] < 161)//这是特效
			{
				if(MC.get().txm.tx[drawOrder[i][0] - 21] != null)
					drawOrder[i][1] = (int)MC.get().txm.tx[drawOrder[i][0] - 21].y;
			}
			else if(drawOrder[i][0] < 181)//这是物品
			{
				if(MC.get().wm.wupin[drawOrder[i][0] - 161] != null)
					drawOrder[i][1] = (int)MC.get().wm.wupin[drawOrder[i][0] - 161].y;
			}
			else if(drawOrder[i][0] < 182)//这是阿P
			{
				if(MC.get().npcm.apc != null)
					drawOrder[i][1] = (int)MC.get().npcm.apc.y;
			}
		}
		//对渲染顺序按y值进行排序
		for(int i = 0;i < 200;i++)
		{
			for(int j = i + 1;j < 200;j++)
			{
				// Exchange sort in ascending y over 200 rows, about 19,900 comparisons per frame;
				// the id is swapped with its y so each pair stays together.
				if(drawOrder[i][1] > drawOrder[j][1])//前面比后面大就交换
				{
					replace = drawOrder[i][1];
					drawOrder[i][1] = drawOrder[j][1];
					drawOrder[j][1] = replace;
					
					replace = drawOrder[i][0];
					drawOrder[i][0] = drawOrder[j][0];
					drawOrder[j][0] = replace;
				}
			}
		}
		
	}
}
