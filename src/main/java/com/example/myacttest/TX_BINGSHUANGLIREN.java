/*
 * Plays a 19-image effect that strikes npcs in its hit box twice, at fi 3 and fi 16, with sounds
 * at fi 1 and 15. Each upDate rebuilds the box with getR before advancing fi, and the effect ends
 * when fi reaches fiMax 19.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_BINGSHUANGLIREN extends TX{
	int att;
	public TX_BINGSHUANGLIREN(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.txbingshuangliren;
		w = 165;
		h = 158;
		// Image 3 repeats twelve times, holding that pose for twelve updates between the two
		// strikes.
		pd = new int[]{0,  1,2,3,3,3,3,3,3,3,3,3,3,3,3,4,5,6,7};
		w-=20;
		this.y-=50;
		this.isRight = isRight;
		this.txR = new Rect();
		fiMax = pd.length;
		att = MC.get().users.att_base*4;
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,50)){	
					MC.get().npcm.npc[i].beatt(2,att, 5, 0, 0, -10, false, 0, 0,0,0);
					MC.get().npcm.npc[i].wjCcount+=3;
				}
			}
		}
	}

	@Override
	public void destroy() {
		isOver = true;
		
	}

	public void getR() {
		this.txR.set((int)x-50-MC.get().cx_2,
				(int)y-80-MC.get().cy, 
				(int)x+50-MC.get().cx_2, 
				(int)y+20-MC.get().cy);
	}

	

	@Override
	public void render(Canvas c, Paint p) {
		// the image is drawn mirrored relative to the facing direction
		if(isRight){
			// y+30 partly undoes the constructor's 50 shift, so the image is drawn at the passed y
			// minus 20.
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y+30-MC.get().cy,z, 
				w/2 ,h,!isRight, p);
		}else{
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y+30-MC.get().cy,z, 
					w/2,h,!isRight, p);
		}
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(1);
		}
		if(fi==15){
			MC.get().txSound(2);
		}
		if(fi==3||fi==16){
			att();
		}
		if(fi>=fiMax){
			fi = fiMax;
			destroy();
		}
		 
	}

}
