/*
 * Robolectric drives the real Activity through Game, tapping screen positions, and checks that
 * each paid item changes the hero only after Billing.setPaid(true). When payment is refused, the
 * grants string must stay the same and every offer screen must still close. unpaid runs after each
 * method, so a paid state never carries into the next one.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@After
	public void unpaid() {
		Billing.setPaid(false);
	}

	/** From the map or the shop: the shop's paid tab, tapping each item then buy. */
	static Game shop(Game g, int... items) {
		// From stage select (3), the button at (45, 45) opens the shop.
		if (g.mc.canvasIndex == 3)
			g.tap(45, 45).tick(1);
		assertEquals(34, g.mc.canvasIndex);
		g.tap(705, 100);
		for (int i : items)
			g.tap(297 + i % 6 * 88, i < 6 ? 171 : 259).tap(125, 445);
		return g;
	}

	/** From the map into stage 0, then the hero dies: the revive box (-20) is up. */
	static Game dead(Game g) {
		g.tap(700, 450);
		assertTrue(g.until(20, 120));
		// 2^20 damage is enough to kill the hero from full blood.
		g.mc.hero.beAtt(0, 1 << 20, 0, 0, 0, 0);
		assertTrue(g.until(-20, 20));
		return g.tick(6);
	}

	static String grants(MC mc) {
		Users u = mc.users;
		// Several granted values in one string, so one assertEquals compares them all.
		return u.gold + " " + u.qianghua + " " + u.attAdd + " " + u.defAdd + " " + u.shizhuang + " " + u.att_base + " " + u.def;
	}

	@Test
	public void refusedPaymentsGrantNothingAndEachScreenStillCloses() {
		Game g = new Game().newGame();
		MC mc = g.mc;
		// With no gold, buying gear raises the BuZu box.
		mc.users.gold = 0;
		String had = grants(mc);
		g.tap(500, 165).tick(1);
		assertEquals(-3, mc.canvasIndex);
		assertEquals(had, grants(mc));
		g.tap(676, 74).tick(1);
		assertEquals(3, mc.canvasIndex);

		shop(g, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
		assertEquals(had, grants(mc));
		//gear with no gold raises BuZu
		g.tap(320, 100).tap(297, 171).tap(125, 445);
		assertEquals(1, mc.buzu.isXianshi);
		g.tap(410, 190);
		assertEquals(0, mc.buzu.isXianshi);
		assertEquals(had, grants(mc));
		g.tick(10).tap(55, 55).tick(4);
		assertEquals(3, mc.canvasIndex);

		g.tap(700, 450).tick(5);
		assertEquals(MC.LOADING, mc.canvasIndex);
		g.tap(675, 435);
		assertEquals(had, grants(mc));
		assertTrue(g.until(20, 120));

		g.tap(70, 200).tick(1);
		assertEquals(-2000, mc.canvasIndex);
		g.tap(400, 160).tick(1);
		assertEquals(-2000, mc.canvasIndex);
		g.tap(676, 70).tick(1);
		assertEquals(20, mc.canvasIndex);

		dead(g).tap(400, 275).tick(1);
		assertEquals(-20, mc.canvasIndex);
		assertTrue(mc.users.blood <= 0);
		g.tap(553, 172).tick(1);
		assertEquals(3, mc.canvasIndex);
		assertEquals(had, grants(mc));
	}

	@Test
	public void paidReviveBringsTheHeroBackIntoTheStage() {
		Game g = dead(new Game().newGameOnMap());
		Billing.setPaid(true);
		g.tap(400, 275);
		assertEquals(20, g.mc.canvasIndex);
		assertEquals(g.mc.users.bloodMax, g.mc.users.blood);
		assertEquals(255, g.mc.hero.alp);
		g.tick(10);
		assertEquals(20, g.mc.canvasIndex);
		assertNotEquals(Hero.H_DIE, g.mc.hero.state);
	}

	@Test
	public void paidCostumeIsWornWithAllSkills() {
		Game g = new Game().newGame();
		Users u = g.mc.users;
		int att = u.att_base, def = u.def;
		Billing.setPaid(true);
		g.tap(500, 165);
		assertEquals(1, u.shizhuang);
		for (int[] group : u.allSkill)
			for (int s : group)
				assertEquals(1, s);
		// The costume adds 400 attack and 20 defence, and all skill entries become 1.
		assertEquals(att + 400, u.att_base);
		assertEquals(def + 20, u.def);
		g.tap(676, 74).tick(1);
		assertEquals(3, g.mc.canvasIndex);
	}

	@Test
	public void paidPotionsRaiseAttackAndDefence() {
		Game g = new Game().newGameOnMap();
		Users u = g.mc.users;
		int att = u.att_base, def = u.def;
		Billing.setPaid(true);
		shop(g, 0, 1, 2, 3);
		// Items 0 and 1 add 3 + 150 attack, and items 2 and 3 add 5 + 20 defence.
		assertEquals(153, u.attAdd);
		assertEquals(25, u.defAdd);
		assertEquals(att + 153, u.att_base);
		assertEquals(def + 25, u.def);
	}

	@Test
	public void paidGoldFromBuZuShowsSuccessAndFromTheShop() {
		Game g = new Game().newGameOnMap();
		MC mc = g.mc;
		mc.users.gold = 0;
		Billing.setPaid(true);
		shop(g).tap(320, 100).tap(297, 171).tap(125, 445);
		g.tick(10).tap(410, 190);
		assertEquals(100000, mc.users.gold);
		assertEquals(0, mc.gmcg.state);
		Bitmap text = g.frame();
		Bitmap after = g.tick(20).frame();
		int differ = 0;
		// Compares the area under the success message with the same area 20 ticks later. More than
		// 50 changed pixels show the text was drawn.
		for (int x = 330; x < 480; x++)
			for (int y = 400; y < 445; y++)
				if (text.getPixel(x, y) != after.getPixel(x, y))
					differ++;
		assertTrue("the success text is drawn", differ > 50);
		shop(g, 4, 5, 6);
		// 100000 from BuZu plus 100000 + 500000 + 1000000 from items 4..6.
		assertEquals(1700000, mc.users.gold);
	}

	@Test
	public void paidStonesAddToQianghua() {
		Game g = new Game().newGameOnMap();
		int had = g.mc.users.qianghua;
		Billing.setPaid(true);
		shop(g, 7, 8, 9);
		assertEquals(had + 1999 + 9999 + 19999, g.mc.users.qianghua);
	}
}
