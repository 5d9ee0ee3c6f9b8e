// Stand-in for Facebook Audience Network's AdSize (ad services are not rebuilt here).
package com.facebook.ads;

public enum AdSize {
	/**
	 * Only one size here; the real AdSize also offers others such as BANNER_HEIGHT_90.
	 */
	BANNER_HEIGHT_50
}
