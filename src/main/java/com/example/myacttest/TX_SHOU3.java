/*
 * Plays seven frames over images 0 to 3 and back, plays sound 26 on frame 1 and, on frame 2 alone,
 * damages MC.get().hero and any MC.get().npcm.apc whose box meets txR by a fixed 100. It ends on
 * the seventh update.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_SHOU3 extends TX {
	int att;

	public TX_SHOU3(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txshou3;
		w=80;
		h=131;
		pd=new int[]{0,1,2,3,2,1,0};
		txR=new Rect();
		fiMax=pd.length;
		att=100;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		if(isRight){
			Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-MC.get().cy), z, w/2, h, !isRight, paint);
		}else{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-MC.get().cy), z, w/2, h, !isRight, paint);
		}
	}

	@Override
	public void upDate() {
		// txR is rebuilt before fi advances, so the single hit on frame 2 uses the position at
		// that update.
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(26);
		}
		if(fi==2){
			att();
		}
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
		if(Tools.rectToRect3(txR, MC.get().hero.heroR, 30)){
			MC.get().hero.beAtt(0, att, 5, 0, 0, 0);
		}
		if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect3(txR, MC.get().npcm.apc.nr, 30)){
				MC.get().npcm.apc.beatt(1, att, 3, 0, 0, -10,false, 0, 0, 0, 0);
			}
		}
	}

	public void getR() {
		txR.set((int)x-54-MC.get().cx_2,
				(int)y-80-MC.get().cy,
				(int)x+54-MC.get().cx_2,
				(int)y-20-MC.get().cy);
	}

}
