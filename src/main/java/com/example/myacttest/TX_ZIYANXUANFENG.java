/*
 * A whirlwind that starts at speed 70 and slows by 5 per update, so it runs out 525 units by its
 * fifteenth update and then drifts back; over its 31 updates it ends 155 units behind its start.
 * Its looping 8-entry animation attacks on indexes 4 and 8, hitting overlapping NPCs for double
 * base attack.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZIYANXUANFENG extends TX{
	int vx;
	boolean isAtt;
	int att;
	
	int jian;
	
	public TX_ZIYANXUANFENG(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm = MC.get().txm.txziyanxuanfeng;
		w = 261;
		h = 263;
		pd = new int[]{0,0,1,1,2,2,3,3};
		this.y+=30;
		h+=30;
		vx = 70;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// Kept at least 1 so even a zero base attack still deals damage.
		att =MC.get().users.att_base*2;
		if(att<1){
			att = 1;
		}
	}
	
	
	
	public void getR() {
		
		txR.set((int)x-160-MC.get().cx_2, (int)y - 40 -MC.get().cy,(int)x+160 -MC.get().cx_2, (int)y + 10-MC.get().cy);
		
		
	}
	@Override
	public void destroy(){
		isOver =true;
	}
		
	@Override
	public void render(Canvas canvas, Paint paint) {
		Tools
		.paintByMatrix(canvas, txIm[pd[fi]],
				x-MC.get().cx_2, y-MC.get().cy,z,w/2, h/2, isRight, paint);
		
	}

	@Override
	public void upDate() {
		
		getR();
		jian++;
		if(jian ==1){
			MC.get().txSound(6);
		}
		// The 31st update destroys it, but that same update still moves it.
		if(jian>30){
			destroy();
		}
		fi++;
		if(fi %4 ==0){
			att();
		}
		if(fi >= fiMax){
			fi = 0;
		}
		if(isRight){
			x+=vx;
			vx-=5;
		}else{
			x-=vx;
			vx-=5;
		}
		
	}

	public void att() {
		for(int i = 0; i < MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i] != null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,150)){
					if(MC.get().npcm.npc[i].z>-50){
						MC.get().npcm.npc[i].beatt(1,att,5,0, 0, -10,false,0,0,0,0);
						MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			}
		}
	}
}
