/*
 * Floating text that rises one pixel per update for six updates, then keeps rising while alpha
 * drops 30 per update, hiding after the ninth (255 to -15, clamped to 0).
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GouMaiChengGong {
	int alp;
	int state;//0上升1消失2消失完毕
	int vy;
	int t;
	
	public GouMaiChengGong(){
		reset();
		// Neither upDate nor render handles state 3, so nothing shows until goumaiChenggong sets
		// state 0.
		state=3;
	}
	
	public void goumaiChenggong(){
		alp=255;
		state=0;
		vy=0;
		t=0;
	}
	
	public void render(Canvas g,Paint p){
		if(state<2){
			p.setAlpha(alp);
			p.setTextSize(30);
			p.setColor(0xffffffff);
			g.drawText("领取成功", 340, 440-vy, p);
			p.reset();
		}
	}
	
	public void reset(){
		alp=255;
		state=0;
		vy=0;
		t=0;
	}
	
	public void upDate(){
		switch(state){
		case 0:
			vy++;
			t++;
			if(t>5){
				state=1;
			}
			break;
		case 1:
			vy++;
			alp-=30;
			if(alp<=0){
				alp=0;
				state=2;
			}
			break;
		}
	}
}
