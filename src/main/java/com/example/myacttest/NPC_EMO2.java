/*
 * A level-scaled enemy that fades in, alternates between standing and chasing, and fires a ranged
 * effect at its target once in range and off cooldown. Its target is the hero, or npcm.apc when
 * that side has more recorded aggro. upDate runs a per-frame state machine over the state
 * constants: it steps the sprite frame fi, fades alpha alp, and bobs z through upDateZ. beatt
 * applies damage, stagger and status counters, which upDate then counts down each frame.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class NPC_EMO2 extends NPC{
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;	
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	String say;
	int t,stateZ,speedZ,biaoqingT,bqX,biaoqingId,fiCount,alp,yunCount,vz;
	int tmax;	
	public NPC_EMO2(float x,float y,float z,int level){
		super(x,y,z,level);
		exp=100;
		name="紫衣小恶魔";
		say="灰飞烟灭吧~";
		txId=6;
		attCode=10;
		alp=0;
		// State -1 fades in: upDate adds 20 to alp per frame, so it takes 13 frames to reach 255
		// and switch to standing.
		this.state=-1;
		nIm=MC.get().npcm.nIm10;
		
		// For example, level 3 gives 1500 blood and 110 att.
		this.bloodMax=level*500;
		blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=5;
		att=80+level*10;
		isBoss=false;
		
		speedZ=-3;
		
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		
		// There are 25 offset pairs, one per frame index 0–24, which render subtracts from the
		// sprite's bottom-centre anchor.
		pd=new int[][]{
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],
				new int[2]};
	}
	@Override
	public void att(int code,int ppid){
		// The effect spawns at the target's own position. With mubiao 1 and no apc, nothing
		// spawns.
		if(mubiao==0){
			MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 0, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 0, isRight);
			}
		}
		
	}
	/////////////////被攻击区域///////////////////
	@Override
	public void beatt(int a,int hurt,int yz,int jx,int jy,int vz,boolean isTi,int bestID,int att1,int att2,int att3){
		// Hits are ignored while dying or still fading in.
		if(state!=NPC_DIE&&state!=-1){
			switch (a) {
			case 0:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(
							4, x+35*2, y+10*2,z,false);
				}else{
					MC.get().txm.createTX(
							4, x+55*2, y+10*2,z,false);
				}
				
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(
							8*500, x+45*2, y-5*2,z,false);
				}else{
					MC.get().txm.createTX(
							8*500, x+45*2, y-5*2,z,false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(
							50*8, x+45*2, y+10*2,z,false);
				}else{
					MC.get().txm.createTX(
							50*8, x+45*2, y+10*2,z,false);
				}
				break;
			}
			// tt keeps the pre-hit blood so the health bar call below can show the drop.
			int tt=blood;
			blood-=hurt;
			MC.get().dxm.create(0, x,y-100*2, z, hurt);
			if(blood<=0){//死亡
				MC.get().monSound(9);
				state=NPC_DIE;
				alp=255;
				fi=18;
			}else{
				// Only hits with yz>0 stagger. Bleed ticks from upDate pass 0, so they hurt
				// without interrupting an attack.
				if(yz>0){
					MC.get().monSound(8);
					state=NPC_BEATT;
					fi=18;
				}
				// Each status keeps the larger of its current and incoming values, so repeated
				// hits never stack.
				if(att1>jiansuCount){
					jiansuCount=att1;
				}
				if(att2>chuxueCount){
					chuxueCount=att2;
				}
				if(att3>chuxueAtt){
					chuxueAtt=att3;
				}
				x+=jx;
				y+=jy;
				this.vz=vz;
				// A negative vz lifts the sprite. State 3 in upDate brings it back down by adding
				// 4 to vz each frame until z reaches 0.
				z+=this.vz;
				yingzhi=yz;
			}
			MC.get().comb.addComb();
			MC.get().xt.getBlood(blood, tt, bloodMax, txId, name);
		}
	}
	@Override
	public void destroy(){
		isOver=true;
		// The fourth drop passes level*70 where the others pass level.
		MC.get().users.addEXP(exp);
		MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level, 1, 100);
		MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, level*70, 1, 100);
	}
	public void getTarget(){
		mubiao=0;
		// Ties, and an absent apc, fall back to the hero.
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
					// Range is 250 px to the hero and 350 px to apc. attCode must have counted
					// down, since it is set to 80 after each attack.
					if(Math.abs(MC.get().hero.x-x)<125*2&&attCode<=0){
						setbiaoqing(6, "灰飞湮灭吧~!!!");
					state=NPC_ATT;
					fi=16;
				}
				}else{
					if(MC.get().npcm.apc!=null){
						if(Math.abs(MC.get().npcm.apc.x-x)<175*2&&attCode<=0){
							setbiaoqing(6, "你这个无知的宠物~去死吧!!!");
							state=NPC_ATT;
							fi=16;
						}
					}				
				}
	}
	public void move(){
		x+=vx;
		y+=vy;
		// y is kept within 200–460.
		if(y<100*2){
			y=100*2;
		}
		if(y>230*2){
			y=230*2;
		}
	}
	public void panduan(){
		switch (mubiao) {
		case 0:
			// Inside a dead zone of ±40 px (hero) or ±150 px (apc), vx keeps its previous value.
			if(x<MC.get().hero.x-20*2){
			vx=speed;
			isRight=true;
		}else if(x>MC.get().hero.x+20*2){
			vx=-speed;
			isRight=false;
		}
			if(y<MC.get().hero.y-15*2){
				// Integer division: speed 5 gives 2.
				vy=speed/2;
			}else if(y>MC.get().hero.y+15*2){
				vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){

				if(x<MC.get().npcm.apc.x-75*2){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+75*2){
					vx=-speed;
					isRight=false;
				}				
				if(y<MC.get().npcm.apc.y-15*2){
					vy=speed/2;
				}else if(y>MC.get().npcm.apc.y+15*2){
					vy=-speed/2;
				}
			}

			break;
		default:
			break;
		}
	}
	public void rdChouhen(){
		// Both aggro counters decay by one per call and are floored at 0.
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
		Tools.paintByMatrix(c, nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z,nIm[fi].getWidth()/2-pd[fi][0],nIm[fi].getHeight()-pd[fi][1], isRight, p);
		if(state==NPC_XUAN){
			Tools.paintImage(c, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-20*2-MC.get().cx_2,y-75*2-MC.get().cy, 0,0,44, 28, 44*2, 28*2, p);
		}
		// Resetting clears the alpha and colour filter so they don't carry into later draws.
		p.reset();
	}
	public void resetZ(){
		z=0;
		speedZ=-3;
		stateZ=0;
}
	public void setR(){
		// nr is the 50 px wide body box; nrAtt is the half on the facing side.
		nr.set((int)x-25*2-MC.get().cx_2, (int)y-55*2,
				(int)x+25*2-MC.get().cx_2, (int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-25*2-MC.get().cx_2, (int)y-55*2,
					(int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
		nrAtt.set((int)x-MC.get().cx_2, (int)y-55*2,
				(int)x+25*2-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	public void setbiaoqing(int biaoqingId,String say){
		// Calls are ignored while a previous bubble's timer is still positive.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say=say;
		}
	}
	@Override
	public void upDate(){	
		xianzhi();
		attCode--;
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
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount--;
			// A count of 30 ticks at 20, 10 and 0, giving three hits of chuxueAtt. Passing
			// chuxueAtt again as att3 keeps the bleed strength.
			if(chuxueCount%10==0){
				if(blood<=0){
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{
					beatt(3, chuxueAtt, 0, 0, 0, 0,false,0,0,0,chuxueAtt);
				}
			}
		}	
		
		setR();
		upDateZ();
		switch (state) {
		case -1:
			alp+=20;
			if(alp>=255){
				alp=255;
				state=0;
				fi=0;
			}
			break;
		case 0:
			fiCount++;
			// Frames advance every 2 ticks, or every 4 while slowed (jiansuV 2).
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			t++;
			if(t>30){
			state=1;
			// t restarts from a random value, so phase lengths vary.
			t=Tools.getRandom(0, 20);}
			isAtt();
		break;
		case 1:
			panduan();
			isAtt();
			// Slow caps movement at 1 px per axis.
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
			state=0;}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			break;
		case 2:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				// Attack frames run 16–23, so the effect fires twice per attack, on frames 17 and
				// 22.
				if(fi==17||fi==22){
					att(att,20);
				}			
			}
			if(fi>23){
				state=0;
				attCode=80;
				fi=0;
			}
			break;
		case 3:
			fi=24;
			// Knocked-up enemies fall first; yingzhi only counts down once on the ground.
			if(z<0){
				z+=vz;
			vz+=4;}else{
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=0;
					fi=0;
				}
			}
			break;
		case 4:
			fi=24;
			// Fades from 255 to 0 in 13 frames before destroy.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case 5:
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			
			// Stun lasts yunCount frames; render draws the stun icon meanwhile.
			yunCount--;
			if(yunCount<=0){

				yunCount=0;
				state=0;
				fi=0;
			}
			break;
		default:
			break;
		}
	}
	public void upDateZ(){
		switch (stateZ) {
		case 0:
			// speedZ runs from -3 to 3, so z rises then falls over 7 frames with a net change of
			// 0, giving a steady hover bob.
			z-=speedZ;
			speedZ++;
			if(speedZ>3){
				speedZ=-3;
			}			
			break;
		case 1:
			z+=speedZ;
			speedZ--;
			if(speedZ<-3){
				// Once speedZ drops below -3, control returns to the bob cycle.
				stateZ=0;
			}
			break;
		default:
			break;
		}
	}
}
