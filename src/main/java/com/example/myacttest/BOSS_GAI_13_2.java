/*
 * A twin enemy's per-frame behaviour, driven by upDate. It fades in, then cycles between standing
 * and moving toward either the hero or the summoned pet. Within 200 horizontal pixels, and once
 * its cooldown expires, it attacks. Damage from beatt can stagger it, knock it back, slow it or
 * make it bleed. At zero blood it fades out, and destroy then flags every NPC with ID 21181 to
 * revive, awards experience and drops loot. While its own isFuhuo flag is set, fuhuos counts down
 * and spawns NPC -113 at its position.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**========================================+
 * BOSS_GAI_13_2
 *==========================================
 * 复活的双生子：死亡后令另一个双生子（21181）开始复活
 *========================================+*/
public class BOSS_GAI_13_2 extends NPC {
	/**================================================================
	 * 怪物状态：
	 * ===============================================================*/
	// 刷物状态（一般用在创建怪物时渐出）：
	public final static int NPC_SHUA = -1;
	// 站立状态：
	public final static int NPC_STAND = 0;
	// 移动状态：
	public final static int NPC_MOVE = 1;
	// 攻击状态：
	public final static int NPC_ATT = 2;
	// 被攻击状态：（有一个动画的状态）
	public final static int NPC_BEATT = 3;
	// 死亡状态：（有一个渐隐的效果）
	public final static int NPC_DIE = 4;
	// 眩晕状态：
	public final static int NPC_XUAN = 5;
	// 技能状态：
	public final static int NPC_SKILL = 6;
	int biaoqingId;
	// 头顶表情的显示计时：
	int biaoqingT;
	// 头顶表情的上浮偏移：
	int bqX;
	// 动画帧计数：
	int fiCount;
	// Z轴浮动状态：
	int stateZ;
	// 状态计时器：
	int t;
	int tmax;
	// Z轴速度：
	int vz;
	// 眩晕计时：
	int yunCount;
	// 头顶对话：
	String say;
	// 控制出场和死亡时渐变的透明度：
	int alp;
	// 控制Z轴的浮动速度：
	int speedZ;
	// 控制复活：
	int fuhuoT;

	/**================================================================
	 * 函数，构造：
	 * @param x:怪物的x位置
	 * @param y:怪物的y位置
	 * @param z:怪物的z位置
	 * @param level:怪物的等级
	 * ===============================================================*/
	public BOSS_GAI_13_2(float x,float y,float z,int level){
		super(x,y,z,level);
		this.exp=100;
		// 怪物ID号：
		npcID=21182;
		name="复活的双生子";
		say="我们是同生共死的姐妹~";
		txId=5;
		// 攻击的速度代码：
		attCode=10;
		alp=0;
		state=NPC_SHUA;
		nIm=MC.get().npcm.nIm10;
		// Blood and attack scale with level; at level 3, bloodMax is 15000 and att (set below) is
		// 3*40+220 = 340.
		this.bloodMax=this.level*5000;
		// boss的血量
		this.blood=bloodMax;
		// 怪物的人体范围
		nr=new Rect();
		// 怪物的攻击范围
		nrAtt=new Rect();
		// 设置人体范围
		setR();
		yingzhi=0;
		speed=8;// 此为复活的双生子的速度
		att=this.level*40+220;
		isBoss=false;
		speedZ=-3;
		chuxueCount=0;// 此为出血件数
		chuxueAtt=0;  // 此为出血伤害
		jiansuCount=0;// 此为减速件数
		isFuhuo=false;// 此为复活
		// fuhuoT counts frames for fuhuos; 160 frames give on-screen countdown numbers at 150,
		// 120, 90, 60, 30 and 0.
		fuhuoT=160;   // 此为复活的时间
		// 碰撞范围：
		int[][] pd={
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,-10},
				{0,-10},
				{0,-10}
		};
		// pd holds a per-frame anchor offset indexed by fi in render; the three last entries
		// (frames 26–28) move the vertical anchor by 10.
		this.pd=pd;
	}// end BOSS_GAI_13_2(float x,float y,float z,int level)

	@Override
	public void att(int code,int att){
		// Spawns effect -200 at the chosen target's position, facing the same way as this NPC;
		// upDate calls this at attack frames 17 and 22.
		if(mubiao==0){
			MC.get().txm.createTX(-200,MC.get().hero.x,MC.get().hero.y,0,isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200,MC.get().npcm.apc.x,MC.get().npcm.apc.y,0,isRight);
			}
		}
	}

	/*===============================================================
	 * 函数，被攻击：
	 * ===============================================================*/
	@Override
	public void beatt(int code,int purityBeHurt,int yingzhi,int vx,int vy,int vz,boolean isDuzhong,int duzhongAtt,int jiansuCount,int chuxueCount,int chuxueAtt){
		// 复活的怪物被打后，没有说说话的表现，只有血条变少的变化
		if(state==NPC_DIE || state==NPC_SHUA){
			// 当怪物没有死亡，或没有凭空出现时，怪物才能被攻击。
			return;
		}

		// Only codes 0–2 spawn a hit effect; code 3, which the bleed tick in upDate uses, shows
		// none.
		switch(code){
			case 0:// 类型0攻击：
				// 英雄是否朝右：
				if(MC.get().hero.isRight){
					// 英雄朝右，受击特效坐标为x+70：
					MC.get().txm.createTX(4,x+70,y+20,z,false);
				}else{
					// 英雄朝左，受击特效坐标为x+110：
					MC.get().txm.createTX(4,x+110,y+20,z,false);
				}
			break;

			case 1:// 类型1攻击：
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000,x+90,y-10,z,false);
				}else{
					MC.get().txm.createTX(4000,x+90,y-10,z,false);
				}
			break;

			case 2:// 类型2攻击：
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400,x+90,y+20,z,false);
				}else{
					MC.get().txm.createTX(400,x+90,y+20,z,false);
				}
			break;

		}

		// The pre-hit value is kept so the blood bar call at the end receives both the old and the
		// new amount.
		int bloodBackup=blood;
		blood-=purityBeHurt;
		// 伤害提示：
		MC.get().dxm.create(0,x,y-200,z,purityBeHurt);
		// Death starts a fade from full alpha; the NPC_DIE branch of upDate then locks fi to 24
		// and lowers alp each frame.
		if(blood<=0){
			// 播放怪物死亡音效：
			MC.get().monSound(9);
			// 设置经验棒：
			MC.get().setJS(100,(int)x,(int)y);
			state=NPC_DIE;
			alp=255;
			fi=18;
		}else{
			// Only hits with yingzhi > 0 stagger the NPC; bleed ticks pass 0, so they only drain
			// blood.
			if(yingzhi>0){
				// 播放怪物受伤的音效：
				MC.get().monSound(8);
				state=NPC_BEATT;
				fi=18;
			}
			// 减速件数：
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			// 出血件数：
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			// 出血的伤害：
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			// Knockback is applied only when the hit is survived; vz is stored so NPC_BEATT can
			// drop the NPC back to z = 0.
			x+=vx;
			y+=vy;
			this.vz=vz;
			z+=this.vz;
			this.yingzhi=yingzhi;
		}
		// 设置连击数值：
		MC.get().comb.addComb();
		// 设置boss的血条：
		MC.get().xt.getBlood(blood,bloodBackup,bloodMax,this.txId,name);
	}

	@Override
	public void destroy(){
		isOver=true;
		// Every live slot with ID 21181 is flagged, so if several exist they all begin reviving.
		for(int i=0;i<MC.get().npcm.npc.length;i++){
			if(MC.get().npcm.npc[i]!=null && MC.get().npcm.npc[i].npcID==21181){
				// 找到符合复活条件的怪物，开始复活：
				MC.get().npcm.npc[i].isFuhuo=true;
			}
		}
		// 杀死怪物增加主角的经验：
		MC.get().users.addEXP(exp);
		/**============================================================
		 * 创建奖励1：
		 * ===========================================================*/
		// 掉落物品0：
		MC.get().wm.getDiaoluo(0,
				                           (x+50)-Tools.getRandom(0,100),
										   ((y+15)-Tools.getRandom(0,30)),
										   z,20,2,100);
		// 掉落物品1：
		MC.get().wm.getDiaoluo(1,
				                           (x+50)-Tools.getRandom(0,100),
				                           ((y+15)-Tools.getRandom(0,30)),
				                           z,20,2,100);
		// 掉落物品2：
		MC.get().wm.getDiaoluo(2,
				                           (x+50)-Tools.getRandom(0,100),
				                           ((y+15)-Tools.getRandom(0,30)),
				                           z,20,2,100);
		// 掉落物品3：
		MC.get().wm.getDiaoluo(3,
				                           (x+50)-Tools.getRandom(0,100),
				                           ((y+15)-Tools.getRandom(0,30)),
				                           z,3200,2,100);
		/**============================================================
		 * 创建奖励2：
		 * ===========================================================*/
		// 掉落物品4：
		MC.get().wm.getDiaoluo(4,
				                           (x+50)-Tools.getRandom(0,100),
				                           ((y+15)-Tools.getRandom(0,30)),
				                           z,6,2,100);
	}

	/**================================================================
	 * 函数，怪物复活
	 * ===============================================================*/
	public void fuhuos(){
		if(isFuhuo){
			fuhuoT--;
			// fuhuoT is decremented before the check, so from 160 the first message appears at 150
			// and reads 150/30 = 5.
			if((fuhuoT%30)==0){
				// 每30帧提示一次：
				setbiaoqing(3, "施法倒计时"+(fuhuoT/30));
			}
			// 减到零时复活：
			if(fuhuoT<=0){
				// Revival creates the new NPC at this NPC's x, y with z 0, then clears the flag so
				// it happens once.
				MC.get().npcm.createNPC(-113,x,y,0,level);
				fuhuoT=0;
				// 复活完成：
				isFuhuo=false;
			}

		}
	}

	/**================================================================
	 * 函数，获取攻击目标
	 * ===============================================================*/
	public void getTarget(){
		// 默认以主角为攻击对象：
		mubiao=0;
		// 召唤兽的仇恨值高于主角时，以召唤兽为目标进行攻击：
		if(wjCcount>bbCcount){
			// The pet becomes the target only when bbCcount is strictly greater and the pet
			// exists; ties and a missing pet fall back to the hero.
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

	public void getWH(){
            // Frames 0–15 are 141x126, 16–23 are 113x153 and 24 is 153x107; any other fi leaves w
            // and h unchanged.
            if(fi>=0 && fi<=7){
            	w=141;
            	h=126;
            }else if(fi>=8 && fi<=15){
            	w=141;
            	h=126;
            }else if(fi>=16 && fi<=23){
            	w=113;
            	h=153;
            }else if(fi==24){
            	w=153;
            	h=107;
            }
	}

	/**================================================================
	 * 函数，是否攻击
	 * ===============================================================*/
	public void isAtt(){
		// Only horizontal distance is tested. Setting fi = 16 starts the attack frames that
		// NPC_ATT advances.
		if(mubiao==0){
			if(Math.abs(MC.get().hero.x-x)<200){
				if(attCode<=0){
					setbiaoqing(6, "灰飞湮灭吧~!!!");
					state=NPC_ATT;
					fi=16;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null){
				if(Math.abs(MC.get().npcm.apc.x-x)<200){
					if(attCode<=0){
						setbiaoqing(6, "灰飞湮灭吧~!!!");
						state=NPC_ATT;
						fi=16;
					}
				}
			}
		}
	}

	/**================================================================
	 * 函数，移动：
	 * ===============================================================*/
	public void move(){
		x+=vx;
		y+=vy;
		// Vertical position is clamped to 200..460; x is not limited in this method.
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}

	/**================================================================
	 * 函数，判断x，y坐标：
	 * ===============================================================*/
	public void panduan(){
		// There is a dead zone of ±50 in x and ±30 in y; inside it, vx and vy keep their previous
		// values. For example, with the hero at x 300 and this NPC at 200, 200 < 250, so vx = 8
		// and it faces right. Vertical speed is speed/2 = 4.
		switch(mubiao){
			case 0:
		        if(x<(MC.get().hero.x-50)){
		        	vx=speed;
		        	isRight=true;
		        }else if(x>(MC.get().hero.x+50)){
		        	vx=-speed;
		        	isRight=false;
		        }
		        if(y<(MC.get().hero.y-30)){
		        	vy=speed/2;
		        }else if(y>(MC.get().hero.y+30)){
		        	vy=-speed/2;
		        }
			break;

			case 1:
				if(MC.get().npcm.apc!=null){
					if(x<(MC.get().npcm.apc.x-50)){
			        	vx=speed;
			        	isRight=true;
					}else if(x>(MC.get().npcm.apc.x+50)){
			        	vx=-speed;
			        	isRight=false;
					}
					if(y<(MC.get().npcm.apc.y-30)){
						vy=speed/2;
					}else if(y>(MC.get().npcm.apc.y+30)){
						vy=-speed/2;
					}
				}
			break;
		}// end switch()
	}

	/**================================================================
	 * 函数，仇恨值衰减：
	 * ===============================================================*/
	public void rdChouhen(){
		// Both aggro counters drop by one per call and never go below 0.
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
	public void render(Canvas canvas,Paint paint){
		// 先画怪物：
		paint.setAlpha(alp);
		// A colour filter tints the NPC while it is slowed.
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		// The sprite is anchored at its horizontal centre and bottom edge, each shifted by pd[fi],
		// with camera offsets cx_2 and cy subtracted.
		Tools.paintAll(canvas, nIm[fi],
									   (x-MC.get().cx_2),
									   (y-MC.get().cy),
									   z,
					                   (nIm[fi].getWidth()/2-pd[fi][0]),
										(nIm[fi].getHeight()-pd[fi][1]),
										2,
										isRight, 0,
										paint);
		// 如果处于眩晕状态，那个回转着的星星：
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					             (x-40-MC.get().cx_2),
					             (y-150-MC.get().cy),
					             0, 0, 44, 28, 44*2, 28*2, paint);

		}
		// 怪物的头顶对话：
		if(biaoqingT>0){
			// The bubble timer runs down in render, not upDate. bqX rises 20, 14, 8, 2, -4, then
			// is clamped to 0, giving a short upward float.
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// The text width is estimated as 30 pixels per character at text size 30 so the
				// icon and line sit roughly centred over the NPC.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						         (x-((say.length()*30)/2)-40-MC.get().cx_2),
						         (y-260+bqX-MC.get().cy), 0, 0, 42, 42, 42, 42, paint);
	            paint.setTextSize(30);
	            paint.setColor(Color.WHITE);
	            canvas.drawText(say,
	            		        x-((say.length()*30)/2)+10-MC.get().cx_2,
	            		        (y-240+bqX-MC.get().cy),
	            		        paint);
				// The paint is reset after use because alpha, colour filter and text settings
				// would otherwise carry into later drawing with the same Paint.
				paint.reset();
			}
		}
		paint.reset();
	} // render end.

	/**================================================================
	 * 函数，重置：
	 * ===============================================================*/
	public void resetZ(){
		// Puts the NPC back on the ground and restarts the float cycle at its first phase.
		z=0;
		speedZ=-3;
		stateZ=0;
	}

	public void setR(){
		// The body rectangle is 100 wide centred on x. The attack rectangle is 80 wide on the
		// facing side and 110 tall, so it flips with isRight.
		nr.set(((int)x-50-MC.get().cx_2),
				(int)y-90,
				((int)x+50-MC.get().cx_2),
				(int)y-MC.get().cy);
		if(isRight==false){
			nrAtt.set(((int)x-80-MC.get().cx_2),
					(int)y-110,
					((int)x-MC.get().cx_2),
					(int)y-MC.get().cy);
		}else{
			nrAtt.set(((int)x-MC.get().cx_2),
					(int)y-110,
					((int)x+80-MC.get().cx_2),
					(int)y-MC.get().cy);
		}
	}

	/**================================================================
	 * 函数，设置头顶表情和对话：
	 * ===============================================================*/
	public void setbiaoqing(int fs,String say){
		// A new bubble is accepted only when none is showing, so a message sent during the 30
		// render calls of another is dropped.
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(fs);
			this.say=say;
		}
	}

    /**
     * Timers, target choice, slow and bleed run before the state switch, so every state sees the
     * updated cooldown and hit rectangles.
     */
    @Override
    public void upDate(){
    	// 边界问题：
    	xianzhi();
    	// 设置宽和高：
    	getWH();
    	// 怪物复活机制：
    	fuhuos();
    	// 攻击时间：
    	attCode--;
    	// 设置目标的攻击对象：
    	getTarget();
	    // 使怪物减速：
	    if(jiansuCount>0){
		    // jiansuV = 2 makes the animation step every 4 counts instead of 2.
		    jiansuCount--;
		    // 减慢动画的切换速度：
		    jiansuV=2;
		}else{
		    jiansuV=0;
		}
	    // 出血处理：
	    if(chuxueCount>0){
	    	 chuxueCount--;
	    	 // 每10帧掉血一次：
	    	 if(chuxueCount%10==0){
	    		 // If blood is already gone but the state is not yet NPC_DIE, the tick only
	    		 // switches state and plays the sound, without calling beatt.
	    		 if(blood<=0){
	    			 if(state!=NPC_DIE){
	    			     // 播放怪物死亡音效：
	    			     MC.get().monSound(9);
	    			     state=NPC_DIE;
	    		     }
	    		 }else{
	    			 beatt(3,chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
	    		 }
	    	 }
	    }
	    // 设置怪物的攻击碰撞范围：
	    setR();
        // 怪物的浮动机制
	    upDateZ();
		switch(state){
		    // 怪物入场时处于刷物状态：
            case NPC_SHUA:
            	// 透明度一点增加：
            	alp+=20;
            	// Alpha rises 20 per frame, so it reaches 255 after 13 frames (260 is clamped).
            	if(alp>=255){
            		alp=255;
            		// 开始进入站立状态：
            		state=NPC_STAND;
            		fi=0;
            	}
            break;

            // 怪物站立状态
            case NPC_STAND:
            	// 索引帧移动：
				fiCount++;
				// Idle and walk loops cycle frames 0–7.
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>7){
						fi=0;
					}
				}
				// 怪物状态转计时器：
				t++;
				// Restarting t at a random value makes the next phase last between 1 and 31 frames
				// instead of a fixed length.
				if(t>30){
					state=NPC_MOVE;
					// 让t值变成随机数
					t=Tools.getRandom(0,30);
				}
				// 设置是否攻击：
				isAtt();
	        break;

	        // 怪物移动状态
	        case NPC_MOVE:
	        	// 判断x，y位置：
	        	panduan();
	        	// 启动攻击模式
	        	isAtt();
	        	// If isAtt just switched to NPC_ATT, movement is skipped so the attack starts in
	        	// place.
	        	if(state!=NPC_MOVE){
	        		break;
	        	}
	        	// 使怪物减速的效果：
	        	if(jiansuCount>0){
	        		// While slowed, each nonzero velocity component becomes ±1 regardless of
	        		// speed.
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
	        	// 移动：
	        	move();
	        	// 恢复状态计时器
	        	t++;
	        	// The return to standing restarts t in 0–20, so the idle phase lasts at least 11
	        	// frames.
	        	if(t>30){
	        		t=Tools.getRandom(0,20);
	        		// 进入站立状态：
	        		state=NPC_STAND;
	        	}
	        	// 索引帧移动：
				fiCount++;
				if(fiCount%(2+jiansuV)==0){
					fi++;
					if(fi>7){
						fi=0;
					}
				}
	        break;

	        case NPC_ATT:
	        	// 攻击动画的切换速度：
	        	fiCount++;
	        	if(fiCount%(2+jiansuV)==0){
	        		fi++;
	        		// Damage fires on reaching frames 17 and 22. After frame 23 the cooldown is
	        		// set to 80 counts before isAtt can trigger again.
	        		if(fi==17 || fi==22){
	        			att(att,20);
	        		}
	        	}
	        	if(fi>23){
	        		// 怪物切换状态：
	        		state=NPC_STAND;
	        		attCode=80;
	        		fi=0;
	        	}
	        break;

	        // 被攻击的状态：
	        case NPC_BEATT:
	        	// 动画索引帧锁定在被打的一帧：
	        	fi=24;
	        	// A negative z is above the ground. vz grows by 4 each frame as gravity until z
	        	// reaches 0, and only then does yingzhi count down.
	        	if(z<0){
	        		z+=vz;
	        		vz+=4;
	        	}else{
	        		z=0;
	        		yingzhi--;
	        		if(yingzhi<=0){
	        			yingzhi=0;
	        			// 怪物切换到站立状态：
	        			state=NPC_STAND;
	        			// 让索引帧移动起来：
	        			fi=0;
	        		}
	        	}
	        break;

	        case NPC_DIE:
	        	// 死亡时锁定在第24帧并渐隐：
	        	fi=24;
	        	// From 255, alpha reaches 0 after 13 frames, and then destroy runs.
	        	alp-=20;
	        	if(alp<=0){
	        		alp=0;
	        		destroy();
	        	}
	        break;

	        case NPC_XUAN:
	        	fiCount++;
	        	if(fiCount%2==0){
	        		fi++;
	        		if(fi>7){
	        			fi=0;
	        		}
	        	}
				// Stun ends when yunCount runs out, and the animation then restarts at frame 0.
				yunCount--;
				if(yunCount<=0){
					yunCount=0;
	                state=NPC_STAND;
	                fi=0;
				}
	        break;

		}// end switch(state)
    }// end upDate()

    /**
     * In phase 0, speedZ goes -3 to 3, changing z by +3, +2, +1, 0, -1, -2, -3, then wraps to -3,
     * so z returns to its start every 7 frames. Phase 1 moves z by a decreasing speedZ and
     * switches back to phase 0 once it drops below -3.
     */
    public void upDateZ(){
    	switch(stateZ){
    	    case 0:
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
    	    		stateZ=0;
    	    	}
    	    break;
        }// end(case)
    }// end upDateZ()

}// end class BOSS_GAI_13_2 extends NPC
