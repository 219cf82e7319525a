/*
 * Shows the about layout in a window with the title bar removed, which is requested before the
 * content is set.
 */
package com.PririLia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About_Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_activity);
	}
}
