/*
 * A boss enemy that fades in, then on each upDate tick picks a target, ticks its slow and bleed
 * timers, rebuilds its hit rectangles and runs a state machine of stand, move, attack, knockback,
 * stun and fade-out death. It targets the hero unless bbCcount beats wjCcount and npcm.apc exists.
 * Damage comes in through beatt, which spawns hit effects and records slow and bleed values;
 * upDate later applies the bleed by calling beatt on itself. When the death fade ends, destroy
 * grants exp and three drops. render reads the alpha and frame values that upDate sets.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//王
public class BOSS_GBL_K2 extends NPC{ 
	/**
	 * These are the state values for the upDate switch; while in NPC_SHUA or NPC_DIE, beatt
	 * ignores every hit.
	 */
	public static final int NPC_SHUA = -1;  //出现
	public static final int NPC_STAND = 0;  //站立
	public static final int NPC_MOVE = 1;  //移动
	public static final int NPC_ATT = 2;    //攻击
	public static final int NPC_BEATT = 3;  //被击  
	public static final int NPC_DIE = 4;  //死亡 
	public static final int NPC_XUAN = 5;  //旋晕 
	int yunCount;
	// 透明值
	int alp;
	/**
	 * t times the stand and move phases: it restarts at a random 0 to 20 and flips state once it
	 * passes 30, so a phase lasts 31 minus that start value in ticks.
	 */
	int tmax,t;//计时
	int biaoqingT;
	int biaoqingId;
	int bqX;
	int vz;
	int fiCount;
	int hyun;
	public BOSS_GBL_K2(float x_, float y_, float z_, int level_) {
		super(x_, y_, z_, level_);
		exp=100;
		name="怪力之哥布林国王（领主）";
		txId=4;
		// attCode is the countdown that isAtt runs down while a target is in reach; the first
		// attack comes after 10 such ticks and later ones after 30.
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm = MC.get().npcm.nIm6;
		// With level 3, bloodMax is 6000 and att is 3*10+80 = 110.
		bloodMax=level*2000;
		blood=bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi=0;
		speed=12;
		att=level*10+80; //攻击力为等级的10倍
		isBoss=true;
		hyun=300;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		pd = new int[][] {
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				new int[] { 0, 0 },
				
		};
	}
	@Override
	public void att(int att,int distance){
		//判断敌我
		if(mubiao==0){
			// A hit on the hero also sets stanT to 20 and passes effect type 3.
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, distance)){
				MC.get().hero.stanT=20;
				MC.get().hero.beAtt(0,att, 3, 0, 0,0);
			}
		}else 
		if(MC.get().npcm.apc !=null){
			//判断距离
			if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, distance)){
				MC.get().npcm.apc.beatt(0,att, 3, 0, 0, 0, false, 0, 0, 0, 0);
			}
		}
		
	}
	/*
	 * 参数1：攻击者类型
	 * 参数2：伤害
	 * 参数3：效果
	 * 参数4：x向击退
	 * 参数5：y向击退
	 */
	@Override
	public void beatt(int typeId_,int att_,int type_,int xj,int yj,int vz,boolean ifBaoji,int comb,
			int jiansuCount,int chuxueCount,int chuxueAtt){
		//优化掉死的图像物体在运行
		if(state==NPC_DIE||state==NPC_SHUA)return;
		// Type 3, which upDate uses for bleed, matches no case, so bleed ticks spawn no effect.
		switch(typeId_){//攻击者类型
		case 0://英雄的攻击
			//产生特效
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4, x+70, y+20,z, false);
				}else{
					MC.get().txm.createTX(4, x+110, y+20,z, false);
				}
			
			break;
		case 1:
			//产生特效
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(4000, x+90, y-10,z, false);
				}else{
					MC.get().txm.createTX(4000, x+90, y-10,z, false);
				}
			break;
		case 2://能量造成的伤害
			
			if(!MC.get().hero.isRight){
				MC.get().txm.createTX(400, x+90, y+20,z, false);
			}else{
				MC.get().txm.createTX(400, x+90, y+20,z, false);
			}
			break;
		}
		// The blood value from before the hit is kept so xt.getBlood can compare old and new
		// values.
		int bloodZ=blood;
		blood=blood-att_;
		
		
		MC.get().dxm.create(0,x, y-200, z, att_);
		//判断是否死了
		if(blood<=0){
			//死亡
			MC.get().setJS(100, (int)x, (int)y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			// type_ greater than 0 starts knockback, and type_ is also stored in yingzhi as the
			// number of grounded ticks before standing again.
			if(type_>0){//被打退
				state=NPC_BEATT;
				fi=18;
			}
			// Slow and bleed values are only raised, never lowered, so a weaker hit cannot cut
			// short a stronger effect.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;//通知出血
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=xj;
			y+=yj;
			// A negative z is height above ground; NPC_BEATT adds vz to z each tick and adds 4 to
			// vz until z is 0 or more.
			this.vz=vz;
			z=z+this.vz;
			
			yingzhi=type_;
		}
		MC.get().comb.addComb();
		MC.get().xt.getBlood(blood, bloodZ, bloodMax,txId,name);
	}
	@Override
	public void destroy(){
		isOver=true;
		//设置英雄属性加EXP
		MC.get().users.addEXP(exp);
		//设置掉落
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0, 30), z, level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0, 30), z, level,1,100);
	}
	//得到仇恨目标
	public void getTarget(){
		// Ties, and cases where apc is null, leave the hero as target 1's fallback; mubiao becomes
		// 1 only when bbCcount is strictly larger.
		mubiao=0;
			if(wjCcount>bbCcount){//判断仇恨最大的值
				if(MC.get().hero !=null){//敌军最多
				mubiao=0;
				}
			}else if(bbCcount>wjCcount){
				if(MC.get().npcm.apc !=null){
				mubiao=1;
				}else{
					mubiao=0;
				}
			}else{
				mubiao=0;
			}
	}
	public void isAtt(){
		if(mubiao==0){
			//判断攻击
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				// The countdown drops only on ticks when the target is in reach, so leaving reach
				// pauses it rather than resetting it.
				attCode--;
				if(attCode<=0){
					state=NPC_ATT;
					fi=14;
				}
			}		
		}else{
			if(MC.get().npcm.apc !=null){
				//判断攻击
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
					attCode--;
					if(attCode<=0){
						state=NPC_ATT;
						fi=14;
					}
				}
			}
		}
		
		
	}
	public void move(){//移动
		x+=vx;
		y+=vy;
		// Clamps y to the walkable band from 200 to 460.
		if(y<200) y=200;
		if(y>460) y=460;
	}
	public void panduan(){//判断移动
		switch(mubiao){
		case 0://英雄
			// Inside the ±40 dead zone vx keeps its previous value; the y speed is half of speed,
			// so 12 gives 6.
			if(x<MC.get().hero.x-40){
			vx=speed;
			isRight=true;
			}else if(x>MC.get().hero.x+40){
			vx=-speed;
			isRight=false;
			}
			//判断Y
			if(y<MC.get().hero.y-30){
				vy=speed/2;
				}else if(y>MC.get().hero.y+30){
					vy=-speed/2;
				}
			break;
		case 1:
			if(MC.get().npcm.apc !=null){
			if(x<MC.get().npcm.apc.x-30){
			vx=speed;
			isRight=true;
			}else if(x>MC.get().npcm.apc.x+30){
			vx=-speed;
			isRight=false;
			}
			//判断Y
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
	 * Each call lowers both counters by 1 and stops them at 0.
	 */
	public void rdChouhen(){//仇恨度在衰减
		wjCcount--;
		if(wjCcount<0) wjCcount=0;
		
		bbCcount--;
		if(bbCcount<0) bbCcount=0;
	}
	@Override
	public void render(Canvas g, Paint p) {
		// The alpha and the slow filter stay on p for this whole draw; p.reset at the end keeps
		// them from affecting other drawing.
		p.setAlpha(alp);
		//画减速滤镜
		if(jiansuCount>0){
		p.setColorFilter(ccf);
		} 
		Tools.paintAll(g,nIm[fi],x-MC.get().cx_2, y-MC.get().cy,z,
				nIm[fi].getWidth()/2-pd[fi][0],nIm[fi].getHeight()-pd[fi][1],1.2f,isRight,0, p);
		
		//画晕
		if(state==NPC_XUAN){
			
				Tools.paintImage(g,MC.get().npcm.yunIm[MC.get().npcm.yunFi],
						x-40-MC.get().cx_2, y-150-MC.get().cy,0,0,44,28, 
						44*2, 28*2, p) ;
			
		}
		//画表情
		if(biaoqingT>0){
			biaoqingT--;
			// bqX slides down by 6 each frame until it reaches 0, moving the emote image on
			// screen.
			if(bqX<=0){
				bqX=0;
			}else{
			bqX=bqX-6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
		Tools.paintImage(g,MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
				x-40-MC.get().cx_2, y-150+bqX-MC.get().cy,0,0,42,42, 
				42, 42, p) ;
		
			}
		p.reset();
		
		
	}
	public void setR(){
		// nrAtt covers the 50-pixel half of nr on the side the boss faces, so flipping isRight
		// moves its reach.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110,
				(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight ==false){
		nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110,
				(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110,
					(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	@Override
	public void upDate() {
		//计算得到目标仇恨最高的目标
		getTarget();
		if(jiansuCount>0){//一定时间内被减速
			jiansuCount--;
			// jiansuV 2 makes the animation step every 4 ticks instead of every 2.
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// Bleed hits land on every tenth count; for example, a chuxueCount of 30 deals
			// chuxueAtt at 20, 10 and 0, which is three hits.
			if(chuxueCount%10==0){
				//掉血 自己减自己的血
				if(blood<=0){
					if(state!=NPC_DIE)
					state=NPC_DIE;//死亡
					}else{
				beatt(3,chuxueAtt, 0, 0,0,0,false,0,0,0,chuxueAtt);
					}
			}
		}
		
		//得到NPC rect
		setR();
		//旋晕时间
		hyun--;
		if(hyun<=0) hyun=0;
		
		//状态机
		switch(state){
		case NPC_SHUA://显形
			// At 20 per tick, the fade-in from 0 reaches 255 in 13 ticks.
			alp+=20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND://站立
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
		
			t++;
			if(t>30){
				state=NPC_MOVE;// 
				 t=Tools.getRandom(0, 20);
				 fi=8;
				 
			}
			//判断是否要攻击
			isAtt();
			break;
		case NPC_MOVE://移动
			panduan();//判断选状态
			isAtt();
			// isAtt may have switched the state to NPC_ATT; breaking here keeps the boss from
			// moving on the tick its attack starts.
			if(state!=NPC_MOVE){
				break;
			}
			//减速影响
			if(jiansuCount>0){
				// While slowed, each moving axis is cut to 1 pixel per tick, whatever the speed.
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
				 t=Tools.getRandom(0, 20);
					//移动状态为站立状态
					state=NPC_STAND;
					fi=0;
			}
			//走动动画
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			break;
		case NPC_ATT://攻击
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Damage is dealt once per attack, on the tick the frame reaches 18, with a reach
				// of 20.
				if(fi==18){//打出去的那一下，要判断
					att(att,20);
				}
			}
			
			// Frames 14 to 21 play, and the step to 22 ends the attack and restarts the 30-tick
			// countdown.
			if(fi>21){
				//变为站立
				state=NPC_STAND;
				attCode=30;
				fi=0;
			}
			break;
		case NPC_BEATT://被打
			//Z轴
			fi=22;
			if(z<0){//如果给z轴加高度
				z=z+vz; //向下
				vz=vz+4;
			}else{
				z=0;//落地
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					//移动状态为站立状态
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE://死
			fi=22;
			// At 20 per tick, the fade-out from 255 reaches 0 in 13 ticks, and then destroy is
			// called.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN://旋晕
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
				}
				}
			//旋晕时间
			yunCount--;
			// When the stun count runs out, the boss goes back to standing at frame 0.
			if(yunCount<=0){
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	}

}
