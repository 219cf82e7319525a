/*
 * Shows the splash layout for about two seconds on a background thread, then opens MainActivity
 * and finishes so that back does not return here.
 */
package com.PririLia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {

	
	/*
	 * Showing splash screen with a timer.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// Sleeps in 100 ms steps, twenty in all; the finally block launches
					// MainActivity even if the thread is interrupted early.
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
				} finally {
					Intent i = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(i);

					finish();
				}
			}
		};

		splashThread.start();

	}

}
