package com.example.myacttest;

/**
 * Stage 6 boss (createNPC -106): BOSS_GAI_5 on the jiangshi3 sheet (nIm20) with TX_SHOU3 hands.
 */
public class BOSS_GAI_7 extends BOSS_GAI_5 {

	public BOSS_GAI_7(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="绒毛僵尸王（领主）";
		say="地狱之手~！";
		txId=14;
		// Sheet, txId and hand effect quanId change together. BOSS_GAI_5's blood and attack stay.
		nIm=MC.get().npcm.nIm20;
		quanId=26;
		dropLv=10;
		gold=1400;
		stone=6;
	}
}
