/*
 * Plays an eight-image effect once, showing each image for two steps, and damages NPCs in a box
 * around it. Each upDate first rebuilds txR, then advances fi. It plays a sound on step 1 and
 * calls att() on steps 3 and 4. It sets isOver once fi reaches the length of pd.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MOFAJIANSHI extends TX {
	int jian;
	boolean isAtt ;
	int att ;
	public TX_MOFAJIANSHI(float fx, float fy, float fz, boolean pRight) {
		super(fx, fy, fz, pRight);
		txIm = MC.get().txm.txmofajianshi;
		w = 512;
		h = 178;
		int[] map= {0,0,1,1,2,2,3,3};
		this.pd = map;
		y+=20;
		h+=20;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
		// Damage is four times users.att_base, raised to at least 1; for example, a base of 0
		// gives 0, which becomes 1.
		att = MC.get().users.att_base*4;
		if(att<1){
			att = 1;
		}
	}

	public void  att(){
		for(int i = 0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(Tools.rectToRect3(txR,MC.get().npcm.npc[i].nr,150)){
					if(MC.get().npcm.npc[i].z>-110){
						// Only the fourth beatt argument depends on isRight: it is 30 or -30, so
						// its sign follows the effect's facing.
						if(isRight){
							MC.get().npcm.npc[i].beatt(1, att, 10, 30, 0, 0, false,0,0,0,0);
						}else{
							MC.get().npcm.npc[i].beatt(1, att, 10, -30, 0, 0, false,0,0,0,0);
						}
						MC.get().npcm.npc[i].wjCcount+=20;
					}
				}
			}
		}
		
	}
	@Override
	public void destroy() {
		this.isOver = true;
	}

	public void getR() {
		// The box is 400 wide and 100 tall around (x, y), shifted by cx_2 and cy in the same way
		// as the draw position in render.
		this.txR.set((int)x-200-MC.get().cx_2, (int)y-50-MC.get().cy, (int)x+200-MC.get().cx_2, (int)y+50-MC.get().cy);
	}

	@Override
	public void render(Canvas c, Paint p) {
		if(isRight){
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, p);
			
		}else{
			Tools.paintByMatrix(c, this.txIm[this.pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, p);
			
		}
	}

	@Override
	public void upDate() {
		this.getR();
		this.fi++;
		if(fi==1){
			MC.get().txSound(5);
		}
		if(isAtt){
			if(fi==3||fi==4){
				this.att();
			}
		}
		
		if(this.fi>=this.fiMax){
			fi = fiMax;
			this.destroy();
		}
	}

}
