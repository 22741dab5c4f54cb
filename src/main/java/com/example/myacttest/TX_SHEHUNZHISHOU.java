/*
 * Plays an eleven-frame effect that damages and drags nearby entries of MC.get().npcm.npc on
 * frames 7 to 9, then holds its last image and fades out before ending. Each upDate rebuilds txR
 * before advancing fi, so hits use the box for the current position.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_SHEHUNZHISHOU extends TX {
	int att;
	int jian;
	boolean isAtt;
	int alp;
	public TX_SHEHUNZHISHOU(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm=MC.get().txm.txshehunzhishou;
		w=361;
		h=215;
		pd=new int[]{0,1,2,3,4,5,6,7,8,9,10};
		this.y+=80;
		h+=80;
		isAtt=true;
		txR=new Rect();
		fiMax=pd.length-1;
		alp=255;
		// In integer maths, att_base 10 gives 38, and 0 gives 0, which is then raised to 1.
		att=MC.get().users.att_base*19/5;
		if(att<1){
			att=1;
		}
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		Tools.paintByMatrix(canvas, txIm[pd[fi]], (x-MC.get().cx_2),
				(y-MC.get().cy), z, w/2, h/2, isRight, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi>=7&&fi<=9){
			att();
		}
		if(fi>=fiMax){
			fi=fiMax;
			// hold the last frame and fade out
			alp-=20;
			// alp runs 255, 235 and so on, and drops to zero or below on the thirteenth update
			// spent on the last frame.
			if(alp<=0){
				alp=0;
				destroy();
			}
		}
	}

	@Override
	public void destroy() {
		isOver=true;
	}

	public void att() {
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 250)){
					if(MC.get().npcm.npc[i].z>-50){
						MC.get().npcm.npc[i].beatt(2, att, 10, 0, 0, -5,true, 50, 0, 0, 30);
						// pull the target toward the caster
						if(isRight){
							MC.get().npcm.npc[i].x-=60;
						}else{
							MC.get().npcm.npc[i].x+=60;
						}
						MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			}
		}
	}

	public void getR() {
		txR.set((int)x-160-MC.get().cx_2,
				(int)y-40-MC.get().cy,
				(int)x+160-MC.get().cx_2,
				(int)y+20-MC.get().cy);
	}

}
