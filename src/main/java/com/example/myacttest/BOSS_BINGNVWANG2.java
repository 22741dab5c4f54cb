/*
 * A boss enemy that fades in, alternates between standing and chasing a target, melee-attacks once
 * its attack box has overlapped the target long enough, and casts a frost skill that drops ice
 * effects. upDate runs once per tick: it clamps via xianzhi, counts cooldowns down, picks the
 * target, applies slow and bleed timers, rebuilds hit boxes with setR, then runs the current
 * state's branch. beatt takes damage and may switch to hit-stun or death. Death fades alpha to
 * zero before destroy grants exp and drops. render draws frame fi of nIm with alpha alp, shifted
 * by the camera offsets cx_2 and cy.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_BINGNVWANG2 extends NPC{
    /////////////定义该角色的常量状态/////////////
    public static final int NPC_SHUA=-1;
    public static final int NPC_STAND=0;//站立状态
    public static final int NPC_MOVE=1;//移动状态
    public static final int NPC_ATT =2;//攻击状态
    public static final int NPC_BEATT =3;//受击状态
    public static final int NPC_DIE=4;//死亡状态 
    public static final int NPC_XUAN=5;//昏迷状态

    public static final int NPC_SKILL1=6;//技能
    public static final int NPC_SKILL2=7;//技能
    public static final int NPC_SKILL3=8;//技能
		
    
    
    /**
     * Cooldowns drop by one per upDate in jianCD and floor at 0; a skill may start only at 0.
     */
    int skill1Code;//技能1的cd
    int skill2Code;
    int skill3Code;
    /**
     * Grows by 90 toward the facing side after each ice drop, so facing right the first ice lands
     * at x+80 and the second at x+170; reset when the skill ends.
     */
    int skillVX;//技能1特效的横向偏移
    
	//帧计数
	int fiCount;
	
    /**
     * Shared timer for stand and move durations and for the skill branches.
     */
    int t;//用于计时
    int tmax;
    int vz;//在受击类中纵向速度
    
    int yunCount;//在晕状态中，计时
    
    String say="";//说话内容
    int biaoqingT;//使用表情的持续时间计时
    int biaoqingId;//使用的表情id
    int bqX;//表情纵向动画
    
    
    int alp;
    
    /**
     * With level 2, bloodMax is 10000 and att is 140.
     */
    public BOSS_BINGNVWANG2(float x, float y, float z,int level) {
	    super(x, y, z,level);
	    exp=100;
	    name="小小冰霜女王（领主）";
	    this.txId=8;
	    attCode=10;//普攻code之后进入攻击状态
	    
	    alp=0;
	    this.state=NPC_SHUA;
	    /////所需图片初始化
	    nIm=MC.get().npcm.nIm12;
		
	    bloodMax=this.level*5000;
	    blood=bloodMax;
	    nr=new Rect();
	    nrAtt=new Rect();
	    setR();
	    yingzhi=0;
	    
	    speed=4;
	    att=this.level*20+100;//攻击力
	    
	    isBoss=true;
	    
	    chuxueCount=0;
	    chuxueAtt=0;
	    jiansuCount=0;
	    
	    // One offset row per frame index 0 to 22, subtracted from the bottom-centre anchor in
	    // render; all zero, so every frame sits on that anchor.
	    pd=new int[][]{
	    		{0,0},	{0,0},	{0,0},	{0,0},
	    		{0,0},	{0,0},	{0,0},	{0,0},
	    		{0,0},	{0,0},	{0,0},	{0,0},
	    		{0,0},	{0,0},	{0,0},	{0,0},
	    		{0,0},	{0,0},	{0,0},	{0,0},
	    		{0,0},	{0,0},	{0,0}
	    };
	}
	
	/**
	 * Damages the current target only if nrAtt overlaps its box within tolerance canshu; NPC_ATT
	 * calls it with 50.
	 */
	public void att(int AttForce,int canshu){
		//判断攻击是否成功,如果有效则主角beAtt
		if(mubiao==0){//看主角
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, canshu)){
				MC.get().hero.beAtt(0,AttForce, 3, 0, 0, 0);
			}
		}else{
			if(MC.get().npcm.apc!=null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, canshu)){
				MC.get().npcm.apc.beatt(0, AttForce, 3,0,0,0,false,0,0,0,0);
			}
		}
	
	}
	
    /**
     * 受攻击：根据攻击类型播放受击特效，扣血
     */
    public void beatt(int isMaoci,int att,int yingzhi,int vx,int vy,int vz,boolean isXuanFeng,int isFengfa,int jiansuCount,int chuxueCount,int chuxueAtt){
    	if(state==NPC_DIE){
    		return;
    	}
    	if(state==NPC_SHUA){
    		return;
    	}
		
    	/////被击特效////////////根据攻击类型不同
    	switch(isMaoci){
    	case 0:
    		if(MC.get().hero.isRight){
    			MC.get().txm.createTX(4,x+70, y+20,z,false);
    		}else{
    			MC.get().txm.createTX(4,x+110, y+20,z,false);
    		}
    		break;
    	case 1:
    		if(MC.get().hero.isRight){
    			MC.get().txm.createTX(4000,x+90, y-10,z,false);
    		}else{
    			MC.get().txm.createTX(4000,x+90, y-10,z,false);
    		}
    		break;
    	case 2:
    		if(MC.get().hero.isRight){
    			MC.get().txm.createTX(400,x+90, y+20,z,false);
    		}else{
    			MC.get().txm.createTX(400,x+90, y+20,z,false);
    		}
    		break;
    	}
    	/////播放扣血动画，扣血
    	int t=(int)this.blood;	
		this.blood-=att;
		
		MC.get().dxm.create(0, x, y-200, z, att);
		
		// On death alp is set to full so the NPC_DIE branch can fade it out by 20 per tick.
		if(this.blood<=0){
			//死亡播放
			MC.get().monSound(5);
			MC.get().setJS(100, (int)x, (int)y);
			
			this.state=NPC_DIE;
			alp=255;
			this.fi=18;
		}else{
			// Skill states keep running when hit, but knockback and yingzhi below still apply.
			if(this.state!=NPC_SKILL1 && this.state!=NPC_SKILL2 && this.state!=NPC_SKILL3){//施放大招时不会播放受击硬直
				if(yingzhi>0){//硬直值>0播放硬直动画
					MC.get().monSound(4);
					this.state= NPC_BEATT;
					this.fi=18;
				}
			}
			// Timers keep the larger value instead of stacking: a current slow of 40 stays 40 when
			// a hit brings 20.
			if(jiansuCount>this.jiansuCount){//改变减速时间
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			
			this.x+=vx;
			this.y+=vy;
			this.vz=vz;
			this.z+=this.vz;
			this.yingzhi=yingzhi;
		}
		// Combo and health bar update on every accepted hit, the killing one included.
		MC.get().comb.addComb();
		MC.get().xt.getBlood(this.blood, t, this.bloodMax, this.txId, this.name);
    }
	
	/**
	 * 当npc完成死亡动画时，销毁自己
	 */
	public void destroy(){
		// Grants exp and spawns four drops scattered around x and y by Tools.getRandom.
		this.isOver=true;
		MC.get().users.addEXP(exp);
		
		MC.get().wm.getDiaoluo(0, (x+50-Tools.getRandom(0, 100)), (y+15-Tools.getRandom(0, 30)), z,11, 2, 100);
		MC.get().wm.getDiaoluo(1, (x+50-Tools.getRandom(0, 100)), (y+15-Tools.getRandom(0, 30)), z,11, 2, 100);
		MC.get().wm.getDiaoluo(2, (x+50-Tools.getRandom(0, 100)), (y+15-Tools.getRandom(0, 30)), z,11, 2, 100);
		MC.get().wm.getDiaoluo(3, (x+50-Tools.getRandom(0, 100)), (y+15-Tools.getRandom(0, 30)), z,1600, 2, 100);
	}
	
	/**
	 * 判断目标是女巫还是主角
	 */
	public void getTarget(){
		// Target 1 is chosen only when bbCcount is strictly larger and apc exists; ties and every
		// other case fall back to the hero (0).
		mubiao=0;//先设为主角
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
	
	/**
	 * attCode counts down only on ticks where the attack box overlaps the target within 30; at 0
	 * the attack starts at frame 12. The constructor gives 10 ticks, later attacks reset it to 20.
	 */
	public void isAtt(){
		if(this.mubiao==0){
			if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
				attCode=attCode-1;
				if(attCode<=0){
					this.state=this.NPC_ATT;
					this.fi=12;
				}
			}
		}else{
			if(MC.get().npcm.apc!=null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
				attCode=attCode-1;
				if(attCode<=0){
					this.state=this.NPC_ATT;
					this.fi=12;
				}
			}
		}
	}
	
	/**
	 * 技能CD减少
	 */
	public void jianCD(){
		skill1Code--;
		skill2Code--;
		skill3Code--;
		
		if(skill1Code<0){
			skill1Code=0;
		}
		if(skill2Code<0){
			skill2Code=0;
		}
		if(skill3Code<0){
			skill3Code=0;
		}
	}
	
	/***
	 * 移动
	 */
	public void move(){
		this.x+=this.vx;
		this.y+=this.vy;
		
		// Keeps the walking band between y 200 and 460; x is not limited here.
		if(this.y<200){
			this.y=200;
		}
		if(this.y>460){
			this.y=460;
		}
	}
	

	
	/**
	 * Sets velocity toward the target with a dead zone of 40 (hero) or 30 (apc) horizontally and
	 * 30 vertically; inside the zone the previous velocity is kept. Vertical speed is half, 2 for
	 * speed 4.
	 */
	public void panduan(){
		switch(this.mubiao){
		case 0:
			if(this.x<MC.get().hero.x-40){
				this.vx=speed;
				this.isRight=true;
			}else if(this.x>MC.get().hero.x+40){
				this.vx=-speed;
				this.isRight=false;
			}
			if(this.y<MC.get().hero.y-30){
				this.vy=speed/2;
			}else if(this.y>MC.get().hero.y+30){
				this.vy=-speed/2;
			}
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-30){
					this.vx=speed;
					this.isRight=true;
				}else if(this.x>MC.get().npcm.apc.x+30){
					this.vx=-speed;
					this.isRight=false;
				}
				if(this.y<MC.get().npcm.apc.y-30){
					this.vy=speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					this.vy=-speed/2;
				}
			}
			
			break;
		}
	}
	/**
	 * 仇恨随时间递减
	 */
	public void rdChouhen(){
		// Both counters lose one per call and never go below 0.
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	
	
	public void render(Canvas canvas,Paint paint){
		// Alpha and the slow colour filter apply to the sprite; the paint.reset at the end clears
		// them for other drawers.
		paint.setAlpha(alp);
		if(jiansuCount>0){
			paint.setColorFilter(ccf);
		}
		
		// Sprite is anchored at its bottom centre and scaled by 1.8.
		Tools.paintAll(canvas, nIm[fi], (x-MC.get().cx_2), (y-MC.get().cy), z,
				nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1],
				1.8f, isRight, 0, paint);

		if(state==NPC_XUAN){
			Tools.paintImage(canvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-MC.get().cx_2-40, y-MC.get().cy-150, 0, 0, 44, 28, 88f, 56f, paint);
		}
		
		// The expression counts down in render, so it lasts 30 drawn frames; bqX goes 20, 14, 8,
		// 2, -4, then 0, sliding the bubble upward.
		if(biaoqingT>0){//有表情进行播放
			biaoqingT--;
			//动画
			if(bqX<=0){
				bqX=0;
			}else{
				bqX=bqX-6;
			}
			
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				// Text is centred on x assuming about 30 pixels per character.
				Tools.paintImage(canvas,MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2-MC.get().cx_2-40, y-MC.get().cy-150+bqX, 0, 0, 42, 42, 42, 42, paint);
				paint.setTextSize(30f);
				paint.setColor(Color.WHITE);
				canvas.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-MC.get().cy-140+bqX, paint);
				paint.reset();
			}
		}

		paint.reset();
	}
	
	public void setbiaoqing(int biaoqingId,String say){
		// A new expression is ignored while one is still showing.
		if(biaoqingT<=0){//表情播放时不能执行以下步骤
			biaoqingT=30;
			bqX=20;
			
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say=say;
		}
	}
	
	/**
	 * 技能判断方法
	 */
	public void skills(){
		// The frost skill needs the target within 50 vertically and 350 horizontally, e.g. hero
		// 300 ahead and 40 lower qualifies.
		if(blood>0){
			// Above and below level*1500 health (30% of the level*5000 maximum) alike, the frost
			// skill starts at frame 12, the frame before its first ice.
			if(blood<level*1500){
				if(skill1Code<=0){//结霜
					if(mubiao==0){
						//判断目标是否在攻击范围内
						if(Math.abs(MC.get().hero.y-this.y)<50 && Math.abs(MC.get().hero.x-this.x)<350){
							this.state=NPC_SKILL1;
							this.fi=12;
							this.setbiaoqing(0, "冻结吧~！");
							t=0;
						}
					}else{
						if(MC.get().npcm.apc!=null && Math.abs(MC.get().npcm.apc.y-this.y)<50  && Math.abs(MC.get().npcm.apc.x-this.x)<350){
							this.state=NPC_SKILL1;
							this.fi=12;
							this.setbiaoqing(0, "冻结吧~！");
							t=0;
						}
					}
				}
			}else{
				if(skill1Code<=0){//结霜
					if(mubiao==0){
						//判断目标是否在攻击范围内
						if(Math.abs(MC.get().hero.y-this.y)<50 && Math.abs(MC.get().hero.x-this.x)<350){
							this.state=NPC_SKILL1;
							this.fi=12;
							this.setbiaoqing(0, "冻结吧~！");
							t=0;
						}
					}else{
						if(MC.get().npcm.apc!=null && Math.abs(MC.get().npcm.apc.y-this.y)<50  && Math.abs(MC.get().npcm.apc.x-this.x)<350){
							this.state=NPC_SKILL1;
							this.fi=12;
							this.setbiaoqing(0, "冻结吧~！");
							t=0;
						}
					}
				}
			}
		}
	}
	/**
	 * 角色动画
	 */
	public void upDate(){
		// Order matters: target and timers are refreshed and setR runs before the state branch
		// uses the boxes.
		xianzhi();
		
		jianCD();//减CD的
		getTarget();
		
		if(jiansuCount>0){
			jiansuCount--;
			this.jiansuV=2;
		}else{
			this.jiansuV=0;
		}
		
		if(chuxueCount>0){
			chuxueCount--;
			// Decrement comes before the check, so a count of 30 deals bleed at 20, 10 and 0:
			// three hits.
			if(chuxueCount%10==0){
				if(this.blood<=0){
					//死亡
					if(this.state!=4){	
						this.state= NPC_DIE;
					}
				}else{
					beatt(3,chuxueAtt, 0, 0, 0, 0,false,0,0,0,chuxueAtt);
				}
			}
		}
		
		setR();
		switch(state){
		case NPC_SHUA://刷新特效
			// From 0, alpha needs 13 ticks to reach 255 and end the spawn.
			alp=alp+20;
			if(alp>=255){
				alp=255;
				state=NPC_STAND;
				fi=0;
				setbiaoqing(1, "冰封一切~");
			}
			break;
		case NPC_STAND:
			fiCount++;
			// While slowed jiansuV is 2, so the frame advances every 4 ticks instead of 2.
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>3){
					fi=0;
				}
			}
			
			// Stands for 31 ticks, then starts moving from walk frame 4.
			t++;
			if(t>30){
				t=0;
				state=NPC_MOVE;
				fi=4;
			}
			
			skills();
			
			break;
		case NPC_MOVE:
			//找人
			panduan();
			isAtt();
			
			skills();
			// skills or isAtt may already have switched state; leaving here stops movement on that
			// tick.
			if(state!=NPC_MOVE){
				break;
			}
			
			// Slowed movement is cut to 1 pixel per axis, keeping direction.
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
			//移动
			move();
			
			t++;
			if(t>30){
				// A random start shortens the next stand phase, so pauses vary.
				t=Tools.getRandom(0, 20);
				state=NPC_STAND;
				fi=0;
			}
			
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				if(fi>11){
					fi=4;
				}
			}
			break;
		case NPC_ATT:
			fiCount++;
			if(fiCount%(2+jiansuV)==0){
				fi+=1;
				// Checked only on the tick the frame advances, so the hit lands once on reaching
				// frame 14.
				if(fi==14){
					att(this.att, 50);
				}
			}
			if(fi>17){
				state=NPC_STAND;
				attCode=20;
				fi=0;
			}
			break;	
		case NPC_BEATT://被击状态
			fi=22;
			//动作值硬直
			if(z<0){//上抛状态
				z+=vz;
				vz+=4;
			}else{//z>=0
				z=0;
				yingzhi--;
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			fi=22;
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		case NPC_XUAN:
			fiCount++;
			// Stun frames cycle 0 to 7 every 2 ticks, unaffected by slow.
			if(fiCount%2==0){
				fi+=1;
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
		case NPC_SKILL1://技能1动画
			//结霜
			z=0;
			
			// Advances one frame per tick regardless of slow.
			fi=fi+1;
			// The skill ends after frame 17; started at frame 12 it drops ice on frames 13 and 16.
			if(fi>17){
				fi=0;
				state=NPC_STAND;
				skill1Code=50;
				
				skillVX=0;
			}
			
			///////攻击动画判定
			if(fi==13 || fi==16){
				if(isRight){
					MC.get().txm.createTX(-200, x+80+skillVX, y+20, 1, isRight);//冰石落下
					skillVX=skillVX+90;
				}else{
					MC.get().txm.createTX(-200, x-80+skillVX, y+20, 1, isRight);//冰石落下
					skillVX=skillVX-90;
				}
			}
			
			break;
		case NPC_SKILL2://冰封
			z=0;
			
			fi=fi+1;
			if(fi>21){
				fi=18;
			}
			
			// With t from 0 to 30 this fires at 0, 5, ..., 30: seven effects at the hero's
			// position.
			if(t%5==0){//每隔5帧在主角位置生成一次特效
				MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1, isRight);
			}
			
			t++;
			if(t>30){
				t=0;
				fi=0;
				state=NPC_STAND;
				skill2Code=50;
			}
			break;
		case NPC_SKILL3://地刺 四象限地刺
			z=0;
			
			fi=fi+1;
			if(fi>21){
				fi=18;
			}
			// Four effects in a cross at distances 100, 200, 300 and 400 on ticks 5, 10, 15 and
			// 20.
			if(t==5){
				MC.get().txm.createTX(-200, x-100, y, 1, isRight);
				MC.get().txm.createTX(-200, x+100, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-100, 1, isRight);
				MC.get().txm.createTX(-200, x, y+100, 1, isRight);
				
			}else if(t==10){
				MC.get().txm.createTX(-200, x-200, y, 1, isRight);
				MC.get().txm.createTX(-200, x+200, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-200, 1, isRight);
				MC.get().txm.createTX(-200, x, y+200, 1, isRight);
				
			}else if(t==15){
				MC.get().txm.createTX(-200, x-300, y, 1, isRight);
				MC.get().txm.createTX(-200, x+300, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-300, 1, isRight);
				MC.get().txm.createTX(-200, x, y+300, 1, isRight);
				
			}else if(t==20){
				MC.get().txm.createTX(-200, x-400, y, 1, isRight);
				MC.get().txm.createTX(-200, x+400, y, 1, isRight);
				MC.get().txm.createTX(-200, x, y-400, 1, isRight);
				MC.get().txm.createTX(-200, x, y+400, 1, isRight);
			}
			
			t++;
			if(t>20){
				t=0;
				fi=0;
				state=NPC_STAND;
				skill3Code=1000;
			}
			break;
		}
	}
	/**
	 * nr is a 100-wide box around x; nrAtt lies in front of the facing side, 80 wide to the left
	 * or 100 to the right, both shifted by the camera offset cx_2.
	 */
	public void setR(){
		/////重新设定被打击范围
		nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
		///////重新设定攻击范围，根据朝向更改左右位置
		if(isRight==false){
			nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
		}else if(isRight==true){
			nrAtt.set((int)x-MC.get().cx_2, (int)y-80, (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
		}
	}
	
}
