/*
 * Animates a confirmation box open, waits in state 1 for a tap, then animates it closed before
 * acting. The left button starts a new game and saves, and the right one sets canvasIndex to 1.
 * shrinkX and shrinkY are insets taken off the 417x192 box image.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class QueRen {
	int shrinkX;
	int shrinkY;
	int state;
	Bitmap kuangIm;
	@SuppressWarnings("static-access")
	public QueRen() {
		kuangIm = Tools.createBitmapByStream("queren/isxin");
		reset();
	}
		public void reset(){
			state  = 0;
			shrinkX = 410;
			shrinkY = 190;
		}
		public void upDate(){
			switch (state) {
			case 0:
				// From 410 and 190, both insets reach 0 on the fifth tick (Y goes 150, 110, 70,
				// 30, then clamps from -10); only the Y check moves to state 1.
				shrinkX-=100;
				shrinkY-= 40;
				if(shrinkX<=0){
					shrinkX= 0 ;
				}
				if(shrinkY<=0){
					shrinkY = 0;
					state = 1;
				}
				
				break;
			case 1:
				break;
			case 2:
				shrinkX+=100;
				shrinkY+= 40;
				if(shrinkX>=410){
					shrinkX= 410 ;
				}
				if(shrinkY>=190){
					shrinkY = 190;
					MC.get().sound.pauseMusic(0);
					MC.get().canvasIndex = -111;
					MC.get().pt.reset();
					MC.get().menu.reset();
					MC.get().setNewGame();
					MC.get().isOne = 1;
					MC.get().saveGuan();
					reset();
				}
				break;
			case 3:
				shrinkX+=100;
				shrinkY+= 40;
				if(shrinkX>=410){
					shrinkX= 410 ;
				}
				if(shrinkY>=190){
					shrinkY = 190;
					MC.get().canvasIndex = 1;
					reset();
				}
				break;
			}
		}
		
		public void render(Canvas canvas,Paint paint){
			switch (state) {
			case 0:
				paint.setAlpha(210);
				canvas.drawRect(0, 0,800,480, paint);
				Tools.paintImage(canvas, kuangIm,191+shrinkX/2, 144+shrinkY/2, 0, 0, 417, 192,417-shrinkX,192-shrinkY, paint);
				
				break;
			case 1:
				paint.setAlpha(210);
				canvas.drawRect(0, 0,800,480, paint);
				paint.setAlpha(255);
				Tools.paintImage(canvas, kuangIm,191+shrinkX/2, 144+shrinkY/2, 0, 0, 417, 192,417-shrinkX,192-shrinkY, paint);
				
				break;
			case 2:
				paint.setAlpha(210);
				canvas.drawRect(0, 0,800,480, paint);

				Tools.paintImage(canvas, kuangIm,191+shrinkX/2, 144+shrinkY/2, 0, 0, 417, 192,417-shrinkX,192-shrinkY, paint);
				
				break;
			
			}
			paint.reset();
		}
		/**
		 * Taps count only in state 1, at y 250 to 300: x 200 to 250 goes to state 2, and x 528 to
		 * 578 goes to state 3.
		 */
		public void touchUp(float x,float y){
			switch (state) {
			case 1:
				if(x>200&&x<250&&y>250&&y<300){
					
					state = 2;
				}else if(x>528&&x<578&&y>250&&y<300){
					
					state= 3;
				}
				break;
			}
		}
}
