/*
 * An enemy that fades in, walks toward either the hero or a companion unit, and plays a two-hit
 * attack once it is within 300 horizontal units. upDate runs once per frame: it does fixed
 * bookkeeping first (bounds, frame size, revive countdown, cooldown, target, slow, bleed, hit
 * boxes, bob) and then advances a state machine keyed by the NPC_ constants. beatt applies
 * incoming damage and can switch the state to hit-stun or death. On death, destroy sets isFuhuo on
 * each NPC whose id is 21182, and fuhuos spawns a new NPC after a countdown when this NPC's own
 * isFuhuo is set.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_13_1 extends NPC{
	public static final int NPC_SHUA	=	-1;
	public static final int NPC_STAND	=	0;
	public static final int NPC_MOVE	=	1;
	public static final int NPC_ATT		=	2;
	public static final int NPC_BEATT	=	3;
	public static final int NPC_DIE		=	4;
	public static final int NPC_XUAN	=	5;
	public static final int NPC_SKILL	=	6;
	/**
	 * t times how long stand and move last; stateZ and speedZ drive the idle vertical bob in
	 * upDateZ.
	 */
	int t,tmax,stateZ,speedZ;
	int alp;
	/**
	 * vz is the vertical velocity used while knocked into the air.
	 */
	int fiCount,vz;
	int yunCount;
	/**
	 * biaoqingT counts the render frames left for the speech bubble, and bqX is its slide-in
	 * offset.
	 */
	int biaoqingId,biaoqingT,bqX;
	String say;
	/**
	 * fuhuoT is the revive countdown in frames; 300 frames show "9" down to "0" every 30 frames.
	 */
	int fuhuoT;
	public BOSS_GAI_13_1(float x, float y, float z,int level) {
		super(x, y, z,level);
		exp = 100;
		npcID = 21181;
		name = "复活的双生子";
		say = "我们是同生共死的姐妹~";
		txId = 5;
		attCode = 10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nIm9;
		// For example, level 3 gives 12000 blood and an attack of 3*50+220 = 370.
		bloodMax = this.level*4000;
		blood = bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 10;
		att = this.level*50+220;
		isBoss = false;
		speedZ = -3;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		isFuhuo = false;
		 fuhuoT = 30*10;
		// These are per-frame pivot offsets subtracted in render, indexed by fi; the last three
		// frames draw 10 pixels higher.
		pd = new int[][]{{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},{0,0},{0,0},
				{0,0},{0,0},
				{0,-10},{0,-10},{0,-10}};
	}
	/**
	 * Frames 0–15 are standing and walking, 16–23 attacking and 24 hurt; any other fi leaves w and
	 * h unchanged.
	 */
	public void getWH(){
		if(fi>=0&&fi<=7){
			w = 141;
			h = 126;
		}else if(fi>=8&&fi<=15){
			w = 141;
			h = 126;
		}else if(fi>=16&&fi<=23){
			w = 113;
			h = 153;
		}else if(fi==24){
			w = 153;
			h = 107;
		}
	}
	/**
	 * A new message is ignored while a bubble is still showing, so the first one wins until 30
	 * render frames pass.
	 */
	public void setbiaoqing(int id,String say){
		if(biaoqingT<=0){
			biaoqingT = 30;
		    bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say = say;
		}
	}
	@Override
	public void upDate(){
		xianzhi();
		getWH();
		fuhuos();
		attCode--;
		getTarget();
		//减速设定
		if(jiansuCount<=0){
			jiansuV = 0;
		}else{
			jiansuCount--;
			jiansuV = 2;
		}
		//出血处理
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed ticks every 10 frames: a count of 30 hits at 20, 10 and 0, so three times.
			// haraiId 3 spawns no effect and yingzhi 0 causes no stagger.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state = NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
				}
				
			}
		}
		setR();
		upDateZ();
		switch(state){
		case NPC_SHUA:
			// The fade-in takes 13 frames, since 13*20 = 260 is clamped to 255.
			alp += 20;
			if(alp>=255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			t++;
			if(t>30){
				state = NPC_MOVE;
				// A random restart of t varies how long the next phase lasts.
				t = Tools.getRandom(0, 30);
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// panduan or isAtt may have switched to attack, so the move is skipped this frame.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each nonzero velocity axis is cut to 1.
			if(jiansuCount>0){
				if(vx>0){
					vx = 1;
				}else if(vx<0){
					vx = -1;
				}
				if(vy>0){
					vy = 1;
				}else if(vy<0){
					vy = -1;
				}
			}
			move();
			t++;
			if(t>30){
				t = Tools.getRandom(0, 20);
				state = NPC_STAND;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			break;
		case NPC_ATT:
			
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Attack frames run from 16 to 23, dealing damage on 17 and 22; an 80-frame
				// cooldown follows.
				if(fi==17||fi==22){
					att(att, 20);
				}
			}
			if(fi>23){
				state = NPC_STAND;
				attCode = 80;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi = 24;
			// Negative z is in the air, and vz grows by 4 each frame until it lands; only then
			// does yingzhi count down.
			if(z<0){
				z += vz;
				vz += 4;
			}else{
				z = 0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi = 0;
					state = NPC_STAND;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi = 24;
			alp -= 20;
			if(alp<=0){
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount = 0;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_SKILL:
			
			break;
		}
	}
	/**
	 * Only horizontal distance is checked, so a target at any y can trigger the attack.
	 */
	public void isAtt(){  
		if(mubiao==0){
			if(Math.abs(MC.get().hero.x-x)<300&&attCode<=0){
				setbiaoqing(6,"灰飞湮灭吧~!!!");
				state = NPC_ATT;
				fi = 16;
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<300&&attCode<=0){
					setbiaoqing(6,"灰飞湮灭吧~!!!");
					state = NPC_ATT;
					fi = 16;
				}
			}
		}
		
	}
	//死亡处理
	@Override
	public void destroy() {
		isOver = true;
		// Each living NPC with id 21182 is flagged so that its fuhuos countdown starts.
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null){
				if(MC.get().npcm.npc[i].npcID==21182){
					MC.get().npcm.npc[i].isFuhuo = true;
				}
			}
			
		}
		MC.get().users.addEXP(exp);
		// Drops scatter within ±50 of x and ±15 of y.
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,19, 2, 100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,19, 2,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,19, 2,100);
		MC.get().wm.getDiaoluo(3,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,3200, 2, 100);
		MC.get().wm.getDiaoluo(4,x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,6, 2, 100);
	}
	public void resetZ(){
		z = 0;
		speedZ = -3;
		stateZ = 0;
	}
	/**
	 * In state 0, speedZ runs from -3 to 3, so z changes by +3,+2,+1,0,-1,-2,-3 and nets zero over
	 * a 7-frame cycle.
	 */
	public void upDateZ(){
		switch (stateZ){
			case 0:
				z = z-speedZ;
				speedZ++;
				if(speedZ>3){
					speedZ = -3;
				}
			break;
			case 1:
				z = z + speedZ;
				speedZ--;
				if(speedZ<-3){
					stateZ = 0;
				}
			break;
		}//先上升后下降
	}
	public void move(){
		x += vx;
		y += vy;
		// y is kept between 200 and 460.
		if(y<200){
			y = 200;
		}
		if(y>460){
			y = 460;
		}
	}
	public void getTarget(){
		mubiao = 0;
		// The companion is chosen only when its aggro is strictly higher and it exists; ties go to
		// the hero.
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null){
				mubiao = 0;
			}
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
				mubiao = 1;
			}else{
				mubiao = 0;
			}
		}else{
			mubiao = 0;
		}
	}
	public void panduan(){
		switch(mubiao){
		case 0:
			// Inside the 50-unit x and 30-unit y bands, velocity keeps its previous value;
			// vertical speed is half, 5 for speed 10.
			if(x<MC.get().hero.x-50){
				vx = speed;
				isRight = true;
			}else if(x>MC.get().hero.x+50){
				vx = -speed;
				isRight = false;
			}
			if(y<MC.get().hero.y-30){
				vy = speed/2;
			}else if(y>MC.get().hero.y+30){
				vy = -speed/2;
			}
		break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-50){
					vx = speed;
					isRight = true;
				}else if(x>MC.get().npcm.apc.x+50){
					vx = -speed;
					isRight = false;
				}
				if(y<MC.get().npcm.apc.y-30){
					vy = speed/2;
				}else if(y>MC.get().npcm.apc.y+30){
					vy = -speed/2;
				}
			}
		break;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
 		}
		// The sprite is anchored at its bottom centre, shifted by pd, and drawn at scale 2.
		Tools.paintAll(canvas, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 2f, isRight,0, paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88f, 56f, paint);
		}
		if(biaoqingT>0){
			biaoqingT--;
			// The bubble slides 6 per frame from 20: 20, 14, 8, 2, -4, then it is clamped to 0.
			if(bqX<=0){
				bqX = 0;
			}else{
				bqX = bqX-6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], 
						x-say.length()*30/2-40-MC.get().cx_2, y-250+bqX-MC.get().cy, 0, 0, 42, 42, 42f, 42f, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-240+bqX-MC.get().cy, paint);
				paint.reset();
			}
		}
		paint.reset();
	}
	public void rdChouhen(){
		// Both aggro counters decay by one and stop at zero.
		if(--wjCcount<0){
			wjCcount = 0;
		}
		if(--bbCcount<0){
			bbCcount = 0;
		}
	}
	@Override
	public void beatt(int haraiId,int att, int yingzhi,
			int dx, int dy,
			int vz, boolean isRight, int id,int jiansuCount,int chuxueCount,int chuxueAtt) {
		// Hits are ignored while dying or fading in.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			//特效生成
			switch(haraiId){
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20, z, false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20, z, false);
				}
			break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10, z, false);
				}
			break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20, z, false);
				}
			break;
			}
			//效果产生
			int hb = blood;
			blood = blood-att;
			MC.get().dxm.create(0, x, y-200, z, att);
			//状态转化
			if(blood<=0){		//死亡
				MC.get().monSound(9);
				MC.get().setJS(100, (int)x, (int)y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else{
				if(yingzhi>0){	
					MC.get().monSound(8);
					//硬直
					state = NPC_BEATT;
					fi = 18;
				}
				// Slow and bleed keep the larger of the current and incoming values, so a weaker
				// hit never shortens them.
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount = jiansuCount;
				}
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount = chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt = chuxueAtt;
				}
				
				x = x+dx;
				y = y+dy;
				this.vz = vz;
				z = z+this.vz;
				this.yingzhi = yingzhi;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, hb, bloodMax, txId, name);
		}
		
	}
	@Override
	public void att(int att, int yingzhi) {
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
		}
	}
	public void fuhuos(){
		if(isFuhuo){
			fuhuoT--;
			if(fuhuoT%30==0){
				setbiaoqing(3,"施法倒计时"+fuhuoT/30);
			}
			// When the countdown ends, NPC -114 spawns at this position and the flag clears, so it
			// spawns only once.
			if(fuhuoT<=0){
				MC.get().npcm.createNPC(-114, x, y, 0, level);
				fuhuoT = 0;
				isFuhuo = false;
			}
		}
	}
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-90, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		// The attack box extends 80 units on the facing side, in front of the 100-unit-wide body
		// box.
		if(!isRight){
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+80-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}

}
