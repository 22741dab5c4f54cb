/*
 * Plays a ten-image effect that strikes npcs overlapping a large hit box once, at fi 4, after
 * sound 16 at fi 1. Each upDate rebuilds the box with getR, advances fi and ends the effect at
 * fiMax 10.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_FENGLEIDIAN extends TX{
	int att;
	public TX_FENGLEIDIAN(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.txfengleidian;
		w = 363;
		h = 363;
		pd = new int[]{0,  0,1,1,2,2,3,3,4,4};
		this.y -= 180;
		h -= 180;
		isAtt = true;
		this.txR = new Rect();
		fiMax = pd.length;
		// Three times att_base, raised to 1 when lower.
		att = MC.get().users.att_base*3;
		if(att<1){
			att = 1;
		}
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				// Passes 150 as the third argument, larger than the 50 or 100 the other effects
				// pass.
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,150)){
					
						if(MC.get().npcm.npc[i].z>-110){
							jian = 2;
							MC.get().npcm.npc[i].beatt(1,att, 5, 0, 0, -10, false, 0, 0,100,30);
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
		// Box spans 160 either side of x and 110 either side of y.
		this.txR.set((int)x-160-MC.get().cx_2,
				(int)y-110-MC.get().cy, 
				(int)x+160-MC.get().cx_2, 
				(int)y+110-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
				w/2, h/2, isRight, p);
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(16);
			
		}
		if(fi==4){
			att();
		}
		
		
		if(fi>=fiMax){
			fi = fiMax;
			destroy();
		}
		 
	}

}
