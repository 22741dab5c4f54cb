/*
 * Plays a 26-step blade effect anchored at its spawn point. Every fourth step it plays sound 29
 * and sweeps the NPCs, six times in all (steps 4 to 24). At step 24 it spawns effect 411, 200
 * units behind the hero. It ends at step 26. Damage is five times base attack, but never below 1.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_JIANWU1 extends TX{	
	int jian;
	boolean isAtt;
	int att;
	public TX_JIANWU1(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txjianwu1;
		w=288;
		h=240;
		// Pairs of equal entries hold each image for two updates, with images 0 and 1 shown twice.
		pd=new int[]{0,0,1,1,4,4,5,5,2,2,3,3,6,6,7,7,0,0,1,1,8,8,9,9,10,10};//帧动画时间地图
		y=y-80;
		h=h-80;
		isAtt=true;
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		att=MC.get().users.att_base*5;//计量攻击力
		// Keeps damage at least 1 when att_base is 0 or negative.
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
			// Passes 140 as the third argument, the widest value in this set of effects.
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,140)){
				if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, 0, false, 0, 0, 0, 0);
					}else{
						MC.get().npcm.npc[i].beatt(0, att, 10, 0, 0, 0, false, 0, 0, 0, 0);
					}
					MC.get().npcm.npc[i].wjCcount+=2;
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
		// Covers a 300-wide box from 120 above to 80 below the anchor, in screen coordinates.
		txR.set((int)x-150-MC.get().cx_2, (int)y-120-MC.get().cy, (int)x+150-MC.get().cx_2, (int)y+80-MC.get().cy);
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
		// fi starts at 0 and is incremented first, so the hits land on steps 4, 8, 12, 16, 20 and
		// 24.
		if(fi%4==0){
			MC.get().txSound(29);
			att();
		}
		if(fi==24){
			if(isRight){
				// The spawn uses the hero's current position, not this effect's, and goes behind
				// the facing direction.
				MC.get().txm.createTX(411,MC.get().hero.x-200,MC.get().hero.y+45, 0, isRight);
			}else{
				MC.get().txm.createTX(411,MC.get().hero.x+200,MC.get().hero.y+45, 0, isRight);
			}
		}
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}
}
