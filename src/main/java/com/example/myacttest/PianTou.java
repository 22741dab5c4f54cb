/*
 * Plays an intro sequence of seven pictures and nine text lines as a state machine that advances
 * one step per upDate call, while render draws whatever the current state shows. Each state types
 * out a line cell by cell, pans the current picture, or fades a black overlay in or out. The
 * fields alpha, offsetX, frame and the text counters carry progress between calls. reset must run
 * first to load the first line and start state -1. The sequence ends at state 13, or when touchUp
 * hits the top-right label; both run the same exit steps on MC.get().
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class PianTou {
	
	/**
	 * Seven backdrops indexed by frame, loaded in order from piantou/1 to piantou/7.
	 */
	Bitmap pictures[]=new Bitmap[7];
	/**
	 * Shift passed to the backdrop draw. Panning states lower it by 1 per update, fade branches
	 * clamp it at -200, and each picture change sets it back to 0.
	 */
	int offsetX;
	/**
	 * Opacity of the black rectangle drawn over the picture: 255 hides the backdrop and 0 shows it
	 * fully. States move it by 10 per update (30 in state 4) and clamp it at the ends before
	 * switching state.
	 */
	int alpha;
	/**
	 * Sequence step from -1 to 13. upDate advances it, and render picks the text style from it.
	 */
	int state;
	/**
	 * Index into pictures for the backdrop being drawn.
	 */
	int frame, frameAux;
	int timer;
	
	String lines[][];
	String currentLine[];
	int lineIndex;
	/**
	 * Number of cells revealed so far. It grows by one on every second update and stops at
	 * charMax.
	 */
	int charCount;
	int charMax;
	/**
	 * Updates since the last setWenzi. Its parity paces the reveal, and state -1 starts music 1
	 * while it is zero.
	 */
	int tickCount;
	/**
	 * Counts even updates after the whole line is shown. The text fade begins once it passes 20 in
	 * state -1, or 30 in the other states.
	 */
	int waitTimer;
	/**
	 * Text opacity that render uses for states -1, 1, 5, 9 and 13. It drops by 20 per update, so
	 * from 255 it is below 50 after 11 updates (255-220=35).
	 */
	int textAlpha;
	
	/**
	 * Pulsing opacity of the skip label.
	 */
	int skipAlpha;
	
	public PianTou()
	{
		pictures[0]=Tools.createBitmapByJpg("piantou/1");
		pictures[1]=Tools.createBitmapByJpg("piantou/2");
		pictures[2]=Tools.createBitmapByJpg("piantou/3");
		pictures[3]=Tools.createBitmapByJpg("piantou/4");
		pictures[4]=Tools.createBitmapByJpg("piantou/5");
		pictures[5]=Tools.createBitmapByJpg("piantou/6");
		pictures[6]=Tools.createBitmapByJpg("piantou/7");
		
		
		lines=new String[][]{
				{"美","满","的","家","庭",".",".",".","."},
				{"我","也","曾","拥","有",".",".","."},
				{"直","到","那","一","天",".",".",".","."},
				{"龙","魔","族","来","夺","取","我","族","之","宝","--","三","色","魔","石"},
				{"父","亲","带","领","着","族","人","与","龙","魔","族","拼","死","抵","抗","！","！","！",},
				{"然","而","，","把","力","量","都","封","印","进","魔","石","中","的","族","人","，","根","本","无","法","与","他","们","抗","衡",".",},
				{"我","只","能","眼","睁","睁","的","看","着","族","人","死","去",},
				{"复","仇","！","！","！","是","我","活","下","去","唯","一","的","信","念",},
				{"现","在","的","我","已","不","再","是","曾","经","的","那","个","手","无","缚","鸡","之","力","的","孩","子","我","要","为","族","人","而","战","！","！","！","！",},
		};
		// Unlike reset, this leaves currentLine unset and skipAlpha at 0, so reset is the call
		// that prepares playback.
		state=-1;
		frame=0;
		
		alpha=255;
		offsetX=0;
		timer=0;
		waitTimer=0;
		textAlpha=255;
		
	}
	
	
	public void render(Canvas canvas, Paint p)
	{
		
		// The backdrop is drawn first so that the overlay and the text land on top of it.
		Tools.paintImage(canvas, pictures[frame], offsetX, 0, 0, 0, 631, 351, 1000, 480, p);
		
		// An 800x480 black rectangle at opacity alpha does the fading; at 255, nothing of the
		// backdrop shows.
		p.setColor(Color.BLACK);
		p.setAlpha(alpha);
		canvas.drawRect(0, 0, 800, 480, p);
		// Clears the overlay colour and alpha so they don't carry into the text paint.
		p.reset();
		
		p.setAntiAlias(true);
		
		switch(state)
		{
		// These states draw their text at textAlpha. The first row holds cells 0 to 20 at
		// x=60+i*25, y=190. Each later row holds 20 cells starting at x=160 and sits 40 pixels
		// lower, so cell 21 lands at 185,230.
		case -1:
		case 1:
		case 5:
		case 9:
		case 13:
			p.setColor(Color.WHITE);
			p.setTextSize(25);
			p.setAlpha(textAlpha);
			for(int i=0; i<charCount; i++)
			{
				// Bands are tested from the highest down. For example, i=25 reaches the i>20
				// branch and draws at x=160+5*25=285, y=230.
				if(i>120)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-120)*25, 430, p);
				}
				else if(i>100)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-100)*25, 390, p);
				}
				else if(i>80)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-80)*25, 350, p);
				}
				else if(i>60)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-60)*25, 310, p);
				}
				else if(i>40)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-40)*25, 270, p);
				}
				else if(i>20)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 160+(i-20)*25, 230, p);
				}
				else
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 60+i*25, 190, p);
				}
			}
				
			p.reset();
			break;
		// These states draw over a visible backdrop at opacity 255-alpha, so the text fades as the
		// overlay returns. Every row starts at x=90: i=20 draws at 590,190 and i=21 at 115,230.
		// States not listed draw no text.
		case 0:
		case 2:
		case 4:
		case 6:
		case 12:
			p.setColor(Color.WHITE);
			p.setTextSize(25);
			p.setAlpha(255-alpha);
			for(int i=0; i<charCount; i++)
			{
				if(i>120)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-120)*25, 430, p);
				}
				else if(i>100)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-100)*25, 390, p);
				}
				else if(i>80)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-80)*25, 350, p);
				}
				else if(i>60)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-60)*25, 310, p);
				}
				else if(i>40)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-40)*25, 270, p);
				}
				else if(i>20)
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+(i-20)*25, 230, p);
				}
				else
				{
					if(currentLine[i]!=null)canvas.drawText(currentLine[i], 90+i*25, 190, p);
				}
			}
				
			p.reset();
			break;
		}
		

		// The skip label is drawn in every state at 650,60, inside the area touchUp checks.
		p.setColor(Color.WHITE);
		p.setTextSize(30);
		p.setAlpha(skipAlpha);
		canvas.drawText("跳过动画", 650, 60, p);
		
		
		p.reset();
	}
	
	public void reset()
	{
		state=-1;
		frame=0;
		alpha=255;	
		timer=0;
		offsetX=0;
		lineIndex=0;
		waitTimer=0;
		textAlpha=255;
		skipAlpha=120;
		
		setWenzi(lines[0]);
	}
	
	/**
	 * Starts typing a new line. charMax becomes its cell count, and the per-line counters and
	 * textAlpha go back to their start values, so callers only need to set the state.
	 */
	public void setWenzi(String[] w)
	{
		currentLine=w;
		charMax=currentLine.length;
		charCount=0;
		tickCount=0;
		waitTimer=0;;
		textAlpha=255;
	}
	
	/**
	 * Acts only on a release with x>650 and y<100. It runs the exit steps of state 13 at once,
	 * ending the sequence early.
	 */
	public void touchUp(float x, float y)
	{
		if(x>650 && y<100)
		{
			MC.get().sound.pauseMusic(1);
			MC.get().sound.playMusic(0);
			// The next canvasIndex is 3 when users.shizhuang is 1, and -3 otherwise.
			if(MC.get().users.shizhuang==1)
			{
				MC.get().canvasIndex=3;
			}
			else
			{
				MC.get().canvasIndex=-3;
			}
			MC.get().bz.state=1;
			MC.get().bzS=0;
		}
	}
	
	public void upDate()
	{
		// Rises by 2 per update and wraps to 120 after passing 255, a pulse of 68 updates
		// (120+136=256).
		skipAlpha+=2;
		if(skipAlpha>255)skipAlpha=120;
		
		switch(state)
		{
		case -1:
			// Music 1 starts only on the first update, while tickCount is still 0.
			if(tickCount==0)
			{
				MC.get().sound.playMusic(1);
			}
			tickCount++;
			// One cell every other update, so a 9-cell line is fully shown after 18 updates.
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
				}
			}
			if(waitTimer>20)
			{
				textAlpha-=20;
				if(textAlpha<50)
				{
					if(textAlpha<=0)
					{
						textAlpha=0;
					}
					offsetX--;
					alpha-=10;
					if(alpha<=0)
					{
						alpha=0;
						timer=0;
						state=0;
						setWenzi(lines[1]);
					}
				}
			}
			break;
		case 0:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
					// This fade sits inside the reveal branch, so it only advances on even
					// updates.
					if(waitTimer>30)
					{
						textAlpha-=20;
						if(textAlpha<50)
						{
							if(textAlpha<=0)
							{
								textAlpha=0;
							}
						}
					}
				}
			}
			offsetX--;
			frame=0;
			timer++;
			if(timer>40)
			{
				if(offsetX<-80)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					alpha+=10;
					if(alpha>=255)
					{
						alpha=255;
						state=1;
						frame=1;
						timer=0;
						offsetX=0;
						setWenzi(lines[2]);
					}
				}
			}
			break;
		case 1:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
				}
			}
			if(waitTimer>30)
			{
				textAlpha-=20;
				if(textAlpha<50)
				{
					if(textAlpha<=0)
					{
						textAlpha=0;
					}
					offsetX--;
					alpha-=10;
					if(alpha<=0)
					{
						alpha=0;
						timer=0;
						state=2;
						setWenzi(lines[3]);
					}
				}
			}
			break;
		case 2:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
					if(waitTimer>30)
					{
						textAlpha-=20;
						if(textAlpha<50)
						{
							if(textAlpha<=0)
							{
								textAlpha=0;
							}
						}
					}
				}
			}
			offsetX--;
			frame=1;
			timer++;
			// Waits for over 80 updates, twice as long as state 0, before fading toward picture 2.
			if(timer>80)
			{
				if(offsetX<-80)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					alpha+=10;
					if(alpha>=255)
					{
						alpha=255;
						state=3;
						frame=2;
						timer=0;
						offsetX=0;
					}
				}
			}
			break;
		case 3:
			offsetX--;
			alpha-=10;
			if(alpha<=0)
			{
				alpha=0;
				timer=0;
				state=4;
				setWenzi(lines[4]);
			}
			break;
		case 4:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
					if(waitTimer>30)
					{
						textAlpha-=20;
						if(textAlpha<50)
						{
							if(textAlpha<=0)
							{
								textAlpha=0;
							}
						}
					}
				}
			}
			offsetX--;
			frame=2;
			timer++;
			if(timer>50)
			{
				if(offsetX<-80)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					// Closes the fade three times faster, going from 0 to 255 in 9 updates.
					alpha+=30;
					if(alpha>=255)
					{
						alpha=255;
						state=5;
						frame=3;
						timer=0;
						offsetX=0;
						setWenzi(lines[5]);
					}
				}
			}
			break;
		case 5:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
				}
			}
			if(waitTimer>30)
			{
				textAlpha-=20;
				// With this threshold the overlay starts one text step later: 35 after 11 updates
				// is not below 30, but 15 after 12 updates is.
				if(textAlpha<30)
				{
					if(textAlpha<=0)
					{
						textAlpha=0;
					}
					offsetX--;
					alpha-=10;
					if(alpha<=0)
					{
						alpha=0;
						timer=0;
						state=6;
						setWenzi(lines[6]);
					}
				}
			}
			break;
		case 6:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
					if(waitTimer>30)
					{
						textAlpha-=20;
						if(textAlpha<50)
						{
							if(textAlpha<=0)
							{
								textAlpha=0;
							}
						}
					}
				}
			}
			offsetX--;
			frame=3;
			timer++;
			if(timer>40)
			{
				// The pan must pass -100 here before the fade to picture 4.
				if(offsetX<-100)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					alpha+=10;
					if(alpha>=255)
					{
						alpha=255;
						state=7;
						frame=4;
						timer=0;
						offsetX=0;
					}
				}
			}
			break;
		case 7:
			offsetX--;
			alpha-=10;
			if(alpha<=0)
			{
				alpha=0;
				timer=0;
				state=8;
			}
			break;
		case 8:
			offsetX--;
			frame=4;
			timer++;
			if(timer>40)
			{
				if(offsetX<-80)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					alpha+=10;
					if(alpha>=255)
					{
						alpha=255;
						state=9;
						frame=5;
						timer=0;
						offsetX=0;
						setWenzi(lines[7]);
					}
				}
			}
			break;
		case 9:
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
				}
			}
			if(waitTimer>30)
			{
				textAlpha-=20;
				if(textAlpha<50)
				{
					if(textAlpha<=0)
					{
						textAlpha=0;
					}
					offsetX--;
					alpha-=10;
					if(alpha<=0)
					{
						alpha=0;
						timer=0;
						state=10;
					}
				}
			}
			break;
		// Pans picture 5 without text, then closes the overlay; state 11 then reveals picture 6
		// and loads the last line.
		case 10:
			offsetX--;
			frame=5;
			timer++;
			if(timer>40)
			{
				if(offsetX<-80)
				{
					if(offsetX<=-200)
					{
						offsetX=-200;
					}
					alpha+=10;
					if(alpha>=255)
					{
						alpha=255;
						state=11;
						frame=6;
						timer=0;
						offsetX=0;
					}
				}
			}
			break;
		case 11:
			offsetX--;
			alpha-=10;
			if(alpha<=0)
			{
				alpha=0;
				timer=0;
				state=12;
				setWenzi(lines[8]);
			}
			break;
		// Final line over picture 6, with no pan. After the text fades, timer must pass 40 before
		// the overlay closes and state 13 is reached.
		case 12:
			frame=6;
			tickCount++;
			if(tickCount%2==0)
			{
				charCount++;
				if(charCount>=charMax)
				{
					charCount=charMax;
					waitTimer++;
				}
			}
			if(waitTimer>30)
			{
				textAlpha-=20;
				if(textAlpha<50)
				{
					if(textAlpha<=0)
					{
						textAlpha=0;
					}
					timer++;
					if(timer>40)
					{
						alpha+=10;
						if(alpha>=255)
						{
							alpha=255;
							state=13;
						}
					}
				}
			}
			break;
		// Repeats the exit steps on each update while the state stays 13; they match the skip
		// branch of touchUp.
		case 13:
			MC.get().sound.pauseMusic(1);
			MC.get().sound.playMusic(0);
			if(MC.get().users.shizhuang==1)
			{
				MC.get().canvasIndex=3;
			}
			else
			{
				MC.get().canvasIndex=-3;
			}
			MC.get().bz.state=1;
			MC.get().bzS=0;
			break;
		}
	}
}
