package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run, as a device would do it: starts MID from the manifest, ticks MC at
 * 25 a second, sends fingers through the Activity and draws frames into a bitmap (Robolectric's
 * surface gives no canvas).
 */
public class Game {
	public final ActivityController<MID> controller;
	public final MID mid;
	public final MC mc;
	/**
	 * An 800x480 bitmap, so render's scale factors are exactly 1.
	 */
	final Canvas screen = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));

	public Game() {
		// Robolectric's MediaPlayer needs media info for each source. Every track reports 600 s so
		// Sound can play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		controller = Robolectric.buildActivity(MID.class).setup();
		mid = controller.get();
		mc = MC.get();
	}

	/** Plays n ticks, each updated and drawn as the device's thread does. */
	public Game tick(int n) {
		for (int i = 0; i < n; i++) {
			mc.tick();
			mc.render(screen);
			// Advances the main looper 40 ms per tick, the length of a device frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
		return this;
	}

	/** Ticks until canvasIndex is want, at most max ticks; returns whether it got there. */
	public boolean until(int want, int max) {
		for (int i = 0; i < max && mc.canvasIndex != want; i++)
			tick(1);
		return mc.canvasIndex == want;
	}

	/** Waits for the menu's buttons to land. */
	public Game menu() {
		assertTrue(until(1, 40));
		return tick(10);
	}

	/** Menu: New game, yes, skip the intro; the tutorial is set aside; ends on the costume offer (-3). */
	public Game newGame() {
		menu().tap(130, 178);
		assertTrue(until(-1, 10));
		tick(6).tap(225, 275);
		assertTrue(until(-111, 10));
		tap(700, 50);
		// Sets the guide aside; with bzS 0 every touch would go to it.
		mc.bzS = 1;
		assertEquals(-3, mc.canvasIndex);
		return tick(1);
	}

	/** newGame(), then the costume offer's close: the map select (3). */
	public Game newGameOnMap() {
		newGame().tap(676, 74).tick(1);
		assertEquals(3, mc.canvasIndex);
		return this;
	}

	/** A finger down at (x, y) in 800x480 game space. */
	public Game down(float x, float y) {
		return send(MotionEvent.ACTION_DOWN, x, y);
	}

	public Game up(float x, float y) {
		return send(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap: down, then up a tick later. */
	public Game tap(float x, float y) {
		down(x, y);
		// Screens act on the tick between down and up, as with a real finger.
		tick(1);
		return up(x, y);
	}

	Game send(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Game units to view pixels, the inverse of MID's scaling.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * mc.getWidth() / 800f, y * mc.getHeight() / 480f, 0);
		mid.dispatchTouchEvent(e);
		e.recycle();
		return this;
	}

	/** The current frame, as the game draws it. */
	public Bitmap frame() {
		Bitmap b = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		mc.render(new Canvas(b));
		return b;
	}

	public void save(File f) throws IOException {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A new MID over the same files, as when the user starts the game again. */
	public Game restart() {
		// The new MID reads the same guan and users files through MC.load.
		controller.pause().stop().destroy();
		return new Game();
	}
}
