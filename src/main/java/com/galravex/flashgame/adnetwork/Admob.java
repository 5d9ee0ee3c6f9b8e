/*
 * Implements AdNetwork with the Google ads SDK. showBanner builds an AdView, adds it to the
 * activity content using getBannerLayoutParams and starts a request; hideBanner detaches and
 * destroys it. loadInterstitial must run before showInterstitial, which shows only once loading
 * has finished. Both SDK listeners forward load success or failure to _listener, tagged with
 * AdType, and every method discards its exceptions.
 */
package com.galravex.flashgame.adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob extends AdNetwork
{
	private String _interstitialId;
	private String _bannerId;
	
	private AdView _banner = null;
	private InterstitialAd _interstitial = null;

	/**
	 * Only stores the ids. Nothing is created until showBanner or loadInterstitial runs.
	 */
	public Admob(Activity context, String bannerId, String interstitialId)
	{
		_context = context;
		_bannerId = bannerId;
		_interstitialId = interstitialId;
	}

	@Override
	public void showBanner(int position)
	{
		try
		{
			// A repeated showBanner removes and destroys the previous view before creating a new one.
			if(_banner != null)
			{
				hideBanner();
			}
			_banner = new AdView(_context);
			_banner.setAdSize(AdSize.SMART_BANNER);
			_banner.setAdUnitId(_bannerId);
			_banner.setBackgroundColor(Color.BLACK);
			_banner.setBackgroundColor(Color.TRANSPARENT);
			// Maps the SDK callbacks onto the shared AdListener as SMART_BANNER. The error code is
			// not passed on.
			_banner.setAdListener(new com.google.android.gms.ads.AdListener()
			{
				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					super.onAdFailedToLoad(errorCode);
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.SMART_BANNER);
					}
				}

				@Override
				public void onAdLoaded()
				{
					super.onAdLoaded();
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.SMART_BANNER);
					}
				}
			});
			LayoutParams layoutParams = getBannerLayoutParams(position);
			// addContentView layers the banner over the activity's existing content, and the
			// gravity from the params places it.
			_context.addContentView(_banner, layoutParams);
			AdRequest request = new AdRequest.Builder().build();
			// Loading is asynchronous; the outcome arrives through the listener set above.
			_banner.loadAd(request);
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
				// The parent is null if addContentView never ran. The view is still destroyed and
				// the reference cleared so that the next showBanner starts fresh.
				ViewGroup group = (ViewGroup) _banner.getParent();
				if(group != null)
				{
					group.removeView(_banner);
				}
				_banner.destroy();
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
			// Each call creates a new InterstitialAd, so showInterstitial only sees the most
			// recent load.
			_interstitial = new InterstitialAd(_context);
			_interstitial.setAdUnitId(_interstitialId);
			_interstitial.setAdListener(new com.google.android.gms.ads.AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					super.onAdLoaded();
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.INTERSTITIAL);
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					super.onAdFailedToLoad(errorCode);
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.INTERSTITIAL);
					}
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			_interstitial.loadAd(adRequest);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void showInterstitial()
	{
		try
		{
			// isLoaded is false while the request is pending or after it fails, and then nothing
			// is shown. Callers should wait for onAdLoaded.
			if(_interstitial != null && _interstitial.isLoaded())
			{
				_interstitial.show();
			}
		} catch (Exception e)
		{
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

		try
		{
			if(_banner != null)
			{
				// Pauses the banner along with the activity; onResume restarts it.
				_banner.pause();
			}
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
			if(_banner != null)
			{
				_banner.resume();
			}
		} catch (Exception e)
		{
		}
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// Only the banner is torn down here.
			hideBanner();
		} catch (Exception e)
		{
		}
	}
}
