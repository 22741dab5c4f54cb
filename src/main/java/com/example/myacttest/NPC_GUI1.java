/*
 * A regular enemy with no standing phase: after fading in, and after each attack or stun, it
 * returns straight to NPC_MOVE. upDate ticks slow and bleed timers, sets w and h from the frame,
 * picks a target and rebuilds its rectangles, then steps the state machine. panduan steers toward
 * the hero or npcm.apc and adds random jitter to vx; isAtt counts attCode from 5 before a swing
 * whose frame 6 calls att. beatt subtracts damage, plays sound 12 and starts stun or death, and
 * after the fade-out destroy grants experience and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GUI1 extends NPC{
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	int vz;//垂直速度
	int yunCount;
	/**
	 * Alpha for render: +20 per frame while fading in, -20 while dying, clamped to 0..255.
	 */
	int alp;
	int t;//思考时间
	int tmax;
	/**
	 * fi advances when fiCount % (jiansuV+2) is 0: every 2 frames, or every 4 while slowed.
	 */
	int fiCount;
	
	int biaoqingT;
	int biaoqingId;
	int bqX;//表情位移
	public NPC_GUI1(float x,float y,float z,int level) {
		super(x, y, z, level);
		exp=100;
		npcID=222;
		name="小红鬼";
		txId=2;
		attCode=5;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm13;
		// For example, level 2 gives 1000 health.
		bloodMax=level*500;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();

		setR();
		yingzhi=0;
		
		// Random per instance, so a group of these spreads out as it moves.
		speed=Tools.getRandom(2,6);
		att=level*10+80;
		
		isBoss=false;
		
		chuxueCount=0;
		chuxueAtt=0;
		
		jiansuCount=0;//减速buffer

		// One zero offset pair for each frame index 0..24, used in render's anchor.
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
		};
	}
	@Override
	public void att(int att,int r) {//攻击
		// mubiao 0 hits the hero; otherwise npcm.apc, only when it exists.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,r)){
				MC.get().hero.beAtt(0, att,3,0,0,0);//人物掉血
			}
		}else{
			if(MC.get().npcm.apc!=null &&
				Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, r)){
				MC.get().npcm.apc.beatt(0, att,NPC_BEATT, 0, 0, 0, false, 0, 0, 0, 0);//随从掉血
			}
		}	
	}
	@Override
	public void beatt( int attId,int att,int yingzhi,int vx,int vy,int vz,boolean isStopBg,
				int shake,int jiansuCount,int chuxueCount,int chuxueAtt) {//被攻击事件
		// -1 is NPC_SHUA, so it takes no damage while fading in.
		if(state==NPC_DIE||state==-1){ //死了就不被攻击了
			return;
		}
		// attId 3, used by bleed ticks, creates no effect.
		switch(attId){
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70, y+20, z,false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20, z,false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10, z,false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}else{
					MC.get().txm.createTX(400, x+90, y+20, z,false);
				}
				break;
		}
		// Pre-hit health for getBlood.
		int t=blood;
		blood-=att;
		MC.get().dxm.create(0, x, y-100, z,att);
		// Sound 12 plays both on death and on a hit that stuns.
		if(blood<=0){
			MC.get().monSound(12);
			state=NPC_DIE;
			alp=255;
			fi=10;
		}else{
			if(yingzhi>0){ //击中
				MC.get().monSound(12);
				state=NPC_BEATT;
				fi=10;
			}
			
			// Buffs keep the larger value, so weaker hits never cut short a running slow or bleed.
			if(jiansuCount>this.jiansuCount){//buffer
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){//buffer
				this.chuxueCount=chuxueCount;
			}
			// chuxueAtt keeps the higher of the stored and the incoming value.
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=vx;//击退动画
			y+=vy;
			this.vz=vz;
			this.z+=this.vz;
			this.yingzhi=yingzhi;//击中造成的硬直
		}
		// Counted for every hit, including the fatal one.
		MC.get().comb.addComb();
		
		MC.get().xt.getBlood(blood, t, bloodMax, txId, name);
	}
	@Override
	public void destroy() {//怪物死亡结算
		isOver=true;
		MC.get().users.addEXP(exp);//增加经验
		// Three drops scattered within x+50-rand(0..100) and y+15-rand(0..30).
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
	}
	public void getTarget(){//仇恨矫正
		// npcm.apc is targeted only when bbCcount is strictly larger and apc exists; otherwise the
		// hero.
		mubiao=0;
		if(wjCcount>bbCcount){//优先攻击目标最多的
			if(MC.get().hero!=null){
				mubiao=0;//人物
			}
			
		}else if(bbCcount>wjCcount){ //率领兵马攻击
			if(MC.get().npcm.apc!=null){
				mubiao=1;
				
			}else{
				mubiao=0;
			}
		}else{
			mubiao=0;
		}
	}
	public void getWH(){
		// Frame ranges map to sizes: 0–4 give 90x101, 5 gives 80x110, 6–9 give 117x114, and 10 and
		// above give 88x77. Called before the state step, so it reflects the previous frame's fi.
		if(fi>=0&&fi<=4){
			w=90;
			h=101;
		}else if(fi==5){
			w=80;
			h=110;
		}else if(fi>5&&fi<=9){
			w=117;
			h=114;
		}else if(fi>9){
			w=88;
			h=77;
		}
	}
	
	public void isAtt(){   //判断攻击
		if(mubiao==0){
			// attCode counts down only while overlapping with tolerance 30; at 0 the swing starts
			// at frame 5.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)){
				//关于区域的判断很有讲究，尤其在垂直方向，y轴，y轴位移
				//攻击间隔 
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=5;
				}
			}
			
		}else{
			if(MC.get().npcm.apc!=null &&
					Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,30)){
					//关于区域的判断很有讲究，尤其在垂直方向，y轴，y轴位移
					//攻击间隔 
					attCode--;
					if(attCode<=0){
						state=NPC_ATT;
						fi=5;
					}
				}
		}
	}
	
	
	public void move(){		
		x+=vx;
		y+=vy;
		
		// y stays within 200..460.
		if(y<200){//上墙限制
			y=200;
		}
		if(y>460){//下墙限制
			y=460;
		}		
	}
	public void panduan(){ //判断x,y轴方向	关于x,y轴的控制，都是考虑到了真实Z轴的距离
		switch(mubiao){
		case 0:
			// Inside the ±40 band, vx is not reset and keeps its previous value.
			if(x<MC.get().hero.x-40){ //这里的40也有讲究，跟攻击的区域相关联，尤其是自己作为怪兽的时候，攻击区域只有一边是40个像素，40一定要小于自己攻击区域的范围
					vx=speed;
					isRight=true;//转身
				}else if(x>MC.get().hero.x+40){
					vx=-speed;
					isRight=false;//转身
				}
				
				if(y<MC.get().hero.y-30){
					vy=speed/2; //因为y方向上移动时，视觉上要比x方向大，所以要除2
				}else if(y>MC.get().hero.y+30){
					vy=-speed/2; //因为y方向上移动时，视觉上要比x方向大，所以要除2
				}
				break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-30){
					vx=speed;
					isRight=true;//转身
				}else if(x>MC.get().npcm.apc.x+30){
					vx=-speed;
					isRight=false;//转身
				}
				
				if(y<MC.get().npcm.apc.y-30){
					vy=speed/2; //因为y方向上移动时，视觉上要比x方向大，所以要除2
				}else if(y>MC.get().npcm.apc.y+30){
					vy=-speed/2; //因为y方向上移动时，视觉上要比x方向大，所以要除2
				}
			}	
			break;
		}
		// Each test draws a fresh random number, so the checks are independent. Because vx carries
		// over between frames, the subtractions add up: vx 4 can become 2, then 1, then 0 or
		// below, without changing isRight. When slowed, upDate later clamps it to ±1.
		if(Tools.getRandom(0, 10)>8){
			vx/=2;
		}else if(Tools.getRandom(0, 10)>6){
			vx-=2;
		}else if(Tools.getRandom(0, 10)>4){
			vx-=1;
		}
	}
	public void rdChouhen(){//清除仇恨
		wjCcount-=1;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount-=1;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	@Override
	public void render(Canvas g,Paint pp) {//怪物渲染
		// pp.reset below undoes the alpha and the filter.
		pp.setAlpha(alp);
		if(jiansuCount>0){ //减速时使用颜色滤镜
			pp.setColorFilter(ccf);
		}
		// Drawn at its horizontal centre and bottom, shifted by pd and by the camera, with no
		// extra scale.
		Tools.paintByMatrix(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy,z, 
				nIm[fi].getWidth()/2-pd[fi][0], 
				nIm[fi].getHeight()-pd[fi][1],isRight, pp);
		if(state==NPC_XUAN){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28,88,56, pp);
		}
		
		pp.reset();//恢复画笔原状态
	}
	public void setR(){//矩形重设  
		// A 100-wide body rectangle plus a 50-wide attack half on the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110,(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110,(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110,(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	@Override
	public void upDate() {//怪物更新
		// getWH runs before the state machine, from the fi left by the previous frame.
		xianzhi();
		getWH();//处理图片的宽高
		getTarget();
		if(jiansuCount>0){//减速buffer
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){//出血
			chuxueCount--;
			// The count drops before the test, so 20 gives ticks at 10 and 0.
			if(chuxueCount%10==0){//每10个周期掉血一次
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
					
				}else{
					beatt(3, chuxueAtt,0,0,0,0,false, 0,0,0,chuxueAtt);
				}
				
			}
			
		}
		setR();
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				// With no standing state, it starts walking as soon as it is opaque.
				state=NPC_MOVE;
				fi=0;
			}
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// A swing started by isAtt skips movement this frame.
			if(state!=NPC_MOVE){
				break;
			}
			// Slowed movement is ±1 per axis.
			if(jiansuCount>0){
				if(vx>0){
					vx=1;
				}else if(vx<0){
					vx=-1;
				}
				if(vy>0){
					vy=1;
				}else if(vy<0){
					vy=-1;
				}
			}
			move();
			
			fiCount++;
			if(fiCount%(jiansuV+2)==0){   //减速时每4帧才切换一次动画
				fi++;
				// Walking cycles frames 0..4.
				if(fi>4){
					fi=0;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// Frame 6 is reached once per swing. After frame 9 it resumes moving, and attCode
				// 5 means 5 in-range frames before the next swing.
				if(fi==6){
					att(att, 20);
				}
			}
			if(fi>9){
				state=NPC_MOVE;
				attCode=5;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=10;
			// While airborne (z<0), vz gains 4 per frame; on landing the stun counts down.
			if(z<0){ //在下落阶段
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){ //硬直完毕
					yingzhi=0;
					state=NPC_MOVE;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			// Frame 10 is held while alp falls 20 per frame from 255; destroy runs once it reaches
			// 0.
			fi=10;
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		}
	}

}
