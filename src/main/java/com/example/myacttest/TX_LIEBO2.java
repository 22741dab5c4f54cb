/*
 * Plays a 19-frame wave effect with one image per update. It plays sound 15 on step 3 and strikes
 * on each multiple of three after step 6, which is steps 9, 12, 15 and 18. It ends at step 19.
 * Damage is five times base attack, minimum 1, and the hit box sits high above the anchor.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_LIEBO2 extends TX{
	int jian;
	boolean isAtt;
	int att;
	public TX_LIEBO2(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txliebo2;
		w=434;
		h=264;
		pd=new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18};//帧动画时间地图
		// Lifts the anchor and shortens the draw height by 100 each, moving the image up.
		y=y-100;
		h=h-100;
		isAtt=true;
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		att=MC.get().users.att_base*5;//计量攻击力
		if(att<1){
			att=1;
		}
	}
	/**
	 * 进行攻击
	 */
	public void att(){
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if(MC.get().npcm.npc[i]==null){
				continue;
			}
			// Passes 130 as the third argument, close to the 140 used by the blade effects.
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,130)){
				if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -15, false, 0, 0, 0, 0);
					}else{
						MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, -15, false, 0, 0, 0, 0);
					}
					MC.get().npcm.npc[i].wjCcount+=10;
				}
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
		// A 380-wide box from 250 to 50 above the anchor. It is not mirrored by isRight, so it
		// reaches 200 to the left and 180 to the right in both directions.
		txR.set((int)x-200-MC.get().cx_2, (int)y-250-MC.get().cy, (int)x+180-MC.get().cx_2, (int)y-50-MC.get().cy);
	}
	/**
	 * 渲染行为
	 */
	public void render(Canvas canvas,Paint paint) {
		if(isRight){
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, paint);
		}else{
			Tools.paintByMatrix(canvas, txIm[pd[fi]], x-MC.get().cx_2, y-MC.get().cy, z, w/2, h, isRight, paint);
		}
	}
	/**更新动作**/
	@Override
	public void upDate() {
		getR();
		fi++;
		if(fi==3){
			MC.get().txSound(15);
		}
		// A strike on step 19 would need fi%3==0, so no hit lands on the final step.
		if(fi>6&&fi%3==0){
			att();
		}
		if(fi>=fiMax){
			// Clamped to 19, one past the last index of pd.
			fi=fiMax;
			destroy();
		}
	}
}
