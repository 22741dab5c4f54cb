/*
 * An enemy NPC that runs a per-frame state machine: it fades in, alternates between standing and
 * walking toward its target, attacks when close enough, takes hits, can be stunned, and fades out
 * on death. upDate is the driver: each frame it updates aggro, slow and bleed timers and the
 * collision rectangles, then advances the current state, while render draws the frame chosen by
 * fi. The index fi selects both the image in nIm and its offset row in pd, and the timer t is
 * shared by the stand, move, attack and skill states. Every 300 frames zhaohuan forces a skill
 * cast that replays the attack effect.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_BINGJIE extends NPC {
	
	public static final int NPC_SHUA = -1;//刷新
	public static final int NPC_STAND = 0;//默认
	public static final int NPC_MOVE = 1;//走动
	public static final int NPC_ATT = 2;//普通攻击
	public static final int NPC_BEATT = 3;//被攻击
	public static final int NPC_DIE = 4;//死亡
	public static final int NPC_XUAN = 5;//被昏
	public static final int NPC_SKILL = 6; //召唤
	
	int biaoqingId;
	/**
	 * Frames left for the speech bubble; render counts it down from 30.
	 */
	int biaoqingT;
	/**
	 * Vertical slide offset of the bubble, which eases from 20 down to 0.
	 */
	int bqX;
	int fiCount;
	/**
	 * Per-state frame timer, reset or re-randomised on each state change.
	 */
	int t;
	int tmax;
	int yunCount;
	String say;
	
	int vz;//被击飞的Z轴速度
	int alp;//透明度
	
	/**
	 * Frames until the next forced skill cast.
	 */
	int skillT;
	

	/**
	 * 构造函数
	 */
	public NPC_BINGJIE(float x_,float y_,float z_,int level)
	{
		super(x_,y_,z_,level);
		
		exp=100;
		skillT=300;
		name="小小冰结师";
		say="寒冰利剑~~！！";
		txId=16;//贴图编号
		attCode=10;//攻击对方CD
		alp=0;
		
		state=NPC_SHUA;//初始状态-1刷新
		nIm=MC.get().npcm.nIm16;
		// At level 3 this gives 1500 blood and an attack of 3*10+80 = 110.
		bloodMax=level*500;//血量
		blood=bloodMax;//当前血量
		nr=new Rect();//碰撞区域
		nrAtt=new Rect();//攻击区域
		// Must come after nr and nrAtt are created, since setR writes into both.
		setR();
		yingzhi=0;//硬直状态
		
		speed=5;//移动速度
		att=level*10+80;//攻击力
		isBoss=false;//是否是Boss
		
		chuxueCount=0;//出血持续时间
		chuxueAtt=0;
		jiansuCount=0;//减速持续时间
		
		 	// One offset pair per frame index 0 to 24, subtracted from the image's bottom-centre
		 	// anchor in render.
		 	pd=new int[][]{
 				new int[2],
 				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				new int[2],
				
				new int[2]
 		};
		
	}

	
	//发动攻击
	@Override
	public void att(int att_,int count_)
	{
		if(mubiao==0)//主角
		{
			// The attack is an effect spawned at the target's position. With the pet as target and
			// no pet present, nothing is created.
			MC.get().txm.createTX(-200,MC.get().hero.x,MC.get().hero.y,1,isRight);
		   
		}
		else//宝宝
		{
			if(MC.get().npcm.apc!=null)
			{
				MC.get().txm.createTX(-200,MC.get().npcm.apc.x,MC.get().npcm.apc.y,1,isRight);
			}
		}	
	}

	//被攻击
	@Override
	public void beatt(int beAtt_,int beAttValue_,int yz,int vxx_,int vyy_,int vz_,boolean k,int buchang,int jiansu,int chuxueCount, int chuxueAtt_)
	{
		// Hits are ignored while dying or still fading in.
		if(state==NPC_DIE||state==-1)return;//如果处于死亡状态
		
		switch(beAtt_)//用户本次攻击的类型
		{
		case 0://普通攻击
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4,x+70,y+20,z,false);
			}
			else
			{
				MC.get().txm.createTX(4,x+110,y+20,z,false);
			}
			break;
		case 1://击飞
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(4000,x+90,y-10,z,false);
			}
			else
			{
				MC.get().txm.createTX(4000,x+90,y-10,z,false);
			}
			break;
		case 2://破甲
			if(MC.get().hero.isRight)
			{
				MC.get().txm.createTX(400,x+90,y+20,z,false);
			}
			else
			{
				MC.get().txm.createTX(400,x+90,y+20,z,false);
			}
			break;
		}	

		// Damage, the combo count and the blood bar all update even on the killing blow.
		int lastBlood=blood;//受击前的血量
		blood-=beAttValue_;
		
		MC.get().dxm.create(0,x,y-200,z,beAttValue_);//显示伤害数字
		
		if(blood<=0)//如果血量小于等于0（死亡）
		{
			state=NPC_DIE;
			alp=255;//透明度
			// upDate switches this to frame 20 on the next NPC_DIE tick.
			fi=18;
		}
		else//非死亡状态
		{		
			if(yz>0)//产生硬直状态
			{
				state=NPC_BEATT;
				fi=18;
			}
			
			// Slow and bleed keep the larger value rather than adding up. An existing slow of 40
			// and a new one of 20 leave 40.
			if(jiansu>jiansuCount)
			{
				jiansuCount=jiansu;//决定减速效果持续时间
			}
			
			if(chuxueCount>this.chuxueCount)
			{
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt_>this.chuxueAtt)
			{
				this.chuxueAtt=chuxueAtt_;
			}
			
			x+=vxx_;
			y+=vyy_;
			
			vz=vz_;
			// vz is applied once here and kept for the falling arc in NPC_BEATT.
			z+=vz;
			
			yingzhi=yz;//硬直状态
		}		
		
		MC.get().comb.addComb();
		
		MC.get().xt.getBlood(blood,lastBlood,bloodMax,txId,name);
	}
	
	//销毁
	@Override
	public void destroy()
	{
		//死亡并掉落物品
		isOver=true;
		MC.get().users.addEXP(exp);
		// Each drop lands at about x+50 minus up to 100, so drops spread left and right of the
		// body. The fourth drop passes level*40 in place of level.
		MC.get().wm.getDiaoluo(0, x+100/2f-Tools.getRandom(0, 100), y+60/4f-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+100/2f-Tools.getRandom(0, 100), y+60/4f-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+100/2f-Tools.getRandom(0, 100), y+60/4f-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(3, x+100/2f-Tools.getRandom(0, 100), y+60/4f-Tools.getRandom(0, 30), z, level*40, 1, 100);
	}
	
	//判断目标
	public void getTarget()
	{
		mubiao=0;
		
		// Hero is the default; the pet is chosen only when it has strictly more aggro and exists.
		if(wjCcount>bbCcount)
		{
			if(MC.get().hero!=null)
			{
				mubiao=0;//用户为目标
			}
		}
		else if(bbCcount>wjCcount)
		{
			if(MC.get().npcm.apc!=null)
			{
				mubiao=1;//宝宝为目标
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
	
	//是否攻击
	public void isAtt()
	{
		if(mubiao==0)//用户为目标
		{
			// Attacks need horizontal distance under 350 and attCode at or below 0.
			if(Math.abs(MC.get().hero.x-x)<350)
			{
				if(attCode<=0)
				{
					state=NPC_ATT;//攻击状态
					fi=16;
					t=0;
				}
			}
		}else//宝宝为目标
		{
			if(MC.get().npcm.apc!=null)
			{
				if(Math.abs(MC.get().npcm.apc.x-x)<350)
				{
					if(attCode<=0)
					{
						state=NPC_ATT;//攻击状态
						fi=16;
						t=0;
					}
				}
			}
		}
	}
	
	//移动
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
	
	//根据目标位置决定移动方向
	
	public void panduan()
	{
		
		switch(mubiao)
		{
		case 0:
			// Inside the ±100 band, vx and isRight keep their previous values. Vertical speed is
			// speed/2, which is 2 for speed 5 with integer division.
			if(x<MC.get().hero.x-100)
			{
				vx=speed;
				isRight=true;
			}
			else
				if(x>MC.get().hero.x+100)
				{
					vx=-speed;
					isRight=false;
				}
			
			
			if(y<MC.get().hero.y-30)
			{
				vy=speed/2;
			}
			else
				if(y>MC.get().hero.y+30)
				{
					vy=-speed/2;
				}
			break;
		case 1://为宝宝
			if(MC.get().npcm.apc!=null)
			{
				if(x<MC.get().npcm.apc.x-150)
				{
					vx=speed;
					isRight=true;
				}
				else
					if(x>MC.get().npcm.apc.x+150)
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
	
	//碰撞区域
	public void setR()
	{
	    // Body box is 100 wide. The attack box is the half on the facing side.
	    nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight)
		{
			nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}
		else
		{
			nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		}
		
	}
	
	

public void rdChouhen()
{
	// Decays both aggro counters by one, never below zero.
	wjCcount--;
	if(wjCcount<0)wjCcount=0;
	bbCcount--;
	if(bbCcount<0)bbCcount=0;
}

@Override
public void render(Canvas canvas,Paint paint)
{
	
	paint.setAlpha(alp);//透明度
	
	if(jiansuCount>0)
	{
		paint.setColorFilter(ccf);	
	}

	// The image is anchored at its bottom centre, shifted by this frame's pd offsets.
	Tools.paintByMatrix(canvas, nIm[fi],x-MC.get().cx_2, y-MC.get().cy,
				z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], isRight, paint);//输出图片
	
	//眩晕效果
	if(state==NPC_XUAN)
	{
		Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44,28,88f, 56f,paint);
	}
	
	
	if(biaoqingT>0)//表情气泡
	{
		biaoqingT--;
		
		// With steps of 6 from 20, the offset runs 20, 14, 8, 2, -4, then snaps to 0.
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
			Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2, y-130+bqX-MC.get().cy, 0, 0,42 ,42 , 42, 42, paint);//表情的背景
			
			paint.setTextSize(30);
			paint.setColor(Color.WHITE);
			canvas.drawText(say, x+10-MC.get().cx_2, y-100+bqX-MC.get().cy, paint);
			// Clears the text size and colour before later drawing.
			paint.reset();	
		}
	}

	// Clears alpha and the slow tint so other sprites are drawn untouched.
	paint.reset();
}


public void setbiaoqing(int biaoqingId_,String say_)
{
	// A new bubble is refused while one is still showing.
	if(biaoqingT<=0)
	{
		biaoqingT=30;
		bqX=20;
		MC.get().npcm.bq.setBiaoQing(biaoqingId_);
		say=say_;
	}
}

@Override
public void upDate()
{
	// Runs before the state switch, so when skillT reaches zero it can override any current state
	// other than death, including stun.
	xianzhi();
	zhaohuan();
	
	// Counts down without a floor. After an attack it restarts at 80.
	attCode--;
	
	//宽、高
	if(fi>=0&&fi<=7)
	{
		w=141;
		h=126;
	}
	else if(fi>=8&&fi<=15)
	{
		w=141;
		h=126;
	}
	else if(fi>=16&&fi<=23)
	{
		w=113;
		h=153;
	}
	else if(fi==24)
	{
		w=153;
		h=107;
	}
	
	
	
	
	getTarget();
	
	//减速
	if(jiansuCount>0)
	{
		jiansuCount--;
		// Slowing makes animation advance every 4 frames instead of every 2.
		jiansuV=2;
	}
	else
	{
		jiansuV=0;
	}
	
	//出血
	if(chuxueCount>0)
	{
		chuxueCount--;
		// Damage ticks when the remaining count hits a multiple of 10. Starting at 35 ticks at 30,
		// 20, 10 and 0, so four times. A tick passes yz=0, so it causes no stagger.
		if(chuxueCount%10==0)//每十帧
		{
			if(blood<=0)
			{
				if(state!=NPC_DIE)
				{
					state=NPC_DIE;
				}
			}
			else
			{
				beatt(3,this.chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
			}
		}
	}
	
	
	setR();//区域
	switch(state)
	{
	case NPC_SHUA://刷新
		// Fades in at 20 per frame, reaching 255 after 13 frames.
		alp+=20;
		if(alp>=255)
		{
			alp=255;
			state=NPC_STAND;
			fi=0;
		}
		break;
	case NPC_STAND://默认
		
		fiCount++;
		if(fiCount%(2+jiansuV)==0)
		{
			fi++;
			if(fi>7)
			{
				fi=0;
			}
		}
		
		t++;
		if(t>30)
		{
			state=NPC_MOVE;//变为移动状态
			// The random start for t makes stand and walk durations vary.
			t=Tools.getRandom(0, 20);
			fi=8;
		}	
		
		isAtt();
		break;
	case NPC_MOVE://移动
	{
		
		fiCount++;
		if(fiCount%(2+jiansuV)==0)
		{
			fi++;
			if(fi>15)
			{
				fi=8;
			}
		}
		
		panduan();
		isAtt();
		
		//减速
		if(jiansuCount>0)
		{
			// While slowed, movement is cut to 1 pixel per axis.
			if(vx>0)
				vx=1;
			else if(vx<0)
				vx=-1;
			if(vy>0)
				vy=1;
			else if(vy<0)
				vy=-1;
		}
		
		move();		
		t++;
		if(t>30)
		{
			t=Tools.getRandom(0, 30);
			state=NPC_STAND;//变为默认状态
			fi=0;
		}
		}
		break;
	case NPC_ATT://攻击
	{
		z=0;
		fiCount++;
		if(fiCount%(2+jiansuV)==0)
		{
			fi++;
			if(fi>19)
			{	
				fi=16;
			}
		}
		
		t++;
		// The effect fires mid-animation at t==10, and the state returns to standing after t
		// passes 20.
		if(t==10)
		{
			att(att, 20);
		}
		
		if(t>20)
		{
			t=0;
			state=NPC_STAND;
			attCode=80;
			fi=0;
		}
		}
		break;
	case NPC_BEATT:
		fi=20;
		
		// Negative z means airborne. Adding 4 to vz each frame pulls it back down, and stagger
		// only counts down after landing.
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
	case NPC_DIE://死亡
		fi=20;
		// Fades out from 255 at 20 per frame before destroy runs.
		alp-=20;
		if(alp<=0)
		{
			alp=0;
			destroy();
		}
		break;	
		case NPC_XUAN://被昏
		fiCount++;
		// Stun animates at a fixed rate, unaffected by slow. yunCount is set outside this class.
		if(fiCount%2==0)
		{
			fi++;
			if(fi>7)
			{
				fi=0;
			}
		}
		
		yunCount--;
		if(yunCount<=0)
		{
			yunCount=0;
			state=NPC_STAND;
			fi=0;
		}	
		break;
		
	case NPC_SKILL://召唤
	{
		z=0;
		fiCount++;
		if(fiCount%(2+jiansuV)==0)
		{
			fi++;
			if(fi>19)
			{	
				fi=16;
			}
		}
		
		t++;
		if(t==10)
		{
			att(att, 20);
		}
		
		if(t>20)
		{
			// Unlike a normal attack, the cast does not reset attCode.
			t=0;
			state=NPC_STAND;
			fi=0;
		}
		}	
	
		break;
	}
}

public void zhaohuan()
{
	skillT--;
	// The cast can interrupt any state except death, then restarts the 300-frame countdown.
	if(skillT<=0&&state!=NPC_DIE)
	{
		skillT=300;
		state=NPC_SKILL;//进入召唤状态
		fi=16;
		t=0;
	}
}


}
