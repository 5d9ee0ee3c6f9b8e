// Stand-in for Facebook Audience Network's banner view (ad services are not rebuilt here): an empty
// view whose load succeeds and tells its listener on the main thread, unless it was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

	private AdListener _listener;
	private boolean _destroyed = false;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	/**
	 * Always succeeds here, so onError is never called, unlike a real load.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if(!_destroyed && _listener != null) {
					_listener.onAdLoaded(AdView.this);
				}
			}
		});
	}

	public void destroy() {
		_destroyed = true;
	}
}
