/*
 * Robolectric tests: one drives a Game from its first screen into the menu, checks that the menu
 * music plays and the buttons move, then taps to finish; the other reflects over R's nested
 * classes to check that each field's ID resolves to a resource of that name and type.
 */
package com.example.myacttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoThenMenuWithItsButtonsThenExit() {
		Game g = new Game();
		assertEquals(MC.LOGO, g.mc.canvasIndex);
		assertTrue(g.until(1, 20));
		assertTrue(g.mc.sound.menuMusic.isPlaying());
		// Pixel sampled before ten more ticks, so a change shows motion.
		int left = g.frame().getPixel(100, 178);
		g.tick(10);
		assertEquals(1, g.mc.menu.state);
		assertNotEquals("the buttons slid in", left, g.frame().getPixel(100, 178));
		g.tap(130, 418);
		assertTrue(g.mid.isFinishing());
	}

	@Test
	public void everyFieldOfRNamesItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int n = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				// R fields are static, so the receiver is null.
				int id = f.getInt(null);
				assertEquals(f.getName(), res.getResourceEntryName(id));
				assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				n++;
			}
		}
		// Pins the total, so adding or removing a resource fails here.
		assertEquals(114, n);
		assertFalse(res.getString(R.string.app_name).isEmpty());
	}
}
