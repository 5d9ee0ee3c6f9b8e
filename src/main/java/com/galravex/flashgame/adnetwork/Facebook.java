/*
 * Implements AdNetwork with the com.facebook.ads SDK. Unlike Admob, the banner has a fixed size of
 * 320x50 dp, converted to pixels with the display density. loadInterstitial releases any previous
 * interstitial before creating and loading a new one, and showInterstitial shows it only once it
 * reports itself loaded. Load success and errors from both formats are forwarded to _listener,
 * while clicks, display and dismissal events are ignored. The pause and resume hooks add nothing
 * beyond the base class.
 */
package com.galravex.flashgame.adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Facebook extends AdNetwork
{
	private String _interstitialId;
	private String _bannerId;
	
	private AdView _banner = null;
	private InterstitialAd _interstitial = null;
	
	
	public Facebook(Activity context, String bannerId, String interstitialId)
	{
		_context = context;
		_bannerId = bannerId;
		_interstitialId = interstitialId;
	}
	
	@Override
	public void showBanner(int position)
	{
		try {
			if(_banner != null)
			{
				hideBanner();
			}
	        // The metrics are read only for their density, which is used below to size the banner.
	        DisplayMetrics metrics = new DisplayMetrics();
	        _context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        // The banner id and size go to the constructor. BANNER_HEIGHT_50 fixes the height at
	        // 50 dp.
	        _banner = new AdView(_context, _bannerId, AdSize.BANNER_HEIGHT_50);
	        _banner.setBackgroundColor(Color.BLACK);
	        _banner.setBackgroundColor(Color.TRANSPARENT);
			_banner.setAdListener(new com.facebook.ads.AdListener() {
				
				@Override
				public void onError(Ad arg0, AdError arg1) {
					// Any SDK error for the banner is reported as a failed SMART_BANNER load.
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.SMART_BANNER);
					}
				}
				
				@Override
				public void onAdLoaded(Ad arg0) {
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.SMART_BANNER);
					}
				}
				
				@Override
				public void onAdClicked(Ad arg0) {
					
				}
			});
	        LayoutParams layoutParams = getBannerLayoutParams(position);
	        
	        // Converts 320x50 dp to pixels, overriding the fill-parent width. At density 2.0 this
	        // gives 640x100; at 1.5, 480x75. The cast truncates fractions.
	        layoutParams.width = (int)(320 * metrics.density);
	        layoutParams.height = (int)(50 * metrics.density);
			_context.addContentView(_banner, layoutParams);
	        // The request needs no builder here; the outcome arrives through the listener.
	        _banner.loadAd();
		} catch (Exception e) {
		}
	}

	@Override
	public void hideBanner()
	{
		try {
			if(_banner != null)
			{
				// Detach, then destroy, then clear the reference, so a repeated showBanner never
				// stacks two views.
				ViewGroup group = (ViewGroup) _banner.getParent();
				if(group != null)
				{
					group.removeView(_banner);
				}
				_banner.destroy();
				_banner = null;
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void loadInterstitial()
	{
		try {
			// Each call destroys and replaces the previous interstitial.
			if(_interstitial != null)
			{
				_interstitial.destroy();
			}
			_interstitial = new InterstitialAd(_context, _interstitialId);
			// Only onAdLoaded and onError reach _listener; the other callbacks are left empty.
			_interstitial.setAdListener(new InterstitialAdListener() {
				
				@Override
				public void onInterstitialDisplayed(Ad arg0) {
					
				}
				
				@Override
				public void onInterstitialDismissed(Ad arg0) {
					
				}
				
				@Override
				public void onError(Ad arg0, AdError arg1) {
					if(_listener != null)
					{
						_listener.onAdFailedToLoad(AdType.INTERSTITIAL);
					}
				}
				
				@Override
				public void onAdLoaded(Ad arg0) {
					if(_listener != null)
					{
						_listener.onAdLoaded(AdType.INTERSTITIAL);
					}
				}
				
				@Override
				public void onAdClicked(Ad arg0) {
					
				}
			});
			_interstitial.loadAd();
		} catch (Exception e) {
		}
	}

	@Override
	public void showInterstitial()
	{
		try {
			// Shows nothing while the load is pending or has failed.
			if(_interstitial != null && _interstitial.isAdLoaded())
			{
				_interstitial.show();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * No banner pause or resume is issued for this network; only the base hooks run.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		try {
			hideBanner();
			// Releases the interstitial after the banner has been removed.
			_interstitial.destroy();
		} catch (Exception e) {
		}
	}
}
