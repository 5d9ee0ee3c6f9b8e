// Stand-in for Google Mobile Ads' AdSize (the ad SDK can't be had here): the smart banner's size,
// the screen's full width and 32, 50 or 90 dp tall for screens up to 400, up to 720 and over 720 dp tall.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

	/**
	 * Only SMART_BANNER exists here; the real class also has fixed sizes such as BANNER.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}

	public int getWidthInPixels(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeightInPixels(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float dpHeight = metrics.heightPixels / metrics.density;
		int height = dpHeight <= 400 ? 32 : (dpHeight <= 720 ? 50 : 90);
		return Math.round(height * metrics.density);
	}
}
