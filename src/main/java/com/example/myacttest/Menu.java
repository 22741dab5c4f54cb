/*
 * Drives the title menu. Five buttons slide in from the left while state is 0, and touches are
 * accepted only once state is 1. A touched button grows by 20 pixels and shrinks back over a few
 * frames, then its action switches MC.get().canvasIndex. Button 0 is drawn and clickable only when
 * MC.get().isOne is 1. The one exception is the last button, which calls exit at once on touch.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Menu {

	
	Bitmap bgIm;
	Bitmap rIm;
	Bitmap[] bIm;
	
	int[] bX;
	int[] sx;
	
	int bv;
	int state; // 0进入 1 等待点击
	
	public Menu()
	{
		load();
	}
	
	public void des()
	{
		
	}
	
	public void load()
	{
		bgIm = Tools.createBitmapByJpg("logo/bg");
		rIm = Tools.createBitmapByStream("logo/r5");

		
		bIm = new Bitmap[ 5 ];
		bIm[ 0 ] = Tools.createBitmapByStream("menu/b1");
		bIm[ 1 ] = Tools.createBitmapByStream("menu/b2");
		bIm[ 2 ] = Tools.createBitmapByStream("menu/b3");
		bIm[ 3 ] = Tools.createBitmapByStream("menu/b4" );
		bIm[ 4 ] = Tools.createBitmapByStream("menu/b5");
		
		bX = new int[ 5 ];
		sx = new int[ 5 ];
		
		reset();
		
	}
	
	//绘制
	public void render(Canvas canvas, Paint paint)
	{
		Tools.paintImage(canvas, bgIm, 0, 0,
				0, 0, 800, 480, 800, 480, paint);		
		
		Tools.paintImage(canvas, rIm, 94, 3,
				0, 0, 706, 477, 706, 477, paint);
		
		for( int i = 0; i < 5; i++ ) {
			
			if( i == 0 ){
				
				if(MC.get().isOne==1)
				{
					// The width and height grow by sx and the position shifts back by half of sx,
					// so the button swells around its centre.
					Tools.paintImage(canvas, bIm[ i ],
							bX[ i ] + 20 - sx[ i ] / 2,
							i * 80 + 70 - sx[ i ] / 2,
							0, 0, 220, 57,
							220 + sx[ i ],
							57 + sx[ i ],
							paint);
				}
				
			}
			
			else {
				
				Tools.paintImage(canvas, bIm[ i ],
						bX[ i ] + 20 - sx[ i ] / 2,
						i * 80 + 70 - sx[ i ] / 2,
						0, 0, 220, 57,
						220 + sx[ i ],
						57 + sx[ i ],
						paint);
			}
		}
	}
	
	public void reset()
	{
		for( int i = 0; i < 5; i++ ) {
			
			// Buttons start staggered off-screen, from -250 for the first to -450 for the last, so
			// they arrive one after another.
			bX[ i ] = -250 - i * 50;
			sx[ i ] = 0;
		}
		
		state = 0;
		bv = 10;
	}
	
	public void touchDown(float x, float y)
	{
		switch( state ) {
		
	
		case 1:
			
			// These hit boxes match the drawn rows at y = i*80 + 70, each 220 by 57 pixels,
			// starting at x 20.
			if( x > 20 && x < 240 && y > 70 && y < 127 ) {
				if(MC.get().isOne==1)//如果已经有存档了
				{
					sx[ 0 ] = 20;
					MC.get().touchButton(0);
				}
			}
			
			else if( x > 20 && x < 240 && y > 150 && y < 207 ) {
				sx[ 1 ] = 20;
				MC.get().touchButton(0);
			}
			
			else if( x > 20 && x < 240 && y > 230 && y < 287 ) {
				sx[ 2 ] = 20;
				MC.get().touchButton(0);
			}
			
			else if( x > 20 && x < 240 && y > 310 && y < 367 ) {
				sx[ 3 ] = 20;
				MC.get().touchButton(0);
			}
			
			else if( x > 20 && x < 240 && y > 390 && y < 447 ) {
				sx[ 4 ] = 20;
				MC.get().touchButton(0);
				MC.get().exit();
				
			}
			break;
		}
	}
	//更新
	public void upDate()
	{
		switch( state ) {
		
		case 0:
			for( int i = 0; i < 5; i++ ) {
				
				// The speed grows by 20 each frame, so after n frames each button has moved 10n²
				// pixels. Button 0 lands after 5 frames (250) and button 4 after 7 (490).
				bX[ i ] += bv;
				
				if( bX[ i ] >= 0 ) {
					bX[ i ] = 0;
					
					// Button 4 travels farthest, so it reaches 0 last, and only then does the menu
					// start accepting touches.
					if( i == 4 )
						state = 1;
				}
			}
			
			bv += 20;
			break;
			//按钮按下后的回弹
		case 1:
			for( int i = 0; i < 5; i++ ) {
				
				if( sx[ i ] > 0 ) {
					
					// A press of 20 shrinks to 13, then 6, then -1, so the action fires on the
					// third frame.
					sx[ i ] -= 7;
					
					if( sx[ i ] <= 0 ) {

						switch( i ) {
						
						case 0:
							if(MC.get().isOne==1)
							{
								if(MC.get().users.shizhuang==1)
							    MC.get().canvasIndex = 3;
								else
									MC.get().canvasIndex = -3;
									
							    MC.get().bz.state=0;
							    MC.get().bzS=1;
							    reset();
							}
							break;
						case 1:
							// Unlike the other actions, this one does not call reset, so the
							// buttons keep their positions.
							MC.get().canvasIndex = -1;
							break;
						case 2:
							MC.get().canvasIndex = 2;
							reset();
							break;
						case 3:
							MC.get().canvasIndex=-2;
							reset();
							break;
						}
						
						sx[ i ] = 0;
					}
				}
			}
			break;
		}
	}
}
