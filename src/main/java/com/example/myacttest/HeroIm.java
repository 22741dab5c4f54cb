/*
 * Loads the 52 hero animation bitmaps and builds two lookup tables indexed by them. The
 * constructor fills hIm first. It reads MC.get().users.shizhuang to choose the hero1 or the hero
 * folders, so the MC singleton and its users object must exist before a HeroIm is created. pd then
 * gets one coordinate pair per bitmap, in the same index order. fd lists, for each numbered hero
 * state, the sequence of bitmap indices to show. Neither table depends on the folder choice, so
 * both folder sets must keep the same 52-slot layout.
 */
package com.example.myacttest;

import android.graphics.Bitmap;

import cx.tools.Tools;

public class HeroIm {
	/**
	 * One bitmap per slot, 52 in total: 0-5 stand, 6-11 paobu, 12-25 gongji, 26-39 gongji2, 40-47
	 * shifa, 48 gedang, 49-50 baozou, 51 aida.
	 */
	Bitmap[] hIm;
	/**
	 * Coordinate pair per bitmap; pd has exactly 52 rows, so pd[i] goes with hIm[i], and adding an
	 * image means adding a row here at the same index.
	 */
	int[][] pd;
	/**
	 * Frame sequence per state; every entry is an index into hIm and pd, so each value must stay
	 * within 0 to 51.
	 */
	int[][] fd;
	
	/**
	 * Only loadHeroIm reads game state; the other two calls build fixed tables.
	 */
	public HeroIm(){
		loadHeroIm();	
		getPD();
		getFd();
		
	}
	
	
	public void getFd(){
		// An index written twice keeps that bitmap for two consecutive entries, so row 0 runs 12
		// entries over 6 images. Row lengths differ (12, 12, 9, 9, 9, 9, 10, 20, 4, 4, 12), so any
		// position used within a row must stay below that row's own length.
		fd = new int[][] {
				//主角待机状态0
				new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 },
				//主角跑步状态1
				new int[] { 6,6,7,7,8,8,9,9,10,10,11,11 },
				//主角攻击状态 2
				new int[] { 13,13,14,14,15,15,15,15,15 },
			    //主角攻击状态 3
				new int[] { 15,15,17,17,18,18,18,18,18 },
				//攻击状态4 攻击状态5
				new int[] { 13,13,14,14,15,15,15,15,15 },
				new int[] { 15,15,17,17,18,18,18,18,18 },
				//主角攻击状态6
				new int[] {19,20,21,22,23,24,25,25,25,25},
				//状态 7，全部为第0帧
				new int[20],	
				//主角挨打状态 8
				new int[] { 51,51,51,51 },
				//主角挨打状态 9
				new int[] { 51,51,51,51},
				//状态10，与待机相同
				new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 },
		};
	}
	
	//保存图片坐标数据
	public void getPD(){		
		// Rows follow hIm slot order rather than the grouping of the source lines: the first
		// attack pair is pd[12] and pd[13], and pd[33] to pd[39] and pd[48] are {0,0}.
		pd = new int[][] {
			//待机
			{70,113}, {70,114}, {70,117}, {71,117}, {70,117}, {70,114},
			{78,103},{78,104},{81,104},{83,103},{84,104},{83,105},//跑步
			{113,112},{131,112},//攻击
			{69,139},{69,138},
			{146,109}, {146,103},{146,103},
			{69,133},{69,136},{69,136},
			{86,113},
			
			{199,93},{179,107},{75,113},
			{69,136},{69,136},{69,136},{69,136},{69,136},{69,136},//攻击2
			{69,136},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
			{0,0},
			{63,112}, {59,112},{57,112},{59,112},{58,115},{58,115}, {58,115},{58,115},//施法
			{0,0},{85,104},{85,106},{51,125},//格挡、暴走、挨打
		};
	}
	
	/**
	 * 加载英雄图片
	 */
	public void loadHeroIm(){
		// A fresh array replaces any previous one, so calling this again swaps the whole set, for
		// example after shizhuang changes.
		hIm = new Bitmap[52];
		
		for(int j =0;j<hIm.length;j++){
			if(hIm[j] != null){	
				hIm[j] = null;
			}
		}
		// Asks the VM to collect, so bitmaps from a previously assigned array that nothing else
		// references can be reclaimed before 52 new ones are decoded.
		System.gc();
		
		// A value of 1 selects the hero1 folders; any other value uses hero. Both branches must
		// fill every slot from 0 to 51, because fd and pd index the slots the same way in either
		// case.
		if(MC.get().users.shizhuang ==1){   //时装图片
		   //主角
			hIm[0] = Tools.createBitmapByStream("hero1/stand/1");
			hIm[1] = Tools.createBitmapByStream("hero1/stand/2");
			hIm[2] = Tools.createBitmapByStream("hero1/stand/3");
			hIm[3] = Tools.createBitmapByStream("hero1/stand/4");
			hIm[4] = Tools.createBitmapByStream("hero1/stand/5");
			hIm[5] = Tools.createBitmapByStream("hero1/stand/6"); 
			hIm[6] = Tools.createBitmapByStream("hero1/paobu/1"); 
			hIm[7] = Tools.createBitmapByStream("hero1/paobu/2"); 
			hIm[8] = Tools.createBitmapByStream("hero1/paobu/3"); 
			hIm[9] = Tools.createBitmapByStream("hero1/paobu/4"); 
			hIm[10] = Tools.createBitmapByStream("hero1/paobu/5"); 
			hIm[11] = Tools.createBitmapByStream("hero1/paobu/6"); 
			hIm[12] = Tools.createBitmapByStream("hero1/gongji/1"); 
			hIm[13] = Tools.createBitmapByStream("hero1/gongji/2"); 
			hIm[14] = Tools.createBitmapByStream("hero1/gongji/3"); 
			hIm[15] = Tools.createBitmapByStream("hero1/gongji/4"); 
			hIm[16] = Tools.createBitmapByStream("hero1/gongji/5"); 
			hIm[17] = Tools.createBitmapByStream("hero1/gongji/6");
			hIm[18] = Tools.createBitmapByStream("hero1/gongji/7");
			hIm[19] = Tools.createBitmapByStream("hero1/gongji/8");
			hIm[20] = Tools.createBitmapByStream("hero1/gongji/9");
			hIm[21] = Tools.createBitmapByStream("hero1/gongji/10");
			hIm[22] = Tools.createBitmapByStream("hero1/gongji/11");
			hIm[23] = Tools.createBitmapByStream("hero1/gongji/12");
			hIm[24] = Tools.createBitmapByStream("hero1/gongji/13");
			hIm[25] = Tools.createBitmapByStream("hero1/gongji/14");
			hIm[26] = Tools.createBitmapByStream("hero1/gongji2/1");
			hIm[27] = Tools.createBitmapByStream("hero1/gongji2/2");
			hIm[28] = Tools.createBitmapByStream("hero1/gongji2/3");
			hIm[29] = Tools.createBitmapByStream("hero1/gongji2/4");
			hIm[30] = Tools.createBitmapByStream("hero1/gongji2/5");
			hIm[31] = Tools.createBitmapByStream("hero1/gongji2/6");
			hIm[32] = Tools.createBitmapByStream("hero1/gongji2/7");
			hIm[33] = Tools.createBitmapByStream("hero1/gongji2/8");
			hIm[34] = Tools.createBitmapByStream("hero1/gongji2/9");
			hIm[35] = Tools.createBitmapByStream("hero1/gongji2/10");
			hIm[36] = Tools.createBitmapByStream("hero1/gongji2/11");
			hIm[37] = Tools.createBitmapByStream("hero1/gongji2/12");
			hIm[38] = Tools.createBitmapByStream("hero1/gongji2/13");
			hIm[39] = Tools.createBitmapByStream("hero1/gongji2/14");
			hIm[40] = Tools.createBitmapByStream("hero1/shifa/1"); 
			hIm[41] = Tools.createBitmapByStream("hero1/shifa/2"); 
			hIm[42] = Tools.createBitmapByStream("hero1/shifa/3"); 
			hIm[43] = Tools.createBitmapByStream("hero1/shifa/4"); 
			hIm[44] = Tools.createBitmapByStream("hero1/shifa/5"); 
			hIm[45] = Tools.createBitmapByStream("hero1/shifa/6");
			hIm[46] = Tools.createBitmapByStream("hero1/shifa/7");
			hIm[47] = Tools.createBitmapByStream("hero1/shifa/8");
			hIm[48] = Tools.createBitmapByStream("hero1/gedang/1");
			hIm[49] = Tools.createBitmapByStream("hero1/baozou/1");
			hIm[50] = Tools.createBitmapByStream("hero1/baozou/2");
			hIm[51] = Tools.createBitmapByStream("hero1/aida/1");
		}else{
				
				//主角
				hIm[0] = Tools.createBitmapByStream("hero/stand/1");
				hIm[1] = Tools.createBitmapByStream("hero/stand/2");
				hIm[2] = Tools.createBitmapByStream("hero/stand/3");
				hIm[3] = Tools.createBitmapByStream("hero/stand/4");
				hIm[4] = Tools.createBitmapByStream("hero/stand/5");
				hIm[5] = Tools.createBitmapByStream("hero/stand/6"); 
				hIm[6] = Tools.createBitmapByStream("hero/paobu/1"); 
				hIm[7] = Tools.createBitmapByStream("hero/paobu/2"); 
				hIm[8] = Tools.createBitmapByStream("hero/paobu/3"); 
				hIm[9] = Tools.createBitmapByStream("hero/paobu/4"); 
				hIm[10] = Tools.createBitmapByStream("hero/paobu/5"); 
				hIm[11] = Tools.createBitmapByStream("hero/paobu/6"); 
				hIm[12] = Tools.createBitmapByStream("hero/gongji/1"); 
				hIm[13] = Tools.createBitmapByStream("hero/gongji/2"); 
				hIm[14] = Tools.createBitmapByStream("hero/gongji/3"); 
				hIm[15] = Tools.createBitmapByStream("hero/gongji/4"); 
				hIm[16] = Tools.createBitmapByStream("hero/gongji/5"); 
				hIm[17] = Tools.createBitmapByStream("hero/gongji/6");
				hIm[18] = Tools.createBitmapByStream("hero/gongji/7");
				hIm[19] = Tools.createBitmapByStream("hero/gongji/8");
				hIm[20] = Tools.createBitmapByStream("hero/gongji/9");
				hIm[21] = Tools.createBitmapByStream("hero/gongji/10");
				hIm[22] = Tools.createBitmapByStream("hero/gongji/11");
				hIm[23] = Tools.createBitmapByStream("hero/gongji/12");
				hIm[24] = Tools.createBitmapByStream("hero/gongji/13");
				hIm[25] = Tools.createBitmapByStream("hero/gongji/14");
				hIm[26] = Tools.createBitmapByStream("hero/gongji2/1");
				hIm[27] = Tools.createBitmapByStream("hero/gongji2/2");
				hIm[28] = Tools.createBitmapByStream("hero/gongji2/3");
				hIm[29] = Tools.createBitmapByStream("hero/gongji2/4");
				hIm[30] = Tools.createBitmapByStream("hero/gongji2/5");
				hIm[31] = Tools.createBitmapByStream("hero/gongji2/6");
				hIm[32] = Tools.createBitmapByStream("hero/gongji2/7");
				hIm[33] = Tools.createBitmapByStream("hero/gongji2/8");
				hIm[34] = Tools.createBitmapByStream("hero/gongji2/9");
				hIm[35] = Tools.createBitmapByStream("hero/gongji2/10");
				hIm[36] = Tools.createBitmapByStream("hero/gongji2/11");
				hIm[37] = Tools.createBitmapByStream("hero/gongji2/12");
				hIm[38] = Tools.createBitmapByStream("hero/gongji2/13");
				hIm[39] = Tools.createBitmapByStream("hero/gongji2/14");
				hIm[40] = Tools.createBitmapByStream("hero/shifa/1"); 
				hIm[41] = Tools.createBitmapByStream("hero/shifa/2"); 
				hIm[42] = Tools.createBitmapByStream("hero/shifa/3"); 
				hIm[43] = Tools.createBitmapByStream("hero/shifa/4"); 
				hIm[44] = Tools.createBitmapByStream("hero/shifa/5"); 
				hIm[45] = Tools.createBitmapByStream("hero/shifa/6");
				hIm[46] = Tools.createBitmapByStream("hero/shifa/7");
				hIm[47] = Tools.createBitmapByStream("hero/shifa/8");
				hIm[48] = Tools.createBitmapByStream("hero/gedang/1");
				hIm[49] = Tools.createBitmapByStream("hero/baozou/1");
				hIm[50] = Tools.createBitmapByStream("hero/baozou/2");
				hIm[51] = Tools.createBitmapByStream("hero/aida/1");
		}
		
		
	}
	
	
}
