// Stand-in for the ad SDK's banner view, which the registries do not serve: a blank view that
// keeps the request it is given and logs it. It loads nothing from a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
		Log.i("Ads", "AdView loadAd");
	}
}
