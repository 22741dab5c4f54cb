/*
 * Settings screen with four on/off switches: music, sound, and two more stored in MC as isSmallMap
 * and isJuchi. isKai holds one 0/1 value per switch. touchUp flips a value when its button is
 * tapped, upDate copies all four values into MC each tick, and render picks each button image by
 * its value. The back button sets the canvas index to 1.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 * 设置游戏
 */
public class SetGame {

	Bitmap rIm;
	Bitmap bgIm;
	Bitmap titleIm;
	Bitmap[] kIm;
	Bitmap[] bIm;
	Bitmap bkIm;
	/**
	 * The value is the bIm index to draw; the index order music, sound, isSmallMap, isJuchi
	 * matches upDate.
	 */
	int[] isKai;
	public SetGame(){
		load();
	}
	public void load(){
		bgIm=Tools.createBitmapByJpg("skill/setskill/bg");
		rIm=Tools.createBitmapByStream("logo/r5");
		titleIm=Tools.createBitmapByStream("setgame/gameset");
		kIm=new Bitmap[4];
		kIm[0]=Tools.createBitmapByStream("setgame/k1");
		kIm[1]=Tools.createBitmapByStream("setgame/k2");
		kIm[2]=Tools.createBitmapByStream("setgame/k3");
		kIm[3]=Tools.createBitmapByStream("setgame/k4");
		bIm=new Bitmap[2];
		bIm[0]=Tools.createBitmapByStream("setgame/guan");
		bIm[1]=Tools.createBitmapByStream("setgame/kai");
		
		bkIm=Tools.createBitmapByStream("setgame/back");
		isKai=new int[4];
		// Every switch starts on, and only music and sound are then turned off from MC's flags, so
		// switches 2 and 3 always start on.
		for(int i=0;i<4;i++)isKai[i]=1;
		if(!MC.get().isMusic){
			isKai[0]=0;
			// Turning music off also pauses menuMusic at once if it is playing.
			if(MC.get().sound.menuMusic.isPlaying())
				MC.get().sound.menuMusic.pause();
		}	
		if(!MC.get().isSound)
			isKai[1]=0;
	}
	public void render(Canvas canvas,Paint pen){
		Tools.paintImage(canvas, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, pen);
		Tools.paintImage(canvas, titleIm, 40, 30, 0, 0, 284, 83,284,83, pen);
		Tools.paintImage(canvas, rIm, 94, 3, 0, 0, 706, 477, 706, 477, pen);
		// Rows are 90 pixels apart; the 106×44 toggle at (270, 128+i*90) is the area touchUp tests
		// for row i.
		for(int i=0;i<4;i++){
			Tools.paintImage(canvas, kIm[i], 10, 120+i*90, 0, 0, 388, 60, 388, 60, pen);
			Tools.paintImage(canvas, bIm[isKai[i]], 270, 128+i*90, 0, 0, 106, 44, 106, 44, pen);
		}
		Tools.paintImage(canvas, bkIm, 700, 20, 0, 0, 71, 71, 71, 71, pen);
	}
	public void touchUp(float x, float y) {
		// The four toggle areas sit at y 128, 218, 308 and 398, each 44 high; a tap flips that
		// switch between 0 and 1.
		if(x>270&&x<376&&y>128&&y<172){
			MC.get().touchButton(0);
			if(isKai[0]==0)
				isKai[0]=1;
			else
				isKai[0]=0;
		}else if(x>270&&x<376&&y>218&&y<262){
			MC.get().touchButton(0);
			if(isKai[1]==0)
				isKai[1]=1;
			else
				isKai[1]=0;
		}else if(x>270&&x<376&&y>308&&y<352){
			MC.get().touchButton(0);
			if(isKai[2]==0)
				isKai[2]=1;
			else
				isKai[2]=0;
		}else if(x>270&&x<376&&y>398&&y<442){
			MC.get().touchButton(0);
			if(isKai[3]==0)
				isKai[3]=1;
			else
				isKai[3]=0;
		}else if(x>700&&x<771&&y>20&&y<91){
			MC.get().touchButton(0);
			MC.get().canvasIndex=1;
		}
	}

	public void upDate() {
		// Runs every tick, so music 0 is started or paused on each call according to isKai[0], not
		// only when the switch changes.
		for(int i=0;i<4;i++){
			if(isKai[i]==1){
				switch (i) {
				case 0:MC.get().isMusic=true;MC.get().sound.playMusic(0);break;
				case 1:MC.get().isSound=true;break;
				case 2:MC.get().isSmallMap=true;break;
				case 3:MC.get().isJuchi=true;break;
				}
			}else{
				switch (i) {
				case 0:MC.get().isMusic=false;MC.get().sound.pauseMusic(0);break;
				case 1:MC.get().isSound=false;break;
				case 2:MC.get().isSmallMap=false;break;
				case 3:MC.get().isJuchi=false;break;
				}
			}
		}
	}
}
