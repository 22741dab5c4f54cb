/*
 * Plays a 22-image effect that damages overlapping npcs on the first update where any overlap is
 * found. Each upDate rebuilds the box, advances fi, plays sound 27 at fi 2, runs att while isAtt
 * holds, and ends at fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_BINGSHUANG extends TX{
	int att;
	public TX_BINGSHUANG(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.txbingshuang;
		w = 126;
		h = 134;
		pd = new int[]{0,  1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21};
		isAtt = true;
		this.txR = new Rect();
		// fiMax is one less than pd's 22 entries, so the effect ends at fi 21.
		fiMax = pd.length-1;
		att = MC.get().users.att_base*4;
		if(att<1){
			att = 1;
		}
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,50)){
					// the first contact ends further hit checks
					isAtt = false;
					if(MC.get().npcm.npc[i].z>-110){
						MC.get().npcm.npc[i].beatt(1,att, 0, 0, 0, 0, false, 0,20,0,0);
						MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			}
		}
	}
	int jian;
	boolean isAtt;

	@Override
	public void destroy() {
		isOver = true;
		
	}

	public void getR() {
		this.txR.set((int)x-50-MC.get().cx_2,
				(int)y-50-MC.get().cy, 
				(int)x+60-MC.get().cx_2, 
				(int)y+60-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
				w/2 , h/2, isRight, p);
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==2){
			MC.get().txSound(27);
		}
		if(isAtt){
			att();
		}
		
		if(fi>=fiMax){
			fi = fiMax;
			destroy();
		}
		 
	}

}
