/*
 * Draws the in-game HUD: joystick, blood and experience bars, level, current mode icon, an attack
 * button with a cooldown sector, the three skill slots of the current mode and a minimap of NPC
 * and hero positions. upDate counts down skill cooldowns, refreshes the minimap points, runs the
 * mode-switch animation and pulses the gift button. render reads the points upDate stored, and
 * ls.msId selects the mode icon and the skill row.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class UI {
	Bitmap yaogan;
	Bitmap yaogan1;
	
	Bitmap bloodIm;
	Bitmap bloodIm2;
	Bitmap expIm;
	Bitmap expIm2;
	Bitmap gjIm;
	Bitmap cdIm;
	Bitmap jinengIm;
	Bitmap jinengIm1;
	Bitmap bloodDIm;
	Bitmap[] msIm;
	Bitmap smBgIm;
	Bitmap lbButtonIm;
	
	/**
	 * Size of the mode-switch animation; while positive it shrinks by 4 per update, and reaching 0
	 * moves ls.msId to the next mode.
	 */
	int msX;
	
	/**
	 * Minimap points indexed like the NPC array; null slots draw nothing.
	 */
	Point[] npcXY;
	Point wjXY;
	
	
	/**
	 * Pulse offset for the gift button, bouncing between -9 and 12 in steps of 3; s holds the
	 * direction.
	 */
	int px;
	int s;
	public UI(){
		loadUI();
	}
	public void loadUI() {
		yaogan = Tools.createBitmapByStream("ui/yaogan");
		yaogan1 = Tools.createBitmapByStream("ui/yaogan2");
		bloodDIm = Tools.createBitmapByStream("ui/blooddi");
		msIm = new Bitmap[3];
		msIm[0] = Tools.createBitmapByStream("ui/ms1");
		msIm[1] = Tools.createBitmapByStream("ui/ms2");
		msIm[2] = Tools.createBitmapByStream("ui/ms3");
		gjIm = Tools.createBitmapByStream("ui/gongji");
		jinengIm = Tools.createBitmapByStream("ui/jinengdi2");
		jinengIm1 = Tools.createBitmapByStream("ui/jinengdi1");
		bloodIm = Tools.createBitmapByStream("ui/blood");
		bloodIm2 = Tools.createBitmapByStream("ui/blood2");
		expIm = Tools.createBitmapByStream("ui/exp");
		expIm2 = Tools.createBitmapByStream("ui/exp2");
		cdIm = Tools.createBitmapByStream("ui/cd");
		smBgIm = Tools.createBitmapByStream("ui/smallmap/smallmap");
		lbButtonIm = Tools.createBitmapByStream("libaoanniu");
		
		npcXY = new Point[20];
		wjXY = new Point();
	}
	
	public void upDate(){
		jianCD();
		loadSmallMap();
		if(msX>0){
			msX-=4;
			if(msX<=0){
				msX = 0;
				MC.get().ls.msId++;
				// Wraps the mode index so it cycles 0, 1, 2, 0.
				if(MC.get().ls.msId>2){
					MC.get().ls.msId = 0;
				}
			}
		}
		switch(s){
		case 0:
			px+=3;
			if(px>9){
				s = 1;
			}
			break;
		case 1:
			px-=3;
			if(px<-6){
				s = 0;
			}
			break;
		}
	}
	public void render(Canvas canvas, Paint paint) {
		Tools.paintImage(canvas, yaogan, 44, 305, 0, 0, 153, 151, 153, 151, paint);
		Tools.paintImage(canvas, yaogan1, MC.get().kz.x-35, MC.get().kz.y-33, 0, 0, 70, 66, 70, 66, paint);
		Tools.paintImage(canvas, bloodIm2, 94, 35, 0, 0, 209, 18, 209, 18, paint);
		// Bar width scales with the ratio, multiplied before dividing so integer math keeps
		// precision, e.g. blood 50 of 100 gives 104 px.
		Tools.paintImage(canvas, bloodIm, 94, 35, 0, 0, 209, 18, MC.get().users.blood*209/MC.get().users.bloodMax, 18, paint);
		Tools.paintImage(canvas, expIm2, 93, 62, 0, 0, 126, 20, 126, 20, paint);
		Tools.paintImage(canvas, expIm, 93, 62, 0, 0, 126, 20, MC.get().users.exp*126/MC.get().users.expMax, 20, paint);
		// The frame is drawn after the bars so it sits on top of them.
		Tools.paintImage(canvas, bloodDIm, 10, 10, 0, 0, 319, 88, 319, 88, paint);
		
		paint.setColor(Color.YELLOW);
		paint.setTextSize(20);
		if(MC.get().users != null){
			canvas.drawText("Lv: "+MC.get().users.level, 20, 110, paint);
		}
		// Clears colour and text size before the image draws that follow.
		paint.reset();
		
		
		// The icon grows by msX and shifts by msX/2 so it scales about its centre.
		Tools.paintImage(canvas, msIm[MC.get().ls.msId], 20-msX/2, 20-msX/2, 0, 0, 72, 72, 72+msX, 72+msX, paint);
		
		Tools.paintImage(canvas, gjIm, 668, 358, 0, 0, 102, 102, 102, 102, paint);
		paint.setColor(0x99000000);
		if(MC.get().kz != null){
			// The darkened sector sweeps wuliT degrees clockwise from the right edge.
			canvas.drawArc(new RectF(668,358,770,460), 0, MC.get().kz.wuliT, true, paint);
		}
		
		
		paint.reset();
		// -1 marks an empty slot; otherwise the id picks the icon by tens and units, e.g. 23 gives
		// skill_icon[2][3].
		if(MC.get().users.skill_short[MC.get().ls.msId][0] != -1){
			Tools.paintImage(canvas, 
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][0]/10][MC.get().users.skill_short[MC.get().ls.msId][0]%10], 725, 265, 0, 0, 77, 80, 77, 80, paint);
			if(MC.get().users.skill_short_code[MC.get().ls.msId][0]>-1){
				paint.setColor(0x99000000);
				// The sector covers the remaining share of the cooldown, e.g. 30 of 120 gives 90
				// degrees; 0 draws nothing.
				canvas.drawArc(new RectF(725,265,795,340), 0, 360*MC.get().users.skill_short_code[MC.get().ls.msId][0]/MC.get().users.skill_short_codeM[MC.get().ls.msId][0], true, paint);
				paint.reset();
			}
		}else{
			// Empty slots show a background placed 5 px up and left of the icon spot.
			Tools.paintImage(canvas, jinengIm, 720, 260, 0, 0, 77, 80, 77, 80, paint);
		}
		
		if(MC.get().users.skill_short[MC.get().ls.msId][1] != -1){
			Tools.paintImage(canvas, 
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][1]/10][MC.get().users.skill_short[MC.get().ls.msId][1]%10], 625, 295, 0, 0, 77, 80, 77, 80, paint);
		
			if(MC.get().users.skill_short_code[MC.get().ls.msId][1]>-1){
				paint.setColor(0x99000000);
				canvas.drawArc(new RectF(625,295,695,370), 0, 360*MC.get().users.skill_short_code[MC.get().ls.msId][1]/MC.get().users.skill_short_codeM[MC.get().ls.msId][1], true, paint);
				paint.reset();
			}
		}else{
			Tools.paintImage(canvas, jinengIm, 620, 290, 0, 0, 77, 80, 77, 80, paint);
		}
		
		if(MC.get().users.skill_short[MC.get().ls.msId][2] != -1){
			Tools.paintImage(canvas, 
					MC.get().ls.skill_icon[MC.get().users.skill_short[MC.get().ls.msId][2]/10][MC.get().users.skill_short[MC.get().ls.msId][2]%10], 565, 385, 0, 0, 77, 80, 77, 80, paint);
			if(MC.get().users.skill_short_code[MC.get().ls.msId][2]>-1){
				paint.setColor(0x99000000);
				canvas.drawArc(new RectF(565,385,635,460), 0, 360*MC.get().users.skill_short_code[MC.get().ls.msId][2]/MC.get().users.skill_short_codeM[MC.get().ls.msId][2], true, paint);
				paint.reset();
			}
		}else{
			Tools.paintImage(canvas, jinengIm, 560, 380, 0, 0, 77, 80, 77, 80, paint);
		}
		
		
		// Ring frames go last so they overlay each slot.
		Tools.paintImage(canvas, jinengIm1, 710, 253, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(canvas, jinengIm1, 610, 283, 0, 0, 95, 95, 95, 95, paint);
		Tools.paintImage(canvas, jinengIm1, 550, 373, 0, 0, 95, 95, 95, 95, paint);
		
		Tools.paintImage(canvas, cdIm, 700, 20, 0, 0, 71, 71, 71, 71, paint);
		
		if(MC.get().isSmallMap){
			Tools.paintImage(canvas, smBgIm, 380, 20, 0, 0, 134, 61, 134, 61, paint);
			if(MC.get().npcm.smallCount<2 && MC.get().npcm.shua ==4){
				paint.setColor(0xffaaaa00);
				canvas.drawRect(new RectF(510,45,514,55), paint);
			}
			for(int i = 0; i< npcXY.length;i++){
				if(npcXY[i] != null){
					paint.setColor(Color.RED);
					// Scales world positions by 134/1200 and 61/600 onto the 134x61 map at (380,
					// 20), e.g. (600, 300) lands at (447, 50); each dot is 4 px square.
					canvas.drawRect(new RectF(npcXY[i].x * 134/1200 -2+380, npcXY[i].y * 61/600 -2+20,npcXY[i].x * 134/1200 +2+380, npcXY[i].y * 61/600 +2+20), paint);
					paint.reset();
				}
			}
			paint.setColor(Color.GREEN);
			canvas.drawRect(new RectF(wjXY.x * 134/1200 -2+380, wjXY.y * 61/600 -2+20,wjXY.x * 134/1200 +2+380, wjXY.y * 61/600 +2+20), paint);
			paint.reset();
		}
		// The gift button pulses by px about its centre.
		Tools.paintImage(canvas, lbButtonIm, 0-px/2, 130-px/2, 0, 0, 139, 141, 139+px, 141+px, paint);
	}

	/**
	 * Rebuilds every point each update, writing null for empty NPC slots so removed NPCs vanish
	 * from the map.
	 */
	public void loadSmallMap() {
		for(int i = 0; i < MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i] != null){
				npcXY[i] = new Point((int)MC.get().npcm.npc[i].x,(int)MC.get().npcm.npc[i].y);
			}else{
				npcXY[i] = null;
			}
		}
		wjXY = new Point((int)MC.get().hero.x,(int)MC.get().hero.y);
	}

	/**
	 * Counts down all three slots of all three modes by one per update, not just the shown mode,
	 * stopping at 0; -1 values are left alone.
	 */
	public void jianCD() {
		for(int i = 0; i < 3;i++){
			if(MC.get().users.skill_short_code[0][i]>0){
				MC.get().users.skill_short_code[0][i]--;
			}
			if(MC.get().users.skill_short_code[1][i]>0){
				MC.get().users.skill_short_code[1][i]--;
			}
			if(MC.get().users.skill_short_code[2][i]>0){
				MC.get().users.skill_short_code[2][i]--;
			}
		}
	}

	public void des() {
		
		  
		
	}

	public void touchDown(float x, float y) {
		
		
	}

	public void touchMove(float x, float y) {
		
		
	}

	public void touchUp(float x, float y) {

		
	}
}
