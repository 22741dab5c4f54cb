/*
 * Draws a target's health bar with portrait and name, where a second trailing bar slides down to
 * the current health. getBlood sets the values and shows the bar. upDate keeps it visible for
 * about 20 frames while rdd moves the trailing value, then hides it. render scales both bars to a
 * 183-pixel width.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class XueTiao {
	Bitmap[] txIm;
	int bloodBack;//要移动到的血量
	int blood;//当前血量
	int backV;//返回的速度
	int bloodMax;//最大血量
	int alpha;//整体的透明值
	int txid;//头像的编号
	int state;//血条的状态，牵扯到血条的透明值，0->不显示   1->显示
	String names = "未知目标";
	Bitmap xtIm1;
	Bitmap xtIm2;
	Bitmap xtIm3;
	
	int timer = 0;
	
	public XueTiao()
	{
		alpha = 0;
		loadTX();
		xtIm1 = Tools.createBitmapByStream("ui/xuetiao/xuetiao1");
		xtIm2 = Tools.createBitmapByStream("ui/xuetiao/xuetiao2");
		xtIm3 = Tools.createBitmapByStream("ui/xuetiao/xuetiao3");
	}
	public void getBlood(int b, int t, int m, int id, String names)
	{
		bloodBack = t;
		blood = b;
		// Step size grows with the gap: trailing 900 to 600 is a gap of 300, so 80 per frame
		// reaches 600 in four frames (820, 740, 660, then clamped).
		if(bloodBack - blood > 200)
		{
			backV = 80;
		}
		else if(bloodBack - blood > 100)
		{
			backV = 40;
		}
		else
		{
			backV = 25;
		}
		bloodMax = m;
		txid = id;
		state = 1;
		timer = 0;
		this.names = names;
	}
	public void loadTX()
	{
		txIm = new Bitmap[19];//总共有19种头像，id的顺序是从0-18
		
		txIm[0] = Tools.createBitmapByStream("ui/touxiang/tx1");
		txIm[1] = Tools.createBitmapByStream("ui/touxiang/tx2");
		txIm[2] = Tools.createBitmapByStream("ui/touxiang/tx3");
		txIm[3] = Tools.createBitmapByStream("ui/touxiang/tx4");
		txIm[4] = Tools.createBitmapByStream("ui/touxiang/tx5");
		txIm[5] = Tools.createBitmapByStream("ui/touxiang/tx6");
		txIm[6] = Tools.createBitmapByStream("ui/touxiang/tx7");
		txIm[7] = Tools.createBitmapByStream("ui/touxiang/tx8");
		txIm[8] = Tools.createBitmapByStream("ui/touxiang/tx9");
		txIm[9] = Tools.createBitmapByStream("ui/touxiang/tx10");
		
		txIm[10] = Tools.createBitmapByStream("ui/touxiang/tx11");
		txIm[11] = Tools.createBitmapByStream("ui/touxiang/tx12");
		txIm[12] = Tools.createBitmapByStream("ui/touxiang/tx13");
		txIm[13] = Tools.createBitmapByStream("ui/touxiang/tx14");
		txIm[14] = Tools.createBitmapByStream("ui/touxiang/tx15");
		txIm[15] = Tools.createBitmapByStream("ui/touxiang/tx16");
		txIm[16] = Tools.createBitmapByStream("ui/touxiang/tx17");
		txIm[17] = Tools.createBitmapByStream("ui/touxiang/tx18");
		txIm[18] = Tools.createBitmapByStream("ui/touxiang/tx19");
	}
	public void rdd()//血条的残影逐渐减少到当前血量
	{
		if(bloodBack > blood)
		{
			bloodBack -= backV;
			if(bloodBack <= blood)
			{
				// Clamp so the trailing bar never passes below the current health.
				bloodBack = blood;
			}
		}
	}
	public void render(Canvas g, Paint p)
	{
		p.setColor(Color.WHITE);
		p.setAlpha(alpha);
		p.setTextSize(20);
		g.drawText(names, 650 - names.length() * 20, 120, p);
		//总体效果
		Tools.paintImage(g, xtIm1, 440, 100, 0, 0, 268, 65, 268, 65, p);
		if(bloodMax > 0)
		{
			// Bars are right-anchored at x 648 and shrink from the left: blood 500 of 1000 gives
			// width 91 at x 557.
			Tools.paintImage(g, xtIm3, 648 - bloodBack * 183 / bloodMax, 137, 0, 0, 183, 18, bloodBack * 183 / bloodMax, 18, p);
			Tools.paintImage(g, xtIm2, 648 - blood * 183 / bloodMax, 137, 0, 0, 183, 18, blood * 183 / bloodMax, 18, p);
		}
		else
		{
			// With no maximum known, the full bar is drawn and the division is skipped.
			Tools.paintImage(g, xtIm2, 465, 137, 0, 0, 183, 18, 183, 18, p);
		}
		// txid indexes a 19-entry array, so ids outside 0–18 throw.
		if(txIm[txid] != null)
		Tools.paintImage(g, txIm[txid], 651, 105, 0, 0, 53, 53, 53, 53, p);
		// Clears the alpha, colour and text size set above on the shared Paint.
		p.reset();
	}
	public void upDate()
	{
		switch(state)
		{
			case 0:
				alpha = 0;
				break;
			case 1:
				alpha = 255;
				timer++;
				// After 21 visible frames the bar switches to hidden; rdd stops with it, since it
				// runs only in state 1.
				if(timer > 20)
					state = 0;
				rdd();
				break;
		}
	}
}
