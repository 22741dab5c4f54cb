/*
 * Shows a ten-frame effect and a fixed extra image, both drawn at the hero's current position
 * rather than where the effect was created, and ends once fi reaches fiMax. It deals no damage.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_SHENGJI extends TX {
	int att;
	Bitmap shengjiIm;
	boolean isAtt;
	int shengjits;

	public TX_SHENGJI(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txshengji;
		shengjiIm=MC.get().txm.shengjiIm;
		w=150;
		h=230;
		this.x=MC.get().hero.x;
		this.y=MC.get().hero.y+30;
		pd=new int[]{0,1,2,3,4,5,6,7,8,9};
		isAtt=true;
		txR=new Rect();
		fiMax=pd.length;
		shengjits=20;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		// follow the hero
		this.x=MC.get().hero.x;
		this.y=MC.get().hero.y;
		// The extra image is drawn 230 above the hero's y, plus shengjits while that offset lasts.
		Tools.paintImage(canvas, shengjiIm, x-50-MC.get().cx_2, shengjits+(y-230-MC.get().cy), 0, 0, 124, 81, 124, 81, paint);
		if(isRight){
			Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-30-MC.get().cy), z, w/2, h, isRight, paint);
		}else{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-30-MC.get().cy), z, w/2, h, isRight, paint);
		}
	}

	@Override
	public void upDate() {
		// shengjits starts at 20, so one update takes it to -5, which is clamped to 0: the image
		// sits 20 lower only before the first update.
		shengjits-=25;
		if(shengjits<=0){
			shengjits=0;
		}
		fi++;
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}

	@Override
	public void destroy() {
		isOver=true;
	}

	public void att() {

	}

	public void getR() {

	}

}
