/*
 * Checks the launcher entry and the timing of the splash screen against real wall-clock time. The
 * test polls until the splash finishes, then requires that at least 2 seconds have passed. The
 * next screen must be MainActivity, and it must build with its 32 tiles.
 */
package com.PririLia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Starts the app from its launcher, as Android would, and goes on to the main screen. */
	@Test
	public void launcherWaitsThenOpensMainScreenAndFinishes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the launch intent through the package manager checks that the manifest's
		// launcher entry points at Splash_Activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());

		long start = System.currentTimeMillis();
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
		// The loop sleeps in real time instead of idling the looper, and the 10-second cap keeps a
		// splash that never finishes from hanging the test.
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(20);
		}
		assertTrue(splash.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 2000);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(32, main.gridlsv.getAdapter().getCount());
	}
}
