/*
 * Stand-in for the AppLovin SDK (not served with this API by the registries here), with no
 * network: initializeSdk marks the SDK as started for the whole process.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	private static boolean initialized;

	public static void initializeSdk(Context context) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
