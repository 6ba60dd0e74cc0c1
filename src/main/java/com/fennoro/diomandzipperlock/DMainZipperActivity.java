package com.fennoro.diomandzipperlock;

import android.app.Activity;

/**
 * Main screen that DiomandSplash opens.
 */
public class DMainZipperActivity extends Activity {
}
