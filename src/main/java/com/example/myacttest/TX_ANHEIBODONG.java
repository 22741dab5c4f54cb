/*
 * A wave that travels 4 units per tick, leftward when isRight is set. Each tick it rebuilds its
 * hit box, strikes overlapping npcs every fourth frame, and ends once its last frame has passed.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANHEIBODONG extends TX {
	int t;
	int attT;
	int att;
	public TX_ANHEIBODONG(float x,float y,float z,boolean isRight){
		super(x, y, z, isRight);
		txIm=MC.get().txm.txanheibodong;
		this.w=218;
		this.h=185;
		this.h-=60;
		this.y-=60;
		pd=new int[]{
				0,0,1,1,2,2,3,3,4,4
		};
		txR=new Rect();
		// fiMax is 9, the last index into pd, so each of the five images shows for two frames.
		this.fiMax=pd.length-1;
		// Integer math: an att_base of 10 gives 22.
		att=MC.get().users.att_base*11/5;
	}

	@Override
	public void destroy() {
		isOver = true;
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50)){
					// Targets are knocked 10 units in the wave's direction of travel.
					if(isRight){
						MC.get().npcm.npc[i].beatt(1, att, 15, -10, 0, 0, false, 0, 0, 0, 0);
						MC.get().npcm.npc[i].x-=10;		
					}else{
						MC.get().npcm.npc[i].beatt(1, att, 15, 10, 0, 0, false, 0, 0, 0, 0);
						MC.get().npcm.npc[i].x+=10;	
					}
					attT=3;	
					MC.get().npcm.npc[i].wjCcount+=15;
				}
				
			}		
		}
	}
	public void getR(){
		txR.set((int)x-10-MC.get().cx_2,(int)y-50-MC.get().cy, (int)x+130- MC.get().cx_2,(int)y+50-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		Tools.paintAll(c, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, 2, isRight, 0, p);
	}

	@Override
	public void upDate() {
		if(isRight){
			this.x-=4;
		}else{
			this.x+=4;
		}
		getR();
		// fi is checked before it increments, so hits land at fi 0, 4 and 8, three in all.
		if(fi%4==0){
			att();
		}
		fi++;
		if(fi==1){
			MC.get().txSound(13);
		}
		if(fi>fiMax){
			this.fi=fiMax;
			this.destroy();
		}
	}

}
