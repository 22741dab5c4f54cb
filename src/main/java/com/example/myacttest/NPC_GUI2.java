/*
 * An enemy NPC driven one tick at a time by upDate, which runs a state machine over the state
 * codes below. It fades in, chases the hero or the npcm.apc object (whichever getTarget picks from
 * the two hate counters), and attacks once attCode has counted down while the target is in reach.
 * Hits knock it back, stun it and stack bleed and slow timers. At zero blood it fades out, then
 * destroy grants exp and drops. fi picks the animation frame, which sets both the size from getWH
 * and the image render draws.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GUI2 extends NPC
{
	/**
	 * upDate switches on these codes, and render adds the yunIm overlay only while state equals
	 * NPC_XUAN.
	 */
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	int biaoqingId;
	int biaoqingT;
	int bqX;
	int vz;
	int yunCount;
	/**
	 * alp is the paint alpha, 0..255. It rises 20 per tick while spawning, so going from 0 takes
	 * 13 ticks (260 clamped to 255), and falls 20 per tick while dying.
	 */
	int alp;
	int t, tmax;
	int fiCount;
	public NPC_GUI2(float x, float y, float z, int lv)
	{
		super(x, y, z, lv);
		exp = 100;
		npcID = 222;
		name = "小红鬼";
		
		txId = 2;
		
		// attCode is how many in-reach ticks isAtt must count before switching to NPC_ATT; it is
		// reset to 5 after each attack.
		attCode = 5;
		
		alp = 0;
		
		//状态
		state = NPC_SHUA;
		
		//获取动作动画组
			nIm = MC.get().npcm.nIm14;
		
		//获取等级对应血
			bloodMax = level * 500;
		
		//获取当前血
			blood = bloodMax;
		
		//生成自己的矩形框
			nr = new Rect();
			nrAtt = new Rect();
			setR();
			
			yingzhi = 0;
			
		//获取移动速度
			speed = Tools.getRandom(2, 6);
			
		//获取攻击
			att = level * 10 + 80;
			
		//是否BOSS
			isBoss = false;
		
		//出血
			chuxueCount = 0;
			chuxueAtt = 0;
		
		//减速buff
			jiansuCount = 0;
			
		//配合贴图的偏移
			pd=new int[][]{
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
				new int[]{0,0},
			};
	}
	//攻击
	public void att(int att, int sq){
		// mubiao 0 means the hero is the target; any other value means npcm.apc, which is hit only
		// when it is non-null.
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,sq)){
				MC.get().hero.beAtt(0,att,3,0,0, 0);
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,sq)){
					MC.get().npcm.apc.beatt(0,att,3,0,0,0, false,0,0,0,0);
				}
			}
		}
	}
	//被攻击
	public void beatt(int attID, int att, int yingzhi, int hxq, int hxy, int vz, boolean isBJ, int gxAtt, int jiansuCount, int chuxueCount, int chuxueAtt){
		// Hits are ignored while dying or spawning (-1 is NPC_SHUA), so bleed ticks cannot touch a
		// fading-in NPC.
		if(state==NPC_DIE||state==-1)return;
		// attID only chooses the hit effect; other IDs, such as the 3 used for bleed, create no
		// effect but still deal damage.
		switch(attID){
			case 0:
				if(MC.get().hero.isRight)
					MC.get().txm.createTX(4, x + 70, y + 20, z, false);
				else 
					MC.get().txm.createTX(4, x + 110, y + 20, z, false);
				break;
			case 1:
				if(MC.get().hero.isRight)
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				else 
					MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
				break;
			case 2:
				if(MC.get().hero.isRight)
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				else 
					MC.get().txm.createTX(400, x + 90, y + 20, z, false);
				break;
		}
		// The value before damage is kept so xt.getBlood can show how much was lost.
		int bloodBefore = blood;
		blood-=att;
		MC.get().dxm.create(0, x, y-100, z, att);
		
		//判断死否死亡
		if(blood<=0){
			//进入死亡状态
			MC.get().monSound(12);
			state = NPC_DIE;
			alp = 255;
			// Frame 10 is the hurt/death frame, which getWH sizes at 88x77.
			fi=10;
		}else{
			// A hit with yingzhi 0 does not interrupt the current state, but it still overwrites
			// this.yingzhi and applies knockback below.
			if(yingzhi>0){
				//被攻击音效
				MC.get().monSound(12);
				state = NPC_BEATT;
				fi=10;
			}
			// Each timer keeps the larger value. For example, a current slow of 30 stays 30 when a
			// hit carries 20.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount = jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){ 
				this.chuxueCount = chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt = chuxueAtt;
			}
			{
				// A negative vz lifts the NPC straight away; NPC_BEATT then carries it back down
				// to z = 0.
				x+=hxq;
				y+=hxy;		
				this.vz = vz;
				z+=this.vz;
				this.yingzhi = yingzhi;
			}
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bloodBefore, bloodMax, txId, name);
	}
	//消失
	public void destroy(){
		isOver = true;
		MC.get().users.addEXP(exp);
		//注意掉落
		MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, level, 1, 100);
	}
	
	//找到目标
	public void getTarget(){
		// The hero is the default. npcm.apc becomes the target only when bbCcount is strictly
		// greater and apc exists, so ties go to the hero.
		mubiao =0;
		if(wjCcount>bbCcount){
			if(MC.get().hero!=null)mubiao = 0;
		}else if(bbCcount>wjCcount){
			//向宝宝移动
			if(MC.get().npcm.apc!=null)
				mubiao = 1;
			else mubiao = 0;
		}else{
			mubiao = 0;
		}
	}
	
	//获取宽高
	public void getWH(){
		// Frames 0-4 are walking, 5-9 attacking and 10 and above hurt or dead; each range has its
		// own bounding size.
		if(fi>=0&&fi<=4){
			w = 90;
			h = 101;
		}else if(fi==5){
			w = 80;
			h = 110;
		}else if(fi>5&&fi<=9){
			w = 117;
			h = 114;
		}else if(fi>9){
			w = 88;
			h = 77;
		}
	}
	
	//判断攻击范围内与否
	public void isAtt(){
		if(mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				attCode--;
				if(attCode<=0){
					state  = NPC_ATT;
					fi = 5;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
					attCode--;
					if(attCode<=0){
						state  = NPC_ATT;
						fi = 5;
					}
				}
			}
		}
	}
	
	
	//移动之类
	public void move(){
		//速度
		x += vx;
		
		// Only y is clamped, to the 200..460 walking band; x is left free.
		y+=vy;
		if(y<200)y=200;
		if(y>460)y=460;
	}
	
	//走向? 判断X,Y
	public void panduan(){
		switch(mubiao){
		case 0:
			// Inside the ±40 dead zone, vx keeps its previous value instead of being set.
			if(x<MC.get().hero.x-40){
				vx = speed;
				isRight = true;
			}else if(x>MC.get().hero.x+40){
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
			//非空判断
			if(MC.get().npcm.apc!=null){
				if(x<MC.get().npcm.apc.x-30){
					vx = speed;
					isRight = true;
				}else if(x>MC.get().npcm.apc.x+30){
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
		// These are up to three independent random draws: the first that passes halves vx, or
		// subtracts 2, or subtracts 1.
		if(Tools.getRandom(0, 10)>8){
			vx/=2;
		}else
			if(Tools.getRandom(0, 10)>6){
				vx -= 2;
			}else if(Tools.getRandom(0, 10)>4){
				vx -= 1;
			}
	}
	
	//仇恨度衰减
	public void rdChouhen(){
		wjCcount--;
		if(wjCcount<0)wjCcount=0;
		bbCcount--;
		if(bbCcount<0)bbCcount=0;
	}
	
	
	public void render(Canvas can, Paint p){
		// The alpha drives the fade in and out; p.reset at the end keeps alpha and filter from
		// carrying into later draws on the shared Paint.
		p.setAlpha(alp);
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		// The image is anchored at its bottom centre minus pd, in camera-relative coordinates.
		Tools.paintByMatrix(can, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, this.z, 
				nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], isRight, p);
		if(state==NPC_XUAN){
			Tools.paintImage(can, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 40 - MC.get().cx_2, y - 150 - MC.get().cy, 0, 0,  44, 28, 88, 56, p);
		}
		p.reset();
	}
	
	/**
	 * nr is 100 wide around x; nrAtt is the half of it on the facing side, so facing decides what
	 * the attack can reach.
	 */
	public void setR(){
			nr.set((int)x - 50 - MC.get().cx_2, 
				(int)y - 110, (int)x + 50 - MC.get().cx_2, 
				(int)y - MC.get().cy);
			if(!isRight){
				nrAtt.set((int)x - 50 - MC.get().cx_2, 
					(int)y - 110, 
					(int)x - MC.get().cx_2, (int)y - MC.get().cy);
			}else{
				nrAtt.set((int)x - MC.get().cx_2, 
					(int)y - 110, 
					(int)x + 50 - MC.get().cx_2, (int)y - MC.get().cy);
			}
	}
	
	/**
	 * The timers and setR run before the state switch, so the hit tests below use this tick's
	 * position.
	 */
	public void upDate(){
		xianzhi();
		getWH();
		getTarget();
		if(jiansuCount>0){
			jiansuCount-=1;
			// jiansuV 2 slows animation from one frame every 2 ticks to one every 4.
			jiansuV = 2;
		}else jiansuV = 0;
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed hits every 10 ticks; chuxueCount 30 hits at 20, 10 and 0.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state = NPC_DIE;
					}
				}else beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0,0,chuxueAtt);
			}
		}
		
		//刷新矩形框
		setR();
		
		switch(state){
		case NPC_ATT:
			fiCount++;
			if(fiCount % (2+jiansuV) == 0){
				fi++;
				// Damage lands only on frame 6, once per swing.
				if(fi==6){
					att(att, 20);
				}
			}
			if(fi>9){
				state = NPC_MOVE;
				attCode = 5;
				fi = 0;
			}
			break;
		case NPC_BEATT:
			fi=10;
			//高度
			if(z<0){
				// Gravity adds 4 per tick. With vz -12: z goes -24, -32, -36, -36, -32 and so on
				// until it reaches 0, after which yingzhi counts down the stun.
				z+=vz;
				vz+=4;
			}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state = NPC_MOVE;
					fi = 0;
				}
			}
			break;
		case NPC_DIE:
			fi=10;
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_MOVE:
			//移动向人-速度判断-越走越快??(贴脸)
			panduan();	
			isAtt();
			// isAtt may have switched to NPC_ATT, so movement is skipped for that tick.
			if(state!=NPC_MOVE){
				break;
			}
			if(jiansuCount>0){
				// While slowed, movement is clamped to 1 px per tick on each axis.
				if(vx>0)vx=1;else if(vx<0)vx=-1;
				if(vy>0)vy=1;else if(vy<0)vy=-1;
			}
			move();
			fiCount++;
			if(fiCount % (2+jiansuV) == 0){
				fi++;
				if(fi>4){
					fi = 0;
				}
			}		
			break;
		case NPC_SHUA:
				alp+=20;
				if(alp>=255){
					alp=255;
					state = NPC_MOVE;
					fi = 0;
				}
			break;
		}
		
		
	}
}
