/*
 * Stand-in for the StartApp (Start.io) ads SDK, which no package registry serves. It shows no ad:
 * only the members that the app calls, so that AdManager's flow runs.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view. */
public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
