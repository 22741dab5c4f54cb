/*
 * Runs a boss enemy, the armoured lord, through a per-frame state machine driven by upDate. Each
 * frame ticks the slow and bleed timers, picks the hero or the apc as target from two hate
 * counters, refreshes the body and attack rectangles, then advances fi within the state. beatt
 * takes incoming damage and sets hit-stun or death plus knockback. On death it calls MC.setJS,
 * fades the alpha out, and destroy grants exp and three drops. render draws the frame scaled by
 * 1.2 and can overlay an emote.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL_F_KING extends NPC{
	
	
	
	/**NPC是否在站着*/
	public static final int NPC_STAND = 0;
	/**NPC是否在移动*/
	public static final int NPC_MOVE = 1;
	/**NPC是否在原地刷*/
	public static final int NPC_SHUA = -1;
	/**NPC是否在攻击*/
	public static final int NPC_ATT = 2;
	/**NPC是否被攻击*/
	public static final int NPC_BEATT = 3;
	/**NPC是否死亡*/
	public static final int NPC_DIE = 4;
	/**NPC是否被晃晕*/
	public static final int NPC_XUAN = 5;
	
	
	/**
	 * Frames spent standing or moving; above 30 the state switches and t restarts at
	 * Tools.getRandom(0,20), shortening later phases.
	 */
	int t;
	int tmax;
	int biaoqingT,bqX;
	int biaoqingId;
	/**
	 * fi steps when this is divisible by jiansuV+2, so every 2 ticks normally and every 4 while
	 * slowed.
	 */
	int fiCount;
	int yunCount;
	/**
	 * Launch speed; while z is negative the hit state adds vz to z and 4 to vz each frame.
	 */
	int vz;

	
	/**
	 * Alpha for render, raised 20 per frame while spawning and lowered 20 per frame while dying.
	 */
	int alp;
	/**
	 * A level 2 boss gets 4000 HP and att 100, and moves at speed 12. It starts spawning at alpha
	 * 0, during which beatt ignores hits. The rectangles must be created before setR. pd gives 25
	 * zero offsets for frame indices 0–24.
	 */
	public NPC_GBL_F_KING(float x, float y,float z,int level){
		super(x,y,z,level);
		this.exp = 100;
		this.name = "铠甲哥布林（领主）";
		this.txId = 4;
		this.attCode = 10;
		alp = 0;
		this.state = NPC_SHUA;
		this.nIm = MC.get().npcm.nIm3;
		this.bloodMax = this.level*2000;
		this.blood = this.bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		this.setR();
		this.yingzhi = 0;
		this.speed = 12;
		this.att = this.level*10+80;
		this.isBoss = true;
		this.chuxueCount = 0;
		this.chuxueAtt = 0;
		this.jiansuCount = 0;
		pd = new int[][]{
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2]
		};
		
	}
	/**
	 * NPC的攻击检测和伤害判定
	 * @param att 攻击力
	 * @param attr 攻击范围
	 */
	@Override
	public void att(int att,int attr){
		if(this.mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,attr)){
				MC.get().hero.beAtt(0,att,3,0,0,0);
			}
		}else{
			// The apc target is null-checked before the overlap test; the hero is not.
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, attr)){
					MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0,0,0,0);
				}
			}
		}
		
	}
	
	/**
	 * 被攻击时调用
	 * @param shangHaiType 0-攻击；1-物品；2-孩子;3-chuxue
	 * @param shanghai 伤害
	 * @param yingzhi 硬直
	 * @param dx 击退X
	 * @param dy 击退Y
	 * @param vz 击飞
	 */
	@Override
	public void beatt(int shangHaiType,int shanghai,int yingzhi,int dx,int dy,int vz,boolean isHongshui,int xuanyun,int jiansuCount,int chuxueCount,int chuxueAtt){
		if(state!=NPC_DIE){
			// No damage, effect or combo while spawning.
			if(this.state==NPC_SHUA)
				return;
			// The hit effect depends on the damage type; bleed ticks (type 3) get none, and types
			// 1 and 2 use one position for both facings.
			switch (shangHaiType) {
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4, this.x+70, this.y+20,this.z,false);
				}else if(!MC.get().hero.isRight){
					MC.get().txm.createTX(4, this.x+110, this.y+20,this.z,false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000, this.x+90, this.y-10,this.z,false);
				}else if(!MC.get().hero.isRight){
					MC.get().txm.createTX(4000, this.x+90, this.y-10,this.z,false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400, this.x+90, this.y+20,this.z,false);
				}else if(!MC.get().hero.isRight){
					MC.get().txm.createTX(400, this.x+90, this.y+20,this.z,false);
				}
				break;
			}
			// HP before the hit, passed with the new HP to the health bar.
			int blood = this.blood;
			this.blood -= shanghai;
			
			// The damage number is drawn 200 above y.
			MC.get().dxm.create(0, this.x, this.y-200,this.z, shanghai);
			
			if(this.blood<=0){
				// On a lethal hit this calls MC.setJS with 100 and the position, not a sound, then
				// starts the fade from alpha 255.
				MC.get().setJS(100, (int)this.x, (int)this.y);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else {
				// Hits without yingzhi, such as bleed ticks, do not stun.
				if(yingzhi>0){
					state = NPC_BEATT;
					fi = 18;
				}
				// Each of these timers keeps the stronger incoming value.
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount = jiansuCount;
				}
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount = chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt = chuxueAtt;
				}
				
				// Knockback applies only on non-lethal hits.
				this.x += dx;
				this.y += dy;
				this.vz = vz;
				this.z+=this.vz;
				
				this.yingzhi = yingzhi;
			}
			// Every accepted hit counts toward the combo, including the lethal one.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(this.blood, blood, bloodMax,this.txId, this.name);
		}
	}
	
	@Override
	public void destroy(){
		this.isOver = true;
		MC.get().users.addEXP(this.exp);
		// Three drops of kinds 0–2, each at level, scattered to x+50 minus 0–100 and y+15 minus
		// 0–30.
		MC.get().wm.getDiaoluo(0, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		MC.get().wm.getDiaoluo(1, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		MC.get().wm.getDiaoluo(2, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		
	}
	
	/**
	 * 得到NPC的攻击目标
	 */
	public void getTarget(){
		// Defaults to the hero; the apc wins only on strictly greater bbCcount and when it exists.
		this.mubiao =0;
		if(this.wjCcount>this.bbCcount){
			if(MC.get().hero!=null){
				this.mubiao = 0;
			}
		}else if(this.bbCcount>this.wjCcount){
			if(MC.get().npcm.apc!=null){
				this.mubiao = 1;
			}else{
				this.mubiao = 0;
			}
		}else{
			this.mubiao = 0;
		}
		
	}
	
	/**
	 * 是否可以攻击
	 */
	public void isAtt(){
		// attCode drops one per frame the target overlaps within margin 30. The first attack comes
		// after 10 such frames and each later one after 30.
		if(this.mubiao==0){
			if(Tools.rectToRect(nrAtt,  MC.get().hero.heroR, 30)){
				this.attCode--;
				if(this.attCode<=0){
					this.state = NPC_ATT;
					fi = 14;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
					this.attCode--;
					if(this.attCode<=0){
						this.state = NPC_ATT;
						fi = 14;
					}
				}
			}
		}
	}

	/**
	 * NPC移动
	 */
	public void move(){
		this.x +=this.vx;
		this.y +=this.vy;
		// Vertical position is kept in 200..460; x is not limited.
		if(this.y<200){
			this.y=200;
		}
		if(this.y>460){
			this.y=460;
		}
	}
	/**
	 * NPC移动逻辑
	 */
	public void panduan(){
		switch (this.mubiao) {
		case 0:
			// Inside the ±40 band the old vx persists. Vertical speed is speed/2, so 12 gives 6.
			if(this.x<MC.get().hero.x-40){
				this.vx = this.speed;
				this.isRight = true;
			}else if(this.x>MC.get().hero.x+40){
				this.vx = -this.speed;
				this.isRight = false;
			}
			if(this.y<MC.get().hero.y-30){
				this.vy = this.speed/2;
			}else if(this.y>MC.get().hero.y+30){
				this.vy = -this.speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-30){
					this.vx = this.speed;
					this.isRight = true;
				}else if(this.x>MC.get().npcm.apc.x+30){
					this.vx = -this.speed;
					this.isRight = false;
				}
				if(this.y<MC.get().npcm.apc.y-30){
					this.vy = this.speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					this.vy = -this.speed/2;
				}
			}
			break;
		}
		
	}
	
	
	
	/**
	 * 随机仇恨
	 */
	public void rdChouhen(){
		// Both hate counters decay by one per call and never go below 0.
		this.wjCcount--;
		if(this.wjCcount<0)
			this.wjCcount = 0;
		
		this.bbCcount--;
		if(this.bbCcount<0)
			this.bbCcount = 0;
	}
	@Override
	public void render(Canvas c,Paint p){
		// Slow shows as the ccf filter; p.reset clears alpha and filter afterwards.
		p.setAlpha(this.alp);
		if(this.jiansuCount>0){
			p.setColorFilter(ccf);
		}
		// Drawn at scale 1.2 with the frame's pd offset from its bottom centre.
		Tools.paintAll(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, this.z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],1.2f,this.isRight,0, p);
		if(this.state==5){
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy, 
					0, 0, 44, 28, 88, 56, p);
		}
		// The emote timer counts down here in render. bqX shrinks by 6 per frame to 0, raising the
		// emote until it sits 150 above y. It is drawn only when the current bq image exists.
		if(biaoqingT>0){
			biaoqingT--;
			if(this.bqX<=0){
				this.bqX = 0;
			}else{
				this.bqX =this.bqX-6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(c, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, p);
			}
		}
		p.reset();
	}
	
	
	public void setR(){
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(this.isRight==false){
			// The attack box is the 50-wide half of nr on the facing side.
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	@Override
	public void upDate(){
		xianzhi();
		getTarget();
		if(this.jiansuCount>0){
			this.jiansuCount--;
			this.jiansuV = 2;
		}else{
			this.jiansuV = 0;
		}
		// A bleed tick hits every 10 frames, e.g. count 25 hits at 20, 10 and 0.
		if(this.chuxueCount>0){
			this.chuxueCount--;
			if(this.chuxueCount%10==0){
				// Forces death if HP is already gone without the state changing.
				if(this.blood<=0){
					if(this.state!=NPC_DIE){
						this.state = NPC_DIE;
					}
				}else{
					this.beatt(3, this.chuxueAtt, 0, 0, 0, 0, false, 0, 0,0, this.chuxueAtt);
				}
			}
		}
		this.setR();
		
		switch (state) {
		case -1://NPC刷身动作
			this.alp +=20;
			if(this.alp>=255){
				this.alp = 255;
				this.state = NPC_STAND;
				fi = 0;
			}
			break;
		case 0://NPC站着的动作
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi ++;
				if(fi>7){
					fi=0;
				}
			}
			t++;
			if(t>30){
				this.state = NPC_MOVE;
				t = Tools.getRandom(0,20);
				fi = 8;
			}
			isAtt();
			break;
		case 1://NPC跑的动作
			panduan();
			isAtt();
			// Slowed movement is capped at one pixel per axis per frame.
			if(jiansuCount>0){
				if(vx>0){
					this.vx = 1;
				}else if(vx<0){
					this.vx = -1;
				}
				if(vy>0){
					this.vy = 1;
				}else if(vy<0){
					this.vy = -1;
				}
			}
			move();
			t++;
			if(t>30){
				t = Tools.getRandom(0,20);
				this.state = NPC_STAND;
				fi = 0;
			}
			fiCount++;
			if(fiCount%(jiansuV+2)==0){
				fi ++;
				if(fi>15){
					fi=8;
				}
			}
			break;
		case 2://NPC攻击的动作
			fiCount++;
			// From frame 14, damage is dealt once when fi becomes 18, using range 20.
			if(fiCount%(jiansuV+2)==0){
				fi ++;
				if(fi==18){//攻击开始
					att(this.att, 20);
				}
			}	
			// fi is tested every frame, so the attack ends as soon as fi reaches 22, and the next
			// attack waits 30 overlap frames.
			if(fi>21){		//攻击结束
				this.state=NPC_STAND;
				this.attCode = 30;
				fi =0;
			}
			break;
		case 3://NPC被攻击的动作
			this.fi = 22;
			// Gravity adds 4 to vz each frame until landing; yingzhi counts down only on the
			// ground.
			if(this.z<0){
				this.z = this.z+this.vz;
				this.vz = this.vz+4;
			}else{
				this.z = 0;
				this.yingzhi--;
				if(yingzhi<=0){
					this.yingzhi = 0;
					this.state = NPC_STAND;
					fi = 0;
				}
			}
			
			break;
		case 4://死亡动作
			this.fi = 22;
			// The fade from 255 lasts 13 frames, then destroy runs.
			this.alp = this.alp-20;
			if(this.alp<=0){
				this.alp = 0;
				this.destroy();
			}
			break;
		case 5:
			fiCount++;
			// The stun state loops frames 0–7 every 2 ticks and returns to standing when yunCount
			// runs out.
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount<=0){
				yunCount = 0;
				state = 0;
				fi = 0;
			}
			break;
		}
		
	}
}
