/*
 * Loads the background and top-strip bitmaps for the stage in MC.get().selectGuanCount and draws
 * them at an offset set by the camera (cx_2, cy) and a screen-shake offset. It also animates a
 * teleporter sprite on stages 0–22 and a door on stage 23. In stages 23 and 24, upDate watches
 * npcm.npc and starts a new wave through npcm.createNPC once every slot is null, raising bossLevel
 * each wave. upDate must run once per frame because it drives the shake, the animation counters
 * and the spawning.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Map {
	
	Bitmap mapIm;//背景需要的图
	Bitmap topIm;
	Bitmap[] csIm;
	
	Bitmap lianIm;
	Bitmap[] menIm;

	int k=0;

	int csFi=0;
	
	int fi;
	
	int bossLevel;
	boolean isKai;
	int[] menFi;
	
	public Map()
	{
		
		// Runs before csIm and menIm exist, so loadMap may only touch mapIm and topIm.
		loadMap(MC.get().selectGuanCount);
		csIm=new Bitmap[5];
		//载入本关地图需要对象
		for(int i=0;i<5;i++)
		{
			if(csIm[i]!=null)
			{
				csIm[i]=null;
			}
		}
		
		// Starting level handed to createNPC in stages 23 and 24; each wave adds 5 to it.
		bossLevel=5;
		
		
		System.gc();
		//创建传送NPC的图片
		csIm[0]=Tools.createBitmapByStream("chuansong/"+1);
		csIm[1]=Tools.createBitmapByStream("chuansong/"+2);
		csIm[2]=Tools.createBitmapByStream("chuansong/"+3);
		csIm[3]=Tools.createBitmapByStream("chuansong/"+4);
		csIm[4]=Tools.createBitmapByStream("chuansong/"+5);
		//创建烟火和门的图片
		
		lianIm=Tools.createBitmapByStream("selectmap/shua"+1);
		menIm=new Bitmap[5];
		menIm[0]=Tools.createBitmapByStream("selectmap/men"+1);
		menIm[1]=Tools.createBitmapByStream("selectmap/men"+2);
		menIm[2]=Tools.createBitmapByStream("selectmap/men"+3);
		menIm[3]=Tools.createBitmapByStream("selectmap/men"+4);
		menIm[4]=Tools.createBitmapByStream("selectmap/men"+5);
		
		// Door animation frames, each held for two ticks: opening 0→4, then closing back to 0. It
		// is indexed by fi, and render only sees fi from 0 to 16.
		menFi=new int[]{
				0,0,
				1,1,
				2,2,
				3,3,
				4,4,
				3,3,
				2,2,
				1,1,
				0,0		
		};
	}
	
	//卸载地图用的资源
	public void desMap()
	{
	
		if(mapIm!=null)
		{
			mapIm=null;
		}
		if(topIm!=null)
		{
			topIm=null;
		}
	}
	//载入地图
	public void loadMap(int index)
	{
		if(topIm!=null)topIm=null;
		if(mapIm!=null)
		{
			mapIm=null;
			System.gc();
		}
		// Stages 0–20 repeat in groups of seven, using background number 7 - index % 7. For
		// example, index 9 gives 9 % 7 = 2, so bg5 and tg 5_1_1 are loaded.
		if(index==0||index==7||index==14)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+7);
			topIm=Tools.createBitmapByStream("map/tg/"+7+"_"+1+"_"+1);
			
		}else if(index==1||index==8||index==15)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+6);
			topIm=Tools.createBitmapByStream("map/tg/"+6+"_"+1+"_"+1);
			
		}else if(index==2||index==9||index==16)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+5);
			topIm=Tools.createBitmapByStream("map/tg/"+5+"_"+1+"_"+1);
		}else if(index==3||index==10||index==17)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+4);
			topIm=Tools.createBitmapByStream("map/tg/"+4+"_"+1+"_"+1);
		}else if(index==4||index==11||index==18)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+3);
			topIm=Tools.createBitmapByStream("map/tg/"+3+"_"+1+"_"+1);

		}else if(index==5||index==12||index==19)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+2);
			topIm=Tools.createBitmapByStream("map/tg/"+2+"_"+1+"_"+1);
		
		}else if(index==6||index==13||index==20)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/"+"bg"+1);
			topIm=Tools.createBitmapByStream("map/tg/"+1+"_"+1+"_"+1);
			
		}else if(index==21)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg3");
			topIm=Tools.createBitmapByStream("map/tg/3_1_1");
			
		}else if(index==22)
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg5");
			topIm=Tools.createBitmapByStream("map/tg/5_1_1");
		}else if(index==23)
			{
			 // Stages 23 and 24 load no top strip, so topIm stays null after being cleared above.
			 // Any other index leaves both images null.
			 mapIm=Tools.createBitmapByJpg("map/bg/bg8");
			}else if(index==24)
			{
				mapIm=Tools.createBitmapByJpg("map/bg/bg9");	
			}
		
	}
	//绘图
	public void render(Canvas canvas,Paint paint)
	{		
		// The 1200×600 background moves opposite to the camera and is nudged by the shake offset.
		Tools.paintImage(canvas, mapIm, 0-MC.get().cx_2-zhenX, 0-MC.get().cy-zhenY, 0, 0, 1200, 600, 1200, 600, paint);

		switch (MC.get().selectGuanCount) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22://非无尽的绘图情况
			// The teleporter shows only while npcm.shua equals 4 and smallCount is 0 or 1. It sits
			// at world position (1146, 200) and cycles through the csFi frames.
			switch (MC.get().npcm.smallCount)
			{
			case 0:
				if(MC.get().npcm.shua==4)
					Tools.paintImage(canvas, csIm[csFi], 1146-MC.get().cx_2, 200-MC.get().cy, 0, 0, 107, 188, 107, 188, paint);

				break;
			case 1:
				if(MC.get().npcm.shua==4)
					Tools.paintImage(canvas, csIm[csFi], 1146-MC.get().cx_2, 200-MC.get().cy, 0, 0, 107, 188, 107, 188, paint);

				break;
			}
			break;
	case 23:
		
		// The door frame comes from menFi, so it stays at frame 0 until upDate sets isKai.
		Tools.paintImage(canvas, menIm[menFi[fi]], 596-MC.get().cx_2, 50-MC.get().cy, 0, 0, 101, 116, 101, 116, paint);
		Tools.paintImage(canvas, lianIm, 535-MC.get().cx_2, -40-MC.get().cy, 0, 0, 265, 226, 265, 226, paint);

		
		break;
	}
	
		
	}
	
	public void render2(Canvas canvas,Paint paint)
	{
		// Scrolls horizontally with the camera but ignores cy. Only the shake moves it vertically.
		// Its source image is stretched to 1200×141.
		if(MC.get().selectGuanCount<23)
			if(topIm!=null)
		Tools.paintImage(canvas, topIm, 0-MC.get().cx_2-zhenX, 340-zhenY, 0, 0, topIm.getWidth(), topIm.getHeight(), 1200, 141, paint);
	}
	
	public void upDate()
	{
		 zhenPing();
		 k++;
			// csFi steps once every third frame and wraps after frame 4.
			if(k%3==0)
			{
				csFi++;
				if(csFi>=5)csFi=0;
			}
		 if(MC.get().selectGuanCount==23)
		 {
			 // Stage 23 first waits until every npc slot is empty, then plays the door animation.
			 if(!isKai)
			 {
				 int n=0;
				 for(int i=0;i<MC.get().npcm.npc.length;i++)
				 {
					 if(MC.get().npcm.npc[i]!=null)
					 {
						 n++;
					 }
				 }
				 if(n==0)
				 {
					 isKai=true;
				 }
			 }
			 else
			 {
				 fi++;
				 // At fi 8 the door is fully open (menFi[8] is 4), so one random enemy appears at
				 // (700, 200). Here bossLevel has no cap.
				 if(fi==8)
				 {
					 switch (Tools.getRandom(0, 9)) {
					case 0:

						MC.get().npcm.createNPC(-1, 700, 200, 0, bossLevel);
						break;
					case 1:

						MC.get().npcm.createNPC(-110, 700, 200, 0, bossLevel);
						break;
					case 2:
						
						MC.get().npcm.createNPC(1, 700, 200, 0, bossLevel);
						break;
					case 3:

						MC.get().npcm.createNPC(-120, 700, 200, 0, bossLevel);
						break;
					case 4:

						MC.get().npcm.createNPC(-115, 700, 200, 0, bossLevel);
						break;
					case 5:

						MC.get().npcm.createNPC(-102, 700, 200, 0, bossLevel);
						break;
					case 6:

						MC.get().npcm.createNPC(-102, 700, 200, 0, bossLevel);
						break;
					case 7:

						MC.get().npcm.createNPC(-116, 700, 200, 0, bossLevel);
						break;
					case 8:

						MC.get().npcm.createNPC(-119, 700, 200, 0, bossLevel);

						break;
					case 9:
						MC.get().npcm.createNPC(-107, 700, 200, 0, bossLevel);
						break;
					default:
						break;

					}
					bossLevel+=5;
				 }
				 
				 // When fi passes 16, the cycle resets and the stage waits again for the field to
				 // clear.
				 if(fi>16)
				 {
					 fi=0;
					 isKai=false;
				 }
			 }
		 }
		 if(MC.get().selectGuanCount==24)
		 {
			 // Emptiness is detected in one frame and the wave spawns in the next. Eight random
			 // types are placed in x 250–1000 and y 280–370.
			 if(isKai)
			 {
				 for(int i=0;i<8;i++)
				 {

					 switch (Tools.getRandom(0, 7))
						{
					case 0:
						
						MC.get().npcm.createNPC(0,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);
					case 1:
						
						MC.get().npcm.createNPC(2,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);
						break;
					case 2:
						
						MC.get().npcm.createNPC(3,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);
						break;
					case 3:
						
						MC.get().npcm.createNPC(4,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);

						break;
					case 4:
						
						MC.get().npcm.createNPC(6,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);		
						break;
					case 5:
						
						MC.get().npcm.createNPC(9,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);
						break;
					case 6:
						
						MC.get().npcm.createNPC(
								10,
								Tools.getRandom(250, 1000),
								Tools.getRandom(280, 370),0, bossLevel + 3);

						break;
					case 7:
						
						MC.get().npcm.createNPC(11,
								Tools.getRandom(250, 1000), Tools.getRandom(280,
										370),0, bossLevel + 3);
						break;
					default:
						break;
					}
				 }
				 bossLevel+=5;
				 // Levels rise 5, 10, … up to 35 and then stay there. Spawned enemies are
				 // therefore never above level 38.
				 if(bossLevel>35)
				 {
					 bossLevel=35;
				 }
				 isKai=false;
			 }
			 else
			 {
				 int n=0;
				 for(int i=0;i<MC.get().npcm.npc.length;i++)
				 {
					 if(MC.get().npcm.npc[i]!=null)
					 {
						 n++;
					 }
				 }
				 if(n==0)
				 {
					 isKai=true;
				 }
			 }
		 }
	}
	
	/**
	 * Shake offsets added to the drawing positions. zhenT counts the remaining shake frames.
	 */
	public int zhenX,zhenY;
	public int zhenT;
	/**
	 * While zhenT is positive, each call flips the offsets between ±2 horizontally and ±4
	 * vertically; starting from zero it gives (-2, -4) and then (2, 4). Once zhenT reaches zero,
	 * the next call zeroes both.
	 */
	public void zhenPing()
	{
		if(zhenT>0)
		{
			if(zhenX>=0)
			{
				zhenX=-2;
			}
			else
			{
				zhenX=2;
			}
			
			if(zhenY>=0)
			{
				zhenY=-4;
			}
			else
			{
				zhenY=4;
			}
			zhenT--;
		}
		else
		{
			zhenX=zhenY=0;
		}
	}
	
}
