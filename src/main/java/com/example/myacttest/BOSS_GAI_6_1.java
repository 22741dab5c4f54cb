/*
 * An enemy NPC advanced by upDate, which runs limits, frame size, the revive countdown, slow and
 * bleed ticks, the hitbox refresh and a z bob before a state switch. States go from a fade-in
 * spawn to alternating stand and move. They enter an attack when the attack rectangle overlaps the
 * target and attCode has run down, and leave through hit-stun, stun or a death fade that ends in
 * destroy. The target is the hero or the helper NPC apc, picked by comparing two hate counters.
 * Killing it flags every NPC with id 2182 to start its own revive countdown in fuhuos.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_6_1 extends NPC {
	
	/**
	 * State codes stored in state; hits are ignored during NPC_SHUA, the spawn fade-in.
	 */
	public static final int NPC_SHUA = -1;
	
	public static final int NPC_STAND = 0;
	
	public static final int NPC_MOVE = 1;
	
	public static final int NPC_ATT = 2;
	
	public static final int NPC_BEATT = 3;
	
	public static final int NPC_DIE = 4;
	
	public static final int NPC_XUAN = 5;//眩晕
	
	public static final int NPC_SKILL = 6;//技能
	
	/*动画记录器*/
	int fiCount;
	
	/*Y轴状态*/
	int stateZ;
	
	/*起跳Z记录器*/
	int zVelocity;
	
	/*计时器*/
	int timer;
	
	int tmax;
	
	/*眩晕计时器*/
	int yunCount;
	 //表情时间
    int biaoqingT;
    //表情y
    int speechOffsetY=0;
 
	/*表情图id*/
	int biaoqingId;
	
    //说话
    String say;
	/*渐亮渐灭*/
	int alpha;
	/*Z轴变化速度*/
	int speedZ;
	
	/*复活计时器*/
	int reviveTimer;
	
	/**
	 * Health and attack scale with level: at level 3, bloodMax is 12000 and att is 110. Starting
	 * in NPC_SHUA with alpha 0 makes the sprite fade in before it can act.
	 */
	public BOSS_GAI_6_1(float x, float y, float z , int level) {
		super(x, y, z, level);
		/*经验值*/
		exp=100;
		
		npcID = 2181;
		/*名字*/
		name = "艾瑞达双生子";
		/*自带的表情语言*/
		say = "我们是同生共死的姐妹~";
		
		txId =5;
		/*攻击密码*/
		attCode = 10;
		/*初始化*/
		alpha = 0;
		state = NPC_SHUA;
		/*当前npc对应的图*/
		nIm =  MC.get().npcm.nIm9;
	
		/*血量*/
		bloodMax = this.level * 4000;
		
		

		blood = bloodMax;
		
		
		/*初始化碰撞*/
		 nr=new Rect();
		 nrAtt = new Rect();
		 // setR writes into nr and nrAtt, so both must exist before it runs.
		 setR();

		
		/*硬直*/
		yingzhi = 0;
		/*速度*/
		speed =5;

		/*攻击力*/
		att = this.level * 10+80;
		
		/*是否Boss*/
		isBoss = false;
		
		speedZ = -3;
		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		isFuhuo = false;
		reviveTimer = 300;

		// Per-frame draw offsets indexed by fi, 29 entries for frames 0 to 28. render subtracts
		// them from the image's half width and full height to form the anchor, so the -10 on
		// frames 26 to 28 adds 10 to the vertical anchor.
		pd = new int[][] { { 0, 0 }, { 0, 0 }, 
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				
				{ 0, 0 }, { 0, 0 }, 
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				
				{ 0, 0 }, { 0, 0 }, 
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0 }, 
				
				{ 0, 0 }, 
				{ 0, 0 }, { 0, -10 },
				{ 0, -10 }, { 0, -10 },
				
		};
	}
	/**
	 * 判断攻击
	 */
	@Override
	public void att(int type,int at){
		// Damage always comes from the field att; the type and at arguments are not read. mubiao 0
		// tests the hero's rect, any other value tests the helper NPC.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				//接收攻击
				MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
			}

		}else{
			if(MC.get().npcm.apc!=null&&MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
					//接收攻击
					MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0, 0, 0, 0);
				}
			}
		}
	
	
	}
	/**
	 * 被攻击
	 */
	@Override
	public void beatt(int type,int at,int yingzhi,int vx,int vy,int vz,boolean isbositui,int jiansuV,int jiansuT,int chuxueT,int chuxueV) {
		// Hits during spawn or death are dropped entirely: no damage, combo or health-bar update.
		if(state==NPC_DIE||state==NPC_SHUA){
			return;
		}
		// type only picks the hit effect id and offset; other types, such as the bleed tick's 3,
		// show no effect.
		switch(type){
		case 0:
			if(MC.get().hero.isRight){
				/* 特效创建*/
				MC.get().txm.createTX(4, x + 70, y + 20, this.z, false);
			}else{
				/* 特效创建*/
				MC.get().txm.createTX(4, x + 110, y + 20, this.z, false);
			}

			break;
		case 1:
			if(MC.get().hero.isRight){
				/* 特效创建*/
				MC.get().txm.createTX(4000, x + 90, y - 10, this.z, false);
			}else{
				/* 特效创建*/
				MC.get().txm.createTX(4000, x + 90, y - 10, this.z, false);
			}
			
			break;
		case 2:
			if(MC.get().hero.isRight){
				/* 特效创建*/
				MC.get().txm.createTX(400, x + 90, y + 20, this.z, false);
			}else{
				/* 特效创建*/
				MC.get().txm.createTX(400, x + 90, y + 20, this.z, false);
			}
			
			break;
		}
		// Health before the hit is kept so the bar can show the drop from shuxue to blood.
		int shuxue = blood;
		blood -= at;
		/*伤害特效*/
		MC.get().dxm.create(0, x, y - 200, this.z, at);
		/*血量为0销毁*/
		if(blood<=0){
			// alpha 255 lets the NPC_DIE branch fade by 20 a frame: 255 reaches -5 on the 13th
			// frame, is clamped to 0 and destroy runs.
			MC.get().monSound(9);
			MC.get().setJS(100, (int)x, (int)y);
			state=NPC_DIE;
			alpha=255;
			fi=24;
			
			
		}else{
			/*硬直*/
			if(yingzhi>0){
				// With yingzhi 0 the hit does damage without interrupting the current state; a
				// positive value enters NPC_BEATT until that many grounded frames pass.
				MC.get().monSound(8);
				state=NPC_BEATT;
				fi=24;
			}
			// Slow and bleed durations keep the larger of the old and new value, so a shorter hit
			// never cuts an active effect short.
			if(jiansuT>jiansuCount){
				jiansuCount=jiansuT;
				
			}
			if(chuxueT>chuxueCount){
				chuxueCount=chuxueT;
			}
			// The bleed damage keeps the highest value rather than being replaced by each hit.
			if(chuxueV>chuxueAtt){
				chuxueAtt=chuxueV;
			}
			
			//击退
			x+=vx;
			y+=vy;
			
			// NPC_BEATT then adds zVelocity to z and raises it by 4 each frame until z is back at
			// 0 or above.
			zVelocity = vz;
			z += zVelocity;
			this.yingzhi=yingzhi;
		}
		MC.get().comb.addComb();
		/*修改血条*/
		MC.get().xt.getBlood(blood, shuxue, bloodMax, txId,name);
	}
	/**
	 * 销毁
	 */
	@Override
	public void destroy() {
		isOver=true;
		// Each non-null NPC slot whose npcID is 2182 gets isFuhuo set, starting its revive
		// countdown.
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null&&MC.get().npcm.npc[i].npcID==2182){
				MC.get().npcm.npc[i].isFuhuo=true;
			}
		}
		/*添加经验*/
		MC.get().users.addEXP(exp);
		// Each drop lands at x+50 minus a random 0 to 100 and y+15 minus a random 0 to 30,
		// scattering the five items around the body.
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 7, 2, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 2000, 2, 100);
		MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 6, 2, 100);
		
	}
	
	/**
	 * 复活倒计时
	 */
	public void fuhuos() {
		if(isFuhuo){
			// One step per call; every 30 steps the bubble shows reviveTimer/30, so from 300 the
			// first value shown is 9 at 270.
			reviveTimer--;
			if(reviveTimer%30==0){
				setbiaoqing(3, "施法倒计时"+reviveTimer/30);
			}
			if(reviveTimer<=0){
				// Spawns NPC type -105 here on z 0 with the same level, then clears the flag so
				// the spawn happens once.
				MC.get().npcm.createNPC(-105, x, y, 0, level);
				reviveTimer=0;
				isFuhuo=false;
			}
		}

	}
	
	/**
	 * 判断目标
	 */
	public void getTarget(){
		// Ties and a missing helper fall back to the hero; the helper is chosen only when bbCcount
		// strictly exceeds wjCcount.
		mubiao = 0;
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
	/**
	 * 获取宽高
	 */
	public void getWH(){
		// Frames 0 to 15 share one size, 16 to 23 another, and 24 is the hit and death pose;
		// attack frames 25 to 28 keep whatever w and h were last set.
		if(fi>=0&&fi<=7){
			w=141;
			h=126;
		}else if(fi>=8&&fi<=15){
			w=141;
			h=126;
		}else if(fi>=16&&fi<=23){
			w=113;
			h=153;
		}else if(fi==24){
			w=153;
			h=107;
		}
	}
	/**
	 * 判断是否要开始攻击
	 */
	public void isAtt(){
		// upDate also lowers attCode every frame, so it is often already at or below zero and the
		// first overlapping frame starts the attack at frame 25.
		if(mubiao==0){
			/*判断碰撞*/
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				/*启用攻击密码计时*/
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=25;
					
					
				}
			}
		}else{
			if(MC.get().npcm.apc!=null)
			/*判断碰撞*/
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
				/*启用攻击密码计时*/
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=25;
					
					
				}
			}

		}

	}
	
	/**
	 * 移动
	 */
	public void move(){
		// y is clamped to the 200 to 460 band after each step; x is not bounded here.
		x+=vx;
		y+=vy;
		
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	/**
	 * 判断
	 */
	public void panduan(){
		// Inside 50 px horizontally or 30 px vertically the old vx or vy is kept, not zeroed, so
		// motion carries on in that zone. Vertical speed is speed/2, which is 2 for speed 5 by
		// integer division.
		switch(mubiao){
		case 0:
			if(x<MC.get().hero.x-50){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+50){
				vx=-speed;
				isRight=false;
			}
			if(y<MC.get().hero.y-30){
				vy=speed/2;
			}else if(y>MC.get().hero.y+30){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-50){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+50){
					vx=-speed;
					isRight=false;
				}
				// The vertical chase follows the helper NPC's y when it is the target.
				if(y<MC.get().npcm.apc.y-30){
					vy=speed/2;
				}else if(y>MC.get().npcm.apc.y+30){
					vy=-speed/2;
				}
			}
			break;
		}
	
		
	}
	/**
	 * 扣减仇恨
	 */
	public void rdChouhen(){
		// Both hate counters decay by one per call and stop at zero.
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	/**
	 * 绘制
	 */
	@Override
	public void render(Canvas g, Paint pt) {
		// The paint's alpha carries the spawn and death fades; ccf tints the sprite while slowed.
		pt.setAlpha(alpha);
		
		if(jiansuCount > 0){
			pt.setColorFilter(ccf);
		}
		
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, (nIm[fi].getWidth()/2-pd[fi][0]), (nIm[fi].getHeight()-pd[fi][1]), 1.6f, isRight, 0, pt);
	
	    
		
		if(state==NPC_XUAN){
			
			
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28,
					44 * 2f, 28 * 2f, pt);
			
		}
		
		// The bubble timer is spent here in render. speechOffsetY starts at 20 and steps 14, 8, 2,
		// -4 before being clamped to 0, so the bubble slides up.
		if(biaoqingT>0){
            biaoqingT--;
            if(speechOffsetY<=0){
                speechOffsetY=0;
            }else{
                speechOffsetY-=6;
            }
            if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
                // Text is centered by assuming about 30 px per character at text size 30.
                Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2-40-MC.get().cx_2, y-250+speechOffsetY-MC.get().cy, 0, 0, 42, 42,
                        42f, 42f, pt);
                pt.setTextSize(30.0f);
                pt.setColor(Color.WHITE);
                g.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-240+speechOffsetY-MC.get().cy, pt);
                
                pt.reset();
            }
            
        }
		
		// reset clears alpha, filter, size and color so later draws with this Paint start from
		// defaults.
		pt.reset();
	}
	
	/**
	 * 重置Z轴
	 */
	public void resetZ(){
		// Puts z back on the ground and restarts the bob in phase 0.
		z=0;
		speedZ=-3;
		stateZ=0;
	}
	/**
	 * 设置碰撞
	 */
	public void setR(){
		//怪物碰撞坐标
		
	    /*处理碰撞坐标*/
        nr.set((int)x-50-MC.get().cx_2, 
                (int)y-90, 
                (int)x+50-MC.get().cx_2, 
        	    (int)y-MC.get().cy);
		
		
		/*攻击碰撞*/
		if(!isRight){
			// The attack box is 80 px wide on the facing side of x and 110 px tall.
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
	
    /**
	 * 设置表情
	 * */
	public void setbiaoqing(int biaoqing,String say){
	    // A new bubble is ignored while one is showing, so calls within its 30 frames keep the
	    // first text.
	    if(biaoqingT<=0){
	        /*表情时间*/
	        biaoqingT=30;
	        /*说话y坐标*/
	        speechOffsetY=20;
	        /*表情 */
	        MC.get().npcm.bq.setBiaoQing(biaoqing);
	        this.say=say;
	    }
	}

	/**
	 * setR runs after the slow and bleed ticks but before the state switch, so range checks in
	 * this update use the current position and facing.
	 */
	@Override
	public void upDate() {
		/*判断限制*/
		xianzhi();
		/*获取宽高*/
		getWH();
		fuhuos();
		/*启动攻击密码计时*/
		attCode--;
		/*获取对战目标*/
		getTarget();
		//减速
		if(jiansuCount>0){
			jiansuCount--;
			// jiansuV 2 turns the animation divisor jiansuV+2 from 2 to 4, halving the frame rate
			// while slowed.
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		//出血
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed deals chuxueAtt every 10th frame through beatt with type 3 and no stagger;
			// passing chuxueAtt as chuxueV leaves the stored bleed value unchanged.
			if(chuxueCount%10==0){
				if(blood <= 0){
					//如果当前状态不等于死亡
					if(state != NPC_DIE){
						state = NPC_DIE;
					}
					
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);	
				}
			}
		}
		/*处理碰撞*/
		setR();
		/*处理Z轴*/
		upDateZ();
		
		
		switch (state) {
		case NPC_BEATT:
			/*修改动画*/
			fi=24;
			/*判断Z轴*/
			if(z<0){
				z+=zVelocity;
				zVelocity+=4;
				
			}else{
				z=0;
				/*减少硬直*/
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					fi=0;
					/*修改为站立*/
					state=NPC_STAND;
					
				}
			}
			break;
			
		case NPC_DIE:
			
			fi=24;
			//渐灭
			alpha-=20;
			if(alpha<=0){
				alpha=0;
				//移除
				destroy();
			}
			break;
		case NPC_MOVE:
			
			panduan();
			
			isAtt();
			// isAtt may have switched to NPC_ATT at frame 25; leaving here keeps this update from
			// moving or advancing that frame.
			if(state!=NPC_MOVE){
				break;
			}
			//减速
			if(jiansuCount>0){
				// While slowed, movement is cut to 1 px per axis in the current direction.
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
			//计时
			timer++;
			//判断
			if(timer>30){
				//随机重置计时器
				timer=Tools.getRandom(0,20);
				//修改为站立
				state=NPC_STAND;
				
			}
			//变动画
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			
			break;
		
		case NPC_ATT:
			fiCount++;
			//变动画
			if(fiCount%(jiansuV+2)==0){
				fi++;
				// fi reaches 26 on a single tick, so damage is checked once per attack; after
				// frame 28 attCode is reset to 80 as a cooldown.
				if(fi==26){
					att(att,20);
				}
			}
			
			//判断动画是否结束
			
			if(fi>28){
				fi=0;
				
				//修改为站立
				state=NPC_STAND;
				attCode=80;
			}
			break;
		case NPC_STAND:
			//变动画
			fiCount++;
			if(fiCount%(jiansuV+2)==0){

				fi++;
				if(fi>7){
					fi=0;
				}
			}
			//计时
			timer++;
			//判断
			if(timer>30){
				//修改为移动
				state=NPC_MOVE;
				//随机重置计时器
				timer=Tools.getRandom(0,30);
			}
		
			isAtt();
		
			break;
		case NPC_SHUA:
			// Fade-in takes 13 frames at 20 per frame to the 255 cap, then the NPC stands.
			alpha+=20;
			if(alpha>=255){
				alpha=255;
				state=NPC_STAND;
				fi=0;
			}

			break;
		case NPC_XUAN:
			/*变动画*/
			fiCount++;
			// Stun animates every second frame whatever the slow, and ends when yunCount runs out.
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
				}
				
			}
			//减少控制计时器
			yunCount--;
			//判断
			if(yunCount<=0){
				yunCount=0;
				//修改为站立状态
				state=NPC_STAND;
				fi=0;
			}
			
			
			break;
		}
	}
	/**
	 * 执行Z轴变化
	 */
	public void upDateZ(){
		// Phase 0 moves z by -speedZ while speedZ climbs from -3 to 3 and wraps, giving steps +3,
		// +2, +1, 0, -1, -2, -3 that sum to zero, so z bobs about a fixed level. Phase 1 adds
		// speedZ as it falls and returns to phase 0 once below -3.
		switch (stateZ) {
		case 0:
			z-=speedZ;

			//变化Z

			speedZ++;
			//判断
			if(speedZ>3){
				speedZ=-3;
			}
			break;
		case 1:
			z+=speedZ;
			speedZ--;
			//判断
			if(speedZ<-3){
				stateZ=0;
			}
			break;
		}
	}

}
