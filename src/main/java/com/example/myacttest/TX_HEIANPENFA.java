/*
 * Plays a fixed ten-step effect that strikes once: each upDate moves the hit box with the camera,
 * advances the frame, plays sound 10 at step 4, and runs one sweep over the NPCs at step 6. At
 * step 10 it marks itself over. Damage is seven times the user's base attack, fixed when the
 * effect is constructed.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_HEIANPENFA extends TX{	
	int att;
	public TX_HEIANPENFA(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txheianpenfa;
		w=222;
		h=257;
		// Repeated entries hold an image for several updates, so ten steps show seven distinct
		// images.
		pd=new int[]{0,0,1,1,1,2,3,4,5,6};//帧动画时间地图
		// Shrinks the draw width from 222 to 122 and lifts the anchor 100 units; render passes w/2
		// (61) to paintByMatrix.
		w=w-100;
		y=y-100;
		this.isRight=isRight;//方向
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		att=MC.get().users.att_base*7;//计量攻击力
	}
	/**
	 * 进行攻击
	 */
	public void att(){
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if(MC.get().npcm.npc[i]==null){
				continue;
			}
			// The third argument, 50, is specific to this effect; the other effects here pass 50
			// to 140.
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,50)){
				MC.get().npcm.npc[i].beatt(2, att, 5, 0, 0, -10, false, 0, 0, 0, 0);
				MC.get().npcm.npc[i].wjCcount+=3;
			}
		}	
	}
	/**
	 * 拆除该攻击
	 */
	public void destroy() {
		isOver=true;
	}
	/**
	 * 动态调整攻击区域
	 */
	public void getR(){
		// Converts world position to screen space by subtracting the camera offsets, giving a
		// 160-wide, 70-tall box above the anchor.
		txR.set((int)x-80-MC.get().cx_2, (int)y-90-MC.get().cy, (int)x+80-MC.get().cx_2, (int)y-20-MC.get().cy);
	}
	/**
	 * 渲染行为
	 */
	public void render(Canvas canvas,Paint paint) {
		if(isRight){
			// Unlike the sibling effects, this passes the inverted direction flag.
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, !isRight, paint);
		}else{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, !isRight, paint);
		}
	}
	/**更新动作**/
	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==4){
			MC.get().txSound(10);
		}
		if(fi==6){
			att();
		}
		// Clamped to 10 rather than reset, so this is a one-shot effect, not a loop.
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}
}
