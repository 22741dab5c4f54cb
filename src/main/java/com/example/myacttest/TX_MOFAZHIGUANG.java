/*
 * Steps once through eight images and lands one area hit on NPCs. upDate rebuilds the hit box
 * before advancing fi, so the att() call on step 4 tests the current position. Step 3 plays a
 * sound, and steps 4 and 5 each call setZhenT. The effect sets isOver once fi reaches eight.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MOFAZHIGUANG extends TX {
	boolean isAtt ;
	int att ;
	public TX_MOFAZHIGUANG(float fx, float fy, float fz, boolean pRight) {
		super(fx, fy, fz, pRight);
		txIm = MC.get().txm.txmofazhiguang;
		w = 214;
		h = 234;
		int[] map= {0,1,2,3,4,5,6,7};
		this.pd = map;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// Twice users.att_base with no lower bound; for example, a base of 5 gives 10.
		att = MC.get().users.att_base*2;
	}

	public void  att(){
		for(int i = 0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR,MC.get().npcm.npc[i].nr,50)){
					if(MC.get().npcm.npc[i].z>-110){
						MC.get().npcm.npc[i].beatt(1, att, 5, 0, 0,-10, false,0,0,0,0);
						MC.get().npcm.npc[i].wjCcount+=10;
					}
				}
			}
		}
		
	}
	@Override
	public void destroy() {
		this.isOver = true;
	}

	public void getR() {
		// The box is 260 wide and reaches from y down to y+80, while render draws the image 60
		// lower, at y+60.
		this.txR.set((int)x-130-MC.get().cx_2, (int)y-MC.get().cy, (int)x+130-MC.get().cx_2, (int)y+80-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy+60, 0, w/2, h, isRight, p);
			
		}else{
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy+60, 0, w/2, h, isRight, p);
			
		}
	}

	@Override
	public void upDate() {
		this.getR();
		this.fi++;
		
		
		if(fi==3){
			MC.get().txSound(20);
		}
		
		if(fi==4||fi==5){
			MC.get().setZhenT(3, false);
		}
		
		if(fi==4){
			this.att();
		}
		if(this.fi>=this.fiMax){
			fi = fiMax;
			this.destroy();
		}
	}

}
