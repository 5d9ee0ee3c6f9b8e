// Stand-in for StartApp's full-screen ad, its interstitial and offer wall (ad services are not
// rebuilt here): a load succeeds on the main thread; a loaded ad is ready until it is shown, and
// what a person would see is written as a log line.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd implements Ad {

	private static final String TAG = StartAppAd.class.getName();

	public enum AdMode {
		OFFERWALL
	}

	private String _kind = "interstitial";
	private boolean _ready = false;

	public StartAppAd(Context context) {
	}

	/**
	 * Only logs the orientation; no splash screen is shown, unlike the real one.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i(TAG, "splash shown in " + config.getOrientation());
	}

	public void loadAd(AdMode mode) {
		_kind = mode.name();
		loadAd((AdEventListener) null);
	}

	/**
	 * Never fails here, so onFailedToReceiveAd is never called.
	 */
	public void loadAd(final AdEventListener listener) {
		Log.i(TAG, "load " + _kind);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_ready = true;
				if(listener != null) {
					listener.onReceiveAd(StartAppAd.this);
				}
			}
		});
	}

	public boolean isReady() {
		return _ready;
	}

	public void showAd() {
		if(_ready) {
			_ready = false;
			Log.i(TAG, "shown " + _kind);
		}
	}

	public void onPause() {
		Log.i(TAG, "paused " + _kind);
	}

	public void onResume() {
		Log.i(TAG, "resumed " + _kind);
	}
}
