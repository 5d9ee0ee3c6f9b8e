/*
 * Exercises the shared AdNetwork behaviour through Admob, StartApp and Facebook on a plain
 * Robolectric activity: position codes mapped to banner layout params, the banner size, a second
 * showBanner replacing the first, and Admob reporting its loads to its listener.
 */
package com.galravex.flashgame.adnetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkTest {

	/**
	 * One set-up activity per test supplies the content frame that the networks add their banners
	 * to.
	 */
	private final Activity _activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void bannerLayoutParamsFollowPositionCodes() {
		AdNetwork network = new Admob(_activity, "banner", "interstitial");
		// The index is the position code: 0 center, 1 top, 2 top-left, 3 top-right, 4 bottom, 5
		// bottom-left, 6 bottom-right; any other code, such as 7, gives no gravity.
		int[] gravities = { Gravity.CENTER, Gravity.TOP, Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
				Gravity.BOTTOM, Gravity.LEFT | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM };

		for (int position = 0; position < gravities.length; position++) {
			LayoutParams params = network.getBannerLayoutParams(position);
			assertEquals(gravities[position], params.gravity);
			assertEquals(LayoutParams.MATCH_PARENT, params.width);
			assertEquals(LayoutParams.WRAP_CONTENT, params.height);
		}
		assertEquals(LayoutParams.UNSPECIFIED_GRAVITY, network.getBannerLayoutParams(7).gravity);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void bannerSizeIsSmartBannerInPixelsOr320x50() {
		// At xhdpi, density 2, a 360x640 dp screen is 720x1280 px; the smart banner is full width
		// and, the screen being 640 dp tall, 50 dp or 100 px high. With a null activity
		// getBannerSize falls back to 320x50.
		assertEquals(new Point(720, 100), new Admob(_activity, "banner", "interstitial").getBannerSize());
		assertEquals(new Point(320, 50), new Admob(null, "banner", "interstitial").getBannerSize());
	}

	@Test
	public void showBannerAgainReplacesTheBannerOnEachNetwork() {
		ViewGroup content = _activity.findViewById(android.R.id.content);
		AdNetwork[] networks = { new StartApp(_activity, "developer", "app"), new Facebook(_activity, "banner", "interstitial"),
				new Admob(_activity, "banner", "interstitial") };

		// Each network must remove its old banner before adding the one for position 2, top-left,
		// and hideBanner must leave the frame empty.
		for (AdNetwork network : networks) {
			network.showBanner(1);
			network.showBanner(2);
			assertEquals(1, content.getChildCount());
			assertEquals(Gravity.LEFT | Gravity.TOP, ((LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
			network.hideBanner();
			assertEquals(0, content.getChildCount());
		}
	}

	@Test
	public void admobShowsBannerAndInterstitialAndReportsResults() {
		final List<AdType> loaded = new ArrayList<>();
		Admob admob = new Admob(_activity, "banner", "interstitial");
		admob.setAdListenner(new AdListener() {
			@Override
			public void onAdLoaded(AdType adType) {
				loaded.add(adType);
			}

			@Override
			public void onAdFailedToLoad(AdType adType) {
			}
		});
		ViewGroup content = _activity.findViewById(android.R.id.content);

		// Both stub loads are posted to the main looper, so idle must run before the banner and
		// the interstitial are reported, in that order.
		admob.showBanner(4);
		admob.loadInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(com.google.android.gms.ads.AdView.class, content.getChildAt(0).getClass());
		assertEquals(List.of(AdType.SMART_BANNER, AdType.INTERSTITIAL), loaded);

		admob.showInterstitial();
		// Index 1 comes after the interstitial's load line, so it must be the show.
		assertEquals("shown interstitial", ShadowLog.getLogsForTag("com.google.android.gms.ads.InterstitialAd").get(1).msg);

		admob.hideBanner();
		assertEquals(0, content.getChildCount());
	}
}
