/*
 * Loads fifteen speech-bubble icons and holds which one is selected. fs is the only selection
 * state, so each caller of setBiaoQing replaces the icon for every other user of this instance.
 */
package com.example.myacttest;

import android.graphics.Bitmap;

import cx.tools.Tools;

public class BIAOQING {
	Bitmap[]biaoqing;
	
	int fi;
	int fiMax;
	
	int t;//定时器
	
	int fs;
	public BIAOQING() {
		getAll();
	}
	public void getAll(){
		// Slots 0–14 hold assets 1–15, so asset n is at index n-1.
		biaoqing=new Bitmap[15];
		biaoqing[0]=Tools.createBitmapByStream("biaoqing/1");
		biaoqing[1]=Tools.createBitmapByStream("biaoqing/2");
		biaoqing[2]=Tools.createBitmapByStream("biaoqing/3");
		biaoqing[3]=Tools.createBitmapByStream("biaoqing/4");
		biaoqing[4]=Tools.createBitmapByStream("biaoqing/5");
		biaoqing[5]=Tools.createBitmapByStream("biaoqing/6");
		biaoqing[6]=Tools.createBitmapByStream("biaoqing/7");
		biaoqing[7]=Tools.createBitmapByStream("biaoqing/8");
		biaoqing[8]=Tools.createBitmapByStream("biaoqing/9");
		biaoqing[9]=Tools.createBitmapByStream("biaoqing/10");
		biaoqing[10]=Tools.createBitmapByStream("biaoqing/11");
		biaoqing[11]=Tools.createBitmapByStream("biaoqing/12");
		biaoqing[12]=Tools.createBitmapByStream("biaoqing/13");
		biaoqing[13]=Tools.createBitmapByStream("biaoqing/14");
		biaoqing[14]=Tools.createBitmapByStream("biaoqing/15");
	}
	
	/**
	 * No range check is made here; render checks that the slot is not null, but an fs outside 0–14
	 * would fail at the array access.
	 */
	public void setBiaoQing(int a){
		fs=a;
	}
}
