/*
 * Plays an 18-image effect that pulls present npcs toward itself and damages those overlapping its
 * hit box. Each upDate rebuilds the box with getR, advances fi, plays sound 21 at fi 2, runs att,
 * and destroys the effect when fi reaches fiMax.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGLIEXI extends TX{
	int att;
	public TX_ANYINGLIEXI(float x, float y, float z,  boolean isRight) {
		super(x, y, z,  isRight);

		this.txIm = MC.get().txm.txanyingliexi;
		w = 425;
		h = 281;
		// Each image shows for two upDate calls, and the 36 entries give fiMax 36.
		pd = new int[]{0, 0,  1,1,  2,2, 3,3, 4,4, 5,5, 6,6, 7,7, 8,8, 9,9, 10,10, 11,11, 12,12, 13,13, 14,14, 15,15, 16,16, 17,17 };
		this.y -= 100;
		h -= 100;
		isAtt = true;
		this.txR = new Rect();
		fiMax = pd.length;
		// Twice att_base, raised to 1 if lower, so att_base 0 still deals 1.
		att = MC.get().users.att_base*2;
		if(att<1){
			att = 1;
		}
	}
	/**
	 * Shared across all npcs and frames, so the 20th contact may fall on any npc.
	 */
	int attCode;
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				// pull the npc toward the effect's position
				if(MC.get().npcm.npc[i].x>x+10){
					MC.get().npcm.npc[i].x-=5;
				}else if(MC.get().npcm.npc[i].x<x-10){
					MC.get().npcm.npc[i].x+=5;
				}
				if(MC.get().npcm.npc[i].y>y+10){
					MC.get().npcm.npc[i].y-=5;
				}else if(MC.get().npcm.npc[i].y<y-10){
					MC.get().npcm.npc[i].y+=5;
				}
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,100)){
					if(MC.get().npcm.npc[i].z>-120){					
						// damage is dealt only on every 20th contact
						attCode++;
						if(attCode%20==0){
							MC.get().npcm.npc[i].beatt(0,att, 0, 0, 0, 0, false, 0,0,0,0);
							MC.get().npcm.npc[i].wjCcount+=3;
						}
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
		// Hit box spans x-200 to x+100 and y-100 to y+100, offset by the same values render
		// subtracts.
		this.txR.set((int)x-200-MC.get().cx_2,
				(int)y-100-MC.get().cy, 
				(int)x+100-MC.get().cx_2, 
				(int)y+100-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		Tools.paintByMatrix(c,txIm[pd[fi]],x-MC.get().cx_2,y-MC.get().cy,z,
					w/2,h/2,isRight, p);
	}

	@Override
	public void upDate() {
		
		getR();
		
		fi++;
		if(fi==2){
			MC.get().txSound(21);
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
