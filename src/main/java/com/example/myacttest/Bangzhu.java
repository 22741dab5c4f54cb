/*
 * Runs a step-by-step tutorial overlay as a state machine driven by the field state, with three
 * entry points that a frame loop and touch handler are expected to call: upDate once per frame,
 * render to draw, and touchUp on each release. Dialogue states reveal one character of a says row
 * per frame over a bottom panel, and a tap advances only once the whole row is shown. Highlight
 * states darken the 800x480 screen except one hole, draw a pulsing icon and a bouncing hand over
 * it, and advance only when the tap lands inside that hole's box, changing fields reached through
 * MC.get(). setWenzi must be called with the row that render will index for the next dialogue
 * state, because render picks the row by state, not from the array passed in.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Region.Op;

import cx.tools.Tools;

public class Bangzhu {
	/**
	 * Holds 0 until set elsewhere; 0 and every value above 22 match no case in touchUp, upDate or
	 * render, so the overlay does nothing then, and state 22 ends by moving to 23.
	 */
	int state;
	/**
	 * The rows are indexed by dialogue state: row 0 is shown in state 1, row 1 in 3, row 2 in 5,
	 * row 3 in 9, row 4 in 12, row 5 in 14 and row 6 in 22.
	 */
	String says[][];
	/**
	 * Number of characters of the current row already revealed; render draws indices 0 to
	 * charCount-1, and upDate keeps it at or below kMax.
	 */
	int charCount;
	int kMax;
	/**
	 * offsetY and velocityY form a small bounce for the hand image, advanced by dongzuo each
	 * frame.
	 */
	int offsetY;
	int velocityY;
	/**
	 * Icon sizes in pixels indexed by guangfi; index 0 gives size 0 between pulses.
	 */
	int qiezhen[]=new int[6];
	/**
	 * Pulse frame counter: 0 means idle, 1 to 5 select a growing icon size, and dongzuo never
	 * leaves it above 5 when render reads it.
	 */
	int guangfi;
	/**
	 * Shared by the round highlight states; each of them resets it first, so arcs from earlier
	 * frames do not pile up in the clip.
	 */
	Path path;
	Bitmap kuangIm,shouIm,wenIm;
	
	public Bangzhu(){
		// Sizes grow by 20 per step, so over a pulse the icon is drawn 20, 40, 60, 80, then 100
		// pixels wide.
		qiezhen[0]=1*0;
		qiezhen[1]=1*20;
		qiezhen[2]=1*40;
		qiezhen[3]=1*60;
		qiezhen[4]=1*80;
		qiezhen[5]=1*100;
		kuangIm=Tools.createBitmapByStream("bangzhu/dikuang");
		shouIm=Tools.createBitmapByStream("bangzhu/shou");
		wenIm=Tools.createBitmapByStream("bangzhu/wen");
		path=new Path();
		// The full 800x480 screen, used as the second operand of every reverse-difference clip.
		all=new Rect(0, 0, 800, 480);
		glBounds=new Rect();
		says=new String[][]{
			{"在","冒","险","之","前","，","我","需","要","做","一","些","准","备","，",
			"请","点","击","屏","幕","右","上","方","的","信","息","列","表","按","钮",
			"."},
			{"下","面","，","我","们","要","先","来","查","看","一","下","背","包","，",
			"请","点","击","背","包","按","钮"},
			{"选","中","背","包","中","的","武","器","。","点","击","强","化","按","钮",
			"进","行","强","化","。","（","紫","色","品","质","的","装","备","可","是","会",
			"附","带","技","能","的","呦","！","）"},
			{"将","强","化","后","的","装","备","装","配","到","身","上","。"},
			{"接","下","来","，","我","们","去","了","解","一","下","技","能","方","面","，",
			"请","点","击","技","能","学","习","按","钮","。"},
			{"技","能","根","据","魔","石","类","别","分","为","三","种","，","当","到",
			"达","一","定","级","别","后","会","领","悟","一","些","技","能","，","余","下",
			"的","技","能","就","要","依","靠","强","力","装","备","上","附","带","的","技",
			"能","来","获","取","，","首","先","我","们","来","设","置","快","捷","键","。"},
			{"好","了","~","，","行","囊","和","技","能","都","已","经","整","理","完","毕",
			"了","，","是","时","候","开","始","踏","入","旅","途","了","!",
			"!","!"}
			};
		// Gives kMax the length of row 0 so state 1 can reveal it.
		setWenzi(says[0]);
	}
	/**
	 * Moves the hand with constant gravity and starts a pulse at each bounce; from offsetY -6 and
	 * velocityY 5 the offsets run -1, 3, 6, 8, 9, 9, 8, 6, 3, -1, -6, so the hand stays between -6
	 * and 9 over an 11-frame cycle.
	 */
	public void dongzuo(){
		// Counts 1 to 5 then wraps to 0 on the sixth call, which keeps qiezhen[guangfi] in bounds.
		if(guangfi>0){
			guangfi++;
			if(guangfi>5){
				guangfi=0;
			}
		}
		offsetY+=velocityY;
		velocityY--;
		// The rebound sets velocityY to 5 and restarts the pulse at 1, so each icon pulse lines up
		// with the hand's lowest offset.
		if(offsetY<-5){
			velocityY=5;
			guangfi=1;
		}
	}
	/**
	 * Only the length is kept; the strings are never read from ss, so passing a different row than
	 * render uses for that state gives a wrong reveal limit.
	 */
	public void setWenzi(String ss[]){
		kMax=ss.length;
		charCount=0;
	}
	/**
	 * Odd-looking pairs of cases repeat one pattern: a dialogue state waits for the full reveal,
	 * and the next state waits for a tap inside a fixed box using strict bounds, so a tap exactly
	 * on an edge is ignored.
	 */
	public void touchUp(float x,float y){
		switch (state) {
		case 1:
			// A tap while characters are still appearing is dropped rather than skipping the
			// reveal.
			if(charCount>=kMax){
				state=2;
			}
			break;
		case 2:
			// The box is a little larger than the circle drawn in render state 2, whose box spans
			// x 718 to 787.
			if (x>719&&x<790&&y>10&&y<81) {
				MC.get().canvasIndex=22;
				MC.get().zt.backId=0;
				state = 3;
				setWenzi(says[1]);
			}
			break;
		case 3:
			if(charCount>=kMax){
				state=4;
			}
			break;
		case 4:
			if (x>20&&x<240&&y>270&&y<340) {
				MC.get().canvasIndex=32;
				MC.get().zt.reset();
				state = 5;
				setWenzi(says[2]);
			}
			break;
		case 5:
			if(charCount>=kMax){
				state=6;
			}
			break;
		case 6:
			if (x>370&&x<433&&y>140&&y<203) {
				MC.get().bb.selectId=0;
				state = 7;
			}
			break;
		case 7:
			if (x>370&&x<495&&y>405&&y<460) {
				MC.get().canvasIndex=322;
				state=8;
			}
			break;
		case 8:
			if (x>210&&x<290&&y>270&&y<350) {
				// Level and weapon are read from wuqiBao[0] while it is still filled; state 10
				// later empties that slot.
				MC.get().qh.setLevel(MC.get().bb.wuqiBao[0].qianghua);
				MC.get().qh.setwuqi(MC.get().bb.wuqiBao[0]);
				MC.get().canvasIndex=321;
				MC.get().qh.qhSelect=MC.get().bb.state;
				state = 9;
				setWenzi(says[3]);
			}
			break;
		case 9:
			if(charCount>=kMax){
				state=10;
			}
			break;
		case 10:
			if (x>510&&x<630&&y>405&&y<460) {
				// Both skill reads and the assignment happen before wuqiBao[0] is set to null;
				// moving the null earlier would make these reads fail.
				MC.get().users.wuqi=MC.get().bb.wuqiBao[0];
				MC.get().users.addSkill(MC.get().users.wuqi.skill1);
				MC.get().users.addSkill(MC.get().bb.wuqiBao[0].skill1);
				MC.get().users.loadOwnSkill();
				MC.get().bb.wuqiBao[0]=null;
				state=11;
			}
			break;
		case 11:
			if (x>20&&x<91&&y>20&&y<91) {
				MC.get().canvasIndex=22;
				state=12;
				setWenzi(says[4]);
			}
			break;
		case 12:
			if(charCount>=kMax){
				state=13;
				// Row 5 is loaded here even though state 13 shows no text; charCount stays 0
				// through state 13 because upDate does not count there.
				setWenzi(says[5]);
			}
			break;
		case 13:
			if (x>20&&x<240&&y>190&&y<257) {
				MC.get().canvasIndex=31;
				MC.get().zt.reset();
				state=14;
			}
			break;
		case 14:
			if(charCount>=kMax){
				state=15;
			}
			break;
		case 15:
			if (x>50&&x<117&&y>150&&y<217) {
				MC.get().ls.selectId=0;
				state=16;
			}
			break;
		case 16:
			if (x>560&&x<637&&y>380&&y<460) {
				// Each of states 16, 18 and 20 copies column 0 of one row of ls into column 2 of
				// the same row of the user's skill_short tables and zeroes skill_short_code there;
				// rows 1 and 2 are copied after msId is set to 1 and 2 in states 17 and 19.
				MC.get().users.skill_short[0][2]=MC.get().ls.skill_id[0][0];
				MC.get().users.skill_short_codeM[0][2]=MC.get().ls.skill_codeMax[0][0];
				MC.get().users.skill_short_code[0][2]=0;
				state=17;
			}
			break;
		case 17:
			if (x>30&&x<102&&y>30&&y<102) {
				MC.get().ls.selectId=0;
				MC.get().ls.msId=1;
				state=18;
			}
			break;
		case 18:
			if (x>560&&x<637&&y>380&&y<460) {
				MC.get().users.skill_short[1][2]=MC.get().ls.skill_id[1][0];
				MC.get().users.skill_short_codeM[1][2]=MC.get().ls.skill_codeMax[1][0];
				MC.get().users.skill_short_code[1][2]=0;
				state=19;
			}
			break;
		case 19:
			if (x>30&&x<102&&y>30&&y<102) {
				MC.get().ls.selectId=0;
				MC.get().ls.msId=2;
				state=20;
			}
			break;
		case 20:
			if (x>560&&x<637&&y>380&&y<460) {
				MC.get().users.skill_short[2][2]=MC.get().ls.skill_id[2][0];
				MC.get().users.skill_short_codeM[2][2]=MC.get().ls.skill_codeMax[2][0];
				MC.get().users.skill_short_code[2][2]=0;
				state=21;
			}
			break;
		case 21:
			if (x>700&&x<771&&y>20&&y<91) {
				MC.get().ls.selectId=0;
				MC.get().canvasIndex=3;
				state=22;
				setWenzi(says[6]);
			}
			break;
		case 22:
			if(charCount>=kMax){
				state=23;
				// Marks completion in MC.get().bzS and saves at once, after which no case handles
				// state 23.
				MC.get().bzS=1;
				MC.get().saveAll();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Per-frame tick: animates the hand and pulse in every state, and advances the text reveal
	 * only in the dialogue states.
	 */
	public void upDate(){
		dongzuo();
		switch (state) {
		case 1:
		case 3:
		case 5:
		case 12:
		case 14:
		case 22:
			charCount++;
			// Clamping keeps charCount equal to kMax once reached, so render never indexes past
			// the row.
			if(charCount>=kMax){
				charCount=kMax;
			}
			break;
		case 9:
			// State 9 counts only while canvasIndex is 32, so the reveal pauses while another
			// canvasIndex is set; render shows the panel under the same test.
			if(MC.get().canvasIndex==32){
				charCount++;
				if(charCount>=kMax){
					charCount=kMax;
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Dialogue states draw the panel and revealed characters; highlight states draw the dimmed
	 * screen with a hole, then the icon and hand.
	 */
	public void render(Canvas g, Paint p) {
		p.setAntiAlias(true);
		switch (state) {
		case 1:
			// The 238-pixel panel is drawn from y 242, so it ends exactly at the 480-pixel bottom
			// edge.
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			// Characters sit on a 25-pixel grid in rows starting at index 0, 21 and 41; for
			// example index 30 goes to x 60+25*9 = 285 on the y 420 row.
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[0][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[0][i], 60+25*(i-21), 420, p);
				}else{
					g.drawText(says[0][i], 60+25*i, 390, p);
				}
			}
			break;
		case 2:
			// Saving first lets restore drop both clips, so the hand and icon below are drawn
			// without them.
			g.save();
			path.reset();
			// A 360-degree arc over the box clips to an oval; the reverse-difference clip with all
			// then leaves everything but that oval drawable, so the translucent black fill darkens
			// all except the button.
			path.addArc(new RectF(718,10,718+69,10+71), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();
		
			p.setColor(Color.BLACK);
			// Subtracting half the size keeps the icon centred on (755, 40) as it grows from 20 to
			// 100 pixels.
			Tools.paintImage(g, wenIm, 755-qiezhen[guangfi]/2, 40-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			// The hand's vertical position follows offsetY, so it moves between 34 and 49 here.
			Tools.paintImage(g, shouIm, 745, 40+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 3:
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[1][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[1][i], 60+25*(i-21), 420, p);
				}else
				g.drawText(says[1][i], 60+25*i, 390, p);
			}
			break;
		case 4:
			g.save();
			// Same dimming as state 2 but with a rectangular hole.
			g.clipRect(23, 273, 214, 320);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 60-qiezhen[guangfi]/2, 300-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 50, 300+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 5:
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[2][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[2][i], 60+25*(i-21), 420, p);
				}else
				g.drawText(says[2][i], 60+25*i, 390, p);
			}
			break;
		case 6:
			g.save();
			g.clipRect(370, 140, 434, 203);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 410-qiezhen[guangfi]/2, 170-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 400, 170+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 7:
			g.save();
			g.clipRect(370, 405, 493, 455);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 410-qiezhen[guangfi]/2, 435-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 400, 435+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 8:
			g.save();
			g.clipRect(210, 290, 270, 350);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			// State 8 uses a higher alpha than the 0xAA used elsewhere, so the screen is darker
			// here.
			p.setColor(0xCC000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 250-qiezhen[guangfi]/2, 320-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 240, 320+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 9:
			// Nothing is drawn in state 9 unless canvasIndex is 32, which matches the counting
			// rule in upDate.
			if (MC.get().canvasIndex == 32) {
				Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238,
						p);
				p.setTextSize(25);
				p.setColor(Color.WHITE);
				for (int i = 0; i < charCount; i++) {
					if (i > 40) {
						g.drawText(says[3][i], 60 + 25 * (i - 41), 450, p);
					} else if (i > 20) {
						g.drawText(says[3][i], 60 + 25 * (i - 21), 420, p);
					} else
						g.drawText(says[3][i], 60 + 25 * i, 390, p);
				}
			}
			break;
		case 10:
	        g.save();
	        g.clipRect(510, 405, 630, 455);
	        g.clipRect(all, Region.Op.REVERSE_DIFFERENCE);//反相裁切之后左面矩形外面才是有效的绘图区域
	        p.setColor(0xAA000000);
	        g.drawRect(0, 0, 800, 480, p);
	        g.restore();
			
			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 550-qiezhen[guangfi]/2, 435-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 540, 435+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 11:
			g.save();
			path.reset();
			path.addArc(new RectF(20,20,20+71,20+71), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 60-qiezhen[guangfi]/2, 50-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 50, 50+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 12:
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[4][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[4][i], 60+25*(i-21), 420, p);
				}else
				g.drawText(says[4][i], 60+25*i, 390, p);
			}
			break;
		case 13:
			g.save();
			g.clipRect(23, 193, 214, 240);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 60-qiezhen[guangfi]/2, 220-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 50, 220+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 14:
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[5][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[5][i], 60+25*(i-21), 420, p);
				}else
				g.drawText(says[5][i], 60+25*i, 390, p);
			}
			break;
		case 15:
			g.save();
			path.reset();
			path.addArc(new RectF(50,150,50+67,150+67), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 90-qiezhen[guangfi]/2, 180-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 80, 180+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 16:
			g.save();
			path.reset();
			path.addArc(new RectF(560,381,560+75,381+77), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 600-qiezhen[guangfi]/2, 410-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 590, 410+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 17:
			g.save();
			path.reset();
			path.addArc(new RectF(30,30,30+71,30+71), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();
			
			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 75-qiezhen[guangfi]/2, 65-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 65, 65+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 18:
			g.save();
			path.reset();
			path.addArc(new RectF(560,381,560+75,381+77), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 600-qiezhen[guangfi]/2, 410-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 590, 410+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 19:
			g.save();
			path.reset();
			path.addArc(new RectF(30,30,30+71,30+71), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();
			
			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 75-qiezhen[guangfi]/2, 65-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 65, 65+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 20:
			g.save();
			path.reset();
			path.addArc(new RectF(560,381,560+75,381+77), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 600-qiezhen[guangfi]/2, 410-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 590, 410+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 21:
			g.save();
			path.reset();
			path.addArc(new RectF(700,20,700+71,20+71), 0, 360);
			g.clipPath(path);
			g.clipRect(all, Op.REVERSE_DIFFERENCE);
			p.setColor(0xAA000000);
			g.drawRect(0, 0, 800, 480, p);
			g.restore();

			p.setColor(Color.BLACK);
			Tools.paintImage(g, wenIm, 740-qiezhen[guangfi]/2, 50-qiezhen[guangfi]/2, 0, 0, 50, 50, qiezhen[guangfi], qiezhen[guangfi], p);
			Tools.paintImage(g, shouIm, 730, 50+offsetY, 0, 0, 63, 69, 63, 69, p);
			break;
		case 22:
			Tools.paintImage(g, kuangIm, 0, 242, 0, 0, 800, 238, 800, 238, p);
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			for (int i = 0; i < charCount; i++) {
				if(i>40){
					g.drawText(says[6][i], 60+25*(i-41), 450, p);
				}else if(i>20){
					g.drawText(says[6][i], 60+25*(i-21), 420, p);
				}else
				g.drawText(says[6][i], 60+25*i, 390, p);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * With kMax set to 0, a dialogue state reached before the next setWenzi reveals nothing and
	 * its first tap advances at once.
	 */
	public void reset(){
		charCount=0;
		kMax=0;
	}
	Rect all,glBounds;
	int[][] glCoords;
	int[][] coords;

}
