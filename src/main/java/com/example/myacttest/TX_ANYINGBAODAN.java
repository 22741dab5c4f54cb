/*
 * A stationary blast that plays 21 frames, with one sound at frame 1 and another at frame 12. It
 * hits once at frame 13, then holds its last frame while fading out, and calls destroy when the
 * fade is done.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGBAODAN extends TX {
	int jian;
	int att;
	boolean isAtt;
	int alp;
	public TX_ANYINGBAODAN(float x,float y,float z,boolean isRight){
		super(x, y, z, isRight);
		txIm=MC.get().txm.txanyingbaodan;
		this.w=534;
		this.h=289;
		pd=new int[]{
				0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20
		};
		y+=100;
		h+=100;
		this.isAtt=true;
		txR=new Rect();
		this.fiMax=pd.length-1;
		alp=255;
		att=MC.get().users.att_base*11/5;
		// An att_base of 0 would give 0 damage, so the floor is 1.
		if(att<1){
			att=1;
		}
	}
	@Override
	public void destroy() {
		isOver = true;
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 250)){
					// Only npcs with z above -130 are hit. Each is pushed 60 along x and 30 along
					// y away from the blast's x and y, and not at all on an axis where it sits
					// exactly level with them.
					if(MC.get().npcm.npc[i].z>-130){
						MC.get().npcm.npc[i].beatt(2, att, 10, 0, 0, -5, true, 50, 0, 0, 30);
						if(MC.get().npcm.npc[i].x<this.x){
							MC.get().npcm.npc[i].x-=60;
						}else if(MC.get().npcm.npc[i].x>this.x){
							MC.get().npcm.npc[i].x+=60;
						}
						if(MC.get().npcm.npc[i].y<this.y){
							MC.get().npcm.npc[i].y-=30;
						}else if(MC.get().npcm.npc[i].y>this.y){
							MC.get().npcm.npc[i].y+=30;
						}
						MC.get().npcm.npc[i].wjCcount+=3;	
					}

				}
				
			}
		}
	}
	public void getR(){
		txR.set((int)x-200-MC.get().cx_2,(int)y-100-MC.get().cy, (int)x+200- MC.get().cx_2,(int)y+100-MC.get().cy);
	}
	@Override
	public void render(Canvas c, Paint p) {
		p.setAlpha(alp);
		Tools.paintByMatrix(c, txIm[pd[fi]], x-MC.get().cx_2,y-100-MC.get().cy, z,w/2,h/2, this.isRight, p);
		// Resetting the shared Paint keeps the fade alpha out of later draws.
		p.reset();
	}

	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==1){
			MC.get().txSound(3);
		}
		if(fi==12){
			MC.get().txSound(4);
		}
		if(isAtt&&fi==13){	
			att();
		}
		if(fi>=fiMax){
			fi=fiMax;
			// Alpha drops 255, 235, … 15, then -5, which clamps to 0, so the fade lasts 13 ticks.
			alp-=20;
			if(alp<=0){
				alp=0;
				this.destroy();
			}
		}
	}	

}
