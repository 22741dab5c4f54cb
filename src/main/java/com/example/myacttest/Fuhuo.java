/*
 * Fades in a full-screen dark overlay over five updates (alp goes 50, 100, 150, 200, then 250
 * clamped to 200). State 1 then draws a 390x211 panel at (201,144), and touchUp answers two tap
 * boxes on it; reset returns to the fade-in.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Fuhuo {
	Bitmap kuangIm;
	int state;
	int alp;
	
	public Fuhuo(){
		kuangIm=Tools.createBitmapByStream("fuhuo/fuhuo");
		state=0;
		alp=0;
	}
	
	public void render(Canvas g,Paint p){
		switch(state){
		case 0:
			p.setColor(0x99000000);
			p.setAlpha(alp);
			g.drawRect(0, 0, 800, 480, p);
			break;
		case 1:
			// Sets the dark color again each frame; the white set below would otherwise tint
			// the next frame's rectangle.
			p.setColor(0x99000000);
			p.setAlpha(alp);
			g.drawRect(0, 0, 800, 480, p);
			
			Tools.paintImage(g, kuangIm, 201, 144, 0, 0, 195*2, 211, 195*2, 211, p);
			p.setColor(0xffffffff);
			break;
		}
	}
	
	public void reset(){
		state=0;
		alp=0;
	}
	
	public void touchDown(float x,float y){

	}
	
	public void touchMove(float x,float y){

	}
	
	public void touchUp(float x,float y){
		switch(state){
		case 1:
			if(x>350&&x<350+100&&y>250&&y<300){
				//交费复活
				MID.get().jifei1();
			}
			// Tap box x 528–578, y 145–200. It pauses music 2 and switches to canvas 2, and when
			// newGuanCount is 23 or 24 it also calls jiesuoNext.
			if(x>528&&x<528+50&&y>145&&y<200){
				//主菜单
				MC.get().sound.pauseMusic(2);
				MC.get().changeCanvas(2);
				if(MC.get().newGuanCount==23||MC.get().newGuanCount==24){
					MC.get().jiesuoNext();
				}
			}
			break;
		}
	}
	
	public void upDate(){
		switch(state){
		case 0:
			alp+=50;
			if(alp>200){
				alp=200;
				state=1;
			}
			break;
		}
	}
}
