/*
 * Loading screen that spreads the game's setup over 100 update ticks, one step on selected ticks,
 * while drawing a progress bar and a randomly chosen offer panel with a pulsing button. Each
 * upDate advances loadTicks, which both sizes the bar in render and picks the work done in the
 * switch: freeing menu screens, creating effect, NPC, UI, hero, map and other managers on the
 * shared MC object. At tick 100 it starts the music, sets the screen index to 20 and calls reset
 * so the next load starts from zero.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Loading1 {

Bitmap loadingBackground;
Bitmap progressBar;
Bitmap progressCursor;
String[] tips;
/**
 * Progress from 0 to 100; render scales it to a bar of up to 478 px.
 */
int loadTicks;
String[] fees;
int pulseOffset;
/**
 * 0 while pulseOffset grows, 1 while it shrinks.
 */
int pulsePhase;
int jiazai;
Bitmap diIm;
Bitmap[] lqIm;
Bitmap[] msIm;
Bitmap lqButton;
/**
 * Indexes tips, fees, lqIm and msIm; the last three hold two entries, so it must stay 0 or 1.
 */
int variantIndex;

public Loading1(){
	loadingBackground=Tools.createBitmapByJpg("loadding/loading");
	progressBar=Tools.createBitmapByStream("loadding/loading2");
	progressCursor=Tools.createBitmapByStream("loadding/loading3");
	
	tips = new String[7];
	tips[0]="永久增加角色150攻击力的药剂.";
	tips[1]="永久增加角色20防御力的药剂.";
	tips[2]="温馨提示：同品质的装备也会有小极品的呦~";
	tips[3]="温馨提示：所有紫装都会附带特殊技能的喔~";
	tips[4]="温馨提示：酷炫暗红套装是非常强力的套装~";
	tips[5]="温馨提示：在商城可以购买金币和洗炼石呦~";
	tips[6]="温馨提示：酷炫暗红套装是非常强力的套装~";
	fees = new String[2];
	fees[0]="资费3元";
	fees[1]="资费3元";
	reset();
	
    jiazai =0;
	diIm =Tools.createBitmapByStream("lingqudi");
	lqIm = new Bitmap[2];
	lqIm[0] =Tools.createBitmapByStream("lingqu1");
	lqIm[1] =Tools.createBitmapByStream("lingqu2");
	msIm =new Bitmap[2];
	msIm[0] =Tools.createBitmapByStream("miaoshu1");
	msIm[1] =Tools.createBitmapByStream("miaoshu2");
	lqButton =Tools.createBitmapByStream("lingqu");
	
}

public void render(Canvas canvas,Paint paint){
	Tools.paintImage(canvas, loadingBackground, 0, -10, 0, 0, 800, 480, 800, 480, paint);
	// Bar width is loadTicks*478/100, for example 239 px at tick 50; the cursor below follows its
	// right end.
	Tools.paintImage(canvas, progressBar, 155, 266, 0, 0, loadTicks*478/100, 27, loadTicks*478/100, 27, paint);
	Tools.paintImage(canvas, progressCursor, (loadTicks*478)/100+130, 262, 0, 0, 39, 31, 39, 31, paint);
	
	Tools.paintImage(canvas, diIm, 27f, 267f, 0, 0, 735, 213, 735f, 213f, paint);
	Tools.paintImage(canvas, lqIm[variantIndex], 40f, 268f, 0, 0, 223, 223, 223f, 223f, paint);
	Tools.paintImage(canvas, msIm[variantIndex], 270f, 320f, 0, 0, 216, 35, 216f, 35f, paint);
	// The button is drawn 150+pulseOffset by 60+pulseOffset and shifted by half the offset, so it
	// pulses about a fixed centre.
	Tools.paintImage(canvas, lqButton, 540-pulseOffset/2, 410-pulseOffset/2, 0, 0, 238, 84, 150+pulseOffset, 60+pulseOffset, paint);
	paint.setColor(0xffffffff);
	paint.setTextSize(25);
	canvas.drawText(tips[variantIndex], 270, 390, paint);
	canvas.drawText(fees[variantIndex], 370, 450, paint);
	
	paint.reset();
}

public void reset(){
	loadTicks=0;
	variantIndex =Tools.getRandom(0, 1);
}

/**
 * A tap in the lower-right button area calls the MID method that matches the shown variant.
 */
public void touchUp(float x,float y){
	if(x>550&&x<800&&y>390&&y<480){
		switch(variantIndex){
		   case 0:
		    MID.get().jifei5();
	        break;
		    case 1:
		 	MID.get().jifei7();
			break;
		}
		
	}
}

public void upDate(){
	// Starting at 0 the offset climbs 2, 4, 6, 8, then falls to -6, then climbs again.
	switch(pulsePhase){
	case 0:
		pulseOffset+=2;
		  if(pulseOffset>6){
			  pulsePhase =1;
		  }
		break;
	case 1:
		pulseOffset-=2;
		  if(pulseOffset<-4){
			  pulsePhase =0;
		  }
		break;
	}
	
	
	
	loadTicks++;
	
	// Only the listed ticks do work; the steps run in tick order, so later managers can rely on
	// ones created earlier.
	switch(loadTicks){
	case 1:
		MC.get().sound.pauseMusic(0);
		break;
	// Dropping these shared references before System.gc lets the menu screens be freed before the
	// game's own resources load.
	case 10:
		//释放内存
		   MC.get().menu = null;
		   MC.get().sg = null;
		   MC.get().logo = null;
		   MC.get().sm = null;
		   MC.get().qr = null;
		   MC.get().about = null;
		   MC.get().pt = null;
	    	System.gc();
		break;
		
    // TXManager is created here and filled over ticks 30 to 50 by loadTX1 to loadTX5 in order.
    case 30:
	     //加载技能特效
		   MC.get().txm = new TXManager();
		   MC.get().txm.loadTX1();
	    break;
	case 35:
		MC.get().txm.loadTX2();
		break;
    case 40:
  	   MC.get().txm.loadTX3();
  	   break;
	case 45:
		 MC.get().txm.loadTX4();
	  	   break;
	case 50:
		MC.get().txm.loadTX5();
	  	   System.gc();
	    break;
	    
	// With no break, tick 55 creates the NPC manager and falls through to load its images; tick 57
	// loads them again for selectGuanCount.
	case 55:
		//加载npc
		 MC.get().npcm =new NPCManager();
	case 57:
		MC.get().npcm.loadNPCIm(MC.get().selectGuanCount);
		break;
	    
	case 59:
		 MC.get().dxm = new DiaoXueManager();
		break;
	case 61:
		//提示信息加载
		 MC.get().ts = new TiShi();
		break;
		
	// Clears the shortcut counters of all three modes, index 0..2 as in the skill screen.
	case 63:
		  //快捷技能计数清零
		  for(int i=0;i<3;i++){
			MC.get().users.skill_short_code[0][i]=0;
		    MC.get().users.skill_short_code[1][i]=0;
		    MC.get().users.skill_short_code[2][i]=0;
		  }
		break;
		
	case 65:
		//复活加载
		 MC.get().fh = new Fuhuo();
		break;
	
	case 75:
		//游戏背景音乐加载
		 
		 MC.get().sound.loadGoundMusic();
		 
		break;
		
	case 88:
		//加载摇杆
		  System.gc();
		 MC.get().cross = new Cross();
		break;
		
	case 90:
		 MC.get().kz = new Kongzhi();
		
		 
		 MC.get().js = new JieSuan();
		 break;
		 
	case 92:
		//加载游戏界面UI
		 MC.get().ui = new UI();
		 System.gc();
		 break;
		 
	case 94:
		//血条加载
		 MC.get().xt = new XueTiao();
		 
		 
		 MC.get().comb = new Comb();
		 break;
		
	case 96:
		 System.gc();
		 //人物英雄类加载
		  MC.get().hero = new Hero();
		break;
	case 98:
		//地图加载
		 MC.get().map = new Map();
		break;
	case 99:
		//ZBufferID 和物品ID加载
		 MC.get().wm = new WupinManager();
		
		 MC.get().z = new ZBuffer();
		 break;
	// Last step: the screen index is switched to 20 and reset sets loadTicks back to 0 and picks a
	// new variant.
	case 100:
		
		MC.get().sound.playMusic(2);
		MC.get().canvasIndex = 20;
		
		MC.get().miao = 0;
		reset();
		break;
	}
	
	
}


}
