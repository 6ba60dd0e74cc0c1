/*
 * Shows a splash screen and then opens DMainZipperActivity by one of three paths. If a network is
 * up, ads are on and the type is "admob", it loads an interstitial ad and moves on once the ad
 * closes or fails to load. In any other online case it moves on at once. Offline, a background
 * thread waits out _splashTime first.
 */
package com.fennoro.diomandzipperlock;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pranksenso.diomand.lock.diomandzipper.R;

public class DiomandSplash extends Activity {
	protected boolean _active = true;
	/**
	 * Delay in milliseconds, counted in 100 ms steps, so 2000 means 20 sleeps.
	 */
	protected int _splashTime = 2000;

	public static boolean ADS_STATUS = true;
	public static String ADS_TYPE = "admob";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diomand_splash);

		if (isOnline()) {
			try {
				if (ADS_STATUS) {
					if (ADS_TYPE.equals("admob")) {
						loadFullScreenAds();
					} else {
						Intent intent = new Intent(DiomandSplash.this,
								DMainZipperActivity.class);
						startActivity(intent);
						finish();
					}
				} else {
					Intent intent = new Intent(DiomandSplash.this,
							DMainZipperActivity.class);
					startActivity(intent);
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			new Thread() {
				public void run() {
					try {
						int waited = 0;
						try {
							while ((DiomandSplash.this._active)
									&& (waited < DiomandSplash.this._splashTime)) {
								// waited only grows while _active stays true.
								sleep(100L);
								if (DiomandSplash.this._active)
									waited += 100;
							}
							return;
						} catch (InterruptedException e) {
							return;
						}
					} finally {
						// The finally block runs after both the normal return and an interrupt, so
						// the main activity opens either way.
						Intent intent = new Intent(DiomandSplash.this,
								DMainZipperActivity.class);
						DiomandSplash.this.startActivity(intent);
						DiomandSplash.this.finish();
					}
				}
			}.start();
		}
	}

	/**
	 * The empty override ignores Back, keeping the user here until a path calls finish.
	 */
	@Override
	public void onBackPressed() {
	}

	private boolean isOnline() {
		boolean isOnline = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(
					CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo gives null when no network exists, and the caught exception
			// then counts as offline.
			isOnline = cm.getActiveNetworkInfo().isConnectedOrConnecting();
		} catch (Exception e) {
			isOnline = false;
		}
		return isOnline;
	}

	void loadFullScreenAds() throws Exception {
		final InterstitialAd mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The main activity starts only after the user closes this ad.
				mInterstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Intent intent = new Intent(DiomandSplash.this,
						DMainZipperActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// A failed load moves straight on, so the splash does not wait for an ad that
				// never comes.
				Intent intent = new Intent(DiomandSplash.this,
						DMainZipperActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
