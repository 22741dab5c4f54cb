/*
 * A boss enemy driven once per frame by upDate. Each frame it counts down its skill cooldown,
 * picks a target, ticks its slow and bleed timers, rebuilds its hit boxes, then runs a state
 * machine: fade-in spawn, stand, move, melee, skill 1, stun, hit-stun and death. panduan, isAtt
 * and skills all steer toward either the hero or the pet, as chosen by getTarget from the two
 * aggro counters. Damage enters through beatt, which refreshes status timers and may change state.
 * When blood reaches zero it fades out in NPC_DIE, then destroy grants experience and spawns
 * drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * 怪：风暴侍女（领主）
 *
 */

public class BOSS_GAI_3 extends NPC {
	/**
	 * State codes stored in state; NPC_SHUA is the spawn fade-in and NPC_DIE the fade-out that
	 * ends in destroy.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL1 = 6;
	public static final int NPC_SKILL2 = 7;
	public static final int NPC_SKILL3 = 8;
	
	/**
	 * Set to 20 when skill 1 ends and lowered by one each frame in jianCD; skills only fires once
	 * it is 0.
	 */
	int skill1Code;//技能1的冷却值
	String say = "";
	int bqX;
	/**
	 * Rises by 20 per frame while spawning, so it reaches 255 after 13 frames (260 clamped), and
	 * falls by 20 per frame while dying.
	 */
	int alp;//淡入淡出的透明度
	int fiCount;
	/**
	 * Frame counter shared by the stand, move and skill states, so each state resets it on entry
	 * or exit.
	 */
	int t;
	int tmax;
	/**
	 * Knockback height velocity kept across frames so NPC_BEATT can finish the arc.
	 */
	int vz;

	//眩晕特效
	int yunCount;//眩晕时间
	int biaoqingT;
	int biaoqingId;
	
	public BOSS_GAI_3(float x, float y,float z,int isRight) {
		super(x, y,z, isRight);
		exp=100;
		name="风暴侍女（领主）";
		txId=11;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm12_2;
		
		// Scales with level, e.g. level 2 gives 6000.
		bloodMax =1000 * level*3;
		blood=bloodMax;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		
		// Per-frame draw offsets for the 23 animation frames 0 to 22, subtracted from the image
		// anchor in render.
		pd=new int[][]{new int[2],//0
				new int[2],//1
				new int[2],//2
				new int[2],//3
				new int[2],//4
				new int[2],//5
				new int[2],//6
				new int[2],//7
				new int[2],//8
				new int[2],//9
				new int[2],//10
				new int[2],//11
				new int[2],//12
				new int[2],//13
				new int[2],//14
				new int[2],//15
				new int[2],//16
				new int[2],//17
				new int[2],//18
				new int[2],//19
				new int[2],//20
				new int[2],//21
				new int[2],//22
				};
		
		nr=new Rect();
		nrAtt=new Rect();
		// nr and nrAtt must exist before setR fills them.
		setR();
		
		yingzhi=0;
		speed=4;//移动速度
		att=30*level+300;
		jiansuCount=0;//减速计数
		
	}
	/**
	 * 攻击判定
	 * @param att 攻击力
	 * @param attR 攻击范围半径(需传入)
	 */
	@Override
	public void att(int att, int attR){
		// 攻击目标英雄
		if(mubiao==0){
			// Hits only if nrAtt overlaps the target box within the attR margin; a pet target is
			// skipped while no pet exists.
			if(Tools.rectToRect(nrAtt, MC.get()
					.hero.heroR, attR)){
				MC.get()
						.hero.beAtt(0,att, 3,0,0,0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				// 攻击目标宠物
				if(Tools.rectToRect(nrAtt, MC.get()
						.npcm.apc.nr, attR)){
					MC.get()
							.npcm.apc.beatt(0,att, 3,0,0,0,false,0,0,0,0);
				}
			}
		}
	}
	/**
	 * 被攻击
	 * @param attb 攻击类型（与技能编号相同）
	 * @param heroAtt 英雄攻击力
	 * @param yingzhi 硬直时间
	 * @param dx 攻击所及怪物移动（x轴）
	 * @param dy 攻击所及怪物移动（y轴）
	 * @param vz 攻击所及怪物移动（高度）
	 * @param isJS 是否减速
	 * @param chuxue 每次触血伤害
	 * @param jiansuCount 减速计数
	 * @param chuxueCount 触血计数（总时间）
	 * @param chuxueAtt 触血伤害
	 */
	@Override
	public void beatt(int attb, int heroAtt,int yingzhi, int dx, int dy,
					  int vz, boolean isJS, int chuxue, int jiansuCount, int chuxueCount,int chuxueAtt) {
		// Hits are ignored while spawning or dying.
		if(state!=NPC_DIE&&state!= NPC_SHUA){
			
			// attb only selects the hit effect; 3 is the bleed tick sent from upDate and shows
			// none.
			switch (attb) {
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, x+70,
							y+20, z, false);
				}else{
					MC.get().txm.createTX(4, x+110,
							y+20, z, false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, x+90,
							y-10, z, false);
				}else{
					MC.get().txm.createTX(4000, x+90,
							y-10, z, false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, x+90,
							y+20, z, false);
				}else{
					MC.get().txm.createTX(400, x+90,
							y+20, z, false);
				}
				break;
			case 3:
				break;
			default:
				break;
			}
			
			// Previous blood, passed to the health bar.
			int ss=blood;
			blood -= heroAtt;
			MC.get().dxm.create(0, x, y-200,
					z, heroAtt);
			if (blood <= 0) {
				MC.get().monSound(5);
				MC.get().setJS(100, (int) x, (int) y);
				state=NPC_DIE;
				alp=255;
				fi=22;
			} else {
				// Skill animations are never interrupted, and only a hit with positive yingzhi
				// causes hit-stun.
				if(state!=NPC_SKILL1&&state!=NPC_SKILL2&&state!=NPC_SKILL3){
					if(yingzhi>0){
						MC.get().monSound(4);
						state=NPC_BEATT;
						fi=22;
					}
				}
				// Each status timer keeps the larger of its current and incoming value, so a
				// weaker hit never shortens it.
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount=jiansuCount;
				}
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount=chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt=chuxueAtt;
				}
				x += dx;
				y += dy;
				// vz is stored so NPC_BEATT continues the rise and fall that starts here.
				this.vz=vz;
				z+=this.vz;
				this.yingzhi=yingzhi;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood
							, ss, bloodMax,txId, name);
		}
	}
	
	@Override
	public void destroy() {
		isOver = true;
		// 掉落事件
		MC.get().users.addEXP(exp);

		// Each drop lands near x+50 minus a random amount up to 100, and y+15 minus up to 30.
		MC.get().wm.getDiaoluo(0, x
						+ 50 - Tools.getRandom(0, 100),
						y + 15
								- Tools.getRandom(0,
										30), z, 3,
						2, 100);
		MC.get().wm.getDiaoluo(1, x
						+ 50 - Tools.getRandom(0, 100),
						y + 15
								- Tools.getRandom(0,
										30), z, 3,
						2, 100);
		MC.get().wm.getDiaoluo(2, x
						+ 50 - Tools.getRandom(0, 100),
						y + 15
								- Tools.getRandom(0,
										30), z, 3,
						2, 100);
		MC.get().wm.getDiaoluo(3, x
						+ 50 - Tools.getRandom(0, 100),
						y + 15
								- Tools.getRandom(0,
										30), z, 700,
						2, 100);
		MC.get().wm.getDiaoluo(4, x
						+ 50 - Tools.getRandom(0, 100),
						y + 15
								- Tools.getRandom(0,
										30), z, 4,
						2, 100);
	}
	
	/**
	 * The pet is chosen only when its aggro is strictly higher and a pet exists; every other case
	 * targets the hero.
	 */
	public void getTarget() {
		mubiao=0;
			if(wjCcount>bbCcount){
				if(MC.get()
					.hero==null){
					mubiao=0;
				}else{
					mubiao=0;
				}
			}else if(bbCcount>wjCcount){
				if(MC.get().npcm.apc==null){
					mubiao=0;
				}else{
					mubiao=1;
				}
			}else{
				mubiao=0;
			}
	}
	
	/**
	 * attCode counts down only while the target overlaps nrAtt within 30; at 0 the attack starts
	 * at frame 12.
	 */
	public void isAtt(){
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get()
					.hero.heroR, 30)){
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=12;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				// 攻击目标宠物
				if(Tools.rectToRect(nrAtt, MC.get()
						.npcm.apc.nr, 30)){
					attCode--;
					if(attCode<=0){
						state=NPC_ATT;
						fi=12;
					}
				}
			}
		}
	}
	
	public void jianCD(){
		skill1Code--;
		if(skill1Code<0){
			skill1Code=0;
		}
	}
	
	public void move(){
		x+=vx;
		y+=vy;
		
		// Keeps y inside the walkable band 200 to 460.
		if(y<200) y=200;
		if(y>460) y=460;
		
	}
	
	public void panduan(){
		// Inside the 40 px (pet: 30 px) dead zone, vx and vy keep their last values. Outside it
		// they point at the target, with vertical speed halved, e.g. speed 4 gives vy 2.
		switch (mubiao) {
		case 0:
			if(x<MC.get().hero.x-40){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+40){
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
				if(x<MC.get().npcm.apc.x-30){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+30){
					vx=-speed;
					isRight=false;
				}
				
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
	 * Both aggro counters decay by one per call and never go below 0.
	 */
	public void rdChouhen(){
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
	 * 渲染图像方法
	 */
	@Override
	public void render(Canvas cas, Paint p) {
		// ccf tints the sprite while slowed.
		p.setAlpha(alp);
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		// Frames are drawn at scale 1.8, anchored at bottom-centre minus pd.
		if(fi>=0&&fi<=22){
			Tools.paintAll(cas, nIm[fi], x - MC.get().cx_2, y - MC.get().cy,z, nIm[fi].getWidth() / 2
							- pd[fi][0], nIm[fi].getHeight()
							- pd[fi][1], 1.8f, isRight, 0,
					p);
		}
		
		if(state==NPC_XUAN){
			Tools.paintImage(cas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40 - MC.get().cx_2,
					y-150- MC.get().cy, 0, 0, 44, 28, 88, 56,
					p);
		}
		
		// The bubble timer counts in render, so it runs per drawn frame. bqX slides 20, 14, 8, 2,
		// -4, then holds at 0.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// say.length()*30/2 roughly centres the text, since its size is 30.
				Tools.paintImage(cas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-(say.length()*30/2)-40- MC.get().cx_2,
						y-250+bqX- MC.get().cy, 0, 0, 42, 42, 42, 42,
						p);
				p.setTextSize(30);
		    	p.setColor(Color.WHITE);
		    	cas.drawText(say, x-(say.length()*30/2)+10- MC.get().cx_2,
						y-240+bqX- MC.get().cy,
	                    p);
		    	// Clears the alpha, filter and colour so later drawing is unaffected.
		    	p.reset();
			}
		}
		
		p.reset();

	}
	
	/**
	 * nr is a 100 px wide body box; nrAtt reaches 80 px left or 100 px right, depending on facing.
	 */
	public void setR(){
		nr.set((int) x - 50- MC.get().cx_2,
				(int) y - 110, (int) x + 50- MC.get().cx_2,
				(int) y- MC.get().cy);
		
		if(isRight==false){
			nrAtt.set((int) x - 80- MC.get().cx_2,
					(int) y -80, (int) x- MC.get().cx_2,
					(int) y- MC.get().cy);
		}else{
			nrAtt.set((int) x- MC.get().cx_2,
					(int) y -80, (int) x + 100- MC.get().cx_2,
					(int) y- MC.get().cy);
		}
		
	}
	
	public void setbiaoqing(int faceId,String say){
		// A new bubble is ignored until the current one expires.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(faceId);
			this.say=say;
		}
	}
	
	public void skills(){
		if(blood<=0) return;

		// Triggers when the hero is within 50 vertically and 300 horizontally, or the pet within
		// 350.
		if(skill1Code<=0){
			if(mubiao==0){
				if(Math.abs(MC.get().hero.y-y)<50
						&&Math.abs(MC.get().hero.x-x)<300){
					state=NPC_SKILL1;
					if(MC.get().hero.x>x){
						isRight=true;
					}else{
						isRight=false;
					}
					fi=18;
					setbiaoqing(0, "泯灭吧~！");
					t=0;
				}
			}else{
				if(MC.get().npcm.apc!=null){
					if(Math.abs(MC.get().npcm.apc.y-y)<50
							&&Math.abs(MC.get().npcm.apc.x-x)<350){
						state=NPC_SKILL1;
						if(MC.get().npcm.apc.x>x){
							isRight=true;
						}else{
							isRight=false;
						}
						fi=18;
						setbiaoqing(0, "泯灭吧~~！");
						t=0;
					}
				}
			}
			
		}
	}
	
	/**
	 * 每帧更新方法
	 */
	@Override
	public void upDate() {
		
		// Cooldown and target are updated before status timers and states read them.
		xianzhi();
		jianCD();
		getTarget();
		
		//减速
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		//触血
		if(chuxueCount>0){
			chuxueCount--;
			
			// A bleed tick lands every 10 frames; e.g. a count of 30 ticks at 20, 10 and 0. With
			// yingzhi 0 it never causes hit-stun.
			if(chuxueCount%10==0){
				//扣除buff血量
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0,0,0,chuxueAtt);
				}
			}
		}
		
		// Boxes are rebuilt each frame so the checks below use the current position.
		setR();
		
		// 不同状态
		switch (state) {
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
				setbiaoqing(1, "我是风暴的侍女~~");
				
			}
			break;
		case NPC_STAND:
			fiCount++;
			// Frames advance every 2 updates, or every 4 while slowed, because jiansuV is 2.
			if (fiCount %(jiansuV+2)  == 0) {
				fi++;
				if (fi > 3) {
					fi = 0;
				}
			}
			t++;
			// Standing lasts 31 frames before moving.
			if(t>30){
				t=0;
				state=NPC_MOVE;
				fi=4;
			}
			skills();
			break;
		case NPC_SKILL1:
			// Loops frames 18 to 21, spawns effect 21 120 px ahead at t==5, and returns to
			// standing after t passes 20.
			z=0;
			fi++;
			if(fi>21){
				fi=18;
			}
			t++;
			if(t>20){
				t=0;
				state=NPC_STAND;
				skill1Code=20;
			}
			if(t==5){
				if(isRight){
					MC.get().txm.createTX(21, x+120,
							y-50, 1, isRight);
				}else{
					MC.get().txm.createTX(21, x-120,
							y-50, 1, isRight);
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
		case NPC_BEATT:
			fi=22;
			// While airborne (z<0) gravity adds 4 to vz per frame; yingzhi only counts down on the
			// ground.
			if(z<0){
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount %2 == 0) {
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
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// isAtt or skills may have started an attack or skill; movement is skipped then.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each axis speed is capped at 1.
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
			t++;
			if(t>30){
				// A random t shortens the next stand, so pauses vary.
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if (fiCount %(jiansuV+2)  == 0) {
				fi++;
				if (fi > 11) {
					fi = 4;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if (fiCount %(jiansuV+2)  == 0) {
				fi++;
				// Damage is dealt once, when frame 14 is reached; after frame 17 the melee ends
				// and attCode resets to 20.
				if (fi == 14) {
					att(att, 50);
				}
			}
			
			if(fi>17){
				state=NPC_STAND;
				attCode=20;
				fi=0;
			}
			break;
		default:
			break;
		}
	}



}
