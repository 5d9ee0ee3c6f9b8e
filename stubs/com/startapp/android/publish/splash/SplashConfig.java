// Stand-in for StartApp's splash settings (ad services are not rebuilt here).
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Orientation {
		/**
		 * The real enum also has PORTRAIT and AUTO.
		 */
		LANDSCAPE
	}

	private Orientation _orientation;

	public SplashConfig setOrientation(Orientation orientation) {
		_orientation = orientation;
		return this;
	}

	public Orientation getOrientation() {
		return _orientation;
	}
}
