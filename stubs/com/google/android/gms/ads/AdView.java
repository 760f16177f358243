/*
 * Stand-in for Google Mobile Ads' banner AdView (not served by the registries here): an empty view
 * that the layouts place; loadAd fetches nothing, as there is no ad network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
