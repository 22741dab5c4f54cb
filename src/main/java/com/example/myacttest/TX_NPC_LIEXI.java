/*
 * Runs for 66 steps with two steps per image: images 0 to 17, then 0 to 14. While isAtt is true,
 * each step calls att(), which pulls the hero toward (x, y) and counts contact frames in attCode.
 * attCode keeps its count across steps. A sound plays on step 2, and render draws through paintAll
 * with 0.5f.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_LIEXI extends TX {
	int attCode;
	int jian;
	boolean isAtt ;
	int att ;
	public TX_NPC_LIEXI(float fx, float fy, float fz, boolean pRight) {
		super(fx, fy, fz, pRight);
		txIm = MC.get().txm.txanyingliexi;
		w = 425;
		h = 281;
		int[] map= {
				0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,12,12,13,13,14,14,15,15,16,16,17,17
				,0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,12,12,13,13,14,14
		};
		this.pd = map;
		y-=100;
		h-=100;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 10;
		if(att<1){
			att = 1;
		}
	}

	// pulls the hero toward the effect and damages it every 20th frame inside the area
	public void  att(){
		// The pull moves 10 per step on each axis and stops within 10 of the centre; for example,
		// a hero at x+25 goes to x+15, then x+5, then stays.
		if(MC.get().hero.x>x+10){
			MC.get().hero.x-=10;
		}else if(MC.get().hero.x<x-10){
			MC.get().hero.x+=10;
		}
		if(MC.get().hero.y>y+10){
			MC.get().hero.y-=10;
		}else if(MC.get().hero.y<y-10){
			MC.get().hero.y+=10;
		}
		if(Tools.rectToRect3(txR, MC.get().hero.heroR, 100)){
			if(MC.get().hero.z>-30){
				// attCode grows only while the hero overlaps with z above -30, so each hit of 10
				// lands on every twentieth such frame, not every twentieth step.
				attCode++;
				if(attCode%20==0){
					MC.get().hero.beAtt(0, att, 0, 0,0, 0);
				}
			}
		}

	}
	@Override
	public void destroy() {
		this.isOver = true;
	}

	public void getR() {
		// The box is uneven: it extends 200 left of x and 100 right, and spans 200 in height
		// around y.
		this.txR.set((int)x-200-MC.get().cx_2, (int)y-100-MC.get().cy, (int)x+100-MC.get().cx_2, (int)y+100-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		Tools.paintAll(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h/2, 0.5f, isRight,0, p);
	}

	@Override
	public void upDate() {
		this.getR();
		this.fi++;
		
		if(fi==2){
			MC.get().txSound(21);
		}

		if(isAtt){
				this.att();
		}
		if(this.fi>=this.fiMax){
			fi = fiMax;
			this.destroy();
		}
	}

}
