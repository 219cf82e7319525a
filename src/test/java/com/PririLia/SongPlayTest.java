/*
 * Robolectric tests of the player screen. One goes from a tile tap on the main grid to the
 * recording that plays. The other drives the play/pause button and then the activity's teardown.
 * ShadowMediaPlayer needs media info for a data source before it can prepare it, and the @Before
 * provider supplies that for every source.
 */
package com.PririLia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongPlayTest {

	@Before
	public void describeTheRecordings() {
		// Every source is described as 60 seconds long with no preparation delay, so
		// MediaPlayer.create prepares at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void tappingATilePlaysItsOwnRecording() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Position 31 is the last tile, so this checks that the far end of SONGS lines up with the
		// grid order.
		main.gridlsv.performItemClick(null, 31, 31);
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(SongPlay_Activity.class.getName(), play.getComponent().getClassName());
		assertEquals(31, play.getIntExtra("position", -1));
		SongPlay_Activity player = Robolectric.buildActivity(SongPlay_Activity.class, play).setup().get();
		// MediaPlayer.create on a raw resource opens an android.resource URI that names the
		// package and the resource id.
		assertEquals(DataSource.toDataSource("android.resource://com.PririLia/" + R.raw.ms_annashr),
				shadowOf(player.mp).getDataSource());
		assertTrue(player.mp.isPlaying());
	}

	@Test
	public void buttonPausesAndResumesAndLeavingReleases() {
		Intent play = new Intent().putExtra("position", 0);
		ActivityController<SongPlay_Activity> controller = Robolectric.buildActivity(SongPlay_Activity.class, play).setup();
		SongPlay_Activity player = controller.get();
		// The recording is already playing after setup, so the first click pauses it and the
		// second resumes it.
		player.btnplay.performClick();
		assertFalse(player.mp.isPlaying());
		assertEquals("Play", player.btnplay.getText().toString());
		player.btnplay.performClick();
		assertTrue(player.mp.isPlaying());
		assertEquals("Pause", player.btnplay.getText().toString());

		// The controller goes through pause and stop before destroy, as a real exit does.
		// onDestroy's release must leave the player in the END state.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mp).getState());
	}
}
