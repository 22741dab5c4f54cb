package com.example.myacttest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: plays the game from its launch under Robolectric.
 * mvn -B test -Dtest=Play -Dplay.ticks=300 -Dplay.taps=120:130:180,200:130:420 -Dplay.every=25
 * Taps are tick:x:y in 800x480 game space (a finger down on that tick, up on the next); a frame
 * is written to target/play/ every play.every ticks and at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		int ticks = Integer.getInteger("play.ticks", 200);
		int every = Integer.getInteger("play.every", 25);
		String[] taps = System.getProperty("play.taps", "").split(",");
		File dir = new File("target/play");
		Game g = new Game();
		// Stops early once the activity finishes, as the Exit button does.
		for (int t = 0; t < ticks && !g.mid.isFinishing(); t++) {
			for (String tap : taps) {
				String[] v = tap.split(":");
				// An entry without exactly three parts is skipped, as is an unset play.taps. A
				// three-part entry with a non-number throws.
				if (v.length == 3 && Integer.parseInt(v[0]) == t)
					g.down(Float.parseFloat(v[1]), Float.parseFloat(v[2]));
				if (v.length == 3 && Integer.parseInt(v[0]) + 1 == t)
					g.up(Float.parseFloat(v[1]), Float.parseFloat(v[2]));
			}
			g.tick(1);
			// Tick 0 is always saved. A play.every of 0 throws ArithmeticException here.
			if (t % every == 0)
				g.save(new File(dir, String.format("frame-%04d.png", t)));
		}
		g.save(new File(dir, "last.png"));
		System.out.println("canvasIndex " + g.mc.canvasIndex + (g.mid.isFinishing() ? ", activity finished" : ""));
	}
}
