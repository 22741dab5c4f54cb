/*
 * Moves a sweep effect 30 units per update in its facing direction, rebuilding its hit box each
 * time and damaging overlapping NPCs. After a pass that lands a hit, damage pauses for three
 * updates. The frame index plays a sound at 2 and ends the effect at its last index.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_Xuanfeng extends TX{
	
	int att;
	int attT;
	int t;
	
	public TX_Xuanfeng(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm = MC.get().txm.txfeng;
		w = 127;
		h = 191;
		h-=10;
		this.y-=10;
		pd = new int[]{0,1,2,3,4,5,6,7,8,9};
		txR = new Rect();
		fiMax = pd.length-1;
		// 110% of base attack in integer math, e.g. base 25 gives 275/10 = 27.
		att = MC.get().users.att_base*11/10;
	}
	
	
	
	public void getR() {
		
		txR.set((int)x-65-MC.get().cx_2, (int)y - 90 -MC.get().cy,(int)x+65 -MC.get().cx_2, (int)y - 20-MC.get().cy);
		
		
	}
	@Override
	public void destroy(){
		isOver =true;
	}
		
	@Override
	public void render(Canvas canvas, Paint paint) {
		if(isRight){
			Tools
			.paintByMatrix(canvas, txIm[pd[fi]],
					x-MC.get().cx_2, y-MC.get().cy,z,w/2, h, isRight, paint);
		}else{
			Tools
			.paintByMatrix(canvas, txIm[pd[fi]],
					x-MC.get().cx_2, y-MC.get().cy,z,w/2, h, isRight, paint);
			
		}
		
	}

	@Override
	public void upDate() {
		if(isRight){
			x+=30;
		}else{
			x-=30;
		}
		getR();
		// A hit sets attT to 3, so the next three updates skip damage and the fourth attacks
		// again.
		if(attT<=0){
			
			att();
		}else{
			attT--;
		}
		
		
		
		fi++;
		if(fi ==2){
			MC.get().txSound(28);
		}
		// fiMax is 9, so the effect ends once fi climbs to 9.
		if(fi >= fiMax){
			fi = 0;
			destroy();
		}
	}

	public void att() {
		for(int i = 0; i < MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i] != null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,60)){
					if(MC.get().npcm.npc[i].z>-30){
						if(isRight){
							MC.get().npcm.npc[i].beatt(1,att,10,20, 0, -5,false,0,0,0,0);
						}else{
							MC.get().npcm.npc[i].beatt(1,att,10,-20, 0, -5,false,0,0,0,0);
						}
						
						attT = 3;
						MC.get().npcm.npc[i].wjCcount+=3;
					}
				}
			}
		}
	}
}
