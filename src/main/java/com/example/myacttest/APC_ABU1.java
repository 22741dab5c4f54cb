/*
 * A companion fighter that fades in, then each update either follows the hero or chases and
 * strikes one slot of the NPC manager's 20-entry npc array. upDate runs a state machine (spawn,
 * stand, move, attack, hit, die, stun) and calls setR first, so the body and attack rectangles
 * match this frame's position and facing. getTarget picks the target, panduan checks reach, att
 * deals the hit, and beatt is how others damage it. render draws a fixed health panel, the sprite
 * frame fi and a timed emote bubble started by setbiaoqing.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class APC_ABU1 extends NPC{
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
	/**
	 * alp is the alpha for everything render draws: it rises from 0 while spawning and falls from
	 * 255 while dying.
	 */
	int dieT,alp;
	int fiCount;
	int yunCount;
	/**
	 * Index into MC.get().npcm.npc; -1 means none, and only 0..19 are used.
	 */
	int target;//攻击目标
	
	int bqX;
	String say;//对话
	/**
	 * biaoqingT counts the frames the emote has left; bqX is the bubble's vertical slide offset.
	 */
	int biaoqingT,biaoqingId;
	public APC_ABU1(float x, float y, float z, int level) {
		super(x, y, z, level);
		exp=0;
		this.name="呆阿布";
		say = "呃...";
		this.txId=2;
		this.attCode=10;
		alp = 0;
		this.state=NPC_SHUA;
		this.nIm=MC.get().npcm.nIm3;
		// Example at level 3: bloodMax 150 and att (3+1)*30 = 120.
		bloodMax=(this.level)*50;
		this.blood=bloodMax;
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		this.yingzhi=0;
		this.speed=7;
		this.att=(this.level+1)*30;
		this.isBoss=false;
		target=-1;
		this.chuxueCount=0;//出血次数初始化为0
		this.jiansuCount=0;//减速初始化成0
		// One anchor offset per sprite frame 0..22; all zero, so frames are anchored
		// bottom-centre.
		pd=new int[][] { {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}, {0,0},
						 {0,0}, {0,0}, {0,0}};
		
	}
	/**
	 * Lands only while the target still overlaps the attack rectangle: strike effect 0, 5 frames
	 * of stagger, no knockback, plus 70 added to the target's bbCcount.
	 */
	@Override
	public void att(int damage, int extra)
	{
		if(panduan()&&target>-1&&target<20){
			if(MC.get().npcm.npc[target]!=null){
				MC.get().npcm.npc[target].beatt(0,damage,5,0,0,0,false,0,0,0,0);
				 MC.get().npcm.npc[target].bbCcount+=70;
			}
		}
		}
		
	
	@Override
	public void beatt(int ghostT,int subBlood,int yingzhi,int offx,int offy,int vz,boolean isChuxue,int chuxueT,int jiansuCount,int chuxueCount,int chuxueAtt) {
		// Hits during the spawn fade or death are dropped whole, with no effect and no damage.
		if(state!=NPC_DIE&&state!=NPC_SHUA){
			// Other ghostT values show no effect but still deal damage.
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
		
		this.blood -= subBlood;
		//判断血量是否为0，为0则状态改为死亡
		if(blood<=0){
			
			state=NPC_DIE;
			// Death restarts the fade from full alpha, and upDate destroys the NPC once alp
			// reaches 0.
			alp =255;
			fi=18;
		}else{
			// Zero stagger deals damage without interrupting the current state.
			if(yingzhi>0)//如果硬直大于0，则进入受击状态
			{
				this.state=NPC_BEATT;
				fi=18;
			}
			// These counters only rise, so a weaker slow or bleed never cuts short a stronger one.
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
			// z below 0 is airborne; the BEATT state carries this vz on as a falling arc.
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
	/**
	 * A kept target is dropped when its slot empties or it is more than 300 px away on x; -1 is
	 * returned then and the rescan waits for the next call. The scan keeps the last match, so the
	 * highest in-range slot wins.
	 */
	public int getTarget(){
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
		// Tools.rectToRect is given nrAtt, the target's nr and 70.
		if(target>-1&&target<20&&MC.get().npcm.npc[target]!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.npc[target].nr, 70)){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		
		// The panel is drawn at fixed screen coordinates, not camera-relative, and alp applies to
		// every draw below.
		paint.setColor(Color.WHITE);
		paint.setAlpha(alp);
		paint.setTextSize(15);
		canvas.drawText(name, 120, 100, paint);
		 Tools.paintImage(canvas, xt1Im, 90,90,0,0,268,65,134,32,paint);
		if(MC.get().xt.txIm[txId]!=null){
			Tools.paintImage(canvas, MC.get().xt.txIm[txId], 92,92,0,0,53,53,26,26,paint);	
		}
		
		// Fill width is 90 px scaled in integer math: blood 40 of 100 gives 36.
		Tools.paintImage(canvas, xt2Im,120,108,0,0,179,18,blood*90/bloodMax,10,paint);
		if(this.jiansuCount >0){
			paint.setColorFilter(this.ccf);
		}
		Tools.paintAll(canvas,this.nIm[fi], x-MC.get().cx_2,y-MC.get().cy, z, this.nIm[fi].getWidth()/2-pd[fi][0],this.nIm[fi].getHeight()-pd[fi][1],0.8f, isRight, 0,paint);
		// The emote timer counts render calls, not updates. bqX steps 20→14→8→2→-4 and is then
		// clamped to 0.
		if(biaoqingT>0){
			biaoqingT--;
			if(bqX<=0){
				bqX=0;
			}else{
				bqX-=6;
			}
			// The image index fs is read from the shared bq at draw time.
			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],x-40-MC.get().cx_2,y-130+bqX-MC.get().cy,0,0,42,42,42,42,paint);
				paint.setTextSize(30);
				canvas.drawText(say, x+10-MC.get().cx_2, y-100+bqX-MC.get().cy, paint);
			}
		}
		// Clears alpha, text size and the slow tint so later drawers start fresh.
		paint.reset();
	}
	
	
	/**
	 * nr is 140 px wide around the camera-adjusted x; nrAtt reaches 75 px toward the facing side.
	 */
	public void setR() {
		nr.set((int)x-70-MC.get().cx_2,(int)y-10,(int)x+70-MC.get().cx_2,(int)y-MC.get().cy);
		if(!isRight){
			nrAtt.set((int)x-75-MC.get().cx_2,(int)y-110,(int)x-MC.get().cx_2,(int)y-MC.get().cy);	
		}else{
			nrAtt.set((int)x-MC.get().cx_2,(int)y-110,(int)x+75-MC.get().cx_2,(int)y-MC.get().cy);
		}
	}
	/**
	 * A request is ignored while an emote is showing.
	 */
	public void setbiaoqing(int biaoqingId,String say){
		if(biaoqingT<=0){
			biaoqingT=30;
			bqX=20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say = say;
		}
	}

	@Override
	public void upDate() {
		xianzhi();//限制走路范围
		setR();
		switch(state){
		case NPC_SHUA://刷出
			// At 20 per update, alpha clamps at 255 on the 13th update.
			alp+=20;
			if(alp>=255){
				alp=255;
				this.setbiaoqing(12,"我勒个去...");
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
				
				// attCode drops only on frames in reach: 10 at spawn, 15 after each attack, and
				// the attack starts at 0.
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
					// There is a 30 px dead zone on each axis, and vertical moves go at half
					// speed.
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
					// This check runs after the arrival test and can override it; in reach with
					// cooldown left, it goes to STAND, where the countdown continues.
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
				// A target found while following is acted on in the next STAND update.
				this.getTarget();
			}
			// y is clamped to 200..460 only while moving.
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
				// Damage falls at frame 17; frames 16→22 take about 12 updates, then STAND.
				if(fi==17){
					att(att,20);
				}
				
			}
			if(fi>21){
				state=NPC_STAND;
				attCode=15;
				fi=0;
			}
			break;
			
		
		case NPC_BEATT://受击
			// While airborne, vz gains 4 per update; stagger counts down only on the ground.
			// Example with vz -12: z goes -24, -32, -36, -36, -32... then lands.
			this.fi=22;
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
			// From 255, this takes 13 updates to reach 0, and destroy sets isOver.
			alp-=20;
			if(alp<=0){
				alp=0;
				destroy();
			}
		
			break;
		case NPC_XUAN:
			// Stun loops frames 0..8 until yunCount runs out.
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
