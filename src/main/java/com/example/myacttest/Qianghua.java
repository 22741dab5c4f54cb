/*
 * Runs the enhancement result sequence one tick at a time: upDate steps through states 0 to 3 and
 * render draws the picture for the current state. Stage 0 loops four forge frames, then jisuan
 * rolls success from level. Stage 1 grows the success or failure banner. Stage 2 slides in the
 * light image and, when it arrives, applies the result to the item chosen by qhSelect. Stage 3
 * pauses, saves and leaves. Callers must set level, the matching item and qhSelect before stage 0
 * ends, because jisuan, stage 2 and render read them.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

//强化装备view
public class Qianghua {
	int state;//0锻造动画,1缩小,2光的动画,3结束等待
	Bitmap backIm;
	Bitmap cgIm;
	Bitmap sbIm;
	/**
	 * Index into qhIm for stage 0; it stays within 0..3 because upDate wraps it once it passes 3.
	 */
	int frameIndex;
	Bitmap[] qhIm;
	/**
	 * Counts stage 0 ticks so frameIndex advances only on even ticks, at half the update rate.
	 */
	int frameTick;
	int level;//强化等级
	WuQi weapon;//需要强化的武器
	Yifu clothes;//需要强化的衣服
	XieZi shoes;//需要强化的鞋子
	/**
	 * Tick counter shared by stages 0, 1 and 3; each stage zeroes it when it hands over, so the
	 * next stage counts from 0.
	 */
	int timer;
	int suofangX;//缩放图片
	boolean isChenggong;//强化是否成功
	Bitmap guangIm ;
	int feiruX;//光的动画效果
	int qhSelect;//0为武器强化 1为衣服 2鞋子
	@SuppressWarnings("static-access")
	public   Qianghua() {
		backIm = Tools.createBitmapByStream("qianghuaxilian/tc");
		cgIm = Tools.createBitmapByStream("qianghuaxilian/qcg");
		sbIm = Tools.createBitmapByStream("qianghuaxilian/qsb");
		guangIm = Tools.createBitmapByStream("qianghuaxilian/guang");
		qhIm = new Bitmap[4];
		qhIm[0] = Tools.createBitmapByStream("qianghuaxilian/q1");
		qhIm[1] = Tools.createBitmapByStream("qianghuaxilian/q2");
		qhIm[2] = Tools.createBitmapByStream("qianghuaxilian/q3");
		qhIm[3] = Tools.createBitmapByStream("qianghuaxilian/q4");
		reset();
		
		
	}
	/**
	 * Returns to stage 0 with the banner inset at 60 and the light image off to the side at 700;
	 * runs from the constructor and after stage 3 ends.
	 */
	public void reset(){
		state = 0;
		frameIndex = 0;
		level = 0;
		frameTick = 0;
		weapon = null;
		clothes = null;
		timer = 0;
		suofangX = 60;
		feiruX = 700;
		
	}
	//计算强化是否成功
	public void jisuan(){
		// Levels 0 to 2 ignore the draw and always succeed. Levels 3 to 24 succeed when it falls
		// below (45-level)*10, so the bar drops as level rises; level 10 needs a draw under 350
		// from a range reaching 1000.
		int random = Tools.getRandom(0, level*100);
		
		if(level>=0&&level<3){
			MC.get().touchButton(3);//成功
			isChenggong = true;
		}else if(level>=3&&level<25){
			if(random<(45-level)*10){
				MC.get().touchButton(3);//成功
				isChenggong = true;
			}else{
				MC.get().touchButton(4);//失败
				isChenggong = false;
			}
		}else{
			// From level 25 up only draws above level*100-20, the top of the draw range of
			// level*100, succeed.
			if(random>(level*100-20)){
				MC.get().touchButton(3);//成功
				isChenggong = true;
			}else{
				MC.get().touchButton(4);//失败
				isChenggong = false;
			}
		}
		
		
	}
	public void setwuqi(WuQi wuqi){
		weapon = wuqi;
	}
	public void setxiezi(XieZi xz){
		shoes = xz;
	}
	public void setyifu(Yifu yf){
		clothes = yf;
	}
	public void setLevel(int level){
		this.level=level;
	}
	
	public void upDate(){
		switch (state) {
		case 0:
			frameTick++;
			if(frameTick%2==0){
				frameIndex++;
				// The forge cue fires each time the cycle reaches frame 2, so once every four
				// frames, or every 8 ticks.
				if(frameIndex==2){
					MC.get().touchButton(2);//锻造
				}
				if(frameIndex>3){
					frameIndex = 0;
					
				}
			}
			timer++;
			// After 31 ticks the outcome is rolled once and stage 1 begins.
			if(timer>30){
				timer = 0;
				jisuan();
				state = 1;
			}
			break;
		case 1://缩小
			// The inset goes 60, 30, 0, so the banner grows to full size over two ticks; the clamp
			// then lets timer count to 6 before stage 2.
			suofangX-=30;
			if(suofangX<=0){
				suofangX = 0;
				timer++;
				if(timer>5){
					timer = 0;
					state  = 2;
				}
			}
			break;
		case 2://动画效果
			// From 700 the light reaches 0 on the fifth tick (550, 400, 250, 100, then clamped
			// from -50); the item changes only on that tick, because state then moves to 3.
			feiruX-=150;
			if(feiruX<=0){
				feiruX = 0;
			}
			if(feiruX==0){
				// On success the item's qianghua rises by 1 and loadShuxing reloads stats at the
				// user's current level; return skips the trailing break.
				if(isChenggong){//成功
					switch (qhSelect) {
					case 0:
						if(weapon!=null){
							weapon.addQianghua(1);
							MC.get().users.loadShuxing(MC.get().users.level);
						}
						state  = 3;
						return;
					case 1:
						if(clothes!=null){
							clothes.addQianghua(1);
							MC.get().users.loadShuxing(MC.get().users.level);
						}
						state  = 3;
						return;
					case 2:
						if(shoes!=null){
							shoes.addQianghua(1);
							MC.get().users.loadShuxing(MC.get().users.level);
						}
						state = 3;
						return;
						
					}
				}else{//失败
					// On failure the item keeps its level; stats reload only when its qianghua is
					// above 15 for weapon or shoes, or above 30 for clothes.
					switch (qhSelect) {
					case 0:
						if(weapon !=null){
							if(weapon.qianghua>15){
								MC.get().users.loadShuxing(MC.get().users.level);
							}
						}
						state  = 3;
						break;
					case 1:
						if(clothes!=null){
							if(clothes.qianghua>30){
								MC.get().users.loadShuxing(MC.get().users.level);
							}
						}
						state  = 3;
						break;
					case 2:
						if(shoes!=null){
							if(shoes.qianghua>15)
							{MC.get().users.loadShuxing(MC.get().users.level);}
						}
						state = 3;
						break;
						
					}
					
				}
			}
			break;
		case 3:
			// Holds the finished result for 21 ticks before setting canvasIndex to 32, saving and
			// resetting.
			timer++;
			if(timer>20){
				MC.get().canvasIndex = 32;
				MC.get().saveAll();
				reset();
			}
			break;

		default:
			break;
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		MC.get().bb.render(canvas, paint);
		paint.setColor(0x88000000);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.reset();
		Tools.paintImage(canvas, backIm, 195, 100, 0, 0, 420, 279,420, 279, paint);
		
		switch (state) {
		case 0:
				Tools.paintImage(canvas, qhIm[frameIndex] ,325, 168, 0, 0,157, 143,157,143,paint);
			break;
		case 1:
		case 2:	
		case 3:
			if(isChenggong){
				// The banner is drawn at (245-suofangX) by (54-suofangX) and shifted by half the
				// inset so it grows from its centre; inset 30 draws 215x24 at (297,177).
				Tools.paintImage(canvas, cgIm, 282+suofangX/2,162+suofangX/2,0,0, 245, 54,245-suofangX,54-suofangX,paint);
				if(feiruX==0){
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(30);
					switch (qhSelect) {
					case 0:
						// pinzhi 0, 1 and 2 pick white, blue and magenta; any other value keeps
						// the colour left by paint.reset().
						switch (weapon.pinzhi) {
						case 0:
							paint.setColor(0xffffffff);
							break;
						case 1:
							paint.setColor(0xff00a2ff);
							break;
						case 2:
							paint.setColor(0xffff00ff);
							break;
							
						}
						// Text width is taken as 15 px per character of miaoshu1+miaoshu6 and
						// centred in a 245 px span from x 225; both branches give 225+(245-k)/2,
						// so 10 characters give k=150 and x=272.
						int k = ((weapon.miaoshu1+weapon.miaoshu6).length()*15 );
						if(k>245){
							canvas.drawText(weapon.miaoshu1+" "+weapon.miaoshu6,225-(k-245)/2,300,paint);
						}else{
						canvas.drawText(weapon.miaoshu1+" "+weapon.miaoshu6,225+(245-k)/2,300,paint);
						}
						break;
					case 1:
						switch (clothes.pinzhi) {
						case 0:
							paint.setColor(0xffffffff);
							break;
						case 1:
							paint.setColor(0xff00a2ff);
							break;
						case 2:
							paint.setColor(0xffff00ff);
							break;
						
						
						}
						int j = ((clothes.miaoshu1+clothes.miaoshu6).length()*15 );
						if(j>245){
							canvas.drawText(clothes.miaoshu1+" "+clothes.miaoshu6,225-(j-245)/2,300,paint);
						}else{
						canvas.drawText(clothes.miaoshu1+" "+clothes.miaoshu6,225+(245-j)/2,300,paint);
						}
						break;
					case 2:
						switch (shoes.pinzhi) {
						case 0:
							paint.setColor(0xffffffff);
							break;
						case 1:
							paint.setColor(0xff00a2ff);
							break;
						case 2:
							paint.setColor(0xffff00ff);
							break;
						
						}
						int n = ((shoes.miaoshu1+shoes.miaoshu6).length()*15 );
						if(n>245){
							canvas.drawText(shoes.miaoshu1+" "+shoes.miaoshu6,225-(n-245)/2,300,paint);
						}else{
						canvas.drawText(shoes.miaoshu1+" "+shoes.miaoshu6,225+(245-n)/2,300,paint);
						}
						break;
						
					}
					
				}else{
				// Before the light arrives, it slides right from x -425 toward x 275 as feiruX
				// drops.
				Tools.paintImage(canvas, guangIm, 275-feiruX, 290,0,0, 210, 34,210,34,paint);
				}}else{
					Tools.paintImage(canvas, sbIm, 275+suofangX/2,160+suofangX/2,0,0, 261, 58,261-suofangX,58-suofangX,paint);
				}
			break;
		
		}
		
	}
}
