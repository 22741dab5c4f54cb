/*
 * Plays a seven-image effect, one image per upDate call, and marks itself over after the seventh;
 * nothing is hit or moved.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT extends TX{
	public TX_BEATT(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.tx5Im;
		w = 162;
		h = 191;
		// No index repeats, unlike the two-image attack effects, so fiMax is 7.
		pd = new int[]{0,  1,2,3,4,5,6};


		fiMax = pd.length;
	}

	@Override
	public void destroy() {
		isOver = true;
		
	}

	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
				w/2 +90,h,isRight, p);
		}else{
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
					w/2+90,h,isRight, p);
		}
	}

	@Override
	public void upDate() {
		
		fi++;
		
		if(fi>=fiMax){
			fi = fiMax;
			destroy();
		}
		 
	}

}
