/*
 * Plays a seven-frame effect that strikes only until it first overlaps an NPC. At step 2 it plays
 * sound 10 and calls setZhenT(3, false) on MC. It ends at step 7. Damage is base attack times 11/5
 * in integer arithmetic, with no minimum.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_MIE extends TX {
	/**
	 * Cleared by the first overlap, after which upDate stops calling att.
	 */
	boolean isAtt;
	int att;
	public TX_MIE(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txmieIm;
		w=350;
		h=550;
		pd=new int[]{0,1,2,3,4,5,6};//帧动画时间地图
		y=y-40;
		h=h-40;
		isAtt=true;
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		// Multiplies before dividing, so an att_base of 10 gives 22, and 2 gives 4 rather than
		// 2×2.
		att=MC.get().users.att_base*11/5;//计量攻击力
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
				// Cleared on any overlap, even for an NPC the z check then skips. The loop still
				// finishes, so every overlapping NPC in that pass can be hit.
				isAtt=false;
				if(MC.get().npcm.npc[i].z>-110){
					MC.get().npcm.npc[i].beatt(1, att, 5, 0, 0, -10, false, 0, 0, 0, 0);
					MC.get().npcm.npc[i].wjCcount+=5;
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
		// A 260-wide box from 140 to 40 above the anchor, so the hit area is a narrow band near
		// the base of the tall 350×510 image.
		txR.set((int)x-130-MC.get().cx_2, (int)y-140-MC.get().cy, (int)x+130-MC.get().cx_2, (int)y-40-MC.get().cy);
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
		if(fi==2){
			MC.get().txSound(10);
			MC.get().setZhenT (3, false);
		}
		// isAtt starts true, so att runs on every update from step 1 until something overlaps.
		if(isAtt){
			att();
		}
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}
}
