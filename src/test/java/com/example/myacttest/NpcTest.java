package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NpcTest {

	/**
	 * Starts stage as SelectMap does, clears the stage's first wave and holds the next one back,
	 * puts the hero low and right with the camera scrolled both ways (hit boxes are in screen
	 * space), spawns index 250 px right of the hero and plays the fight: it walks over and hits
	 * the hero in melee, then the hero, holding the attack button, combos it to death. Every tick
	 * is drawn, so every state is rendered from its sheet.
	 */
	static NPC fight(Game g, int stage, int index, int level) {
		MC mc = g.mc;
		NPC n = spawn(g, stage, index, level);
		Users u = mc.users;
		int exp = u.exp;
		for (int i = 0; i < 500 && u.blood == 100000; i++)
			g.tick(1);
		assertTrue("it hit the hero", u.blood < 100000);
		assertEquals("with its melee attack", NPC_XIAOSHANGYUAN.NPC_ATT, n.state);
		assertTrue("after walking over", n.x - mc.hero.x < 180);
		assertEquals(20, mc.canvasIndex);
		assertEquals(n.bloodMax, n.blood);
		for (int i = 0; i < 50 && mc.hero.state != Hero.H_STAND; i++)
			g.tick(1);
		g.down(720, 410);
		int hits = 0, last = n.blood;
		for (int i = 0; i < 600 && !n.isOver; i++) {
			g.tick(1);
			if (n.blood < last) {
				hits++;
				last = n.blood;
			}
		}
		g.up(720, 410);
		assertTrue("several combo hits, not one", hits > 1);
		assertTrue(n.blood <= 0 && n.isOver);
		assertNull("its slot is freed", mc.npcm.npc[0]);
		assertEquals(exp + n.exp, u.exp);
		return n;
	}

	/** The first part of fight: the stage is up, the hero strong, and index stands 250 px right of him. */
	static NPC spawn(Game g, int stage, int index, int level) {
		MC mc = g.mc;
		assertTrue(g.until(1, 20));
		mc.setNewGame();
		mc.selectGuanCount = stage;
		mc.changeCanvas(1);
		assertTrue(g.until(20, 300));
		Arrays.fill(mc.npcm.npc, null);
		mc.npcm.shua = 3;
		Users u = mc.users;
		u.attAdd = 12000;
		u.reset();
		u.blood = 100000;
		mc.hero.x = 700;
		mc.hero.y = 420;
		mc.cx_2 = 300;
		mc.cy = 100;
		mc.npcm.createNPC(index, mc.hero.x + 250, mc.hero.y, 0, level);
		return mc.npcm.npc[0];
	}

	/** Ticks until n's fade-in (NPC_SHUA, -1 in every NPC class) is over. */
	static void fadeIn(Game g, NPC n) {
		for (int i = 0; i < 40 && n.state == NPC_XIAOSHANGYUAN.NPC_SHUA; i++)
			g.tick(1);
	}

	@Test
	public void zombieMobWalksHitsAndDiesToTheHeroCombo() {
		Game g = new Game();
		NPC n = fight(g, 20, 13, 22);
		assertTrue(n instanceof NPC_XIAOSHANGYUAN2);
		assertSame("the sheet stage 20 loaded", g.mc.npcm.nIm19, n.nIm);
		assertEquals("no boss slow motion", 0, g.mc.jsT);
	}

	@Test
	public void zombieBossWalksHitsDiesToTheHeroComboAndDrops() {
		Game g = new Game();
		NPC n = fight(g, 4, -103, 9);
		assertTrue(n instanceof BOSS_GAI_5 && n.isBoss);
		assertSame("the sheet stage 4 loaded", g.mc.npcm.nIm18, n.nIm);
		assertTrue("its death set the slow motion", g.mc.jsT > 0);
		int drops = 0;
		for (Object w : g.mc.wm.wupin)
			if (w != null)
				drops++;
		assertTrue("it left drops", drops > 0);
	}

	/** A summoner killed as its 300-tick summon timer runs out still fades out, frees its slot and gives its exp. */
	@Test
	public void summonerKilledAsItsSummonTimerRunsOutStillDies() {
		Game g = new Game();
		NPC n = spawn(g, 6, 9, 6);
		assertTrue(n instanceof NPC_ZHAOHUAN);
		fadeIn(g, n);
		((NPC_ZHAOHUAN) n).skillT = 3;
		int exp = g.mc.users.exp;
		n.beatt(0, n.blood, 3, 0, 0, 0, false, 0, 0, 0, 0); // as Hero.att hits
		g.tick(20);
		assertTrue(n.isOver);
		assertNull(g.mc.npcm.npc[0]);
		assertEquals(exp + n.exp, g.mc.users.exp);
	}

	/** A bleed, as TX_FENGLEIDIAN deals it, goes on hurting after an ordinary hit that carries none. */
	@Test
	public void bleedGoesOnThroughAnOrdinaryHit() {
		Game g = new Game();
		NPC n = spawn(g, 0, 1, 1);
		assertTrue(n instanceof BOSS_GAI_1);
		fadeIn(g, n);
		n.beatt(1, 10, 5, 0, 0, -10, false, 0, 0, 100, 30);
		n.beatt(0, 10, 3, 0, 0, 0, false, 0, 0, 0, 0);
		int blood = n.blood;
		g.tick(40);
		assertTrue("bleed ticks of 30", blood - n.blood >= 90);
	}

	/** The frost queen of stage 7, at full health with the hero in range, drops her ice. */
	@Test
	public void frostQueenDropsIceAtFullHealth() {
		Game g = new Game();
		NPC n = spawn(g, 7, -107, 5);
		assertTrue(n instanceof BOSS_BINGNVWANG2);
		fadeIn(g, n);
		boolean ice = false;
		for (int i = 0; i < 30 && !ice; i++) {
			g.tick(1);
			for (TX t : g.mc.txm.tx)
				ice |= t instanceof TX_MUBIAO1;
		}
		assertEquals(n.bloodMax, n.blood);
		assertTrue("ice fell", ice);
	}
}
