/*
 * Runs the level-results screen as a state machine stepped by upDate and drawn by render. The
 * background fades in, then four rows slide in from the left with a glint ahead of each. Next,
 * getJiId scores the run and the grade image shrinks into place, and after a hold MC changes
 * screens. reset must run before each reuse, because upDate never sets state back to 0.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 *结算
 *
 */
public class JieSuan {
	
	Bitmap[] tIm;
	Bitmap mhIm;
	
	Bitmap bgIm,winIm,ctIm,ndIm,ljIm,guangIm;
	Bitmap ndsIm[],jiIm[];
	
	/**
	 * Alpha for everything drawn; it rises 0, 50, ..., 250 and clamps to 255 on the sixth update.
	 */
	int alp;
	/**
	 * Horizontal offset of each row; a row is drawn in place once its offset reaches 0, while
	 * between -200 and 0 only its glint shows.
	 */
	int[] moveX;
	int state ; // 0 淡入     1 各项滑入      2 评级缩放   3 停留后切换

	/**
	 * t counts hold ticks in state 3; jiId indexes jiIm, from 0 (s) to 4 (d); jiX is how many
	 * pixels wider and taller the grade image is drawn.
	 */
	int t , jiId, jiX;
	
	public JieSuan(){
		
		bgIm = Tools.createBitmapByStream("jiesuan/jiesuandi");
		winIm = Tools.createBitmapByStream("jiesuan/win");
		ctIm = Tools.createBitmapByStream("jiesuan/ctime");
		ndIm = Tools.createBitmapByStream("jiesuan/nd");
		ljIm = Tools.createBitmapByStream("jiesuan/lianji");
		guangIm = Tools.createBitmapByStream("jiesuan/guang");
		
		tIm = new Bitmap[10];
		tIm[0] = Tools.createBitmapByStream("jiesuan/num/0");
		tIm[1] = Tools.createBitmapByStream("jiesuan/num/1");
		tIm[2] = Tools.createBitmapByStream("jiesuan/num/2");
		tIm[3] = Tools.createBitmapByStream("jiesuan/num/3");
		tIm[4] = Tools.createBitmapByStream("jiesuan/num/4");
		tIm[5] = Tools.createBitmapByStream("jiesuan/num/5");
		tIm[6] = Tools.createBitmapByStream("jiesuan/num/6");
		tIm[7] = Tools.createBitmapByStream("jiesuan/num/7");
		tIm[8] = Tools.createBitmapByStream("jiesuan/num/8");
		tIm[9] = Tools.createBitmapByStream("jiesuan/num/9");
		mhIm = Tools.createBitmapByStream("jiesuan/num/mh");
		
		ndsIm = new Bitmap[3];
		ndsIm[0] = Tools.createBitmapByStream("jiesuan/nd/pt");
		ndsIm[1] = Tools.createBitmapByStream("jiesuan/nd/kn");
		ndsIm[2] = Tools.createBitmapByStream("jiesuan/nd/sy");
		
		jiIm = new Bitmap[5];
		jiIm[0] = Tools.createBitmapByStream("jiesuan/jibie/s");
		jiIm[1] = Tools.createBitmapByStream("jiesuan/jibie/a");
		jiIm[2] = Tools.createBitmapByStream("jiesuan/jibie/b");
		jiIm[3] = Tools.createBitmapByStream("jiesuan/jibie/c");
		jiIm[4] = Tools.createBitmapByStream("jiesuan/jibie/d");
		
		
		// Rows start at -300, -500, -700 and -900, so at 100 per update they land after 3, 5, 7
		// and 9 updates, one after another.
		moveX = new int[4];
		int temMX = 0;
		for(int i = 0;i < 4;i ++){
			moveX[i] = temMX - 300;
			temMX -= 200;
		}
		state = 0;
		alp = 0;
		t = 0;
	}
	
	
	public void getJiId(){
		
		// Each of the three checks adds 0 to 50, so ping ranges from 0 to 150.
		int ping = 0;
		
		// Whole seconds (times / 25, as in render): under 50 s scores 50, each further 10 s band
		// scores 10 less, and 90 s or more scores 0.
		int miao3= MC.get().npcm.times /25;		
		if(miao3 < 50){
			ping += 50; 
		}else if(miao3 < 60){
			ping += 40; 
		}else if(miao3 < 70){
			ping += 30;
		}else if(miao3 < 80){
			ping += 20;
		}else if(miao3 < 90){
			ping += 10;
		}else{
			ping += 0;
		}
		int lianji = MC.get().comb.attMax;
		if(lianji < 20){
			
		}else if(lianji < 40){
			ping += 20; 
		}else if(lianji < 90){
			ping += 30;
		}else if(lianji < 150){
			ping += 40;
		}else{
			ping += 50;
		}
		
		// 剩余血量百分比
		int bloodBFB  = MC.get().users.blood * 100 /
				MC.get().users.bloodMax; 
		if(bloodBFB < 20){
			ping += 0; 
		}else if(bloodBFB < 40){
			ping += 10; 
		}else if(bloodBFB < 50){
			ping += 20;
		}else if(bloodBFB < 60){
			ping += 30;
		}else if(bloodBFB < 80){
			ping += 40;
		}else{
			ping += 50;
		}
		
		// Example: 60 s scores 30, attMax 45 scores 30 and 70% blood scores 40, so ping 100 gives
		// jiId 0; 100 s, attMax 10 and 30% blood give ping 10 and jiId 4.
		if(ping < 40){
			jiId = 4;
		}else if(ping < 60){
			jiId = 3;
		}else if(ping < 80){
			jiId = 2;
		}else if(ping < 90){
			jiId = 1;
		}else{
			jiId = 0;
		}
		// Runs once per result, from upDate, when the last row lands.
		MC.get().changePingfen(jiId);
		MC.get().jiesuoNext();
		
	}
	
	public void render(Canvas canvas,Paint paint) {
		
		paint.setAlpha(alp);
		Tools.paintImage(canvas, bgIm, 112, 141, 0, 0, 688, 197, 688, 197, paint);
		
		switch(state){
			case 0:
				break;
			case 1:
				for(int i = 0;i < 4;i ++){
					if(moveX[i] >= 0){
						switch(i){
							case 0:
								Tools.paintImage(canvas, winIm, 400, 150, 0, 0, 217, 49, 217, 49, paint);
								break;
							case 1:
								Tools.paintImage(canvas, ctIm, 350, 230, 0, 0, 217, 49, 217, 49, paint);
								int miao2 = MC.get().npcm.times / 25 % 60;  //得到秒数
								int fen =  MC.get().npcm.times / 25 / 60  ; //分钟
								
								if(true){	
									int sx = 0;
									for(int je = 0;je < 2;je ++){
										int pan = miao2 % 10;
										Tools.paintImage(canvas, tIm[pan], 567 +sx, 235, 0, 0, 16, 20, 16, 20, paint);
										miao2 /= 10;
										sx -= 16;
									}
	                               //绘制 秒 
									int miaoT = MC.get().miao;
									// MC.get().miao is then drawn over the same seconds positions,
									// with tens taken % 6 and minutes from miao / 60, so 75 shows
									// as 1:15 with the minute digit at x 537.
									Tools.paintImage(canvas, tIm[miaoT % 10], 567 , 235, 0, 0, 16, 20, 16, 20, paint);
									if(miaoT > 9){
										miaoT /= 10;
										Tools.paintImage(canvas, tIm[miaoT % 6], 551 , 235, 0, 0, 16, 20, 16, 20, paint);
									}
									//绘制： 分
									
									Tools.paintImage(canvas, mhIm, 520, 237, 0, 0, 10, 15, 10, 15, paint);
									int ding = MC.get().miao / 60;
									if(ding < 10){  //一位数
										Tools.paintImage(canvas, tIm[ding], 537 , 235, 0, 0, 16, 20, 16, 20, paint);
									}else{ 		//二位数
										Tools.paintImage(canvas, tIm[ding % 10], 537 , 235, 0, 0, 16, 20, 16, 20, paint);
										int yu = ding / 10;
										Tools.paintImage(canvas, tIm[yu % 10], 521 , 235, 0, 0, 16, 20, 16, 20, paint);
									}
									
								}
								
								break;
							case 3:
								Tools.paintImage(canvas, ljIm, 350, 300, 0, 0, 217, 49, 217, 49, paint);
							
								int ljs = MC.get().comb.attMax;
								if(true){	
									int sx = 0;
									// Five digits, right to left from x 567 to 503, keeping
									// leading zeros: attMax 123 shows 00123.
									for(int je = 0;je < 5;je ++){
										int pan5 = ljs % 10;
										Tools.paintImage(canvas, tIm[pan5], 567 +sx, 300, 0, 0, 16, 20, 16, 20, paint);
										ljs /= 10;
										sx -= 16;
									}
	                             
								}
							
								break;
						}
					}else if( moveX[i] > -200){
						switch(i){
							case 0:
								Tools.paintImage(canvas, guangIm, 400 + moveX[0], 157, 0, 0, 251, 34, 251, 34, paint);
								break;
							case 1:
								Tools.paintImage(canvas, guangIm, 350 + moveX[1], 207, 0, 0, 251, 34, 251, 34, paint);
								break;
							case 2:
								Tools.paintImage(canvas, guangIm, 400 + moveX[2], 257, 0, 0, 251, 34, 251, 34, paint);
								break;
							case 3:
								Tools.paintImage(canvas, guangIm, 350 + moveX[3], 307, 0, 0, 251, 34, 251, 34, paint);
								break;
						}
					}
				}
				break;
			case 2:
			case 3:
				for(int i = 0;i < 4;i ++){
					switch(i){
						case 0:
							Tools.paintImage(canvas, winIm, 400, 150, 0, 0, 217, 49, 217, 49, paint);
							break;
						case 1:
							Tools.paintImage(canvas, ctIm, 350, 230, 0, 0, 217, 49, 217, 49, paint);
							int miao2 = MC.get().npcm.times / 25 % 60;  //得到秒数
							int fen =  MC.get().npcm.times / 25 / 60  ; //分钟
							
							if(true){	
								int sx = 0;
								for(int je = 0;je < 2;je ++){
									int pan = miao2 % 10;
									Tools.paintImage(canvas, tIm[pan], 567 +sx, 235, 0, 0, 16, 20, 16, 20, paint);
									miao2 /= 10;
									sx -= 16;
								}
								
								Tools.paintImage(canvas, mhIm, 520, 237, 0, 0, 9, 15, 10, 15, paint);
								// sx is already -32 from the seconds loop, so minutes land at x
								// 505 (ones) and 489 (tens); times 2250 gives 90 s, drawn as 30
								// with minute 01.
								for(int je = 0;je < 2;je ++){
									int pan = fen % 10;
									Tools.paintImage(canvas, tIm[pan], 537 +sx, 235, 0, 0, 16, 20, 16, 20, paint);
									fen /= 10;
									sx -= 16;
								}
							}
							
							break;
						case 3:
							Tools.paintImage(canvas, ljIm, 350, 300, 0, 0, 217, 49, 217, 49, paint);
						
							int ljs = MC.get().comb.attMax;
							if(true){	
								int sx = 0;
								for(int je = 0;je < 5;je ++){
									int pan5 = ljs % 10;
									Tools.paintImage(canvas, tIm[pan5], 567 +sx, 300, 0, 0, 16, 20, 16, 20, paint);
									ljs /= 10;
									sx -= 16;
								}
                             
							}
						
							break;
					}
				}
				// The destination grows by jiX around a fixed centre: at jiX 100 it is 260x255
				// from (590, 90), at 0 it is 160x155 from (640, 140), both centred on x 720.
				Tools.paintImage(canvas, jiIm[jiId], 640 - jiX/2, 140 - jiX/2, 0, 0, 160, 155, 160 + jiX, 155 + jiX, paint);
				break;
		}
		// Clears alpha and other settings so the shared paint does not carry them into later
		// drawing.
		paint.reset();
	}
	
	public void reset(){
		state = 0;
		alp = 0;
		t = 0;
	
		jiX = 100;
		int temMX = 0;
		for(int i = 0;i < 4;i ++){
			moveX[i] = temMX - 300;
			temMX -= 200;
		}
	}
	
	public void upDate() {
		
		
		switch(state){
			case 0:
				alp += 50;
				if(alp >= 255){
					alp = 255;
					state = 1;
				}
				break;
			case 1:
				// Every row moves on each update; when row 3, the last to arrive, reaches 0, the
				// slide ends and the grade is computed.
				for(int i  = 0;i < 4;i ++){
					moveX[i] += 100;
					if(moveX[i] >= 0){
						moveX[i] = 0;
						if(i == 3 ){
							state = 2;
							getJiId();
							jiX = 100;
						}
					}
				}
				break;
			case 2:
				// jiX goes 100, 60, 20, then clamps to 0 on the third update, when setZhenT(5,
				// true) is called and state 3 begins.
				jiX -= 40;
				if(jiX <= 0 ){
					jiX = 0;
					MC.get().setZhenT(5, true);
					state = 3;
				}
				break;
				
				
			case 3:
				t ++;
				// After 121 hold updates, selectGuanCount 23 sets canvasIndex to -999; any other
				// count switches to canvas 2.
				if(t > 120){
					
					if(MC.get().selectGuanCount == 23 ){
						MC.get().canvasIndex = -999;
					}else {
					
						MC.get().changeCanvas(2);
					}
				}
				
				break;
			}
		
	}

}
