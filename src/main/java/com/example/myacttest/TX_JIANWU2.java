/*
 * Slides a three-frame effect 50 units per update against its facing direction. It plays the
 * frames twice, then ends after six updates. It attacks on every second update (updates 2, 4 and
 * 6) and pushes hit NPCs with a sideways value whose sign follows the facing. Damage is eight
 * times base attack, minimum 1.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_JIANWU2 extends TX{
	int jian;
	/**
	 * Update counter that spaces out the attacks; it is never reset.
	 */
	int t;
	int att;
	public TX_JIANWU2(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txjianwu2;
		w=304;
		h=260;
		pd=new int[]{0,1,2};//帧动画时间地图
		y=y-30;
		h=h-30;
		txR=new Rect();//实例化碰撞区域
		fiMax=pd.length;//帧动画的最大值为帧地图的长度
		att=MC.get().users.att_base*8;//计量攻击力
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
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,140)){
				if(MC.get().npcm.npc[i].z>-100){
					if(isRight){
						// The fourth argument is -30 when facing right and +30 when facing left,
						// matching the sign of the movement.
						MC.get().npcm.npc[i].beatt(0, att, 10, -30, 0, 0, false, 0, 0, 0, 0);
					}else{
						MC.get().npcm.npc[i].beatt(0, att, 10, 30, 0, 0, false, 0, 0, 0, 0);
					}
					// Adds 10, more than the blade and fire effects, which add 2 or 3.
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
		// fi returns to 1 after each reset, so the sound plays on updates 1 and 4.
		if(fi==1){
			MC.get().txSound(30);
		}
		if(isRight){
			// Motion runs opposite to isRight: a right-facing effect moves left, 300 units over
			// its life.
			x-=50;
		}else{
			x+=50;
		}
		t++;
		if(t%2==0){
			att();
		}
		if(fi>=fiMax){
			// jian counts finished passes: the first pass sets it to 1 and rewinds fi, and the
			// second makes it 2 and ends the effect.
			jian++;
			if(jian>1){
				jian=0;
				destroy();
			}
			fi=0;
		}
	}
}
