/*
 * Manages up to 20 scene items in a fixed slot array. getDiaoluo rolls whether an item drops and
 * passes it to createWupin, which fills the first empty slot. upDate advances each item and frees
 * the slot of any item that has finished. ZBuffer draws slot n under render ids 161–180.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class WupinManager {
	Bitmap wpIm = Tools.createBitmapByStream("wupin/wupin1");//武器的图
	Bitmap wp2Im = Tools.createBitmapByStream("wupin/wupin2");//衣服的图
	Bitmap wp3Im = Tools.createBitmapByStream("wupin/wupin3");//鞋子的图
	Bitmap wp4Im = Tools.createBitmapByStream("wupin/wupin4");//金币的图
	Bitmap wp5Im = Tools.createBitmapByStream("wupin/wupin5");//强化石的图
	Wupin[] wupin = new Wupin[20];//在场景中的所有物品
	
	public WupinManager()
	{
		
	}
	//获取随机掉落
	public void getDiaoluo(int id, float x, float y, float z, int lv, int pz, int rand)
	{
		// A negative rand is kept as is and passes every threshold below, so the drop always
		// happens. Otherwise a value drawn with Tools.getRandom(0, rand) is compared with the
		// per-kind threshold.
		if(rand >= 0)
			rand = Tools.getRandom(0, rand);
		//随机掉落Npc的装备
		switch(id)
		{
			case 0://掉落1号武器
				if(rand < 5)//设置掉落武器的随机概率
				{
					createWupin(0, 0, x, y, z, lv + Tools.getRandom(0, 2), Tools.getRandom(0, pz));
				}
				break;
			case 1://掉落1号衣服
				if(rand < 5)//设置掉落衣服的随机概率
					createWupin(1, 0, x, y, z, lv + Tools.getRandom(0, 2), Tools.getRandom(0, pz));
				break;
			case 2://掉落1号鞋子
				if(rand < 5)//设置掉落鞋子的随机概率
					createWupin(2, 0, x, y, z, lv + Tools.getRandom(0, 2), Tools.getRandom(0, pz));
				break;
			case 3://掉落特殊道具
				if(rand < 30)//设置掉落特殊道具的随机概率
					createWupin(3, 0, x, y, z, lv, 0);
				break;
			case 4://掉落特殊道具
				if(rand < 100)//设置掉落特殊道具的随机概率
					createWupin(4, 0, x, y, z, lv, 0);
				break;
		}
	}
	//创建物品(type->物品类型    code->表示物品编号     x,y,z->物品坐标    lv->物品等级    pz->物品品质)
	public void createWupin(int type, int code, float x, float y, float z, int lv, int pz)
	{
		// When all 20 slots are occupied, nothing is created; an unknown type leaves the slot
		// empty but still ends the search.
		for(int i = 0;i < 20;i++)
		{
			if(wupin[i] == null)//若该格有空缺则创建物品
			{
				switch(type)
				{
					case 0:
						wupin[i] = new Belnotor1(code, x, y, z, lv, pz);
						break;
					case 1:
						wupin[i] = new Belnotor2(code, x, y, z, lv, pz);
						break;
					case 2:
						wupin[i] = new Belnotor3(code, x, y, z, lv, pz);
						break;
					case 3:
						wupin[i] = new Belnotor4(code, x, y, z, lv, pz);
						break;
					case 4:
						wupin[i] = new Belnotor5(code, x, y, z, lv, pz);
						break;
				}
				
				break;
			}
		}
	}
	public void render(Canvas g, Paint p, int drawId)//渲染第drawId个物品
	{
		if(wupin[drawId] != null)
			wupin[drawId].render(g, p);
	}
	public void upDate()
	{
		//更新全部物品
		for(int i = 0;i < 20;i++)
		{
			if(wupin[i] != null)
			{
				wupin[i].upDate();
				// The finished item is nulled in the same frame, so createWupin can refill that
				// slot.
				if(wupin[i].isOver)
					wupin[i] = null;
			}
		}
	}
	public void reset()
	{
		for(int i = 0;i < 20;i++)
		{
			if(wupin[i] != null)
				wupin[i] = null;
		}
	}

}
