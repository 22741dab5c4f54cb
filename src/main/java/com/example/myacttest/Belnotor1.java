/*
 * Handles a dropped weapon in the world: it spins and bounces down to the ground, shows a name tag
 * coloured by quality pz, and rises and fades once picked up. jianqi() starts the pickup only if
 * wuqiBao has a free slot. upDate() runs state 0 (airborne or resting) and state 1 (fading) every
 * frame, and calls destroy() when alpha reaches zero; destroy() stores a new WuQi. Draw and hit
 * positions subtract MC's camera offsets cx_2 and cy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.WuQi;

public class Belnotor1 extends Wupin{
	
	int slotIndex;
	int verticalSpeed;//z轴的速度
	int angle;
	int alpha;
	
	public Belnotor1(int id0,float x0,float y0,float z0,int lv0,int pz0) {
		super(id0,x0,y0,z0,lv0,pz0);
		icoIm=MC.get().wm.wpIm;
		verticalSpeed=0;
		angle=0;
		alpha=255;
		z=-10;
		verticalSpeed=-20;
		getName();
		setR();
	}

	@Override
	public void destroy() {
		int count=0;
		for(int i=0;i<MC.get().bb.wuqiBao.length;i++){
			if(MC.get().bb.wuqiBao[i]==null){
				if(!isOver){
					// isOver stops a repeated destroy() from storing the same weapon twice, and
					// the break means only the first empty slot is ever tried.
					MC.get().bb.wuqiBao[i]=new WuQi(lv, pz);
					isOver=true;
				}
			break;	
			}else{
				continue;
			}
		}
		if(count<=0){
			state=0;
			z=-10;
			verticalSpeed=-20;
		}
	}
	public void getName(){
		if(pz==0){
			// The name depends on pz and on a level band five levels wide; for example lv 12 with
			// pz 1 takes the lv<=15 branch, and lv above 30 takes the final else.
			if(lv<=5){
				name="长剑";
			}else if(lv<=10){
				name="流心剑";
			}else if(lv<=15){
				name="月刃";
			}else if(lv<=20){
				name="士兵腰刀";
			}else if(lv<=25){
				name="炎火剑";
			}else if(lv<=30){
				name="邪灵饮血剑";
			}else{
				name="传说之刃";
			}
		}else if(pz==1){
			if(lv<=5){
				name="华丽的长剑";
			}else if(lv<=10){
				name="流心刺";
			}else if(lv<=15){
				name="影月";
			}else if(lv<=20){
				name="战士的右手刃";
			}else if(lv<=25){
				name="爆炎之刃";
			}else if(lv<=30){
				name="卡露亚的教导-裂风";
			}else{
				name="团团果之花剑";
			}
		}else if(pz==2){
			if(lv<=5){
				name="汉娜之刃";
			}else if(lv<=10){
				name="影刺流心";
			}else if(lv<=15){
				name="月之光芒";
			}else if(lv<=20){
				name="骑士佩剑";
			}else if(lv<=25){
				name="天神怒炎剑";
			}else if(lv<=30){
				name="无影剑-艾雷诺";
			}else{
				name="W.A.H之刃";
			}
		}
	}
	@Override
	public void jianqi() {
		//背包有空位才开始拾取，否则重新弹起
		int space=0;
		for(int i=0;i<MC.get().bb.wuqiBao.length;i++){
			if(MC.get().bb.wuqiBao[i]==null){
				space++;
				slotIndex=i;
				break;
			}
		}
		if(space>0){
			state=1;
		}else{
			state=0;
			z=-10;
			verticalSpeed=-20;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		if(state==0){
			paint.setColor(Color.BLACK);
			canvas.drawRect(x-name.length()*10-MC.get().cx_2, y-35-MC.get().cy+z, x+name.length()*10-MC.get().cx_2, y-18-MC.get().cy+z, paint);
			paint.setAlpha(alpha);
			paint.setTextSize(20);
			if(pz==0){
				paint.setColor(Color.WHITE);
			}else if(pz==1){
				paint.setColor(0xff00a2ff);
			}else if(pz==2){
				paint.setColor(0xffff00ff);
			}
			canvas.drawText(name, x-name.length()*10-MC.get().cx_2, y-20-MC.get().cy+z, paint);
		}
		Tools.paintByAngel(canvas, icoIm, x-MC.get().cx_2, y-MC.get().cy, z, 25,19, angle, paint);
		paint.reset();
	}
	public void setR(){
		wpr.set((int)x-25-MC.get().cx_2, (int)y-20, (int)x+25-MC.get().cx_2, (int)y+10-MC.get().cy);
	}
	@Override
	public void upDate() {
		setR();
		switch(state){
		case 0:
			// Negative z means height above the ground. Each airborne frame adds speed to z, then
			// adds 4 to the speed. Starting from z=-10 and speed -20, z runs -30, -46, -58, -66,
			// -70, -70, -66, -58, -46, -30, -10, 14, and the next frame clamps it to 0.
			if(z<0){
				angle+=30;
				if(angle>=360){
					angle-=360;
				}
				z+=verticalSpeed;
				verticalSpeed+=4;
			}else{
				z=0;
				verticalSpeed=0;
				angle=0;
			}
			break;
		case 1:
			z-=10;
			alpha-=60;
			if(alpha<=0){
				alpha=0;
				destroy();
			}
			break;
		}
	}

}
