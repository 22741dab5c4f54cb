/*
 * Handles a dropped pile of stones worth lv. It falls and bounces to the ground with a tag
 * coloured by pz, and begins fading as soon as it is picked up. When the fade in upDate() reaches
 * zero, destroy() adds lv to users.qianghua and sets isOver.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class Belnotor5 extends Wupin{
	
	int slotIndex;
	int verticalSpeed;//z轴的速度
	int angle;
	int alpha;
	
	public Belnotor5(int id0,float x0,float y0,float z0,int lv0,int pz0) {
		super(id0,x0,y0,z0,lv0,pz0);
		icoIm=MC.get().wm.wp5Im;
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
		MC.get().users.qianghua+=lv;
		isOver=true;
	}
	public void getName() {
		name = lv+" 洗炼石";
	}
	@Override
	public void jianqi() {
		// There is no inventory check here. Pickup always switches to the fading state, unlike the
		// equipment drops that need a free bag slot.
		state=1;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		if(state==0){
			paint.setColor(Color.BLACK);
			canvas.drawRect(x-name.length()*5-MC.get().cx_2, y-38-MC.get().cy+z, x+name.length()*8-MC.get().cx_2, y-18-MC.get().cy+z, paint);
			paint.setAlpha(alpha);
			paint.setTextSize(20);
			if(pz==0){
				paint.setColor(Color.WHITE);
			}else if(pz==1){
				paint.setColor(0xff00a2ff);
			}else if(pz==2){
				paint.setColor(0xffff00ff);
			}
			canvas.drawText(name, x-name.length()*5-MC.get().cx_2, y-20-MC.get().cy+z, paint);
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
			z-=10;
			alpha-=60;
			// Alpha reaches 0 on the fifth fading frame (255 minus 60 five times, then clamped),
			// and only then is lv credited by destroy().
			if(alpha<=0){
				alpha=0;
				destroy();
			}
			break;
		}
	}

}
