package com.example.myacttest;

/**
 * Stage 15 boss (createNPC -116): the stage 4 boss again on nIm18, stronger and summoning hands
 * more often.
 */
public class BOSS_GAI_15 extends BOSS_GAI_5 {

	public BOSS_GAI_15(float x, float y, float z, int level) {
		super(x, y, z, level);
		name="复活的白骨僵尸王（领主）";
		say="我又回来了~";
		// Hands every 150 frames instead of 200. skillT is reset so the first countdown also uses
		// the new length.
		skillMax=150;
		skillT=skillMax;
		bloodMax=level*5000;
		blood=bloodMax;
		att=level*40+200;
		dropLv=22;
		gold=4000;
		stone=7;
	}
}
