/*
 * Fades the screen to black by 30 alpha per frame and, once fully covered, spends one frame
 * raising npcm.smallCount and resetting hero, wm and txm. It then fades back out and picks
 * canvasIndex 19, pausing music 2, when smallCount is above 1, or 20 otherwise.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//黑屏转场
public class Cross {
	int state;
	int alp;
	public Cross(){
		state=0;
		alp=0;
	}
	public void render(Canvas canvas,Paint paint){
		paint.setColor(Color.BLACK);
		paint.setAlpha(alp);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.reset();
	}
	public void reset(){
		state=0;
		alp=0;
	}
	public void upDate(){
		switch(state){
		case 0:
			alp+=30;
			if(alp>=255){
				alp=255;
				state=1;
			}
			break;
		case 1:
			MC.get().npcm.smallCount++;
			MC.get().npcm.shua=0;
			MC.get().hero.reset();
			MC.get().wm.reset();
			MC.get().txm.reset();
			state=2;
			break;
		case 2:
			alp-=30;
			if(alp<=0){
				alp=0;
				reset();
				if(MC.get().npcm.smallCount>1){
					MC.get().sound.pauseMusic(2);
					MC.get().canvasIndex=19;
				}else{
					MC.get().canvasIndex=20;
				}
			}
			break;
		}
	}
}
