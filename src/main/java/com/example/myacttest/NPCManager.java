/*
 * Keeps the characters on screen: up to twenty in a fixed slot array, plus one apc held on its
 * own. Each is built from an integer type code, advanced once per upDate, and dropped from its
 * slot as soon as it reports isOver. loadNPCIm takes a level number and calls loadZiYuan for a set
 * of group indexes. Each of those calls fills one or two per-type Bitmap arrays with frames read
 * through Tools.createBitmapByStream. upDate counts the tick, hands smallCount to sg, then
 * advances the slots and the apc, and render draws one slot at a time. yunUpdate cycles a separate
 * two-frame yun animation, and reset clears the slots and counters.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

/**
 * All fields have package access, so other classes in com.example.myacttest can read and write
 * them directly, including the npc slots and the Bitmap arrays filled here.
 */
public class NPCManager {
	/**
	 * Created once in the constructor and never replaced in this class. upDate reaches it on every
	 * call through shuaguai, so setting it to null would make the next upDate throw a
	 * NullPointerException.
	 */
	ShuaGuai sg;
	BIAOQING bq=new BIAOQING();
	/**
	 * A null entry is a free slot. createNPC fills the lowest-index null, upDate nulls an entry
	 * once its isOver is true, and reset nulls them all. The fixed length of 20 is the hard cap on
	 * entries held at once.
	 */
	NPC[] npc=new NPC[20]; //同屏显示的npc，
	/**
	 * Held apart from npc, so it never uses one of the twenty slots. createAPC overwrites it, and
	 * upDate sets it back to null once it reports isOver.
	 */
	NPC apc;
	/**
	 * reset zeroes this together with times and xianshiT; no other method in this class reads or
	 * changes it.
	 */
	int shua;//NPC编号
	/**
	 * Incremented at the start of every upDate and zeroed by reset, so it counts upDate calls
	 * since the last reset. At one step per call it takes more than two billion calls to pass the
	 * int limit.
	 */
	int times;

	
	
	/**
	 * Two frames loaded in the constructor, matching the 0 to 1 range that yunUpdate keeps yunFi
	 * in.
	 */
	Bitmap[] yunIm=new Bitmap[2];
	/**
	 * Index into yunIm. yunUpdate advances it on every second tick and wraps it from 1 back to 0,
	 * so it always stays within yunIm's two entries.
	 */
	int yunFi;
	/**
	 * Tick counter used only by yunUpdate. Unlike times, reset does not touch it, and it wraps to
	 * 1 after passing 10000.
	 */
	int yunT;
	/**
	 * Each Bitmap array from here down stays null until loadZiYuan fills it for its group index. A
	 * later call for the same index replaces it with a freshly allocated array. Arrays filled for
	 * an earlier level are kept, not cleared, when loadNPCIm runs for a new level.
	 */
	Bitmap[] nIm1;
	Bitmap[] nIm3;//村民
	Bitmap[] nIm4;//村民
	Bitmap[] nIm5;//村民
	Bitmap[] nIm6;//村民
	Bitmap[] nIm9;//表情1
	Bitmap[] nIm10;//表情2
	Bitmap[] nIm11;//萌妹兵
	Bitmap[] nIm12;//萌妹电
	Bitmap[] nIm12_1;//萌妹火
	Bitmap[] nIm12_2;//萌妹风
	Bitmap[] nIm13;//鬼兽群1
	Bitmap[] nIm14;//鬼兽群2
	Bitmap[] nIm15;//召唤师
	Bitmap[] nIm16;//冰洁师
	Bitmap[] nIm17;//HEI暗法师
	Bitmap[] nIm18;//白骨僵尸怪
	Bitmap[] nIm19;//蛮骨僵尸怪
	Bitmap[] nIm20;//绒毛僵尸怪
	/**
	 * Filled by loadZiYuan(14), which loadNPCIm requests only for levels 21 and 22.
	 */
	Bitmap[] longIm;
	/**
	 * Passed to sg.shua on every upDate. Nothing in this class assigns it, so it holds the int
	 * default of 0 unless set from elsewhere in the package.
	 */
	int smallCount;//小怪数量
	/**
	 * In this class it is only written by reset, which sets it to 0.
	 */
	int xianshiT; //现实时间
	/**
	 * Filled by loadZiYuan(13), which loadNPCIm requests at its end for every level number, known
	 * or not.
	 */
	Bitmap[] nImTB;//表情3
	/**
	 * Loads the two yun frames, creates sg, then calls reset. Because sg is built here, upDate can
	 * run straight after construction. None of the per-type NPC arrays are loaded yet; they wait
	 * for loadNPCIm or loadZiYuan.
	 */
	public NPCManager(){
		yunIm[0]=Tools.createBitmapByStream("npc/yun1");
		yunIm[1]=Tools.createBitmapByStream("npc/yun2");
		sg=new ShuaGuai();
		// On a fresh manager every slot is already null and the counters already 0, so this call
		// leaves the same state that any later reset produces.
		reset();
	}
	//创建boss
	public void createAPC(int index,float x,float y,float z,int dir){
		// Codes 0 to 3 pick the class, and the new object replaces whatever apc held. Any other
		// code reaches default and leaves apc exactly as it was, so an unknown code neither
		// creates a new apc nor clears the current one.
		switch (index) {
		case 0:
			apc=new APC_ABU1(x, y, z, dir);	
			break;
		case 1:
			apc=new APC_ABU2(x, y, z, dir);	
			break;
		case 2:
			apc=new APC_ABU3(x, y, z, dir);	
			break;
		case 3:
			apc=new APC_TANGBAO(x, y, z, dir);	
			break;
		default:
			break;
		}
	}
	//创建小怪
	public void createNPC(int index,float x,float y,float z,int dir){
		// Scans from slot 0 for the first null entry, so new objects fill the lowest free index.
		// If all 20 slots are occupied, the loop finds none and the call does nothing, with no
		// error or return value to signal it.
		for(int i=0;i<npc.length;i++){
			if(npc[i]==null){
				// These type codes are a separate numbering from loadZiYuan's group indexes; for
				// example, code 9 here builds NPC_ZHAOHUAN, while loadZiYuan(9) fills nIm12. Codes
				// -101 down to -123 form one unbroken block of BOSS_ classes, -77 and -78 build
				// the NPC_GUI pair, and -1 builds BOSS_GAI_2. The codes 0 to 14 build the rest,
				// with 7 and 8 left unassigned.
				switch (index) {
				case -101:
					npc[i]=new BOSS_GAI_3(x, y, z, dir);					
					break;
				case -102:
					npc[i]=new BOSS_GAI_4(x, y, z, dir);					
					break;
				case -103:
					npc[i]=new BOSS_GAI_5(x, y, z, dir);					
					break;
				case -104:
					npc[i]=new BOSS_GAI_6_1(x, y, z, dir);					
					break;
				case -105:
					npc[i]=new BOSS_GAI_6_2(x, y, z, dir);					
					break;
				case -106:
					npc[i]=new BOSS_GAI_7(x, y, z, dir);					
					break;
				case -107:
					npc[i]=new BOSS_BINGNVWANG2(x, y, z, dir);					
					break;
				case -108:
					npc[i]=new BOSS_GAI_8(x, y, z, dir);					
					break;
				case -109:
					npc[i]=new BOSS_GAI_9(x, y, z, dir);					
					break;
				case -110:
					npc[i]=new BOSS_GAI_10(x, y, z, dir);					
					break;
				case -111:
					npc[i]=new BOSS_GAI_11(x, y, z, dir);					
					break;
				case -112:
					npc[i]=new BOSS_GAI_12(x, y, z, dir);					
					break;
				case -113:
					npc[i]=new BOSS_GAI_13_1(x, y, z, dir);					
					break;
				case -114:
					npc[i]=new BOSS_GAI_13_2(x, y, z, dir);					
					break;
				case -115:
					npc[i]=new BOSS_GAI_14(x, y, z, dir);					
					break;
				case -116:
					npc[i]=new BOSS_GAI_15(x, y, z, dir);					
					break;
				case -117:
					npc[i]=new BOSS_GAI_16(x, y, z, dir);					
					break;
				case -118:
					npc[i]=new BOSS_GAI_17(x, y, z, dir);					
					break;
				case -119:
					npc[i]=new BOSS_BINGNVWANG(x, y, z, dir);					
					break;
				case -120:
					npc[i]=new BOSS_GAI_18(x, y, z, dir);					
					break;
				case -121:
					npc[i]=new BOSS_DIANNVWANG(x, y, z, dir);					
					break;
				case -122:
					npc[i]=new BOSS_GAI_19(x, y, z, dir);					
					break;
				case -123:
					npc[i]=new BOSS_GAI_20(x, y, z, dir);					
					break;
				case -77:
					npc[i]=new NPC_GUI1(x,y,z,dir);
					break;
				case -78:
					npc[i]=new NPC_GUI2(x,y,z,dir);
					break;
				case -1:
					npc[i]=new BOSS_GAI_2(x, y, z, dir);
					break;
				case 0:
					npc[i]=new NPC1(x,y,z,dir);
					break;
				case 1:
					npc[i]=new BOSS_GAI_1(x,y,z,dir);
					break;
				case 2:
					npc[i]=new NPC_GBL1(x,y,z,dir);
					break;
				case 3:
					npc[i]=new NPC_GBL2(x,y,z,dir);
					break;
				case 4:
					npc[i]=new NPC_GBL3(x,y,z,dir);
					break;
				case 5:
					npc[i]=new NPC_EMO1(x,y,z,dir);
					break;
				case 6:
					npc[i]=new NPC_EMO2(x,y,z,dir);
					break;
				case 9:
					npc[i]=new NPC_ZHAOHUAN(x,y,z,dir);
					break;
				case 10:
					npc[i]=new NPC_BINGJIE(x,y,z,dir);
					break;
				case 11:
					npc[i]=new NPC_HEIANFASHI(x,y,z,dir);
					break;
				case 12:
					npc[i]=new NPC_XIAOSHANGYUAN(x, y, z, dir);
					break;
				case 13:
					npc[i]=new NPC_XIAOSHANGYUAN2(x, y, z, dir);
					break;
				case 14:
					npc[i]=new NPC_XIAOSHANGYUAN3(x, y, z, dir);
					break;
				// An unknown code, including 7 and 8, lands here and leaves the chosen free slot
				// null.
				default:
					break;
				}
				// Leaves the loop after the first free slot, whatever the switch did, so one call
				// creates at most one object. An unknown code does not go on to try later slots.
				// Without this break, a known code would fill every remaining free slot with its
				// own new instance.
				break;
			}
		}
	}
	//加载NPC资源
	public void loadNPCIm(int level) {//加载本关新出现的NPC资源
		// Runs in three passes, each a series of loadZiYuan calls: a band of groups chosen by
		// level range, then per-level extras from the switch, then groups 2 and 13
		// unconditionally. Example for level 3: the first band loads 0, 2, 3 and 4, the switch
		// adds 11 and 10, and the tail loads 2 and 13. Group 2 is therefore read three times, and
		// each read replaces nIm3 with a new array.
		if (level < 6) {
			loadZiYuan(0);
			loadZiYuan(2);
			loadZiYuan(3);
			loadZiYuan(4);
		} else if (level < 12) {
			loadZiYuan(4);
			loadZiYuan(6);
			loadZiYuan(7);
			loadZiYuan(11);
		} else if (level < 18) {
			loadZiYuan(7);
			loadZiYuan(11);
			loadZiYuan(111);
			loadZiYuan(112);
		} else if (level < 20) {
			loadZiYuan(11);
			loadZiYuan(111);
			loadZiYuan(112);
			loadZiYuan(12);
		} else if (level < 23) {
			loadZiYuan(112);
			loadZiYuan(12);
			loadZiYuan(121);
			loadZiYuan(122);
		}	
		
		// Levels outside 0 to 24 reach default and add nothing in this pass, so they end up with
		// only their band, if any, plus groups 2 and 13.
		switch (level) {
		case 0:		
			loadZiYuan(2);			
			break;
		case 1:
			loadZiYuan(5);	
			break;
		case 2:
			loadZiYuan(92);	
			break;
		case 3:
			loadZiYuan(11);	
			loadZiYuan(10);		
			break;
		case 4:
			loadZiYuan(12);		
			break;
		case 5:
			loadZiYuan(6);	
			loadZiYuan(7);	
			break;
		case 6:
			loadZiYuan(122);		
			break;
		case 7:
			loadZiYuan(9);
			break;
		case 8:
			loadZiYuan(111);	
			loadZiYuan(10);		
			break;
		case 9:
			loadZiYuan(121);		
			break;
		case 10:
			loadZiYuan(91);
			break;
		case 11:
			loadZiYuan(112);	
			loadZiYuan(10);		
			break;
		case 12:
			loadZiYuan(8);	
			break;
		case 13:
			loadZiYuan(6);	
			loadZiYuan(7);	
			break;
		case 14:
			loadZiYuan(5);	
			break;
		case 15:
			loadZiYuan(12);
			break;
		case 16:
			loadZiYuan(112);	
			loadZiYuan(10);		
			break;
		case 17:
			loadZiYuan(92);	
			break;
		case 18:
			loadZiYuan(9);
			break;
		case 19:
			loadZiYuan(91);
			break;
		case 20:
			loadZiYuan(8);	
			break;
		case 21:
			// Group 14, which fills longIm, is requested only here and for level 22.
			loadZiYuan(14);	
			loadZiYuan(2);
			loadZiYuan(5);			
			break;
		case 22:
			loadZiYuan(14);	
			loadZiYuan(11);
			loadZiYuan(9);			
			break;
		// Level 23 has no band, so this case supplies its whole set: 2, 5, 9, 91, 11, 10 and 12,
		// followed by the tail's 2 and 13.
		case 23:
			loadZiYuan(2);	
			loadZiYuan(5);	
			loadZiYuan(9);
			loadZiYuan(91);
			loadZiYuan(11);
			loadZiYuan(10);
			loadZiYuan(12);			
			break;
		// Level 24 also has no band. This list is the union of the first three bands' groups
		// without 6, namely 0, 2, 3, 4, 7, 11, 111 and 112.
		case 24:
			loadZiYuan(0);
			loadZiYuan(2);			
			loadZiYuan(3);
			loadZiYuan(4);
			loadZiYuan(7);
			loadZiYuan(11);
			loadZiYuan(111);
			loadZiYuan(112);
			break;
		default:
			break;
		}

		// Runs for every level, including unknown ones, so nIm3 and nImTB are always filled once
		// loadNPCIm returns, even when the band and switch have already loaded group 2.
		loadZiYuan(2);
		loadZiYuan(13);	
	}

	/**
	 * Reads one group of frames by asset path through Tools.createBitmapByStream and stores them
	 * in the matching field, always allocating a new array first. Calling it again for a group
	 * therefore discards the earlier array and reads every frame again. Each group keeps its
	 * actions (stand, move, att, skill, beatt) in fixed slot ranges, so inserting or reordering a
	 * frame shifts every later slot of that array for any reader that indexes by slot number.
	 */
	public void loadZiYuan(int index){
		switch (index) {
		case 0:
			// 19 slots: 0 to 5 stand, 6 to 13 move, 14 to 17 att, 18 beatt. File names count from
			// 1 while slots count from 0, so stand/1 lands in slot 0 and move/1 in slot 6.
			nIm1=new Bitmap[19];
			nIm1[0]=Tools.createBitmapByStream("npc/npc1/stand/1");
			nIm1[1]=Tools.createBitmapByStream("npc/npc1/stand/2");
			nIm1[2]=Tools.createBitmapByStream("npc/npc1/stand/3");
			nIm1[3]=Tools.createBitmapByStream("npc/npc1/stand/4");
			nIm1[4]=Tools.createBitmapByStream("npc/npc1/stand/5");
			nIm1[5]=Tools.createBitmapByStream("npc/npc1/stand/6");		

			nIm1[6]=Tools.createBitmapByStream("npc/npc1/move/1");
			nIm1[7]=Tools.createBitmapByStream("npc/npc1/move/2");
			nIm1[8]=Tools.createBitmapByStream("npc/npc1/move/3");
			nIm1[9]=Tools.createBitmapByStream("npc/npc1/move/4");
			nIm1[10]=Tools.createBitmapByStream("npc/npc1/move/5");
			nIm1[11]=Tools.createBitmapByStream("npc/npc1/move/6");		
			nIm1[12]=Tools.createBitmapByStream("npc/npc1/move/7");		
			nIm1[13]=Tools.createBitmapByStream("npc/npc1/move/8");		

			nIm1[14]=Tools.createBitmapByStream("npc/npc1/att/1");
			nIm1[15]=Tools.createBitmapByStream("npc/npc1/att/2");
			nIm1[16]=Tools.createBitmapByStream("npc/npc1/att/3");
			nIm1[17]=Tools.createBitmapByStream("npc/npc1/att/4");
			nIm1[18]=Tools.createBitmapByStream("npc/npc1/beatt/1");
			break;
		case 111:
			// Slots 0 to 7 stand, 8 to 15 move, 16 to 19 att, 20 beatt, with file names counting
			// from 0. nIm17 and nIm15 below use the same slot ranges.
			nIm16=new Bitmap[22];
			nIm16[0]=Tools.createBitmapByStream("npc/bingjieshi/stand/0");
			nIm16[1]=Tools.createBitmapByStream("npc/bingjieshi/stand/1");
			nIm16[2]=Tools.createBitmapByStream("npc/bingjieshi/stand/2");
			nIm16[3]=Tools.createBitmapByStream("npc/bingjieshi/stand/3");
			nIm16[4]=Tools.createBitmapByStream("npc/bingjieshi/stand/4");
			nIm16[5]=Tools.createBitmapByStream("npc/bingjieshi/stand/5");
			nIm16[6]=Tools.createBitmapByStream("npc/bingjieshi/stand/6");
			nIm16[7]=Tools.createBitmapByStream("npc/bingjieshi/stand/7");
			
			nIm16[8]=Tools.createBitmapByStream("npc/bingjieshi/move/0");
			nIm16[9]=Tools.createBitmapByStream("npc/bingjieshi/move/1");
			nIm16[10]=Tools.createBitmapByStream("npc/bingjieshi/move/2");
			nIm16[11]=Tools.createBitmapByStream("npc/bingjieshi/move/3");
			nIm16[12]=Tools.createBitmapByStream("npc/bingjieshi/move/4");
			nIm16[13]=Tools.createBitmapByStream("npc/bingjieshi/move/5");
			nIm16[14]=Tools.createBitmapByStream("npc/bingjieshi/move/6");
			nIm16[15]=Tools.createBitmapByStream("npc/bingjieshi/move/7");
			
			nIm16[16]=Tools.createBitmapByStream("npc/bingjieshi/att/0");
			nIm16[17]=Tools.createBitmapByStream("npc/bingjieshi/att/1");
			nIm16[18]=Tools.createBitmapByStream("npc/bingjieshi/att/2");
			nIm16[19]=Tools.createBitmapByStream("npc/bingjieshi/att/3");
			nIm16[20]=Tools.createBitmapByStream("npc/bingjieshi/beatt/0");
			break;
		case 112:
			nIm17=new Bitmap[22];
			nIm17[0]=Tools.createBitmapByStream("npc/heianfashi/stand/0");
			nIm17[1]=Tools.createBitmapByStream("npc/heianfashi/stand/1");
			nIm17[2]=Tools.createBitmapByStream("npc/heianfashi/stand/2");
			nIm17[3]=Tools.createBitmapByStream("npc/heianfashi/stand/3");
			nIm17[4]=Tools.createBitmapByStream("npc/heianfashi/stand/4");
			nIm17[5]=Tools.createBitmapByStream("npc/heianfashi/stand/5");
			nIm17[6]=Tools.createBitmapByStream("npc/heianfashi/stand/6");
			nIm17[7]=Tools.createBitmapByStream("npc/heianfashi/stand/7");
			
			nIm17[8]=Tools.createBitmapByStream("npc/heianfashi/move/0");
			nIm17[9]=Tools.createBitmapByStream("npc/heianfashi/move/1");
			nIm17[10]=Tools.createBitmapByStream("npc/heianfashi/move/2");
			nIm17[11]=Tools.createBitmapByStream("npc/heianfashi/move/3");
			nIm17[12]=Tools.createBitmapByStream("npc/heianfashi/move/4");
			nIm17[13]=Tools.createBitmapByStream("npc/heianfashi/move/5");
			nIm17[14]=Tools.createBitmapByStream("npc/heianfashi/move/6");
			nIm17[15]=Tools.createBitmapByStream("npc/heianfashi/move/7");
			
			nIm17[16]=Tools.createBitmapByStream("npc/heianfashi/att/0");
			nIm17[17]=Tools.createBitmapByStream("npc/heianfashi/att/1");
			nIm17[18]=Tools.createBitmapByStream("npc/heianfashi/att/2");
			nIm17[19]=Tools.createBitmapByStream("npc/heianfashi/att/3");
			nIm17[20]=Tools.createBitmapByStream("npc/heianfashi/beatt/0");
			break;
		case 121:
			// 33 slots: 0 to 7 stand, 8 to 15 move, 16 to 31 a sixteen-frame att, 32 beatt. nIm20
			// and nIm18 use the same 33-slot layout.
			nIm19=new Bitmap[33];			
			nIm19[0]=Tools.createBitmapByStream("npc/jiangshi2/stand/0");
			nIm19[1]=Tools.createBitmapByStream("npc/jiangshi2/stand/1");
			nIm19[2]=Tools.createBitmapByStream("npc/jiangshi2/stand/2");
			nIm19[3]=Tools.createBitmapByStream("npc/jiangshi2/stand/3");
			nIm19[4]=Tools.createBitmapByStream("npc/jiangshi2/stand/4");
			nIm19[5]=Tools.createBitmapByStream("npc/jiangshi2/stand/5");
			nIm19[6]=Tools.createBitmapByStream("npc/jiangshi2/stand/6");
			nIm19[7]=Tools.createBitmapByStream("npc/jiangshi2/stand/7");
			
			nIm19[8]=Tools.createBitmapByStream("npc/jiangshi2/move/0");
			nIm19[9]=Tools.createBitmapByStream("npc/jiangshi2/move/1");
			nIm19[10]=Tools.createBitmapByStream("npc/jiangshi2/move/2");
			nIm19[11]=Tools.createBitmapByStream("npc/jiangshi2/move/3");
			nIm19[12]=Tools.createBitmapByStream("npc/jiangshi2/move/4");
			nIm19[13]=Tools.createBitmapByStream("npc/jiangshi2/move/5");
			nIm19[14]=Tools.createBitmapByStream("npc/jiangshi2/move/6");
			nIm19[15]=Tools.createBitmapByStream("npc/jiangshi2/move/7");
			
			nIm19[16]=Tools.createBitmapByStream("npc/jiangshi2/att/0");
			nIm19[17]=Tools.createBitmapByStream("npc/jiangshi2/att/1");
			nIm19[18]=Tools.createBitmapByStream("npc/jiangshi2/att/2");
			nIm19[19]=Tools.createBitmapByStream("npc/jiangshi2/att/3");
			nIm19[20]=Tools.createBitmapByStream("npc/jiangshi2/att/4");
			nIm19[21]=Tools.createBitmapByStream("npc/jiangshi2/att/5");
			nIm19[22]=Tools.createBitmapByStream("npc/jiangshi2/att/6");
			nIm19[23]=Tools.createBitmapByStream("npc/jiangshi2/att/7");
			nIm19[24]=Tools.createBitmapByStream("npc/jiangshi2/att/8");
			nIm19[25]=Tools.createBitmapByStream("npc/jiangshi2/att/9");
			nIm19[26]=Tools.createBitmapByStream("npc/jiangshi2/att/10");
			nIm19[27]=Tools.createBitmapByStream("npc/jiangshi2/att/11");
			nIm19[28]=Tools.createBitmapByStream("npc/jiangshi2/att/12");
			nIm19[29]=Tools.createBitmapByStream("npc/jiangshi2/att/13");
			nIm19[30]=Tools.createBitmapByStream("npc/jiangshi2/att/14");
			nIm19[31]=Tools.createBitmapByStream("npc/jiangshi2/att/15");
			nIm19[32]=Tools.createBitmapByStream("npc/jiangshi2/beatt/0");
			break;
		case 122:
			nIm20=new Bitmap[33];			
			nIm20[0]=Tools.createBitmapByStream("npc/jiangshi3/stand/0");
			nIm20[1]=Tools.createBitmapByStream("npc/jiangshi3/stand/1");
			nIm20[2]=Tools.createBitmapByStream("npc/jiangshi3/stand/2");
			nIm20[3]=Tools.createBitmapByStream("npc/jiangshi3/stand/3");
			nIm20[4]=Tools.createBitmapByStream("npc/jiangshi3/stand/4");
			nIm20[5]=Tools.createBitmapByStream("npc/jiangshi3/stand/5");
			nIm20[6]=Tools.createBitmapByStream("npc/jiangshi3/stand/6");
			nIm20[7]=Tools.createBitmapByStream("npc/jiangshi3/stand/7");
			
			nIm20[8]=Tools.createBitmapByStream("npc/jiangshi3/move/0");
			nIm20[9]=Tools.createBitmapByStream("npc/jiangshi3/move/1");
			nIm20[10]=Tools.createBitmapByStream("npc/jiangshi3/move/2");
			nIm20[11]=Tools.createBitmapByStream("npc/jiangshi3/move/3");
			nIm20[12]=Tools.createBitmapByStream("npc/jiangshi3/move/4");
			nIm20[13]=Tools.createBitmapByStream("npc/jiangshi3/move/5");
			nIm20[14]=Tools.createBitmapByStream("npc/jiangshi3/move/6");
			nIm20[15]=Tools.createBitmapByStream("npc/jiangshi3/move/7");
			
			nIm20[16]=Tools.createBitmapByStream("npc/jiangshi3/att/0");
			nIm20[17]=Tools.createBitmapByStream("npc/jiangshi3/att/1");
			nIm20[18]=Tools.createBitmapByStream("npc/jiangshi3/att/2");
			nIm20[19]=Tools.createBitmapByStream("npc/jiangshi3/att/3");
			nIm20[20]=Tools.createBitmapByStream("npc/jiangshi3/att/4");
			nIm20[21]=Tools.createBitmapByStream("npc/jiangshi3/att/5");
			nIm20[22]=Tools.createBitmapByStream("npc/jiangshi3/att/6");
			nIm20[23]=Tools.createBitmapByStream("npc/jiangshi3/att/7");
			nIm20[24]=Tools.createBitmapByStream("npc/jiangshi3/att/8");
			nIm20[25]=Tools.createBitmapByStream("npc/jiangshi3/att/9");
			nIm20[26]=Tools.createBitmapByStream("npc/jiangshi3/att/10");
			nIm20[27]=Tools.createBitmapByStream("npc/jiangshi3/att/11");
			nIm20[28]=Tools.createBitmapByStream("npc/jiangshi3/att/12");
			nIm20[29]=Tools.createBitmapByStream("npc/jiangshi3/att/13");
			nIm20[30]=Tools.createBitmapByStream("npc/jiangshi3/att/14");
			nIm20[31]=Tools.createBitmapByStream("npc/jiangshi3/att/15");
			nIm20[32]=Tools.createBitmapByStream("npc/jiangshi3/beatt/0");
			break;
		case 11:
			nIm15=new Bitmap[22];			
			nIm15[0]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/0");
			nIm15[1]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/1");
			nIm15[2]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/2");
			nIm15[3]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/3");
			nIm15[4]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/4");
			nIm15[5]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/5");
			nIm15[6]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/6");
			nIm15[7]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/7");
			
			nIm15[8]=Tools.createBitmapByStream("npc/zhaohuanshi/move/0");
			nIm15[9]=Tools.createBitmapByStream("npc/zhaohuanshi/move/1");
			nIm15[10]=Tools.createBitmapByStream("npc/zhaohuanshi/move/2");
			nIm15[11]=Tools.createBitmapByStream("npc/zhaohuanshi/move/3");
			nIm15[12]=Tools.createBitmapByStream("npc/zhaohuanshi/move/4");
			nIm15[13]=Tools.createBitmapByStream("npc/zhaohuanshi/move/5");
			nIm15[14]=Tools.createBitmapByStream("npc/zhaohuanshi/move/6");
			nIm15[15]=Tools.createBitmapByStream("npc/zhaohuanshi/move/7");
			
			nIm15[16]=Tools.createBitmapByStream("npc/zhaohuanshi/att/0");
			nIm15[17]=Tools.createBitmapByStream("npc/zhaohuanshi/att/1");
			nIm15[18]=Tools.createBitmapByStream("npc/zhaohuanshi/att/2");
			nIm15[19]=Tools.createBitmapByStream("npc/zhaohuanshi/att/3");
			nIm15[20]=Tools.createBitmapByStream("npc/zhaohuanshi/beatt/0");
			break;
		case 91:
			// 23 slots: 0 to 3 stand, 4 to 11 move, 12 to 17 att, 18 to 21 skill, 22 beatt.
			// nIm12_2, nIm12 and nIm11 follow the same layout, each from its own folder.
			nIm12_1=new Bitmap[23];
			nIm12_1[0]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/0");			
			nIm12_1[1]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/1");			
			nIm12_1[2]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/2");			
			nIm12_1[3]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/3");			
			
			nIm12_1[4]=Tools.createBitmapByStream("npc/npcmonvhuo/move/0");			
			nIm12_1[5]=Tools.createBitmapByStream("npc/npcmonvhuo/move/1");			
			nIm12_1[6]=Tools.createBitmapByStream("npc/npcmonvhuo/move/2");			
			nIm12_1[7]=Tools.createBitmapByStream("npc/npcmonvhuo/move/3");			
			nIm12_1[8]=Tools.createBitmapByStream("npc/npcmonvhuo/move/4");			
			nIm12_1[9]=Tools.createBitmapByStream("npc/npcmonvhuo/move/5");			
			nIm12_1[10]=Tools.createBitmapByStream("npc/npcmonvhuo/move/6");			
			nIm12_1[11]=Tools.createBitmapByStream("npc/npcmonvhuo/move/7");			
			
			nIm12_1[12]=Tools.createBitmapByStream("npc/npcmonvhuo/att/0");			
			nIm12_1[13]=Tools.createBitmapByStream("npc/npcmonvhuo/att/1");			
			nIm12_1[14]=Tools.createBitmapByStream("npc/npcmonvhuo/att/2");			
			nIm12_1[15]=Tools.createBitmapByStream("npc/npcmonvhuo/att/3");			
			nIm12_1[16]=Tools.createBitmapByStream("npc/npcmonvhuo/att/4");			
			nIm12_1[17]=Tools.createBitmapByStream("npc/npcmonvhuo/att/5");			
			
			nIm12_1[18]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/0");			
			nIm12_1[19]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/1");			
			nIm12_1[20]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/2");			
			nIm12_1[21]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/3");	
			nIm12_1[22]=Tools.createBitmapByStream("npc/npcmonvhuo/beatt/0");
			break;
		case 92:
			nIm12_2=new Bitmap[23];
			nIm12_2[0]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/0");			
			nIm12_2[1]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/1");			
			nIm12_2[2]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/2");			
			nIm12_2[3]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/3");			
			
			nIm12_2[4]=Tools.createBitmapByStream("npc/npcmonvfeng/move/0");			
			nIm12_2[5]=Tools.createBitmapByStream("npc/npcmonvfeng/move/1");			
			nIm12_2[6]=Tools.createBitmapByStream("npc/npcmonvfeng/move/2");			
			nIm12_2[7]=Tools.createBitmapByStream("npc/npcmonvfeng/move/3");			
			nIm12_2[8]=Tools.createBitmapByStream("npc/npcmonvfeng/move/4");			
			nIm12_2[9]=Tools.createBitmapByStream("npc/npcmonvfeng/move/5");			
			nIm12_2[10]=Tools.createBitmapByStream("npc/npcmonvfeng/move/6");			
			nIm12_2[11]=Tools.createBitmapByStream("npc/npcmonvfeng/move/7");			
			
			nIm12_2[12]=Tools.createBitmapByStream("npc/npcmonvfeng/att/0");			
			nIm12_2[13]=Tools.createBitmapByStream("npc/npcmonvfeng/att/1");			
			nIm12_2[14]=Tools.createBitmapByStream("npc/npcmonvfeng/att/2");			
			nIm12_2[15]=Tools.createBitmapByStream("npc/npcmonvfeng/att/3");			
			nIm12_2[16]=Tools.createBitmapByStream("npc/npcmonvfeng/att/4");			
			nIm12_2[17]=Tools.createBitmapByStream("npc/npcmonvfeng/att/5");			
			
			nIm12_2[18]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/0");			
			nIm12_2[19]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/1");			
			nIm12_2[20]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/2");			
			nIm12_2[21]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/3");	
			nIm12_2[22]=Tools.createBitmapByStream("npc/npcmonvfeng/beatt/0");
			break;
		case 7:
			// 29 slots in an order unlike the other groups: 0 to 7 stand, 8 to 15 the same eight
			// stand files read again by separate calls, 16 to 23 skill, 24 beatt, and att last at
			// 25 to 28. nIm9 and nImTB share this layout.
			nIm10=new Bitmap[29];
			nIm10[0]=Tools.createBitmapByStream("npc/npcemo2/stand/0");
			nIm10[1]=Tools.createBitmapByStream("npc/npcemo2/stand/1");
			nIm10[2]=Tools.createBitmapByStream("npc/npcemo2/stand/2");
			nIm10[3]=Tools.createBitmapByStream("npc/npcemo2/stand/3");
			nIm10[4]=Tools.createBitmapByStream("npc/npcemo2/stand/4");
			nIm10[5]=Tools.createBitmapByStream("npc/npcemo2/stand/5");
			nIm10[6]=Tools.createBitmapByStream("npc/npcemo2/stand/6");
			nIm10[7]=Tools.createBitmapByStream("npc/npcemo2/stand/7");
			
			nIm10[8]=Tools.createBitmapByStream("npc/npcemo2/stand/0");
			nIm10[9]=Tools.createBitmapByStream("npc/npcemo2/stand/1");
			nIm10[10]=Tools.createBitmapByStream("npc/npcemo2/stand/2");
			nIm10[11]=Tools.createBitmapByStream("npc/npcemo2/stand/3");
			nIm10[12]=Tools.createBitmapByStream("npc/npcemo2/stand/4");
			nIm10[13]=Tools.createBitmapByStream("npc/npcemo2/stand/5");
			nIm10[14]=Tools.createBitmapByStream("npc/npcemo2/stand/6");
			nIm10[15]=Tools.createBitmapByStream("npc/npcemo2/stand/7");
			
			
			nIm10[16]=Tools.createBitmapByStream("npc/npcemo2/skill/0");
			nIm10[17]=Tools.createBitmapByStream("npc/npcemo2/skill/1");
			nIm10[18]=Tools.createBitmapByStream("npc/npcemo2/skill/2");
			nIm10[19]=Tools.createBitmapByStream("npc/npcemo2/skill/3");
			nIm10[20]=Tools.createBitmapByStream("npc/npcemo2/skill/4");
			nIm10[21]=Tools.createBitmapByStream("npc/npcemo2/skill/5");
			nIm10[22]=Tools.createBitmapByStream("npc/npcemo2/skill/6");
			nIm10[23]=Tools.createBitmapByStream("npc/npcemo2/skill/7");
			
			// Here beatt sits before att, unlike the groups where beatt takes the last slot.
			nIm10[24]=Tools.createBitmapByStream("npc/npcemo2/beatt/0");
			
			nIm10[25]=Tools.createBitmapByStream("npc/npcemo2/att/0");			
			nIm10[26]=Tools.createBitmapByStream("npc/npcemo2/att/1");
			nIm10[27]=Tools.createBitmapByStream("npc/npcemo2/att/2");			
			nIm10[28]=Tools.createBitmapByStream("npc/npcemo2/att/3");
			break;
		case 6:
			nIm9=new Bitmap[29];
			nIm9[0]=Tools.createBitmapByStream("npc/npcemo1/stand/0");
			nIm9[1]=Tools.createBitmapByStream("npc/npcemo1/stand/1");
			nIm9[2]=Tools.createBitmapByStream("npc/npcemo1/stand/2");
			nIm9[3]=Tools.createBitmapByStream("npc/npcemo1/stand/3");
			nIm9[4]=Tools.createBitmapByStream("npc/npcemo1/stand/4");
			nIm9[5]=Tools.createBitmapByStream("npc/npcemo1/stand/5");
			nIm9[6]=Tools.createBitmapByStream("npc/npcemo1/stand/6");
			nIm9[7]=Tools.createBitmapByStream("npc/npcemo1/stand/7");
			
			nIm9[8]=Tools.createBitmapByStream("npc/npcemo1/stand/0");
			nIm9[9]=Tools.createBitmapByStream("npc/npcemo1/stand/1");
			nIm9[10]=Tools.createBitmapByStream("npc/npcemo1/stand/2");
			nIm9[11]=Tools.createBitmapByStream("npc/npcemo1/stand/3");
			nIm9[12]=Tools.createBitmapByStream("npc/npcemo1/stand/4");
			nIm9[13]=Tools.createBitmapByStream("npc/npcemo1/stand/5");
			nIm9[14]=Tools.createBitmapByStream("npc/npcemo1/stand/6");
			nIm9[15]=Tools.createBitmapByStream("npc/npcemo1/stand/7");
			
			
			nIm9[16]=Tools.createBitmapByStream("npc/npcemo1/skill/0");
			nIm9[17]=Tools.createBitmapByStream("npc/npcemo1/skill/1");
			nIm9[18]=Tools.createBitmapByStream("npc/npcemo1/skill/2");
			nIm9[19]=Tools.createBitmapByStream("npc/npcemo1/skill/3");
			nIm9[20]=Tools.createBitmapByStream("npc/npcemo1/skill/4");
			nIm9[21]=Tools.createBitmapByStream("npc/npcemo1/skill/5");
			nIm9[22]=Tools.createBitmapByStream("npc/npcemo1/skill/6");
			nIm9[23]=Tools.createBitmapByStream("npc/npcemo1/skill/7");
			
			nIm9[24]=Tools.createBitmapByStream("npc/npcemo1/beatt/0");
			
			nIm9[25]=Tools.createBitmapByStream("npc/npcemo1/att/0");			
			nIm9[26]=Tools.createBitmapByStream("npc/npcemo1/att/1");
			nIm9[27]=Tools.createBitmapByStream("npc/npcemo1/att/2");			
			nIm9[28]=Tools.createBitmapByStream("npc/npcemo1/att/3");
			break;
		case 9:
			nIm12=new Bitmap[23];
			nIm12[0]=Tools.createBitmapByStream("npc/npcmonvdian/stand/0");			
			nIm12[1]=Tools.createBitmapByStream("npc/npcmonvdian/stand/1");			
			nIm12[2]=Tools.createBitmapByStream("npc/npcmonvdian/stand/2");			
			nIm12[3]=Tools.createBitmapByStream("npc/npcmonvdian/stand/3");			
			
			nIm12[4]=Tools.createBitmapByStream("npc/npcmonvdian/move/0");			
			nIm12[5]=Tools.createBitmapByStream("npc/npcmonvdian/move/1");			
			nIm12[6]=Tools.createBitmapByStream("npc/npcmonvdian/move/2");			
			nIm12[7]=Tools.createBitmapByStream("npc/npcmonvdian/move/3");			
			nIm12[8]=Tools.createBitmapByStream("npc/npcmonvdian/move/4");			
			nIm12[9]=Tools.createBitmapByStream("npc/npcmonvdian/move/5");			
			nIm12[10]=Tools.createBitmapByStream("npc/npcmonvdian/move/6");			
			nIm12[11]=Tools.createBitmapByStream("npc/npcmonvdian/move/7");			
			
			nIm12[12]=Tools.createBitmapByStream("npc/npcmonvdian/att/0");			
			nIm12[13]=Tools.createBitmapByStream("npc/npcmonvdian/att/1");			
			nIm12[14]=Tools.createBitmapByStream("npc/npcmonvdian/att/2");			
			nIm12[15]=Tools.createBitmapByStream("npc/npcmonvdian/att/3");			
			nIm12[16]=Tools.createBitmapByStream("npc/npcmonvdian/att/4");			
			nIm12[17]=Tools.createBitmapByStream("npc/npcmonvdian/att/5");			
			
			nIm12[18]=Tools.createBitmapByStream("npc/npcmonvdian/skill/0");			
			nIm12[19]=Tools.createBitmapByStream("npc/npcmonvdian/skill/1");			
			nIm12[20]=Tools.createBitmapByStream("npc/npcmonvdian/skill/2");			
			nIm12[21]=Tools.createBitmapByStream("npc/npcmonvdian/skill/3");			
			nIm12[22]=Tools.createBitmapByStream("npc/npcmonvdian/beatt/0");			
			break;
		case 8:
			nIm11=new Bitmap[23];
			nIm11[0]=Tools.createBitmapByStream("npc/npcmonvbing/stand/0");			
			nIm11[1]=Tools.createBitmapByStream("npc/npcmonvbing/stand/1");			
			nIm11[2]=Tools.createBitmapByStream("npc/npcmonvbing/stand/2");			
			nIm11[3]=Tools.createBitmapByStream("npc/npcmonvbing/stand/3");			
			
			nIm11[4]=Tools.createBitmapByStream("npc/npcmonvbing/move/0");			
			nIm11[5]=Tools.createBitmapByStream("npc/npcmonvbing/move/1");			
			nIm11[6]=Tools.createBitmapByStream("npc/npcmonvbing/move/2");			
			nIm11[7]=Tools.createBitmapByStream("npc/npcmonvbing/move/3");			
			nIm11[8]=Tools.createBitmapByStream("npc/npcmonvbing/move/4");			
			nIm11[9]=Tools.createBitmapByStream("npc/npcmonvbing/move/5");			
			nIm11[10]=Tools.createBitmapByStream("npc/npcmonvbing/move/6");			
			nIm11[11]=Tools.createBitmapByStream("npc/npcmonvbing/move/7");			
			
			nIm11[12]=Tools.createBitmapByStream("npc/npcmonvbing/att/0");			
			nIm11[13]=Tools.createBitmapByStream("npc/npcmonvbing/att/1");			
			nIm11[14]=Tools.createBitmapByStream("npc/npcmonvbing/att/2");			
			nIm11[15]=Tools.createBitmapByStream("npc/npcmonvbing/att/3");			
			nIm11[16]=Tools.createBitmapByStream("npc/npcmonvbing/att/4");			
			nIm11[17]=Tools.createBitmapByStream("npc/npcmonvbing/att/5");			
			
			nIm11[18]=Tools.createBitmapByStream("npc/npcmonvbing/skill/0");			
			nIm11[19]=Tools.createBitmapByStream("npc/npcmonvbing/skill/1");			
			nIm11[20]=Tools.createBitmapByStream("npc/npcmonvbing/skill/2");			
			nIm11[21]=Tools.createBitmapByStream("npc/npcmonvbing/skill/3");	
			nIm11[22]=Tools.createBitmapByStream("npc/npcmonvbing/beatt/0");
			break;
		case 10:
			// Group 10 fills two arrays, nIm13 and nIm14, each with 11 slots: 0 to 4 move, 5 to 9
			// att and 10 beatt, with no stand frames.
			nIm13=new Bitmap[11];	
			nIm13[0]=Tools.createBitmapByStream("npc/gui1/move/0");
			nIm13[1]=Tools.createBitmapByStream("npc/gui1/move/1");
			nIm13[2]=Tools.createBitmapByStream("npc/gui1/move/2");
			nIm13[3]=Tools.createBitmapByStream("npc/gui1/move/3");
			nIm13[4]=Tools.createBitmapByStream("npc/gui1/move/4");
			
			nIm13[5]=Tools.createBitmapByStream("npc/gui1/att/0");
			nIm13[6]=Tools.createBitmapByStream("npc/gui1/att/1");
			nIm13[7]=Tools.createBitmapByStream("npc/gui1/att/2");
			nIm13[8]=Tools.createBitmapByStream("npc/gui1/att/3");
			nIm13[9]=Tools.createBitmapByStream("npc/gui1/att/4");
			nIm13[10]=Tools.createBitmapByStream("npc/gui1/beatt/0");	
			
			nIm14=new Bitmap[11];	
			nIm14[0]=Tools.createBitmapByStream("npc/gui2/move/0");
			nIm14[1]=Tools.createBitmapByStream("npc/gui2/move/1");
			nIm14[2]=Tools.createBitmapByStream("npc/gui2/move/2");
			nIm14[3]=Tools.createBitmapByStream("npc/gui2/move/3");
			nIm14[4]=Tools.createBitmapByStream("npc/gui2/move/4");
			
			nIm14[5]=Tools.createBitmapByStream("npc/gui2/att/0");
			nIm14[6]=Tools.createBitmapByStream("npc/gui2/att/1");
			nIm14[7]=Tools.createBitmapByStream("npc/gui2/att/2");
			nIm14[8]=Tools.createBitmapByStream("npc/gui2/att/3");
			nIm14[9]=Tools.createBitmapByStream("npc/gui2/att/4");
			nIm14[10]=Tools.createBitmapByStream("npc/gui2/beatt/0");
			break;
		case 2:
			// 23 slots: 0 to 7 stand, 8 to 15 move, 16 to 21 att, 22 beatt, with files numbered
			// from 1 as in nIm1. nIm4, nIm5 and nIm6 repeat this pattern from their own folders.
			nIm3=new Bitmap[23];
			nIm3[0]=Tools.createBitmapByStream("npc/npc3/stand/1");
			nIm3[1]=Tools.createBitmapByStream("npc/npc3/stand/2");
			nIm3[2]=Tools.createBitmapByStream("npc/npc3/stand/3");
			nIm3[3]=Tools.createBitmapByStream("npc/npc3/stand/4");
			nIm3[4]=Tools.createBitmapByStream("npc/npc3/stand/5");
			nIm3[5]=Tools.createBitmapByStream("npc/npc3/stand/6");		
			nIm3[6]=Tools.createBitmapByStream("npc/npc3/stand/7");		
			nIm3[7]=Tools.createBitmapByStream("npc/npc3/stand/8");		

			nIm3[8]=Tools.createBitmapByStream("npc/npc3/move/1");
			nIm3[9]=Tools.createBitmapByStream("npc/npc3/move/2");
			nIm3[10]=Tools.createBitmapByStream("npc/npc3/move/3");
			nIm3[11]=Tools.createBitmapByStream("npc/npc3/move/4");
			nIm3[12]=Tools.createBitmapByStream("npc/npc3/move/5");
			nIm3[13]=Tools.createBitmapByStream("npc/npc3/move/6");		
			nIm3[14]=Tools.createBitmapByStream("npc/npc3/move/7");		
			nIm3[15]=Tools.createBitmapByStream("npc/npc3/move/8");		

			nIm3[16]=Tools.createBitmapByStream("npc/npc3/att/1");
			nIm3[17]=Tools.createBitmapByStream("npc/npc3/att/2");
			nIm3[18]=Tools.createBitmapByStream("npc/npc3/att/3");
			nIm3[19]=Tools.createBitmapByStream("npc/npc3/att/4");
			nIm3[20]=Tools.createBitmapByStream("npc/npc3/att/5");
			nIm3[21]=Tools.createBitmapByStream("npc/npc3/att/6");
			nIm3[22]=Tools.createBitmapByStream("npc/npc3/beatt/1");
			break;
		case 3:
			nIm4=new Bitmap[23];
			nIm4[0]=Tools.createBitmapByStream("npc/npc4/stand/1");
			nIm4[1]=Tools.createBitmapByStream("npc/npc4/stand/2");
			nIm4[2]=Tools.createBitmapByStream("npc/npc4/stand/3");
			nIm4[3]=Tools.createBitmapByStream("npc/npc4/stand/4");
			nIm4[4]=Tools.createBitmapByStream("npc/npc4/stand/5");
			nIm4[5]=Tools.createBitmapByStream("npc/npc4/stand/6");		
			nIm4[6]=Tools.createBitmapByStream("npc/npc4/stand/7");		
			nIm4[7]=Tools.createBitmapByStream("npc/npc4/stand/8");		

			nIm4[8]=Tools.createBitmapByStream("npc/npc4/move/1");
			nIm4[9]=Tools.createBitmapByStream("npc/npc4/move/2");
			nIm4[10]=Tools.createBitmapByStream("npc/npc4/move/3");
			nIm4[11]=Tools.createBitmapByStream("npc/npc4/move/4");
			nIm4[12]=Tools.createBitmapByStream("npc/npc4/move/5");
			nIm4[13]=Tools.createBitmapByStream("npc/npc4/move/6");		
			nIm4[14]=Tools.createBitmapByStream("npc/npc4/move/7");		
			nIm4[15]=Tools.createBitmapByStream("npc/npc4/move/8");		

			nIm4[16]=Tools.createBitmapByStream("npc/npc4/att/1");
			nIm4[17]=Tools.createBitmapByStream("npc/npc4/att/2");
			nIm4[18]=Tools.createBitmapByStream("npc/npc4/att/3");
			nIm4[19]=Tools.createBitmapByStream("npc/npc4/att/4");
			nIm4[20]=Tools.createBitmapByStream("npc/npc4/att/5");
			nIm4[21]=Tools.createBitmapByStream("npc/npc4/att/6");
			nIm4[22]=Tools.createBitmapByStream("npc/npc4/beatt/1");
			break;
		case 4:
			nIm5=new Bitmap[23];
			nIm5[0]=Tools.createBitmapByStream("npc/npc5/stand/1");
			nIm5[1]=Tools.createBitmapByStream("npc/npc5/stand/2");
			nIm5[2]=Tools.createBitmapByStream("npc/npc5/stand/3");
			nIm5[3]=Tools.createBitmapByStream("npc/npc5/stand/4");
			nIm5[4]=Tools.createBitmapByStream("npc/npc5/stand/5");
			nIm5[5]=Tools.createBitmapByStream("npc/npc5/stand/6");		
			nIm5[6]=Tools.createBitmapByStream("npc/npc5/stand/7");		
			nIm5[7]=Tools.createBitmapByStream("npc/npc5/stand/8");		

			nIm5[8]=Tools.createBitmapByStream("npc/npc5/move/1");
			nIm5[9]=Tools.createBitmapByStream("npc/npc5/move/2");
			nIm5[10]=Tools.createBitmapByStream("npc/npc5/move/3");
			nIm5[11]=Tools.createBitmapByStream("npc/npc5/move/4");
			nIm5[12]=Tools.createBitmapByStream("npc/npc5/move/5");
			nIm5[13]=Tools.createBitmapByStream("npc/npc5/move/6");		
			nIm5[14]=Tools.createBitmapByStream("npc/npc5/move/7");		
			nIm5[15]=Tools.createBitmapByStream("npc/npc5/move/8");		

			nIm5[16]=Tools.createBitmapByStream("npc/npc5/att/1");
			nIm5[17]=Tools.createBitmapByStream("npc/npc5/att/2");
			nIm5[18]=Tools.createBitmapByStream("npc/npc5/att/3");
			nIm5[19]=Tools.createBitmapByStream("npc/npc5/att/4");
			nIm5[20]=Tools.createBitmapByStream("npc/npc5/att/5");
			nIm5[21]=Tools.createBitmapByStream("npc/npc5/att/6");
			nIm5[22]=Tools.createBitmapByStream("npc/npc5/beatt/1");
			break;
		case 5:
			nIm6=new Bitmap[23];
			nIm6[0]=Tools.createBitmapByStream("npc/npc6/stand/1");
			nIm6[1]=Tools.createBitmapByStream("npc/npc6/stand/2");
			nIm6[2]=Tools.createBitmapByStream("npc/npc6/stand/3");
			nIm6[3]=Tools.createBitmapByStream("npc/npc6/stand/4");
			nIm6[4]=Tools.createBitmapByStream("npc/npc6/stand/5");
			nIm6[5]=Tools.createBitmapByStream("npc/npc6/stand/6");		
			nIm6[6]=Tools.createBitmapByStream("npc/npc6/stand/7");		
			nIm6[7]=Tools.createBitmapByStream("npc/npc6/stand/8");		

			nIm6[8]=Tools.createBitmapByStream("npc/npc6/move/1");
			nIm6[9]=Tools.createBitmapByStream("npc/npc6/move/2");
			nIm6[10]=Tools.createBitmapByStream("npc/npc6/move/3");
			nIm6[11]=Tools.createBitmapByStream("npc/npc6/move/4");
			nIm6[12]=Tools.createBitmapByStream("npc/npc6/move/5");
			nIm6[13]=Tools.createBitmapByStream("npc/npc6/move/6");		
			nIm6[14]=Tools.createBitmapByStream("npc/npc6/move/7");		
			nIm6[15]=Tools.createBitmapByStream("npc/npc6/move/8");		

			nIm6[16]=Tools.createBitmapByStream("npc/npc6/att/1");
			nIm6[17]=Tools.createBitmapByStream("npc/npc6/att/2");
			nIm6[18]=Tools.createBitmapByStream("npc/npc6/att/3");
			nIm6[19]=Tools.createBitmapByStream("npc/npc6/att/4");
			nIm6[20]=Tools.createBitmapByStream("npc/npc6/att/5");
			nIm6[21]=Tools.createBitmapByStream("npc/npc6/att/6");
			nIm6[22]=Tools.createBitmapByStream("npc/npc6/beatt/1");
			break;
		case 12:
			nIm18=new Bitmap[33];			
			nIm18[0]=Tools.createBitmapByStream("npc/jiangshi1/stand/0");
			nIm18[1]=Tools.createBitmapByStream("npc/jiangshi1/stand/1");
			nIm18[2]=Tools.createBitmapByStream("npc/jiangshi1/stand/2");
			nIm18[3]=Tools.createBitmapByStream("npc/jiangshi1/stand/3");
			nIm18[4]=Tools.createBitmapByStream("npc/jiangshi1/stand/4");
			nIm18[5]=Tools.createBitmapByStream("npc/jiangshi1/stand/5");
			nIm18[6]=Tools.createBitmapByStream("npc/jiangshi1/stand/6");
			nIm18[7]=Tools.createBitmapByStream("npc/jiangshi1/stand/7");
			
			nIm18[8]=Tools.createBitmapByStream("npc/jiangshi1/move/0");
			nIm18[9]=Tools.createBitmapByStream("npc/jiangshi1/move/1");
			nIm18[10]=Tools.createBitmapByStream("npc/jiangshi1/move/2");
			nIm18[11]=Tools.createBitmapByStream("npc/jiangshi1/move/3");
			nIm18[12]=Tools.createBitmapByStream("npc/jiangshi1/move/4");
			nIm18[13]=Tools.createBitmapByStream("npc/jiangshi1/move/5");
			nIm18[14]=Tools.createBitmapByStream("npc/jiangshi1/move/6");
			nIm18[15]=Tools.createBitmapByStream("npc/jiangshi1/move/7");
			
			nIm18[16]=Tools.createBitmapByStream("npc/jiangshi1/att/0");
			nIm18[17]=Tools.createBitmapByStream("npc/jiangshi1/att/1");
			nIm18[18]=Tools.createBitmapByStream("npc/jiangshi1/att/2");
			nIm18[19]=Tools.createBitmapByStream("npc/jiangshi1/att/3");
			nIm18[20]=Tools.createBitmapByStream("npc/jiangshi1/att/4");
			nIm18[21]=Tools.createBitmapByStream("npc/jiangshi1/att/5");
			nIm18[22]=Tools.createBitmapByStream("npc/jiangshi1/att/6");
			nIm18[23]=Tools.createBitmapByStream("npc/jiangshi1/att/7");
			nIm18[24]=Tools.createBitmapByStream("npc/jiangshi1/att/8");
			nIm18[25]=Tools.createBitmapByStream("npc/jiangshi1/att/9");
			nIm18[26]=Tools.createBitmapByStream("npc/jiangshi1/att/10");
			nIm18[27]=Tools.createBitmapByStream("npc/jiangshi1/att/11");
			nIm18[28]=Tools.createBitmapByStream("npc/jiangshi1/att/12");
			nIm18[29]=Tools.createBitmapByStream("npc/jiangshi1/att/13");
			nIm18[30]=Tools.createBitmapByStream("npc/jiangshi1/att/14");
			nIm18[31]=Tools.createBitmapByStream("npc/jiangshi1/att/15");
			nIm18[32]=Tools.createBitmapByStream("npc/jiangshi1/beatt/0");
			break;
		case 13:
			// Same 29-slot layout as nIm10, including the doubled stand run, read from the npcemo3
			// folder.
			nImTB=new Bitmap[29];
			nImTB[0]=Tools.createBitmapByStream("npc/npcemo3/stand/0");
			nImTB[1]=Tools.createBitmapByStream("npc/npcemo3/stand/1");
			nImTB[2]=Tools.createBitmapByStream("npc/npcemo3/stand/2");
			nImTB[3]=Tools.createBitmapByStream("npc/npcemo3/stand/3");
			nImTB[4]=Tools.createBitmapByStream("npc/npcemo3/stand/4");
			nImTB[5]=Tools.createBitmapByStream("npc/npcemo3/stand/5");
			nImTB[6]=Tools.createBitmapByStream("npc/npcemo3/stand/6");
			nImTB[7]=Tools.createBitmapByStream("npc/npcemo3/stand/7");
			
			nImTB[8]=Tools.createBitmapByStream("npc/npcemo3/stand/0");
			nImTB[9]=Tools.createBitmapByStream("npc/npcemo3/stand/1");
			nImTB[10]=Tools.createBitmapByStream("npc/npcemo3/stand/2");
			nImTB[11]=Tools.createBitmapByStream("npc/npcemo3/stand/3");
			nImTB[12]=Tools.createBitmapByStream("npc/npcemo3/stand/4");
			nImTB[13]=Tools.createBitmapByStream("npc/npcemo3/stand/5");
			nImTB[14]=Tools.createBitmapByStream("npc/npcemo3/stand/6");
			nImTB[15]=Tools.createBitmapByStream("npc/npcemo3/stand/7");
			
			
			nImTB[16]=Tools.createBitmapByStream("npc/npcemo3/skill/0");
			nImTB[17]=Tools.createBitmapByStream("npc/npcemo3/skill/1");
			nImTB[18]=Tools.createBitmapByStream("npc/npcemo3/skill/2");
			nImTB[19]=Tools.createBitmapByStream("npc/npcemo3/skill/3");
			nImTB[20]=Tools.createBitmapByStream("npc/npcemo3/skill/4");
			nImTB[21]=Tools.createBitmapByStream("npc/npcemo3/skill/5");
			nImTB[22]=Tools.createBitmapByStream("npc/npcemo3/skill/6");
			nImTB[23]=Tools.createBitmapByStream("npc/npcemo3/skill/7");
			
			nImTB[24]=Tools.createBitmapByStream("npc/npcemo3/beatt/0");
			
			nImTB[25]=Tools.createBitmapByStream("npc/npcemo3/att/0");			
			nImTB[26]=Tools.createBitmapByStream("npc/npcemo3/att/1");
			nImTB[27]=Tools.createBitmapByStream("npc/npcemo3/att/2");			
			nImTB[28]=Tools.createBitmapByStream("npc/npcemo3/att/3");
			break;
		case 14:
			// 20 slots: 0 to 11 stand and 12 to 19 from the att2 folder. This group loads no move,
			// skill or beatt frames.
			longIm=new Bitmap[20];
			longIm[0]=Tools.createBitmapByStream("npc/long/stand/0");
			longIm[1]=Tools.createBitmapByStream("npc/long/stand/1");
			longIm[2]=Tools.createBitmapByStream("npc/long/stand/2");
			longIm[3]=Tools.createBitmapByStream("npc/long/stand/3");
			longIm[4]=Tools.createBitmapByStream("npc/long/stand/4");
			longIm[5]=Tools.createBitmapByStream("npc/long/stand/5");
			longIm[6]=Tools.createBitmapByStream("npc/long/stand/6");
			longIm[7]=Tools.createBitmapByStream("npc/long/stand/7");
			longIm[8]=Tools.createBitmapByStream("npc/long/stand/8");
			longIm[9]=Tools.createBitmapByStream("npc/long/stand/9");
			longIm[10]=Tools.createBitmapByStream("npc/long/stand/10");
			longIm[11]=Tools.createBitmapByStream("npc/long/stand/11");
				
			longIm[12]=Tools.createBitmapByStream("npc/long/att2/0");
			longIm[13]=Tools.createBitmapByStream("npc/long/att2/1");
			longIm[14]=Tools.createBitmapByStream("npc/long/att2/2");
			longIm[15]=Tools.createBitmapByStream("npc/long/att2/3");
			longIm[16]=Tools.createBitmapByStream("npc/long/att2/4");
			longIm[17]=Tools.createBitmapByStream("npc/long/att2/5");
			longIm[18]=Tools.createBitmapByStream("npc/long/att2/6");
			longIm[19]=Tools.createBitmapByStream("npc/long/att2/7");
			break;
		// An unknown group index falls through with no array allocated or changed.
		default:
			break;
		}
	}
	
	/**
	 * Draws only the entity in the given slot, and an empty slot draws nothing. index must lie in
	 * 0 to 19, or the array access throws ArrayIndexOutOfBoundsException. apc is not drawn by this
	 * method.
	 */
	public void render(Canvas c,Paint p,int index){
		if(npc[index]!=null)npc[index].render(c, p);
	}
	
	/**
	 * Frees every slot and zeroes shua, times and xianshiT. It leaves apc, smallCount, yunT, yunFi
	 * and all loaded Bitmap arrays unchanged, so a reset neither removes the current apc nor
	 * forces images to be read again.
	 */
	public void reset(){
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				npc[i]=null;
			}
		}
		shua=0;		
		times=0;
		xianshiT=0;
	}
	
	/**
	 * Passes the current smallCount to sg.shua. upDate calls it once per frame, before any entity
	 * is advanced.
	 */
	public void shuaguai(){
		sg.shua(smallCount);
	}
	
	/**
	 * One frame: count the tick, run shuaguai, then advance every occupied slot in index order and
	 * the apc last. An entity whose isOver is true right after its own update is removed at once,
	 * so its slot is free for the next createNPC call and render no longer sees it.
	 */
	public void upDate() {
		times++;
		shuaguai();
		// Because shuaguai runs before this loop, any slot it fills is advanced in this same call.
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].upDate();
				// Checked after the entity's upDate rather than before, so the entity gets one
				// last update in the frame it finishes and is gone before the next render.
				if (npc[i].isOver) {
					npc[i] = null;
				}
			}
		}
		// The apc follows the same update-then-check order after all slots. This is the only place
		// in the class that sets apc to null, since createAPC with an unknown code leaves it
		// untouched.
		if (apc != null) {
			apc.upDate();
			if (apc.isOver) {
				apc = null;
			}
		}
	}
	
	/**
	 * Independent of upDate and reset; it only advances the yun animation. Traced from yunT 0: the
	 * call that makes yunT 1 changes nothing, yunT 2 moves yunFi to 1, yunT 3 changes nothing, and
	 * yunT 4 moves it back to 0.
	 */
	public void yunUpdate(){
		yunT++;
		// Changing the frame only on even ticks keeps each yun frame on show for two calls.
		if(yunT%2==0){
			yunFi++;
			if(yunFi>1)yunFi=0;
		}
		// The wrap goes to 1, not 0. The call that reaches 10000 advances yunFi, and the call that
		// reaches 10001 does not and is reset to 1. The next call makes yunT 2 and advances again,
		// so the every-second-call rhythm carries across the wrap and yunT never overflows.
		if(yunT>10000){
			yunT=1;
		}
	}
}
