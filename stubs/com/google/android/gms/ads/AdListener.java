// Stand-in for Google Mobile Ads' AdListener (the ad SDK can't be had here): told of a load's result.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * The real listener also has onAdOpened and onAdClosed.
	 */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
