// Stand-in for Google Analytics' logger (an analytics service that can't be had here).
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {

	Logger() {
	}

	/**
	 * Only logs the level; the real logger filters its output by it.
	 */
	public void setLogLevel(int level) {
		Log.i(Logger.class.getName(), "log level " + level);
	}
}
