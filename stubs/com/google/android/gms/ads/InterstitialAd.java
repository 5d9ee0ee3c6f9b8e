// Stand-in for Google Mobile Ads' interstitial (ad services are not rebuilt here): a load succeeds
// and tells its listener on the main thread; the loaded ad is shown once, as a log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = InterstitialAd.class.getName();

	private String _adUnitId;
	private AdListener _listener;
	private boolean _loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "load " + _adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_loaded = true;
				if(_listener != null) {
					_listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return _loaded;
	}

	/**
	 * Only logs; a real show opens a full-screen ad and calls onAdOpened, then onAdClosed.
	 */
	public void show() {
		if(_loaded) {
			_loaded = false;
			Log.i(TAG, "shown " + _adUnitId);
		}
	}
}
