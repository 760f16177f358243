/*
 * Stand-in for the StartApp SDK's entry point (not served by the registries here): there is no ad
 * network to sign in to, so init only takes the ids.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String devId, String appId, boolean returnAds) {
	}
}
