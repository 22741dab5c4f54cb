/*
 * Plays a four-image summon animation at alpha 170, each image held for three frames. When the
 * index reaches 4 it spawns a companion at x+30, y-60 whose type comes from z, and it ends when
 * the index reaches 12.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZHAOHUAN2 extends TX{
	int att;
	boolean isAtt;
	int zid;
	public TX_ZHAOHUAN2(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm = MC.get().txm.txzhaohuan2;
		w = 182;
		h = 222;
		pd = new int[12];
		pd[3] = pd[4] = pd[5] = 1;
		pd[6] = pd[7] = pd[8] = 2;
		pd[9] = pd[10] = pd[11] = 3;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// z is truncated, e.g. 2.7 gives 2; values outside 0 to 3 match no case and spawn nothing.
		zid = (int)this.z;
	}
		
	public void getR() {
		
		
		
	}
	@Override
	public void destroy(){
		isOver =true;
	}
	public void att() {
	


	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(170);
		Tools.paintAll(canvas, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, 0, w/2,h, 1.7f, false, 0,  paint);
		// Resets the shared paint so the alpha does not leak into later draws.
		paint.reset();
	}

	@Override
	public void upDate() {
		
		
		
		fi++;
		if(fi ==4){
			switch(zid){
			case 0:MC.get().npcm.createAPC(0, x + 30, y - 60, 0, 10);break;
			case 1:MC.get().npcm.createAPC(1, x + 30, y - 60, 0, 10);break;
			case 2:MC.get().npcm.createAPC(2, x + 30, y - 60, 0, 10);break;
			case 3:MC.get().npcm.createAPC(3, x + 30, y - 60, 0, 10);break;
			}
		}
		if(fi >= fiMax){
			fi = fiMax;
			destroy();
			
		}
	}

}
