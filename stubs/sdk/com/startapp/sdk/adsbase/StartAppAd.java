/*
 * Stand-in for the StartApp (Start.io) ads SDK, which no package registry serves. It shows no ad:
 * only the members that the app calls, so that AdManager's flow runs.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** An interstitial that is received at once, and shown as displayed and then hidden. */
public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context context) {}

    public void loadAd(AdMode mode, AdEventListener listener) {
        listener.onReceiveAd(this);
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
