/*
 * Stand-in for the StartApp (Start.io) ads SDK, which no package registry serves. It shows no ad:
 * only the members that the app calls, so that AdManager's flow runs.
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
