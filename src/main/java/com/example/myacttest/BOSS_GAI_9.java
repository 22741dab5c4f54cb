package com.example.myacttest;

/**
 * Stage 9 boss (createNPC -109): BOSS_GAI_5 on the jiangshi2 sheet (nIm19) with TX_SHOU2 hands.
 */
public class BOSS_GAI_9 extends BOSS_GAI_5 {

	public BOSS_GAI_9(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="蛮骨僵尸王（领主）";
		say="抓住你了~";
		txId=13;
		nIm=MC.get().npcm.nIm19;
		quanId=25;
		// bloodMax is raised, so blood must be reset from it too. Level 10 gives 50000.
		bloodMax=level*5000;
		blood=bloodMax;
		dropLv=15;
		gold=2400;
		stone=6;
	}
}
