/*
 * Counts consecutive hits and draws the count with a label sliding in from the right. Each addComb
 * raises attNum and restarts the slide at x=600. upDate moves it left 13 per frame until it stops
 * at 570, then counts 30 frames. After that delComb keeps the best count in attMax, zeroes attNum
 * and sets alpha to 0.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//连击
public class Comb {
	int attNum;//连击总数
	int attMax;//最大连击
	int x;//X坐标
	Bitmap[] combnum;
	Bitmap combatt;
	int t;//时间计数
	int state;//状态
	int alp;
	public Comb(){
		combnum=new Bitmap[10];
		combnum[0]=Tools.createBitmapByStream("ui/comb/comb0");
		combnum[1]=Tools.createBitmapByStream("ui/comb/comb1");
		combnum[2]=Tools.createBitmapByStream("ui/comb/comb2");
		combnum[3]=Tools.createBitmapByStream("ui/comb/comb3");
		combnum[4]=Tools.createBitmapByStream("ui/comb/comb4");
		combnum[5]=Tools.createBitmapByStream("ui/comb/comb5");
		combnum[6]=Tools.createBitmapByStream("ui/comb/comb6");
		combnum[7]=Tools.createBitmapByStream("ui/comb/comb7");
		combnum[8]=Tools.createBitmapByStream("ui/comb/comb8");
		combnum[9]=Tools.createBitmapByStream("ui/comb/comb9");
		combatt=Tools.createBitmapByStream("ui/comb/combatt");
	}
	public void addComb(){
		attNum++;
		t=0;
		x=600;
		state=1;
	}
	public void delComb(){
		if(attNum>attMax){
			attMax=attNum;
		}
		attNum=0;
		state=3;
	}
	public void render(Canvas canvas,Paint paint){
		int n=attNum;
		int i=0;
		paint.setAlpha(alp);
		// Digits are drawn from the lowest one leftward, 31 px apart: 47 draws 7 at x, then 4 at
		// x-31. A count of zero draws only the label.
		while(n!=0){
			Tools.paintImage(canvas, combnum[n%10], x+i, 180, 0, 0, 31, 36, 31, 36, paint);
			n=n/10;
			i-=31;
		}
		Tools.paintImage(canvas, combatt, x+40, 180, 0, 0, 143, 36, 143, 36, paint);
		paint.reset();
	}
	public void upDate(){
		switch(state){
		case 1:
			alp=255;
			// From 600 this gives 587, then 574, then 561, which is clamped to 570 and ends the
			// slide.
			x-=13;
			if(x<570){
				x=570;
				state=2;
			}
			break;
		case 2:
			t++;
			if(t>30){
				delComb();
			}
			break;
		case 3:
			alp=0;
			break;
		}
	}
}
