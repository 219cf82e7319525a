/*
 * Plays one recording, picked by the "position" extra of the starting intent. Playback starts as
 * soon as the screen is created. The single button pauses and resumes, and the player is stopped
 * and released when the screen is destroyed. The MediaPlayer made in onCreate is shared by both
 * listeners and by onDestroy, so it must exist before any of them can run.
 */
package com.PririLia;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class SongPlay_Activity extends Activity {

	// One recording per tile, in the order of MainActivity's gridArray.add lines, so that the
	// "position" a tile sends picks its own recording.
	static final int[] SONGS = { R.raw.ma_alaqsa1, R.raw.ma_alaqsa2,
			R.raw.ma_malaysia, R.raw.ma_madinah, R.raw.ma_mekkah1,
			R.raw.ma_mekkah2, R.raw.ma_mesir1, R.raw.ma_mesir2, R.raw.ma_subuh,
			R.raw.ma_turki, R.raw.md_wuduk, R.raw.md_iqamah,
			R.raw.md_niat_subuh, R.raw.md_niat_zuhur, R.raw.md_niat_asar,
			R.raw.md_niat_maghrib, R.raw.md_niat_isya, R.raw.md_takbir,
			R.raw.md_iftitah, R.raw.md_alfatihah, R.raw.md_ruku,
			R.raw.md_itidal, R.raw.md_sujud, R.raw.md_diantara_dua_sujud,
			R.raw.md_tasyahud_awal, R.raw.md_tasyahud_akhir, R.raw.md_salam,
			R.raw.ms_al_lahab, R.raw.ms_alfalaq, R.raw.ms_alikhlas,
			R.raw.ms_annas, R.raw.ms_annashr };

	MediaPlayer mp;
	Button btnplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature has to come before setContentView; Android throws if it is called
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.songplay_activity);
		btnplay = findViewById(R.id.playpause);

		// A missing extra gives 0, the first recording. Positions run 0 to 31 to match the length
		// of SONGS.
		mp = MediaPlayer.create(this, SONGS[getIntent().getIntExtra("position", 0)]);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				// After playback ends the label goes back to Play, so the next tap starts playback
				// again through the click handler's not-playing branch.
				btnplay.setText("Play");
			}
		});
		mp.start();

		// The button's word says what a tap will do.
		btnplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mp.isPlaying()) {
					mp.pause();
					btnplay.setText("Play");
				} else {
					mp.start();
					btnplay.setText("Pause");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The player is stopped and then released; after release it cannot be used again.
		mp.stop();
		mp.release();
		super.onDestroy();
	}
}
