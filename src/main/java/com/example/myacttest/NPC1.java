/*
 * A melee monster that fades in, then alternates between standing and walking toward a target
 * until it is close enough to attack. Each upDate picks the hero or the companion apc by comparing
 * hate counts, ticks the slow and bleed timers, rebuilds the hit boxes with setR, and then
 * advances the frame index fi for the current state. beatt applies damage and can switch the state
 * to hit, stun or die. The die state fades alpha to zero and then calls destroy, which grants
 * experience and spawns drops. render draws frame fi with the current alpha.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC1 extends NPC{
	
	//状态常量
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	/**
	 * t counts frames spent standing or walking; once it passes 30 the state flips and t restarts
	 * at a random value from getRandom(0, 20).
	 */
	int t,tmax;
	int alp;
	
	//眩晕计数和帧计数
	int yunCount,fiCount;
	
	//表情ID
	int biaoqingT,bqX,biaoqingId;
	
	/**
	 * Vertical knock speed from the last hit; during NPC_BEATT it grows by 4 each frame while z is
	 * below 0.
	 */
	int vz;
	
	/**
	 * Starts in NPC_SHUA with alpha 0, so it fades in at 20 per frame over 13 frames. With level 3
	 * it gets 1500 blood and 110 attack. pd holds 19 zero offsets, one for each frame 0 to 18.
	 */
	public NPC1(float x, float y,float z, int level)
	{
		super(x, y,z, level);
		exp=100;
		name="喵小萌";
		txId=0;
		
		attCode=10;
		
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm1;
		bloodMax=level*500;
	
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		
		speed=5;
		
		att=this.level*10+80;
		
		isBoss=false;
		//出血和减速状态清零
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
		
		//每帧图片的偏移坐标
		pd=new int[][]{new int[2],new int[2],new int[2], new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2]
				};
		
	}
	@Override
	public void att(int att,int nrR)
	{
		// mubiao 0 means the hero. Any other value means the companion, which is hit only if it
		// exists.
		if(mubiao==0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,nrR))
			{
				MC.get().hero.beAtt(0, att,3,0,0,0);
			}
		}
		else
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr,nrR))
				{
					MC.get().npcm.apc.beatt(0, att,3,0,0, 0,false,0, 0, 0,0);
				}
			}
		}
	}
	@Override
	public void beatt(int attKind,int att,int yingzhi,int atX,int atY, int vz,boolean yun,int yuntimeMax, int jiansuCount,int chuxueCount,int chuxueAtt)
	{
		// Hits are ignored while fading in or already dying.
		if(state==NPC_DIE||state==NPC_SHUA)
			return;
		
		switch(attKind){
		case 0://普通攻击
			if(MC.get().hero.isRight)
		    {
			    MC.get().txm.createTX(4, x+70, y+20,z, false);	
		    }
			else
		    {
	     		MC.get().txm.createTX(4, x+110, y+20,z, false);
     		}
			break;
		case 1://技能攻击
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4000, x+90, y-10,z, false);	
			}
			else
			{
				MC.get().txm.createTX(4000, x+90, y-10,z, false);
			}
         	break;
		case 2://必杀
			if(MC.get().hero.isRight)
		    {
				MC.get().txm.createTX(400, x+90, y+20,z, false);	
		    }
			else
		    {		
				MC.get().txm.createTX(400, x+90, y+20,z, false);	
		    }	
			break;
		case 3://中毒流血等其他消耗血效果
			break;
		}
		// Blood before this hit is kept for the health-bar call at the end.
		int bl11=blood;
		this.blood-=att;
		
		MC.get().dxm.create(0, x, y-100, z, att);
		
		if(this.blood<=0)
		{
			MC.get().monSound(3);
			state=NPC_DIE;
			// Full alpha makes the die state fade out from fully opaque.
			alp=255;
			fi=18;
			
		}
		else 
		{ 
			if(yingzhi>0)
			{
				MC.get().monSound(2);
				state=NPC_BEATT;
				fi=18;
			}
			// Checked after the stagger, so a stun replaces the hit state.
			if(yun)
			{
				state=NPC_XUAN;
				yunCount=yuntimeMax;
				fi=0;
			}
			// Slow and bleed timers can only be extended by a hit, never shortened.
			if(jiansuCount>this.jiansuCount)
			{
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount)
			{
				this.chuxueCount=chuxueCount;
			}
			
			// chuxueAtt keeps the larger of the stored and the incoming bleed damage.
			if(chuxueAtt>this.chuxueAtt)
			{
				this.chuxueAtt=chuxueAtt;
			}
			this.x+=atX;
			this.y+=atY;
			
			this.vz=vz;
			
			this.z+=this.vz;
			
			this.yingzhi=yingzhi;
		}
	  MC.get().comb.addComb();
      MC.get().xt.getBlood(blood, bl11, bloodMax, txId, name);
	}

	@Override
	public void destroy() {
		// Each of the four drop kinds lands at x+50 minus a random amount and y+15 minus a random
		// amount. Kind 3 passes level*20 where the others pass level.
		isOver=true;
		
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level,1,100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level,1,100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level,1,100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,level*20,1,100);
	}
	/**
	 * 得到怪物移动目标
	 */
	public void getTarget()
	{
		 //去找宝宝攻击还是主角
		mubiao=0;
		//找最仇恨的
		if(wjCcount>bbCcount)//仇恨主角
		{
			// The companion is chosen only when its hate count is strictly higher and it exists.
			// Ties, including both zero, go to the hero.
			if(MC.get().hero!=null)
			{
				mubiao=0;
			}
		}
		else if(bbCcount>wjCcount )//仇恨宝宝
		{
			if(MC.get().npcm.apc!=null)
			{
				mubiao=1;
			}
			else
			{
				mubiao=0;
			}
		}
		else
		{
			mubiao=0;
			
		}
	}
	
	/**
	 * 判断怪物攻击
	 */
	public void isAtt()
	{
		if(mubiao==0)
		{
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR,30))
			{
				// attCode counts down only while the attack box touches the target with margin 30.
				// At 0 the attack starts at frame 14. It starts at 10 but resets to 30 after each
				// attack, so the first strike comes sooner.
				attCode--;
				if(attCode<=0)
				{
					state=NPC_ATT;
					fi=14;
				}
			}
		}
		else
		{
			if(MC.get().npcm.apc!=null)
			if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,30))
			{
				attCode--;
				if(attCode<=0)
				{
					state=NPC_ATT;
					fi=14;
				}
			}
		}
	}

	public void move()
	{
		x+=vx;
		y+=vy;
	
		// Keeps y inside the walkable band 200 to 460.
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
		switch(mubiao)
		{
		case 0://攻击主角
			// Inside the ±40 dead zone vx keeps its previous value. vy uses integer division, so
			// speed 5 gives 2.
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
				vy=speed/2;
			}
			else if(y>MC.get().hero.y+30)
			{
				vy=-speed/2;
				
			}
			break;
		case 1://攻击宝宝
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
		// Each branch draws a new random number, so vx may be halved, reduced by 2, reduced by 1,
		// or left alone.
		if(Tools.getRandom(0, 10)>8)
		{
			vx=vx/2;
		}
		else if(Tools.getRandom(0, 10)>6)
		{
			vx-=2;
		}
		else if(Tools.getRandom(0, 10)>4)
		{
			vx--;
		}
		
	}
	/**
	 * 仇恨回复
	 */
	public void rdChouhen()
	{
		wjCcount--;
		if(wjCcount<0)wjCcount=0;
		bbCcount--;
		if(bbCcount<0)bbCcount=0;
		
	}
	@Override
	public void render(Canvas g, Paint p) {
		// The tint is applied only while slowed. The reset at the end clears alpha and filter for
		// later draws.
		p.setAlpha(alp);
		if(jiansuCount>0)
		p.setColorFilter(ccf);
		Tools.paintByMatrix(g,nIm[fi], x-MC.get().cx_2, y-MC.get().cy,z,nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],isRight, p);
		if(state==NPC_XUAN)//如果是眩晕状态
		{
			Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, p);
		}
		p.reset();
	}
	public void setR()
	{
		nr.set((int)x-50-MC.get().cx_2,(int)y-110, (int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		
		// The attack box covers only the side the monster faces.
		if(isRight==false)
			nrAtt.set((int)x-50-MC.get().cx_2,(int)y-80, (int)x-MC.get().cx_2,(int)y-MC.get().cy);
		else
			nrAtt.set((int)x-MC.get().cx_2,(int)y-110, (int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
	}
	@Override
	public void upDate() {
		xianzhi();
		getTarget();
		
		//减速逻辑
				if(jiansuCount>0)
				{
					jiansuCount--;//减速的时间递减
					// A jiansuV of 2 makes animation advance every 4th frame instead of every 2nd.
					jiansuV=2;
				}
				else
				{
					jiansuV=0;
				}
				
				if(chuxueCount>0)
				{
					chuxueCount--;
					// Bleed ticks every 10 frames through beatt kind 3. Stagger 0 means no hit
					// state, and beatt keeps only the larger bleed value, so re-passing chuxueAtt
					// leaves it unchanged.
					if(chuxueCount%10==0)
					{
						if(blood<=0)//血液小于等于0则死亡
		                {
							if(state!=NPC_DIE)
							{
								state=NPC_DIE;
							}
		                }
						else//每10帧一次出血
						{
							beatt(3,chuxueAtt,0,0,0, 0,false,0, 0, 0,chuxueAtt);
						}
						
					}
				}
					
				setR();
		switch(this.state)
		{
		case NPC_SHUA:
			alp+=20;
			if(alp>=255)
			{
				alp=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND://站立
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				if(fi>5)fi=0;
			}
			t++;
			if(t>30)
			{
				state=NPC_MOVE;
				t=Tools.getRandom(0, 20);
				fi=6;
				
			}
			
			isAtt();
			break;
		case NPC_MOVE://行走
			panduan();
			isAtt();
			// isAtt may already have switched to the attack state, so the walk must stop here.
			if(state!=NPC_MOVE){
				break;
			}
			// While slowed, each axis moves at most 1 per frame.
			if(jiansuCount>0)
			{
				if(vx>0)
				{
					vx=1;
				}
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
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
				
			}
			
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				// Walk frames loop from 6 to 13.
				if(fi>13)fi=6;
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0)
			{
				fi++;
				// Damage lands once, when frame 15 is reached, and fi jumps to 16 so it cannot
				// repeat. The attack uses frames 14 to 17.
				if(fi==15)
				{
					att(att,30);
					fi=16;
				}
			}
				if(fi>17)
				{
					state=NPC_STAND;
					attCode=30;
					fi=0;
				}
			
			break;
		case NPC_BEATT:
			fi=18;
			// Negative z means airborne. The stagger counter only runs down after landing.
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
			// Fades out at 20 per frame before destroy is called.
			alp-=20;
			if(alp<=0)
			{
				alp=0;
				destroy();
				
			}
			break;
		case NPC_XUAN:
			
			fiCount++;
			// Stun animation always steps every 2nd frame, ignoring the slow.
			if(fiCount%2==0)
			{
				fi++;
				if(fi>5)
					fi=0;
			}
			
			yunCount--;
			if(yunCount<=0)
			{
				yunCount=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
			
		}
	}
}
