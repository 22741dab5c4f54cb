/*
 * Plays a twelve-entry, two-updates-per-image wave effect. It plays sound 14 and strikes on step
 * 1, strikes again on step 4, and at step 6 spawns effect 391 125 units behind the hero. It ends
 * at step 11, one before the length of the frame map. Damage is three times base attack, minimum
 * 1, and hit NPCs get 10 added to wjCcount.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class TX_LIEBO1 extends TX{
	int jian;
	boolean isAtt;
	int att;
	public TX_LIEBO1(float x_,float y_,float z_,boolean isRight) {
		super(x_, y_, z_,isRight);
		txIm=MC.get().txm.txliebo1;
		w=300;
		h=273;
		// Pairs hold each of six images for two updates.
		pd=new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
		y=y-80;
		h=h-80;
		isAtt=true;
		txR=new Rect();//实例化碰撞区域
		// With fiMax at 11, the clamp on the last update leaves fi at 11, a valid index whose
		// entry is image 5.
		fiMax=pd.length-1;//帧动画的最大值为帧地图的长度减一
		att=MC.get().users.att_base*3;//计量攻击力
		// Keeps damage at least 1 when the base attack is zero or negative.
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
			// Passes 80 as the third argument, between the projectile value of 50 and the blade
			// value of 140.
			if(Tools.rectToRect3(txR, MC.get().npcm.npc[i].nr,80)){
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
		if(fi==1){
			MC.get().txSound(14);
		}
		// isAtt is set true in the constructor and not changed here, so the strikes come from the
		// step numbers.
		if(isAtt&&(fi==1||fi==4)){
			att();
		}
		if(fi==6){
			if(isRight){
				// Spawns effect 391 relative to the hero's current position, behind the hero's
				// facing direction, as TX_JIANWU1 does with a 200-unit offset.
				MC.get().txm.createTX(391,MC.get().hero.x-125,MC.get().hero.y+45, 0, isRight);
			}else{
				MC.get().txm.createTX(391,MC.get().hero.x+125,MC.get().hero.y+45, 0, isRight);
			}
		}
		if(fi>=fiMax){
			fi=fiMax;
			destroy();
		}
	}
}
