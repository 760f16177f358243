/*
 * Stand-in for the StartApp SDK's StartAppAd (not served by the registries here), with no network:
 * the splash and the one-off ad show nothing; an interstitial is ready after loadAd, and showing it
 * uses it up.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	private boolean ready;

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public static void showAd(Context context) {
	}

	public void loadAd() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		ready = false;
	}
}
