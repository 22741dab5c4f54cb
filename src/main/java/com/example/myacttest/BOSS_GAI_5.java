package com.example.myacttest;

/**
 * Stage 4 boss (createNPC -103) on the jiangshi1 sheet (nIm18): NPC_XIAOSHANGYUAN drawn at twice
 * the size, with boss blood and attack, three TX_SHOU1 hands every 200 frames and fixed-level
 * drops.
 */
public class BOSS_GAI_5 extends NPC_XIAOSHANGYUAN {

	public BOSS_GAI_5(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="白骨僵尸王（领主）";
		say="从地底爬出来吧~";
		isBoss=true;
		scale=2f;
		shouNum=3;
		skillMax=200;
		// Reset after skillMax changes. Otherwise the first hands would still wait the base
		// class's 300 frames.
		skillT=skillMax;
		bloodMax=level*4000;
		blood=bloodMax;
		att=level*30+250;
		speed=6;
		dropLv=5;
		dropPz=2;
		gold=1000;
		stone=5;
	}
}
