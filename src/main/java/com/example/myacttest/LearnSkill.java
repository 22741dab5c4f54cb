/*
 * Draws and drives a per-mode skill screen: a two-row grid of ten skill icons, three shortcut
 * slots, a mode icon and a back button, plus the selected skill's description. touchDown only
 * records intent (sets selectId, assigns shortcut slots on the shared user data, or starts a press
 * animation through msX/backX). upDate then advances those animations, switches mode or screen
 * when one ends, and recomputes the selection frame from selectId. render reads msId, selectId and
 * the shared user arrays on every frame, so state changed in either of the other methods shows on
 * the next draw.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import cx.tools.Tools;

public class LearnSkill {
public Bitmap bgIm;
public Bitmap bgIm1;
public Bitmap bgIm2;

public Bitmap backIm;
public Bitmap selectIm;
public Bitmap jinengIm;
public Bitmap jinengIm1;
public Bitmap gjIm;
public Bitmap guangIm;
/**
 * Rotation in degrees for the glow drawn over learned skills; upDate adds 10 each tick and wraps
 * it.
 */
public int guangAngel;


public Skill_loadAll sl;
public int[][] skill_id;
/**
 * Assigned the same array as skill_codeMax in loadSkill, so writes through either field show in
 * both.
 */
public int[][] skill_code;
public int[][] skill_codeMax;
public Bitmap[][] skill_icon;
public String[][] skill_present;

/**
 * Extra size in pixels of the pressed back button; a value above zero is an animation in progress
 * that upDate counts down.
 */
public int backX;
public int selectX;
public int selectY;
/**
 * Index 0..9 of the selected skill within the current mode's row of the skill arrays; touchDown
 * only sets it to learned skills.
 */
public int selectId;
public Bitmap msdiIm;
public Bitmap[] msIm;
/**
 * Current mode, 0..2, used as the first index of msIm, the skill arrays and the user's allSkill,
 * skill_short and shortcut code arrays.
 */
public int msId;
/**
 * Same press animation as backX, for the mode icon; when it runs out upDate moves to the next
 * mode.
 */
public int msX;

public LearnSkill(){
	loadSkill();
	selectId = 0;
	setSelectXY();
}

public void loadSkill(){
	bgIm = Tools.createBitmapByJpg("skill/setskill/jnbg");
	bgIm1 = Tools.createBitmapByStream("skill/setskill/bg2");
	bgIm2 = Tools.createBitmapByStream("skill/setskill/bg3");
	backIm = Tools.createBitmapByStream("setgame/back");
	selectIm =Tools.createBitmapByStream("skill/setskill/select");
	jinengIm =Tools.createBitmapByStream("ui/jinengdi2");
	jinengIm1 =Tools.createBitmapByStream("ui/jinengdi1");
	gjIm =Tools.createBitmapByStream("ui/gongji");
	guangIm =Tools.createBitmapByStream("skill/setskill/guang");
	sl=new Skill_loadAll();
	skill_icon=sl.skill_icon;
	skill_present = sl.skill_present;
	skill_id=sl.skill_id;
	skill_codeMax =sl.skill_codeMax;
	// No copy is made; skill_code and skill_codeMax are one array from here on.
	skill_code=skill_codeMax;
	
	msIm = new Bitmap[3];
	msIm[0] =Tools.createBitmapByStream("ui/ms1");
	msIm[1] =Tools.createBitmapByStream("ui/ms2");
	msIm[2] =Tools.createBitmapByStream("ui/ms3");
	msdiIm =Tools.createBitmapByStream("ui/msdi");
	
	
}

public void render(Canvas canvas,Paint paint){
	
//背景
	Tools.paintImage(canvas, bgIm, 0f, 0f, 0, 0, 800, 480, 800f, 480f, paint);
	Tools.paintImage(canvas, bgIm2, 255f, 35f, 0, 0, 207, 93, 207f, 93f, paint);
	Tools.paintImage(canvas, bgIm1, 20f, 325f, 0, 0, 485, 138, 485f, 138f, paint);
	
	
//返回
	Tools.paintImage(canvas, backIm, 700-backX/2, 20-backX/2, 0, 0, 71, 71, 71+backX, 71+backX, paint);
	
//名
	Tools.paintImage(canvas, msdiIm, 20f , 20f , 0, 0, 93, 93, 93f , 93f , paint);
	// msX grows the icon by msX pixels and shifts it by half of that, so a press enlarges it about
	// its centre (msX 14 draws 86 px at 23,23).
	Tools.paintImage(canvas, msIm[msId], 30-msX/2, 30-msX/2, 0, 0, 72, 72, 72+msX, 72+msX, paint);
	
//技能
	for(int i=0;i<10;i++){
	  // Slots 0..6 form the top row at y=150 and slots 7..9 the bottom row at y=250, each 100 px
	  // apart starting at x=50.
	  if(i<7){
		  Tools.paintImage(canvas, skill_icon[msId][i], 50+100*i, 150f, 0, 0, 67, 67, 67f, 67f, paint);
		  // The 95 px frame is drawn 14 px up and left so it is centred on the 67 px icon
		  // ((95-67)/2 = 14).
		  Tools.paintImage(canvas, jinengIm1, 50-14+100*i, 150f-14, 0, 0, 95, 95, 95f, 95f, paint);
		  // A 0 in allSkill means not learned: a full 360 degree disc at alpha 200 covers the
		  // icon; otherwise a rotating glow marks it.
		  if(MC.get().users.allSkill[msId][i]==0){
			  paint.setAlpha(200);
			  canvas.drawArc(new RectF(50+100*i,150f, 50+100*i+67,150f+67), 0, 360, true, paint);
			 // Reset is needed after each overlay so the alpha does not carry into the next icon.
			 paint.reset();
		  }else{
			  paint.setAlpha(220);
			  Tools.paintAll(canvas, guangIm, 50+35+100*i, 150f+30, 0f, 42f, 42f, 1f, false, guangAngel, paint);
				 paint.reset();
		   }
		}else{
		  Tools.paintImage(canvas, skill_icon[msId][i], 50+100*(i-7), 250f, 0, 0, 67, 67, 67f, 67f, paint);
		  Tools.paintImage(canvas, jinengIm1, 50-14+100*(i-7), 250f-14, 0, 0, 95, 95, 95f, 95f, paint);
		  if(MC.get().users.allSkill[msId][i]==0){
			  paint.setAlpha(200);
			  canvas.drawArc(new RectF(50+100*(i-7),250f, 50+100*(i-7)+67,250f+67), 0, 360, true, paint);
			 paint.reset();
		  }else{
			  paint.setAlpha(220);
			  Tools.paintAll(canvas, guangIm, 50+35+100*(i-7), 250f+30, 0f, 42f, 42f, 1f, false, guangAngel, paint);
				 paint.reset();
		   }
		 }
	 }
	 // The selection frame uses the coordinates from setSelectXY, which are already offset by 14
	 // like the icon frames.
	 Tools.paintImage(canvas, selectIm, selectX, selectY, 0, 0, 95, 95, 95f, 95f, paint);
	// A shortcut slot holds -1 when empty; otherwise value/10 picks the first index of skill_icon
	// and value%10 the second, so 13 draws skill_icon[1][3].
	if(MC.get().users.skill_short[msId][0]!=-1){
		Tools.paintImage(canvas,skill_icon[MC.get().users.skill_short[msId][0]/10][MC.get().users.skill_short[msId][0]%10], 725f, 265f, 0, 0, 77, 80, 77f, 80f, paint);
	}else{
		Tools.paintImage(canvas, jinengIm, 720f, 260f, 0, 0, 77, 80, 77f, 80f, paint);
	}
	
	if(MC.get().users.skill_short[msId][1]!=-1){
		Tools.paintImage(canvas,skill_icon[MC.get().users.skill_short[msId][1]/10][MC.get().users.skill_short[msId][1]%10], 625f, 295f, 0, 0, 77, 80, 77f, 80f, paint);
	}else{
		Tools.paintImage(canvas, jinengIm, 620f, 290f, 0, 0, 77, 80, 77f, 80f, paint);
	}
	
	if(MC.get().users.skill_short[msId][2]!=-1){
		Tools.paintImage(canvas,skill_icon[MC.get().users.skill_short[msId][2]/10][MC.get().users.skill_short[msId][2]%10], 565f, 385f, 0, 0, 77, 80, 77f, 80f, paint);
	}else{
		Tools.paintImage(canvas, jinengIm, 560f, 380f, 0, 0, 77, 80, 77f, 80f, paint);
	}
	
	
	
	// The slot frames are drawn after the slot icons so they sit on top of them.
	Tools.paintImage(canvas, jinengIm1, 710f, 253f, 0, 0, 95, 95, 95f, 95f, paint);
	Tools.paintImage(canvas, jinengIm1, 610f, 283f, 0, 0, 95, 95, 95f, 95f, paint);
	Tools.paintImage(canvas, jinengIm1, 550f, 373f, 0, 0, 95, 95, 95f, 95f, paint);
	Tools.paintImage(canvas, gjIm, 668f, 358f, 0, 0, 102, 102, 102f, 102f, paint);
	
	
//技能介绍
	paint.setTypeface(Typeface.SANS_SERIF);
	paint.setTextSize(17);
	paint.setColor(0xffffffff);
	// The selected skill's description is broken into pieces and drawn 30 px apart starting at
	// y=360.
	String[] ss= Tools.split(skill_present[msId][selectId], 25);
	for(int i=0;i<ss.length;i++){
		canvas.drawText(ss[i], 70f, 360+i*30,paint);
	}
	paint.reset();
}

/**
 * Maps selectId to the top-left of its icon minus 14: column = index mod 7 steps x by 100 from 36,
 * row 1 uses y=236; for example 8 gives (136,236). Out-of-range ids leave the old position.
 */
public void setSelectXY(){
	switch(selectId){
	case 0:
		selectX =36;
		selectY =136;
		break;
	case 1:
		selectX =136;
		selectY =136;
		break;
	case 2:
		selectX =236;
		selectY =136;
		break;
	case 3:
		selectX =336;
		selectY =136;
		break;
	case 4:
		selectX =436;
		selectY =136;
		break;
	case 5:
		selectX =536;
		selectY =136;
		break;
	case 6:
		selectX =636;
		selectY =136;
		break;
	case 7:
		selectX =36;
		selectY =236;
		break;
	case 8:
		selectX =136;
		selectY =236;
		break;
	case 9:
		selectX =236;
		selectY =236;
		break;
	default:
		break;
	}
}

/**
 * Checks the regions in order and acts on the first match only; the ten skill cells use the same
 * 67 px boxes render draws the icons in.
 */
public void touchDown(float x,float y){
	// Only starts the mode icon animation; the mode itself changes in upDate once msX runs out.
	if(x>30&&x<102&&y>30&&y<102){
		msX = 14;
	}else if(x>700&&x<771&&y>20&&y<91){
		backX = 14;
	}else if(x>50&&x<117&&y>150&&y<217){
		// A tap on an unlearned skill (allSkill not 1) leaves the selection unchanged.
		if(MC.get().users.allSkill[msId][0]==1){
		  selectId =0;
		}
	}else if(x>150&&x<217&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][1]==1){
		  selectId =1;
		}
	}else if(x>250&&x<317&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][2]==1){
		  selectId =2;
		}
	}else if(x>350&&x<417&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][3]==1){
		  selectId =3;
		}
	}else if(x>450&&x<517&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][4]==1){
		  selectId =4;
		}
	}else if(x>550&&x<617&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][5]==1){
		  selectId =5;
		}
	}else if(x>650&&x<717&&y>150&&y<217){
		if(MC.get().users.allSkill[msId][6]==1){
		  selectId =6;
		}
	}else if(x>50&&x<117&&y>250&&y<317){
		if(MC.get().users.allSkill[msId][7]==1){
		  selectId =7;
		}
	}else if(x>150&&x<217&&y>250&&y<317){
		if(MC.get().users.allSkill[msId][8]==1){
		  selectId =8;
		}
	}else if(x>250&&x<317&&y>250&&y<317){
		if(MC.get().users.allSkill[msId][9]==1){
		  selectId =9;
		}
	}else if(x>350&&x<417&&y>250&&y<317){
		
	}else if(x>450&&x<517&&y>250&&y<317){
		
	}else if(x>720&&x<797&&y>260&&y<340){
		// Assigning to slot 0: if the selected skill is in neither other slot it is placed here,
		// otherwise it is moved here and its old slot cleared to -1, so a skill sits in at most
		// one slot. The slot's max code is copied from skill_codeMax and its counter reset to 0.
		if(MC.get().users.skill_short[msId][1]!=skill_id[msId][selectId]&&
				MC.get().users.skill_short[msId][2]!=skill_id[msId][selectId])
		{
			MC.get().users.skill_short[msId][0] =skill_id[msId][selectId];
			MC.get().users.skill_short_codeM[msId][0] =skill_codeMax[msId][selectId];
			MC.get().users.skill_short_code[msId][0]=0;
		}else if(MC.get().users.skill_short[msId][1]==skill_id[msId][selectId]){    
		    MC.get().users.skill_short[msId][1]=-1;
         	MC.get().users.skill_short[msId][0]=skill_id[msId][selectId];
         	MC.get().users.skill_short_codeM[msId][0] =skill_codeMax[msId][selectId];
         	MC.get().users.skill_short_code[msId][0]=0;
		}else if(MC.get().users.skill_short[msId][2]==skill_id[msId][selectId]){
			MC.get().users.skill_short[msId][2]=-1;
         	MC.get().users.skill_short[msId][0]=skill_id[msId][selectId];
         	MC.get().users.skill_short_codeM[msId][0] =skill_codeMax[msId][selectId];
         	MC.get().users.skill_short_code[msId][0]=0;
		}
		
	}else if(x>620&&x<697&&y>290&&y<370){
		// Same rule for slot 1, checking slots 0 and 2.
		if(MC.get().users.skill_short[msId][0]!=skill_id[msId][selectId]&&
				MC.get().users.skill_short[msId][2]!=skill_id[msId][selectId])
		{
			MC.get().users.skill_short[msId][1] =skill_id[msId][selectId];
			MC.get().users.skill_short_codeM[msId][1] =skill_codeMax[msId][selectId];
			MC.get().users.skill_short_code[msId][1]=0;
		}else if(MC.get().users.skill_short[msId][0]==skill_id[msId][selectId]){    
			MC.get().users.skill_short[msId][0]=-1;
			MC.get().users.skill_short[msId][1]=skill_id[msId][selectId];
			MC.get().users.skill_short_codeM[msId][1] =skill_codeMax[msId][selectId];
			MC.get().users.skill_short_code[msId][1]=0;
		}else if(MC.get().users.skill_short[msId][2]==skill_id[msId][selectId]){
			MC.get().users.skill_short[msId][2]=-1;
			MC.get().users.skill_short[msId][1]=skill_id[msId][selectId];
			MC.get().users.skill_short_codeM[msId][1] =skill_codeMax[msId][selectId];
			MC.get().users.skill_short_code[msId][1]=0;
		}
		
	}else if(x>560&&x<637&&y>380&&y<460){
		// Same rule for slot 2, checking slots 1 and 0.
		if(MC.get().users.skill_short[msId][1]!=skill_id[msId][selectId]&&
				MC.get().users.skill_short[msId][0]!=skill_id[msId][selectId])
		{
			MC.get().users.skill_short[msId][2] =skill_id[msId][selectId];
			MC.get().users.skill_short_codeM[msId][2] =skill_codeMax[msId][selectId];
			MC.get().users.skill_short_code[msId][2]=0;
		}else if(MC.get().users.skill_short[msId][1]==skill_id[msId][selectId]){    
         	MC.get().users.skill_short[msId][1]=-1;
         	MC.get().users.skill_short[msId][2]=skill_id[msId][selectId];
         	MC.get().users.skill_short_codeM[msId][2] =skill_codeMax[msId][selectId];
         	MC.get().users.skill_short_code[msId][2]=0;
		}else if(MC.get().users.skill_short[msId][0]==skill_id[msId][selectId]){
			MC.get().users.skill_short[msId][0]=-1;
         	MC.get().users.skill_short[msId][2]=skill_id[msId][selectId];
         	MC.get().users.skill_short_codeM[msId][2] =skill_codeMax[msId][selectId];
         	MC.get().users.skill_short_code[msId][2]=0;
		}
		
	}
}

/**
 * Expected to run once per tick; both press animations last four ticks (14, 10, 6, 2, then clamped
 * to 0).
 */
public void upDate(){
	guangAngel+=10;
	// 360 is kept, 370 becomes 10.
	if(guangAngel>360){
		guangAngel-=360;
	}
	if(msX>0){
		msX-=4;
		if(msX<=0){
			msX=0;
			// The mode wraps 0, 1, 2, 0 and the selection returns to the first skill, since the
			// new mode's skills may differ.
			msId++;
			selectId =0;
			if(msId>2){
				msId=0;
			}
		}
	}
	if(backX>0){
		backX-=4;
		if(backX<=0){
			backX=0;
			selectId =0;
			// When the back animation ends the shared screen index is switched to 22, leaving this
			// screen.
			MC.get().canvasIndex=22;
		}
	}
	// Runs every tick so a selectId set in touchDown moves the frame on the next update.
	setSelectXY();
}
}
