/*
 * A boss enemy that runs a per-frame state machine for fading in, idling, chasing, melee, hit
 * stun, stun, three skills and a fade-out death. The host loop calls upDate, which decrements
 * cooldowns, picks a target, ticks slow and bleed, moves the hit boxes and then runs the current
 * state. Rendering draws the frame given by fi. beatt, att and skills are the links to the hero,
 * the apc and the effect, number and drop managers. The fields t, fi and fiCount are shared
 * counters that each state resets when it hands over to another state.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_DIANNVWANG extends NPC {

	
	/**
	 * Running x offset for the next skill-one bolt; it grows by 90 per bolt in the facing
	 * direction.
	 */
	int skillVX;
	String say="";
	int biaoqingT;
	int bqX;
	
	public BOSS_DIANNVWANG(float x, float y, float z, int level) {
		super(x, y, z, level);

		exp=100;
		name="雷电女王（领主）";
		txId=9;
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm11;
		// Half of this value (level*1500) is the threshold in skills that switches to skills two
		// and three.
		bloodMax=this.level*3000;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=4;
		att=this.level*20+100;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		
		jiansuCount=0;
		// 23 rows of per-frame draw offsets, one for each fi index from 0 to 22.
		pd=new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0,0 },
				{ 0, 0 }, { 0, 0 }, { 0,0}, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0,0 },
				{ 0, 0},
				 { 0, 0 }, { 0, 0 }, { 0, 0 },{ 0, 0 },
				{ 0, 0}, { 0,0},
				 { 0, 0 }, { 0, 0 }, { 0, 0}};
	

}
	//被攻击
	@Override
	public void beatt(int x,int att,int yingzhi,int dx,int dy,int s,boolean canChuxue,int yyy,int jiansuCount,int chuxueCount,int chuxueAtt)
	{
		
		
		// Hits are ignored while fading in or dying.
		if(state!=NPC_DIE&&state!=NPC_SHUA)
		{
			// Case 3 comes from the bleed tick in upDate and takes the default branch, so no hit
			// effect is spawned.
			switch (x) {
			//近战
			case 0:
				if(MC.get().hero.isRight)
				MC.get().txm.createTX(4, this.x+70, this.y+20, this.z,false);
				else
					MC.get().txm.createTX(4, this.x+110, this.y+20, this.z,false);
				break;
			//远程
			case 1:
				if(MC.get().hero.isRight)
					MC.get().txm.createTX(4000, this.x+90, this.y-10, this.z,false);
					else
						MC.get().txm.createTX(4000, this.x+90, this.y-10, this.z,false);
				break;
			//魔法
			case 2:
				if(MC.get().hero.isRight)
				MC.get().txm.createTX(400, this.x+90, this.y+20, this.z,false);
				else
					MC.get().txm.createTX(400, this.x+90, this.y+20, this.z,false);
				break;
			default:
				break;
			}
			int bloodmm=blood;
			blood -= att;
			MC.get().dxm.create(0, this.x, this.y - 200, this.z, att);
			
			// A killing blow still falls through to the combo and health-bar update below.
			if (blood <= 0) {
				
				MC.get().monSound(5);
				//处死使用
				MC.get().setJS(100, (int) this.x, (int) this.y);
				state = NPC_DIE;
				alp=255;
				fi=18;
			} else {
				// While a skill runs, hits deal damage but cannot start hit stun.
				if(state!=NPC_SKILL1&&state!=NPC_SKILL2&&state!=NPC_SKILL3)
				{
				if(yingzhi>0)
				{
					MC.get().monSound(4);
					state = NPC_BEATT;
					fi =18;
				}
				}
			
				// For slow and bleed, the larger of the current and incoming values is kept, so a
				// weaker hit cannot shorten an effect.
				if(jiansuCount>this.jiansuCount)
				{
					this.jiansuCount=jiansuCount;
				}
				if(chuxueCount>this.chuxueCount)
				{
					this.chuxueCount=chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt)
				{
					this.chuxueAtt=chuxueAtt;
				}
				this.x+=dx;
				this.y+=dy;
				this.vz=s;
				this.z+=vz;
				this.yingzhi=yingzhi;
			}
			//连击
			
				MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, bloodmm, bloodMax,txId,name);
		}
	}
	
	//销毁并掉落奖励
	@Override
	public void destroy()
	{
		isOver=true;
		//奖励处理
		MC.get().users.addEXP(exp);
		
		// Four drops are scattered around the body; for example, a random 30 puts a drop at x+20.
		MC.get().wm.getDiaoluo(0, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), z, 28,2,100);
		MC.get().wm.getDiaoluo(1, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), z, 28,2,100);
		MC.get().wm.getDiaoluo(2, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), z, 28,2,100);
		MC.get().wm.getDiaoluo(3, this.x+50-Tools.getRandom(0, 100), this.y+15-Tools.getRandom(0, 30), z, 4800,2,100);
	}
	
	@Override
	public void att(int blood,int range)
	{
		// mubiao 0 tests the hero; any other value tests the apc with 30 more range.
		if(mubiao==0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, range))
			{
				MC.get().hero.beAtt(0, blood, 3, 0, 0, 0);
			}
		}
		else if(MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, range+30))
		{
			MC.get().npcm.apc.beatt(0, blood, 5, 0, 0, 0, false, 0,0,0,0);
		}
	}
	
	//查找目标
	public void getTarget()
	{
		mubiao=0;
		// The apc becomes the target only when bbCcount is strictly larger and the apc exists;
		// ties go to the hero.
		if(wjCcount>bbCcount)
		{
			if(MC.get().hero!=null)
			mubiao=0;
		}
		else if(bbCcount>wjCcount)
		{
			if(MC.get().npcm.apc!=null)
			mubiao=1;
			else
				mubiao=0;
		}
		else
		{
			mubiao=0;
		}
	}
	public void isAtt()
	{
		
		if(mubiao==0)
		{
			// attCode only counts down while the target overlaps the attack box within 30, so it
			// acts as a wind-up delay; NPC_ATT resets it to 20.
			if(Tools.rectToRect(nrAtt,  MC.get().hero.heroR,30))
			{
				attCode--;
				if(attCode<=0)
				{
					state=NPC_ATT;
					fi=12;
				}
			}
			
		}
		else
		{
			
			if(MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt,  MC.get().npcm.apc.nr,30))
			{
				attCode--;
				if(attCode<=0)
				{
					state=NPC_ATT;
					fi=12;
				}
			}
		}
	}
	//减cd
	public void jianCD()
	{
		skill1Code--;
		skill2Code--;
		skill3Code--;
		
		 // Cooldowns are floored at 0, so a check of <=0 stays true until a skill sets them again.
		 if(skill1Code<0)
		 {
			 skill1Code=0;
		 }
		 if(skill2Code<0)
		 {
			 skill2Code=0;
		 }
		 if(skill3Code<0)
		 {
			 skill3Code=0;
		 }
		
	}
	//移动
	public void move()
	{
		x+=vx;
		y+=vy;
		// Only y is clamped, to the 200 to 460 band; x is not bounded.
		if(y<200)
		{
			y=200;
		}
		if(y>460)
		{
			y=460;
		}
	}
	
	public void panduan()
	{
		switch (mubiao) {
		case 0:
			// Inside the dead zone (±40 x and ±30 y from the hero), vx and vy keep their previous
			// values rather than becoming zero.
			if(x<MC.get().hero.x-40)
			{
				vx=speed;
				isRight=true;
			}
			else if(x>MC.get().hero.x+40)
			{
				vx=-speed;
				isRight=false;
			}
			
			if(y<MC.get().hero.y-30)
			{
				// With speed 4, vertical chasing runs at 2 per tick.
				vy=speed/2;
			}
			else if(y>MC.get().hero.y+30)
			{
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null)
			{
				if(x<MC.get().npcm.apc.x-30)
				{
					vx=speed;
					isRight=true;
				}
				else if(x>MC.get().npcm.apc.x+30)
				{
					vx=-speed;
					isRight=false;
				}
				
				if(y<MC.get().npcm.apc.y-30)
				{
					vy=speed/2;
				}
				else if(y>MC.get().npcm.apc.y+30)
				{
					vy=-speed/2;
				}
			}
			break;
		}
	}
	
	public void rdChouhen()
	{
		// Both counts decay by one per call and never go below 0.
		wjCcount--;
		if(wjCcount<0)
		{
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0)
		{
			bbCcount=0;
		}
	}
	int biaoqingId;
	@Override
	public void upDate() {
		
		xianzhi();
		jianCD();
		getTarget();
	//减速
		if(jiansuCount>0)
		{
			jiansuCount--;
			jiansuV=2;
		}
		else
		{
			jiansuV=0;
			
		}
		
		if(chuxueCount>0)
		{
			chuxueCount--;
			// A bleed lands on every tenth remaining tick; for example, chuxueCount 25 hits at 20,
			// 10 and 0, which is three times.
			if(chuxueCount%10==0)
			{
				if(blood<=0)
				{
					if(state!=NPC_DIE)
					state=NPC_DIE;
				}
				else
				{
					this.beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0,0,0,chuxueAtt);
				}
				
			}
		}
		
		
		// The hit boxes are refreshed before the state logic so that isAtt and att test the
		// current position.
		setR();
		switch (state) {
		case NPC_SHUA:
			// Alpha goes up 20 per tick, so the fade-in takes 13 ticks (13×20=260, capped at 255).
			alp+=20;
			if(alp>=255)
			{
				alp=255;
				state=NPC_STAND;
				fi=0;
				setbiaoqing(1, "尝尝雷电的威力~");
			}
			break;
		case NPC_STAND:
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 3) {
					fi=0;
				
				}
			}
			t++;
		
			if(t>30)
			{
				t=0;
				state=NPC_MOVE;
				fi=4;
			}
			// Skills can override the switch to NPC_MOVE made above.
			skills();
			break;
		case NPC_MOVE:
			panduan();
			isAtt();
			skills();
			// panduan, isAtt or skills may have started an attack or skill, and in that case this
			// tick does no movement.
			if(state!=NPC_MOVE){
				break;
			}
			if(jiansuCount>0)
			{
				// While slowed, the chase speed is forced to 1 on each axis, keeping its sign.
				if(this.vx>0)
					vx=1;
				else if(vx<0)
				{
					vx=-1;
				}
				if(vy>0)
				{
					vy=1;
				}
				else if(vy<0)
				{
					vy=-1;
				}
			}
			move();
			t++;
			if(t>30)
			{
				// A random restart means the next stand ends after fewer than 31 ticks.
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				if (fi > 11) {
					
						fi=4;
					
					}
				}
			break;
		case NPC_ATT:
		
			fiCount++;
			if (fiCount % (jiansuV+2) == 0) {
				fi++;
				// Damage is dealt once, on the tick the frame becomes 14; the attack ends when fi
				// passes 17.
				if (fi == 14) {
					att(att, 50);
				}
				
			}
			if(fi>17)
			{
				state=NPC_STAND;
				attCode=20;
				fi=0;
			}
			break;
		case NPC_BEATT:
			
			fi=22;
			// A hit with negative z falls under a gravity of 4 per tick, and stun only counts down
			// after it lands.
			if(z<0)
			{
				z+=vz;
				vz+=4;
			}
			else
			{
				z=0;
				yingzhi--;
				if(yingzhi<=0)
				{
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			
			break;
		case NPC_DIE:
			fi=22;
			
			
			// From 255, the fade takes 13 ticks before destroy runs.
			alp-=20;
			if(alp<=0)
			{
				alp=0;
				
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			if (fiCount % 2 == 0) {
				fi++;
				if (fi > 7) {
						fi=0;
					}
				}
			// yunCount is not set anywhere here; the state ends when it reaches 0.
			yunCount--;
			if(yunCount<=0)
			{
				yunCount=0;
				state=NPC_STAND;
				fi=0;
				
			}
			
			break;
		case NPC_SKILL1:
			z=0;
			fi++;
			if(fi>21)
			{
				fi=18;
			}
			t++;
			// Bolts spawn on t=2, 4 and 6 and the skill ends at t=7; facing right, they land at
			// x+80, x+170 and x+260.
			if(t%2==0)
			{
				if(isRight)
				{
					
					MC.get().txm.createTX(-200, this.x+80+skillVX, this.y+20, 0, isRight);
					skillVX+=90;
				}
				else
				{
					MC.get().txm.createTX(-200, this.x-80+skillVX, this.y+20, 0, isRight);
					skillVX-=90;
				}
			}
			
			if(t>6)
			{
				t=0;
				fi=0;
				state=NPC_STAND;
				skill1Code=50;
				skillVX=0;
			}
			break;
		case NPC_SKILL2:

			z=0;
			fi++;
			if(fi>21)
			{
				fi=18;
			}
			
			
			// Phase 0 fades out by 40 per tick and then moves x to within ±150 of the hero; phase
			// 1 fades back in by 60 per tick.
			switch (shanshuoS) {
			case 0:
				alp-=40;
				if(alp<=0)
				{
					alp=0;
					shanshuoS=1;
					x=MC.get().hero.x+150-Tools.getRandom(0, 300);
				}
				break;

			case 1:
				alp+=60;
				if(alp>=255)
				{
					alp=255;
					shanshuoS=0;
					t=0;
					fi=0;
					state=NPC_STAND;
					skill2Code=100;
					// This overrides the NPC_STAND set two lines above, so a blink always chains
					// straight into skill three.
					state=NPC_SKILL3;
				}
				
				break;
			}
			
			break;
			
		case NPC_SKILL3:
			z=0;
			fi++;
			if(fi>21)
			{
				fi=18;
			}
			
			// Rings of four effects spread 100, 200, 300 and 400 out along the axes at t=5, 10, 15
			// and 20; the last ring also spawns an NPC of type 7.
			if(t==5)
			{
				MC.get().txm.createTX(-200, this.x-100, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x+100, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y-100, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y+100, 0, isRight);
			}
			else if(t==10)
			{
				MC.get().txm.createTX(-200, this.x-200, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x+200, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y-200, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y+200, 0, isRight);
			}
			else if(t==15)
			{
				MC.get().txm.createTX(-200, this.x-300, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x+300, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y-300, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y+300, 0, isRight);
			}
			else if(t==20)
			{
				MC.get().txm.createTX(-200, this.x-400, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x+400, this.y, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y-400, 0, isRight);
				MC.get().txm.createTX(-200, this.x, this.y+400, 0, isRight);
				MC.get().npcm.createNPC(7,this.x, this.y, 0, level);
			}
			
			t++;
			if(t>40)
			{
				t=0;
				fi=0;
				state=NPC_STAND;
				skill3Code=500;
			}
			
			break;
		}
	}

	int fiCount;
	int shanshuoS;
	int skill1Code;
	int skill2Code;
	int skill3Code;
	/**
	 * Per-state tick counter shared by stand, move and the skills.
	 */
	int t;
	int tmax;
	
	int vz;
	int alp;
	/**
	 * Fade-in state used on spawn; upDate leaves it once alp reaches 255.
	 */
	public static final int NPC_SHUA = -1;
	//站立
	public static final int NPC_STAND = 0;
	//移动
	public static final int NPC_MOVE = 1;
	//攻击
	public static final int NPC_ATT = 2;
	//受击
	public static final int NPC_BEATT = 3;
	//死亡
	public static final int NPC_DIE = 4;
	//眩晕
	public static final int NPC_XUAN = 5;
	//技能一
	public static final int NPC_SKILL1 = 6;
	//技能二
	public static final int NPC_SKILL2 = 7;
	//技能三
	public static final int NPC_SKILL3 = 8;
	//晕眩
	int yunCount=0;
	@Override
	public void render(Canvas g, Paint paint) {
		
		paint.setAlpha(alp);
		
		if(jiansuCount>0)
		{
			paint.setColorFilter(ccf);
		}
		// The frame is anchored at its bottom-centre, minus the pd offsets, and drawn at 1.8
		// scale.
		Tools.paintAll(g, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.8f, isRight, 0, paint);
		
		if(state==NPC_XUAN)
		{
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);
		}
		
		if(biaoqingT>0)
		{
			biaoqingT--;
			// The bubble slides down from bqX=20 by 6 per frame (20, 14, 8, 2, -4) and then holds
			// at 0.
			if(bqX<=0)
			{
				bqX=0;
			}
			else
			{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null)
			{
				// say.length()*30/2 roughly centres text drawn at size 30.
				Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],  x-say.length()*30/2-40-MC.get().cx_2, y-150+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42,paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				g.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-140+bqX-MC.get().cy, paint);
				paint.reset();
			}
		
		}
	
		 paint.reset();
	}
	
	public void setR() {
		
		// nr spans 100 wide and 110 tall above the feet.
		this.nr.set((int)x-50-MC.get().cx_2, (int) y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight)
		{
			// The attack box reaches 80 behind x when facing left and 100 ahead when facing right.
			this.nrAtt.set((int)x-80-MC.get().cx_2, (int) y-80,(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}
		else
		{
			this.nrAtt.set((int)x-MC.get().cx_2, (int) y-80,(int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}

	}

	public void setbiaoqing(int biaoqingId,String say)
	{
		// A new bubble is shown only when none is visible, so the second of two back-to-back calls
		// is dropped.
		if(biaoqingT<=0)
		{
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say=say;
		}
		
		
	}
	
	public void skills()
	{
		if(blood<=0)
		{
			return;
		}
		
		// Below half health, skill three is used when ready, otherwise skill two; skill one is
		// used only above half health.
		if(blood<level*1500)
		{
			if(skill3Code<=0)
			{
				
				state=NPC_SKILL3;
				fi=18;
				t=0;
				setbiaoqing(4, "以闪电之名将你击碎~！！");
				setbiaoqing(1, "衷心的仆从~快来保护你们的主人~！！");
			}
			else
			{
				if(skill2Code<=0)
				{
					t=0;
					state=NPC_SKILL2;
					fi=18;
					setbiaoqing(5, "以闪电之名将你击碎~！！");
					setbiaoqing(1, "衷心的仆从~快来保护你们的主人~！！");
				}

			}
		}
		else
		{
			if(skill1Code<=0)
			{
				if(mubiao==0)
				{
					// Skill one needs the hero within 50 vertically (60 for the apc) and within
					// 350 horizontally.
					if((Math.abs(MC.get().hero.y-y)<50)&&(Math.abs(MC.get().hero.x-x)<350))
					{
						state=NPC_SKILL1;
						fi=18;
						setbiaoqing(0, "雷电术！！");
						t=0;
					}
				}
				else
				{
					
					if(MC.get().npcm.apc!=null&&(Math.abs(MC.get().npcm.apc.y-y)<60)&&(Math.abs(MC.get().npcm.apc.x-x)<350))
					{
						state=NPC_SKILL1;
						fi=18;
						setbiaoqing(0, "雷电术！！");
						t=0;
					}
				}
			}
		}
	}

}
