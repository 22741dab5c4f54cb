/*
 * Shows a two-image effect for four upDate calls, one image per two calls, then marks itself over
 * without touching any npc.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_ATT2 extends TX{
	public TX_ATT2(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.tx2Im;
		w = 249;
		h = 208;
		this.y -= 30f;
		h -= 30f;
		pd = new int[]{0, 0,  1,1 };


		fiMax = pd.length;
	}

	@Override
	public void destroy() {
		isOver = true;
		
	}

	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			// The horizontal anchor is w/2 plus 80, and the vertical anchor is h after the
			// constructor's 30 cut.
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z,
						w/2+80,h,isRight, p);		
		}else{
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
					w/2+80,h,isRight, p);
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
