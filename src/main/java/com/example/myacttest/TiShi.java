/*
 * Runs a short camera pan while NPCs and the hero keep updating: cx_2 moves right 20 per update up
 * to 300, holds for 16 updates, pans back to 0, then resets and sets canvasIndex to 20. Music 3
 * starts once on the first update.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TiShi {
	int state;

	int t;
	public TiShi() {
		reset();
	}
	
	
	public void render(Canvas canvas, Paint paint) {
	
		MC.get().map.render(canvas,paint);
		MC.get().kz.render( canvas,paint);
		MC.get().z.render( canvas,paint);
		MC.get().xt.render( canvas,paint);
		MC.get().map.render2(canvas,paint);
		MC.get().ui.render(canvas,paint);	
	}
	public void reset() {
		state = 0;
		t = 0;
		MC.get().cx_2 = 0;
	}
	
	public void upDate() {
		
		MC.get().npcm.upDate();
		MC.get().hero.upDate();
	
		switch(state){
		case 0:
			if(t ==0){
				t++;
				MC.get().sound.playMusic(3);
			}
			MC.get().cx_2+=20;
			if(MC.get().cx_2>=300){
				state = 1;
				t = 0;
			}
			break;
		case 1:
			t++;
			if(t>15){
				state = 2;
			}
			break;
		case 2:
			MC.get().cx_2-=20;
			if(MC.get().cx_2<=10){
				state = 3;
				MC.get().cx_2 = 0;
			}
			break;
		case 3:
			// Resetting lets a later visit replay the pan and the music.
			reset();
			MC.get().canvasIndex = 20;
			break;
		}
		
		
		
		
	}
	
	
}
