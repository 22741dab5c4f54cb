/*
 * Checks that stage progress and the hero's gear survive a restart, and that a new game wipes
 * them. The overloads of s print one item, and hero joins the Users numbers, the worn pieces and
 * the twelve rows of each bag kind into one string, so a single equality compares all the player
 * can see before and after a reload. assertFresh pins the state a new game must have. Each test
 * drives the screens with taps at fixed points and reads canvasIndex to know which screen is up.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	/**
	 * Fields joined by commas, with "-" for an empty slot, so an empty slot never equals an item
	 * and two items differ if any listed field differs.
	 */
	static String s(WuQi w) {
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua + "," + w.ac;
	}

	/**
	 * Yifu and XieZi print fac where the weapon prints ac; the rest of the row is the same.
	 */
	static String s(Yifu w) {
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua + "," + w.fac;
	}

	static String s(XieZi w) {
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua + "," + w.fac;
	}

	/** The hero and the bag as the player sees them. */
	static String hero(MC mc) {
		Users u = mc.users;
		// The "|" closes the header, so a bag row can't run into the worn gear when strings are
		// compared.
		StringBuilder b = new StringBuilder(u.level + " " + u.exp + " " + u.gold + " " + u.qianghua + " "
				+ u.att_base + " " + u.def + " " + s(u.wuqi) + " " + s(u.yifu) + " " + s(u.xiezi) + " |");
		// Slot by slot, the weapon, yifu and xiezi rows are interleaved over all twelve slots.
		for (int i = 0; i < 12; i++)
			b.append(' ').append(s(mc.bb.wuqiBao[i])).append(' ').append(s(mc.bb.yifuBao[i])).append(' ').append(s(mc.bb.xieziBao[i]));
		return b.toString();
	}

	static void assertFresh(MC mc) {
		for (int i = 0; i < 25; i++) {
			// Of the 25 lock entries only the first is 1, so only stage 0 is open.
			assertEquals(i == 0 ? 1 : 0, mc.lock[i]);
			// A pingfen in 0..4 is a stage result; anything else counts as none, and a fresh save
			// holds none.
			assertTrue(mc.pingfen[i] < 0 || mc.pingfen[i] > 4);
		}
		assertEquals(0, mc.newGuanCount);
		Users u = mc.users;
		assertEquals("1 0 9999999 9999999 0 0 0", u.level + " " + u.exp + " " + u.gold + " " + u.qianghua + " "
				+ u.shizhuang + " " + u.attAdd + " " + u.defAdd);
		assertEquals("1,1", u.wuqi.level + "," + u.wuqi.pinzhi);
		assertEquals("2,2", mc.bb.wuqiBao[0].level + "," + mc.bb.wuqiBao[0].pinzhi);
		for (int i = 0; i < 12; i++)
			assertTrue(i == 0 || mc.bb.wuqiBao[i] == null && mc.bb.yifuBao[i] == null && mc.bb.xieziBao[i] == null);
	}

	@Test
	public void stageZeroResultAndHeroSurviveARestart() {
		Game g = new Game().newGameOnMap();
		g.tap(700, 450);
		assertTrue(g.until(20, 120));
		//what the stage gave: levels, gold, a worn weapon, drops; bag slot 0 emptied
		Users u = g.mc.users;
		u.level = 3;
		u.exp = 1234;
		u.gold = 4321;
		u.wuqi = new WuQi(10, 2);
		// reset runs after the changes, so att_base and def in before already follow the new level
		// and weapon.
		u.reset();
		g.mc.bb.wuqiBao[0] = null;
		g.mc.bb.wuqiBao[3] = new WuQi(5, 1);
		g.mc.bb.yifuBao[11] = new Yifu(7, 2);
		String before = hero(g.mc);
		//the last wave is down: ShuaGuai raises the result screen
		g.mc.canvasIndex = 21;
		assertTrue(g.until(3, 200));
		// The result screen has written pingfen[0]; it is kept to compare after the reload.
		int grade = g.mc.pingfen[0];
		assertTrue(grade >= 0 && grade <= 4);

		g = g.restart().menu();
		assertEquals(1, g.mc.isOne);
		// One pixel of Continue is sampled with isOne 1 and again with isOne 0; different colours
		// prove Continue is drawn only for a saved game, and isOne is put back before the tap.
		int shown = g.frame().getPixel(130, 98);
		g.mc.isOne = 0;
		assertNotEquals("Continue is drawn", shown, g.frame().getPixel(130, 98));
		g.mc.isOne = 1;
		g.tap(130, 98);
		// Continue leads to -3, the costume offer; closing it at (676, 74) gives the map, 3.
		assertTrue(g.until(-3, 5));
		g.tap(676, 74).tick(1);
		assertEquals(3, g.mc.canvasIndex);
		// A tap on stage 1's icon selects it only if it is unlocked, so this proves the unlock was
		// reloaded.
		g.tap(235, 350);
		assertEquals("stage 1 can be picked", 1, g.mc.sm.selectGuanCount);
		assertEquals(1, g.mc.newGuanCount);
		// Only the next stage opened: lock[2] stays 0 and pingfen[1] is still -1.
		assertEquals(0, g.mc.lock[2]);
		assertEquals(grade, g.mc.pingfen[0]);
		assertEquals(-1, g.mc.pingfen[1]);
		assertEquals(before, hero(g.mc));
	}

	@Test
	public void firstStartHasNoContinueAndNewGameStartsClean() {
		Game g = new Game().menu();
		assertEquals(0, g.mc.isOne);
		// With isOne 0 the Continue spot does nothing and the menu, 1, stays.
		g.tap(130, 98).tick(5);
		assertEquals(1, g.mc.canvasIndex);
		g.newGameOnMap();
		assertEquals(1, g.mc.isOne);
		assertFresh(g.mc);
	}

	@Test
	public void newGameOverAnOldSaveForgetsTheOldHero() {
		Game g = new Game().newGameOnMap();
		Users u = g.mc.users;
		u.level = 7;
		u.shizhuang = 1;
		u.attAdd = 9;
		u.reset();
		g.mc.bb.wuqiBao[2] = new WuQi(9, 2);
		g.mc.lock[4] = 1;
		g.mc.newGuanCount = 4;
		g.mc.pingfen[3] = 0;
		// saveAll writes the old hero; the restart reading back level 7 proves the save is there
		// before the new game.
		g.mc.saveAll();
		g = g.restart();
		assertEquals(7, g.mc.users.level);
		// assertFresh runs in memory and again after a restart, so the new game's wipe reaches
		// storage too.
		g.newGameOnMap();
		assertFresh(g.mc);
		g = g.restart();
		assertEquals(1, g.mc.isOne);
		assertFresh(g.mc);
	}

	@Test
	public void equipEnhanceAndSellInTheBagSurviveARestart() {
		Game g = new Game().newGameOnMap();
		// A level 3 weapon put in bag slot 1, to be sold below.
		g.mc.bb.wuqiBao[1] = new WuQi(3, 0);
		g.tap(754, 45);
		assertTrue(g.until(22, 10));
		g.tick(10).tap(130, 300);
		assertTrue(g.until(32, 10));
		//equip slot 0: the worn weapon goes into the slot
		g.tap(405, 175).tap(570, 430);
		assertEquals("2,2", g.mc.users.wuqi.level + "," + g.mc.users.wuqi.pinzhi);
		//enhance it there: detail, yes, the forge runs
		g.tap(430, 430);
		// 322 is the confirm box; the yes at (250, 310) gives 321 while the forge runs, then back
		// to the bag, 32.
		assertEquals(322, g.mc.canvasIndex);
		g.tap(250, 310);
		assertEquals(321, g.mc.canvasIndex);
		assertTrue(g.until(32, 100));
		assertEquals(1, g.mc.bb.wuqiBao[0].qianghua);
		//sell slot 1
		int gold = g.mc.users.gold;
		// (475, 175) selects slot 1 and (735, 355) sells it.
		g.tap(475, 175).tap(735, 355).tick(5);
		assertNull(g.mc.bb.wuqiBao[1]);
		assertTrue(g.mc.users.gold > gold);
		String before = hero(g.mc);
		g = g.restart();
		assertEquals(before, hero(g.mc));
	}

	@Test
	public void jiesuoNextOpensOnlyAfterTheNewestStageAndNotPast24() {
		Game g = new Game();
		MC mc = g.mc;
		mc.lock[1] = 1;
		mc.newGuanCount = 1;
		mc.selectGuanCount = 0;
		// With selectGuanCount 0 below newGuanCount 1, clearing an older stage opens nothing.
		mc.jiesuoNext();
		assertEquals(1, mc.newGuanCount);
		assertEquals(0, mc.lock[2]);
		mc.selectGuanCount = 1;
		// Clearing the newest stage raises newGuanCount to 2 and opens lock[2].
		mc.jiesuoNext();
		assertEquals(2, mc.newGuanCount);
		assertEquals(1, mc.lock[2]);
		// No saveAll is called, so the reloaded values show jiesuoNext stores its result itself.
		g = g.restart();
		assertEquals(2, g.mc.newGuanCount);
		assertEquals(1, g.mc.lock[2]);
		assertEquals(0, g.mc.lock[3]);
		// At 24 nothing is raised and the activity keeps running.
		g.mc.newGuanCount = g.mc.selectGuanCount = 24;
		g.mc.jiesuoNext();
		assertEquals(24, g.mc.newGuanCount);
		assertFalse(g.mid.isFinishing());
	}
}
