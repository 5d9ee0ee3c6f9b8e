/*
 * Game activity that ties an AdManager to its lifecycle. It shows a landscape splash at creation,
 * an interstitial on each new intent and a banner on tall screens, and forwards pause, resume and
 * destroy to the ad networks.
 */
package com.galravex.flashgame;

import air.mobigames.AppEntry;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends AppEntry
{
	private AdManager _adManager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_adManager = new AdManager(this);
		// Called from the UI thread, this sets up the networks before the splash and before
		// onStart asks for a banner.
		_adManager.configDeveloperInfo();
		StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setOrientation(SplashConfig.Orientation.LANDSCAPE));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		_adManager.showInterstitial();
	}

	@Override
	public void onStart() {
		super.onStart();
		
		try {
			((FlashApp) getApplicationContext()).getTracker().enableAutoActivityTracking(true);
			GoogleAnalytics.getInstance(getApplicationContext()).getLogger().setLogLevel(0);
			// Dry run keeps Google Analytics from sending hits.
			GoogleAnalytics.getInstance(getApplicationContext()).setDryRun(true);

			// Below API level 14 the activity start and stop are reported by hand.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStart(this);		
			}
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			// Height in dp: 1920 pixels at density 3.0 gives 640, so the banner shows; 800 pixels
			// at density 2.0 gives 400, so it does not.
			float _dpHeight = dm.heightPixels / dm.density;
			
			// Only show the banner on screens at least 480dp tall
			if(_dpHeight >= 480) {
				_adManager.showBanner(3);
			}
		} catch(Exception e){}
	}

	@Override
	public void onStop() {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStop(this);
			}
		} catch(Exception e){}

		super.onStop();
    }
	
	@Override
	public void onPause()
    {
	    // Ads pause before the activity does and resume after it.
	    _adManager.onPause();
	    super.onPause();
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
		_adManager.onResume();
	}
	
	@Override
	public void onDestroy()
	{
		_adManager.onDestroy();
		_adManager = null;
		super.onDestroy();
	}
}
