/*
 * Player character advanced once per frame by upDate. upDate ticks down the invincibility, slow,
 * bleed and stun timers, rebuilds the shadow and hit rectangles, then runs a state machine over
 * stand, run, four attack steps, skill, hurt, death and stun. Each state plays a row of heroim.fd,
 * which setFS switches and upDateFi steps through; att damages npcs overlapping heroATTR, and
 * beAtt takes hits reduced by users.def.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import cx.tools.Tools;

public class Hero {
	public static final int H_STAND=0;
	public static final int H_RUN=1;
	public static final int H_ATT1=2;
	public static final int H_ATT2=3;
	public static final int H_ATT3=4;
	public static final int H_ATT4=5;
	public static final int H_SKILL=6;
	public static final int H_BEATT=8;
	public static final int H_DIE=9;
	public static final int H_STAN=10;
	
	
	int alp=255;//透明度
	float x=200;
	float y=300;
	float z;
	int yingzhi=0;//硬直
	
	/**
	 * fs selects the row of heroim.fd being played, fi the position in that row and fiMax its last
	 * index. fs starts at -1, so the first setFS always takes effect.
	 */
	int fs=-1,fi,fiMax;
	int state;//当前动作状态
	
	boolean isRight=true;
	boolean isAttOn;//是否按着攻击键
	
	HeroIm heroim;
	Rect heroR,heroATTR;//英雄身体矩形，英雄攻击矩形
	RectF heroYingzi;
	
	int wudiT;//无敌对抗时间
	
	SkillManager skillm;
	
	int jiansuV,jiansuCount;//减速值,计数
	//持续掉血
	int chuxueCount;
	
	//眩晕相关
	int stanT;
	int stanFI;//眩晕图片帧数
	int stantFI;//眩晕动画帧数
	Bitmap[] yunIm;
	
	public Hero(){
		heroim=new HeroIm();
		setFS(H_STAND);
		heroR=new Rect();
		heroATTR=new Rect();
		heroYingzi=new RectF();
		
		// Each new Hero refills users.blood to bloodMax.
		MC.get().users.blood=MC.get().users.bloodMax;
		
		skillm=new SkillManager();
		
		yunIm=new Bitmap[2];
		yunIm[0]=Tools.createBitmapByStream("npc/yun1");
		yunIm[1]=Tools.createBitmapByStream("npc/yun2");
	}
	
	/**
	 * Only type 0 deals damage: every npc whose nr overlaps heroATTR and whose z is above -90 gets
	 * beatt with damage at. Callers pass cx as 10 when facing right and -10 when facing left.
	 */
	public void att(int type,int cx,int cy,int z,int at){
		for(int zz=0;zz<MC.get().npcm.npc.length;zz++){	
			if(MC.get().npcm.npc[zz]!=null){
				if(Tools.rectToRect2(heroATTR, MC.get().npcm.npc[zz].nr)&&MC.get().npcm.npc[zz].z>-90){
					switch(type){
					case 0:
						MC.get().npcm.npc[zz].beatt(0,at,3,cx,cy,z,false,0,0,0, 0);
						break;
					}
				}
			}				
		}
	}
	
	public void beAtt(int type,int at,int yingzhi,int cy,int cx,int zz){
		// Defence is subtracted and the result floored at 0, so at 20 against def 25 costs no
		// blood.
		int realAt=at-MC.get().users.def;
		if(realAt<0){
			realAt=0;
		}
		// Hits are ignored entirely while wudiT is positive. Blood at or below 0 switches to H_DIE
		// once. Otherwise a type 0 hit with yingzhi above 0 starts H_BEATT, except during skill,
		// death or stun.
		if(wudiT<=0){
			MC.get().users.blood-=realAt;
			if(MC.get().users.blood<=0){
				if(state!=H_DIE){
					MC.get().playerSound(3);
					setFS(H_DIE);
				}
			}else{
				if(state!=H_SKILL){
					switch(type){
					case 0:
						if(yingzhi>0&&state!=H_DIE&&state!=H_STAN){
							MC.get().playerSound(2);
							setFS(H_BEATT);
							this.yingzhi=yingzhi;
						}
						break;
					}
				}
			}
		}
	}
	
	/**
	 * The angle in MC.get().kz.deg picks one of eight sectors: for example, 340–360 or 0–20 is
	 * right and 70–110 is up; angles outside 0–360 move nothing. Vertical steps use speed-6, so at
	 * speed 10 a diagonal moves 10 across and 4 vertically. The camera follows once the offset
	 * from cx_2 passes 600 or 300, or the offset from cy passes 210 or 300.
	 */
	public void move(){
		if(MC.get().kz.deg>=340&&MC.get().kz.deg<=360||(MC.get().kz.deg>=0&&MC.get().kz.deg<=20)){
			//方向：右
			x+=MC.get().users.speed;
			if(x-MC.get().cx_2>600){
				MC.get().cx_2+=MC.get().users.speed;
				MC.get().screenCX();
			}
			movePanduan();
			isRight=true;
		}else if(MC.get().kz.deg>20&&MC.get().kz.deg<70){
			//方向：右上
			isRight=true;
			x+=MC.get().users.speed;
			y-=(MC.get().users.speed-6);
			if(x-MC.get().cx_2>600){
				MC.get().cx_2+=MC.get().users.speed;
				MC.get().screenCX();
			}
			if(y-MC.get().cy<210){
				MC.get().cy-=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}else if(MC.get().kz.deg>=70&&MC.get().kz.deg<=110){
			//方向：上
			y-=(MC.get().users.speed-6);
			if(y-MC.get().cy<210){
				MC.get().cy-=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}else if(MC.get().kz.deg>110&&MC.get().kz.deg<160){
			//方向：左上
			isRight=false;
			x-=MC.get().users.speed;
			y-=(MC.get().users.speed-6);
			if(x-MC.get().cx_2<300){
				MC.get().cx_2-=MC.get().users.speed;
				MC.get().screenCY();
			}
			if(y-MC.get().cy<210){
				MC.get().cy-=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}else if(MC.get().kz.deg>=160&&MC.get().kz.deg<=200){
			//方向：左
			isRight=false;
			x-=MC.get().users.speed;
			if(x-MC.get().cx_2<300){
				MC.get().cx_2-=MC.get().users.speed;
				MC.get().screenCX();
			}
			movePanduan();
		}else if(MC.get().kz.deg>200&&MC.get().kz.deg<250){
			//方向：左下
			isRight=false;
			x-=MC.get().users.speed;
			y+=(MC.get().users.speed-6);
			if(x-MC.get().cx_2<300){
				MC.get().cx_2-=MC.get().users.speed;
				MC.get().screenCX();
			}
			if(y-MC.get().cy>300){
				MC.get().cy+=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}else if(MC.get().kz.deg>=250&&MC.get().kz.deg<=290){
			//方向：下
			y+=(MC.get().users.speed-6);
			if(y-MC.get().cy>300){
				MC.get().cy+=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}else if(MC.get().kz.deg>290&&MC.get().kz.deg<340){
			//方向：右下
			isRight=true;
			x+=MC.get().users.speed;
			y+=(MC.get().users.speed-6);
			if(x-MC.get().cx_2>300){
				MC.get().cx_2+=MC.get().users.speed;
				MC.get().screenCX();
			}
			if(y-MC.get().cy>300){
				MC.get().cy+=(MC.get().users.speed-6);
				MC.get().screenCY();
			}
			movePanduan();
		}
	}
	
	/**
	 * Clamps the hero to x 10–1180 and y 200–550 in world coordinates.
	 */
	public void movePanduan(){
		if(x<=10){
			x=10;
		}
		if(x>=1180){
			x=1180;
		}
		if(y<200){
			y=200;
		}
		if(y>550){
			y=550;
		}
	}
	
	public void onTouchDown(float x,float y){

	}

	public void onTouchMove(float x,float y){

	}

	public void onTouchUp(float x,float y){

	}
	
	public void render(Canvas g,Paint p){
		
		// Shadow ellipse at alpha 80; p.reset clears that alpha before the body is drawn.
		p.setAlpha(80);		
		g.drawArc(heroYingzi, 0, 360, true, p);
		p.reset();
		
		Tools.paintAll(g, heroim.hIm[heroim.fd[fs][fi]],
				x-MC.get().cx_2-MC.get().map.zhenX, 
				y-MC.get().cy-MC.get().map.zhenY,
				z,
				heroim.pd[heroim.fd[fs][fi]][0],
				heroim.pd[heroim.fd[fs][fi]][1], 
				1, 
				isRight,
				0,
				p);
		if(state==H_STAN){
			Tools.paintImage(g, yunIm[stanFI], x-35-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, p);
		}
	}
	
	/**
	 * Also returns the camera to 0 and, when it exists, puts MC.get().npcm.apc 30 px right of and
	 * below the hero.
	 */
	public void reset(){
		alp=255;
		x=200;
		y=300;
		MC.get().cx_2=0;
		isRight=true;
		if(MC.get().npcm.apc!=null){
			MC.get().npcm.apc.y=(y+30);
			MC.get().npcm.apc.x=(x+30);
		}
		setFS(H_STAND);
	}
	
	public void setFS(int second){
		// Requesting the current state again does nothing, so a running animation is not
		// restarted.
		if(fs!=second){
			fi=0;
			this.state=second;
			fs=second;
			fiMax=heroim.fd[fs].length-1;
		}
	}
	
	public void setR(){
		// Both rectangles are in screen space. The body is 150 wide and 120 tall above y, and the
		// attack box is 150 wide on the facing side: x..x+150 facing right, x-150..x facing left.
		heroR.set((int)x-75-MC.get().cx_2, (int)y-120-MC.get().cy, (int)x+75-MC.get().cx_2, (int)y-MC.get().cy);
		if(isRight==false){
			heroATTR.set((int)x-75-75-MC.get().cx_2, (int)y-120-MC.get().cy, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else{
			heroATTR.set((int)x-MC.get().cx_2, (int)y-120-MC.get().cy, (int)x+150-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
	public void setYingzi(){
		heroYingzi.left=(int)x-50-MC.get().cx_2;
		heroYingzi.top=(int)y-20-MC.get().cy;
		heroYingzi.right=(int)x+50-MC.get().cx_2;
		heroYingzi.bottom=(int)y+20-MC.get().cy;
	}
	
	public void upDate(){
		wudiT-=1;
		if(wudiT<=0){
			wudiT=0;
		}
		setYingzi();
		// fi is zeroed every frame while stanT lasts, so the body frame never gets past 1 during a
		// stun.
		if(stanT>0&&state!=H_DIE){
			setFS(H_STAN);
			fi=0;
		}
		if(jiansuCount>0){
			jiansuCount-=1;
			jiansuV=-4;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){
			chuxueCount-=1;
			// Bleed deals 20 before defence on every tenth count, with yingzhi 0 so no hurt
			// animation plays. A chuxueCount of 30 ticks at 20, 10 and 0, which is three hits.
			if(chuxueCount%10==0){
				if(MC.get().users.blood<=0){
					if(state!=H_DIE){
						state=H_DIE;
					}
				}else{
					beAtt(0, 20, 0, 0, 0,0);
				}
			}
		}
		// Leaving the skill state drops the active skill, so entering state 6 without a new sb
		// falls straight back to stand.
		if(state!=H_SKILL){
			skillm.sb=null;
		}
		// setR runs before the switch, so att at fi 4 uses this frame's starting position.
		setR();		
		switch(state){
		case 0:
			upDateFi(0);
			if(isAttOn){
				setFS(H_ATT1);
			}
			break;
		case 1:
			upDateFi(0);
			if(isAttOn){
				setFS(H_ATT1);
			}
			move();
			break;
		// Each attack step holds on its last frame: sound and effect at fi 2, hit at fi 4, and a 1
		// px forward step while fi is below 4, then run or stand at fiMax. Damage is att_base*2/6,
		// /5, /4 and /3 across the four steps, so att_base 30 gives 10, 12, 15 and 20.
		case 2:
			upDateFi(1);
			if(fi==2){
				MC.get().playerSound(0);
				MC.get().txm.createTX(0, x, y+60, z, isRight);
			}
			if(fi==4){
				if(isRight==false){
					att(0,-10,0,0, MC.get().users.att_base*2/6);
				}else{
					att(0,10,0,0, MC.get().users.att_base*2/6);
				}
			}
			if(fi<4){
				if(isRight==true){
					x+=1;
				}else{
					x-=1;
				}
			}
			if(fi==fiMax){
				if(MC.get().kz.isMove){
					setFS(H_RUN);
				}else{
					setFS(H_STAND);
				}
			}
			break;
		case 3:
			upDateFi(1);
			if(fi==2){
				MC.get().playerSound(0);
				MC.get().txm.createTX(1, x, y+65, z, isRight);
			}
			if(fi==4){
				if(isRight==false){
					att(0,-10,0,0, MC.get().users.att_base*2/5);
				}else{
					att(0,10,0,0, MC.get().users.att_base*2/5);
				}
			}
			if(fi<4){
				if(isRight==true){
					x+=1;
				}else{
					x-=1;
				}
			}
			if(fi==fiMax){
				if(MC.get().kz.isMove){
					setFS(H_RUN);
				}else{
					setFS(H_STAND);
				}
			}
			break;
		case 4:
			upDateFi(1);
			if(fi==2){
				MC.get().playerSound(0);
				MC.get().txm.createTX(2, x, y+60, z, isRight);
			}
			if(fi==4){
				if(isRight==false){
					att(0,-10,0,-13, MC.get().users.att_base*2/4);
				}else{
					att(0,10,0,-13, MC.get().users.att_base*2/4);
				}
			}
			if(fi<4){
				if(isRight==true){
					x+=1;
				}else{
					x-=1;
				}
			}
			if(fi==fiMax){
				if(MC.get().kz.isMove){
					setFS(H_RUN);
				}else{
					setFS(H_STAND);
				}
			}
			break;
		// This step checks fi before upDateFi, so its triggers fire one update later than in the
		// other steps.
		case 5:
			if(fi==2){
				MC.get().playerSound(0);
				MC.get().txm.createTX(3, x, 40+y, z, isRight);
			}
			if(fi==4){
				if(isRight==false){
					att(0,-10,0,0, MC.get().users.att_base*2/3);
				}else{
					att(0,10,0,0, MC.get().users.att_base*2/3);
				}
			}
			upDateFi(1);
			if(fi<4){
				if(isRight==true){
					x+=1;
				}else{
					x-=1;
				}
			}
			if(fi==fiMax){
				if(MC.get().kz.isMove){
					setFS(H_RUN);
				}else{
					setFS(H_STAND);
				}
			}
			break;
		case 6:
			if(skillm.sb!=null){
				skillm.upDate();
			}else{
				setFS(H_STAND);
			}
			break;
		case 8:
			yingzhi-=1;
			if(yingzhi<=0){
				yingzhi=0;
				if(MC.get().kz.isMove){
					setFS(H_RUN);
				}else{
					setFS(H_STAND);
				}
			}
			upDateFi(0);
			break;
		case 9:
			upDateFi(0);
			// alp falls 50 per update, so from 255 it reaches 0 on the sixth update; canvasIndex
			// then becomes -20.
			alp-=50;
			if(alp<=0){
				alp=0;
				MC.get().canvasIndex=-20;
				setFS(H_STAND);
			}
			break;
		case H_STAN:
			upDateFi(0);
			yunUpdate();
			stanT--;
			if(stanT<=0){
				stanT=0;
				setFS(H_STAND);
			}
			break;
		}	
		MC.get().screenCX();
		movePanduan();
	}
	
	/**
	 * Type 0 loops and type 1 holds the last frame: with fiMax 5, fi at 5 becomes 0 under type 0
	 * or stays 5 under type 1.
	 */
	public void upDateFi(int type){
		fi+=1;
		switch(type){
		case 0:
			if(fi>fiMax){
				fi=0;
			}
			break;
		case 1:
			if(fi>fiMax){
				fi=fiMax;
			}
			break;
		}
	}
	
	public void yunUpdate(){
		// The overlay image alternates every second call, and the counter wraps past 10000 so it
		// stays bounded.
		stantFI+=1;
		if(stantFI%2==0){
			stanFI+=1;
			if(stanFI>1){
				stanFI=0;
			}
		}
		if(stantFI>10000){
			stantFI=1;
		}
	}
}
