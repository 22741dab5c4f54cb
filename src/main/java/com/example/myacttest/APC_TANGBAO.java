/*
 * An allied companion that either follows the hero or locks onto an NPC in slots 0–19 of npcm.npc
 * within 300 px and attacks it once within 60×30 px. Each upDate call applies the attack cooldown,
 * refreshes the target, runs the bleed and slow timers, rebuilds the hit boxes, bobs the sprite in
 * z and then steps the state machine from fade-in through stand, move, attack, hit, stun and
 * death. render draws the sprite with the alpha alp, any stun or speech-bubble overlay, and a
 * fixed-position health bar.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_TANGBAO extends NPC {
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;// 眩晕
	
	int t;// 定时器
	
	int target;
	int tmax;
	/**
	 * Frames left in NPC_XUAN; upDate counts it down and returns to NPC_STAND at 0.
	 */
	int yunCount;// 眩晕计数
	Bitmap xt1Im;
	Bitmap xt2Im;
	/**
	 * Also drives the death fade: set to 255 on the killing hit and lowered by 20 per frame until
	 * destroy runs.
	 */
	int alp;// 刷怪透明度
	/**
	 * Vertical velocity taken from the hit's mvz; NPC_BEATT adds it to z and raises it by 4 each
	 * frame until z reaches 0.
	 */
	int vz;
	/**
	 * Step of the idle bob in upDateZ, cycling from -3 to 3.
	 */
	int speedZ;
	
	int stateZ;//跳跃状态
	//气泡相关
	int biaoqingT;// 气泡显示时间
	/**
	 * Bubble slide offset: starts at 20 and drops 6 per rendered frame, clamped at 0, so the
	 * bubble rises into place.
	 */
	int bqX;
	int fiCount;// 帧切换计数
	String say;// 气泡话语
	int biaoqingId;

	/**
	 * Starts in NPC_SHUA with alp 0 so it fades in; health is 200 per level, e.g. level 3 gives
	 * 600. pd holds zero offsets for the 29 frame indices 0–28.
	 */
	public APC_TANGBAO(float x, float y, float z, int level) {
		super(x, y, z, level);
		// 初始化变量
		exp=100;
		name = "糖     宝";
		say = "看我的死神镰刀~";
		xt1Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");
		xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");
		txId = 5;
		target = -1;
		// 初始敌人状态
		attCode=10;
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.nImTB;
		bloodMax = 200 * level;
		blood =bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed=10;
		att=MC.get().users.att_base;
		isBoss = false;
		speedZ=-3;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// 定义动作偏移量
		pd = new int[][] { new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2], new int[2], new int[2],
				new int[2], new int[2], new int[2],
				};
	}
	@Override
	public void att(int attType,int n ) {
		
	}

	@Override
	public void beatt(int key, int n, int vvx, int mx, int my, int mvz,
			boolean isBoss,int mzc,int jiansu,int chuxue,int chuxueh) {
		// Hits are ignored while fading in or dying.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			// key 3, used by bleed ticks, matches no case and spawns no hit effect.
			switch (key) {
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
			// The health before the hit is kept so the health-bar call can show the loss.
			int b = blood;
			blood = blood - n;
			// Death fade from 255 at 20 per frame reaches 0 or below on the 13th frame
			// (255-260=-5).
			if (blood <= 0) {
				state = NPC_DIE;
				alp = 255;
				fi=18;
			} else {
				// Only a positive vvx starts the hit reaction, and vvx becomes yingzhi, the frames
				// of stagger counted after landing.
				if (vvx > 0) {
					state = NPC_BEATT;
					fi=18;
				}
				// Slow, bleed length and bleed damage keep the larger value instead of stacking.
				if (jiansu > jiansuCount) {
					jiansuCount = jiansu;
				}
				if (chuxue > chuxueCount) {
					chuxueCount = chuxue;
				}
				if (chuxueh>chuxueAtt) {
					chuxueAtt=chuxueh;
				}
				x = x + mx;
				y = y + my;
				vz = mvz;
				z=z+vz;
				yingzhi = vvx;
			}
			// Every accepted hit counts toward the combo, bleed ticks included.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, b, bloodMax, txId, name);
		}
	}

	@Override
	public void destroy() {
		// Gives 100 exp and drops item types 0, 1 and 2, each scattered from x-50 to x+50 and y-15
		// to y+15.
		isOver=true;
		//增加经验
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x +50-Tools.getRandom(0, 100), y +15 -Tools.getRandom(0, 30), z,level, 1,100);
		MC.get().wm.getDiaoluo(1, x +50-Tools.getRandom(0, 100), y +15 -Tools.getRandom(0, 30), z,level, 1,100);
		MC.get().wm.getDiaoluo(2, x +50-Tools.getRandom(0, 100), y +15 -Tools.getRandom(0, 30), z,level, 1,100);
	}
	/**
	 * Keeps the current target while its slot is non-null and within 300 px in x; otherwise scans
	 * slots 0–19, where later matches overwrite earlier ones, so the highest index wins. A target
	 * dropped here is only replaced on the next call.
	 */
	public int getTarget(){
		if(target!=-1){
			if(MC.get().npcm.npc[target]==null){
				target=-1;
			}else{
				if(Math.abs(MC.get().npcm.npc[target].x-x)>300){
					target=-1;	
				}
			}
		}else if(target==-1){
			for (int i = 0; i < 20; i++) {
				if (MC.get().npcm.npc[i] != null&&
						Math.abs(MC.get().npcm.npc[i].x-x)<300) {
					target=i;
				}
			}
		}
		return target;
	}
	/**
	 * Keeps y in the same 200–460 band that NPC_MOVE enforces.
	 */
	public void move(){
		x=x+vx;
		y=y+vy;
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	/**
	 * Besides the result, turns the companion to face the target when it is within reach.
	 */
	public boolean panduan(){
		boolean isAtt=false;
		if(target<=-1||target>=20){
		}else{
			if(MC.get().npcm.npc[target]==null){
			}else{
				if(Math.abs(MC.get().npcm.npc[target].x-x)<60&&
						Math.abs(MC.get().npcm.npc[target].y-y)<30){
					isAtt=true;
					if(MC.get().npcm.npc[target].x>x){
						isRight=true;
					}else{
						isRight=false;
					}
				}
			}
		}
		return isAtt;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setColor(Color.WHITE);
		// alp fades the sprite during spawn and death.
		paint.setAlpha(alp);
		paint.setTextSize(15);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		
		// The frame's bottom centre, shifted by pd, is placed at the world position minus the
		// camera offset.
		Tools.paintByMatrix(canvas,nIm[fi],
				x - MC.get().cx_2,
				y - 30 - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0],
				 nIm[fi].getHeight()- 
				pd[fi][1], isRight,paint);
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		//表情
		if(biaoqingT>0){
			// The bubble timer counts rendered frames, not updates.
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX=bqX-6;
			}
			// The icon comes from the shared npcm.bq selection, so whichever caller last set it
			// decides the icon.
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-40-MC.get().cx_2, y-130+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x+10-MC.get().cx_2, y-100+bqX-MC.get().cy, paint);
				paint.reset();
			}
			
		}
		//绘制血条
		canvas.drawText(name, 120, 100, paint);
		Tools.paintImage(canvas, xt1Im, 90, 90, 0, 0, 268, 65, 134, 32, paint);
		if(MC.get().xt.txIm[txId]!=null){
			Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92, 92, 0, 0, 53, 53, 26, 26, paint);
		}
		
		// Bar width is 90*blood/bloodMax, e.g. 100 of 200 health draws 45 px of the 179 px source.
		Tools.paintImage(canvas, xt2Im, 120, 108, 0, 0, 179, 18, 90*blood/bloodMax, 10, paint);
		paint.reset();
	}
	public void resetZ(){
		z=0;
		speedZ=-3;
		stateZ=0;
	}
	/**
	 * nr is a 160 px wide body box centred on x; nrAtt is an 80 px box on the side the companion
	 * faces.
	 */
	public void setR(){
		nr.set((int)x-80-MC.get().cx_2,
				(int)y-100,
				(int)x+80-MC.get().cx_2,
				(int)y+30-MC.get().cy);
		if(isRight==false){
			nrAtt.set((int)x-80-MC.get().cx_2,
					(int)y-110,
					(int)x-MC.get().cx_2,
					(int)y-MC.get().cy);	
		}else{
			nrAtt.set((int)x-MC.get().cx_2,
					(int)y-110,
					(int)x+80-MC.get().cx_2,
					(int)y-MC.get().cy);
		}
	}
	//表情
		public void setbiaoqing(int a,String b){
			// A new bubble is accepted only after the previous one's 30 frames have run out.
			if(biaoqingT<=0){
				biaoqingT=30;
				bqX=20;
				MC.get().npcm.bq.setBiaoQing(a);
				this.say=b;
			}
		}
	@Override
	public void upDate() {
		xianzhi();
		// The cooldown falls every frame; an attack may start at 0 or below and resets it to 10
		// when it ends.
		attCode--;
		// Size follows the frame range: stand and move frames 0–15, frames 16–23, and frame 24 for
		// hit and death.
		if (fi >= 0 && fi <= 7) {
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {
			w = 113;
			h = 153;
		} else if (fi == 24) {
			w = 153;
			h = 107;
		}
		getTarget();
		// A slow sets jiansuV to 2, so frames advance every 4 updates instead of every 2.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}
		else{
			jiansuV=0;
		}
		
		// Bleed deals chuxueAtt on every tenth count, e.g. a count of 30 ticks at 20, 10 and 0,
		// three hits in all.
		if(chuxueCount>0){
			chuxueCount--;
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state = NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0,0,chuxueAtt);
				}
			}		
		}
		setR();
		upDateZ();
		switch (state) {
		case NPC_SHUA:
			// 13 updates bring alp from 0 to 255.
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			//	站立动作
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			//已确定目标
			if (getTarget()!=-1) {
				if(panduan()){
					//进入攻击状态
					if (attCode<=0) {//可以发动攻击
						state = NPC_ATT;
						fi = 25;// 重置帧
					}
				}else{
					//进入迫近状态
					state = NPC_MOVE;
				}
			} else {//没有确定目标 
				// With no target it follows the hero once it is more than 60 px away on either
				// axis.
				if (Math
						.abs(MC.get().hero.x - x) >60
						|| Math.abs(MC.get().hero.y - y) > 60) {
					state = NPC_MOVE;
				}
			}
			break;
		case NPC_MOVE:
			// When chasing the hero, it moves speed px in x and speed/2 in y outside a 50 px dead
			// zone and stops within 60 px.
			if(target<=-1||target>=20){
				//主角
				if(MC.get().hero.x-x>50){
					x=x+speed;
					isRight=true;
				}else if(MC.get().hero.x-x<-50){
					x=x-speed;
					isRight=false;
				}
				if(MC.get().hero.y-y>50){
					y=y+speed/2;
				}else if(MC.get().hero.y-y<-50){
					y=y-speed/2;
				}
				if(Math.abs(MC.get().hero.x - x)<60&&
						Math.abs(MC.get().hero.y - y)<60){
					state = NPC_STAND;
					fi = 0;
				}
				getTarget();
			}else{
				//不是主角
				if(MC.get().npcm.npc[target]==null){
					state = NPC_STAND;
				}else{
					if(MC.get().npcm.npc[target].x-x>80){
						x=x+speed;
						isRight=true;
					}else if(MC.get().npcm.npc[target].x-x<-80){
						x=x-speed;
						isRight=false;
					}
					if(MC.get().npcm.npc[target].y-y>25){
						y=y+speed/2;
					}else if(MC.get().npcm.npc[target].y-y<-25){
						y=y-speed/2;
					}
					if(Math.abs(MC.get().npcm.npc[target].x - x)<60&&
							Math.abs(MC.get().npcm.npc[target].y - y)<30){
						state = NPC_STAND;
						fi = 0;
					}
					if(panduan()){
						if (attCode<=0) {
							state = NPC_ATT;
							fi = 25;// 重置帧
						}else{
							state = NPC_STAND;
						}
					}
				}
				
			}
			if(y<200){
				y=200;
			}
			if(y>460){
				y=460;
			}
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			break;
		// The attack plays frames 25–28 and spawns effect 23 20 px ahead on frame 26.
		case NPC_ATT:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				//发射攻击帧
				if (fi == 26) {
					if(isRight){
						MC.get().txm.createTX(23, x+20, y-10, 0, isRight);
					}else{
						MC.get().txm.createTX(23, x-20, y-10, 0, isRight);
					}
				}
				if (fi > 28) {
					state = NPC_STAND;
					attCode = 10;
					fi=0;
				}
			}
			break;
		case NPC_BEATT:
			fi=24;
			// It falls back to the ground first; stagger frames only count down once z is 0.
			if (z<0) {
				z=z+vz;
				vz=vz+4;
			} else {
				z=0;
				yingzhi--;
				if (yingzhi <= 0) {
					yingzhi = 0;
				state = NPC_STAND;
				fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=24;
			alp = alp - 20;
			if (alp <= 0) {
				alp = 0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun animates every 2 updates whatever the slow.
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}
	/**
	 * In state 0, speedZ running from -3 to 3 moves z by +3, +2, +1, 0, -1, -2, -3, a 6 px bob
	 * that returns to its start each cycle.
	 */
	public void upDateZ(){
		switch (stateZ) {
		case 0:
			z=z-speedZ;
			speedZ++;
			if (speedZ>3) {
				speedZ=-3;
			}
			break;
		case 1:
			z=z+speedZ;
			speedZ--;
			if (speedZ<-3) {
				stateZ=0;
			}
			break;

		default:
			break;
		}
	}
}
