/*
 * Abstract base for timed effects. Subclasses set the frames txIm, the frame map pd and fiMax,
 * then tick through upDate and render until destroy sets isOver.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class TX {
	float x,y,z;
	float w,h;
	int fi;
	Bitmap[] txIm;
	int[] pd;
	int fiMax;
	Rect txR;
	int[][] pxy;
	boolean isOver;
	boolean isRight;
	public TX(float x,float y,float z,boolean isRight){
		this.x=x;
		this.y=y;
		this.z=z;
		this.isRight=isRight;
	}
	public abstract void destroy();
	public abstract void upDate();
	public abstract void render(Canvas c,Paint p);
	/**
	 * Mode 0 wraps fi to 0 on reaching fiMax, and mode 1 holds it at fiMax.
	 */
	public void upDateFi(int mode){
		switch (mode) {
		case 0:
			fi++;
			if(fi>=fiMax){
				fi=0;
			}
			break;
		case 1:
			fi++;
			if(fi>=fiMax){
				fi=fiMax;
			}
			break;
		default:
			break;
		}
	}

}
