/*
 * Runs one enemy through a per-frame state machine driven by upDate. Each frame ticks the slow and
 * bleed timers, picks the hero or the apc as target from two hate counters, rebuilds the body and
 * attack rectangles, then advances the frame index fi within the current state. beatt is the entry
 * point for incoming damage: it sets hit-stun or death, knockback, and the timers. Death fades the
 * alpha out, then destroy grants exp and spawns drops. render draws frame fi at alpha alp.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_GBL3 extends NPC{
	
	
	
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
	 * Frame counter for the stand and move phases: past 30 the state flips and t restarts at
	 * Tools.getRandom(0,20), so later phases are shorter than the first.
	 */
	int t;
	int tmax;
	int biaoqingT,bqX;
	int biaoqingId;
	/**
	 * Animation ticks; fi advances when fiCount is divisible by jiansuV+2, so every 2 ticks
	 * normally and every 4 while slowed.
	 */
	int fiCount;
	/**
	 * Counts down only in state 5, which returns to standing when it reaches 0; if it is already 0
	 * on entry, that state lasts one frame.
	 */
	int yunCount;
	/**
	 * Vertical launch speed; a negative z means airborne, and the hit state adds vz to z and then
	 * 4 to vz each frame until z is back at 0.
	 */
	int vz;

	
	/**
	 * Alpha 0–255 used by render; it rises 20 per frame while spawning and falls 20 per frame
	 * while dying.
	 */
	int alp;
	/**
	 * Stats scale with level, e.g. level 3 gives bloodMax 1500 and att 110. The enemy starts in
	 * NPC_SHUA at alpha 0, so it fades in and ignores hits until it stands. nr and nrAtt must
	 * exist before setR runs. pd holds 25 zeroed draw offsets, one for each frame index 0–24.
	 */
	public NPC_GBL3(float x, float y,float z,int level){
		super(x,y,z,level);
		this.exp = 100;
		this.name = "哥布林战士";
		this.txId = 4;
		this.attCode = 10;
		alp = 0;
		this.state = NPC_SHUA;
		this.nIm = MC.get().npcm.nIm5;
		this.bloodMax = this.level*500;
		this.blood = this.bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		this.setR();
		this.yingzhi = 0;
		this.speed = 5;
		this.att = this.level*10+80;
		this.isBoss = false;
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
		// mubiao 0 targets the hero, any other value targets the apc; only the apc is
		// null-checked.
		if(this.mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,attr)){
				MC.get().hero.beAtt(0,att,3,0,0,0);
			}
		}else{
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
			// A spawning enemy takes no damage, shows no effect and adds no combo.
			if(this.state==NPC_SHUA)
				return;
			// The damage type only picks the hit effect; type 3 (bleed tick) draws none. In cases
			// 1 and 2 both facing branches are identical.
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
			// Pre-hit HP, kept for the health bar update at the end.
			int blood = this.blood;
			this.blood -= shanghai;
			
			MC.get().dxm.create(0, this.x, this.y-100,this.z, shanghai);
			
			// E.g. blood 100 hit for 150 gives -50, which kills; alpha 255 starts the death fade
			// from full.
			if(this.blood<=0){
				MC.get().monSound(1);
				state = NPC_DIE;
				alp = 255;
				fi = 18;
			}else {
				// Only hits with yingzhi above 0 cause hit-stun, so bleed ticks, which pass 0, do
				// not interrupt the enemy.
				if(yingzhi>0){
					MC.get().monSound(0);
					state = NPC_BEATT;
					fi = 18;
				}
				// The slow and bleed timers keep the larger value rather than adding up.
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount = jiansuCount;
				}
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount = chuxueCount;
				}
				// The stronger bleed damage is kept.
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt = chuxueAtt;
				}
				
				// Knockback and launch apply only when the hit is not lethal.
				this.x += dx;
				this.y += dy;
				this.vz = vz;
				this.z+=this.vz;
				
				this.yingzhi = yingzhi;
			}
			// Every accepted hit adds to the combo, including bleed ticks and the killing blow.
			MC.get().comb.addComb();
			MC.get().xt.getBlood(this.blood, blood, bloodMax,this.txId, this.name);
		}
	}
	
	@Override
	public void destroy(){
		// Spawns four drops of kinds 0–3, each scattered to x+50 minus 0–100 and y+15 minus 0–30;
		// kind 3 passes level*40 where the others pass level.
		this.isOver = true;
		MC.get().users.addEXP(this.exp);
		MC.get().wm.getDiaoluo(0, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		MC.get().wm.getDiaoluo(1, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		MC.get().wm.getDiaoluo(2, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z, this.level,1,100);
		MC.get().wm.getDiaoluo(3, this.x+50-Tools.getRandom(0, 100),
				this.y+15-Tools.getRandom(0, 30),this.z,this.level*40,1,100);
	}
	
	/**
	 * 得到NPC的攻击目标
	 */
	public void getTarget(){
		// The apc is chosen only when bbCcount is strictly larger and the apc exists; ties fall
		// back to the hero.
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
		// attCode counts down only on frames where the target is within the margin of 30. At 0 the
		// attack starts at frame 14. The first attack comes after 10 such frames, and later ones
		// after 30, since the attack resets attCode.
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
		// Only y is clamped, to 200..460.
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
			// A ±40 dead zone in x keeps the previous vx, so the enemy keeps drifting until a
			// branch fires; vy is half speed with integer division, 5 giving 2.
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
				// Vertical chase follows the apc's y while the target is apc.
				if(this.y<MC.get().npcm.apc.y-30){
					this.vy = this.speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					this.vy = -this.speed/2;
				}
			}
			break;
		}
		// Each getRandom is a fresh draw, so the three checks are independent. With vx 5 the
		// result is 2, 3 or 4. The subtraction shifts leftward whatever the direction, e.g. -5
		// becomes -7.
		if(Tools.getRandom(0, 10)>8){
			this.vx = this.vx/2;
		}else if(Tools.getRandom(0, 10)>6){
			this.vx = this.vx-2;
		}else if(Tools.getRandom(0, 10)>4){
			this.vx = this.vx-1;
		}
	}
	
	
	
	/**
	 * 随机仇恨
	 */
	public void rdChouhen(){
		// Each call lowers both hate counters by one, floored at 0.
		this.wjCcount--;
		if(this.wjCcount<0)
			this.wjCcount = 0;
		
		this.bbCcount--;
		if(this.bbCcount<0)
			this.bbCcount = 0;
	}
	@Override
	public void render(Canvas c,Paint p){
		// p.reset at the end clears this alpha and the slow tint so later draws are unaffected.
		p.setAlpha(this.alp);
		if(this.jiansuCount>0){
			p.setColorFilter(ccf);
		}
		Tools.paintByMatrix(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy,this.z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], this.isRight, p);
		if(this.state==5){
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2, y-150-MC.get().cy, 
					0, 0, 44, 28, 88, 56, p);
		}
		p.reset();
	}
	
	
	public void setR(){
		// nr is 100 wide centred on x; nrAtt is the half of it on the facing side.
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(this.isRight==false){
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	@Override
	public void upDate(){
		// The timers and rectangles are updated before the state switch, so the switch reads this
		// frame's slow and position.
		xianzhi();
		getTarget();
		if(this.jiansuCount>0){
			this.jiansuCount--;
			this.jiansuV = 2;
		}else{
			this.jiansuV = 0;
		}
		if(this.chuxueCount>0){
			this.chuxueCount--;
			// A bleed tick lands every 10 frames. E.g. count 30 ticks at 20, 10 and 0, which is
			// three hits of chuxueAtt.
			if(this.chuxueCount%10==0){
				// A bleed that left HP at or below 0 without killing forces the death state here.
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
			// Attacking can start on the same frame the enemy stands.
			isAtt();
			break;
		case 1://NPC跑的动作
			panduan();
			
			isAtt();
			// While slowed, panduan's velocity is capped at ±1 per axis.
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
			// Attack frames run 14 to 21. Damage is applied once, when fi first becomes 18, with
			// range 20, tighter than the 30 used to start.
			if(fiCount%(jiansuV+2)==0){
				fi ++;
				if(fi==18){//攻击开始
					att(this.att, 20);
				}
			}	
			// Checked outside the tick, so the attack ends right after fi reaches 22.
			if(fi>21){		//攻击结束
				this.state=NPC_STAND;
				this.attCode = 30;
				fi =0;
			}
			break;
		case 3://NPC被攻击的动作
			this.fi = 22;
			// E.g. a launch with vz -12 leaves z at -12, then -24, -32, -36, -36, -32 and so on
			// until z reaches 0. yingzhi only counts down on the ground.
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
			// From 255 at 20 per frame, the fade takes 13 frames before destroy.
			this.alp = this.alp-20;
			if(this.alp<=0){
				this.alp = 0;
				this.destroy();
			}
			break;
		case 5:
			fiCount++;
			// Stun animation cycles frames 0–7 every 2 ticks, ignoring slow.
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
