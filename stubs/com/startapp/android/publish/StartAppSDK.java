// Stand-in for StartApp's SDK entry point (ad services are not rebuilt here): init is written as a log line.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i(StartAppSDK.class.getName(), "init developer " + developerId + ", app " + appId + ", return ads " + returnAds);
	}
}
