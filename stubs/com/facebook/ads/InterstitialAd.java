// Stand-in for Facebook Audience Network's interstitial (ad services are not rebuilt here): a load
// succeeds and tells its listener on the main thread; the loaded ad is shown once, as a log line.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

	private static final String TAG = InterstitialAd.class.getName();

	private final String _placementId;
	private InterstitialAdListener _listener;
	private boolean _loaded = false;
	private boolean _destroyed = false;

	public InterstitialAd(Context context, String placementId) {
		_placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		_listener = listener;
	}

	public void loadAd() {
		Log.i(TAG, "load " + _placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if(!_destroyed) {
					_loaded = true;
					if(_listener != null) {
						_listener.onAdLoaded(InterstitialAd.this);
					}
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return _loaded;
	}

	/**
	 * Only logs; onInterstitialDisplayed and onInterstitialDismissed are never called, unlike a
	 * real show, which opens a full-screen ad.
	 */
	public void show() {
		if(_loaded) {
			_loaded = false;
			Log.i(TAG, "shown " + _placementId);
		}
	}

	public void destroy() {
		_destroyed = true;
		_loaded = false;
		Log.i(TAG, "destroyed " + _placementId);
	}
}
