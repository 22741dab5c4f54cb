/*
 * Abstract base for enemies. It holds position, speed, level, health, attack and status counters,
 * plus a colour filter for tinting. Subclasses supply drawing, per-frame update, attacking, taking
 * hits and cleanup. xianzhi keeps an enemy inside the play area.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class NPC {

	int exp=10;//经验
	String name="未知目标";//名字
	float x,y,z;//位置XY点
	int vx,vy;//速度
	int fi;
	boolean isOver;
	int level;//等级
	boolean isFuhuo;//是否复活了
	float r,g,b;//颜色矩阵系数
	int[][] pd;
	int state;//状态  
	int w;//宽和高
	int h;
	int mubiao;
	float[] src;
	ColorMatrix cm;
	ColorMatrixColorFilter ccf;
	
	int txId;
	
	int attCode;
	int jiansuV;
	int chuxueAtt;
	int jiansuCount;
	int chuxueCount;
	int bbCcount=0;
	int wjCcount=0;
	int batiT=0;
	int yingzhi=0;
	int speed;
	Bitmap[] nIm;//图片
	int npcID;
	int att;//攻击力
	int blood;//血量
	int bloodMax;
	Rect nrAtt,nr;
	boolean isBoss;
	boolean isRight;
	public NPC(float x, float y,float z,int level)
	{
		//初始化传进来的值
		this.x = x;
		this.y = y;
		this.z=z;
		this.fi=0;
		this.isOver=false;
		this.level=level;
		this.r=0;
		this.g=1.453125f;
		this.b=1.9921875f;
		// The 4×5 colour matrix scales red by r, green by g and blue by b, leaves alpha as it is
		// and adds no offset.
		src = new float[]{
				r,0,0,0,0,
				0,g,0,0,0,
				0,0,b,0,0,
				0,0,0,1,0 
		                     };
		// cm and ccf are built once from src here. Changing r, g or b later has no effect unless
		// they are rebuilt.
		this.cm = new ColorMatrix();
		this.cm.set(src);
		this.ccf = new ColorMatrixColorFilter(src);
	   
	}
	

	//绘制			
	public abstract void render(Canvas canvas,Paint paint);
		
		
	
	//更新
	public abstract void upDate();
	
	//限制在屏幕中的范围内
	public void xianzhi()
	{
		//判断是否到达屏幕左侧边缘
		if(x<=0){x=0;}
		//判断是否到达屏幕上方边缘
		if(y<200){y=200;}
		//判断是否到达屏幕下方边缘
		if(y>550){y=550;}
		//判断是否到达屏幕右边边缘
		if(x>1180){x=1180;}
	}
	
	public abstract void att(int x,int y);//攻击
	public abstract void beatt(int des,int des2,int att2,int ssc,int chuT,int chuCount,boolean follow,int bb,int wj,int zz,int z);//被攻击
	
	//清除资源
	public abstract void destroy();
	
	
}
