/*
 * Keeps a fixed pool of 80 slots for short-lived DiaoXue effects. create fills the first empty
 * slot, and upDate advances each live effect, then frees its slot once it reports isOver. render
 * draws the live ones, and reset empties the pool. Eleven bitmaps are loaded into numIm once, at
 * construction.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class DiaoXueManager {
	Bitmap[] numIm;
	
	DiaoXue[] dx=new DiaoXue[80];
	
	public DiaoXueManager(){
		loadIm();
	}

	/**
	 * When all 80 slots are full the request is dropped. A type other than 0 creates nothing, yet
	 * the loop still stops at the first empty slot.
	 */
	public void create(int type,float zhongjianX,float zhongjianY,float endY,int num){
		for(int zz=0;zz<80;zz++){
			if(dx[zz]==null){
				switch(type){
				case 0:
					dx[zz]=new DiaoXue1(zhongjianX,zhongjianY,endY,num);
					break;
				}
				break;
			}
		}
	}
	
	public void loadIm(){
		numIm=new Bitmap[11];
		numIm[0]=Tools.createBitmapByStream("jianxue/j0");
		numIm[1]=Tools.createBitmapByStream("jianxue/j1");
		numIm[2]=Tools.createBitmapByStream("jianxue/j2");
		numIm[3]=Tools.createBitmapByStream("jianxue/j3");
		numIm[4]=Tools.createBitmapByStream("jianxue/j4");
		numIm[5]=Tools.createBitmapByStream("jianxue/j5");
		numIm[6]=Tools.createBitmapByStream("jianxue/j6");
		numIm[7]=Tools.createBitmapByStream("jianxue/j7");
		numIm[8]=Tools.createBitmapByStream("jianxue/j8");
		numIm[9]=Tools.createBitmapByStream("jianxue/j9");
		numIm[10]=Tools.createBitmapByStream("jianxue/jjian");
	}
	
	public void render(Canvas g,Paint p){
		for(int zz=0;zz<80;zz++){
			if(dx[zz]!=null){
				dx[zz].render(g,p);
			}
		}
	}
	
	public void reset(){
		for(int zz=0;zz<80;zz++){
			if(dx[zz]!=null){
				dx[zz]=null;
			}
		}
	}
	
	public void upDate(){
		for(int zz=0;zz<80;zz++){
			if(dx[zz]!=null){
				dx[zz].upDate();
				if(dx[zz].isOver){
					dx[zz]=null;
				}
			}
		}
	}
}
