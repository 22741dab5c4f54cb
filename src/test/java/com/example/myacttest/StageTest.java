/*
 * Plays stages as a player would, through the stick, the attack, skill and pause buttons and taps,
 * asserting on canvasIndex, npcm and the hero. The helpers chain: newGame reaches the map, play
 * starts a stage and waits for play (20), strong makes the hero hit hard, walkTo steers him, fight
 * holds attack until npcm.shua is 4, pickAll collects the drops and leaveRoom walks out right into
 * the fade (-21) and the next screen. Other screens seen: 22 pause, 19 boss pan, 21 result, -20
 * revive, -2000 gift panel, 3 map. The static flags are set by fight and shared by all tests, so a
 * test clears them before the fight it checks.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** A stage, as MC runs it: play (20), pause, fades, boss pan, result, revive and the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
	/**
	 * Button centres in 800x480 game space: attack, the third skill button and pause.
	 */
	static final int ATT_X = 720, ATT_Y = 410, SKILL_X = 598, SKILL_Y = 420, PAUSE_X = 735, PAUSE_Y = 55;
	/**
	 * Only ever set to true by fight; a test must clear a flag before the fight whose result it
	 * reads.
	 */
	static boolean hurt, numbers, slowed;

	/** A new game on the map select: menu, continue, close the costume offer. */
	static Game newGame() {
		Game g = new Game();
		assertTrue(g.until(1, 20));
		g.mc.setNewGame();
		g.mc.isOne = 1;
		// bzS is set to 1, the value the finished tutorial leaves, so Continue shows only the
		// costume offer.
		g.mc.bzS = 1;
		g.tick(10).tap(130, 98);
		assertTrue(g.until(-3, 30));
		g.tap(676, 74);
		assertEquals(3, g.mc.canvasIndex);
		return g;
	}

	/** Picks the stage (as a tap on its icon does) and starts it with the start button. */
	static Game play(int stage) {
		Game g = newGame();
		// Writing sm.selectGuanCount stands in for an icon tap and skips its lock check; the start
		// button copies it into mc.selectGuanCount, as asserted below.
		g.mc.sm.selectGuanCount = stage;
		g.tick(1).tap(700, 450);
		assertTrue(g.until(20, 150));
		assertEquals(stage, g.mc.selectGuanCount);
		return g;
	}

	static void strong(MC mc, int def) {
		// attAdd 100000 makes the hero's hits short work; def lets a boss test raise defAdd as
		// well, and reset applies both.
		mc.users.attAdd = 100000;
		mc.users.defAdd = def;
		mc.users.reset();
	}

	/** Steers the hero with the stick towards (x, y), then lifts the finger. */
	static void walkTo(Game g, float x, float y) {
		Hero h = g.mc.hero;
		// The finger stays down at the stick's centre (120, 380), and each tick a move 40 px off
		// centre points the way: sx and sy are -1, 0 or 1 per axis with 12 px slack in x and 8 in
		// y. Hero at x 500 steered to 700 with y on target: sx 1, sy 0, move to (160, 381). The
		// walk ends on arrival, after 200 ticks or when the screen leaves 20, as on a room exit.
		g.down(120, 380);
		for (int i = 0; i < 200 && g.mc.canvasIndex == 20 && (Math.abs(h.x - x) > 12 || Math.abs(h.y - y) > 8); i++) {
			int sx = Math.abs(h.x - x) > 12 ? (h.x < x ? 1 : -1) : 0, sy = Math.abs(h.y - y) > 8 ? (h.y < y ? 1 : -1) : 0;
			// 1 px off the axis: Tools.angle reads straight left as 0 (right) and straight down as 90 (up)
			g.send(MotionEvent.ACTION_MOVE, 120 + 40 * sx + (sx == 0 ? 1 : 0), 380 + 40 * sy + (sy == 0 ? 1 : 0));
			g.tick(1);
		}
		g.up(120, 380);
	}

	/**
	 * Holds the attack button for a tick. A press that lands while the hero is being hit does
	 * nothing, so, as a player would, it lifts and presses again whenever the hero is not attacking.
	 */
	static void attack(Game g) {
		if (!g.mc.hero.isAttOn)
			g.up(ATT_X, ATT_Y).down(ATT_X, ATT_Y);
		g.tick(1);
	}

	/** Holds the attack button until the room's waves are beaten (shua 4). */
	static void fight(Game g) {
		MC mc = g.mc;
		// Capped at 1500 ticks and stopped if the screen leaves play; the assert then demands shua
		// 4.
		for (int i = 0; i < 1500 && mc.npcm.shua != 4 && mc.canvasIndex == 20; i++) {
			attack(g);
			// Sampled each tick: hurt once blood is below bloodMax, slowed once jsT is positive,
			// numbers once any dx slot is filled.
			hurt |= mc.users.blood < mc.users.bloodMax;
			slowed |= mc.jsT > 0;
			for (DiaoXue d : mc.dxm.dx)
				numbers |= d != null;
		}
		g.up(ATT_X, ATT_Y);
		assertEquals(4, mc.npcm.shua);
	}

	/** Walks onto each drop on the field and picks it up with the attack button. */
	static void pickAll(Game g) {
		for (int k = 0; k < 30; k++) {
			Wupin w = null;
			// Keeps the first non-null slot; none left ends the loop, and 30 rounds cap it.
			for (Wupin i : g.mc.wm.wupin)
				w = w == null ? i : w;
			if (w == null)
				return;
			walkTo(g, w.x, w.y);
			// 4 ticks for the hero to settle, the attack tap picks the drop up, and 8 ticks let it
			// go.
			g.tick(4).tap(ATT_X, ATT_Y);
			g.tick(8);
		}
	}

	static int count(Object[] a) {
		int n = 0;
		for (Object o : a)
			n += o == null ? 0 : 1;
		return n;
	}

	/** Walks out at the right edge; returns once the fade has ended. */
	static void leaveRoom(Game g, int next) {
		// x 1150 lies past the right exit, so the walk ends in the fade, -21.
		walkTo(g, 1150, 300);
		assertEquals(-21, g.mc.canvasIndex);
		assertTrue(g.until(next, 40));
	}

	@Test
	public void stageZeroPlayedThrough() {
		Game g = play(0);
		MC mc = g.mc;
		Users u = mc.users;
		strong(mc, 100);
		walkTo(g, 700, 300);
		// The camera has scrolled, keeps the hero no more than 616 px right of cx_2, and cx equals
		// cx_2.
		assertTrue("the camera follows", mc.cx_2 > 0 && mc.hero.x - mc.cx_2 <= 616 && mc.cx == mc.cx_2);
		walkTo(g, 200, 300);
		assertEquals(0, mc.cx_2);
		// a skill bound to the third button, as LearnSkill binds it
		u.skill_short[0][2] = mc.ls.skill_id[0][0];
		u.skill_short_codeM[0][2] = mc.ls.skill_codeMax[0][0];
		g.tap(SKILL_X, SKILL_Y);
		assertEquals(Hero.H_SKILL, mc.hero.state);
		assertTrue(u.skill_short_code[0][2] > 170);
		g.tick(40);
		assertFalse(mc.hero.state == Hero.H_SKILL);
		g.tap(SKILL_X, SKILL_Y);
		assertFalse("still cooling down: nothing is cast", mc.hero.state == Hero.H_SKILL);
		assertTrue(u.skill_short_code[0][2] > 0);
		hurt = numbers = false;
		fight(g);
		assertTrue(hurt && numbers && mc.comb.attMax > 0 && (u.exp > 0 || u.level > 1));
		pickAll(g);
		leaveRoom(g, 20);
		// Room two: npcm.smallCount reads 1 after the first exit.
		assertEquals(1, mc.npcm.smallCount);
		fight(g);
		// Room two leads to 19; boss music plays from the next tick, then play, 20, returns in the
		// boss room.
		leaveRoom(g, 19);
		g.tick(1);
		assertTrue(mc.sound.bossMusic.isPlaying());
		assertTrue(g.until(20, 100));
		strong(mc, 100000); // the boss hits hard
		slowed = false;
		fight(g);
		assertTrue("the boss's death starts the slow motion", slowed);
		// Bag weapons counted before pickAll, so the boss's weapon shows as one more.
		int weapons = count(mc.bb.wuqiBao);
		pickAll(g);
		assertTrue("the boss's weapon went into the bag", count(mc.bb.wuqiBao) > weapons);
		assertTrue(g.until(21, 300));
		int seconds = mc.miao;
		assertTrue(seconds > 9);
		boolean shook = false;
		// Ticks while the result, 21, lasts; map.zhenT turns positive at some tick, and the result
		// ends on the map, 3.
		for (int i = 0; i < 300 && mc.canvasIndex == 21; i++) {
			g.tick(1);
			shook |= mc.map.zhenT > 0;
		}
		assertTrue(shook);
		assertTrue("the result's time row leaves the play seconds alone", mc.miao >= seconds);
		assertEquals(3, mc.canvasIndex);
		assertTrue(mc.sound.menuMusic.isPlaying());
		// Clearing stage 0 opened lock[1], set newGuanCount 1 and a pingfen in 0..4, and the
		// restart shows all three saved.
		assertEquals(1, mc.lock[1]);
		assertEquals(1, mc.newGuanCount);
		assertTrue(mc.pingfen[0] >= 0 && mc.pingfen[0] <= 4);
		MC saved = g.restart().mc;
		assertEquals(1, saved.lock[1]);
		assertEquals(mc.pingfen[0], saved.pingfen[0]);
		assertEquals(mc.users.exp, saved.users.exp);
	}

	@Test
	public void pauseOpenBagResumeThenLeave() {
		Game g = play(0);
		MC mc = g.mc;
		// Paused, 22, with zt.backId 1, where the map gives 0; the menu music replaces the
		// stage's.
		g.tick(10).tap(PAUSE_X, PAUSE_Y);
		assertEquals(22, mc.canvasIndex);
		assertEquals(1, mc.zt.backId);
		assertTrue(mc.sound.menuMusic.isPlaying() && !mc.sound.goundMusic.isPlaying());
		int times = mc.npcm.times;
		g.tick(20).tap(130, 300);
		assertTrue(g.until(32, 10));
		g.tap(55, 55);
		assertTrue(g.until(22, 10));
		// npcm.times did not move through the pause and the bag, and it moves again five ticks
		// after (745, 55) resumes.
		assertEquals("the stage waited", times, mc.npcm.times);
		g.tick(20).tap(745, 55);
		assertTrue(g.until(20, 20));
		assertTrue(mc.sound.goundMusic.isPlaying() && !mc.sound.menuMusic.isPlaying());
		g.tick(5);
		assertTrue(mc.npcm.times > times);
		g.tap(PAUSE_X, PAUSE_Y);
		// (130, 385) on the pause screen quits to the map, 3.
		g.tick(20).tap(130, 385);
		assertTrue(g.until(3, 10));
		assertNotNull(mc.sm);
		assertTrue(mc.sound.menuMusic.isPlaying() && !mc.sound.goundMusic.isPlaying());
	}

	@Test
	public void dyingShowsReviveAndQuitGoesBackToTheMap() {
		Game g = play(0);
		MC mc = g.mc;
		// Blood 1, so the next hit kills; the revive screen, -20, must come within 1500 ticks.
		mc.users.blood = 1;
		assertTrue(g.until(-20, 1500));
		assertTrue(mc.users.blood <= 0);
		int times = mc.npcm.times;
		g.tick(6);
		// The revive screen holds the stage: times is unchanged after 6 ticks.
		assertEquals(times, mc.npcm.times);
		// Quitting at (550, 170) returns to the map without opening lock[1].
		g.tap(550, 170);
		assertEquals(3, mc.canvasIndex);
		assertEquals(0, mc.lock[1]);
		assertTrue(mc.sound.menuMusic.isPlaying());
	}

	@Test
	public void giftIconOpensItsPanelWhichClosesBackToTheStage() {
		Game g = play(0);
		MC mc = g.mc;
		// (70, 200) opens the gift panel, -2000, which freezes times; (676, 73) closes it, and two
		// ticks add exactly 2.
		g.tap(70, 200);
		assertEquals(-2000, mc.canvasIndex);
		int times = mc.npcm.times;
		g.tick(10);
		assertEquals(times, mc.npcm.times);
		g.tap(676, 73);
		assertEquals(20, mc.canvasIndex);
		g.tick(2);
		assertEquals(times + 2, mc.npcm.times);
	}

	@Test
	public void zombieBossStage() {
		Game g = play(4);
		MC mc = g.mc;
		strong(mc, 100000);
		mc.npcm.smallCount = 1; // the first room is behind us
		fight(g);
		leaveRoom(g, 19);
		assertTrue(g.until(20, 100));
		g.tick(1);
		NPC boss = null;
		// One tick into the boss room, the last BOSS_GAI_5 among the npc slots is taken as the
		// boss.
		for (NPC n : mc.npcm.npc)
			boss = n instanceof BOSS_GAI_5 ? n : boss;
		assertTrue(boss != null && boss.isBoss);
		slowed = false;
		fight(g);
		assertTrue(boss.isOver && slowed);
		pickAll(g);
		assertTrue(g.until(21, 300));
		assertTrue(g.until(3, 300));
		assertTrue(mc.pingfen[4] >= 0 && mc.pingfen[4] <= 4);
		// newGuanCount is not 4 here, so clearing stage 4 leaves lock[5] at 0.
		assertEquals("only the newest stage unlocks the next", 0, mc.lock[5]);
	}

	@Test
	public void endlessStageSpawnsUntilTheHeroDies() {
		Game g = play(23);
		MC mc = g.mc;
		// Stage 23 made the newest, so leaving it opens the next.
		mc.newGuanCount = 23;
		strong(mc, 100000); // the endless bosses hit hard
		// Attacks until map.bossLevel reaches 20, capped at 1500 ticks.
		for (int i = 0; i < 1500 && mc.map.bossLevel < 20 && mc.canvasIndex == 20; i++)
			attack(g);
		assertEquals("three waves came", 20, mc.map.bossLevel);
		g.up(ATT_X, ATT_Y);
		// defAdd 0 and blood 1 let the next hit kill, giving the revive screen.
		mc.users.defAdd = 0;
		mc.users.reset();
		mc.users.blood = 1;
		assertTrue(g.until(-20, 1500));
		g.tick(6).tap(550, 170);
		assertEquals(3, mc.canvasIndex);
		assertEquals("leaving the endless stage unlocks the next", 24, mc.newGuanCount);
		assertEquals(1, mc.lock[24]);
	}

	@Test
	public void cameraStaysOnTheMap() {
		Game g = play(0);
		MC mc = g.mc;
		strong(mc, 100);
		// Walking to the far bottom right pins the camera at cx_2 400 and cy 120; walking to the
		// top left brings both back to 0, so the camera keeps to 0..400 by 0..120.
		walkTo(g, 1180, 550);
		assertEquals(400, mc.cx_2);
		assertEquals(120, mc.cy);
		assertEquals(400, mc.cx);
		walkTo(g, 10, 200);
		assertEquals(0, mc.cx_2);
		assertEquals(0, mc.cy);
	}

	@Test
	public void pauseRefusedInTheBossRoomOnceTheResultCountdownReaches90() {
		Game g = play(0);
		MC mc = g.mc;
		strong(mc, 100000);
		g.tap(PAUSE_X, PAUSE_Y);
		assertEquals("the first room pauses", 22, mc.canvasIndex);
		g.tick(20).tap(745, 55);
		assertTrue(g.until(20, 20));
		fight(g);
		leaveRoom(g, 20);
		fight(g);
		leaveRoom(g, 19);
		assertTrue(g.until(20, 100));
		fight(g);
		g.tap(PAUSE_X, PAUSE_Y);
		assertEquals("early in the countdown the boss room pauses", 22, mc.canvasIndex);
		g.tick(20).tap(745, 55);
		assertTrue(g.until(20, 20));
		// Ticks, at most 200, until sg.jiesuanTimer reaches 90; from then on the pause tap leaves
		// the stage at 20.
		for (int i = 0; i < 200 && mc.npcm.sg.jiesuanTimer < 90; i++)
			g.tick(1);
		g.tap(PAUSE_X, PAUSE_Y);
		assertEquals(20, mc.canvasIndex);
	}

	/** The result waits while any slot of the field still holds a drop, the first or a later one. */
	@Test
	public void stageEndWaitsForEveryDropOnTheField() {
		Game g = play(0);
		MC mc = g.mc;
		ShuaGuai sg = mc.npcm.sg;
		// getDiaoluo puts a drop in slot 0, moved to slot 1 so isJiesuan must look past an empty
		// first slot; with it there, 300 calls all return false.
		mc.wm.getDiaoluo(0, 300, 300, 0, 1, 0, -1);
		mc.wm.wupin[1] = mc.wm.wupin[0];
		mc.wm.wupin[0] = null;
		for (int i = 0; i < 300; i++)
			assertFalse(sg.isJiesuan());
		mc.wm.wupin[1] = null;
		boolean ends = false;
		// With the field empty isJiesuan must turn true within 300 calls, with no tick between.
		for (int i = 0; i < 300 && !ends; i++)
			ends = sg.isJiesuan();
		assertTrue(ends);
	}

	@Test
	public void secondsCountOnlyInPlayAndSlowMotionSkipsEveryOtherTick() {
		Game g = play(0);
		MC mc = g.mc;
		assertEquals(0, mc.miao);
		g.tick(50);
		// 50 ticks give 2 seconds, 25 ticks each; 50 paused ticks add none.
		assertEquals(2, mc.miao);
		g.tap(PAUSE_X, PAUSE_Y);
		g.tick(50);
		assertEquals(2, mc.miao);
		g.tap(745, 55);
		assertTrue(g.until(20, 20));
		int times = mc.npcm.times;
		// setJS(100, 0, 0) starts slow motion: 20 ticks advance times by only 10, every other
		// tick; after 100 more ticks it is over and 10 ticks give 10 again.
		mc.setJS(100, 0, 0);
		g.tick(20);
		assertEquals(times + 10, mc.npcm.times);
		g.tick(100);
		times = mc.npcm.times;
		g.tick(10);
		assertEquals(times + 10, mc.npcm.times);
	}

	@Test
	public void heroSoundsAttackAndHurt() {
		Game g = play(0);
		MC mc = g.mc;
		// The SoundPool shadow records which resources were played: one of the three attack sounds
		// within 50 ticks of holding attack, aida only once beAtt hits the hero.
		ShadowSoundPool sp = shadowOf(mc.sound.sp);
		g.down(ATT_X, ATT_Y);
		for (int i = 0; i < 50 && !sp.wasResourcePlayed(R.drawable.att1) && !sp.wasResourcePlayed(R.drawable.att2) && !sp.wasResourcePlayed(R.drawable.att3); i++)
			g.tick(1);
		g.up(ATT_X, ATT_Y);
		assertTrue(sp.wasResourcePlayed(R.drawable.att1) || sp.wasResourcePlayed(R.drawable.att2) || sp.wasResourcePlayed(R.drawable.att3));
		assertFalse(sp.wasResourcePlayed(R.drawable.aida));
		mc.hero.beAtt(0, 200, 3, 0, 0, 0);
		assertTrue(sp.wasResourcePlayed(R.drawable.aida));
	}
}
