/*
 * An effect that drops in from above. While z is below 0 it only descends. Once landed it plays
 * its frames, sounds at frame 1, hits overlapping npcs once at frame 2 and then destroys itself.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ANYINGJIANGLIN extends TX {//暗影降临
	int att;
	public TX_ANYINGJIANGLIN(float x,float y,float z,boolean isRight){
		super(x, y, z, isRight);
		txIm=MC.get().txm.txanyingIm;
		this.w=173;
		this.h=234;
		pd=new int[]{
				0,1,2,3,4,5,6
		};
		w-=40;
		y-=40;
		this.isRight=isRight;
		txR=new Rect();
		// fiMax equals pd.length, which is 7, so destroy fires when fi reaches 7, right after
		// frame 6.
		this.fiMax=pd.length;
		// Damage is three times att_base.
		att=MC.get().users.att_base*3;
	}
	@Override
	public void destroy() {
		isOver = true;
	}
	public void att(){
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr, 50)){
					MC.get().npcm.npc[i].beatt(2, att, 5, 0, 0, -10, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].wjCcount+=3;
				}
				
			}
		}
	}
	public void getR(){
		txR.set((int)x-66-MC.get().cx_2,(int)y-80-MC.get().cy, (int)x+66- MC.get().cx_2,(int)y+10-MC.get().cy);
	}
	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			// The flip flag passed here is the inverse of isRight.
			Tools.paintByMatrix(c, txIm[pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, isRight?false:true, p);
		}else{
			Tools.paintByMatrix(c, txIm[pd[this.fi]], x-MC.get().cx_2, y-MC.get().cy, z,w/2, h, isRight?false:true, p);
		}		
	}
	@Override
	public void upDate() {
		getR();
		if(z>=0){
			fi++;
			if(fi==1){
				MC.get().txSound(10);
			}
			if(fi==2){
				att();
			}
			if(fi>=fiMax){
				fi=fiMax;
				this.destroy();
			}
		}else{
			// For example, a z of -500 goes to -300, then -100, then 100, which clamps to 0, so it
			// lands on the third tick.
			z+=200;
			if(z>=0){
				z=0;
			}
		}

	}

}
