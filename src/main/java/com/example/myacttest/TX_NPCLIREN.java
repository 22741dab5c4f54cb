/*
 * A nineteen-step effect that holds its fourth image for twelve steps and strikes on steps 3 and
 * 16. Each strike hits npcm.apc, when present, and the hero for a fixed 400. It is drawn 30 below
 * y with the flip flag inverted from isRight, and sets isOver after the last step.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPCLIREN extends TX {
	int att;
	public TX_NPCLIREN(float fx, float fy, float fz, boolean isRight) {
		super(fx, fy, fz, isRight);
		txIm = MC.get().txm.txbingshuangliren;
		w = 165;
		h = 158;
		int[] map= {0,1,2,3,3,3,3,3,3,3,3,3,3,3,3,4,5,6,7};
		this.pd = map;
		w-=20;
		y-=50;
		this.isRight = isRight;
		txR = new Rect();
		fiMax = pd.length;
		att = 400;
	}

	

	public void  att(){
		if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect3(txR,MC.get().npcm.apc.nr,60)){
				MC.get().npcm.apc.beatt(2, att, 5, 0, 0, -10, false,0,0,0,0);
			}
		}
		// The hero is checked even when apc is null, and no z test applies here, so any overlap
		// hits.
		if(Tools.rectToRect3(txR, MC.get().hero.heroR, 60)){
			MC.get().hero.beAtt(0, att,3 ,0 , 0,0);
		}
	}
	@Override
	public void destroy() {
		this.isOver = true;
	}

	public void getR() {
		// The box is 100 wide and 120 tall, with its bottom edge 20 above y.
		this.txR.set((int)x-50-MC.get().cx_2, (int)y-140-MC.get().cy, (int)x+50-MC.get().cx_2, (int)y-20-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		
		if(isRight){
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y+30-MC.get().cy, z, w/2, h, !isRight, p);
			
		}else{
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y+30-MC.get().cy, z, w/2, h, !isRight, p);
			
		}
	}

	@Override
	public void upDate() {
		this.getR();
		this.fi++;
		
		if(fi==3||fi==16){
			this.att();
		}
		
		if(this.fi>=this.fiMax){
			fi = fiMax;
			this.destroy();
		}
	}

}
