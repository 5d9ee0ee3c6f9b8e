/*
 * Keeps one analytics Tracker for the whole application, built from this application's
 * GoogleAnalytics instance on the first getTracker call; the method is synchronized so two threads
 * calling first still build only one.
 */
package com.galravex.flashgame;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class FlashApp extends Application {

	private Tracker _tracker = null;

	/**
	 * The app's one analytics tracker, made on first use.
	 */
	synchronized public Tracker getTracker() {
		if(_tracker == null) {
			_tracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_ANALYTICS_TRACKING_ID");
		}
		return _tracker;
	}
}
