/*
 * Stand-in for the StartApp (Start.io) ads SDK, which no package registry serves. It shows no ad:
 * only the members that the app calls, so that AdManager's flow runs.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.d("StartAppSDK", "init " + appId + " (stand-in: no ads are served)");
    }
}
