/*
 * Moves a sixteen-frame effect 30 per update, with x rising when isRight is false and falling when
 * it is true, and hits overlapping entries of MC.get().npcm.npc with a cooldown between hits. It
 * ends after sixteen updates, about 480 from its start.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XIEGUANG extends TX {
	int attT;
	int t;
	int att;

	public TX_XIEGUANG(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txxieguang;
		w=181;
		h=180;
		h-=60;
		this.y-=60;
		pd=new int[16];
		txR=new Rect();
		fiMax=pd.length;
		// Damage is three times att_base, with no lower bound.
		att=MC.get().users.att_base*3;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		if(isRight){
			Tools.paintAll(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-MC.get().cy), z, w/2, h, 2, isRight, 0, paint);
		}else{
			Tools.paintAll(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
					(y-MC.get().cy), z, w/2, h, 2, isRight, 0, paint);
		}
	}

	@Override
	public void upDate() {
		t++;
		if(t==1){
			MC.get().txSound(7);
		}
		if(!isRight){
			x+=30;
		}else{
			x-=30;
		}
		getR();
		// attT is the cooldown between hits
		if(attT<=0){
			att();
		}else{
			attT--;
		}
		fi++;
		if(fi>=fiMax){
			fi=0;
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
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 60)){
					if(MC.get().npcm.npc[i].z>-30){
						if(!isRight){
							MC.get().npcm.npc[i].beatt(1, att, 10, 25, 0, -5, false, 0, 0, 0, 0);
						}else{
							MC.get().npcm.npc[i].beatt(1, att, 10, -25, 0, -5, false, 0, 0, 0, 0);
						}
						// A hit on any target sets attT to 3. The next three updates count it down
						// and the fourth tries again, so overlapping targets are struck every four
						// updates. Every target hit in the same call shares this cooldown.
						attT=3;
						MC.get().npcm.npc[i].wjCcount+=6;
					}
				}
			}
		}
	}

	public void getR() {
		txR.set((int)x-80-MC.get().cx_2,
				(int)y-80-MC.get().cy,
				(int)x+80-MC.get().cx_2,
				(int)y+80-MC.get().cy);
	}

}
