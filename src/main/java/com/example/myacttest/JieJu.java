/*
 * Ending screen: render draws a background scaled from a 631x351 source area to 800x480, plus two
 * text lines at alpha alp; upDate holds for 80 ticks and then fades.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 *结局
 *
 */
public class JieJu {
	
	Bitmap jjIm;
	int t;
	int alp = 255;
	
	public JieJu(){
		jjIm = Tools.createBitmapByJpg("piantou/8");
		t = 0;
	}
	
	public void render(Canvas canvas, Paint paint) {
		paint.setTextSize(30);
		paint.setColor(Color.WHITE);
		paint.setAlpha(alp);
		Tools.paintImage(canvas, jjIm, 0, 0, 0, 0, 631, 351, 800, 480 , paint);
		
		canvas.drawText("村庄恢复了往日的祥和.", 10,  100, paint);
		canvas.drawText("只要有我在,就不会再让村庄受到伤害。", 10,  150, paint);
		
		paint.reset();
	}

	public void upDate() {
		t ++;
		
		if(t > 80){
			 alp -= 5;
			 // A full fade from 255 takes 51 updates; after it, the counters reset and the canvas
			 // switches.
			 if(alp <= 0 ){
				 alp = 255;
				 t = 0 ;
				 
				 MC.get().canvasIndex = 3;
				 MC.get().changeCanvas(2);
			 }
		}
	}

}
