/*
 * Robolectric tests of the main screen, each starting from a fully set-up MainActivity with the
 * main looper drained. They check the tile list and its fit to the grid width, the about and share
 * icons, and the back-key dialog with its yes and rate-app choices. They also check that other
 * keys get default handling, and follow the ad calls through the log lines the ad stubs write
 * under the "Ads" tag.
 */
package com.PririLia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity main;
	int size, spacing;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Draining the main looper runs anything posted during setup before the tests read the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		size = main.getResources().getDimensionPixelSize(R.dimen.photo_size);
		spacing = main.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
	}

	@Test
	public void gridShowsTheTilesInOrderFittedToItsWidth() {
		assertEquals(32, main.adapter.getCount());
		assertEquals("Azan Al Aqsa 1", main.adapter.getItem(0).getTitle());
		assertEquals("Surah An-Nashr", main.adapter.getItem(31).getTitle());
		assertNotNull(main.adapter.getItem(31).getImage());

		int width = main.gridlsv.getWidth();
		// Worked example: with 180px tiles and 10px spacing on a 1080px grid, 1080 / 190 gives 5
		// columns, and each tile is 1080 / 5 - 10 = 206px high.
		int columns = width / (size + spacing);
		assertTrue(columns > 0);
		assertEquals(columns, main.adapter.getNumColumns());
		TextView title = main.gridlsv.getChildAt(1).findViewById(R.id.title);
		assertEquals("Azan Al Aqsa 2", title.getText().toString());
		assertEquals(width / columns - spacing, main.gridlsv.getChildAt(1).getHeight());
	}

	@Test
	public void noColumnsAreSetUntilTheGridHasAWidth() {
		// create() alone leaves the grid unmeasured with zero width, so a forced global layout
		// must leave the column count at 0.
		main = Robolectric.buildActivity(MainActivity.class).create().get();
		main.gridlsv.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(0, main.adapter.getNumColumns());

		// A width one pixel past seven tile-plus-spacing widths divides down to exactly 7 under
		// integer division.
		main.gridlsv.setRight(7 * (size + spacing) + 1);
		main.gridlsv.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(7, main.adapter.getNumColumns());
	}

	@Test
	public void aboutIconOpensAboutScreen() {
		main.imgabout.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(About_Activity.class.getName(), next.getComponent().getClassName());
		// Building the about screen from the started intent checks that it can actually be set up.
		Robolectric.buildActivity(About_Activity.class, next).setup();
	}

	@Test
	public void shareIconSendsTheStoreLink() {
		main.imgshare.performClick();
		Intent sent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.PririLia"));
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets anything the button posts on the main looper run before the test checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog pressBack() {
		// Back must be consumed, returning true, and must show a dialog titled with the app name
		// instead of leaving at once.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void backAsksAndYesFinishesAndStopsTheAds() {
		click(pressBack(), AlertDialog.BUTTON_POSITIVE);
		// Ten minutes is one interstitial period, so once the screen is finishing, no interstitial
		// may be shown in it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertTrue(main.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.startsWith("InterstitialAd shown")));
	}

	@Test
	public void rateAppOpensTheWebLinkWithoutAStoreAppAndTheStoreWithOne() {
		// With checkActivities on, startActivity fails for an intent nothing resolves. At first
		// only the web link has a handler, so the rate choice must fall back to it. Once a market
		// handler is also registered, the market link is the one opened.
		shadowOf(main.getApplication()).checkActivities(true);
		String web = "http://play.google.com/store/apps/details?id=com.PririLia";
		String market = "market://details?id=com.PririLia";
		handle(web);
		click(pressBack(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Uri.parse(web), shadowOf(main).getNextStartedActivity().getData());

		handle(market);
		click(pressBack(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Uri.parse(market), shadowOf(main).getNextStartedActivity().getData());
		assertFalse(main.isFinishing());
	}

	private void handle(String uri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		// Building the package name from the scheme keeps the two registered handlers distinct.
		info.activityInfo.packageName = "app.for." + Uri.parse(uri).getScheme();
		info.activityInfo.name = "Viewer";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	@Test
	public void otherKeysGetTheDefaultHandling() {
		// Keys other than back must return false, leaving them to the default handling, and must
		// raise no dialog.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void adsLoadAndTheInterstitialShowsEveryTenMinutes() {
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("AdView loadAd")));
		String unit = main.getString(R.string.admob_publisher_interstitial_id);
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("InterstitialAd loaded " + unit)));
		// Counts are checked after 0, 10 and 20 minutes of looper time and must be 0, 1 and 2.
		for (int shown = 0; shown <= 2; shown++) {
			assertEquals(shown, ShadowLog.getLogsForTag("Ads").stream()
					.filter(l -> l.msg.equals("InterstitialAd shown " + unit)).count());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		}
	}
}
