/*
 * Moves a ten-entry effect, each image shown for two updates, by +40 per update when isRight and
 * -40 otherwise. It hits overlapping entries of MC.get().npcm.npc on frames 2, 4, 6 and 8 and
 * heals MC.get().users for each target struck. It ends on the ninth update.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_XUETUCI extends TX {
	int jian;
	boolean isAtt;
	int att;

	public TX_XUETUCI(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txxuetuci;
		w=382;
		h=79;
		pd=new int[]{0,0,1,1,2,2,3,3,4,4};
		this.y+=60;
		h+=60;
		isAtt=true;
		txR=new Rect();
		fiMax=pd.length;
		att=MC.get().users.att_base*190/100;
		if(att<1){
			att=1;
		}
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
				(y-MC.get().cy), z, w/2, h, !isRight, paint);
	}

	@Override
	public void upDate() {
		// txR is rebuilt before x moves, so each hit uses the position from before this update's
		// step.
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(8);
		}
		if(isAtt&&fi%2==0){
			att();
		}
		if(fi>8){
			fi=9;
			destroy();
		}
		if(isRight){
			x+=40;
		}else{
			x-=40;
		}
	}

	@Override
	public void destroy() {
		isOver=true;
	}

	public void att() {
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 150)){
					if(MC.get().npcm.npc[i].z>-50){
						MC.get().npcm.npc[i].beatt(1, att, 4, 0, 0, -5,false, 0, 0, 100, 30);
						// heal the player by a share of the damage, capped at max
						if(att/20<1){
							MC.get().users.blood+=1;
						}else{
							// With integer division, att 100 heals 5, and any att below 20 heals 1
							// through the branch above.
							MC.get().users.blood+=att/20;
						}
						if(MC.get().users.blood>=MC.get().users.bloodMax){
							MC.get().users.blood=MC.get().users.bloodMax;
						}
						MC.get().npcm.npc[i].wjCcount+=30;
					}
				}
			}
		}
	}

	public void getR() {
		txR.set((int)x-100-MC.get().cx_2,
				(int)y-80-MC.get().cy,
				(int)x+100-MC.get().cx_2,
				(int)y+10-MC.get().cy);
	}

}
