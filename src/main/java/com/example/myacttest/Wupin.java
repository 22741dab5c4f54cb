/*
 * Abstract base for items lying in the scene, storing kind, position, level and quality;
 * WupinManager creates and updates subclasses, and ZBuffer orders their drawing by y.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Wupin
{
	int id;//物品编号(即物品的种类)
	String name;//物品名称
	float x;//在场景中的位置
	float y;
	float z;
	int lv;//物品等级
	int pz;//物品品质
	Bitmap icoIm;//物品图标
	int state;//物品所属类型，也就是大的类别
	/**
	 * Once true, WupinManager.upDate clears this item's slot.
	 */
	boolean isOver;//该物品是否消失
	Rect wpr;
	
	public abstract void jianqi();//在场景中被收集时要做的事
	public abstract void render(Canvas g, Paint p);//在场景中要画的东西
	public abstract void upDate();
	public abstract void destroy();//对象被销毁是要执行的动作
	public Wupin(int id, float x, float y, float z, int lv, int pz)
	{
		this.id = id;//物品编号(即物品的种类)
		this.x = x;
		this.y = y;
		this.z = z;
		this.lv = lv;
		this.pz = pz;
		isOver = false;
		wpr = new Rect();
	}
}
