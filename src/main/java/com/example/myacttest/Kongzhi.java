/*
 * Turns touches on a fixed screen layout into hero actions through the shared MC singleton.
 * onTouchDown hit-tests fixed rectangles: a pause button, a button that sets ui.msX, the joystick
 * pad, the attack button and three skill slots. onTouchMove drags the knob, and banjing then
 * panduan clamp it around the centre (120,380) at radius 50; onTouchUp recentres the knob. upDate
 * runs each frame: it counts down wuliT and the slot-2 skill cooldowns and re-clamps the knob. The
 * fields x, y, oldx, oldy, deg, vx and vy are shared by these calls, so banjing must set deg, vx
 * and vy before panduan reads them.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Kongzhi {
	boolean isMove;   //是否运动
	float x,y;
	float oldx,oldy; //点击的位置
	double deg,vx,vy;  // 角度，摇杆边缘的x偏移,y偏移
	float degs;   
	public Kongzhi(){
		wuliT=0;
		x=120;
		y=380;
		isMove=false;
	}
	// 根据触点相对摇杆中心(120,380)的角度，算出半径50的边缘偏移
	public void banjing(float x,float y){
		this.deg=Tools.angle(120,380,x, y);
		// Each branch stores vx and vy as positive offsets for its quadrant, and panduan applies
		// the signs. For example, deg=60 gives vx=50·cos60=25 and vy=50·sin60≈43.3, while deg=120
		// gives vx=50·sin30=25 and vy=50·cos30≈43.3.
		if(this.deg>=0&&this.deg<=90){
			
			this.vx=50*Math.cos(this.deg*Math.PI/180);
			this.vy=50*Math.sin(this.deg*Math.PI/180);
		}
		else if(this.deg>90&&this.deg<=180){
			
			this.vx=50*Math.sin((this.deg-90)*Math.PI/180);
			this.vy=50*Math.cos((this.deg-90)*Math.PI/180);
		}
		else if(this.deg>180&&this.deg<=270){
			
			this.vx=50*Math.cos((this.deg-180)*Math.PI/180);
			this.vy=50*Math.sin((this.deg-180)*Math.PI/180);
		}
		else if(this.deg>270&&this.deg<=380){
			
			this.vx=50*Math.sin((this.deg-270)*Math.PI/180);
			this.vy=50*Math.cos((this.deg-270)*Math.PI/180);
		}
		
	}
	/***
	 * 渲染
	 */
	public void render(Canvas c,Paint p){
		
	}
	/**
	 * Only upDate changes this, counting it down to zero, and an attack from the attack button is
	 * accepted only while it is zero or less.
	 */
	int wuliT=0;  //无敌时间
	public void onTouchDown(float x,float y){

//	分析：1.首先判断点的是那个键
	if(x>700&&x<771&&y>20&&y<91){
		// When both conditions hold, the pause button does nothing. Otherwise it switches
		// canvasIndex to 22, records backId 1, pauses tracks 2 and 3 and starts track 0.
		if(MC.get().npcm.sg.jiesuanTimer>=90&&MC.get().npcm.smallCount>=2){
			
		}
		else{
			
			MC.get().canvasIndex=22;
			MC.get().zt.backId=1;
			MC.get().sound.pauseMusic(2);
			MC.get().sound.pauseMusic(3);
			MC.get().sound.playMusic(0);
		}
	}
	else if(x>30&&x<102&&y>30&&y<102){
		MC.get().ui.msX=14;
	}
	else if(x>24&&x<180&&y>325&&y<480){
		// The first touch on the pad records the origin used by the 10-pixel dead zone in
		// onTouchMove. Further touches leave that origin alone.
		if(this.isMove==false){
			this.isMove=true;
			this.oldx=x;
			this.oldy=y;
		}
		else{
			
		}
	}
	else if(x>668&&x<770&&y>358&&y<460){//攻击键
		// Pressing attack releases the stick and recentres the knob before the hero acts.
		this.isMove=false;  //手动松开杆子
		this.x=120;
		this.y=380;
		switch(MC.get().hero.state){
		
		case 0: 
			// In states 0 and 1, an item that overlaps the hero is picked up with jianqi instead
			// of attacking. States 2 to 4 chain to the next state only near the end of the current
			// one.
			int id=  this.shiqu();
			if(id==-1){
				if(this.wuliT<=0){
					MC.get().hero.setFS(2);
					MC.get().hero.isAttOn=true;
				}
			}
			else{
				if(MC.get().wm.wupin[id]!=null){
					MC.get().wm.wupin[id].jianqi();
				}
			}
		break;
		case 1:
			int id1=  this.shiqu();
			if(id1==-1){
				if(this.wuliT<=0){
					MC.get().hero.setFS(2);
					MC.get().hero.isAttOn=true;
				}
			}
			else{
				if(MC.get().wm.wupin[id1]!=null){
					MC.get().wm.wupin[id1].jianqi();
				}
			}
			
		break;
		case 2:
			// This is the combo window: with fiMax 20, any fi of 16 or more advances the chain.
			if(MC.get().hero.fi>=MC.get().hero.fiMax-4){
				MC.get().hero.setFS(3);
			}
		break;
		case 3:
			if(MC.get().hero.fi>=MC.get().hero.fiMax-4){
				MC.get().hero.setFS(4);
			}
		break;
		case 4:
			if(MC.get().hero.fi>=MC.get().hero.fiMax-4){
				MC.get().hero.setFS(5);
			}
		break;
		
		}
		
	}
	else if(x>720&&x<797&&y>260&&y<340){//技能键
		// State 6 blocks every skill slot.
		if(MC.get().hero.state==6){
			
		}
		else{
			// A value of -1 marks an empty slot.
			if(MC.get().users.skill_short[MC.get().ls.msId][0]==-1){
				
			}
			else{
				// The three cases differ only in the literal cooldown row, which equals msId, so
				// an msId outside 0..2 casts nothing. A cast needs a finished cooldown and no
				// active skill (sb null), and it then restarts the cooldown from
				// skill_short_codeM.
				switch(MC.get().ls.msId){
				case 0:
					if(MC.get().users.skill_short_code[0][0]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
							MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
						}
					}
					else{
						
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][0]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
							MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
						}
					}
					else{
						
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][0]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][0]);
							MC.get().users.skill_short_code[MC.get().ls.msId][0]=MC.get().users.skill_short_codeM[MC.get().ls.msId][0];
						}
					}
					else{
						
					}
					break;
				}
			}
		}
		
	}
	else if(x>620&&x<697&&y>290&&y<370){//技能键
		if(MC.get().hero.state==6){
			
		}
		else{
			// Slot 1 follows the same rules as slot 0 above.
			if(MC.get().users.skill_short[MC.get().ls.msId][1]==-1){
				
			}
			else{
				switch(MC.get().ls.msId){
				case 0:
					if(MC.get().users.skill_short_code[0][1]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
							MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
						}
					}
					else{
						
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][1]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
							MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
						}
					}
					else{
						
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][1]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][1]);
							MC.get().users.skill_short_code[MC.get().ls.msId][1]=MC.get().users.skill_short_codeM[MC.get().ls.msId][1];
						}
					}
					else{
						
					}
					break;
				}
			}
		}
		
	}
	else if(x>560&&x<637&&y>380&&y<460){
		
		if(MC.get().hero.state==6){
			
		}
		else{
			// Slot 2 follows the same rules.
			if(MC.get().users.skill_short[MC.get().ls.msId][2]==-1){
				
			}
			else{
				switch(MC.get().ls.msId){
				case 0:
					if(MC.get().users.skill_short_code[0][2]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
							MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
						}
					}
					else{
							
					}
					break;
				case 1:
					if(MC.get().users.skill_short_code[1][2]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
							MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
						}
					}
					else{
							
					}
					break;
				case 2:
					if(MC.get().users.skill_short_code[2][2]<=0){
						if(MC.get().hero.skillm.sb==null){
							MC.get().playerSound(1);
							MC.get().hero.skillm.createSkill(MC.get().users.skill_short[MC.get().ls.msId][2]);
							MC.get().users.skill_short_code[MC.get().ls.msId][2]=MC.get().users.skill_short_codeM[MC.get().ls.msId][2];
						}
					}
					else{
							
					}
					break;
				}
			}
		}
		
	}
	else{
		
	}
}
	public void onTouchMove(float x,float y){
	if(x>24&&x<280&&y>225&&y<480){  //范围内
		// Setting isMove here makes the check below always pass.
		this.isMove=true;
		// Moves of 10 pixels or less on both axes are ignored. For example, a move from a down
		// point at (100,400) to (105,395) is skipped.
		if(Math.abs(x-this.oldx)>10||Math.abs(y-this.oldy)>10){
		if(this.isMove==true){
			switch(MC.get().hero.state){
			case 0:
			case 1:
				MC.get().hero.setFS(1);
			break;
			}
			
			// banjing must run first so that panduan clamps against the new angle.
			this.banjing(x,y);
			this.x=x;
			this.y=y;
			this.panduan();
			
		}
		}
	}
	else if(x>300||y<200){  //范围外
		
		// A point between the two zones, such as (290,210), matches neither branch and leaves the
		// stick unchanged.
		this.isMove=false;
		
		switch(MC.get().hero.state){
		case 0:
		case 1:
			MC.get().hero.setFS(0);
		break;
		}
		
		this.x=120;
		this.y=380;
	}
}
	public void onTouchUp(float x,float y){
		
		MC.get().hero.isAttOn=false;  //攻击结束
		// The stick resets only while panduanD is zero or less.
		if(MID.get().panduanD<=0){
			this.x=120;
			this.y=380;
			this.isMove=false;
			switch(MC.get().hero.state){
			case 0:
			case 1:
				MC.get().hero.setFS(0);
			break;
			}
			
		}
		
		// Releasing inside this rectangle sets canvasIndex to -2000.
		if(x>0&&x<140&&y>130&&y<270){
			MC.get().canvasIndex=-2000;
		}
	
	}
	//判断是否在外围，如果在的话算点
	public void panduan(){
//		分析：1.首先判断在那个象限
	if(this.deg>=0&&this.deg<=90){
		//根据x,y的大小来判断
		if(this.x>120+this.vx){
			// Each quadrant caps only the outward side of x and y. With deg=60, vx=25 and vy≈43.3,
			// x is capped at 145 and y is floored at about 336.7. A deg of 360 or more matches no
			// branch.
			this.x=(float)(120+this.vx);
		}
		if(this.y<380-this.vy){
			this.y=(float)(380-this.vy);
		}
	}
	else if(this.deg>90&&this.deg<=180){
		
		//根据x,y的大小来判断
		if(this.x<120-this.vx){
			this.x=(float)(120-this.vx);
		}
		if(this.y<380-this.vy){
			this.y=(float)(380-this.vy);
		}
	}
	else if(this.deg>180&&this.deg<=270){
		
		//根据x,y的大小来判断
		if(this.x<120-this.vx){
			this.x=(float)(120-this.vx);
		}
		if(this.y>380+this.vy){
			this.y=(float)(380+this.vy);
		}
	}
	else if(this.deg>270&&this.deg<360){
		
		//根据x,y的大小来判断
		if(this.x>120+this.vx){
			this.x=(float)(120+this.vx);
		}
		if(this.y>380+this.vy){
			this.y=(float)(380+this.vy);
		}
	}
	}
	/***
	 * 拾取：返回与英雄相交的物品下标，没有则返回-1
	 * @return
	 */
	public int shiqu(){
		// Returns the index of the first item that overlaps the hero, or -1 if there is none.
		int id=-1;
		for(int i=0;i<MC.get().wm.wupin.length;i++){
			if(MC.get().wm.wupin[i]==null){
				
			}
			else{
				if(Tools.rectToRect2(MC.get().hero.heroR, MC.get().wm.wupin[i].wpr)){
					// Items whose z is -20 or lower are skipped even when they overlap.
					if(MC.get().wm.wupin[i].z>-20){
						id=i;
						break;
					}
					
				}
			}
		}
		return id;
	}
	public void upDate(){
		// The count is floored at zero so it cannot run negative.
		this.wuliT--;
		if(this.wuliT<=0){
			this.wuliT=0;
		}
		// The knob is re-clamped every frame against the last deg, vx and vy.
		this.panduan();  //判断是否在里面
		// Only column 2 cooldowns count down here.
		if(MC.get().users.skill_short_code[0][2]>0){
			MC.get().users.skill_short_code[0][2]--;
		}
		if(MC.get().users.skill_short_code[1][2]>0){
			MC.get().users.skill_short_code[1][2]--;
		}
		if(MC.get().users.skill_short_code[2][2]>0){
			MC.get().users.skill_short_code[2][2]--;
		}
		
	}
}
