/*
 * A boss enemy advanced one frame at a time by upDate. Each frame it ticks slow and bleed timers,
 * picks a target, rebuilds its body and attack rectangles, then steps a state machine keyed by the
 * state constants: fade in, stand, move, attack, hit stun, die and NPC_XUAN. panduan points the
 * velocity at the hero or npcm.apc, move applies it, and isAtt counts attCode down before
 * switching to the attack, whose frame 18 calls att. beatt subtracts damage and starts stun or
 * death; death fades alp to zero and then destroy grants experience and drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class  NPC_GBL_S_KING extends NPC{
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3; 
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	int vz;//垂直速度 
	/**
	 * Frames left in NPC_XUAN; when it reaches 0 the boss returns to NPC_STAND.
	 */
	int yunCount;
	/**
	 * Alpha passed to render. It rises by 20 per frame in NPC_SHUA and falls by 20 in NPC_DIE, so
	 * each fade takes 13 frames (20*13=260, clamped to 255).
	 */
	int alp;
	/**
	 * Counts frames in NPC_STAND or NPC_MOVE; past 30 the state flips and the counter restarts at
	 * Tools.getRandom(0, 20), so each phase lasts a varying number of frames.
	 */
	int t;//思考时间
	int tmax;
	/**
	 * fi advances only when fiCount % (jiansuV+2) is 0: every 2 frames normally, every 4 while
	 * slowed.
	 */
	int fiCount;
	
	int biaoqingT;
	int biaoqingId;
	int bqX;//表情位移
	public NPC_GBL_S_KING(float x,float y,float z,int level) {
		super(x, y, z, level);
		exp=100;
		name="树枝哥布林（领主）";
		txId=4;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm4;
		// For example, level 3 gives 6000 health.
		bloodMax=level*2000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		
		setR();
		yingzhi=0;
		
		speed=12;
		att=level*10+80;
		
		isBoss=true;
		
		chuxueCount=0;
		chuxueAtt=0;
		
		jiansuCount=0;//减速buffer 
		
		// 25 zero offset pairs, one per frame index 0..24, subtracted from the draw anchor in
		// render; the highest frame used is 22.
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
		// mubiao 0 tests the hero's rectangle; any other value tests npcm.apc, and only when it
		// exists. r is passed through to Tools.rectToRect.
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
		// -1 is NPC_SHUA, so the boss cannot be hit while fading in.
		if(state==NPC_DIE||state==-1){ //死了就不被攻击了 
			return;
		}
		// attId picks the effect; attId 3, used by bleed ticks from upDate, spawns none.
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
		// Local copy of health before the hit, passed to getBlood together with the new value.
		int t=blood;
		blood-=att;
		MC.get().dxm.create(0, x, y-200, z,att);
		if(blood<=0){
			MC.get().setJS(100,(int)x,(int)y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			// Bleed ticks pass yingzhi 0, so they deal damage without interrupting the current
			// state.
			if(yingzhi>0){ //击中
				state=NPC_BEATT;
				fi=18;
			}
			
			// Each buff keeps the larger of the stored and the incoming value, so a weaker hit
			// never shortens a running slow or bleed.
			if(jiansuCount>this.jiansuCount){//buffer 
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){//buffer 
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=vx;//击退动画
			y+=vy;
			this.vz=vz;
			this.z+=this.vz;
			this.yingzhi=yingzhi;//击中造成的硬直
		}
		// The combo and health bar are updated for every hit, including the killing one.
		MC.get().comb.addComb();
		
		MC.get().xt.getBlood(blood, t, bloodMax, txId, name);
	}
	@Override
	public void destroy() {//怪物死亡结算
		isOver=true;            
		MC.get().users.addEXP(exp);//增加经验 
		// Three drops, each scattered around the body: x+50-rand(0..100) and y+15-rand(0..30).
		MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
		MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
		MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0, 100),y+15-Tools.getRandom(0, 30),z,
				level,1,100);
	}
	public void getTarget(){//仇恨矫正 
		// Defaults to the hero; it switches to npcm.apc only when bbCcount is strictly larger and
		// apc exists, so ties go to the hero.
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
	
	public void isAtt(){   //判断攻击
		if(mubiao==0){
			// attCode only counts down while the target overlaps with tolerance 30; at 0 the
			// attack starts at frame 14.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30)){
				//关于区域的判断很有讲究，尤其在垂直方向，y轴，y轴位移
				//攻击间隔 
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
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
						fi=14;
					}
				}
		}
	}
	
	
	public void move(){		
		x+=vx;
		y+=vy;
		
		// Only y is clamped, to 200..460; x has no bound here.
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
			// Inside the ±40 x band and ±30 y band, vx and vy keep their previous values. With
			// speed 12, vy is 6.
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
		// pp.reset at the end clears both the alpha and the color filter for the next draw.
		pp.setAlpha(alp);
		if(jiansuCount>0){ //减速时使用颜色滤镜
			pp.setColorFilter(ccf);
		}
		// Anchored at the image's horizontal centre and bottom, shifted by pd, scaled 1.2 and
		// offset by the camera values cx_2 and cy.
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy,z,
				nIm[fi].getWidth()/2-pd[fi][0], 
				nIm[fi].getHeight()-pd[fi][1],1.2f,isRight,0,pp);
		if(state==NPC_XUAN){
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28,88,56, pp);
		}
		// The countdown runs in render, so the icon lasts biaoqingT rendered frames while bqX
		// slides by 6 toward 0.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0,0,42,42, 42, 42, pp);
			}
		}
		pp.reset();//恢复画笔原状态
	}
	public void setR(){//矩形重设   
		// nr is 100 wide, centred on x; nrAtt is the 50-wide half on the side the boss faces.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110,(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110,(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110,(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	@Override
	public void upDate() {//怪物更新
		xianzhi();
		getTarget();
		if(jiansuCount>0){//减速buffer 
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){//出血
			chuxueCount--;
			// Decrement first, then test: a count of 30 ticks at 20, 10 and 0, for three hits.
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
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND:
			fiCount++;
			// Standing cycles frames 0..7.
			if(fiCount%(jiansuV+2)==0){   //减速时每4帧才切换一次动画
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			t++;
			if(t>30){
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			// isAtt may have switched to NPC_ATT; breaking skips movement that frame.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each velocity component becomes ±1.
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
			t++;//在一段时间后更换动作
			if(t>30){
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){   //减速时每4帧才切换一次动画
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// fi passes 18 once between 14 and 21, so each swing checks damage once, with
				// tolerance 20. Resetting attCode to 30 then needs 30 in-range frames before the
				// next swing.
				if(fi==18){
					att(att, 20);
				}
			}
			if(fi>21){
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT:
			fi=22;
			// z<0 means airborne; vz grows by 4 per frame until the boss lands, then the stun
			// counts down.
			if(z<0){ //在下落阶段 
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){ //硬直完毕 
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=22;
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// This animation steps every 2 frames regardless of slow.
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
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

}
