/*
 * Plays a 16-image summon animation with each image held for two frames and deals no damage. When
 * the index reaches 10 it spawns effect 421 just below the summon point, and it ends when the
 * index reaches 32.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_ZHAOHUAN1 extends TX{
	int att;
	boolean isAtt;
	public TX_ZHAOHUAN1(float x, float y, float z, boolean isRight) {
		super(x, y, z, isRight);
		txIm = MC.get().txm.txzhaohuan1;
		w = 191;
		h = 69;
		// Stored 200 higher; render adds the 200 back, so the image appears at the passed y.
		this.y-=200;
		pd = new int[32];
		pd[2]= pd[3]=1;
		pd[4]= pd[5]=2;
		pd[6]= pd[7]=3;
		pd[8]= pd[9]=4;
		pd[10]= pd[11]=5;
		pd[12]= pd[13]=6;
		pd[14]= pd[15]=7;
		pd[16]= pd[17]=8;
		pd[18]= pd[19]=9;
		pd[20]= pd[21]=10;
		pd[22]= pd[23]=11;
		pd[24]= pd[25]=12;
		pd[26]= pd[27]=13;
		pd[28]= pd[29]=14;
		pd[30]= pd[31]=15;
		isAtt = true;
		txR = new Rect();
		fiMax = pd.length;
	}

	public void getR() {
		
		
		
	}
	@Override
	public void destroy(){
		isOver =true;
	}
	public void att() {
	


	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		Tools.paintAll(canvas, txIm[pd[fi]], x-MC.get().cx_2, y+200-MC.get().cy, 0, w/2,h,1.8f, false, 0,  paint);
		
	}

	@Override
	public void upDate() {
		
		
		
		fi++;
		if(fi ==10){
			// y+210 is the passed y plus 10.
			MC.get().txm.createTX(421, x, y+210, z, false);
		}
		if(fi >= fiMax){
			fi = fiMax;
			destroy();
			
		}
	}
	
	
}
