/*
 * A boss enemy driven by upDate once per frame: it fades in, alternates between standing and
 * chasing, and attacks when its attack box overlaps the target long enough. Incoming hits arrive
 * through beatt, and death fades it out before destroy pays out experience and drops. The target
 * is either the hero or npcm.apc, chosen each frame by comparing wjCcount with bbCcount. Position,
 * attack boxes and damage are shared with other game objects through the MC.get() singleton.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_1 extends NPC{
	
	int biaoqingId;
	int biaoqingT; //表情的时间控制
	int bqX; //表情的偏移
	/**
	 * Frame counter that paces animation; the frame index advances when it is divisible by 2 plus
	 * jiansuV.
	 */
	int fiCount;
	String say;  //对话字符串
	
	//状态 0站立  1跑动  2攻击 3被攻击 4死亡 5玩晕
	public static final int NPC_SHUA=-1;
	public static final int NPC_STAND=0;
	public static final int NPC_MOVE=1;
	public static final int NPC_ATT=2;
	public static final int NPC_BEATT=3;
	public static final int NPC_DIE=4;
	public static final int NPC_XUAN=5;
	
	/**
	 * Phase timer for the stand and move states; it is restarted from a random value so phase
	 * lengths vary.
	 */
	int t; //控制计数器
	int tmax;
	int vz; //z轴速度
	
	int yunCount; //玩晕时间
	
	//透明度
	int alp;
	
	/**
	 * Alpha starts at 0 with state NPC_SHUA so the first updates fade the sprite in, and bloodMax
	 * and att scale with the level the superclass sets. pd holds one zeroed pair of drawing
	 * offsets per frame; its 25 rows cover every frame index used here, which goes up to 22.
	 */
	public BOSS_GAI_1(float x, float y,float z,int code) {
		super(x, y,z,code);

		//经验值
		this.exp=100;
		this.name="红色猪头哥布林（领主）";
		this.txId=2;
		this.attCode=10; //触发攻击前的倒计数
		this.alp=0;
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm3;
		this.bloodMax=level*2000;
		this.blood=bloodMax;
		this.nr=new Rect();
		this.nrAtt=new Rect();
		this.setR();
		
		this.yingzhi=0; //硬直时间
		this.speed=12;
		this.att=level*30+400;
		
		this.isBoss=true;
		
		this.chuxueAtt=0;
		this.chuxueCount=0;
		this.jiansuCount=0;
		
		this.pd=new int[][]{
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
	             
	             new int[2],
	             
		 };	 
	}
	
	@Override
	public void att(int att,int range){
		// When the target is the hero, a hit also sets stanT to 30 and shows a speech bubble;
		// otherwise the damage goes to npcm.apc, if it exists.
		if(this.mubiao==0){
			if(Tools.rectToRect(this.nrAtt, MC.get().hero.heroR,range)){
				MC.get().hero.beAtt(0, att,
				3, 0, 0, 0);
		MC.get().hero.stanT=30;	
		//触发对话
	   this.setbiaoqing(1, "接招吧~");
			}
	   }else{
	if(MC.get().npcm.apc!=null){
	if(Tools.rectToRect
	  (nrAtt, MC.get().npcm.apc.nr, range))	
		   {
	   MC.get().npcm.apc.beatt(0,
		     att, 3,
		    		 0, 0,
		     0, false, 0, 0,0,0);
		   	   }   
	    }
	  }
	  
	  
	}
	
	
	//被攻击，会自动扣血
	//kind 代表攻击类型，0为刀，1为冲，2为大剑，3持续
	@Override
	public void beatt(int kind,int damage,int yingzhi,int dx,int dy,int vz,
			boolean isFly,int mianyi,int jiansuCount,int chuxueCount,int chuxueAtt){
    //如果自己死亡，则不被攻击，播放该动画的同时不会被攻击		
    if(this.state!=NPC_DIE&&this.state!=this.NPC_SHUA){	
	// kind only picks the hit effect; kind 3, used for bleed ticks, shows none.
	switch(kind){
	case 0:
	if(MC.get().hero.isRight){
	MC.get().txm.createTX(1+3,
	this.x+70, this.y+20, z, false);			
	}else{
	MC.get().txm.createTX(1+3,
	this.x+70+40, this.y+20, z, false);		
	}
	break;
	case 1:
	if(MC.get().hero.isRight){
	MC.get().txm.createTX(4*1000,
	this.x+70+20, this.y-10, z, false);	
	}else{
		MC.get().txm.createTX(4*1000,
				this.x+70+20, this.y-10, z, false);	
	}
	break;		
	case 2:
	if(MC.get().hero.isRight){
	MC.get().txm.createTX(400,
	this.x+70+20, this.y+20, z, false);		
	}else{
	MC.get().txm.createTX(400,
	this.x+70+20, this.y+20, z, false);	
	}			
	break;
	case 3:
	break;			
	}	
	//保存之前的血量
		int blood_old=this.blood;
		
		// Example: with 2000 blood, 300 damage leaves 1700, and the damage number is spawned 200
		// px above the boss.
		this.blood-=damage;
		MC.get().dxm.create(0, x, y-200, z, damage);
		
	//如果被打死了
	if(this.blood<=0){ 
		
	MC.get().monSound(1);
	 MC.get().setJS(100,(int)this.x,(int)this.y);	
		
	
	this.state=this.NPC_DIE;
	// Death resets alpha to full so the NPC_DIE state can fade it down from 255.
	this.alp=255;
	this.fi=18; 
		 
	}else{
	// Only hits with stagger time interrupt the current action; bleed ticks pass 0 and so do not
	// stagger.
	if(yingzhi>0){	
	MC.get().monSound(0);	
	
	this.state=this.NPC_BEATT;
	this.fi=18; //特殊帧
	} 
	
	// Slow, bleed length and bleed damage each keep the larger of the current and incoming values
	// and are never shortened.
	if(jiansuCount>this.jiansuCount){
	this.jiansuCount=jiansuCount;	
	}
	
	if(chuxueCount>this.chuxueCount){
	this.chuxueCount=chuxueCount;	
	}
	
	if(chuxueAtt>this.chuxueAtt){
	this.chuxueAtt=chuxueAtt;	
	}
	
	this.x+=dx;
	this.y+=dy; 
	
	this.vz=vz;
	this.z+=vz;
	this.yingzhi=yingzhi;
	
	}	
	
	MC.get().comb.addComb();
	//刷新血条
	MC.get().xt.getBlood(this.blood,blood_old,
	this.bloodMax,this.txId,this.name);
		
		
	}
}



	//添加销毁
	@Override
	public void destroy(){
		// Marks the boss finished, then grants exp and scatters five drops at random offsets
		// around its feet.
		this.isOver=true;
		MC.get().users.addEXP(exp);
		
		MC.get().wm.getDiaoluo(0, 
				x+50-Tools.
	getRandom(0, 100),
				y+15-Tools.getRandom(0, 30), z, 1, 2, -5);
		
		MC.get().wm.getDiaoluo(1, 
x+50-Tools.
getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 1, 2, 100);
		
		MC.get().wm.getDiaoluo(2, 
x+50-Tools.
getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 1, 2, 100);	

		
		MC.get().wm.getDiaoluo(3, 
x+50-Tools.
getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 200, 2, 100);	
		
		MC.get().wm.getDiaoluo(4, 
x+50-Tools.
getRandom(0, 100),y+15-Tools.getRandom(0, 30), z, 2, 2, 100);	
		
	}
	//自动寻找
	public void getTarget(){
		// Ties, or an absent apc, fall back to the hero. Example: wjCcount 3 and bbCcount 5 with
		// apc present give mubiao 1.
		this.mubiao=0;
		if(wjCcount>bbCcount){
	       if(MC.get().hero!=null){		    	   
	    	   this.mubiao=0;
	       }
		}else if(bbCcount>wjCcount){
			if(MC.get().npcm.apc!=null){
			 this.mubiao=1;
	    	}else{
	    	 this.mubiao=0;	
	    	}
	      
		}else{
           this.mubiao=0;	
		}
	}
	
	
	//判断是否进入攻击
	public void isAtt() {	
		if (this.mubiao == 0) {
			if (Tools.rectToRect(this.nrAtt,
					MC.get().hero.heroR, 40)) {
				// attCode only counts down on frames spent in range, so the attack starts after
				// that many overlapping frames, at frame 14.
				this.attCode--;
				if (this.attCode <= 0) {
					this.state = this.NPC_ATT;
					this.fi = 14;
				}
			}
		} else {
			if (MC.get().npcm.apc != null) {
				if (Tools.rectToRect(this.nrAtt,
						MC.get().npcm.apc.nr, 40)) {
					this.attCode--;
					if (this.attCode <= 0) {
						this.state = this.NPC_ATT;
						this.fi = 14;
					}
				}
			}
		}
	}
	
	
	//移动
	public void move(){
		this.x+=vx;
		this.y+=vy;
		//上下移动区间
		if(this.y<200){
			this.y=200;
		}
		if(this.y>460){
			this.y=460;
		}
		
	}
	
	
	public void panduan(){
		switch(this.mubiao){
	
		case 0:
			// Within 40 px horizontally or 30 px vertically, the velocity keeps its previous value
			// on that axis. Vertical speed is half, so speed 12 gives vy of 6.
			if(this.x<MC.get().hero.x-40){
				this.vx=this.speed;
				this.isRight=true;
			}else if(this.x>MC.get().hero.x+40){
				this.vx=-this.speed;
				this.isRight=false;
			}
			
			if(this.y<MC.get().hero.y-30){
				this.vy=this.speed/2;
			}else if(this.y>MC.get().hero.y+30){
				this.vy=-this.speed/2;
			}
			
			break;
		case 1:
			if(MC.get().npcm.apc!=null){
				if(this.x<MC.get().npcm.apc.x-30){
					this.vx=this.speed;
					this.isRight=true;
				}else if(this.x>MC.get().npcm.apc.x+30){
					this.vx=-this.speed;
					this.isRight=false;
				}
				
				if(this.y<MC.get().npcm.apc.y-30){
					this.vy=this.speed/2;
				}else if(this.y>MC.get().npcm.apc.y+30){
					this.vy=-this.speed/2;
				}
			}
			break;
		
		}
	}	
	
	
	//计数减一
	public void rdChouhen(){
		// Both counters decay by one per call and never go below zero.
		wjCcount--;
		if(wjCcount<0){
			wjCcount=0;
		}
		bbCcount--;
		if(bbCcount<0){
			bbCcount=0;
		}
	}
	
	
	
	
	//渲染
	@Override
	public void render(Canvas canvas,Paint paint){
		// The alpha drives both the fade-in and the death fade, and the color filter tints the
		// sprite while slowed.
		paint.setAlpha(this.alp);
		if(this.jiansuCount>0){
		paint.setColorFilter(ccf);	
		}
		
		Tools.paintAll(canvas, this.nIm[fi], 
				x-MC.get().cx_2, 
				y-MC.get().cy,
				z,
				this.nIm[fi].getWidth()/2
				-pd[fi][0], 
				this.nIm[fi].getHeight()-pd[fi][1],
				2.0f, 
				this.isRight, 
				0, paint);	
		
		if(this.state==NPC_XUAN){
			Tools.paintImage(canvas, 
			 MC.get().npcm.yunIm[MC.get().npcm.yunFi], 
					x-40-MC.get().cx_2, y-150-MC.get().cy, 
					0, 0, 44, 28, 44*2, 28*2, paint);
		}
		
		//对话
		if(this.biaoqingT>0){
			//------------表情属性的控制------------------
			this.biaoqingT--;
			if(this.bqX<=0){
				this.bqX=0;
			}else{
				// The bubble slides down 6 px per frame: 20, 14, 8, 2, -4, then it is held at 0.
				this.bqX-=6;
			}
			//-----------------------------------------
		if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
	// The bubble is shifted left by 15 px per character, so a four-character line starts 60 px
	// further left.
	Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[
	MC.get().npcm.bq.fs], 
	x-say.length()*15-40-MC.get().cx_2, 
	y-240+bqX-MC.get().cy, 
	0, 0, 42, 42, 42, 42, paint);
			//文字大小和颜色
			paint.setTextSize(30);
			paint.setColor(Color.WHITE);
			//绘制文字		
canvas.drawText(this.say, x-say.length()*15+10-MC.get().cx_2, y-200+bqX-MC.get().cy, paint);
			paint.reset();
			}
		}
		
		paint.reset();
	
	}

	//设置碰撞区域
	public void setR() {
		// 碰撞区域
        nr.set((int)this.x-50-MC.get().cx_2,
		(int)this.y-110, 
		(int)this.x+50-MC.get().cx_2,
		(int)this.y-MC.get().cy); 
		// The attack box is the half of the body box on the facing side.
		if(this.isRight==false){
		nrAtt.set((int)x-50-MC.get().cx_2,
				(int)y-110,(int)x
		-MC.get().cx_2,(int)y-MC.get().cy);
		}else{
		nrAtt.set((int)x-MC.get().cx_2,
				(int)y-110,(int)x+50
				-MC.get().cx_2,(int)y-MC.get().cy);	
		}
		
	}
	
	//表情的设置
	public void setbiaoqing(int id,String say){
		//添加判断
		if(this.biaoqingT<=0){
			//表情
			this.biaoqingT=30;
			this.bqX=20;
			MC.get().npcm.bq.setBiaoQing(id);
			this.say=say;	
		}
	}
	
	//每帧更新
	@Override
	public void upDate() {
		
		xianzhi();
		//选择目标
		getTarget();
		
		if(this.jiansuCount>0){
	    this.jiansuCount--;
	    // Slowing adds 2 to the animation divisor, so frames advance every 4 ticks instead of
	    // every 2.
	    this.jiansuV=2;	
		}else{
		this.jiansuV=0;	
		}
		
	 if(this.chuxueCount>0){
	// Bleed fires on each tenth tick after pre-decrement. Example: a count of 25 ticks at 20, 10
	// and 0, three hits of chuxueAtt.
	if(--this.chuxueCount%
			10==0){
		if(this.blood<=0){
	if(this.state!=NPC_DIE){
	this.state=NPC_DIE;
	}	
		}else{
	 //被自动攻击
	this.beatt(3, this.chuxueAtt, 0, 0, 0, 0, false, 0, 0,0,this.chuxueAtt);
		}
	}					
  }	
		
		//刷新碰撞区域
		this.setR();
		
		switch(this.state){
	
		case NPC_SHUA: //渐显
			 this.alp+=20;
			 if(this.alp>=255){
			 this.alp=255;
			 this.state=NPC_STAND;
			 this.fi=0;
			 }
			break;	
			
		//站立
		case NPC_STAND:
			
			this.fiCount++;
			if(this.fiCount%(2+jiansuV)==0){
			this.fi++;
			if(this.fi>7)
			{
			this.fi=0;	
			}
			}			
			
			t++;
			//计时切换状态
			if(t>30){
			this.state=NPC_MOVE;
			this.t=Tools.getRandom(0, 20);
			this.fi=8;
			}
			isAtt();
			break;	
		//跑动
		case NPC_MOVE:
			this.panduan();
			isAtt();
			// isAtt may have started an attack; stopping here keeps the move code from overwriting
			// that state.
			if(state!=NPC_MOVE){
				break;
			}
			
		// While slowed, velocity collapses to 1 px per axis in the current direction.
		if(this.jiansuCount>0){
	    if(this.vx>0){
		this.vx=1;	
		}else if(this.vx<0){
		this.vx=-1;	
		}
		//y轴同理
		if(this.vy>0){
		this.vy=1;	
		}else if(this.vy<0){
		this.vy=-1;	
		}
		}
		this.move();
			t++;
			//计时切换状态
			if(t>30){
			this.t=Tools.getRandom(
			0, 20);
			this.state=NPC_STAND;
			this.fi=0;
			}
			//跑步帧
			fiCount++;
			if(this.fiCount%(2+jiansuV)==0){
			this.fi++;
			if(this.fi>15)
			{
			this.fi=8;	
			}
			}						
			break;	
		//攻击
		case NPC_ATT:
			this.z=0;
			fiCount++;
			if(this.fiCount%(2+jiansuV)==0){
			this.fi++;	
		//18代表第一攻击帧
		if(this.fi==18){
		// fi is checked only right after it advances, so the hit lands once per attack, on frame
		// 18.
		this.att(this.att, 40);
			}
			}
			
			if(this.fi>21){
			this.state=NPC_STAND;
			// Later attacks wait 30 overlapping frames, compared with the 10 set at spawn.
			this.attCode=30;
			this.fi=0;
			}
			break;
			//被攻击
		case NPC_BEATT:
			
	   // The hit pose overrides the frame 18 that beatt sets.
	   this.fi=22;	
		
	if(this.z<0){
	// While airborne (z below 0) the boss falls with gravity 4 per frame; stagger only counts down
	// once grounded.
	this.z+=this.vz;
	this.vz+=4;
	}else{
	this.z=0;
		yingzhi--;
	if(yingzhi<=0){
		yingzhi=0;
		this.state=NPC_STAND;
		this.fi=0;
	}	
		
	}	
		
			break;
		//死亡
		case NPC_DIE:
			this.fi=22;
			// From 255, alpha reaches zero after 13 frames, which triggers destroy.
			this.alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
			break;
		//玩晕
		case NPC_XUAN:
			this.fiCount++;
			// The stun animation ignores slowing, and yunCount must be set elsewhere for this
			// state to last.
			if(this.fiCount%2==0){
			this.fi++;
			if(this.fi>7)
			{
			this.fi=0;	
			}
			}
			this.yunCount--;
			if(this.yunCount<=0){
				this.yunCount=0;
				this.state=NPC_STAND;
				this.fi=0;
			}
			
			break;	
		}
	}
	
	
	
	

}
