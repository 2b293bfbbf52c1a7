/*
 * Wraps the StartApp ad SDK in one process-wide instance that places banner views and holds a
 * single interstitial ad. loadInterstitialAd creates and loads that ad and records success in a
 * shared flag. showInterstitialAd reads the flag, shows the ad if it is ready and otherwise runs
 * the caller's callback at once. After a close, a failed display or a not-ready ad, it runs the
 * callback and starts loading the next ad. A destroyed screen clears the held ad only if that ad
 * is still the current one.
 */
package com.fenroza.inshort.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Manager class for handling all advertisement functionality
 */
class AdManager private constructor() {
    private val TAG = "AdManager"
    
    /**
     * Only the most recently created ad is held here; each load replaces it, and the onDestroy
     * observer may clear it.
     */
    private var interstitialAd: StartAppAd? = null
    
    // Track ad loading state
    private var interstitialAdLoaded = false

    companion object {
        @Volatile
        private var INSTANCE: AdManager? = null

        fun getInstance(): AdManager {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside the lock stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Initialize StartIO SDK
     */
    fun initializeStartIOSdk(context: Context) {
        StartAppSDK.init(context, "YOUR_STARTIO_APP_ID", false)
    }

    /**
     * Initialize a banner ad in the provided container
     */
    fun initBannerAd(container: FrameLayout) {
        try {
            // Create a banner
            val banner = Banner(container.context)
            
            // Clear the container and add the banner
            container.removeAllViews()
            // Removing existing views first keeps repeated calls on the same container from
            // stacking banners.
            container.addView(banner)
            
            Log.d(TAG, "Banner ad initialized in container: ${container.id}")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing banner ad: ${e.message}")
        }
    }

    /**
     * Load an interstitial ad
     */
    fun loadInterstitialAd(context: Context) {
        Log.d(TAG, "Loading interstitial ad")
        
        try {
            // Load the ad
            val ad = StartAppAd(context)
            // Stored before loading so that the onDestroy check below can compare the held ad by
            // identity.
            interstitialAd = ad
            // The ad holds its screen, so it is let go when that screen is destroyed.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // If a later load has already replaced the ad, destroying the older screen
                    // must not clear the newer one.
                    if (interstitialAd === ad) {
                        interstitialAd = null
                        interstitialAdLoaded = false
                    }
                }
            })
            // The listener only sets the loaded flag, so showInterstitialAd learns whether the ad
            // is ready only through that flag.
            interstitialAd?.loadAd(StartAppAd.AdMode.AUTOMATIC, object : AdEventListener {
                override fun onReceiveAd(ad: Ad) {
                    interstitialAdLoaded = true
                    Log.d(TAG, "Interstitial ad loaded successfully")
                }

                override fun onFailedToReceiveAd(ad: Ad?) {
                    interstitialAdLoaded = false
                    Log.e(TAG, "Failed to load interstitial ad: ${ad?.errorMessage ?: "unknown error"}")
                }
            })
        } catch (e: Exception) {
            // A failure here leaves the flag false, so the next show call takes the not-ready path
            // and retries the load.
            interstitialAdLoaded = false
            Log.e(TAG, "Error loading interstitial ad: ${e.message}")
        }
    }

    /**
     * Show an interstitial ad
     */
    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) {
        // When nothing is ready, for example on the first call after startup, the caller continues
        // at once and a load starts for next time.
        if (!interstitialAdLoaded || interstitialAd == null) {
            Log.d(TAG, "Interstitial ad not loaded yet")
            onAdClosed.invoke()
            loadInterstitialAd(activity)
            return
        }

        Log.d(TAG, "Showing interstitial ad")
        
        try {
            interstitialAd?.showAd(object : AdDisplayListener {
                override fun adHidden(ad: Ad) {
                    Log.d(TAG, "Interstitial ad closed")
                    // The flag is cleared before reloading, so a show call made before the new ad
                    // arrives takes the not-ready path instead of reusing the spent ad.
                    interstitialAdLoaded = false
                    onAdClosed.invoke()
                    // Preload the next ad
                    loadInterstitialAd(activity)
                }

                override fun adDisplayed(ad: Ad) {
                    Log.d(TAG, "Interstitial ad displayed")
                }

                override fun adClicked(ad: Ad) {
                    Log.d(TAG, "Interstitial ad clicked")
                }

                override fun adNotDisplayed(ad: Ad) {
                    Log.e(TAG, "Interstitial ad not displayed")
                    // This follows the same recovery as adHidden, so the caller is not left
                    // waiting when the ad fails to display.
                    interstitialAdLoaded = false
                    onAdClosed.invoke()
                    // Preload the next ad
                    loadInterstitialAd(activity)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "Error showing interstitial ad: ${e.message}")
            // An exception from showAd still runs the callback, so the caller's flow continues.
            onAdClosed.invoke()
            loadInterstitialAd(activity)
        }
    }

    /**
     * Prepare native ads
     */
    fun prepareNativeAds(context: Context) {
        Log.d(TAG, "Preparing native ads with StartIO")
    }
}
