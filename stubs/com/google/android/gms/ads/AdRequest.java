/*
 * Stand-in for Google Mobile Ads' AdRequest (not served by the registries here): a request that
 * carries nothing, built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
