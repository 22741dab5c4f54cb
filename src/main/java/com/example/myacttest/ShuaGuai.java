/*
 * Spawns enemy waves for the current stage and decides when a stage ends, all through shared state
 * on MC.get(): selectGuanCount picks the stage, npcm.shua holds the wave phase, and npcm.npc and
 * wm.wupin are scanned for what is still on the field. shua is meant to be called repeatedly, and
 * each call moves the phase at most one step. It calls mShua to create NPCs through npcm.createNPC
 * and panduan to see whether a wave is cleared. The final phase waits either for isJiesuan, whose
 * counter persists across calls, or for the hero to reach the right edge, then changes
 * canvasIndex.
 */
package com.example.myacttest;

import cx.tools.Tools;

public class ShuaGuai {

	/**
	 * Counts isJiesuan calls; it is reset to 0 whenever it passes 140, whether or not the stage
	 * ends.
	 */
	int jiesuanTimer = 0;

	/**
	 * Returns true only when the scan finds no entries in wm.wupin on a call where the counter has
	 * passed 140. If the field is empty from the start, that is the 141st call. If the last item
	 * vanished when the counter stood at 60, it takes 81 more calls.
	 */
	public boolean isJiesuan() {
		jiesuanTimer++;
		int fd = 0;


			// 统计场上的物品
			for (int i = 0; i < MC.get().wm.wupin.length; i++) {
				if (MC.get().wm.wupin[i] != null)
					fd++;
			}
			if (fd == 0) {
				if (jiesuanTimer > 140) {
					jiesuanTimer = 150;
					jiesuanTimer = 0;
					return true;
				}
			} else {
				// With items still lying around, the counter wraps to 0 instead, so the delay
				// restarts rather than ending the stage.
				if (jiesuanTimer > 140) {
					jiesuanTimer = 0;
				}
			}


		return false;

	}

	/**
	 * ID 6 spawns a regular wave; ID 7 spawns one stage-specific NPC plus four others; any other
	 * ID spawns nothing. Positions come from Tools.getRandom, with x roughly 200 to 1000 and y 280
	 * to 380. The last argument is derived from selectGuanCount, so stage 4 with ID 6 passes 7.
	 */
	public void mShua(int ID) {
		switch (ID) {
		// 刷怪
		case 6:
			// Stages 0 to 5 get four NPCs, of types 0, 2, 3 and 4.
			if (MC.get().selectGuanCount<6) {
				MC.get().npcm.createNPC(0,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(2,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(3,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(4,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
			}else if (MC.get().selectGuanCount<12) {
				// Stage 6 alone spawns these five on top of the five below, so it gets ten NPCs
				// while stages 7 to 11 get five.
				if(MC.get().selectGuanCount==6){
					MC.get().npcm.createNPC(4,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(4,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(5,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(6,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				}
				 MC.get().npcm.createNPC(4,
						 Tools.getRandom(250, 1000),
						 Tools.getRandom(280, 380), 0,
						 MC.get().selectGuanCount + 3);
				 MC.get().npcm.createNPC(4,
						 Tools.getRandom(250, 1000),
						 Tools.getRandom(280, 380), 0,
						 MC.get().selectGuanCount + 3);

				MC.get().npcm.createNPC(5,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(6,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
			}
			else if (MC.get().selectGuanCount<18) {
				// Stage 12 likewise adds five more to the common five of stages 12 to 17.
				if(MC.get().selectGuanCount==12){
				MC.get().npcm.createNPC(11,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(6,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(10,
						 Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(9,
						 Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				}
				MC.get().npcm.createNPC(6,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(6,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(10,
						 Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(11,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
			}
			else if (MC.get().selectGuanCount<20) {
				// Stage 18 adds five to the seven that stages 18 and 19 always spawn, twelve in
				// total.
				if(MC.get().selectGuanCount==18){
					MC.get().npcm.createNPC(9,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(9,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(10,
							 Tools.getRandom(250, 1000),
								Tools.getRandom(280, 380), 0,
								MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(11,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(12,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
				}
				 MC.get().npcm.createNPC(9,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(9,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(10,
							 Tools.getRandom(250, 1000),
								Tools.getRandom(280, 380), 0,
								MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(11,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(11,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(12,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
					MC.get().npcm.createNPC(12,
							Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
			}else if (MC.get().selectGuanCount<23) {
				// Stages 20 to 22 spawn eight NPCs with the last argument offset by 1, 2 or 3; at
				// stage 21 these come to 22, 23 and 24.
				MC.get().npcm.createNPC(14,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(14,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 1);
				MC.get().npcm.createNPC(13,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(13,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(12,
						 Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount +2);
				MC.get().npcm.createNPC(12,
						 Tools.getRandom(250, 1000),
							Tools.getRandom(280, 380), 0,
							MC.get().selectGuanCount + 3);
				MC.get().npcm.createNPC(11,
					Tools.getRandom(250, 1000),
					Tools.getRandom(280, 380), 0,
					MC.get().selectGuanCount + 1);
				MC.get().npcm.createNPC(11,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 380), 0,
						MC.get().selectGuanCount + 3);
			}
			break;
		// The first spawn depends on the stage: stage 0 uses type 1 and stage 1 uses type -1,
		// while later stages use a negative id that changes per stage.
		case 7:
			switch (MC.get().selectGuanCount) {
			case 0:
				MC.get().npcm.createNPC(1, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 1:
				MC.get().npcm.createNPC(-1, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 2:
				MC.get().npcm.createNPC(-101, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 3:
				MC.get().npcm.createNPC(-102, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 4:
				MC.get().npcm.createNPC(-103, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 5:
				// Stages 5 and 13 are the only ones here that spawn two of these NPCs.
				MC.get().npcm.createNPC(-104, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				MC.get().npcm.createNPC(-105, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 6:
				MC.get().npcm.createNPC(-106, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 7:
				MC.get().npcm.createNPC(-107, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 8:
				MC.get().npcm.createNPC(-108, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 9:
				MC.get().npcm.createNPC(-109, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 10:
				MC.get().npcm.createNPC(-110, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 11:
				MC.get().npcm.createNPC(-111, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 12:
				MC.get().npcm.createNPC(-112, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 13:
				MC.get().npcm.createNPC(-113, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				MC.get().npcm.createNPC(-114, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 14:
				// From stage 14 on, the id is -(101 + stage), so stage 14 gives -115 and stage 22
				// gives -123; stages 6 to 13 use -(100 + stage).
				MC.get().npcm.createNPC(-115, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 15:
				MC.get().npcm.createNPC(-116, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 16:
				MC.get().npcm.createNPC(-117, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 17:
				MC.get().npcm.createNPC(-118, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 18:
				MC.get().npcm.createNPC(-119, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 19:
				MC.get().npcm.createNPC(-120, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 20:
				MC.get().npcm.createNPC(-121, 800,
						Tools.getRandom(280, 330), 0,
						MC.get().selectGuanCount + 5);
				break;
			case 21:
				// The last two stages place this NPC at fixed coordinates instead of x 800 and a
				// random y.
				MC.get().npcm.createNPC(-122, 600, 280, 0,
						MC.get().selectGuanCount + 5);
				break;
			case 22:
				MC.get().npcm.createNPC(-123, 600, 250, 0,
						MC.get().selectGuanCount + 5);
				break;
			}
			
			// Four more NPCs follow, using the same stage bands as ID 6 but an offset of 2 and no
			// single-stage extras. A stage of 23 or more matches no band here or in the switch
			// above, so nothing spawns.
			if (MC.get().selectGuanCount<6) {
				MC.get().npcm.createNPC(0,
						Tools.getRandom(500, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(2,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(3,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(4,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
			}else if (MC.get().selectGuanCount<12) {
				MC.get().npcm.createNPC(4,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(5,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(6,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(200, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
			}
			else if (MC.get().selectGuanCount<18) {
				MC.get().npcm.createNPC(6,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(9,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(10,
						 Tools.getRandom(200, 1000),
							Tools.getRandom(280, 370), 0,
							MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(11,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
			}
			else if (MC.get().selectGuanCount<20) {
				MC.get().npcm.createNPC(9,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(10,
						 Tools.getRandom(300, 1000),
							Tools.getRandom(280, 370), 0,
							MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(11,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(12,
						Tools.getRandom(200, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
			}else if (MC.get().selectGuanCount<23) {
				MC.get().npcm.createNPC(13,
						Tools.getRandom(250, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(14,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(11,
						Tools.getRandom(300, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
				MC.get().npcm.createNPC(12,
						Tools.getRandom(200, 1000),
						Tools.getRandom(280, 370), 0,
						MC.get().selectGuanCount + 2);
			}
			break;

		}
	}

	/**
	 * Number of occupied slots in npcm.npc; shua treats 0 as the wave being cleared.
	 */
	public int panduan() {
		int ren = 0;
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null)
				ren++;
		}
		return ren;
	}

	/**
	 * Phase machine on npcm.shua: 0 spawns, 1 waits for a clear, 2 spawns again, 3 waits for a
	 * clear, and 4 waits for the end condition. With conf 2, the first spawn uses mShua(7) and the
	 * phase jumps straight to 3, so that mode has one wave. Otherwise two regular waves run.
	 */
	public void shua(int conf) {
		if (MC.get().selectGuanCount < 23)
			switch (MC.get().npcm.shua) {
			case 0:
				if(conf==2){
					mShua(7);
					MC.get().npcm.shua = 3;
				}else{
					mShua(6);
					MC.get().npcm.shua = 1;
				}
				break;
			case 1:
				// Advances only once every NPC from the first wave is gone; while some remain, the
				// phase is left unchanged.
				if (panduan() == 0)
					MC.get().npcm.shua = 2;
				break;
			case 2:
				mShua(6);
				MC.get().npcm.shua = 3;
				break;
			case 3:
				if (panduan() == 0)
					MC.get().npcm.shua = 4;
				break;
			case 4:
				if (conf == 2) {
					// conf 2 ends through isJiesuan, so music 3 is paused, music 4 plays and
					// canvasIndex becomes 21 only after the item delay.
					if (isJiesuan()) {
						MC.get().sound
								.pauseMusic(3);
						MC.get().sound
								.playMusic(4);
						MC.get().canvasIndex=21;
					}
				}else{
					// Other modes end when the hero is past x 1100 with y strictly between 250 and
					// 350. The phase stays 4, so this check repeats on every call.
					if (MC.get().hero.x > 1100
							&& MC.get().hero.y > 250
							&& MC.get().hero.y < 350)
						MC.get().canvasIndex = -21;
				}
				break;

			}
		else {
			// This switch has no cases, so for stage 23 and above shua changes nothing.
			switch (MC.get().selectGuanCount) {
			
			}
		}
	}

}
