/*
 * update counts calls, and from the sixth call on, each call sets canvasIndex to 0 and holds t at
 * 5.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class DaLogo {
	int alp;
	Bitmap lIm;
	int t;
	public DaLogo(){
		alp=0;
		lIm=Tools.createBitmapByJpg("piantou/chaoxilogo");
	}
	public void render(Canvas canvas,Paint paint){
	}
	public void update(){
		t++;
		if(t>5){
			t=5;
			MC.get().canvasIndex=0;
			
		}
	}
}
