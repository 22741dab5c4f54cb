/*
 * Handles a dropped piece of clothing: it spins and bounces to the ground with a name tag coloured
 * by quality pz, then rises and fades once collected. jianqi() begins collection only when yifuBao
 * has an empty slot. Otherwise the item is thrown back up. upDate() advances state 0 (falling or
 * resting) or state 1 (fading) every frame and calls destroy() at zero alpha, which places a new
 * Yifu in the bag. Screen and hit positions are shifted by MC's camera values cx_2 and cy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.Yifu;

public class Belnotor2 extends Wupin{
	
	int slotIndex;
	int verticalSpeed;//z轴的速度
	int angle;
	int alpha;
	
	public Belnotor2(int id0,float x0,float y0,float z0,int lv0,int pz0) {
		super(id0,x0,y0,z0,lv0,pz0);
		icoIm=MC.get().wm.wp2Im;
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
		for(int i=0;i<MC.get().bb.yifuBao.length;i++){
			if(MC.get().bb.yifuBao[i]==null){
				if(!isOver){
					// isOver keeps a second destroy() call from adding the same clothing again,
					// and the break leaves after the first null slot.
					MC.get().bb.yifuBao[i]=new Yifu(lv, pz);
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
	public void getName() {
		if (pz == 0) {
			if (lv <= 5) {
				name = "亚麻布甲";
			} else if (lv <= 10) {
				name = "长布袍";
			} else if (lv <= 15) {
				name = "月布衣";
			} else if (lv <= 20) {
				name = "抉择长袍";
			} else if (lv <= 25) {
				name = "古巴比伦布衣";
			} else if (lv <= 30) {
				name = "怒炎长袍";
			} else {
				name = "法神披风";
			}
		} else if (pz == 1) {
			if (lv <= 5) {
				name = "绸缎布衣";
			} else if (lv <= 10) {
				name = "华丽的长袍";
			} else if (lv <= 15) {
				name = "暗色月布衣";
			} else if (lv <= 20) {
				name = "死亡抉择长袍";
			} else if (lv <= 25) {
				name = "泣灵之纱";
			} else if (lv <= 30) {
				name = "震荡长袍";
			} else {
				name = "团团果的兔子衣";
			}
		} else if (pz == 2) {
			if (lv <= 5) {
				name = "蚕丝衣";
			} else if (lv <= 10) {
				name = "冥炎长袍";
			} else if (lv <= 15) {
				name = "黑色瘟疫之青丝长袍";
			} else if (lv <= 20) {
				name = "月神的抉择";
			} else if (lv <= 25) {
				name = "灵韵";
			} else if (lv <= 30) {
				name = "希望之光";
			} else {
				name = "G.M披风";
			}
		}
	}
	@Override
	public void jianqi() {
		//背包有空位才开始拾取，否则重新弹起
		int space=0;
		// Only one null slot is needed. If none exists, the item gets the same launch values as at
		// spawn and bounces again instead of being collected.
		for(int i=0;i<MC.get().bb.yifuBao.length;i++){
			if(MC.get().bb.yifuBao[i]==null){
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
			// The tag is centred on x at 10 px per character, so a 4-character name spans x-40 to
			// x+40. The z term makes the tag follow the bounce.
			canvas.drawRect(x-name.length()*10-MC.get().cx_2, y-36-MC.get().cy+z, x+name.length()*10-MC.get().cx_2, y-18-MC.get().cy+z, paint);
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
			// Each fading frame lifts the item by 10 and lowers alpha by 60: 255, 195, 135, 75,
			// 15, then -45, which is clamped to 0. destroy() therefore runs on the fifth frame.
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
