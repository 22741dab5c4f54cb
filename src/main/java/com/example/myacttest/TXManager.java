/*
 * Keeps up to 140 live visual-effect objects in a fixed slot array and holds the Bitmap frame sets
 * loaded into this class's fields. createTX turns an integer type code into a new effect object
 * and stores it in the first empty slot. upDate advances every live effect once per call and
 * empties the slot of any effect whose isOver flag has turned true, so the slot can be reused.
 * render draws a single slot chosen by the caller, and reset empties every slot at once. The five
 * loadTX methods each fill a separate group of Bitmap array fields from path strings passed to
 * Tools.createBitmapByStream and do not touch the slot array.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 * The shared state is the tx slot array: createTX writes into empty slots, upDate and reset null
 * them out, and render reads them. The Bitmap fields are written only by the loadTX methods and
 * are not read by any method of this class.
 */
public class TXManager {
	/**
	 * Fixed pool of 140 effect slots, where a null entry means the slot is free. The bound 140 is
	 * repeated as a literal in createTX, render, reset and upDate, so resizing the array means
	 * changing all four of those loops or checks as well.
	 */
	TX tx[] = new TX[140];
	
	/**
	 * Scans the slots from index 0 upward and puts the new effect into the lowest-numbered free
	 * slot, passing position, angle and aim straight to the constructor. Example: if slots 0 to 2
	 * hold effects and slot 3 is null, createTX(5, x, y, a, false) stores a new TX_ShanDian in
	 * slot 3. When all 140 slots are filled the loop finishes without creating anything, and the
	 * caller gets no sign of it because the method returns void.
	 */
	public void createTX(int type,float x,float y,float angle,boolean aim){
		for(int i=0;i<140;i++){
			// Only the first null slot found is used; the break after the switch stops the scan
			// there, so one call fills at most one slot.
			if(tx[i] == null){
				// The type codes are not contiguous. Most run from 0 to 47, but 11, 13, 15 and 19
				// have no case, and larger or negative codes pick other classes. An unmatched code
				// leaves tx[i] null, and because the break below still runs, the call creates
				// nothing rather than trying later slots.
				switch(type){
				// Codes 0 to 3 map one to one onto TX_ATT1 to TX_ATT4.
				case 0:tx[i] = new TX_ATT1(x, y, angle, aim);break;
				case 1:tx[i] = new TX_ATT2(x, y, angle,aim);break;
				case 2:tx[i] = new TX_ATT3(x, y, angle, aim);break;
				case 3:tx[i] = new TX_ATT4(x, y, angle, aim);break;
				case 4:tx[i] = new TX_BEATT(x, y, angle, aim);break;
				// Codes 4000 and 400 select two further classes next to case 4's TX_BEATT. They
				// are separate switch labels, not values computed from 4, so a caller must pass
				// the exact number.
				case 4000:tx[i] = new TX_BEATT_DIAN(x, y, angle, aim);break;
				case 400:tx[i] = new TX_BEATT_BING(x, y, angle, aim);break;
				// Negative codes are valid labels too: -100 here and -200 at the end of the
				// switch.
				case -100:tx[i] = new TX_SHENGJI(x, y, angle, aim);break;
				case 5:tx[i] = new TX_ShanDian(x, y, angle, aim);break;
				case 6:tx[i] = new TX_Bing(x, y, angle, aim);break;
				case 7:tx[i] = new TX_MIE(x, y, angle, aim);break;
				case 8:tx[i] = new TX_ANYINGJIANGLIN(x, y, angle, aim);break;
				case 9:tx[i] = new TX_Xuanfeng(x, y, angle, aim);break;
				case 10:tx[i] = new TX_BINGSHUANG(x, y, angle, aim);break;
				case 12:tx[i] = new TX_ANYINGLIEXI(x, y, angle, aim);break;
				case 14:tx[i] = new TX_ANYINGBAODAN(x, y, angle, aim);break;
				case 16:tx[i] = new TX_ANHEIBODONG(x, y, angle, aim);break;
				case 17:tx[i] = new TX_NPCLIREN(x, y, angle, aim);break;
				case 18:tx[i] = new TX_XIEGUANG(x, y, angle, aim);break;
				case 20:tx[i] = new TX_MOFAJIANSHI(x, y, angle, aim);break;
				case 21:tx[i] = new TX_NPC_ZIYANXUANFENG(x, y, angle, aim);break;
				case 22:tx[i] = new TX_HUOQIUSHU(x, y, angle, aim);break;
				case 23:tx[i] = new TX_LIANDAO(x, y, angle, aim);break;
				case 24:tx[i] = new TX_SHOU1(x, y, angle, aim);break;
				case 25:tx[i] = new TX_SHOU2(x, y, angle, aim);break;
				case 26:tx[i] = new TX_SHOU3(x, y, angle, aim);break;
				case 27:tx[i] = new TX_NPC_LIEXI(x, y, angle, aim);break;
				case 28:tx[i] = new TX_SHEHUNZHISHOU(x, y, angle, aim);break;
				case 29:tx[i] = new TX_HEIANPENFA(x, y, angle, aim);break;
				case 30:tx[i] = new TX_BINGSHUANGLIREN(x, y, angle, aim);break;
				case 31:tx[i] = new TX_XUETUCI(x, y, angle, aim);break;
				case 32:tx[i] = new TX_FENGLEIDIAN(x, y, angle, aim);break;
				case 33:tx[i] = new TX_NPC_MIE(x, y, angle, aim);break;
				case 34:tx[i] = new TX_ZIYANXUANFENG(x, y, angle, aim);break;
				case 35:tx[i] = new TX_MOFAZHIGUANG(x, y, angle, aim);break;
				case 36:tx[i] = new TX_NPC_PENFA(x, y, angle, aim);break;
				case 37:tx[i] = new TX_NUQIBAOFA1(x, y, angle, aim);break;
				case 38:tx[i] = new TX_POJUN1(x, y, angle, aim);break;
				case 39:tx[i] = new TX_LIEBO1(x, y, angle, aim);break;
				case 40:tx[i] = new TX_XUESHIZI(x, y, angle, aim);break;
				case 41:tx[i] = new TX_JIANWU1(x, y, angle, aim);break;
				case 42:tx[i] = new TX_ZHAOHUAN1(x, y, angle, aim);break;
				// Code 43 builds the same class, TX_NPC_MIE, as code 33, so either value yields an
				// identical effect type.
				case 43:tx[i] = new TX_NPC_MIE(x, y, angle, aim);break;
				case 44:tx[i] = new TX_NPC_MOFAGUANG(x, y, angle, aim);break;
				case 45:tx[i] = new TX_NPC_XUANFENG(x, y, angle, aim);break;
				case 46:tx[i] = new TX_NPC_JAINGLIN(x, y, angle, aim);break;
				case 47:tx[i] = new TX_NPC_GUANG(x, y, angle, aim);break;
				
				
				// The three-digit codes build the numbered-2 or numbered-3 class whose numbered-1
				// class comes from a two-digit code. For example, 38 builds TX_POJUN1, 381 builds
				// TX_POJUN2 and 382 builds TX_POJUN3. Likewise 371 pairs with 37, 391 with 39, 411
				// with 41 and 421 with 42.
				case 371:tx[i] = new TX_NUQIBAOFA2(x, y, angle, aim);break;
				case 381:tx[i] = new TX_POJUN2(x, y, angle, aim);break;
				case 382:tx[i] = new TX_POJUN3(x, y, angle, aim);break;
				case 391:tx[i] = new TX_LIEBO2(x, y, angle, aim);break;
				case 411:tx[i] = new TX_JIANWU2(x, y, angle, aim);break;
				case 421:tx[i] = new TX_ZHAOHUAN2(x, y, angle, aim);break;
				case -200:tx[i] = new TX_MUBIAO1(x, y, angle, aim);break;
		}
				// Runs after every free-slot hit, whether or not the switch matched, and ends the
				// scan at the first null slot.
				break;
	}
	}};
	
	
	/**
	 * Frame arrays for the effects, each allocated and filled by exactly one of the loadTX
	 * methods, so a field stays null until its loader has run. Each array's length is fixed at
	 * allocation, and the loader then writes the entries one by one by explicit index.
	 */
	Bitmap[] tx1Im,tx2Im,tx3Im,tx4Im,tx5Im,tx500Im,tx5000Im,txdianIm,txbingIm
	,txmieIm,txanyingIm,ntxmubiao
	,txfeng,txshengji,txbingshuang,txanyingliexi,txanyingbaodan,txanheibodong,txxieguang
	,txmofajianshi,txhuoqiu,txshehunzhishou,txheianpenfa,txbingshuangliren,txxuetuci,txfengleidian,
	txmofazhiguang,txziyanxuanfeng,txnuqi1,txnuqi2,txpojun1,txpojun2,txpojun3,
	txliebo1,txliebo2,txxueshizi,txjianwu1,txjianwu2,txzhaohuan1,txzhaohuan2
	,txliandao,txshou1,txshou2,txshou3;
	/**
	 * A single Bitmap rather than an array. loadTX1 loads it from the path "tx/shengji", while
	 * loadTX2 separately fills the txshengji array from numbered files inside "tx/shengji/".
	 */
	Bitmap shengjiIm;
	/**
	 * Loads the first group: the two-frame sets tx1Im to tx4Im, the tx5Im, tx500Im and tx5000Im
	 * sets, the txdianIm, txbingIm, txmieIm and txanyingIm sets, and the single shengjiIm image.
	 * Each call allocates new arrays, so calling it again replaces the earlier arrays in these
	 * fields rather than adding to them.
	 */
	public void loadTX1(){
		tx1Im = new Bitmap[2];		
		// Each path string is passed unchanged to Tools.createBitmapByStream, and the returned
		// Bitmap is stored at the index written in the assignment. That index, not the path,
		// decides the frame's position in the set.
		tx1Im[0] =Tools.createBitmapByStream("tx/tx1/1"); 		
	    tx1Im[1] =Tools.createBitmapByStream("tx/tx1/2");  
	    
	    
	    tx2Im = new Bitmap[2];		
			tx2Im[0] =Tools.createBitmapByStream("tx/tx2/1"); 		
			tx2Im[1] =Tools.createBitmapByStream("tx/tx2/2");  
			
			
			tx3Im = new Bitmap[2];		
			tx3Im[0] =Tools.createBitmapByStream("tx/tx3/1"); 		
			tx3Im[1] =Tools.createBitmapByStream("tx/tx3/2");	
			
			
			tx4Im = new Bitmap[2];		
					tx4Im[0] =Tools.createBitmapByStream("tx/tx4/1"); 		
					tx4Im[1] =Tools.createBitmapByStream("tx/tx4/2");
			tx5Im = new Bitmap[8];		
			// The file names here start at 1, so index k holds file k+1: index 0 loads
			// "tx/txbeatt/1" and index 6 loads "tx/txbeatt/7".
			tx5Im[0] =Tools.createBitmapByStream("tx/txbeatt/1"); 		
			tx5Im[1] =Tools.createBitmapByStream("tx/txbeatt/2");   
			tx5Im[2] =Tools.createBitmapByStream("tx/txbeatt/3");
			tx5Im[3] =Tools.createBitmapByStream("tx/txbeatt/4");
			tx5Im[4] =Tools.createBitmapByStream("tx/txbeatt/5"); 		
			tx5Im[5] =Tools.createBitmapByStream("tx/txbeatt/6");  
			tx5Im[6] =Tools.createBitmapByStream("tx/txbeatt/7");     					
			
			
			tx500Im = new Bitmap[8];		
			// The same one-based numbering applies under tx/txbeattbing, where index 4 loads file
			// 5.
			tx500Im[0] =Tools.createBitmapByStream("tx/txbeattbing/1"); 		
			tx500Im[1] =Tools.createBitmapByStream("tx/txbeattbing/2");   
			tx500Im[2] =Tools.createBitmapByStream("tx/txbeattbing/3");
			tx500Im[3] =Tools.createBitmapByStream("tx/txbeattbing/4");
			tx500Im[4] =Tools.createBitmapByStream("tx/txbeattbing/5"); 					
					
			
			
			// Three frames from tx/txbeattdian, with file numbers 1 to 3 at indices 0 to 2.
			tx5000Im = new Bitmap[3];		
			tx5000Im[0] =Tools.createBitmapByStream("tx/txbeattdian/1"); 		
			tx5000Im[1] =Tools.createBitmapByStream("tx/txbeattdian/2");   
			tx5000Im[2] =Tools.createBitmapByStream("tx/txbeattdian/3");
							
			
			
			// The lightning frames use named files dian1 to dian4 rather than bare numbers, and
			// index 0 holds dian1.
			txdianIm = new Bitmap[4];		
			txdianIm[0] =Tools.createBitmapByStream("tx/txleidian/dian1"); 		
			txdianIm[1] =Tools.createBitmapByStream("tx/txleidian/dian2");   
			txdianIm[2] =Tools.createBitmapByStream("tx/txleidian/dian3"); 		
			txdianIm[3] =Tools.createBitmapByStream("tx/txleidian/dian4");   
					
			
			
			// The txbing files follow the same naming pattern, bing1 to bing3 at indices 0 to 2.
			txbingIm = new Bitmap[3];		
			txbingIm[0] =Tools.createBitmapByStream("tx/txbing/bing1"); 		
			txbingIm[1] =Tools.createBitmapByStream("tx/txbing/bing2");   
			txbingIm[2] =Tools.createBitmapByStream("tx/txbing/bing3"); 			
					
						
			
			txmieIm = new Bitmap[7];		
			txmieIm[0] =Tools.createBitmapByStream("tx/mie/1"); 		
			txmieIm[1] =Tools.createBitmapByStream("tx/mie/2");   
			txmieIm[2] =Tools.createBitmapByStream("tx/mie/3"); 			
			txmieIm[3] =Tools.createBitmapByStream("tx/mie/4"); 		
			txmieIm[4] =Tools.createBitmapByStream("tx/mie/5");   
			txmieIm[5] =Tools.createBitmapByStream("tx/mie/6"); 			
			txmieIm[6] =Tools.createBitmapByStream("tx/mie/7"); 					
						
			
			
			
			txanyingIm = new Bitmap[7];		
			txanyingIm[0] =Tools.createBitmapByStream("tx/txanying/1"); 		
			txanyingIm[1] =Tools.createBitmapByStream("tx/txanying/2");   
			txanyingIm[2] =Tools.createBitmapByStream("tx/txanying/3"); 		
			txanyingIm[3] =Tools.createBitmapByStream("tx/txanying/4"); 		
			txanyingIm[4] =Tools.createBitmapByStream("tx/txanying/5");   
			txanyingIm[5] =Tools.createBitmapByStream("tx/txanying/6"); 			
			txanyingIm[6] =Tools.createBitmapByStream("tx/txanying/7"); 					
							
		
			
			shengjiIm =Tools.createBitmapByStream("tx/shengji"); 		
							
									
	}
	/**
	 * Loads the second group: txfeng, txshengji, txbingshuang, txanyingliexi, txanyingbaodan,
	 * txanheibodong and txxieguang. The folders in this group mix one-based and zero-based file
	 * numbering, so check where a folder starts before adding a frame path.
	 */
	public void loadTX2(){
		// The txfeng field reads from the folder tx/txxuanfeng, numbered 1 to 10, so index 9 holds
		// file 10.
		txfeng = new Bitmap[10];		
		txfeng[0] =Tools.createBitmapByStream("tx/txxuanfeng/1"); 
		txfeng[1] =Tools.createBitmapByStream("tx/txxuanfeng/2");													
		txfeng[2] =Tools.createBitmapByStream("tx/txxuanfeng/3"); 
		txfeng[3] =Tools.createBitmapByStream("tx/txxuanfeng/4");													
		txfeng[4] =Tools.createBitmapByStream("tx/txxuanfeng/5"); 
		txfeng[5] =Tools.createBitmapByStream("tx/txxuanfeng/6");													
		txfeng[6] =Tools.createBitmapByStream("tx/txxuanfeng/7"); 
		txfeng[7] =Tools.createBitmapByStream("tx/txxuanfeng/8");													
		txfeng[8] =Tools.createBitmapByStream("tx/txxuanfeng/9");
		txfeng[9] =Tools.createBitmapByStream("tx/txxuanfeng/10");		
		
				
		txshengji = new Bitmap[10];		
				txshengji[0] =Tools.createBitmapByStream("tx/shengji/1"); 
				txshengji[1] =Tools.createBitmapByStream("tx/shengji/2");													
				txshengji[2] =Tools.createBitmapByStream("tx/shengji/3"); 
				txshengji[3] =Tools.createBitmapByStream("tx/shengji/4");													
				txshengji[4] =Tools.createBitmapByStream("tx/shengji/5"); 
				txshengji[5] =Tools.createBitmapByStream("tx/shengji/6");													
				txshengji[6] =Tools.createBitmapByStream("tx/shengji/7"); 
				txshengji[7] =Tools.createBitmapByStream("tx/shengji/8");													
				txshengji[8] =Tools.createBitmapByStream("tx/shengji/9"); 
				txshengji[9] =Tools.createBitmapByStream("tx/shengji/10");				
				
					
				// Twenty-two frames numbered from 0, so the index and the file number match here:
				// index 21 loads file 21.
				txbingshuang = new Bitmap[22];		
				txbingshuang[0] =Tools.createBitmapByStream("tx/txbingshuang/0"); 
				txbingshuang[1] =Tools.createBitmapByStream("tx/txbingshuang/1");													
				txbingshuang[2] =Tools.createBitmapByStream("tx/txbingshuang/2"); 
				txbingshuang[3] =Tools.createBitmapByStream("tx/txbingshuang/3");													
				txbingshuang[4] =Tools.createBitmapByStream("tx/txbingshuang/4"); 
				txbingshuang[5] =Tools.createBitmapByStream("tx/txbingshuang/5");													
				txbingshuang[6] =Tools.createBitmapByStream("tx/txbingshuang/6"); 
				txbingshuang[7] =Tools.createBitmapByStream("tx/txbingshuang/7");													
				txbingshuang[8] =Tools.createBitmapByStream("tx/txbingshuang/8"); 
				txbingshuang[9] =Tools.createBitmapByStream("tx/txbingshuang/9");			
				txbingshuang[10] =Tools.createBitmapByStream("tx/txbingshuang/10"); 
				txbingshuang[11] =Tools.createBitmapByStream("tx/txbingshuang/11");													
				txbingshuang[12] =Tools.createBitmapByStream("tx/txbingshuang/12"); 
				txbingshuang[13] =Tools.createBitmapByStream("tx/txbingshuang/13");													
				txbingshuang[14] =Tools.createBitmapByStream("tx/txbingshuang/14"); 
				txbingshuang[15] =Tools.createBitmapByStream("tx/txbingshuang/15");													
				txbingshuang[16] =Tools.createBitmapByStream("tx/txbingshuang/16"); 
				txbingshuang[17] =Tools.createBitmapByStream("tx/txbingshuang/17");	
				txbingshuang[18] =Tools.createBitmapByStream("tx/txbingshuang/18"); 
				txbingshuang[19] =Tools.createBitmapByStream("tx/txbingshuang/19");													
				txbingshuang[20] =Tools.createBitmapByStream("tx/txbingshuang/20"); 
				txbingshuang[21] =Tools.createBitmapByStream("tx/txbingshuang/21");				
				
				
				
				
				// Eighteen frames, zero-based like txbingshuang, with indices and file numbers
				// both running from 0 to 17.
				txanyingliexi = new Bitmap[18];		
				txanyingliexi[0] =Tools.createBitmapByStream("tx/txanyingliexi/0"); 
				txanyingliexi[1] =Tools.createBitmapByStream("tx/txanyingliexi/1");													
				txanyingliexi[2] =Tools.createBitmapByStream("tx/txanyingliexi/2"); 
				txanyingliexi[3] =Tools.createBitmapByStream("tx/txanyingliexi/3");													
				txanyingliexi[4] =Tools.createBitmapByStream("tx/txanyingliexi/4"); 
				txanyingliexi[5] =Tools.createBitmapByStream("tx/txanyingliexi/5");													
				txanyingliexi[6] =Tools.createBitmapByStream("tx/txanyingliexi/6"); 
				txanyingliexi[7] =Tools.createBitmapByStream("tx/txanyingliexi/7");													
				txanyingliexi[8] =Tools.createBitmapByStream("tx/txanyingliexi/8"); 
				txanyingliexi[9] =Tools.createBitmapByStream("tx/txanyingliexi/9");			
						
				txanyingliexi[10] =Tools.createBitmapByStream("tx/txanyingliexi/10"); 
				txanyingliexi[11] =Tools.createBitmapByStream("tx/txanyingliexi/11");													
				txanyingliexi[12] =Tools.createBitmapByStream("tx/txanyingliexi/12"); 
				txanyingliexi[13] =Tools.createBitmapByStream("tx/txanyingliexi/13");													
				txanyingliexi[14] =Tools.createBitmapByStream("tx/txanyingliexi/14"); 
				txanyingliexi[15] =Tools.createBitmapByStream("tx/txanyingliexi/15");													
				
				txanyingliexi[16] =Tools.createBitmapByStream("tx/txanyingliexi/16"); 
				txanyingliexi[17] =Tools.createBitmapByStream("tx/txanyingliexi/17");	
				
										
				// Allocated for 21 frames. The file names below start at 1, so index k loads file
				// k+1 and index 20 loads file 21.
				txanyingbaodan = new Bitmap[21];		
				
				txanyingbaodan[0] =Tools.createBitmapByStream("tx/txanyingbaodan/1"); 
				txanyingbaodan[1] =Tools.createBitmapByStream("tx/txanyingbaodan/2");													
				txanyingbaodan[2] =Tools.createBitmapByStream("tx/txanyingbaodan/3"); 
				txanyingbaodan[3] =Tools.createBitmapByStream("tx/txanyingbaodan/4");													
				txanyingbaodan[4] =Tools.createBitmapByStream("tx/txanyingbaodan/5"); 
				txanyingbaodan[5] =Tools.createBitmapByStream("tx/txanyingbaodan/6");													
				txanyingbaodan[6] =Tools.createBitmapByStream("tx/txanyingbaodan/7"); 
				txanyingbaodan[7] =Tools.createBitmapByStream("tx/txanyingbaodan/8");													
				txanyingbaodan[8] =Tools.createBitmapByStream("tx/txanyingbaodan/9"); 
				txanyingbaodan[9] =Tools.createBitmapByStream("tx/txanyingbaodan/10");			
						
				txanyingbaodan[10] =Tools.createBitmapByStream("tx/txanyingbaodan/11"); 
				txanyingbaodan[11] =Tools.createBitmapByStream("tx/txanyingbaodan/12");													
				txanyingbaodan[12] =Tools.createBitmapByStream("tx/txanyingbaodan/13"); 
				txanyingbaodan[13] =Tools.createBitmapByStream("tx/txanyingbaodan/14");													
				txanyingbaodan[14] =Tools.createBitmapByStream("tx/txanyingbaodan/15"); 
				txanyingbaodan[15] =Tools.createBitmapByStream("tx/txanyingbaodan/16");													
				
				txanyingbaodan[16] =Tools.createBitmapByStream("tx/txanyingbaodan/17"); 
				txanyingbaodan[17] =Tools.createBitmapByStream("tx/txanyingbaodan/18");	
				txanyingbaodan[18] =Tools.createBitmapByStream("tx/txanyingbaodan/19"); 
				txanyingbaodan[19] =Tools.createBitmapByStream("tx/txanyingbaodan/20");													
				txanyingbaodan[20] =Tools.createBitmapByStream("tx/txanyingbaodan/21"); 
				
				
				
				
				
				// Five zero-based frames, 0 to 4.
				txanheibodong = new Bitmap[5];		
				txanheibodong[0] =Tools.createBitmapByStream("tx/txanheibodong/0"); 
				txanheibodong[1] =Tools.createBitmapByStream("tx/txanheibodong/1");													
				txanheibodong[2] =Tools.createBitmapByStream("tx/txanheibodong/2"); 
				txanheibodong[3] =Tools.createBitmapByStream("tx/txanheibodong/3");													
				txanheibodong[4] =Tools.createBitmapByStream("tx/txanheibodong/4"); 
				
				// A one-element array holding a single frame, stored as an array like the other
				// sets.
				txxieguang = new Bitmap[1];		
				txxieguang[0] =Tools.createBitmapByStream("tx/txxieguang/0"); 
				
										
					}
	/**
	 * Loads the third group: txmofajianshi and txhuoqiu with four zero-based frames each, and
	 * txshehunzhishou with eleven, whose indices 0 to 10 match the file numbers.
	 */
	public void loadTX3(){
		
				txmofajianshi = new Bitmap[4];		
				txmofajianshi[0] =Tools.createBitmapByStream("tx/txmofajianshi/0"); 
				txmofajianshi[1] =Tools.createBitmapByStream("tx/txmofajianshi/1");													
				txmofajianshi[2] =Tools.createBitmapByStream("tx/txmofajianshi/2"); 
				txmofajianshi[3] =Tools.createBitmapByStream("tx/txmofajianshi/3");	

				
				txhuoqiu = new Bitmap[4];		
				txhuoqiu[0] =Tools.createBitmapByStream("tx/txhuoqiu/0"); 
				txhuoqiu[1] =Tools.createBitmapByStream("tx/txhuoqiu/1");													
				txhuoqiu[2] =Tools.createBitmapByStream("tx/txhuoqiu/2"); 
				txhuoqiu[3] =Tools.createBitmapByStream("tx/txhuoqiu/3");	
				
				
				txshehunzhishou = new Bitmap[11];		
				txshehunzhishou[0] =Tools.createBitmapByStream("tx/txshehunzhishou/0"); 
				txshehunzhishou[1] =Tools.createBitmapByStream("tx/txshehunzhishou/1");													
				txshehunzhishou[2] =Tools.createBitmapByStream("tx/txshehunzhishou/2"); 
				txshehunzhishou[3] =Tools.createBitmapByStream("tx/txshehunzhishou/3");	
				txshehunzhishou[4] =Tools.createBitmapByStream("tx/txshehunzhishou/4");	
				txshehunzhishou[5] =Tools.createBitmapByStream("tx/txshehunzhishou/5");	
				txshehunzhishou[6] =Tools.createBitmapByStream("tx/txshehunzhishou/6");	
				txshehunzhishou[7] =Tools.createBitmapByStream("tx/txshehunzhishou/7");	
				txshehunzhishou[8] =Tools.createBitmapByStream("tx/txshehunzhishou/8");	
				txshehunzhishou[9] =Tools.createBitmapByStream("tx/txshehunzhishou/9");	
				txshehunzhishou[10] =Tools.createBitmapByStream("tx/txshehunzhishou/10");	
		
				}
	/**
	 * Loads the fourth group, fourteen arrays from txheianpenfa to txxueshizi. Every set in this
	 * group is numbered from 0, so index k loads file k. The lengths range from 4
	 * (txziyanxuanfeng, txpojun1 and txpojun2) to 19 (txliebo2).
	 */
	public void loadTX4(){
		txheianpenfa = new Bitmap[7];		
		txheianpenfa[0] =Tools.createBitmapByStream("tx/txheianpenfa/0"); 
		txheianpenfa[1] =Tools.createBitmapByStream("tx/txheianpenfa/1");													
		txheianpenfa[2] =Tools.createBitmapByStream("tx/txheianpenfa/2"); 
		txheianpenfa[3] =Tools.createBitmapByStream("tx/txheianpenfa/3");	
		txheianpenfa[4] =Tools.createBitmapByStream("tx/txheianpenfa/4");	
		txheianpenfa[5] =Tools.createBitmapByStream("tx/txheianpenfa/5");	
		txheianpenfa[6] =Tools.createBitmapByStream("tx/txheianpenfa/6");	
		
		
		txbingshuangliren = new Bitmap[8];		
		txbingshuangliren[0] =Tools.createBitmapByStream("tx/txbingshuangliren/0"); 
		txbingshuangliren[1] =Tools.createBitmapByStream("tx/txbingshuangliren/1");													
		txbingshuangliren[2] =Tools.createBitmapByStream("tx/txbingshuangliren/2"); 
		txbingshuangliren[3] =Tools.createBitmapByStream("tx/txbingshuangliren/3");	
		txbingshuangliren[4] =Tools.createBitmapByStream("tx/txbingshuangliren/4");	
		txbingshuangliren[5] =Tools.createBitmapByStream("tx/txbingshuangliren/5");	
		txbingshuangliren[6] =Tools.createBitmapByStream("tx/txbingshuangliren/6");	
		txbingshuangliren[7] =Tools.createBitmapByStream("tx/txbingshuangliren/7");	
		
		
		txxuetuci = new Bitmap[5];		
		txxuetuci[0] =Tools.createBitmapByStream("tx/txxuetuci/0"); 
		txxuetuci[1] =Tools.createBitmapByStream("tx/txxuetuci/1");													
		txxuetuci[2] =Tools.createBitmapByStream("tx/txxuetuci/2"); 
		txxuetuci[3] =Tools.createBitmapByStream("tx/txxuetuci/3");	
		txxuetuci[4] =Tools.createBitmapByStream("tx/txxuetuci/4");	
		
		
		txfengleidian = new Bitmap[5];		
		txfengleidian[0] =Tools.createBitmapByStream("tx/txfengleidian/0"); 
		txfengleidian[1] =Tools.createBitmapByStream("tx/txfengleidian/1");													
		txfengleidian[2] =Tools.createBitmapByStream("tx/txfengleidian/2"); 
		txfengleidian[3] =Tools.createBitmapByStream("tx/txfengleidian/3");	
		txfengleidian[4] =Tools.createBitmapByStream("tx/txfengleidian/4");	
		
		
		// The folder here is tx/ziyanxuanfeng, not tx/txziyanxuanfeng, so the path does not follow
		// the field name.
		txziyanxuanfeng = new Bitmap[4];		
		txziyanxuanfeng[0] =Tools.createBitmapByStream("tx/ziyanxuanfeng/0"); 
		txziyanxuanfeng[1] =Tools.createBitmapByStream("tx/ziyanxuanfeng/1");													
		txziyanxuanfeng[2] =Tools.createBitmapByStream("tx/ziyanxuanfeng/2"); 
		txziyanxuanfeng[3] =Tools.createBitmapByStream("tx/ziyanxuanfeng/3");	
		
		
		txmofazhiguang = new Bitmap[8];		
		txmofazhiguang[0] =Tools.createBitmapByStream("tx/txmofazhiguang/0"); 
		txmofazhiguang[1] =Tools.createBitmapByStream("tx/txmofazhiguang/1");													
		txmofazhiguang[2] =Tools.createBitmapByStream("tx/txmofazhiguang/2"); 
		txmofazhiguang[3] =Tools.createBitmapByStream("tx/txmofazhiguang/3");	
		txmofazhiguang[4] =Tools.createBitmapByStream("tx/txmofazhiguang/4");	
		txmofazhiguang[5] =Tools.createBitmapByStream("tx/txmofazhiguang/5");	
		txmofazhiguang[6] =Tools.createBitmapByStream("tx/txmofazhiguang/6");	
		txmofazhiguang[7] =Tools.createBitmapByStream("tx/txmofazhiguang/7");	
		
		
		txnuqi1 = new Bitmap[6];		
		txnuqi1[0] =Tools.createBitmapByStream("tx/txnuqi1/0"); 
		txnuqi1[1] =Tools.createBitmapByStream("tx/txnuqi1/1");													
		txnuqi1[2] =Tools.createBitmapByStream("tx/txnuqi1/2"); 
		txnuqi1[3] =Tools.createBitmapByStream("tx/txnuqi1/3");	
		txnuqi1[4] =Tools.createBitmapByStream("tx/txnuqi1/4");	
		txnuqi1[5] =Tools.createBitmapByStream("tx/txnuqi1/5");	
		
		
		txnuqi2 = new Bitmap[5];		
		txnuqi2[0] =Tools.createBitmapByStream("tx/txnuqi2/0"); 
		txnuqi2[1] =Tools.createBitmapByStream("tx/txnuqi2/1");													
		txnuqi2[2] =Tools.createBitmapByStream("tx/txnuqi2/2"); 
		txnuqi2[3] =Tools.createBitmapByStream("tx/txnuqi2/3");	
		txnuqi2[4] =Tools.createBitmapByStream("tx/txnuqi2/4");	
		
		
		txpojun1 = new Bitmap[4];		
		// The pojun1, pojun2, pojun3, liebo1, liebo2 and xueshizi folders also drop the tx prefix
		// that their fields carry.
		txpojun1[0] =Tools.createBitmapByStream("tx/pojun1/0"); 
		txpojun1[1] =Tools.createBitmapByStream("tx/pojun1/1");													
		txpojun1[2] =Tools.createBitmapByStream("tx/pojun1/2"); 
		txpojun1[3] =Tools.createBitmapByStream("tx/pojun1/3");	
		
		
		txpojun2 = new Bitmap[4];		
		txpojun2[0] =Tools.createBitmapByStream("tx/pojun2/0"); 
		txpojun2[1] =Tools.createBitmapByStream("tx/pojun2/1");													
		txpojun2[2] =Tools.createBitmapByStream("tx/pojun2/2"); 
		txpojun2[3] =Tools.createBitmapByStream("tx/pojun2/3");	
		
		txpojun3 = new Bitmap[7];		
		txpojun3[0] =Tools.createBitmapByStream("tx/pojun3/0"); 
		txpojun3[1] =Tools.createBitmapByStream("tx/pojun3/1");													
		txpojun3[2] =Tools.createBitmapByStream("tx/pojun3/2"); 
		txpojun3[3] =Tools.createBitmapByStream("tx/pojun3/3");		
		txpojun3[4] =Tools.createBitmapByStream("tx/pojun3/4"); 
		txpojun3[5] =Tools.createBitmapByStream("tx/pojun3/5");													
		txpojun3[6] =Tools.createBitmapByStream("tx/pojun3/6"); 
		
		
		txliebo1 = new Bitmap[6];		
		txliebo1[0] =Tools.createBitmapByStream("tx/liebo1/0"); 
		txliebo1[1] =Tools.createBitmapByStream("tx/liebo1/1");													
		txliebo1[2] =Tools.createBitmapByStream("tx/liebo1/2"); 
		txliebo1[3] =Tools.createBitmapByStream("tx/liebo1/3");	
		txliebo1[4] =Tools.createBitmapByStream("tx/liebo1/4");	
		txliebo1[5] =Tools.createBitmapByStream("tx/liebo1/5");	
		
		
		// Nineteen frames at indices 0 to 18; only txbingshuang and txanyingbaodan are longer
		// among the sets loaded here.
		txliebo2 = new Bitmap[19];		
		txliebo2[0] =Tools.createBitmapByStream("tx/liebo2/0"); 
		txliebo2[1] =Tools.createBitmapByStream("tx/liebo2/1");													
		txliebo2[2] =Tools.createBitmapByStream("tx/liebo2/2"); 
		txliebo2[3] =Tools.createBitmapByStream("tx/liebo2/3");		
		txliebo2[4] =Tools.createBitmapByStream("tx/liebo2/4"); 
		txliebo2[5] =Tools.createBitmapByStream("tx/liebo2/5");													
		txliebo2[6] =Tools.createBitmapByStream("tx/liebo2/6"); 
		txliebo2[7] =Tools.createBitmapByStream("tx/liebo2/7");		
		txliebo2[8] =Tools.createBitmapByStream("tx/liebo2/8"); 
		txliebo2[9] =Tools.createBitmapByStream("tx/liebo2/9");													
		txliebo2[10] =Tools.createBitmapByStream("tx/liebo2/10"); 
		txliebo2[11] =Tools.createBitmapByStream("tx/liebo2/11");		
		txliebo2[12] =Tools.createBitmapByStream("tx/liebo2/12"); 
		txliebo2[13] =Tools.createBitmapByStream("tx/liebo2/13");													
		txliebo2[14] =Tools.createBitmapByStream("tx/liebo2/14"); 
		txliebo2[15] =Tools.createBitmapByStream("tx/liebo2/15");		
		txliebo2[16] =Tools.createBitmapByStream("tx/liebo2/16"); 
		txliebo2[17] =Tools.createBitmapByStream("tx/liebo2/17");	
		txliebo2[18] =Tools.createBitmapByStream("tx/liebo2/18"); 
		
		
		
		
		txxueshizi = new Bitmap[14];		
		txxueshizi[0] =Tools.createBitmapByStream("tx/xueshizi/0"); 
		txxueshizi[1] =Tools.createBitmapByStream("tx/xueshizi/1");													
		txxueshizi[2] =Tools.createBitmapByStream("tx/xueshizi/2"); 
		txxueshizi[3] =Tools.createBitmapByStream("tx/xueshizi/3");		
		txxueshizi[4] =Tools.createBitmapByStream("tx/xueshizi/4"); 
		txxueshizi[5] =Tools.createBitmapByStream("tx/xueshizi/5");													
		txxueshizi[6] =Tools.createBitmapByStream("tx/xueshizi/6"); 
		txxueshizi[7] =Tools.createBitmapByStream("tx/xueshizi/7");		
		txxueshizi[8] =Tools.createBitmapByStream("tx/xueshizi/8"); 
		txxueshizi[9] =Tools.createBitmapByStream("tx/xueshizi/9");													
		txxueshizi[10] =Tools.createBitmapByStream("tx/xueshizi/10"); 
		txxueshizi[11] =Tools.createBitmapByStream("tx/xueshizi/11");		
		txxueshizi[12] =Tools.createBitmapByStream("tx/xueshizi/12"); 
		txxueshizi[13] =Tools.createBitmapByStream("tx/xueshizi/13");													
										
		
	}
	
	/**
	 * Loads the fifth group: txjianwu1, txjianwu2, txzhaohuan1, txzhaohuan2, ntxmubiao, txliandao
	 * and the three txshou sets. It is the only loader that reads from the npctx folder as well as
	 * from tx.
	 */
	public void loadTX5(){
		txjianwu1 = new Bitmap[11];		
		txjianwu1[0] =Tools.createBitmapByStream("tx/txjianwu1/0"); 
		txjianwu1[1] =Tools.createBitmapByStream("tx/txjianwu1/1");													
		txjianwu1[2] =Tools.createBitmapByStream("tx/txjianwu1/2"); 
		txjianwu1[3] =Tools.createBitmapByStream("tx/txjianwu1/3");	
		txjianwu1[4] =Tools.createBitmapByStream("tx/txjianwu1/4");	
		txjianwu1[5] =Tools.createBitmapByStream("tx/txjianwu1/5");	
		txjianwu1[6] =Tools.createBitmapByStream("tx/txjianwu1/6");	
		txjianwu1[7] =Tools.createBitmapByStream("tx/txjianwu1/7");	
		txjianwu1[8] =Tools.createBitmapByStream("tx/txjianwu1/8");	
		txjianwu1[9] =Tools.createBitmapByStream("tx/txjianwu1/9");	
		txjianwu1[10] =Tools.createBitmapByStream("tx/txjianwu1/10");	
		
		
		txjianwu2 = new Bitmap[3];		
		txjianwu2[0] =Tools.createBitmapByStream("tx/txjianwu2/0"); 
		txjianwu2[1] =Tools.createBitmapByStream("tx/txjianwu2/1");													
		txjianwu2[2] =Tools.createBitmapByStream("tx/txjianwu2/2"); 
		
		
		// Sixteen zero-based frames, 0 to 15.
		txzhaohuan1 = new Bitmap[16];		
		txzhaohuan1[0] =Tools.createBitmapByStream("tx/zhaohuan1/0"); 
		txzhaohuan1[1] =Tools.createBitmapByStream("tx/zhaohuan1/1");													
		txzhaohuan1[2] =Tools.createBitmapByStream("tx/zhaohuan1/2"); 
		txzhaohuan1[3] =Tools.createBitmapByStream("tx/zhaohuan1/3");		
		txzhaohuan1[4] =Tools.createBitmapByStream("tx/zhaohuan1/4"); 
		txzhaohuan1[5] =Tools.createBitmapByStream("tx/zhaohuan1/5");													
		txzhaohuan1[6] =Tools.createBitmapByStream("tx/zhaohuan1/6"); 
		txzhaohuan1[7] =Tools.createBitmapByStream("tx/zhaohuan1/7");		
		txzhaohuan1[8] =Tools.createBitmapByStream("tx/zhaohuan1/8"); 
		txzhaohuan1[9] =Tools.createBitmapByStream("tx/zhaohuan1/9");													
		txzhaohuan1[10] =Tools.createBitmapByStream("tx/zhaohuan1/10"); 
		txzhaohuan1[11] =Tools.createBitmapByStream("tx/zhaohuan1/11");		
		txzhaohuan1[12] =Tools.createBitmapByStream("tx/zhaohuan1/12"); 
		txzhaohuan1[13] =Tools.createBitmapByStream("tx/zhaohuan1/13");	
		txzhaohuan1[14] =Tools.createBitmapByStream("tx/zhaohuan1/14"); 
		txzhaohuan1[15] =Tools.createBitmapByStream("tx/zhaohuan1/15");	
		
		txzhaohuan2 = new Bitmap[4];		
		txzhaohuan2[0] =Tools.createBitmapByStream("tx/zhaohuan2/0"); 
		txzhaohuan2[1] =Tools.createBitmapByStream("tx/zhaohuan2/1");													
		txzhaohuan2[2] =Tools.createBitmapByStream("tx/zhaohuan2/2"); 
		txzhaohuan2[3] =Tools.createBitmapByStream("tx/zhaohuan2/3");	
		
		
		
		// Reads from npctx/n1 rather than tx, and keeps the single frame in a one-element array.
		ntxmubiao = new Bitmap[1];		
		ntxmubiao[0] =Tools.createBitmapByStream("npctx/n1/mubiao1"); 
		
		
		
		txliandao = new Bitmap[4];		
		txliandao[0] =Tools.createBitmapByStream("tx/txliandao/0"); 
		txliandao[1] =Tools.createBitmapByStream("tx/txliandao/1");													
		txliandao[2] =Tools.createBitmapByStream("tx/txliandao/2"); 
		txliandao[3] =Tools.createBitmapByStream("tx/txliandao/3");	
		
		
		
		// The txshou arrays are filled from npctx/quan1, quan2 and quan3, so field names and
		// folder names differ. Each set has four zero-based frames.
		txshou1 = new Bitmap[4];		
		txshou1[0] =Tools.createBitmapByStream("npctx/quan1/0"); 
		txshou1[1] =Tools.createBitmapByStream("npctx/quan1/1");													
		txshou1[2] =Tools.createBitmapByStream("npctx/quan1/2"); 
		txshou1[3] =Tools.createBitmapByStream("npctx/quan1/3");	 
		
		txshou2 = new Bitmap[4];		
		txshou2[0] =Tools.createBitmapByStream("npctx/quan2/0"); 
		txshou2[1] =Tools.createBitmapByStream("npctx/quan2/1");													
		txshou2[2] =Tools.createBitmapByStream("npctx/quan2/2"); 
		txshou2[3] =Tools.createBitmapByStream("npctx/quan2/3");	
		
		
		txshou3 = new Bitmap[4];		
		txshou3[0] =Tools.createBitmapByStream("npctx/quan3/0"); 
		txshou3[1] =Tools.createBitmapByStream("npctx/quan3/1");													
		txshou3[2] =Tools.createBitmapByStream("npctx/quan3/2"); 
		txshou3[3] =Tools.createBitmapByStream("npctx/quan3/3");	

		
								
					}
	/**
	 * Draws one slot only, and the caller picks which one. Drawing every effect therefore needs a
	 * loop over 0 to 139 outside this method, and the order of those calls decides which effect
	 * paints over which.
	 */
	public void render(Canvas canvas, Paint paint,int i){
		// Out-of-range indices such as -1 or 140 are ignored instead of throwing
		// ArrayIndexOutOfBoundsException, and an empty slot draws nothing.
		if(i>=0 && i<140){
			if(tx[i]!=null){
		tx[i].render(canvas, paint);
			}
		}
	}
	/**
	 * Drops every live effect at once by nulling all 140 slots. No method is called on the effects
	 * before they are dropped, and the loaded Bitmap fields stay as they are, so the loaders need
	 * not run again after a reset.
	 */
	public void reset(){
		for(int i=0;i<140;i++){
			// The null test only skips slots that are already empty; either way, every slot ends
			// up null.
			if(tx[i]!=null){
				tx[i] = null;
			}}}
	/**
	 * Advances each live effect one step, in slot order from 0 to 139, and frees the slot of any
	 * effect that reports isOver after its step. A slot freed here can be taken by the next
	 * createTX call, which always picks the lowest free index.
	 */
	public void upDate(){
		for(int i=0;i<140;i++){
			if(tx[i]!=null){
				tx[i].upDate();
				// isOver is checked right after upDate, so an effect that finishes on this step is
				// removed in the same pass. A later render of that slot then draws nothing.
				if(tx[i].isOver ==true){
					tx[i] = null;
				// Requests a garbage collection once for each effect removed, so a pass that ends
				// three effects makes three System.gc() calls.
				System .gc();
				}
			}
		}
	}
}
