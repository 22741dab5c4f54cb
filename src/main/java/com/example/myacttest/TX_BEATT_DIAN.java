/*
 * Plays a three-image effect, one image per upDate call, then marks itself over.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_BEATT_DIAN extends TX{
	public TX_BEATT_DIAN(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.tx5000Im;
		w = 91;
		h = 96;
		// Moves the effect 30 lower and grows the vertical anchor h by the same 30, the reverse of
		// the attack effects' 30 shift.
		this.y += 30f;
		h += 30f;
		pd = new int[]{0, 1,2 };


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
						w/2 + 90,h,isRight, p);
		}else{
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
					w/2 + 90,h,isRight, p);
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
