/*
 * Runs a projectile that travels 30 units per update in its facing direction for 31 updates,
 * looping four frames. It attacks every update until it hits, then waits out a four-update
 * cooldown. It plays sound 9 on the second update. The hit box follows the projectile's world
 * position minus the camera offset.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_HUOQIUSHU extends TX {
	/**
	 * Lifetime counter; the effect ends when it passes 30.
	 */
	int t;
	/**
	 * Hit cooldown; it starts at 0, so the first upDate attacks at once.
	 */
	int attT;
	int att;
	public TX_HUOQIUSHU(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txhuoqiu;
		w=118;
		h=64;
		pd=new int[]{0,1,2,3};//帧动画时间地图
		this.isRight=isRight;//方向
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		att=MC.get().users.att_base*5;//计量攻击力
	}
	/**
	 * 进行攻击
	 */
	public void att(){
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if(MC.get().npcm.npc[i]==null){
				continue;
			}
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,50)){
				// NPCs whose z is -110 or lower are skipped even when the boxes overlap.
				if(MC.get().npcm.npc[i].z>-110){
					// Set only on a hit, so a miss retries on the next update.
					attT=4;
					MC.get().npcm.npc[i].beatt(0, att, 5, 0, 0, 0, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].wjCcount+=3;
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
		txR.set((int)x-60-MC.get().cx_2, (int)y-30-MC.get().cy, (int)x+60-MC.get().cx_2, (int)y+30-MC.get().cy);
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
		attT--;
		// After a hit at update n, attT counts down 3, 2, 1, 0, so the next attempt is at update
		// n+4.
		if(attT<=0){
			attT=0;
			att();
		}
		fi++;
		if(fi>3){
			fi=0;
		}
		t++;
		if(t==2){
			MC.get().txSound(9);
		}
		if(t>30){
			t=0;
			destroy();
		}
		if(isRight){
			// Over 31 updates this covers 930 units.
			x+=30;
		}else{
			x-=30;
		}
	}
}
