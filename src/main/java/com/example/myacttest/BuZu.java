/*
 * Shows a purchase prompt whose image follows zt (0 or 1), with a pulsing claim button, only while
 * isXianshi is 1. touchUp hides it on a tap in the top-right area; a tap on the button calls MID's
 * jifei8 or jifei11 by zt, then gmcg.goumaiChenggong and saveAll, then hides it.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//购买提示框
public class BuZu {
	//是否显示出来
	int isXianshi;
	//类型 0金币 1限量
	int zt;
	//金币的和限量版的Bitmap
	Bitmap jbIm=Tools.createBitmapByStream("jb");
	Bitmap xlIm=Tools.createBitmapByStream("xl");
	//领取按钮
	Bitmap lingquIm=Tools.createBitmapByStream("lingqu");
	//按钮缩放系数
	int px;
	//按钮状态 0放大 1缩小
	int s;
	public void render(Canvas canvas,Paint paint){
		if(isXianshi==1){
			switch(zt){
			case 0:
				Tools.paintImage(canvas, jbIm, 190, 90, 0, 0, 420, 286, 420, 286, paint);
				break;
			case 1:
				Tools.paintImage(canvas, xlIm, 190, 90, 0, 0, 420, 297, 420, 297, paint);
				break;
			}
			
			// Width and height grow by px while x and y shift back by px/2, so the button pulses
			// about a fixed point.
			Tools.paintImage(canvas, lingquIm, 320-px/2, 150-px/2, 0, 0, 238, 84, 200+px, 74+px, paint);
		}
	}
	public void reset(){
	}
	//点击事件的监听
	public void touchUp(float x,float y){
		if(isXianshi==1){
			if(x>560&&x<630&&y>70&&y<160){
				isXianshi=0;
			}else if(x>320&&x<500&&y>150&&y<230){
				if(zt==0){
					MID.get().jifei8();
				}else{
					MID.get().jifei11();
				}
				MC.get().gmcg.goumaiChenggong();
				MC.get().saveAll();
				isXianshi=0;
			}
		}
	}
	public void upDate(){
		if(isXianshi==1){
			// px steps by 3: from 0 it rises 3, 6, 9, 12, turns, falls to -9, turns again, so it
			// swings between -9 and 12.
			switch(s){
			case 0:
				px+=3;
				if(px>9){
					s=1;
				}
				break;
			case 1:
				px-=3;
				if(px<-6){
					s=0;
				}
				break;
			}
		}
	}
}
