/*
 * Runs MainActivity under Robolectric with the ad and analytics stubs and checks how its AdManager
 * starts the networks, places banners, moves to the next network after a failed load only while a
 * network connection is active, and passes on lifecycle calls. Results are read from the stubs'
 * log lines and from the views in the content frame. Each test builds a fresh activity controller
 * and must call start before reaching the AdManager. Stub loads finish in tasks posted to the main
 * looper, so tests call idle before they expect a loaded ad.
 */
package com.galravex.flashgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.galravex.flashgame.adnetwork.AdType;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Robolectric qualifier for a 360x640 dp screen; tests with it expect a banner on start, while
	 * the default screen expects none.
	 */
	private static final String TALL_SCREEN = "w360dp-h640dp";
	private static final String FACEBOOK_INTERSTITIAL = "com.facebook.ads.InterstitialAd";
	private static final String STARTAPP_AD = "com.startapp.android.publish.StartAppAd";

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own activity and
	 * AdManager.
	 */
	private final ActivityController<MainActivity> _controller = Robolectric.buildActivity(MainActivity.class);

	/**
	 * setup runs create, start, postCreate, resume and visible; idle then runs the stubs' posted
	 * load results, so ads requested during start count as loaded.
	 */
	private void start() {
		_controller.setup();
		idle();
	}

	private AdManager adManager() {
		// Reads the private field by name, so renaming _adManager in MainActivity breaks every
		// test that calls this.
		return ReflectionHelpers.getField(_controller.get(), "_adManager");
	}

	private static void idle() {
		// Runs every task queued on the main looper, including the load results the stubs post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Messages come back in logging order, which the tests rely on when they use get(3) or
		// subList on the tail.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private List<View> banners() {
		// Every direct child of the content frame counts as a banner, so any other view added
		// there would be counted too.
		ViewGroup content = _controller.get().findViewById(android.R.id.content);
		List<View> views = new ArrayList<>();
		for (int i = 0; i < content.getChildCount(); i++) {
			views.add(content.getChildAt(i));
		}
		return views;
	}

	private void assertOneBanner(Class<?> type, int gravity) {
		List<View> views = banners();
		assertEquals(1, views.size());
		// Compares the exact class, so a banner from another network at the same gravity still
		// fails.
		assertEquals(type, views.get(0).getClass());
		assertEquals(gravity, ((FrameLayout.LayoutParams) views.get(0).getLayoutParams()).gravity);
	}

	/**
	 * Swaps the shadowed active network and returns the old one so the test can restore it;
	 * passing null makes the device look offline.
	 */
	private NetworkInfo setNetwork(NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) _controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo previous = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(network);
		return previous;
	}

	@Test
	public void startsTheApp() {
		start();

		assertEquals(List.of("init developer YOUR_STARTAPP_ID_1, app YOUR_STARTAPP_ID_2, return ads true"),
				logs("com.startapp.android.publish.StartAppSDK"));
		assertTrue(logs(STARTAPP_AD).contains("splash shown in LANDSCAPE"));
		assertEquals(List.of("load YOUR_FACEBOOK_PLACEMENT_ID_2"), logs(FACEBOOK_INTERSTITIAL));
	}

	@Test
	public void reportsToAnalyticsOnStart() {
		start();

		assertEquals(List.of("YOUR_ANALYTICS_TRACKING_ID automatic activity tracking on"),
				logs("com.google.android.gms.analytics.Tracker"));
		assertEquals(List.of("log level 0"), logs("com.google.android.gms.analytics.Logger"));
		assertEquals(List.of("dry run on"), logs("com.google.android.gms.analytics.GoogleAnalytics"));
	}

	@Test
	@Config(qualifiers = TALL_SCREEN)
	public void tallScreenGetsBannerTopRight() {
		start();

		assertOneBanner(com.facebook.ads.AdView.class, Gravity.RIGHT | Gravity.TOP);
	}

	@Test
	public void shortScreenGetsNoBanner() {
		start();

		assertTrue(banners().isEmpty());
	}

	@Test
	@Config(qualifiers = TALL_SCREEN)
	public void failedBannerMovesToNextNetworkOnlyWhenOnline() {
		start();
		AdManager adManager = adManager();

		// Offline, a failed banner load must leave the Facebook banner in place; once online, the
		// same failure must switch to the StartApp banner at the same top-right position.
		NetworkInfo online = setNetwork(null);
		adManager.onAdFailedToLoad(AdType.SMART_BANNER);
		assertOneBanner(com.facebook.ads.AdView.class, Gravity.RIGHT | Gravity.TOP);

		setNetwork(online);
		adManager.onAdFailedToLoad(AdType.SMART_BANNER);
		assertOneBanner(com.startapp.android.publish.banner.Banner.class, Gravity.RIGHT | Gravity.TOP);

		adManager.hideBanner();
		assertTrue(banners().isEmpty());
	}

	@Test
	public void showBannerWhileOneIsLoadingIsIgnored() {
		start();
		AdManager adManager = adManager();

		// Position 5 puts a Facebook banner bottom-left; its load result is still queued, so
		// showBanner(6), which would be bottom-right, must be dropped rather than replace it.
		adManager.showBanner(5);
		adManager.showBanner(6);

		assertOneBanner(com.facebook.ads.AdView.class, Gravity.LEFT | Gravity.BOTTOM);
	}

	@Test
	public void newIntentShowsLoadedInterstitialAndLoadsTheOtherNetwork() {
		start();

		// Start left the Facebook interstitial loaded, so the first new intent shows it and starts
		// a StartApp load; after idle that ad is ready, so the second intent shows it and the
		// fourth Facebook log line must be a fresh Facebook load.
		_controller.newIntent(new Intent());
		assertEquals(List.of("load YOUR_FACEBOOK_PLACEMENT_ID_2", "shown YOUR_FACEBOOK_PLACEMENT_ID_2"), logs(FACEBOOK_INTERSTITIAL));
		assertTrue(logs(STARTAPP_AD).contains("load interstitial"));

		idle();
		_controller.newIntent(new Intent());
		assertTrue(logs(STARTAPP_AD).contains("shown interstitial"));
		assertEquals("load YOUR_FACEBOOK_PLACEMENT_ID_2", logs(FACEBOOK_INTERSTITIAL).get(3));
	}

	@Test
	public void failedInterstitialMovesToNextNetworkOnlyWhenOnlineAndNewIntentThenLoads() {
		start();
		AdManager adManager = adManager();
		_controller.newIntent(new Intent());
		List<String> facebookShown = List.of("load YOUR_FACEBOOK_PLACEMENT_ID_2", "shown YOUR_FACEBOOK_PLACEMENT_ID_2");

		// Offline, an interstitial failure must add nothing to Facebook's log; back online, the
		// next new intent loads Facebook again, and a failure then makes StartApp load a second
		// interstitial.
		NetworkInfo online = setNetwork(null);
		adManager.onAdFailedToLoad(AdType.INTERSTITIAL);
		assertEquals(facebookShown, logs(FACEBOOK_INTERSTITIAL));

		setNetwork(online);
		_controller.newIntent(new Intent());
		assertEquals("load YOUR_FACEBOOK_PLACEMENT_ID_2", logs(FACEBOOK_INTERSTITIAL).get(3));

		adManager.onAdFailedToLoad(AdType.INTERSTITIAL);
		assertEquals(2, logs(STARTAPP_AD).stream().filter("load interstitial"::equals).count());
	}

	@Test
	public void offerWallShowsWhenReadyAndLoadsTheNext() {
		start();
		AdManager adManager = adManager();

		// The offer wall loaded during start, so the first call shows it and logs a new load; that
		// load is only queued, so the next call finds nothing ready and returns false.
		assertTrue(adManager.showOfferWall());
		List<String> startApp = logs(STARTAPP_AD);
		assertEquals(List.of("shown OFFERWALL", "load OFFERWALL"), startApp.subList(startApp.size() - 2, startApp.size()));

		assertFalse(adManager.showOfferWall());
	}

	@Test
	@Config(qualifiers = TALL_SCREEN)
	public void lifecycleReachesNetworksUntilDestroyed() {
		start();
		AdManager adManager = adManager();

		_controller.pause().resume();
		List<String> startApp = logs(STARTAPP_AD);
		assertEquals(List.of("paused interstitial", "resumed interstitial"), startApp.subList(startApp.size() - 2, startApp.size()));

		// Destroy must remove the banner and destroy the Facebook interstitial.
		_controller.pause().stop().destroy();
		assertTrue(banners().isEmpty());
		assertTrue(logs(FACEBOOK_INTERSTITIAL).contains("destroyed YOUR_FACEBOOK_PLACEMENT_ID_2"));

		// After destroy the AdManager must ignore further lifecycle calls: an unchanged total log
		// count shows that no network logged anything.
		int logged = ShadowLog.getLogs().size();
		adManager.onPause();
		adManager.onResume();
		adManager.onDestroy();
		assertEquals(logged, ShadowLog.getLogs().size());
	}
}
