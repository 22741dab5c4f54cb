/*
 * Draws the character attribute screen: background, four stat rows and a back button in the
 * top-right corner. Rows slide in from the left as upDate shifts the rx offsets each tick. render
 * reads level, maximum HP, total attack and total defense from MC.get().users. touchUp on the back
 * button switches MC's canvasIndex to 22 and calls reset, so the next visit slides in again.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ShuXing {
	Bitmap bgIm = Tools.createBitmapByJpg("skill/setskill/bg");// 背景
	Bitmap rIm = Tools.createBitmapByStream("logo/r5");// 左边的r
	Bitmap backIm = Tools.createBitmapByStream("setgame/back");// 返回按钮
	Bitmap bt1Im = Tools.createBitmapByStream("shuxing/lv");
	Bitmap bt2Im = Tools.createBitmapByStream("shuxing/hp");
	Bitmap bt3Im = Tools.createBitmapByStream("shuxing/att");
	Bitmap bt4Im = Tools.createBitmapByStream("shuxing/def");
	/**
	 * Digit bitmaps indexed by the digit they show, 0 to 9, handed to Tools.huaShuzi to draw
	 * numbers.
	 */
	Bitmap tIm[] = new Bitmap[10];
	/**
	 * Horizontal offset of each of the four rows; 0 is the resting position.
	 */
	int rx[];
	int alp;

	public ShuXing() {
		tIm[0] = Tools.createBitmapByStream("beibao/num/0");
		tIm[1] = Tools.createBitmapByStream("beibao/num/1");
		tIm[2] = Tools.createBitmapByStream("beibao/num/2");
		tIm[3] = Tools.createBitmapByStream("beibao/num/3");
		tIm[4] = Tools.createBitmapByStream("beibao/num/4");
		tIm[5] = Tools.createBitmapByStream("beibao/num/5");
		tIm[6] = Tools.createBitmapByStream("beibao/num/6");
		tIm[7] = Tools.createBitmapByStream("beibao/num/7");
		tIm[8] = Tools.createBitmapByStream("beibao/num/8");
		tIm[9] = Tools.createBitmapByStream("beibao/num/9");
		rx = new int[4];
		reset();
	}

	public void render(Canvas canvas, Paint paint) {
		Tools.paintImage(canvas, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		paint.setAlpha(255);
		Tools.paintImage(canvas, rIm, 94, 3, 0, 0, 706, 477, 706, 477, paint);
		paint.reset();
		Tools.paintImage(canvas, bt1Im, rx[0] + 10, 100, 0, 0, 388, 60, 388,
				60, paint);
		Tools.paintImage(canvas, bt2Im, rx[1] + 10, 200, 0, 0, 388, 60, 388,
				60, paint);
		Tools.paintImage(canvas, bt3Im, rx[2] + 10, 300, 0, 0, 388, 60, 388,
				60, paint);
		Tools.paintImage(canvas, bt4Im, rx[3] + 10, 400, 0, 0, 388, 60, 388,
				60, paint);
		Tools.paintImage(canvas, backIm, 710, 20, 0, 0, 71, 71, 71, 71, paint);
		paint.setColor(0xffffff00);
		paint.setTextSize(40);
		Tools.huaShuzi(MC.get().users.level, 7, rx[0] + 330, 118, 1,
				tIm, canvas, paint);
		Tools.huaShuzi(MC.get().users.bloodMax, 7, rx[1] + 330, 218,
				1, tIm, canvas, paint);
		// Attack shown is base attack plus the equipped weapon's ac, added only when a weapon is
		// set.
		int at_add = MC.get().users.att_base;
		if (MC.get().users.wuqi != null)
			at_add = at_add + MC.get().users.wuqi.ac;
		Tools.huaShuzi(at_add, 7, rx[2] + 330, 318, 1,
				tIm, canvas, paint);
		// Defense adds fac from clothing and from shoes, each only when that slot is filled.
		int dingf = MC.get().users.def;
		if (MC.get().users.yifu != null){
			dingf = dingf + MC.get().users.yifu.fac;
		}
		if (MC.get().users.xiezi != null){
			dingf = dingf + MC.get().users.xiezi.fac;
		}
		Tools.huaShuzi(dingf,
				7, rx[3] + 330, 418, 1, tIm, canvas, paint);
		paint.reset();
	}

	public void reset() {
		for (int i = 0; i < 4; i++) {
			// Starts the rows at -400, -600, -800 and -1000, so lower rows arrive later.
			rx[i] = -400 - i * 200;
		}
		alp = 255;
	}

	public void touchUp(float x, float y) {
		// Back button hit box, a 100 by 100 square at the top-right of an 800-wide layout.
		if (x > 700 && x < 800 && y > 0 && y < 100) {
			MC.get().canvasIndex = 22;
			reset();
		}
	}

	public void upDate() {
		// Fades alp by 20 per tick down to a floor of 150.
		alp = alp - 20;
		if (alp <= 150)
			alp = 150;
		for (int i = 0; i < 4; i++) {
			// At 150 per tick, row 0 goes -400, -250, -100, then 50 clamped to 0 on the third
			// tick; row 3 needs seven ticks.
			rx[i] = rx[i] + 150;
			if (rx[i] >= 0)
				rx[i] = 0;
		}
	}
}
