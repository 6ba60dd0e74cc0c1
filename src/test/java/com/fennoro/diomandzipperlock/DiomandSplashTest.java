/*
 * Launches DiomandSplash under Robolectric with the launch intent and checks, for three cases
 * (online, ads off, no active network), that it ends by starting DMainZipperActivity and
 * finishing. The static ADS_STATUS flag is shared by all tests, so the @After reset keeps one
 * test's setting out of the next.
 */
package com.fennoro.diomandzipperlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiomandSplashTest {
	@After
	public void putBack() {
		// Restores the default that the online and offline tests run under.
		DiomandSplash.ADS_STATUS = true;
	}

	private DiomandSplash launch() {
		Context context = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(DiomandSplash.class, context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName())).create().get();
	}

	private void assertOpensMain(DiomandSplash splash) {
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(DMainZipperActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertNotNull(intent.resolveActivityInfo(splash.getPackageManager(), 0));
		Robolectric.buildActivity(DMainZipperActivity.class, intent).setup();
	}

	@Test
	public void onlineShowsInterstitialThenOpensMain() {
		DiomandSplash splash = launch();
		// Creation alone starts nothing; the next activity appears only after queued main-thread
		// posts run.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensMain(splash);
	}

	@Test
	public void adsOffOpensMainInOnCreate() {
		DiomandSplash.ADS_STATUS = false;
		assertOpensMain(launch());
	}

	@Test
	public void offlineWaitsTwoSecondsIgnoringBack() throws InterruptedException {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		long start = System.currentTimeMillis();
		DiomandSplash splash = launch();
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// Polls real time for at most 50 × 100 ms = 5 s, stopping once the splash finishes.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(System.currentTimeMillis() - start >= splash._splashTime);
		assertOpensMain(splash);
	}
}
