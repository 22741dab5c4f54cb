/*
 * Shows a gift-pack panel with a pulsing claim button; tapping the close area sets canvasIndex to
 * 20, and tapping the button calls MID.get().jifei2().
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TuHaoLiBao {
	Bitmap tuhaoIm;
	Bitmap lingquIm;
	int px;
	int s;
	public TuHaoLiBao(){
		tuhaoIm = Tools.createBitmapByStream("libao");
		lingquIm = Tools.createBitmapByStream("lq");
	}
	public void TouchUp(float x, float y) {
		if(x>620 && x<732 && y>18 && y<128){
			MC.get().canvasIndex = 20;
		}else if(x>279 && x<517 && y>118 && y<202){
			MID.get().jifei2();
		}
		
	}
	public void upDate(){
		switch(s){
		case 0:
			px+=3;
			// px bounces between -9 and 12 in steps of 3.
			if(px>9){
				s = 1;
			}
			break;
		case 1:
			px-=3;
			if(px<-6){
				s = 0;
			}
			break;
		}
	}
	public void render(Canvas canvas, Paint paint) {
		Tools.paintImage(canvas, tuhaoIm, 79, 18, 0, 0, 642, 444, 642, 444, paint);
		// Grows the button by px while shifting it by px/2, so it scales about its centre.
		Tools.paintImage(canvas, lingquIm, 300-px/2, 118-px/2, 0, 0, 186, 67, 186+px, 67+px, paint);
		
		
		
	}

	public void reset() {
		
		
	}
}
