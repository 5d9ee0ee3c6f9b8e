// Stand-in for Google Analytics (an analytics service that can't be had here): one instance per
// application; what it would report is written as log lines, and nothing leaves the device.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

	private static final String TAG = GoogleAnalytics.class.getName();
	private static GoogleAnalytics _instance = null;

	private final Context _application;
	private final Logger _logger = new Logger();

	private GoogleAnalytics(Context application) {
		_application = application;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if(_instance == null || _instance._application != application) {
			_instance = new GoogleAnalytics(application);
		}
		return _instance;
	}

	public Logger getLogger() {
		return _logger;
	}

	/**
	 * Only logs the flag; a real dry run stops hits from being sent, and here nothing is ever
	 * sent.
	 */
	public void setDryRun(boolean dryRun) {
		Log.i(TAG, "dry run " + (dryRun ? "on" : "off"));
	}

	public void reportActivityStart(Activity activity) {
		Log.i(TAG, "activity start " + activity.getClass().getName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i(TAG, "activity stop " + activity.getClass().getName());
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
