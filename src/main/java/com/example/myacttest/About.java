/*
 * Shows the about screen with a back button in the top-right corner. A tap inside the button sets
 * bkX to 20, and upDate shrinks it by 7 per frame; at 0 it switches canvasIndex to 1.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class About{
	Bitmap bgIm;
	Bitmap bkIm;
	int bkX;
	
	public About(){
		bgIm=Tools.createBitmapByJpg("about/about");
		bkIm=Tools.createBitmapByStream("setgame/back");
	}
	public void render(Canvas canvas, Paint paint) {
		Tools.paintImage(canvas, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		// The button is drawn enlarged by bkX and shifted by half of it so it stays centred.
		Tools.paintImage(canvas, bkIm, 710-bkX/2, 20-bkX/2, 0, 0, 71, 71, 71+bkX, 71+bkX, paint);
	}
	public void touchUp(float x,float y) {
		if(x>710&&x<780&&y>20&&y<91){
			bkX=20;
			MC.get().touchButton(0);
		}
	}
	public void upDate(){
		if(bkX>0){
			bkX=bkX-7;
			if(bkX<=0){
				bkX=0;
				MC.get().canvasIndex = 1;
			}
		}
	}
}
