/*
 * A boss enemy driven once per frame by upDate as a state machine (fade-in, stand, move, attack,
 * hit-stun, NPC_XUAN, summon skill, death), reading shared game objects through MC.get(). Each
 * frame getTarget picks the hero or the companion apc, panduan steers velocity toward it, and move
 * applies it. beatt subtracts damage, stores slow and poison timers and switches to stun or death.
 * Death fades alp to zero and then destroy grants exp and drops items, while render draws frame fi
 * at alpha alp.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_16 extends NPC{
	public static final int NPC_SHUA = -1;
	public static final int NPC_STAND = 0;
	public static final int NPC_MOVE = 1;
	public static final int NPC_ATT = 2;
	public static final int NPC_BEATT = 3;
	public static final int NPC_DIE = 4;
	public static final int NPC_XUAN = 5;
	public static final int NPC_SKILL = 6;
	/**
	 * Per-state frame counter: STAND and MOVE switch after it passes 30, ATT and SKILL end after
	 * it passes 20, and it is re-seeded randomly on STAND/MOVE switches so the phase lengths vary.
	 */
	int t;
	int tmax;
	int biaoqingT;
	int biaoqingId;
	int vz;
	int yunCount;
	int fiCount;
	int skillT;//召唤技能释放时间
	/**
	 * Paint alpha in 0–255. It rises by 20 per frame in NPC_SHUA and falls by 20 per frame in
	 * NPC_DIE, so each fade takes 13 frames (13*20=260, clamped).
	 */
	int alp;
	String say;//悬浮框
	/**
	 * Vertical offset of the speech bubble. It is set to 20 and render lowers it by 6 per frame,
	 * giving 20, 14, 8, 2, -4, then 0, so the bubble rises into place.
	 */
	int bqX; 
	public BOSS_GAI_16(float px,float py,float pz,int level){
		super(px,py,pz,level);
		exp=100;
		skillT=300;
		name = "无敌魔法师";
		say="小的们~给我上~";
		txId=17;
		attCode=10;
		alp=0;
		state = NPC_SHUA;//刷新状态
		nIm=MC.get().npcm.nIm17;
		
		bloodMax=this.level*5000;
		blood=bloodMax;
		
		nr=new Rect();
		nrAtt=new Rect();
		setR();
	
		yingzhi=0;//硬直
	
		speed=5;
		att=150+this.level*30;
		isBoss=true;
		chuxueCount=0;
		chuxueAtt=0;
		jiansuCount=0;
		// Draw-anchor offsets for frame indexes 0–24, read by render as pd[fi]. All zeros anchor
		// each frame at its bottom centre.
		pd=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
				       {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},				
		               {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
		               {0,0}};
	}
	@Override
	//攻击
	public void att(int att, int dis) {
		// The att and dis arguments are not read. The effect appears at the target's position: the
		// hero when mubiao is 0, otherwise apc, and nothing is created if apc is null.
		if(mubiao == 0){
			MC.get().txm.createTX(-200,MC.get().hero.x,MC.get().hero.y,1,isRight);
			
		}else{
			if(MC.get().npcm.apc != null)
			MC.get().txm.createTX(-200,MC.get().npcm.apc.x,MC.get().npcm.apc.y,1,isRight);
				
		}
	}

	@Override
	//被攻击
	public void beatt(int type, int att, int yingzhi, int vx, int vy, int vz,
			boolean aoe, int jiansuV, int jiansuT, int chuxueT, int chuxueV) {
		// Hits during fade-in and death are ignored, so the death sound and setJS run once per
		// death.
		if(state == NPC_DIE ||state == NPC_SHUA )return;
		// type picks the hit effect. Poison ticks from upDate pass type 3, which matches no case
		// and so spawns no effect.
		switch(type){
		case 0:
			if(MC.get().hero.isRight){
			   MC.get().txm.createTX(4,x+70,y+20,z,false);
			}else{
			   MC.get().txm.createTX(4,x+110,y+20,z,false);
			}
			break;
		case 1:
			if(MC.get().hero.isRight){
			   MC.get().txm.createTX(4000,x+90,y-10,z,false);
			}else{
			   MC.get().txm.createTX(4000,x+90,y-10,z,false);
			}
			break;
		case 2:
			if(MC.get().hero.isRight){
			   MC.get().txm.createTX(400,x+90,y+20,z,false);
			}else{
			   MC.get().txm.createTX(400,x+90,y+20,z,false);
			}
			break;
		}
		// Pre-hit blood, passed with the new value so the health bar can show the drop.
		int v = this.blood;
		this.blood-=att;
		//伤害飞字
			MC.get().dxm.create(0,x,y-200,z,att);
		if(this.blood <=0){
			MC.get().monSound(11);
			MC.get().setJS(100,(int)x,(int)y);
			state = NPC_DIE;
			alp=255;
			fi = 18;
		}else{
			// Only hits with yingzhi > 0 interrupt the boss; poison ticks pass 0, so they damage
			// without stunning.
			if(yingzhi>0){
		    	//受击音效
		    	MC.get().monSound(10);
				state = NPC_BEATT;
				fi = 18;
			}
			// Slow time, poison time and poison damage each keep the larger of the current and
			// incoming values; they do not stack.
			if(jiansuT > this.jiansuCount)this.jiansuCount = jiansuT;
			if(chuxueT > this.chuxueCount)this.chuxueCount = chuxueT;
			if(chuxueV>this.chuxueAtt)this.chuxueAtt = chuxueV;//毒每次掉的血
			this.x+=vx;
			this.y+=vy;
			// The launch speed is stored so NPC_BEATT can pull z back down with gravity.
			this.vz = vz;
			this.z +=this.vz;
			this.yingzhi = yingzhi;
		}
		MC.get().comb.addComb();
		//显示血条
		MC.get().xt.getBlood(blood,v,bloodMax,txId,name);
	}

	@Override
	//死亡
	public void destroy() {
		isOver = true;
		MC.get().users.addEXP(exp);
		//掉落装备
	
			MC.get().wm.getDiaoluo(0,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z,23,2,100);
			MC.get().wm.getDiaoluo(1,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z,23,2,100);
			MC.get().wm.getDiaoluo(2,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z,23,2,100);
		MC.get().wm.getDiaoluo(3,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z,4200,2,100);
		MC.get().wm.getDiaoluo(4,x+50-Tools.getRandom(0,100),y+15-Tools.getRandom(0,30),z,7,2,100);	
	}
	//目标选择
	public void getTarget() {
		// The higher of the two counters wins. Ties, or a win for the companion while apc is null,
		// fall back to the hero.
		mubiao=0;
		if(this.wjCcount>this.bbCcount){
			if(MC.get().hero != null)mubiao=0;	
		}else if(this.bbCcount>this.wjCcount){
			if(MC.get().npcm.apc != null)mubiao = 1;
			else{mubiao=0;}
		}else{
			mubiao = 0;
		}
		
	}
  //是否攻击
	public void isAtt() {
		if(mubiao == 0 ){
		// Attacks need the target within 350 px horizontally and attCode spent; ATT sets attCode
		// to 80 and upDate lowers it by 1, giving about 80 frames between attacks.
		if(Math.abs(MC.get().hero.x-x)<350 && attCode<=0&& state !=NPC_DIE){
			setbiaoqing(6,"去死吧~");
			state = NPC_ATT;
			fi = 16;
			t = 0;
		}
		}else if(MC.get().npcm.apc != null){
			if(Math.abs(MC.get().npcm.apc.x-x)<350 && attCode<=0&& state !=NPC_DIE){
				setbiaoqing(6,"小的们~给我上~");
				state = NPC_ATT;
				fi = 16;
				t = 0;
			}
		}
		}
		
	//移动
	public void move() {
		x+=vx;
		y+=vy;
		// Keeps the boss inside the walkable band y 200–460.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}

	public void panduan() {
		  switch(mubiao){
		  case 0:
			  // Dead zones are 100 px (150 for apc) horizontally and 30 px vertically. Velocity is
			  // not reset here, so inside a zone it keeps its last value.
			  if(x<MC.get().hero.x-100){
				vx=speed;
				isRight = true;
			  }else if(x>MC.get().hero.x+100){
				vx=-speed;
				isRight = false;
			  }
			  if(y<MC.get().hero.y-30){
					// Integer division: speed 5 gives a vertical step of 2.
					vy=speed/2;
			  }else if(y>MC.get().hero.y+30){
					vy=-speed/2;
			  }
			  break;
		  case 1:
			  if(MC.get().npcm.apc != null){
				  if(x<MC.get().npcm.apc.x-150){
					 vx=speed;
					 isRight = true;
				  }else if(x>MC.get().npcm.apc.x+150){
					vx=-speed;
					isRight = false;
				  }
				  if(y<MC.get().npcm.apc.y-30){
						vy=speed/2;
				  }else if(y>MC.get().npcm.apc.y+30){
						vy=-speed/2;
				  }
				  
			  }
			    break;
		  }
	}

	public void rdChouhen() {
		wjCcount--;if(wjCcount<0)wjCcount=0;
		bbCcount--;if(bbCcount<0)bbCcount=0;
	}

	@Override
	//图片绘制
	public void render(Canvas canvas, Paint paint) {
		//npc图片
		paint.setAlpha(alp);
       // While slowed, the sprite is drawn through the colour filter ccf.
       if(this.jiansuCount >0){
    	   paint.setColorFilter(ccf);
       }
	    Tools.paintAll(canvas,nIm[fi],x-MC.get().cx_2,y-MC.get().cy,z,
	    		nIm[fi].getWidth() /2 -pd[fi][0],nIm[fi].getHeight() -pd[fi][1],2,isRight,0,paint);
	  	if(state == NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,  y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, paint);
		}
	  	//绘制表情
	  	if(biaoqingT > 0){
			// The bubble timer counts down per drawn frame, so a bubble lasts 30 renders.
			biaoqingT --;
			if(bqX <= 0){
				bqX = 0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2,  (y-230)+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, (x+10)-MC.get().cx_2, (y-200)+bqX-MC.get().cy, paint);
				// Text size and colour are reset so they do not leak into later draws. The final
				// reset also clears alpha and the filter.
				paint.reset();
			}
		}//绘制表情结束
		paint.reset();
	}
//碰撞区域
	public void setR() {
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		// nrAtt is the half of nr on the side the boss faces.
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2,(int)y-110,(int)x-MC.get().cx_2,(int)y-MC.get().cy); 
		}else{
			nrAtt.set((int)x-MC.get().cx_2,(int)y-110,(int)x+50-MC.get().cx_2,(int)y-MC.get().cy);
		}
		
	}
	//设置表情
	public void setbiaoqing(int id,String str){
		// A new bubble is ignored until the current one expires, so the text is not replaced
		// mid-display.
		if(biaoqingT <= 0){
			biaoqingT =  30;
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say = str;
		}
	}
	@Override
	public void upDate() {
		xianzhi();
		// zhaohuan runs before the state switch, so a due summon takes over this frame's state.
		zhaohuan();
		attCode--;
	    if (fi >= 0 && fi <= 7) {//静止
			w = 141;
			h = 126;
		} else if (fi >= 8 && fi <= 15) {//移动
			w = 141;
			h = 126;
		} else if (fi >= 16 && fi <= 23) {//攻击
			w = 113;
			h = 153;
		}else if(fi == 24){//死亡
			w = 153;
			h = 107;
		}
	    getTarget();
		//状态数值
		if(jiansuCount >0){
			jiansuCount --;
			this.jiansuV=2;
		}else{
			this.jiansuV=0;
		}
		//毒素处理
		if(chuxueCount >0){
			chuxueCount--;
			// Poison ticks every 10 frames. For example, chuxueCount 30 ticks at 20, 10 and 0,
			// dealing chuxueAtt three times.
			if(chuxueCount%10 == 0){
				if(blood<=0){
					if(this.state != NPC_DIE)this.state = NPC_DIE;
				}else{
				this.beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
				}
			}
		}
		setR();//碰撞区域
		switch(state){
		case NPC_SHUA:
			alp+=20;
			if(alp>=255){
				alp = 255;
				state = NPC_STAND;
				fi = 0;
			}
			break;
		case NPC_STAND:
			 fiCount++;
			    // Frames advance every 2 updates, or every 4 while slowed (jiansuV 2).
			    if(fiCount%(2+jiansuV) ==0){
			    	fi++;
			    	if(fi > 7){
			    		fi =0;
			    	}
			    }
			    t++;
				if(t > 30){
					state = NPC_MOVE;
					t = Tools.getRandom(0,20);
				fi = 8;
				}
				isAtt();
				break;
			case NPC_MOVE:
				 fiCount++;
				    if(fiCount%(2+jiansuV) ==0){
				    	fi++;
				    	if(fi > 15){
				    		fi =8;
				    	}
				    }
				panduan();
				isAtt();//是否攻击
				// While slowed, each moving axis is capped to 1 px per frame.
				if(jiansuCount > 0){
					if(vx>0){
					   vx =1;
					}else if(vx<0){
						vx = -1;
					}
					if(vy>0){
						vy =1;
					}else if(vy<0){
						vy = -1;
					}
				}
				move();
				t++;
				if(t > 30){
				t = Tools.getRandom(0,30);
				state = NPC_STAND;
				fi = 0;
				}
				break;
			case NPC_ATT:
				fiCount++;
			    if(fiCount%(2+jiansuV) ==0){
			    	fi++;
			    	if(fi > 19){
			    		fi =16;
			    	}
			    }
				t++;
				// t runs 1–21 and fires on even values, so one attack creates 10 effects.
				if(t%2==0){
					att(att,20/*攻击范围*/);
				}
				if(t>20){
					t = 0;
					state = NPC_STAND;
					attCode = 80;
					fi = 0;
				}
				break;
			case NPC_BEATT:
				fi = 20;
				// Negative z means airborne: vz grows by 4 per frame until landing, then stun
				// counts down on the ground.
				if(this.z < 0)
				{
					z += this.vz;
		    		this.vz +=4;
				}else{
		    			this.z =0;
		    			yingzhi--;
				if(yingzhi<=0){
					this.yingzhi = 0;
                    state = NPC_STAND;
					fi = 0;
				}
		   }
			break;
           case NPC_DIE:
              fi=20;
			  alp-=20;
			  if(alp<=0){
				  alp=0;
				  destroy();//销毁自己
			  }
			  break;
			case NPC_XUAN:
				
			    fiCount++;
			    if(fiCount%(2) ==0){
			    	fi++;
			    	if(fi > 7){
			    		fi =0;
			    	}
			    }
			    yunCount--;
				if(yunCount <= 0){
					yunCount =0;
					   state = NPC_STAND;
					   fi = 0;
				}
				break;
			
			case NPC_SKILL:
				//判断z轴，如果z轴小于0则先让z=0；
				if(this.z < 0)this.z = 0;
			    fiCount++;
			    if(fiCount%(2+jiansuV) ==0){
			    	fi++;
			    	if(fi > 19){
			    		fi =16;
			    	}
			    }
				t++;
				if(t == 10){
					//召唤NPC
					int dengyong = 0;
                    for(int i=0;i<MC.get().npcm.npc.length;i++){
                    	// Summons are skipped once 20 or more NPCs with npcID 222 exist.
                    	if(MC.get().npcm.npc[i] !=null && MC.get().npcm.npc[i].npcID == 222){
                    		dengyong ++;
                    	}
                    }
                    if(dengyong<20){
					MC.get().npcm.createNPC(-77, x+80, y , 0, level);
					MC.get().npcm.createNPC(-78, x-80, y , 0, level);
					MC.get().npcm.createNPC(-77, x, y+80, 0, level);
					MC.get().npcm.createNPC(-78, x, y-80, 0, level);
                   }
				}
				if(t>20){
					t = 0;
					state = NPC_STAND;
					fi = 0;
				}
				break;
		}
	}
	//召唤技能释放
	public void zhaohuan(){
		// The first summon comes after 300 frames and later ones every 150. It overrides any state
		// except death, including stun and fade-in.
		skillT--;
		if(skillT<=0){
			if(this.state != NPC_DIE){
			skillT = 150;
			state = NPC_SKILL;
			fi = 16;
			t = 0;
			}
		}
	}
	
}
