/*
 * An eight-step effect that reuses the txmofazhiguang images and checks for hits on every step
 * until the first overlap. att() tests npcm.apc and the hero separately. Any box overlap clears
 * isAtt, even when the z test then blocks the damage. Step 2 calls setZhenT, step 3 plays a sound,
 * and isOver is set after the eighth step.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_NPC_GUANG extends TX {
	boolean isAtt ;
	int att ;
	public TX_NPC_GUANG(float fx, float fy, float fz, boolean pRight) {
		super(fx, fy, fz, pRight);
		txIm = MC.get().txm.txmofazhiguang;
		w = 214;
		h = 234;
		int[] map= {0,1,2,3,4,5,6,7};
		this.pd = map;
		y-=40;
		h-=40;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		att = 400;
	}

	public void  att(){
		if(MC.get().npcm.apc!=null){
			if(Tools.rectToRect3(txR,MC.get().npcm.apc.nr,50)){
				// isAtt is cleared before the depth check, so an overlapping apc with z at or
				// below -30 still ends all later checks.
				isAtt = false;
				if(MC.get().npcm.apc.z>-30){
					MC.get().npcm.apc.beatt(1, att, 5, 0, 0,-10, false,0,0,0,0);
					MC.get().npcm.apc.wjCcount+=5;
				}
			}
		}
		if(Tools.rectToRect3(txR,MC.get().hero.heroR,50)){
			isAtt = false;
			// The hero only needs z above -60 here, while apc needs z above -30.
			if(MC.get().hero.z>-60){
				MC.get().hero.beAtt(0, att, 3, 0, 0, -5);
			}
		}
	}
	@Override
	public void destroy() {
		this.isOver = true;
	}

	public void getR() {
		// The box is 180 wide and 60 tall, lying 100 to 40 above y.
		this.txR.set((int)x-90-MC.get().cx_2, (int)y-100-MC.get().cy, (int)x+90-MC.get().cx_2, (int)y-40-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, p);
			
		}else{
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, p);
			
		}
	}

	@Override
	public void upDate() {
		this.getR();
		this.fi++;
		
		
		if(fi==3){
			MC.get().txSound(20);
		}
		
		if(fi==2){
			MC.get().setZhenT(3, false);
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
