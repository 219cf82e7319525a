// Stand-in for the ad SDK's interstitial, which the registries do not serve: loading only marks it
// loaded, and showing only logs. It loads and shows nothing from a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// The stub marks the ad loaded at once, unlike the SDK, where loading completes
		// asynchronously.
		loaded = true;
		Log.i("Ads", "InterstitialAd loaded " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("Ads", "InterstitialAd shown " + adUnitId);
	}
}
