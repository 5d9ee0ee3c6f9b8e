// Stand-in for Google Analytics' tracker (an analytics service that can't be had here).
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {

	private final String _trackingId;

	Tracker(String trackingId) {
		_trackingId = trackingId;
	}

	/**
	 * Only logs; no screen views are ever tracked.
	 */
	public void enableAutoActivityTracking(boolean enabled) {
		Log.i(Tracker.class.getName(), _trackingId + " automatic activity tracking " + (enabled ? "on" : "off"));
	}
}
