/*
 * Base for floating damage values, holding a position x, y, an offset z, which DiaoXue1 adds to y,
 * the blood to show and an isOver flag.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class DiaoXue {
	float z;
	float x,y;
	int blood;
	Bitmap[] dxIm;
	boolean isOver=false;
	public DiaoXue(float x,float y,float z,int blood){
		this.z=z;
		this.x=x;
		this.y=y;
		this.blood=blood;
	}
	public abstract void destroy();
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate();
}
