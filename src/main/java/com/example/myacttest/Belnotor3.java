/*
 * Handles dropped footwear: it tumbles down to the ground, shows a name tag coloured by quality
 * pz, and rises and fades when picked up. jianqi() allows the pickup only if xieziBao has a free
 * slot. upDate() steps state 0 (bouncing or resting) and state 1 (fading) every frame and calls
 * destroy() when alpha hits zero. destroy() stores a new XieZi, or re-launches the item if the bag
 * has filled meanwhile. All drawing subtracts MC's camera offsets cx_2 and cy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

import belnotor.XieZi;

public class Belnotor3 extends Wupin{
	
	int slotIndex;
	int verticalSpeed;//z轴的速度
	int angle;
	int alpha;
	
	public Belnotor3(int id0,float x0,float y0,float z0,int lv0,int pz0) {
		super(id0,x0,y0,z0,lv0,pz0);
		icoIm=MC.get().wm.wp3Im;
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
		for(int i=0;i<MC.get().bb.xieziBao.length;i++){
			if(MC.get().bb.xieziBao[i]==null){
				// Finding an empty slot returns at once, so the re-launch below runs only when
				// every xieziBao slot is occupied.
				count++;
				if(!isOver){
					MC.get().bb.xieziBao[i]=new XieZi(lv,pz);
					isOver=true;
				}
			return;	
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
	/**
	 * Level bands are inclusive at the top: lv 30 still takes the lv<=30 name, and lv 31 or higher
	 * takes the last branch of its pz. A pz outside 0 to 2 assigns no name here.
	 */
	public void getName() {
		if (pz == 0) {
			if (lv <= 5) {
				name = "草鞋";
			} else if (lv <= 10) {
				name = "羽毛靴";
			} else if (lv <= 15) {
				name = "绸缎靴";
			} else if (lv <= 20) {
				name = "女神短靴";
			} else if (lv <= 25) {
				name = "魔法布靴";
			} else if (lv <= 30) {
				name = "贵族长靴";
			} else {
				name = "NIKE";
			}
		} else if (pz == 1) {
			if (lv <= 5) {
				name = "布靴";
			} else if (lv <= 10) {
				name = "紫菱靴";
			} else if (lv <= 15) {
				name = "七星靴";
			} else if (lv <= 20) {
				name = "自然亲和短靴";
			} else if (lv <= 25) {
				name = "魔法防御短靴";
			} else if (lv <= 30) {
				name = "华丽的贵族长靴";
			} else {
				name = "地板刷";
			}
		} else if (pz == 2) {
			if (lv <= 5) {
				name = "薄纱短鞋";
			} else if (lv <= 10) {
				name = "玄羽短靴";
			} else if (lv <= 15) {
				name = "冥想者短靴";
			} else if (lv <= 20) {
				name = "紫羽定魂短靴";
			} else if (lv <= 25) {
				name = "贤者的魔法长靴";
			} else if (lv <= 30) {
				name = "赫顿玛尔的贵族长靴";
			} else {
				name = "大头皮鞋";
			}
		}
	}
	@Override
	public void jianqi() {
		//背包有空位才开始拾取，否则重新弹起
		int space=0;
		for(int i=0;i<MC.get().bb.xieziBao.length;i++){
			if(MC.get().bb.xieziBao[i]==null){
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
			canvas.drawRect(x-name.length()*10-MC.get().cx_2, y-40-MC.get().cy+z, x+name.length()*10-MC.get().cx_2, y-20-MC.get().cy+z, paint);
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
		// In state 1 the tag is skipped, so the alpha set at the top is what fades the icon.
		// paint.reset() then clears that alpha and colour for later draws that share this Paint.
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
			// The spin advances 30 degrees per airborne frame and wraps at 360, so one full turn
			// takes twelve frames.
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
