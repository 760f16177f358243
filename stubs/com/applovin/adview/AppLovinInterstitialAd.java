/*
 * Stand-in for AppLovin's interstitial (not served with this API by the registries here), with no
 * network: an ad is ready to display once the SDK is initialised, and show displays nothing.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

	public static boolean isAdReadyToDisplay(Context context) {
		return AppLovinSdk.isInitialized();
	}

	public static void show(Context context) {
	}
}
