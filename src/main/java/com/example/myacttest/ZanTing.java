/*
 * Pause menu screen: four buttons slide in from the left. A tapped button then grows, and once it
 * has shrunk back in upDate the screen switches by setting MC.get().canvasIndex. touchDown reacts
 * only after the slide-in ends, and reset restores the slide-in so the menu animates again the
 * next time it is shown.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ZanTing {
	Bitmap bgIm;//场景图
	Bitmap[] btIm;
	Bitmap bkIm;//返回按钮
	Bitmap rIm;
	//存在的东西，4个按钮
	//动画效果
	int[] btOffsetX;//4个按钮的X偏移值
	int[] btScale;//4个按钮的大小变化
	int state;//描述整个场景的状态   0->按钮正在入场   1->按钮入场完毕
	int slideSpeed;//滑进的速度
	int backOffsetX;//返回按钮的大小变化
	int backId;//返回标示
	
	public ZanTing()
	{
		bgIm = Tools.createBitmapByJpg("skill/setskill/bg");
		bkIm = Tools.createBitmapByStream("setgame/back");
		rIm = Tools.createBitmapByStream("logo/r5");
		btIm = new Bitmap[4];
		
		btIm[0] = Tools.createBitmapByStream("zanting/bt1");
		btIm[1] = Tools.createBitmapByStream("zanting/bt2");
		btIm[2] = Tools.createBitmapByStream("zanting/bt3");
		btIm[3] = Tools.createBitmapByStream("zanting/bt4");
		
		btOffsetX = new int[4];
		btScale = new int[4];
		backId = 0;
		reset();
	}
	public void render(Canvas g, Paint p)
	{
		Tools.paintImage(g, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, p);
		Tools.paintImage(g, rIm, 94, 3, 0, 0, 706, 477, 706, 477, p);
		Tools.paintImage(g, bkIm, 710, 20, 0, 0, 71, 71, 71, 71, p);
		
		for(int i = 0;i < 4;i++)
		{
			// Scaling is centred: a press sets btScale to 20, widening the button to 240 by 77 and
			// shifting it up and left by 10.
			Tools.paintImage(g, btIm[i], 20 - btScale[i] / 2 + btOffsetX[i], 110 - btScale[i] / 2 + i * 80, 0, 0, 220, 57, 220 + btScale[i], 57 + btScale[i], p);
		}
	}
	public void reset()
	{
		for(int i = 0;i < 4;i++)
		{
			// Starting offsets are -250, -300, -350 and -400, so lower buttons arrive later.
			btOffsetX[i] = -250 - i * 50;//4个按钮的X偏移值
			btScale[i] = 0;//4个按钮的大小变化
		}
		
		state = 0;
		slideSpeed = 10;
	}
	//触屏按下事件
	public void touchDown(float x, float y)
	{
		switch(state)
		{
			case 1:
				if(x > 20 && x < 240)
				{
					if(y > 110 && y < 167)
					{
						btScale[0] = 20;
						MC.get().touchButton(0);
					}
					else if(y > 190 && y < 257)
					{
						btScale[1] = 20;
						MC.get().touchButton(0);
					}
					else if(y > 270 && y < 340)
					{
						btScale[2] = 20;
						MC.get().touchButton(0);
					}
					else if(y > 350 && y < 420)
					{
						btScale[3] = 20;
						MC.get().touchButton(0);
					}
				}
				if(x > 710 && x < 780)
				{
					if(y > 20 && y < 91)
					{
						backOffsetX = 20;
						MC.get().touchButton(0);
					}
				}
				break;
		}
	}
	public void upDate()
	{
		switch(state)
		{
			case 0:
				for(int i = 0;i < 4;i++)
				{
					// slideSpeed rises 10, 30, 50 and so on, so offsets move 10, 40, 90, 160 and
					// 250 in total. Button 0 lands in frame 5, and button 3, needing 400, lands in
					// frame 7, which ends the slide-in.
					btOffsetX[i] += slideSpeed;
					if(btOffsetX[i] >= 0)
					{
						btOffsetX[i] = 0;
						if(i == 3)
							state = 1;
					}
				}
				slideSpeed += 20;
				break;
			case 1:
				if(backOffsetX > 0)//返回按钮按下
				{
					// A press value of 20 shrinks by 7 per frame (13, 6, then clamped), so
					// navigation happens on the third frame; the button presses below time out the
					// same way.
					backOffsetX -= 7;
					if(backOffsetX <= 0)
					{
						backOffsetX = 0;
						// backId chooses between two destinations for both the back button and the
						// fourth button. With backId 1 the music switches, choosing track 3 when
						// npcm.smallCount exceeds 1 and track 2 otherwise.
						if(backId == 1)
						{
							MC.get().sound.pauseMusic(0);
							if(MC.get().npcm.smallCount > 1)
								MC.get().sound.playMusic(3);
							else
								MC.get().sound.playMusic(2);
							MC.get().canvasIndex = 20;
						}
						else
							MC.get().canvasIndex = 3;
						reset();
					}
				}
				for(int i = 0;i < 4;i++)
				{
					switch(i)
					{
						case 0:
							if(btScale[0] > 0)
							{
								btScale[0] -= 7;
								if(btScale[0] <= 0)
								{
									btScale[0] = 0;
									MC.get().canvasIndex = 33;
									reset();
								}
							}
							break;
						case 1:
							if(btScale[1] > 0)
							{
								btScale[1] -= 7;
								if(btScale[1] <= 0)
								{
									btScale[1] = 0;
									MC.get().canvasIndex = 31;
									reset();
								}
							}
							break;
						case 2:
							if(btScale[2] > 0)
							{
								btScale[2] -= 7;
								if(btScale[2] <= 0)
								{
									btScale[2] = 0;
									MC.get().canvasIndex = 32;
									reset();
								}
							}
							break;
						case 3:
							if(btScale[3] > 0)
							{
								btScale[3] -= 7;
								if(btScale[3] <= 0)
								{
									btScale[3] = 0;
									if(backId == 1)
									{
										MC.get().changeCanvas(2);
										reset();
									}
									else
									{
										MC.get().canvasIndex = 3;
										reset();
									}
								}
							}
							break;
					}
				}
				break;
		}
		
	}
}
