/*
 * Shows a scrollable level map where the player picks one of 25 levels and taps buttons that lead
 * to other screens. The touch handlers only record state: drag deltas, the selected level and
 * button press counters. upDate, called once per tick, applies the drag, counts the press
 * animations down and switches screens through MC when a counter runs out. render then draws
 * everything from that state each frame. Positions in lockXy, lock flags in MC.get().lock and
 * ratings in MC.get().pingfen are all indexed by the same level number, 0–24.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 * 地图选择器
 */
public class SelectMap {
	Bitmap mapbgIm;//地图背景
	Bitmap uiIm;
	Bitmap qdIm;
	Bitmap[] pfIm;//图片评分
	Bitmap sxIm;
	Bitmap[] unlockIms;//解锁关卡图片
	Bitmap[] lockIms;//未解锁关卡图片
	Bitmap lockIm;
	Bitmap guangquanIm;
	Bitmap shopIm;
	Bitmap shopIm1;
	Bitmap unlockIm;
	Bitmap[] ndIm;
	
	/**
	 * 25 top-left corners in map space, indexed by level: 0–22 are drawn in the main loop of
	 * render, and 23 and 24 are the two special levels drawn separately.
	 */
	int[][] lockXy;//锁关卡坐标数组
	/**
	 * -1 means no selection; render shows the rating and description only for values 0–24.
	 */
	int selectGuanCount;//选择到的关卡
	String[][] guanBewrite;
	
	/**
	 * Kept within -224..0 and -176..0 by movePanduan, and added to every lockXy point to get its
	 * screen position.
	 */
	float mx,my;//地图偏移坐标
	float oldx,oldy;
	/**
	 * Drag distance gathered by touchMove and used up by upDate.
	 */
	float mvx,mvy;
	boolean isMove;
	
	/**
	 * Press counters for the shop and top-right buttons: touchDown sets them, upDate lowers them
	 * by 4 per tick and switches screen when they reach 0, and render enlarges the button by their
	 * value meanwhile.
	 */
	int sxx,spx;
	/**
	 * dalp and ddx fade and grow a second copy of the shop icon, driven in upDate by the tick
	 * counter t.
	 */
	int dalp;
	float ddx;
	int t;
	

	
	public SelectMap(){
		reset();
		dalp=255;
		ddx=0;
		t=0;
		
		// reset() leaves selectGuanCount at 0, so this line brings back the level held in MC
		// whenever that value is nonzero.
		if(MC.get().selectGuanCount!=0)selectGuanCount=MC.get().selectGuanCount;//从关卡中传入到当前地图的参数
		// Must run before any render or getGuanID call, since both index lockXy.
		loadXY();
		loadBewrite();
		mapbgIm=Tools.createBitmapByJpg("selectmap/bg");
		uiIm=Tools.createBitmapByStream("selectmap/diui");
		qdIm=Tools.createBitmapByStream("selectmap/jinru");
		sxIm=Tools.createBitmapByStream("selectmap/shuxing");		
		shopIm=Tools.createBitmapByStream("selectmap/shop");
		// The same bitmap as shopIm; render draws it a second time as the fading, growing pulse.
		shopIm1=shopIm;
		guangquanIm=Tools.createBitmapByStream("selectmap/guangquan");
		unlockIm=Tools.createBitmapByStream("selectmap/kaiqi");
		// Levels 0–22 pick their tile through getGID, while the special levels 23 and 24 use tiles
		// 8 and 9.
		unlockIms=new Bitmap[11];
		unlockIms[0]=Tools.createBitmapByStream("selectmap/1_1");
		unlockIms[1]=Tools.createBitmapByStream("selectmap/2_1");
		unlockIms[2]=Tools.createBitmapByStream("selectmap/3_1");
		unlockIms[3]=Tools.createBitmapByStream("selectmap/4_1");
		unlockIms[4]=Tools.createBitmapByStream("selectmap/5_1");
		unlockIms[5]=Tools.createBitmapByStream("selectmap/6_1");
		unlockIms[6]=Tools.createBitmapByStream("selectmap/7_1");
		unlockIms[7]=Tools.createBitmapByStream("selectmap/8_1");
		unlockIms[8]=Tools.createBitmapByStream("selectmap/9_1");
		unlockIms[9]=Tools.createBitmapByStream("selectmap/10_1");
		unlockIms[10]=Tools.createBitmapByStream("selectmap/11_1");
		lockIms=new Bitmap[11];
		lockIms[0]=Tools.createBitmapByStream("selectmap/1_2");
		lockIms[1]=Tools.createBitmapByStream("selectmap/2_2");
		lockIms[2]=Tools.createBitmapByStream("selectmap/3_2");
		lockIms[3]=Tools.createBitmapByStream("selectmap/4_2");
		lockIms[4]=Tools.createBitmapByStream("selectmap/5_2");
		lockIms[5]=Tools.createBitmapByStream("selectmap/6_2");
		lockIms[6]=Tools.createBitmapByStream("selectmap/7_2");
		lockIms[7]=Tools.createBitmapByStream("selectmap/8_2");
		lockIms[8]=Tools.createBitmapByStream("selectmap/9_2");
		lockIms[9]=Tools.createBitmapByStream("selectmap/10_2");
		lockIms[10]=Tools.createBitmapByStream("selectmap/11_2");
		lockIm=Tools.createBitmapByStream("selectmap/guanbi");
		ndIm=new Bitmap[3];
		ndIm[0]=Tools.createBitmapByStream("selectmap/pt");
		ndIm[1]=Tools.createBitmapByStream("selectmap/kn");
		ndIm[2]=Tools.createBitmapByStream("selectmap/sy");
		// Rating images in the order s, a, b, c, d; render uses MC.get().pingfen directly as the
		// index, so values 0–4 map to them.
		pfIm=new Bitmap[5];
		pfIm[0]=Tools.createBitmapByStream("selectmap/pingfen/s");
		pfIm[1]=Tools.createBitmapByStream("selectmap/pingfen/a");
		pfIm[2]=Tools.createBitmapByStream("selectmap/pingfen/b");
		pfIm[3]=Tools.createBitmapByStream("selectmap/pingfen/c");
		pfIm[4]=Tools.createBitmapByStream("selectmap/pingfen/d");
	}	
	//根据关卡序号获取关卡图片索引
	public int getGID(int i ){
		// Levels 0–20 cycle through tiles 6 down to 0 every seven levels, so level 9 gives 4. The
		// check after the switch then forces levels 6, 12 and 18 to tile 7, so level 12 gives 7
		// instead of 1. Numbers with no case return 0.
		int id=0;		
		switch(i){
		case 0:
		case 7:
		case 14: id=6;break;		
		case 1:
		case 8:
		case 15: id=5;break;		
		case 2:
		case 9:
		case 16: id=4;break;	
		case 3:
		case 10:
		case 17: id=3;break;		
		case 4:
		case 11:
		case 18: id=2;break;		
		case 5:
		case 12:
		case 19: id=1;break;		
		case 6:
		case 13:
		case 20: id=0;break;	
		case 21: id=2;break;	
		case 22: id=4;break;
		}
		if(i==6||i==12||i==18)
			id=7;
		return id;
	}
	/**
	 * 根据坐标获取被点击关卡id
	 * @param x
	 * @param y
	 * @return
	 */
	public int getGuanID(float x,float y){
		// Returns the last level whose 60×72 hit box, shifted by the map offset, contains the
		// point, or -1 if none does. With mx=0 and my=-176, a tap at (390,340) falls inside level
		// 0's box, which spans x 370–430 and y 314–386, so the result is 0.
		int id=-1;
		for(int i=0;i<25;i++){
			if(x>lockXy[i][0]+mx&&x<lockXy[i][0]+60+mx&&
					y>lockXy[i][1]+my&&y<lockXy[i][1]+72+my){
				id=i;
			}
		}
		return id;
	}

	public void loadBewrite(){
		// The row index is the level number; render reads only column 0, and the other two columns
		// are empty.
		guanBewrite=new String[][]{
				{"第1关     黄昏沙漠.哥布林王国","",""},
				{"第2关     哥布林国王的召见","",""},
				{"第3关     暴风侍女的侵袭","",""},
				{"第4关     红衣魔法师来袭","",""},
				{"第5关     死神的侍女","",""},
				{"第6关     玩闹的双生子","",""},
				{"第7关     法老的死亡护卫","",""},
				{"第8关     初见冰霜侍女","",""},
				{"第9关     魔法师的学徒","",""},
				{"第10关     挑战法老的护卫","",""},
				{"第11关     魅影侍女","",""},
				{"第12关     高级魔法师的挑战","",""},
				{"第13关     雷电的侍从","",""},
				{"第14关     艾瑞达的重生","",""},
				{"第15关     再现的国王","",""},
				{"第16关     死神的救赎","",""},
				{"第17关     终极召唤之争","",""},
				{"第18关     狂风的侵蚀 ","",""},
				{"第19关     冰霜寒气的消失","",""},
				{"第20关     暗影的终结","",""},
				{"第21关     雷电的审判","",""},
				{"第22关     初见恶龙","",""},
				{"第23关     恶龙的毁灭","",""},
				{"特别关--领主的挑战","",""},
				{"特别关--训练场","",""}};
	}
	//加载关卡坐标
	public void loadXY(){
		// Entry order is the level number, matching lock, pingfen and guanBewrite.
		lockXy=new int[][]{
				{370,490},{205,490},{60,451},
				{158,350},{235,250},{158,115},
				{230,23},{303,112},{360,250},
				{425,385},{575,400},{605,285},
				{474,195},{422,70},{415,-15},
				{553,-15},{650,85},{735,192},
				{843,85},{870,245},{815,363},
				{715,468},{880,483},
		        {50,300},{50,130}
		};
	}
	//限制地图偏移范围
	public void movePanduan(){
		// The limits equal the 1024×656 background minus an 800×480 view: 1024−224=800 and
		// 656−176=480.
		if(mx>0)mx=0;
		if(mx<-224)mx=-224;
		if(my>0)my=0;
		if(my<-176)my=-176;
	}
	public void reset(){
		mx=0;
		// Starts at the bottom edge of the map, with my at its lowest limit.
		my=-176;
		selectGuanCount=-1;
		// This -1 is what gets written to MC.get().nd below, before the local nd is set to 0.
		nd=-1;

		if(MC.get().selectGuanCount!=0)selectGuanCount=MC.get().selectGuanCount;
		MC.get().nd=nd;
		
		// Both values end at 0 on every reset; only the constructor afterwards copies the level
		// from MC.
		selectGuanCount=0;
		nd=0;
		
	}
	public void render(Canvas canvas,Paint pen){
		Tools.paintImage(canvas, mapbgIm, mx, my, 0, 0, 1024, 656, 1024, 656, pen);//绘制地图背景
		// Two copies of the glow ring are drawn around the level at MC.get().newGuanCount. Each
		// copy is centred by shifting it left and up by half its growth, gqX or gqX2, and
		// runGuangquan sets their alphas.
		pen.setAlpha(gqAlp);
		Tools.paintImage(canvas, guangquanIm, lockXy[MC.get().newGuanCount][0]-5+mx-gqX/2, lockXy[MC.get().newGuanCount][1]+27+my-gqX/2, 0, 0, 88, 51, 88+gqX, 51+gqX, pen);
		pen.reset();
		pen.setAlpha(gqAlp2);
		Tools.paintImage(canvas, guangquanIm, lockXy[MC.get().newGuanCount][0]-5+mx-gqX2/2, lockXy[MC.get().newGuanCount][1]+27+my-gqX2/2, 0, 0, 88, 51, 88+gqX2, 51+gqX2, pen);
		pen.reset();
		
		//绘制关卡
		for(int i=0;i<23;i++){
			// The selected unlocked level is drawn 40 wider and 20 taller, shifted by -20 and -10
			// so that it grows about its centre.
			if(MC.get().lock[i]==1){//绘制解锁关卡图片
				if(i==selectGuanCount)
				Tools.paintImage(canvas, unlockIms[getGID(i)], lockXy[i][0]+mx-20, lockXy[i][1]+my-10, 0, 0, 74, 91,114,91+20, pen);
				else
					Tools.paintImage(canvas, unlockIms[getGID(i)], lockXy[i][0]+mx, lockXy[i][1]+my, 0, 0, 74, 91,74,91, pen);
			}else{//绘制未解锁关卡图片
				Tools.paintImage(canvas, lockIms[getGID(i)], lockXy[i][0]+mx, lockXy[i][1]+my, 0, 0, 74, 91,74,91, pen);
			}
		}
		// The special levels use fixed tiles 8 and 9 instead of getGID, with the same enlargement
		// when selected.
		if(selectGuanCount==23)
			Tools.paintImage(canvas, unlockIms[8], lockXy[23][0]+mx-20, lockXy[23][1]+my-10, 0, 0, 74, 91,114,91+20, pen);
		else if(MC.get().lock[23]==1){
			Tools.paintImage(canvas, unlockIms[8], lockXy[23][0]+mx, lockXy[23][1]+my, 0, 0, 74, 91,74,91, pen);
		}else
			Tools.paintImage(canvas, lockIms[8], lockXy[23][0]+mx, lockXy[23][1]+my, 0, 0, 74, 91,74,91, pen);
		
		if(selectGuanCount==24)
			Tools.paintImage(canvas, unlockIms[9], lockXy[24][0]+mx-20, lockXy[24][1]+my-10, 0, 0, 74, 91,114,91+20, pen);
		else if(MC.get().lock[24]==1){
			Tools.paintImage(canvas, unlockIms[9], lockXy[24][0]+mx, lockXy[24][1]+my, 0, 0, 74, 91,74,91, pen);
		}else
			Tools.paintImage(canvas, lockIms[9], lockXy[24][0]+mx, lockXy[24][1]+my, 0, 0, 74, 91,74,91, pen);
		
		// The shop icon grows by sxx while pressed. A second copy at alpha dalp swells by ddx to
		// make the repeating pulse.
		Tools.paintImage(canvas, shopIm, 10-sxx/2, 10-sxx, 0, 0, 92, 83,92+sxx,83+sxx, pen);
		pen.setAlpha(dalp);
		Tools.paintImage(canvas, shopIm1, 10-ddx/2, 10-ddx/2, 0, 0, 92, 83,92+ddx,83+ddx, pen);
		pen.reset();
		
		Tools.paintImage(canvas, sxIm, 719-spx/2, 10-spx/2, 0, 0, 71, 71,71+spx,71+spx, pen);
		
		//绘制界面
		Tools.paintImage(canvas, uiIm, 0, 410, 0, 0, 792, 70,800,63, pen);
		// The enter button grows by qdx around its centre while its press countdown runs.
		Tools.paintImage(canvas, qdIm, 650-qdx/2, 420-qdx/2, 0, 0, 106, 44,106+qdx,44+qdx, pen);
		//绘制评分
		if(selectGuanCount>-1&&selectGuanCount<25)
			if(MC.get().pingfen[selectGuanCount]>-1&&MC.get().pingfen[selectGuanCount]<5)
				Tools.paintImage(canvas, pfIm[MC.get().pingfen[selectGuanCount]], 20, 390, 0, 0, 89,87,89, 87, pen);
		
		pen.setColor(0xffffffff);
		pen.setTextSize(25);
		if(selectGuanCount>=0&&selectGuanCount<25){
			// Each piece from Tools.split is drawn on its own line, 25 pixels below the one
			// before, starting at y 445.
			String[] ss=Tools.split(guanBewrite[selectGuanCount][0], 25);//绘制关卡说明
			for(int i=0;i<(int)ss.length;i++){
				canvas.drawText(ss[i], 180, 445+i*25, pen);//绘制关卡描写
			}
		}
		pen.reset();
	}
	
	int gqAlp,gqAlp1,gqAlp2;
	int gqT;
	float gqX,gqX1,gqX2;
	/**
	 * Drives two rings with a 5-tick lag. Starting from zero sizes, ring one appears at full alpha
	 * on tick 10 and grows 8 per tick from tick 11. Once its size passes 24 (tick 14, size 32), it
	 * fades by 22 per tick and reaches 0 on tick 25. Ring two follows the same course from tick 15
	 * and ends on tick 30, which also sets gqT back to 0 and restarts the cycle.
	 */
	public void runGuangquan(){
		gqT++;
		if(gqT<10)
			gqAlp=0;
		else if(gqT==10)
			gqAlp=255;
		if(gqT>10){
			gqX+=8;
			if(gqX>24){
				gqAlp=gqAlp-22;
				if((gqAlp)<=0){
					gqX=0;
					gqAlp=0;
				}
				
			}
		}
		
		if(gqT<15)
			gqAlp2=0;
		else if(gqT==15)
			gqAlp2=255;
		if(gqT>15){
			gqX2+=8;
			if(gqX2>24){
				gqAlp2=gqAlp2-22;
				if((gqAlp2)<=0){
					gqX2=0;
					gqAlp2=0;
					gqT=0;
				}
			}
		}
	}
	/**
	 * qdx counts down the enter button press; when ndx runs out, nd is set back to 0.
	 */
	int qdx,ndx;
	int nd;
	public void touchDown(float x, float y) {
		// Touches above y 410 act on the map. A tap on an unlocked level selects it, a tap on a
		// locked level is ignored, and a tap outside every level starts a drag.
		if(y<410){
			oldx=x;
			oldy=y;
			int id=getGuanID(x, y);
			if(id>-1&&id<=24){
				if(MC.get().lock[id]==1)
				selectGuanCount=id;
			}else
				isMove=true;
		}
		// A button tap only starts a countdown, and upDate performs the action when it runs out.
		// qdx and spx start at 15 and fire on the fourth upDate (15→11→7→3→-1), while sxx starts
		// at 1 and fires on the next one.
		if(x>650&&x<760&&y>420&&y<480){
			qdx=15;
			MC.get().touchButton(0);
		}else if(x>10&&x<81&&y>10&&y<81)
		{
			sxx=1;
			MC.get().touchButton(0);
		}else if(x>719&&x<790&&y>10&&y<81){
			spx=15;
			MC.get().touchButton(0);
		}
	}
	public void touchMove(float x, float y) {
			if(y<420){
				if(isMove){
					// Accumulates the per-event delta; upDate applies it once per frame while
					// isMove is set and then clears it.
					mvx+=x-oldx;
					oldx=x;
					mvy+=y-oldy;
					oldy=y;
					movePanduan();
				}
			}
	}
	public void touchUp(float x, float y) {
			oldx=0;
			oldy=0;
			// Clearing isMove stops upDate from applying mvx and mvy.
			isMove=false;
	}
	
	public void upDate(){
		t++;
		// After 30 ticks the pulse grows ddx by 1 and lowers dalp by 10 each tick. From 255 it
		// takes 26 ticks to reach -5, which restores both values and restarts the 30-tick wait.
		if(t>30){
			ddx=ddx+1;
			dalp=dalp-10;
			if(dalp<=0){
				ddx=0;
				dalp=255;
				t=0;
			}
		}
		runGuangquan();
		if(qdx>0){
			qdx=qdx-4;
			if(qdx<=0){
				qdx=0;
				// Confirming hands the chosen level to MC with nd 0, pauses music 0 and switches
				// to canvas 1; with no valid selection, the press does nothing further.
				if(selectGuanCount>=0&&selectGuanCount<25){
					MC.get().selectGuanCount=selectGuanCount;
					MC.get().nd=0;
					MC.get().sound.pauseMusic(0);
					MC.get().changeCanvas(1);
				}
			}
		}
		
		if(sxx>0){
			sxx=sxx-4;
			if(sxx<=0){
				sxx=0;
				MC.get().canvasIndex=34;
			}
		}

		if(spx>0){
			spx=spx-4;
			if(spx<=0){
				spx=0;
				MC.get().canvasIndex=22;
				MC.get().zt.backId=0;
			}
		}
		
		if(ndx>0){
			ndx=ndx-4;
			if(ndx<=0){
				ndx=0;
				nd=0;
			}
		}
		
		// The drag gathered since the last tick is applied once here, then the offset is clamped
		// to the map limits.
		if(isMove){
			mx=mx+mvx;
			my=my+mvy;
			mvx=0;
			mvy=0;
			movePanduan();
		}
	}
}
