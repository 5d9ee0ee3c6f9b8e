// Stand-in for StartApp's banner (ad services are not rebuilt here): an empty view that tells its
// listener it received an ad once it is attached to a window.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	private BannerListener _listener;

	public Banner(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		_listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(_listener != null) {
			_listener.onReceiveAd(this);
		}
	}
}
