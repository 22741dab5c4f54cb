/*
 * Launches a three-image effect that flies forward while z is below 0, then plays and hits once
 * after landing. Each upDate rebuilds the hit box from the current x, so the box follows the
 * flight; on the ground it plays sound 19 at fi 0, strikes at fi 1 and ends at fiMax 3.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_Bing extends TX{
	int att;
	public TX_Bing(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.txbingIm;
		w = 136;
		h = 110;
		pd = new int[]{0,  1,2};
		this.isRight = isRight;
		this.txR = new Rect();
		fiMax = pd.length;
		// Integer math, so att_base 3 gives 27/5 = 5.
		att = MC.get().users.att_base*9/5;
	}

	@Override
	public void destroy() {
		isOver = true;
		
	}

	public void getR() {
		this.txR.set((int)x-66-MC.get().cx_2,
				(int)y-80-MC.get().cy, 
				(int)x+66-MC.get().cx_2, 
				(int)y+10-MC.get().cy);
	}
	

	@Override
	public void render(Canvas c, Paint p) {
		// the image is drawn mirrored relative to the facing direction
		if(isRight){
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
				w/2 ,h,!isRight, p);
		}else{
			Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z, 
					w/2,h,!isRight, p);
		}
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,50)){
					if(MC.get().npcm.npc[i].z>-110){
						MC.get().npcm.npc[i].beatt(2,att, 0, 0, 0, 0, false, 0, 110,0,0);
						MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			}
		}
	}
	@Override
	public void upDate() {
		getR();
		if(z>=0){
			if(fi==0){
				MC.get().txSound(19);
			}
			fi++;
			if(fi==1){
				att();
			}
			if(fi>=fiMax){
				fi = fiMax;
				destroy();
			}
		}else{
			// still in the air: move forward and descend until landing
			if(isRight){
				x +=40;
			}else{
				x-=40;
			}
			// From z -120 the values run -64, -8, then 48 clamped to 0: three airborne updates
			// that move x by 120, and the animation starts on the next call.
			z+=56;
			if(z>=0){
				z =0;
				
			}
		}
	}

}
