/*
 * Implements AdNetwork with the StartApp SDK, plus an offer wall outside the base contract. The
 * constructor initializes the SDK, creates one StartAppAd each for interstitials and the offer
 * wall, and starts preloading the offer wall. The same interstitial object is reused for every
 * load, and lifecycle events are forwarded to it. The banner is a fixed 320x50 dp view that starts
 * showing once it is attached, with no explicit load call. Every method catches and discards
 * exceptions.
 */
package com.galravex.flashgame.adnetwork;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

public class StartApp extends AdNetwork
{
	private static final String LOG_TAG = "AdNetwork";
	
	private Banner _banner = null;
	private StartAppAd _interstitial = null;
	private StartAppAd _offerWall = null;
	

	/**
	 * If init or either construction throws, the remaining fields stay null, and later calls fall
	 * into their own catch blocks.
	 */
	public StartApp(Activity context, String developerId, String appId)
	{
		_context = context;
		try {
			StartAppSDK.init(_context, developerId, appId, true);
			_interstitial = new StartAppAd(_context);
			_offerWall = new StartAppAd(_context);
			// Preloaded here so that the first showOfferWall can find an ad ready.
			_offerWall.loadAd(StartAppAd.AdMode.OFFERWALL);
		} catch (Exception e) {
		}
	}

	@Override
	public void showBanner(int position)
	{
		try
		{
			if(_banner != null)
			{
				hideBanner();
			}
			_banner = new Banner(_context);
			// Receive and fail events are reported as SMART_BANNER even though this banner has a
			// fixed size. Clicks are ignored.
			_banner.setBannerListener(new BannerListener()
			{
				@Override
				public void onReceiveAd(View arg0)
				{
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.SMART_BANNER);
					}
				}

				@Override
				public void onFailedToReceiveAd(View arg0)
				{
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.SMART_BANNER);
					}
				}

				@Override
				public void onClick(View arg0)
				{

				}
			});
			
			DisplayMetrics metrics = new DisplayMetrics();
			_context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			LayoutParams layoutParams = getBannerLayoutParams(position);
			
			// Same dp-to-pixel sizing as the Facebook banner: density 1.5 gives 480x75.
			layoutParams.width = (int) (320 * metrics.density);
			layoutParams.height = (int) (50 * metrics.density);
			// Attaching the view is the last step; no load call follows.
			_context.addContentView(_banner, layoutParams);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void hideBanner()
	{
		try
		{
			if(_banner != null)
			{
				// Unlike the other networks, this only detaches the view and drops the reference,
				// without destroying it. The reference is cleared whether or not a parent was
				// found.
				ViewGroup group = (ViewGroup) _banner.getParent();
				if(group != null)
				{
					group.removeView(_banner);
					_banner = null;
				}
				_banner = null;
			}
		} catch (Exception e)
		{
		}
	}

	@Override
	public void loadInterstitial()
	{
		try
		{
			// Reuses the constructor's StartAppAd and passes a fresh listener with each load
			// request.
			_interstitial.loadAd(new AdEventListener()
			{
				@Override
				public void onReceiveAd(Ad arg0)
				{
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.INTERSTITIAL);
					}
				}

				@Override
				public void onFailedToReceiveAd(Ad arg0)
				{
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.INTERSTITIAL);
					}
				}
			});
		} catch (Exception e)
		{
		}
	}

	@Override
	public void showInterstitial()
	{
		try
		{
			// isReady is false until a load has succeeded.
			if(_interstitial != null && _interstitial.isReady())
			{
				_interstitial.showAd();
			}
		} catch (Exception e)
		{
		}
	}
	
	
	public boolean showOfferWall()
	{
		// Records readiness on the calling thread so that the caller gets an immediate answer.
		boolean ready = false;
		
		try {
			if(_offerWall != null && _offerWall.isReady())
			{
				ready = true;
			}
			else
			{
				ready = false;
			}
		}catch (Exception ex) {
			
		}
		
		// The runnable runs later on the UI thread and checks readiness again, so the returned
		// value can differ from what it sees.
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				try {
					if(_offerWall.isReady())
					{
						_offerWall.showAd();
					}
					// Reloads after every call, shown or not, so that a later call can find an ad
					// ready.
					_offerWall.loadAd(StartAppAd.AdMode.OFFERWALL);
				}catch (Exception ex) {
					
				}
			}
		});
		
		return ready;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		try
		{
			// Only the interstitial receives lifecycle events; the banner is left as is.
			_interstitial.onPause();
		} catch (Exception e)
		{
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		try
		{
			_interstitial.onResume();
		} catch (Exception e)
		{
		}
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// Only the banner is removed. The interstitial and offer-wall objects are left as is.
			hideBanner();
		} catch (Exception e)
		{
		}
	}
}
