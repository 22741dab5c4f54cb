/*
 * Controls one light-blue imp enemy through a per-tick state machine. Each tick, upDate counts
 * down cooldowns, slow and bleed, picks a target with getTarget, and then advances the current
 * state: fade-in, stand, move, attack, knocked back, stunned or dying. Movement and attack choice
 * come from panduan and isAtt, and attack frames call att to spawn an effect at the target.
 * Incoming damage goes through beatt, which can move the imp into the knocked-back or dying state.
 * The dying fade ends in destroy, which grants experience and drops loot.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_EMO1 extends NPC{
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	int stateZ;
	int bqX;
	int yunCount;
	String say;
	int alp;
	int speedZ;
	/**
	 * Starts invisible in the spawn state. Health and attack scale with level, and pd holds one
	 * anchor offset for each of the 25 animation frames (0-24).
	 */
	public NPC_EMO1(float xx, float yy, float w, int pdCode) {
		super(xx, yy, w, pdCode);
		exp=100;
		name="浅蓝小恶魔";
		say="灰飞烟灭吧~";
		txId=5;
	    attCode=10;
	    alp=0;
	 	   state=NPC_SHUA;
	 	   nIm=MC.get().npcm.nIm9;
	 	   bloodMax=level*500;
	 	   blood=bloodMax;
	 	   nr=new Rect();
	 	   nrAtt=new Rect();
	 	   setR();
	 	   yingzhi=0;
	 	   speed=5;
	 	  att=80+10*level;
	 	  isBoss=false;
	 	  speedZ=-3;
	 	  chuxueCount=0;
	 	  chuxueAtt=0;
	 	  jiansuCount=0;
	 	  pd=new int[][]{new int[2],new int[2],new int[2],new int[2]
	 	 		 ,new int[2],new int[2],new int[2],new int[2]
	 	 		,new int[2],new int[2],new int[2],new int[2]
	 	 	   ,new int[2],new int[2],new int[2],new int[2]
	 	 	  ,new int[2],new int[2],new int[2],new int[2]
	 	 	,new int[2],new int[2],new int[2],new int[2]
	 	 	,new int[2]
	 	   };
	}

	@Override
	public void att(int attMod, int yz) {
		if(mubiao==0){
		MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y,1, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
			MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y,1, isRight);
			}
		}
}

	@Override
	public void beatt(int beattMod, int at,
			int yZ, int vX, int vY, int vZ,
			boolean isDaoji, int xZ,int jS,int cXcount,int cXatt) {
		// Hits are ignored while fading in or dying. The combo counter and health bar are still
		// updated on the killing blow.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			switch (beattMod) {
			case 0:
				if(MC.get().hero.isRight)
				{MC.get().txm.createTX(4, x+70, y+20, z, !true);
				}else{
					MC.get().txm.createTX(4, x+110, y+20, z, !true);
				}
				break;
			case 1:
					if(MC.get().hero.isRight){
						MC.get().txm.createTX(4000, x+90, y-10, z,  !true);
						}else{
							MC.get().txm.createTX(4000, x+90, y-10, z,  !true);
						}
				break;
			case 2:
						if(MC.get().hero.isRight){
							MC.get().txm.createTX(400, x+90, y+20, z, !true);
							}else{
								MC.get().txm.createTX(400, x+90, y+20, z, !true);
							}
				break;

			default:
				break;
			}
	int temp=blood;
	      blood-=at;
	      MC.get().dxm.create(0, x, y-200	, z, at);
	      //血量0时死亡
	      if(blood<=0)
	      {MC.get().monSound(9);
	    	state=NPC_DIE;
	    	  alp=255;
	    	  fi=18;
	      }else{
	    	  // Only hits with positive stagger switch to the knocked-back state. Bleed ticks pass
	    	  // yZ=0, so they deal damage without interrupting the imp.
	    	  if(yZ>0){
	    		  MC.get().monSound(8);
	    	state=NPC_BEATT;
	    	  fi=18;
		      }
	      
	    
	     // Slow, bleed count and bleed damage each keep the larger of the current and incoming
	     // values, so a weaker effect never shortens a stronger one.
	     if(jS>jiansuCount)
	    	jiansuCount=jS; 
	     if(cXcount>chuxueCount){
	    	 chuxueCount=cXcount;
				}
	     if(cXatt>chuxueAtt)
	     chuxueAtt=cXatt;
	     x+=vX;
	     y+=vY;
	     vz=vZ;
	     z+=vz;
	     yingzhi=yZ;
	      }
	     MC.get().comb.addComb();
	     MC.get().xt.getBlood(blood, temp, bloodMax, txId, name);
		}
}
//销毁自身
@Override
public void destroy(){
	isOver=true;
	MC.get().users.addEXP(exp);
	// Each drop is scattered around x+50 minus a random 0-100 horizontally and around y+15 minus a
	// random 0-30 vertically.
	MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
	MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z,70*level, 1, 100);
	
}

	int biaoqingId;int biaoqingT;
	/**
	 * The pet (mubiao=1) is chosen only when its aggro count bbCcount is strictly higher and the
	 * pet exists. Ties and every other case target the hero (0).
	 */
	public void getTarget(){
		        mubiao=0;
	  	   if(wjCcount>bbCcount){
  		   if(MC.get().hero!=null){
  		   mubiao=0;
  	   }
	  	   }else if(bbCcount>wjCcount){
	  		   if(MC.get().npcm.apc!=null){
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
		// Attack range is 250 against the hero and 350 against the pet, and it only opens once the
		// attCode cooldown reaches 0.
		if(Math.abs(MC.get().hero.x-x)<250){
			if(attCode<=0){
				setbiaoqing(6, "灰飞湮灭吧~!!!");
			state=NPC_ATT;
			fi=16;
			}
		 }
		}else{
			if(MC.get().npcm.apc!=null)
			 if(Math.abs(MC.get().npcm.apc.x-x)<350){
				if(attCode<=0){
					setbiaoqing(6, "你这个无知的宠物~去死吧!!!");
				state=NPC_ATT;
				fi=16;
				}
		}
		}
	}
//移动
public void move(){
x+=vx;
y+=vy;
// Keeps the imp inside the walkable band y=200..460.
if(y<200)
{
	y=200;
}
if(y>460)
{
	y=460;
}
}

public void panduan(){
	
	switch (mubiao) {
	case 0:
	// A dead zone of 40 px for the hero, 150 px for the pet, and 30 px vertically leaves vx or vy
	// unchanged there. Vertical speed is half the speed, for example 5/2=2.
	if(x<MC.get().hero.x-40){
		vx=speed;
		isRight=true;
	}else if(x>MC.get().hero.x+40){
		vx=-speed;
		isRight=false;
	}
	if(y<MC.get().hero.y-30){
		vy=(int)speed/2;
	}else if(y>MC.get().hero.y+30){
		vy=-(int)speed/2;
	}

		break;
	case 1:
		if(MC.get().npcm.apc!=null){
		if(x<MC.get().npcm.apc.x-150){
			vx=speed;
			isRight=true;
		}else if(x>MC.get().npcm.apc.x+150){
			vx=-speed;
			isRight=false;
		}
		if(y<MC.get().npcm.apc.y-30){
			vy=(int)speed/2;
		}else if(y>MC.get().npcm.apc.y+30){
			vy=-(int)speed/2;
		}
	}
		break;

	default:
		break;
	}
	
}

public void rdChouhen(){
	// Aggro toward the hero and toward the pet both decay by one per call and never go below 0.
	wjCcount--;
	if(wjCcount<0){
		wjCcount=0;
	}
	bbCcount--;
	if(bbCcount<0){
		bbCcount=0;
	}
	
}
	
	@Override
	public void render(Canvas c,Paint p){
		p.setAlpha(alp);
		if(jiansuCount>0){
			p.setColorFilter(ccf);
		}
		// The frame is anchored at its bottom centre, shifted by that frame's pd offset.
		Tools.paintByMatrix(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,
				nIm[fi].getWidth()/2-pd[fi][0],
				nIm[fi].getHeight()-pd[fi][1], isRight, p);
		if(state==NPC_XUAN){
		Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi],x-40-MC.get().cx_2 ,
				y-150-MC.get().cy,0,0,44,28,44*2,28*2, p);
		}
		// Clears the alpha and colour filter so the shared Paint does not tint whatever is drawn
		// next.
		p.reset();
	}

	public void resetZ(){
	z=0;
	speedZ=-3;
    stateZ=0;
	}
	
	
	
	//攻击状态图片长、宽时的判断范围设置
	public void setR()
	{
		nr.set((int)x-50-MC.get().cx_2,(int)( y)-110, (int)x+50-MC.get().cx_2, (int)(y)-MC.get().cy);
        // The attack box is the half of the 100 px body box on the side the imp faces.
        if(!isRight){
        	nrAtt.set((int)x-50-MC.get().cx_2, (int)( y)-110
        			, (int)x-MC.get().cx_2, (int)(y)-MC.get().cy);
        }else{
        	nrAtt.set((int)x-MC.get().cx_2, (int)( y)-110,
        		(int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
        }
	}
	public void setbiaoqing(int emoId,String say){
		// A new emote and speech line is accepted only while biaoqingT is not positive.
		if(biaoqingT<=0)
		{biaoqingT=30;
		bqX=20;
		MC.get().npcm.bq.setBiaoQing(emoId);
		this.say=say;
		}
	}
	 
//更新下一帧状态数据
	int t;
	int tmax;
	int fiCount;
	int vz;//Z轴上的速度
@Override
public void upDate(){
	xianzhi();
	attCode--;
	
	// Sets the hit size by animation range: 0-15 idle or walk, 16-23 attack, 24 hit or death.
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
	getTarget();
	
	
	if(jiansuCount>0){
 		jiansuCount--;
 		// A slow raises the frame divisor from 2 to 4, so animations run at half speed.
 		jiansuV=2;
 	}else{
 		jiansuV=0;
 	}
	if(chuxueCount>0){
 		chuxueCount--;
 		// Bleed hits every tenth tick. For example, a count of 30 hits at 20, 10 and 0, which is
 		// three times.
 		if(chuxueCount%10==0){
 			if(blood<=0){
 				if(state!=NPC_DIE){
 					state=NPC_DIE;
 				}
 			}else{
 		beatt(NPC_BEATT, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
 		}
 		}
 	}
	
	setR();
	upDateZ();
	switch (state) {
	case NPC_SHUA://刷新
		// Fades in by 20 per tick, reaching full opacity after 13 ticks (13*20=260, clamped to
		// 255).
		alp+=20;
		if(alp>=255){
			alp=255;
			state=NPC_STAND;
			fi=0;
		}
		break;
	case NPC_STAND:
		fiCount++;
		if(fiCount%(2+jiansuV)==0){
		fi++;
		if(fi>7){
			fi=0;
		}
		}
		t++;
		if(t>30){
		state=NPC_MOVE;	
		// Restarting t at a random value 0-30 shortens the next phase, so idle and walk lengths
		// vary.
		t=Tools.getRandom(0, 30);
		}
		isAtt();
		break;
	case NPC_MOVE://移动
		panduan();
		isAtt();
		// If isAtt has just started an attack, the imp must not also move this tick.
		if(state!=NPC_MOVE){
			break;
		}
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
			t=Tools.getRandom(0, 20);
		state=NPC_STAND;
		}
		fiCount++;
		if(fiCount%(2+jiansuV)==0){
		fi++;
		if(fi>7)
			fi=0;
		}
		break;
	case NPC_ATT:
		fiCount++;
		if(fiCount%(2+jiansuV)==0){
		fi++;
		// Damage is spawned on frames 17 and 22, so each attack hits twice. After frame 23 a
		// cooldown of 80 ticks starts.
		if(fi==17||fi==22){
			att(att, 20);
		}
		}
		if(fi>23){
			state=NPC_STAND;
			attCode=80;
		    fi=0;
		}
		break;

	case NPC_BEATT://被击飞状态
		fi=24;
		// While airborne (z<0), falls with gravity 4 per tick. Stagger counts down only after
		// landing.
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
	case NPC_DIE://死亡
		fi=24;
			// Fades from 255 by 20 per tick, reaching 0 on the 13th tick, and then removes itself
			// once.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
		break;
	
	case NPC_XUAN://眩晕
		
		fiCount++;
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
	//Z轴上下浮动
	public void upDateZ(){
		switch (stateZ) {
		case 0:
			// In mode 0, speedZ cycles -3..3, so z rises and falls by 0 net over every seven
			// ticks, making the imp hover.
			z-=speedZ;
			speedZ++;
			if(speedZ>3)
			{
				speedZ=-3;
			}
			break;
		case 1:
			z+=speedZ;
			speedZ--;
			if(speedZ<-3){
        		stateZ=0;	
				}
			break;
		default:
			break;
		}
		
	}
}
