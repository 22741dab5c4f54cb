/*
 * Shows a damage number that rises 6 px and fades 15 alpha each frame. Its digits are drawn right
 * to left 20 px apart, with dxIm[10] drawn left of them, and all are shifted by cx_2 and cy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//掉血数值
public class DiaoXue1 extends DiaoXue {
	public DiaoXue1(float x, float y, float z, int blood) {
		super(x, y, z, blood);
		this.dxIm=MC.get().dxm.numIm;
		alp=255;
	}
	int alp;
	@Override
	public void destroy(){
		isOver=true;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		int n=this.blood;
		int i=0;
		while(n>0){
			if(n%10>=0&&n%10<=9){
				Tools.paintImage(canvas, dxIm[n%10], this.x+i-MC.get().cx_2, this.y-MC.get().cy+this.z, 0, 0, 23, 24, 23, 24, paint);
			}
			n=n/10;
			i=i-20;
		}
		Tools.paintImage(canvas, dxIm[10], this.x+i-MC.get().cx_2, this.y-MC.get().cy+this.z, 0, 0, 23, 24, 23, 24, paint);
		paint.reset();
	}
	@Override
	public void upDate() {
		z-=6;
		alp-=15;
		// From 255 the alpha reaches 180 on the fifth update, after z has moved 30, and the number
		// is marked over.
		if(alp<=180){
			alp=150;
			destroy();
		}
	}
}
