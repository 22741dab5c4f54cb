/*
 * Draws a panel with a pulsing claim button; on touch up, the top-right area sets canvasIndex to 3
 * and the button calls jifei3.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ShiZhuangLibao {
	
	Bitmap szIm;
	Bitmap lingquIm;
	// pulsing size offset of the claim button
	int floatOffset;
	int phase;
	
	public ShiZhuangLibao(){
		szIm=Tools.createBitmapByStream("shizhuanglibao");
		lingquIm=Tools.createBitmapByStream("lq");
	}
	
	public void TouchUp(float x,float y){
		if((x>620&&x<732)&&(y>10&&y<138)){
			MC.get().canvasIndex=3;
		}else if((x>380&&x<617)&&(y>100&&y<230)){
			MID.get().jifei3();
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		Tools.paintImage(canvas, szIm, 79, 18, 0, 0, 621, 442, 642, 444, paint);
		Tools.paintImage(canvas, lingquIm, 420-floatOffset/2, 120-floatOffset/2, 0, 0, 186, 67, 186+floatOffset, 67+floatOffset, paint);
	}
	
	/**
	 * floatOffset steps by 3, climbing from 0 to 12, then falling to -9 and back; render shifts
	 * the button up and left by half of it.
	 */
	public void upDate(){
		switch (phase) {
		case 0:
			floatOffset+=3;
			if(floatOffset>9){
				phase=1;
			}
			break;
		case 1:
			floatOffset-=3;
			if(floatOffset<-6){
				phase=0;
			}
			break;
		default:
			break;
		}
	}
	
}
