/*
 * Asks the player to confirm enhancing the item chosen in MC.get().bb and, on yes, pays for it and
 * passes it on. touchDown finds the item from bb.state and bb.selectId and checks user gold and
 * qianghua stones against its costs. If both are covered, it deducts them, passes the level, the
 * item and qhSelect to MC.get().qh, and sets canvasIndex to 321. If not, it reports the shortage
 * through buzuxianshi and enters state 1. upDate then waits and leaves, and render draws either
 * the dialog or the shortage text over bb's render.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

//强化确认框
public class QianghuaQueRen {
	/**
	 * Counts ticks while the shortage message shows; upDate leaves after 11 of them.
	 */
	int timer;
	int state;//0正常显示,1金额或物品不足
	Bitmap backIm;
	Bitmap qiangIm;
	Bitmap shiIm;
	Bitmap fouIm;
	public  QianghuaQueRen() {
		backIm = Tools.createBitmapByStream("qianghuaxilian/tc");
		qiangIm = Tools.createBitmapByStream("qianghuaxilian/isqiang");
		 shiIm = Tools.createBitmapByStream("qianghuaxilian/shi");
		fouIm = Tools.createBitmapByStream("qianghuaxilian/fou");
		reset();
	}
	public void reset(){
		timer = 0;
		state  = 0;	

	}
	/**
	 * State 0 just waits for touchDown; state 1 holds the shortage message for 11 ticks, then
	 * resets and sets canvasIndex to 32.
	 */
	public void upDate(){
		switch (state) {
		case 0:
			
			break;
		case 1:
			timer++;
			if(timer>10){
				reset();
				MC.get().canvasIndex = 32;//装备界面
			}
			break;
		default:
			break;
		}
	}
	//点击事件
	public void touchDown(float x,float y){
			// The yes area is an 80x80 square around the shiIm icon drawn at (225,310).
			if(x>210&&x<290&&y>270&&y<350){//是
				
				MC.get().touchButton(0);
				// bb.state picks the bag array: 0 wuqiBao, 1 yifuBao, 2 xieziBao; selectId 0 to 11
				// indexes a bag slot.
				switch (MC.get().bb.state) {
				case 0:
					if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					// Gold must cover qianghuaGold and stones must cover qianghuaShi; both are
					// taken before canvasIndex changes.
					if(MC.get().users.gold>=MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaGold&&MC.get().users.qianghua>=MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaShi){
						MC.get().users.gold-=MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaGold;//扣钱
						MC.get().users.qianghua-=MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaShi;//扣强化石
						// The level comes from the item's current qianghua, so the roll uses the
						// level from before this attempt.
						MC.get().qh.setLevel(MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghua);
						MC.get().qh.setwuqi(MC.get().bb.wuqiBao[MC.get().bb.selectId]);
						MC.get().canvasIndex = 321;//强化界面
						// qhSelect takes bb.state directly, which is 0 here and matches the item
						// type just handed over.
						MC.get().qh.qhSelect = MC.get().bb.state;
					   }
					else{
						// If gold covers the cost, the shortfall must be stones, so buzuxianshi(1)
						// runs; otherwise buzuxianshi(0) runs, even when stones are also short.
						if(MC.get().users.gold>=MC.get().bb.wuqiBao[MC.get().bb.selectId].qianghuaGold){
							MC.get().buzuxianshi(1);//顿石不足
						}else{
							MC.get().buzuxianshi(0);//金币不足
						}
					// State 1 shows the shortage text and starts the countdown in upDate.
					state = 1;
					}}
					break;
				case 1:
					if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					if(MC.get().users.gold>=MC.get().bb.yifuBao[MC.get().bb.selectId].qianghuaGold&&MC.get().users.qianghua>=MC.get().bb.yifuBao[MC.get().bb.selectId].qianghuaShi){
						MC.get().users.gold-=MC.get().bb.yifuBao[MC.get().bb.selectId].qianghuaGold;//扣钱
						MC.get().users.qianghua-=MC.get().bb.yifuBao[MC.get().bb.selectId].qianghuaShi;//扣强化石
						MC.get().qh.setLevel(MC.get().bb.yifuBao[MC.get().bb.selectId].qianghua);
						MC.get().qh.setyifu(MC.get().bb.yifuBao[MC.get().bb.selectId]);
						MC.get().canvasIndex = 321;//强化界面
						MC.get().qh.qhSelect = MC.get().bb.state;
					   }
					else{
						if(MC.get().users.gold>=MC.get().bb.yifuBao[MC.get().bb.selectId].qianghuaGold){
							MC.get().buzuxianshi(1);//顿石不足
						}else{
							MC.get().buzuxianshi(0);//金币不足
						}
						state = 1;
					}}
					break;
				case 2:
					if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					if(MC.get().users.gold>=MC.get().bb.xieziBao[MC.get().bb.selectId].qianghuaGold&&MC.get().users.qianghua>=MC.get().bb.xieziBao[MC.get().bb.selectId].qianghuaShi){
						MC.get().users.gold-=MC.get().bb.xieziBao[MC.get().bb.selectId].qianghuaGold;//扣钱
						MC.get().users.qianghua-=MC.get().bb.xieziBao[MC.get().bb.selectId].qianghuaShi;//扣强化石
						MC.get().qh.setLevel(MC.get().bb.xieziBao[MC.get().bb.selectId].qianghua);
						MC.get().qh.setxiezi(MC.get().bb.xieziBao[MC.get().bb.selectId]);
						MC.get().canvasIndex = 321;//强化界面
						MC.get().qh.qhSelect = MC.get().bb.state;
					   }
					else{
						if(MC.get().users.gold>=MC.get().bb.xieziBao[MC.get().bb.selectId].qianghuaGold){
							MC.get().buzuxianshi(1);//顿石不足
						}else{
							MC.get().buzuxianshi(0);//金币不足
						}
						state = 1;
					}}
					break;
				}
				//人物身上的装备
			if(MC.get().bb.selectId==-2){
					if(MC.get().users.gold>=MC.get().users.wuqi.qianghuaGold&&MC.get().users.qianghua>=MC.get().users.wuqi.qianghuaShi){
						MC.get().users.gold-=MC.get().users.wuqi.qianghuaGold;//扣钱
						MC.get().users.qianghua-=MC.get().users.wuqi.qianghuaShi;//扣强化石
						MC.get().qh.setLevel(MC.get().users.wuqi.qianghua);
						MC.get().qh.setwuqi(MC.get().users.wuqi);
						MC.get().canvasIndex = 321;//强化界面
						// For equipped items qhSelect is fixed by item type rather than read from
						// bb.state.
						MC.get().qh.qhSelect = 0;
					   }
					else{
						if(MC.get().users.gold>=MC.get().users.wuqi.qianghuaGold){
							MC.get().buzuxianshi(1);//顿石不足
						}else{
							MC.get().buzuxianshi(0);//金币不足
						}
						state = 1;
					}}
					else if(MC.get().bb.selectId==-3){
						if(MC.get().users.gold>=MC.get().users.yifu.qianghuaGold&&MC.get().users.qianghua>=MC.get().users.yifu.qianghuaShi){
							MC.get().users.gold-=MC.get().users.yifu.qianghuaGold;//扣钱
							MC.get().users.qianghua-=MC.get().users.yifu.qianghuaShi;//扣强化石
							MC.get().qh.setLevel(MC.get().users.yifu.qianghua);
							MC.get().qh.setyifu(MC.get().users.yifu);
							MC.get().canvasIndex = 321;//强化界面
							MC.get().qh.qhSelect = 1;
						   }
						else{
							if(MC.get().users.gold>=MC.get().users.yifu.qianghuaGold){
								MC.get().buzuxianshi(1);//顿石不足
							}else{
								MC.get().buzuxianshi(0);//金币不足
							}
							state = 1;
						}}
					else if(MC.get().bb.selectId==-4){
						if(MC.get().users.gold>=MC.get().users.xiezi.qianghuaGold&&MC.get().users.qianghua>=MC.get().users.xiezi.qianghuaShi){
							MC.get().users.gold-=MC.get().users.xiezi.qianghuaGold;//扣钱
							MC.get().users.qianghua-=MC.get().users.xiezi.qianghuaShi;//扣强化石
							MC.get().qh.setLevel(MC.get().users.xiezi.qianghua);
							MC.get().qh.setxiezi(MC.get().users.xiezi);
							MC.get().canvasIndex = 321;//强化界面
							MC.get().qh.qhSelect = 2;
						   }
						else{
							if(MC.get().users.gold>=MC.get().users.xiezi.qianghuaGold){
								MC.get().buzuxianshi(1);//顿石不足
							}else{
								MC.get().buzuxianshi(0);//金币不足
							}
							state = 1;
					}
			}
			
			}//否
			else if(x>520&&x<600&&y>270&&y<350){
				MC.get().touchButton(0);
				MC.get().canvasIndex  = 32;
			}
		
	}
	/**
	 * Draws over MC.get().bb's render with a dim 800x480 layer and the 420x279 panel, stretching
	 * the 173x28 title to 370x40.
	 */
	public void render(Canvas canvas,Paint paint){
		MC.get().bb.render(canvas, paint);
		paint.setColor(0x88000000);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.reset();
		Tools.paintImage(canvas, backIm, 195, 100, 0,0, 420, 279,420, 279, paint);
		Tools.paintImage(canvas, qiangIm,220, 140, 0,0, 173, 28,370, 40, paint);
		
		switch (state) {
		case 0:
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setTextSize(50);
			paint.setColor(0xffffffff);
			
			
			
			paint.setTextSize(25);
			//判断值
			switch (MC.get().bb.state) {
			case 0:
				if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					canvas.drawText(MC.get().bb.wuqiBao[MC.get().bb.selectId].miaoshu5 ,225,240 , paint);
				}
				break;
			case 1:
				if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					canvas.drawText(MC.get().bb.yifuBao[MC.get().bb.selectId].miaoshu5 ,225,240 , paint);
				}
				
				break;
			case 2:
				if(MC.get().bb.selectId>=0&&MC.get().bb.selectId<=11){
					canvas.drawText(MC.get().bb.xieziBao[MC.get().bb.selectId].miaoshu5,225,240 , paint);
				}
				break;
				
			}
			
			if(MC.get().bb.selectId==-2){
				canvas.drawText(MC.get().users.wuqi.miaoshu5,225,240 , paint);
			}else if(MC.get().bb.selectId==-3){
				canvas.drawText(MC.get().users.yifu.miaoshu5,225,240,paint);
			}else if(MC.get().bb.selectId==-4){
				canvas.drawText(MC.get().users.xiezi.miaoshu5,225,240 , paint);
			}
			Tools.paintImage(canvas, shiIm, 225, 310, 0, 0, 34, 33, 45, 45, paint);
			Tools.paintImage(canvas, fouIm, 540, 310, 0, 0, 33, 32, 45, 45, paint);
			
			paint.setColor(0xffffffff);
			paint.setTextSize(50);
			
			paint.reset();
			break;
		// This text stays until upDate changes canvasIndex.
		case 1:
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setTextSize(38);
			paint.setColor(0xffffffff);
			canvas.drawText("强化金额或物品不足", 220, 220, paint);
			break;
		}
	}
}
