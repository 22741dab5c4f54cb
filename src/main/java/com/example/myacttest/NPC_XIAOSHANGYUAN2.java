package com.example.myacttest;

/**
 * 蛮骨僵尸怪: NPC_XIAOSHANGYUAN on the jiangshi2 sheet (nIm19) with TX_SHOU2 hands.
 */
public class NPC_XIAOSHANGYUAN2 extends NPC_XIAOSHANGYUAN {

	public NPC_XIAOSHANGYUAN2(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="蛮骨僵尸怪";
		say="吼~~！";
		txId=13;
		// Sheet, txId and quanId change together. All numbers stay the base class's.
		nIm=MC.get().npcm.nIm19;
		quanId=25;
	}
}
