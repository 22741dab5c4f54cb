/*
 * Fades a single image in and out, waits, then spawns another effect through createTX and removes
 * itself. The spawned id and its vertical offset are chosen from z, truncated to an int in zid
 * when the marker is built.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TX_MUBIAO1 extends TX {
	int alp;
	int state;
	int t;
	int zid;
	public TX_MUBIAO1(float fx, float fy, float fz, boolean pRight) {
		super(fx, fy, fz, pRight);
		txIm = MC.get().txm.ntxmubiao;
		alp = 0;
		state = 0;
		t = 0;
		w = 76;
		h = 37;
		int[] map= {0};
		this.pd = map;
		y-=0;
		h-=0;

		
		fiMax = pd.length;
		zid = (int)z;
	}

	@Override
	public void destroy() {
		this.isOver = true;
	}



	@Override
	public void render(Canvas c, Paint p) {
		p.setAlpha(alp);
		Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, p);
		// Resetting p keeps this alpha from carrying over to later draws that share the same
		// Paint.
		p.reset();
	}

	// state 0 fades in, state 1 fades out, state 2 waits and then spawns the effect chosen by zid
	@Override
	public void upDate() {
		switch(state){
		case 0:
			// Steps of 60 take five frames to reach full alpha: 60, 120, 180, 240, then 300, which
			// is clamped to 255.
			this.alp += 60;
			if(this.alp>=255){
				this.alp = 255;
				state = 1;
			}
			break;
			
		case 1:
			// Starting from 255, the fade also takes five frames: 195, 135, 75, 15, then -45,
			// which is clamped to 0.
			this.alp -= 60;
			if(this.alp<=0){
				this.alp = 0;
				state = 2;
			}
			break;
		case 2:
			// t counts only frames spent in state 2, so the spawn happens on the tenth frame after
			// the fade-out ends.
			t++;
			if(t==10){

				// A zid outside 0 to 5 spawns nothing, but the marker is still destroyed below.
				switch(zid){
				case 0:
					MC.get().txm.createTX(5, x, y+15, 0, this.isRight);
					break;
				case 1:
					MC.get().txm.createTX(17, x, y+15, 0, this.isRight);
					break;
				case 2:
					MC.get().txm.createTX(33, x, y+30, 0, this.isRight);
					break;
				case 3:
					MC.get().txm.createTX(45, x, y-20, 0, this.isRight);
					break;
				case 4:
					MC.get().txm.createTX(46, x, y-20, 0, this.isRight);
					break;
				case 5:
					MC.get().txm.createTX(47, x, y-20, 0, this.isRight);
					break;
				}
				
				
				this.destroy();
			}
			break;
		
		}
	}

}
