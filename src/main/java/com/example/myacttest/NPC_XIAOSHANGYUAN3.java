package com.example.myacttest;

/**
 * 绒毛僵尸怪: NPC_XIAOSHANGYUAN on the jiangshi3 sheet (nIm20) with TX_SHOU3 hands.
 */
public class NPC_XIAOSHANGYUAN3 extends NPC_XIAOSHANGYUAN {

	public NPC_XIAOSHANGYUAN3(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="绒毛僵尸怪";
		say="嗷呜~";
		txId=14;
		// Sheet, txId and quanId change together. All numbers stay the base class's.
		nIm=MC.get().npcm.nIm20;
		quanId=26;
	}
}
