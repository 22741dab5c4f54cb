/*
 * Plays a five-image effect, one image per upDate, then marks itself over.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT_BING extends TX{
	public TX_BEATT_BING(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.tx500Im;
		w = 162;
		h = 191;
		pd = new int[]{0,  1,2,3,4};


		fiMax = pd.length;
	}

	@Override
	public void destroy() {
		isOver = true;
		
	}

	@Override
	public void render(Canvas c, Paint p) {
		// Sets the passed Paint to full opacity before drawing, and the alpha stays at 255 for
		// later draws with the same Paint.
		p.setAlpha(255);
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
