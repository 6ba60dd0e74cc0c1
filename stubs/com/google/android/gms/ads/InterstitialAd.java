// Stand-in for the ad SDK: each ad loads, and closes once shown, as posts to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		handler.post(() -> listener.onAdLoaded());
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void show() {
		handler.post(() -> listener.onAdClosed());
	}
}
