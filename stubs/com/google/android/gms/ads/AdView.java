// Stand-in for Google Mobile Ads' banner view (ad services are not rebuilt here): an empty view
// whose load succeeds and tells its listener on the main thread, unless it was destroyed first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private AdListener _listener;
	private boolean _destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored; the real AdView throws on loadAd unless the size and ad unit ID were set.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if(!_destroyed && _listener != null) {
					_listener.onAdLoaded();
				}
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		_destroyed = true;
	}
}
