/*
 * Plays a fourteen-frame effect that strikes every overlapping entry of MC.get().npcm.npc three
 * times, on frames 3, 7 and 11, with sounds on frames 1 and 6, and ends on the fourteenth update.
 * The constructor raises y by 30 for the hit box, and render adds the 30 back when drawing.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XUESHIZI extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_XUESHIZI(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txxueshizi;
		w=144;
		h=194;
		pd=new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13};
		this.y-=30;
		h-=30;
		isAtt=true;
		txR=new Rect();
		fiMax=pd.length;
		// att_base 10 gives 19, and any result below 1 is raised to 1.
		att=MC.get().users.att_base*19/10;
		if(att<1){
			att=1;
		}
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		if(isRight){
			Tools.paintAll(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y+30-MC.get().cy), z, w/2, h, 2, isRight, 0, paint);
		}else{
			Tools.paintAll(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y+30-MC.get().cy), z, w/2, h, 2, isRight, 0, paint);
		}
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(11);
		}
		if(fi==6){
			MC.get().txSound(12);
		}
		if(isAtt&&(fi==3||fi==7||fi==11)){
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
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 80)){
					if(MC.get().npcm.npc[i].z>-100){
						if(isRight){
							// Knockback is -30 when isRight and +30 otherwise, and only targets
							// with z above -100 are struck.
							MC.get().npcm.npc[i].beatt(0, att, 10, -30, 0, 0, false, 0, 0, 0, 0);
						}else{
							MC.get().npcm.npc[i].beatt(0, att, 10, 30, 0, 0, false, 0, 0, 0, 0);
						}
						MC.get().npcm.npc[i].wjCcount+=6;
					}
				}
			}
		}
	}

	public void getR() {
		txR.set((int)x-150-MC.get().cx_2,
				(int)y-220-MC.get().cy,
				(int)x+150-MC.get().cx_2,
				(int)y+40-MC.get().cy);
	}

}
