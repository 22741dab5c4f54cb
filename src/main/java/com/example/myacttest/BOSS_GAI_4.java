/*
 * A boss enemy runs through a per-frame state machine in upDate. It fades in, then alternates
 * between standing and walking toward a target, which is the hero or the npcm.apc unit depending
 * on which threat counter is higher. It starts an attack when within 350 pixels horizontally once
 * attCode has run out, and zhaohuan forces a summoning state every 300 frames. beatt applies
 * damage and status effects, possibly switching to the hit or death state. Death fades the sprite
 * out before destroy grants experience and drops items, while render draws the sprite, stun icon
 * and speech bubble through the shared MC singleton.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

//红衣魔法师
public class BOSS_GAI_4 extends NPC{
	//状态码
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	public static final int NPC_SKILL=6;
	
	//状态辅助变量
	int stateTimer;//状态计时器
	int tmax;
	
	int verticalSpeed;//垂直速度
	int yunCount;//眩晕状态计数器
	int fiCount;//帧计数器
	/**
	 * Drives both the spawn fade-in and the death fade-out; render applies it to the paint before
	 * drawing.
	 */
	int alpha;//透明度
	int skillT;//技能使用计时器
	
	/**
	 * Frames left for the speech bubble; while positive, setbiaoqing ignores new requests.
	 */
	int biaoqingT;
	/**
	 * render lowers it by 6 per frame, so the bubble rises from 20 through 14, 8, 2 and -4, then
	 * settles at 0.
	 */
	int bqX;//表情气泡出现在头顶上方的偏移量
	int biaoqingId;//表情id ，索引数组用
	String say;//对白
	/**
	 * Stats scale with level: at level 2 the boss has 10000 health and 360 attack. nr and nrAtt
	 * must exist before setR runs.
	 */
	public BOSS_GAI_4(float x,float y,float z,int level) {
		super(x, y, z,level);
		exp=100;
		skillT=300;
		name="红衣魔法师";
		say="小的们~给我上~";
		txId=15;
		attCode=10;//命中灵敏度
		alpha=0;
		state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm15;
		bloodMax=5000*level;blood=bloodMax;
		nr=new Rect();
		nrAtt=new Rect();
		setR();
		yingzhi=0;
		speed=5;
		att=300+30*level;
		isBoss=true;
		chuxueCount=0;//处血状态计数器
		chuxueAtt=0;//处血状态持续伤害
		jiansuCount=0;
		// Per-frame pivot offsets that render subtracts from the sprite's half width and full
		// height; one row per frame index 0 to 24.
		pd=new int[][]{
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
				{0,0}
		};
	}
	//设置目标
 	public void getTarget(){
 		// A tie between the two threat counters keeps the hero as target; the apc is chosen only
 		// when bbCcount is strictly higher and the apc exists.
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
	//攻击判定 
	public void isAtt(){
		// attCode counts down in upDate and is set to 80 after each attack, so attacks are spaced
		// out even when the target stays in range.
		if(mubiao==0){//攻击主角
			if(Math.abs(MC.get().hero.x-x)<350&&
					attCode<=0&&state!=NPC_DIE){//距离合适、命中灵敏度满足、非死亡状态
				setbiaoqing(6,"去死吧~");
				state=NPC_ATT;
				// Attack animation cycles frames 16 to 19.
				fi=16;
				stateTimer=0;
			}
		}else{//攻击宝宝
			if(MC.get().npcm.apc!=null&&
					Math.abs(MC.get().npcm.apc.x-x)<350&&
					attCode<=0){//距离合适、命中灵敏度满足
				setbiaoqing(6,"小的们~给我上~");
				state=NPC_ATT;
				fi=16;
				stateTimer=0;
			}
		}
	}
	//移动
	public void move(){
		// Vertical position is clamped to the 200 to 460 walking band; x is not limited here.
		x+=vx;
		y+=vy;
		if(y<200){
			y=200;
		}
		if(y>460){
			y=460;
		}
	}
	//移动判断
	public void panduan(){
		switch(mubiao){
		case 0://目标是英雄
			// Within 100 pixels of the hero, vx and isRight keep their previous values.
			if(x<MC.get().hero.x-100){
				vx=speed;
				isRight=true;
			}else if(x>MC.get().hero.x+100){
				vx=-speed;
				isRight=false;
			}
			if(y<MC.get().hero.y-30){
				// Integer division: with speed 5, vertical speed is 2.
				vy=speed/2;
				
			}else if(y>MC.get().hero.y+30){
				vy=-speed/2;
				
				
			}
			break;
		case 1://目标是宝宝
			if(MC.get().npcm.apc!=null){
				// The apc target uses a wider 150 pixel horizontal band than the hero.
				if(x<MC.get().npcm.apc.x-150){
					vx=speed;
					isRight=true;
				}else if(x>MC.get().npcm.apc.x+150){
					vx=-speed;
					isRight=false;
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
	//仇恨度的随时间推移的减少
	public void rdChouhen(){
		// Both threat counters decay by one per call and never drop below zero.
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
		paint.setAlpha(alpha);
		if(jiansuCount>0){
			// ccf is applied only while slowed.
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(canvas, nIm[fi],
				x-MC.get().cx_2,
				y-MC.get().cy,
				z,
				(nIm[fi].getWidth()/2-pd[fi][0]),
				nIm[fi].getHeight()-pd[fi][1], 2, isRight, 0, paint);
		
		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
					x-40-MC.get().cx_2,
					y-150-MC.get().cy, 0, 0, 44, 28, 88, 56, paint);//眩晕效果
		}
		// The bubble countdown runs in render, so it lasts 30 drawn frames.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
						x-40-MC.get().cx_2,
						y-230+bqX-MC.get().cy, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30);
				paint.setColor(0xffffffff);
				canvas.drawText(say, x+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
				paint.reset();
			}
			
		}
		// Resetting clears the alpha, colour filter and text settings so later drawing with the
		// same paint is unaffected.
		paint.reset();
	}
	
	//设置碰撞矩形
	public void setR(){
		// nr spans 50 pixels either side of x in screen space; nrAtt covers only the half on the
		// facing side.
		nr.set((int)x-50-MC.get().cx_2,
				(int)y-110,
				(int)x+50-MC.get().cx_2,
				(int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-50-MC.get().cx_2,
					(int)y-110,
					(int)x-MC.get().cx_2,
					(int)y-MC.get().cy);
		}else{
			nrAtt.set((int)x-MC.get().cx_2,
					(int)y-110,
					(int)x+50-MC.get().cx_2,
					(int)y-MC.get().cy);
		}
		
	}
	
	public void setbiaoqing(int id,String say){
		// While a bubble is showing, both the expression and the text of the first request are
		// kept.
		if(this.biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say=say;
		}
	}
	
	@Override
	public void att(int att,int kz){
		// The parameters are not used; an effect with id -200 is created at the target's current
		// position.
		if(mubiao==0){
			MC.get().txm.createTX(-200,
				MC.get().hero.x,
				MC.get().hero.y,
				0, isRight);
		}else{
			if(MC.get().npcm.apc!=null){
				MC.get().txm.createTX(-200,
						MC.get().npcm.apc.x,
						MC.get().npcm.apc.y,
						0, isRight);
			}
		}
		
	}
	
	@Override
	public void beatt(int attId,int blood,int yingzhi,int vx,int vy,
			int vi,boolean isRight,int shanghai1,int jiansuCount,
			int chuxueCount,int chuxueAtt){
		// Hits are ignored during the spawn fade-in and while dying.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			
			// Each attack id spawns its hit effect at an offset from the boss; id 3, used for
			// bleed ticks, has no case and spawns none.
			switch(attId){//攻击id
			case 0://普通攻击
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4,
							x+70,
							y+20, this.z, false);
				}else{
					MC.get().txm.createTX(4,
							x+110,
							y+20, this.z, false);
				}
				break;
			case 1:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000,
							x+90,
							y-10, this.z, false);
				}else{
					MC.get().txm.createTX(4000,
							x+90,
							y-10, this.z, false);
				}
				break;
			case 2:
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400,
							x+90,
							y+20, this.z, false);
				}else{
					MC.get().txm.createTX(400,
							x+90,
							y+20, this.z, false);
				}
				break;
			}
			// The pre-hit health is kept so the status bar gets both old and new values.
			int bloodX=this.blood;
			this.blood-=blood;
			MC.get().dxm.create(0, x, y-200, this.z, blood);//数字
			if(this.blood<=0){//血量小于0
				MC.get().setJS(100, (int)x, (int)y);
				this.state=NPC_DIE;
				alpha=255;
				fi=18;
			}else{//未死亡
				if(yingzhi>0){//受击硬直
					this.state=NPC_BEATT;
					fi=18;
				}
				// Status durations and bleed damage keep the larger value, so a current slow of 50
				// frames is not cut to 20 by a weaker hit.
				if(jiansuCount>this.jiansuCount){
					this.jiansuCount=jiansuCount;
				}
				if(chuxueCount>this.chuxueCount){
					this.chuxueCount=chuxueCount;
				}
				if(chuxueAtt>this.chuxueAtt){
					this.chuxueAtt=chuxueAtt;
				}
				
				//受到攻击方向的输出
				this.x+=vx;
				this.y+=vy;
				
				this.verticalSpeed=vi;
				this.z+=this.verticalSpeed;
				this.yingzhi=yingzhi;//执行结束时 重置为0			
			}
			// Every accepted hit counts toward the combo, including bleed ticks.
			MC.get().comb.addComb();//连击数+1
			MC.get().xt.getBlood(this.blood, bloodX,bloodMax , txId, name);
		}
	}
	//血量为0 执行此方法
	@Override
	public void destroy(){
		isOver=true;
		MC.get().users.addEXP(exp);//主角获取经验
		// Five drops with ids 0 to 4 land near the boss, each offset from x+50 and y+15 by a
		// random amount.
		MC.get().wm.getDiaoluo(0,
				x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0,30),
				z, 4,2,100);
		MC.get().wm.getDiaoluo(1,
				x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0,30),
				z, 4,2,100);
		MC.get().wm.getDiaoluo(2,
				x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0,30),
				z, 4,2,100);
		MC.get().wm.getDiaoluo(3,
				x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0,30),
				z, 800,2,100);
		MC.get().wm.getDiaoluo(4,
				x+50-Tools.getRandom(0, 100),
				y+15-Tools.getRandom(0,30),
				z, 4,2,100);
			
		
	}
	
	//每帧被调用
	@Override
	public void upDate(){
		// The skill trigger runs before the state switch, so a newly set summoning state is
		// processed in the same frame.
		xianzhi();
		
		zhaohuan();
		
		attCode--;
		// Sprite size depends on which animation range the current frame is in.
		if(fi>=0&&fi<=7){//stand
			w=141;
			h=126;
		}else if(fi>=8&&fi<=15){//walk
			w=141;
			h=126;
		}else if(fi>=16&&fi<=23){//att
			w=113;
			h=153;
		}else if(fi==24){//beatt
			w=153;
			h=107;
		}
		
		getTarget();//搜索目标
		
		
		// While slowed, jiansuV raises the animation divisor from 2 to 4, halving the frame rate.
		if(jiansuCount>0){
			jiansuCount--;
			jiansuV=2;
		}else{
			jiansuV=0;
		}
		if(chuxueCount>0){//处血状态持续
			chuxueCount--;
			
			// A bleed that starts at 30 ticks when the counter reaches 20, 10 and 0, dealing three
			// hits.
			if(chuxueCount%10==0){//每10帧 执行一次
				if(blood<=0){
					
					if(state!=NPC_DIE){
						state=NPC_DIE;
					}
				}else{//大于0
					// Zero stun and knockback let bleed damage land without interrupting the
					// current state.
					beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
					
				}
			}
		}
		
		
		// Rectangles are rebuilt every frame to follow position and facing.
		setR();
		
		switch(state){
		case NPC_SHUA:
			// Alpha rises by 20 per frame, so fading in from 0 takes 13 frames before clamping at
			// 255.
			alpha+=20;
			if(alpha>=255){
				alpha=255;
				state=NPC_STAND;
				fi=0;
			}
			break;
		case NPC_STAND://站立
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			stateTimer++;
			if(stateTimer>30){//30帧
				
				state=NPC_MOVE;//转而移动状态
				// The random start makes the move phase last 11 to 31 frames, and the stand phase
				// after it lasts 1 to 31.
				stateTimer=Tools.getRandom(0, 20);//随机为移动状态设置持续时间
				fi=8;
			}
			isAtt();
			break;
		case NPC_MOVE://移动
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			panduan();//移动判断函数
			isAtt();//攻击判定函数
			// While slowed, movement drops to one pixel per frame on each axis.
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
			move();//移动函数
			stateTimer++;
			if(stateTimer>30){
				
				stateTimer=Tools.getRandom(0, 30);
				state=NPC_STAND;//转换为停留状态
				fi=0;
				
			}
			break;
		case NPC_ATT://攻击
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			stateTimer++;
			// The hit lands on tick 10, and the boss returns to standing after tick 20.
			if(stateTimer==10){//第10帧时 发动攻击
				att(att, 20);
			}
			if(stateTimer>20){
				stateTimer=0;
				state=NPC_STAND;
				attCode=80;
				fi=0;
			}
			
			break;
		case NPC_BEATT://受击
			fi=20;
			// Negative z means airborne. Gravity adds 4 per frame until landing, and then stun
			// counts down.
			if(z<0){
				z+=verticalSpeed;
				verticalSpeed+=4;
			}else{
				z=0;
				yingzhi--;//硬直减1
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			
			break;
		case NPC_DIE://死亡
			fi=20;
			// Alpha drops by 20 per frame; at zero, destroy runs.
			alpha-=20;
			if(alpha<=0){
				alpha=0;
				destroy();
			}
			break;
		case NPC_XUAN://眩晕
			fiCount++;
			// The stun animation ignores the slow effect.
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
		case NPC_SKILL:
			if(z<0){
				z=0;
			}
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi++;
				if(fi>19){
					fi=16;
				}
			}
			stateTimer++;
			if(stateTimer==10){//第10帧时 召唤小怪
				int numb=0;
				for(int i=0;i<MC.get().npcm.npc.length;i++){
					if(MC.get().npcm.npc[i]!=null&&
							MC.get().npcm.npc[i].npcID==222){
						numb++;
					}
				}
				// The check is made before spawning, so with one id 222 unit present, two more are
				// still created.
				if(numb<2){
					MC.get().npcm.createNPC(-77,
							x+30, y, 0, level);
					MC.get().npcm.createNPC(-77,
							x-30, y, 0, level);
				}
				
			}
			if(stateTimer>20){
				stateTimer=0;
				state=NPC_STAND;
				fi=0;
			}
			break;
		}
	
	}
	//辅助技能的冷却及技能释放
	public void zhaohuan(){
		skillT--;
		// The skill can override any state except death, resetting the cooldown to 300 frames.
		if(skillT<=0&&state!=NPC_DIE){
			skillT=300;
			state=NPC_SKILL;
			fi=16;
			stateTimer=0;
		}
	}
}
