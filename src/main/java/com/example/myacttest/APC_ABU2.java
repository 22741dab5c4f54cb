/*
 * A stronger companion fighter with the same follow, chase and strike state machine, but its stats
 * come from the player's data instead of the level argument. Over its first updates its draw scale
 * grows from 0.8 to about 1.1, and once growth ends its hit damage doubles. Each hit also passes a
 * slow counter to the target. upDate calls setR before state logic; getTarget, panduan and att
 * cooperate to pick, range-check and damage a slot in the NPC manager's 20-entry npc array.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU2 extends NPC{
	public final static int NPC_SHUA = -1;
	public final static int NPC_STAND = 0;//停止
	public final static int NPC_MOVE = 1;//移动
	public final static int NPC_ATT = 2;//攻击
	public final static int NPC_BEATT = 3;//受击
	public final static int NPC_DIE = 4;
	public final static int NPC_XUAN = 5; // 眩晕
	
	int vz;//垂直方向速度
	Bitmap xt1Im =  Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao1");
	Bitmap xt2Im = Tools.createBitmapByStream("ui/bbxuetiao/bbxuetiao2");
	int t,tmax; 
	int dieT,alp;
	int fiCount;
	int yunCount;
	int target;//攻击目标
	/**
	 * atts is 0 until growth ends; after that upDate copies att into it every update.
	 */
	int atts;
	/**
	 * zengzhang is the extra scale added to the 0.8 base, capped near zengzhangMax.
	 */
	float zengzhangMin =0.0f,zengzhang=zengzhangMin,zengzhangMax=0.3f;
	public APC_ABU2(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=0;
		
		this.name="冰霜利斧战士阿布";
		// Overrides the constructor's level, so bloodMax follows the player: level 4 gives 400.
		this.level=MC.get().users.level;
		this.txId=2;
		this.attCode=10;
		alp = 0;
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm3;
		bloodMax=(this.level)*100;
		this.blood=bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		this.yingzhi=0;
		this.speed=7;
		this.att=MC.get().users.att_base;
		this.isBoss=false;
		target=-1;
		this.chuxueCount=0;//出血次数初始化为0
		this.jiansuCount=0;//减速初始化成0
		// One zero anchor offset per sprite frame 0..22.
		pd=new int[][] { {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}};
		
	}
	@Override
	public void att(int damage, int extra)
	{
		// Lands only while the attack rectangle still overlaps the target; it passes 20 as
		// jiansuCount, and beatt implementations of the same shape keep the larger slow count.
		if(panduan()&&target>-1&&target<20){
			if(MC.get().npcm.npc[target]!=null){
				MC.get().npcm.npc[target].beatt(0,damage,5,0,0,0,false,0,20,0,0);
				 MC.get().npcm.npc[target].bbCcount+=70;
			}
		}
		}
		
	
	@Override
	public void beatt(int ghostT,int subBlood,int yingzhi,int offx,int offy,int vz,boolean isChuxue,int chuxueT,int jiansuCount,int chuxueCount,int chuxueAtt) {
		// Hits during spawn or death are dropped with no effect or damage.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			switch(ghostT){
			case 0://打击
				if(MC.get().hero.isRight){
				MC.get().txm.createTX(4,x+70,y+20,this.z,false);
				}else{
					MC.get().txm.createTX(4,x+110,y+20,z,false);
				}
				break;
			case 1://闪电
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(4000,x+90,y-10,z,false);
					}else{
						MC.get().txm.createTX(4000,x+90,y-10,z,false);
						}
				break;
			case 2://电球
				if(MC.get().hero.isRight){
					MC.get().txm.createTX(400,x+90,y+20,z,false);}
				else{
					MC.get().txm.createTX(400,x+90,y+20,z,false);
					}
				break;
	}
		
		// At 0 or below, the fade-out starts at full alpha.
		this.blood -= subBlood;
		//判断血量是否为0，为0则状态改为死亡
		if(blood<=0){
			
			state=NPC_DIE;
			alp =255;
			fi=18;
		}else{
			if(yingzhi>0)//如果硬直大于0，则进入受击状态
			{
				this.state=NPC_BEATT;
				fi=18;
			}
			// Slow and bleed counters only rise, never shorten.
			if(jiansuCount>this.jiansuCount){
				this.jiansuCount=jiansuCount;
			}
			if(chuxueCount>this.chuxueCount){
				this.chuxueCount=chuxueCount;
			}
			if(chuxueAtt>this.chuxueAtt){
				this.chuxueAtt=chuxueAtt;
			}
			x+=offx;
			y+=offy;
			// Negative z is airborne; BEATT continues the arc from this vz.
			this.vz = vz;//垂直方向移动
			this.z += this.vz;//受击高度
			this.yingzhi=yingzhi;
		}
	}
	}
	
	@Override
	public void destroy() {
		this.isOver=true;
	}
	public int getTarget(){
		// Drops the target when its slot empties or it is over 300 px away on x, returning -1
		// until the next call rescans; the scan keeps the highest in-range index.
		if(target!=-1){
			if(MC.get().npcm.npc[target]==null){
				target=-1;
			}else if(Math.abs(MC.get().npcm.npc[target].x-x)>300){
				target=-1;
			}
		}else if(target==-1){
			for(int i=0;i<20;i++){
				if(MC.get().npcm.npc[i]!=null){
					if(Math.abs(MC.get().npcm.npc[i].x-x)<300){
						target=i;
					}
				}
			}
		}
		return target;
	}
	public boolean panduan(){
		// True only for a valid, occupied slot that Tools.rectToRect reports against nrAtt with
		// argument 70.
		if(target>-1&&target<20&&MC.get().npcm.npc[target]!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.npc[target].nr, 70)){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		
		paint.setColor(Color.WHITE);
		paint.setAlpha(alp);
		paint.setTextSize(15);
		canvas.drawText(name, 120, 100, paint);
		 Tools.paintImage(canvas, xt1Im, 90,90,0,0,268,65,134,32,paint);
		if(MC.get().xt.txIm[txId]!=null){
			Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92,92,0,0,53,53,26,26,paint);	
		}
		// Integer fill: blood 150 of 400 gives 150*90/400 = 33 px.
		Tools.paintImage(canvas, xt2Im,120,108,0,0,179,18,blood*90/bloodMax,10,paint);
		if(this.jiansuCount >0){
			paint.setColorFilter(this.ccf);
		}
		// Sprite scale is 0.8 plus the growth, about 1.1 when full.
		Tools.paintAll(canvas,this.nIm[fi], x-MC.get().cx_2,y-MC.get().cy, z, this.nIm[fi].getWidth()/2-pd[fi][0],this.nIm[fi].getHeight()-pd[fi][1],this.zengzhang+0.8f, isRight, 0,paint);
		paint.reset();
	}

	public void setR() {
		// The body is 160 px wide, and the attack box reaches 85 px on the facing side.
		nr.set((int)x-80-MC.get().cx_2,(int)y-10,(int)x+80-MC.get().cx_2,(int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-85-MC.get().cx_2,(int)y-110,(int)x-MC.get().cx_2,(int)y-MC.get().cy);	
		}else{
			nrAtt.set((int)x-MC.get().cx_2,(int)y-110,(int)x+85-MC.get().cx_2,(int)y-MC.get().cy);
		}
	}

	@Override
	public void upDate() {
		xianzhi();//限制走路范围
		setR();
		// Growth adds 0.03 per update, finishing after about ten updates.
		if(zengzhang<zengzhangMax){
			zengzhang+=0.03f;
		}else{
			// After growth, damage is att+atts: att_base 50 hits for 100.
			atts=att;
		}
		switch(state){
		case NPC_SHUA://刷出
			// There is no spawn emote; stand is reached after 13 updates.
			alp+=20;
			if(alp>=255){
				alp=255;
				this.state=NPC_STAND;
				fi=0;
			}
			break;
		
	
		case NPC_STAND://停止
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>7){
					fi=0;
				}
			}
			if(this.getTarget()!=-1){
				
				// The cooldown drops only while in reach, and the attack starts at 0.
				if(this.panduan()){
					this.attCode--;
					if(this.attCode<=0){
						this.state=NPC_ATT;
						this.fi=16;
					}
				}else{
					this.state=NPC_MOVE;
					this.fi=8;
				}
			}else if(Math.abs(MC.get().hero.x-x)>60||Math.abs(MC.get().hero.y-y)>60){
				this.state=NPC_MOVE;
				this.fi=8;
			}
			break;
			
		case NPC_MOVE://移动
			if(target>-1&&target<20)
			{
			
				if(MC.get().npcm.npc[target]!=null){
					// The chase uses a 30 px dead zone, with vertical moves at half speed.
					if(MC.get().npcm.npc[target].x - x>30){
						x+=speed;
						isRight=true;
					}else if(MC.get().npcm.npc[target].x - x<-30){
						x-=speed;
						isRight=false;
					}
					if(MC.get().npcm.npc[target].y - y>30){
						y+=speed/2;
					}else if(MC.get().npcm.npc[target].y - y<-30){
						y-=speed/2;
					}
					if(Math.abs(MC.get().npcm.npc[target].x-x)<30&&Math.abs(MC.get().npcm.npc[target].y-y)<20){
						state=NPC_STAND;
						fi=0;
					}
					// This runs after the arrival test: in reach it attacks or waits in STAND
					// while the cooldown keeps falling.
					if(this.panduan()){
						this.attCode--;
						if(this.attCode<=0){
							this.state=NPC_ATT;
							this.fi=16;
						}else{
							this.state=NPC_STAND;
							this.fi=0;
						}
					}
				}else{
					state=NPC_STAND;
					fi=0;
				}
			}else{
				// Hero following uses a 50 px dead zone and stops within 60.
				if(MC.get().hero.x - x>50){
					x+=speed;
					isRight=true;
				}else if(MC.get().hero.x - x<-50){
					x-=speed;
					isRight=false;
				}
				if(MC.get().hero.y - y>50){
					y+=speed/2;
				}else if(MC.get().hero.y - y<-50){
					y-=speed/2;
				}
				if(Math.abs(MC.get().hero.x-x)<60&&Math.abs(MC.get().hero.y-y)<60){
					state=NPC_STAND;
					fi=0;
				}
				this.getTarget();
			}
			// y is clamped to 200..460 only in this state.
			if(y<200){
				y=200;
			}
			if(y>460){
				y=460;
			}
			fiCount++;
			if(fiCount%2==0){
				fi++;
				if(fi>15){
					fi=8;
				}
			}
			
			break;
		
			
		
		case NPC_ATT://攻击
			fiCount++;
			if(fiCount%2==0){
				fi++;
				// Damage at frame 17; then frames run to 22, back to STAND with cooldown 15.
				if(fi==17){
					att(att+atts,20);
				}
				
			}
			if(fi>21){
				state=NPC_STAND;
				attCode=15;
				fi=0;
			}
			break;
			
		
		case NPC_BEATT://受击
			this.fi=22;
			// Airborne falls gain 4 per update; stagger counts down only after landing.
			if(z<0){
				z+=vz;
				vz+=4;//速度增加
			}else{
				z=0;
				yingzhi--;//硬直减一
				if(yingzhi<=0){
					yingzhi=0;
					state=NPC_STAND;
					fi=0;
				}
			}
			break;
		case NPC_DIE:
			// The fade takes 13 updates from 255 before isOver is set.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
		
			break;
		case NPC_XUAN:
			// Stun animates frames 0..8 until yunCount reaches 0.
			fiCount++;
			if(fiCount%2==0)
			{
				fi++;
				if (fi > 8)
				{
					fi = 0;
				}
			}
			yunCount--;
			if(yunCount<=0)
			{
				yunCount=0;
				state=NPC_STAND;
				fi = 0;
			}
			break;
	}
}
}
