/*
 * Rotates banner and interstitial ads between ad networks and moves to the next network when a
 * load fails. configDeveloperInfo builds the networks and their index tables and registers this
 * object as their listener, so it must run before any show, load or lifecycle call. Requests are
 * posted to the activity's UI thread. The networks answer through onAdLoaded and onAdFailedToLoad,
 * which clear the loading flags and record the ready slot that the show methods read.
 */
package com.galravex.flashgame;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galravex.flashgame.adnetwork.AdListener;
import com.galravex.flashgame.adnetwork.AdNetwork;
import com.galravex.flashgame.adnetwork.AdType;
import com.galravex.flashgame.adnetwork.Facebook;
import com.galravex.flashgame.adnetwork.StartApp;

public class AdManager implements AdListener {

	private static final String LOG_TAG = "AdsManager";
	/**
	 * Static, so every instance shares the activity passed to the latest constructor; the
	 * constructor's cast fails unless the context is an Activity.
	 */
	static private Activity _context = null;

	private boolean _bannerLoading = false;
	/**
	 * Slot of the banner that reported loaded, or -1 while none is ready; the interstitial fields
	 * below follow the same convention.
	 */
	private int _bannerLoaded = -1;
	private int _currentBanner = 0;
	private int _currentPos = 0;
	private int [] _adsBanner;
	private boolean _interstitialLoading = false;
	private int _interstitialLoaded = -1;
	private int _currentInterstitial = 0;
	private int [] _adsInterstitial;

	private AdNetwork[] _adsNetworks;

	/**
	 * Lets the anonymous Runnables reach this manager, since this inside them names the Runnable.
	 */
	private AdManager _adapter;


	public AdManager(Context context) {
		_context = (Activity)context;
		_adapter = this;
	}
	
	@Override
	public void onAdLoaded(AdType adType) {
		if (adType == AdType.SMART_BANNER) {
			_bannerLoaded = _currentBanner;
			_bannerLoading = false;
		} else if (adType == AdType.INTERSTITIAL) {
			_interstitialLoaded = _currentInterstitial;
			_interstitialLoading = false;
		}
	}

	@Override
	public void onAdFailedToLoad(AdType adType) {
		if (adType == AdType.SMART_BANNER) {
			_bannerLoading = false;
			// The retry goes through showBanner, which advances to the next network, so repeated
			// failures alternate between networks while a connection exists.
			if(isNetworkAvailable()) {
				showBanner(_currentPos);
			}
		} else if(adType == AdType.INTERSTITIAL) {
			_interstitialLoading = false;
			if(isNetworkAvailable()) {
				loadInterstitial();
			}			
		}
	}

	public void showBanner(final int pos) {
		if(!_bannerLoading) {
			// Hiding is queued first, so its reset of the flags runs before the new request sets
			// them again.
			hideBanner();
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// From 0 the first call moves to 1 and the next back to 0; the result indexes
					// _adsNetworks directly.
					_currentBanner = (_currentBanner + 1)%_adsBanner.length;
					_currentPos = pos;
					_bannerLoading = true;
					_bannerLoaded = -1;
					_adsNetworks[_currentBanner].showBanner(pos);
				}
			});
		}
	}

	public void hideBanner() {
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < _adsBanner.length; i++) {
					_adsNetworks[_adsBanner[i]].hideBanner();
				}
				_bannerLoading = false;
				_bannerLoaded = -1;
			}
		});
	}

	public void configDeveloperInfo() {
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					_adsNetworks = new AdNetwork[2];

					_adsNetworks[0] = new StartApp(_context, "YOUR_STARTAPP_ID_1", "YOUR_STARTAPP_ID_2");
					_adsNetworks[1] = new Facebook(_context, "YOUR_FACEBOOK_PLACEMENT_ID_1", "YOUR_FACEBOOK_PLACEMENT_ID_2");

					_adsBanner = new int [] { 0, 1 };
					_adsInterstitial = new int [] { 0, 1 };

					_currentBanner = 0;
					_currentInterstitial = 0;

					for (int i = 0; i < _adsNetworks.length; i++) {
						_adsNetworks[i].setAdListenner(_adapter);
					}

					_adapter.loadInterstitial();
				} catch(Exception e){
				}
			}
		});
	}

	public boolean isNetworkAvailable() {
		boolean result = false;

		try {
			ConnectivityManager cm =
					(ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// False when there is no active network or the lookup throws.
			result = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();	        
		} catch(Exception e){
		}

		return result;
	}

	public Activity getContext() {
		return _context;
	}

	public void loadInterstitial() {
		if(!_interstitialLoading) {
			_interstitialLoading = true;
			_interstitialLoaded = -1;
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// The index advances before loading: after configDeveloperInfo sets 0, the
						// first load uses _adsInterstitial[1] and a retry after failure uses
						// _adsInterstitial[0].
						_currentInterstitial = (_currentInterstitial + 1)%_adsInterstitial.length;
						_adsNetworks[_adsInterstitial[_currentInterstitial]].loadInterstitial();
					} catch(Exception e){
					}
				}
			});
		}
	}

	public boolean showInterstitial() {
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(_interstitialLoaded > -1) {
					try {
						_adsNetworks[_adsInterstitial[_interstitialLoaded]].showInterstitial();
						// A ready slot implies no load is in progress, so this call resets
						// _interstitialLoaded to -1 and the ad just shown is not shown twice.
						loadInterstitial();
					} catch(Exception e){
					}
				} else {
					loadInterstitial();
				}
			}
		});

		// Returns true in every case, because the work happens later on the UI thread.
		return true;
	}

	public boolean showOfferWall() {
		// Relies on slot 0 holding the StartApp network that configDeveloperInfo creates.
		return ((StartApp)_adsNetworks[0]).showOfferWall();
	}

	public void onPause() {
		try {
			for(int i = 0; i < _adsNetworks.length; i++) {
				_adsNetworks[i].onPause();
			}			
		} catch(Exception e){
		}
	}

	public void onResume() {
		try {
			for(int i = 0; i < _adsNetworks.length; i++) {
				_adsNetworks[i].onResume();
			}
		} catch(Exception e){
		}			
	}

	public void onDestroy() {
		try {
			for(int i = 0; i < _adsNetworks.length; i++) {
				_adsNetworks[i].onDestroy();
			}
		} catch(Exception e){
		}
		
		_adsNetworks = null;
	}
}
