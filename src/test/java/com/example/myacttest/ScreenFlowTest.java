/*
 * Walks the menu-side screens from the launch with taps at fixed 800x480 points, reading
 * canvasIndex after each tap to know which screen is up: 1 menu, 2 settings, -2 about, -1 new-game
 * confirm, -111 intro, -3 costume offer or tutorial, 3 map, 22 info, 33 attributes, 32 bag, 31
 * skills, 34 shop, 322 enhance confirm and 321 the forge run. toMenu and toMap set the shared g
 * and mc, and the other helpers read them. read steps the tutorial's text states, which ignore
 * taps until their text is out. The last test skips the screens and rolls the forge directly.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import belnotor.WuQi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu-side screens, played through MID from the launch. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {
	/**
	 * Set by toMenu, so every test that uses them calls toMenu or toMap first.
	 */
	Game g;
	MC mc;

	/** A tap, then n ticks for its press animation. */
	void tap(float x, float y, int n) {
		g.tap(x, y);
		g.tick(n);
	}

	/** Launch and wait until the menu buttons have slid in. */
	void toMenu() {
		g = new Game();
		mc = g.mc;
		assertTrue(g.until(1, 20));
		g.tick(10);
	}

	/** A started hero: Continue goes to the costume offer, whose close shows the map select. */
	void toMap() {
		toMenu();
		// setNewGame resets the hero, and isOne is forced to 1 so Continue answers without a saved
		// game.
		mc.setNewGame();
		mc.isOne = 1;
		tap(130, 98, 4);
		assertEquals(-3, mc.canvasIndex);
		// bzS is 1 here, unlike after the intro below where it is 0, so -3 is only the costume
		// offer and shows no tutorial.
		assertEquals(1, mc.bzS);
		tap(676, 74, 1);
		assertEquals(3, mc.canvasIndex);
	}

	/** Text states of the tutorial: a tap before the text is out is ignored; then any tap goes on. */
	void read() {
		int state = mc.bz.state;
		// The first tap comes before the text is out and must leave bz.state unchanged.
		tap(400, 240, 1);
		assertEquals(state, mc.bz.state);
		// Has no tick cap: a text that never reaches kMax hangs the test here.
		while (mc.bz.charCount < mc.bz.kMax)
			g.tick(1);
		tap(400, 240, 1);
	}

	@Test
	public void newGameConfirmIntroAndTutorial() {
		toMenu();
		// (130, 178) is New Game; the confirm box answers "no" at (553, 275) and "yes" at (225,
		// 275), and only "yes" sets isOne.
		tap(130, 178, 8);
		assertEquals(-1, mc.canvasIndex);
		tap(553, 275, 8);
		assertEquals("no", 1, mc.canvasIndex);
		assertEquals(0, mc.isOne);
		tap(130, 178, 8);
		tap(225, 275, 8);
		assertEquals("yes", -111, mc.canvasIndex);
		assertEquals(1, mc.isOne);
		g.tick(10);
		// Closing the intro at (720, 50) gives -3 with bzS 0: the tutorial at its state 1.
		tap(720, 50, 1);
		assertEquals(-3, mc.canvasIndex);
		assertEquals(0, mc.bzS);
		assertEquals(1, mc.bz.state);
		// The weapon object and the gold and stone counts are kept to prove later that this same
		// weapon is enhanced and worn, and that the tutorial's enhance cost nothing.
		WuQi w = mc.bb.wuqiBao[0];
		int gold = mc.users.gold, stones = mc.users.qianghua;
		read();
		tap(400, 240, 1);
		assertEquals("a tap outside the spotlight does nothing", 2, mc.bz.state);
		assertEquals(-3, mc.canvasIndex);
		tap(750, 45, 1);
		assertEquals(22, mc.canvasIndex);
		read();
		tap(130, 300, 1);
		assertEquals(32, mc.canvasIndex);
		read();
		tap(400, 170, 1);
		tap(430, 430, 1);
		assertEquals(322, mc.canvasIndex);
		tap(250, 310, 1);
		assertEquals(321, mc.canvasIndex);
		assertTrue(g.until(32, 120));
		assertEquals(1, w.qianghua);
		read();
		// Equipping here empties slot 0 instead of swapping, and learns the weapon's skill1 at
		// level 1 in allSkill[0].
		tap(570, 430, 1);
		assertSame("the enhanced weapon is equipped", w, mc.users.wuqi);
		assertNull(mc.bb.wuqiBao[0]);
		assertEquals(1, mc.users.allSkill[0][w.skill1]);
		tap(55, 55, 1);
		assertEquals(22, mc.canvasIndex);
		read();
		tap(130, 220, 1);
		assertEquals(31, mc.canvasIndex);
		read();
		// (83, 183) picks a skill; each (598, 420) binds it, with (66, 66) between binds, leaving
		// skill_short[i][2] at 0, 10 and 20 for i 0, 1 and 2.
		tap(83, 183, 1);
		for (int i = 0; i < 3; i++) {
			tap(598, 420, 1);
			assertEquals(i * 10, mc.users.skill_short[i][2]);
			if (i < 2)
				tap(66, 66, 1);
		}
		tap(735, 55, 1);
		assertEquals(3, mc.canvasIndex);
		assertEquals(0, mc.bzS);
		read();
		// The last text state ends the tutorial: bzS turns 1 on the map, and the restart shows it
		// saved.
		assertEquals(1, mc.bzS);
		assertEquals(3, mc.canvasIndex);
		assertEquals("the tutorial's enhance is free", gold, mc.users.gold);
		assertEquals(stones, mc.users.qianghua);
		MC again = g.restart().mc;
		assertEquals("the end of the tutorial is saved", 1, again.bzS);
		assertEquals(1, again.users.wuqi.qianghua);
		// Page 0's third slot still holds 0 after the reload, matching the first bind.
		assertEquals(0, again.users.skill_short[0][2]);
	}

	@Test
	public void settingsSwitchesAndAbout() {
		toMenu();
		tap(130, 258, 4);
		assertEquals(2, mc.canvasIndex);
		// Each pass taps all four switches at x 323, y 150, 240, 330 and 420; the first pass turns
		// every switch off from its on default, the second back on, and the menu music follows.
		for (int k = 0; k < 2; k++) {
			for (int i = 0; i < 4; i++)
				tap(323, 150 + 90 * i, 1);
			boolean on = k == 1;
			assertEquals(on, mc.isMusic);
			assertEquals(on, mc.isSound);
			assertEquals(on, mc.isSmallMap);
			assertEquals(on, mc.isJuchi);
			assertEquals(on, mc.sound.menuMusic.isPlaying());
		}
		tap(735, 55, 1);
		assertEquals(1, mc.canvasIndex);
		g.tick(10);
		tap(130, 338, 4);
		assertEquals(-2, mc.canvasIndex);
		tap(745, 55, 4);
		assertEquals(1, mc.canvasIndex);
	}

	@Test
	public void lockedStageRefusesUnlockedStageLoadsAndPlays() {
		toMap();
		// Stage 1 is opened by hand; the icon at (90, 311) stays locked, so the selection stays 0.
		mc.lock[1] = 1;
		mc.newGuanCount = 1;
		tap(90, 311, 10);
		assertEquals(3, mc.canvasIndex);
		assertEquals("a locked stage is not selected", 0, mc.sm.selectGuanCount);
		tap(235, 350, 1);
		assertEquals(1, mc.sm.selectGuanCount);
		// The start at (705, 450) gives LOADING, then play, 20; 25 ticks later miao is 1, one
		// second being 25 ticks.
		tap(705, 450, 4);
		assertEquals(MC.LOADING, mc.canvasIndex);
		assertEquals(1, mc.selectGuanCount);
		assertTrue(g.until(20, 120));
		g.tick(25);
		assertEquals(20, mc.canvasIndex);
		assertEquals(1, mc.miao);
	}

	@Test
	public void infoAttributesBagEnhanceSkillsAndShop() {
		toMap();
		tap(750, 45, 4);
		assertEquals(22, mc.canvasIndex);
		assertEquals(0, mc.zt.backId);
		g.tick(8);
		tap(130, 138, 4);
		assertEquals(33, mc.canvasIndex);
		tap(750, 50, 8);
		assertEquals(22, mc.canvasIndex);
		// bag: equip the purple weapon (a swap), sell the old one, enhance the new one
		tap(130, 305, 4);
		assertEquals(32, mc.canvasIndex);
		// Slot 0 holds the purple weapon; equipping swaps, so the old worn weapon moves into slot
		// 0.
		WuQi old = mc.users.wuqi, w = mc.bb.wuqiBao[0];
		int att = mc.users.att_base;
		tap(405, 175, 1);
		tap(570, 430, 1);
		assertSame(w, mc.users.wuqi);
		assertSame(old, mc.bb.wuqiBao[0]);
		assertTrue(mc.users.att_base > att);
		att = mc.users.att_base;
		int gold = mc.users.gold;
		tap(735, 355, 4);
		assertNull(mc.bb.wuqiBao[0]);
		// Selling pays exactly the old weapon's sell.
		assertEquals(gold + old.sell, mc.users.gold);
		gold = mc.users.gold;
		// The costs are read before the enhance, since they are compared with what the confirm
		// takes.
		int stones = mc.users.qianghua, cost = w.qianghuaGold, shi = w.qianghuaShi;
		// Slot 0 is empty after the sale; (60, 410) selects the worn weapon w.
		tap(60, 410, 1);
		tap(430, 430, 1);
		assertEquals(322, mc.canvasIndex);
		tap(250, 310, 1);
		assertEquals(321, mc.canvasIndex);
		// Gold and stones are taken at the confirm, before the forge has run.
		assertEquals(gold - cost, mc.users.gold);
		assertEquals(stones - shi, mc.users.qianghua);
		assertTrue(g.until(32, 120));
		assertEquals(1, w.qianghua);
		assertTrue(mc.users.att_base > att);
		// too little gold, then too few stones: BuZu outlives the confirm box
		for (int k = 0; k < 2; k++) {
			// k 0 leaves no gold and k 1 no stones; buzu.zt tells which was short, and w stays at
			// enhancement 1.
			mc.users.gold = k == 0 ? 0 : 9999999;
			mc.users.qianghua = k == 0 ? 9999999 : 0;
			tap(430, 430, 1);
			tap(250, 310, 15);
			assertEquals(32, mc.canvasIndex);
			assertEquals(1, mc.buzu.isXianshi);
			assertEquals(k, mc.buzu.zt);
			assertEquals(1, w.qianghua);
			// (595, 115) closes the shortage box.
			tap(595, 115, 1);
			assertEquals(0, mc.buzu.isXianshi);
		}
		tap(55, 55, 4);
		assertEquals(22, mc.canvasIndex);
		g.tick(8);
		// skills: the new weapon's skill can be bound, an unlearned one cannot be selected
		tap(130, 223, 4);
		assertEquals(31, mc.canvasIndex);
		// (583, 183) is an unlearned skill and the bind at (758, 300) leaves slot 0 at 0; (483,
		// 183) is w's skill1, which binds.
		tap(583, 183, 1);
		tap(758, 300, 1);
		assertEquals("unlearned skill 5 was not selected", 0, mc.users.skill_short[0][0]);
		tap(483, 183, 1);
		tap(758, 300, 1);
		assertEquals(w.skill1, mc.users.skill_short[0][0]);
		tap(735, 55, 4);
		assertEquals(22, mc.canvasIndex);
		g.tick(8);
		tap(745, 55, 4);
		assertEquals(3, mc.canvasIndex);
		// shop: buy a weapon, then fail for want of gold
		tap(45, 45, 2);
		assertEquals(34, mc.canvasIndex);
		mc.users.gold = 500000;
		tap(385, 171, 1);
		WuQi item = mc.shop.wuqiShop[1];
		tap(125, 445, 12);
		assertEquals(500000 - item.buy, mc.users.gold);
		assertSame(item, mc.bb.wuqiBao[0]);
		mc.users.gold = 1000;
		// Without enough gold the buy shows buzu and changes neither gold nor bag slot 1.
		tap(125, 445, 12);
		assertEquals(1, mc.buzu.isXianshi);
		assertEquals(1000, mc.users.gold);
		assertNull(mc.bb.wuqiBao[1]);
		tap(595, 115, 1);
		tap(55, 55, 4);
		assertEquals(3, mc.canvasIndex);
	}

	/** From enhancement level 25 up the forge, which has taken the gold and stones, can still succeed. */
	@Test
	public void enhancingFromLevel25CanStillSucceed() {
		MC mc = new Game().menu().mc;
		// setLevel then jisuan rolls one enhance result per call, read from isChenggong; no gold
		// or stones are involved here.
		mc.qh.setLevel(25);
		int wins = 0;
		// 5000 rolls: a success chance of 1 in 1000 would fail the test with odds of about e^-5,
		// some 0.7%.
		for (int i = 0; i < 5000; i++) {
			mc.qh.jisuan();
			wins += mc.qh.isChenggong ? 1 : 0;
		}
		assertTrue(wins > 0);
	}
}
