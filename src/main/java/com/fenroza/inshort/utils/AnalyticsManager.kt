package com.fenroza.inshort.utils

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Manager class for handling Firebase Analytics tracking
 */
class AnalyticsManager private constructor() {
    private val TAG = "AnalyticsManager"
    /**
     * Any tracking call before initialize, or after it failed, throws here. The method's catch
     * logs the error and the event is dropped.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * These strings are the event and parameter keys sent to Firebase. Renaming one starts a new
     * series in reports rather than continuing the old one.
     */
    companion object {
        // Event names
        const val EVENT_IMPRESSION = "impression"
        const val EVENT_CLICK = "click"
        const val EVENT_NAVIGATION = "navigation"
        const val EVENT_APP_INSTALL = "app_install"
        const val EVENT_APP_LAUNCH = "app_launch"

        // Parameter names
        const val PARAM_SCREEN_NAME = "screen_name"
        const val PARAM_ITEM_ID = "item_id"
        const val PARAM_ITEM_NAME = "item_name"
        const val PARAM_ITEM_CATEGORY = "item_category"
        const val PARAM_CONTENT_TYPE = "content_type"
        const val PARAM_SOURCE = "source"
        const val PARAM_DESTINATION = "destination"

        @Volatile
        private var INSTANCE: AnalyticsManager? = null

        fun getInstance(): AnalyticsManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AnalyticsManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Initialize Firebase Analytics
     */
    fun initialize(context: Context) {
        try {
            // The context argument is unused. The instance comes from the default Firebase app.
            firebaseAnalytics = Firebase.analytics
            Log.d(TAG, "Firebase Analytics initialized")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing Firebase Analytics: ${e.message}")
        }
    }

    /**
     * Track app installation
     */
    fun trackAppInstall() {
        try {
            // A null bundle sends the event with no parameters.
            firebaseAnalytics.logEvent(EVENT_APP_INSTALL, null)
            Log.d(TAG, "Tracked app install event")
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking app install: ${e.message}")
        }
    }

    /**
     * Track app launch
     */
    fun trackAppLaunch() {
        try {
            firebaseAnalytics.logEvent(EVENT_APP_LAUNCH, null)
            Log.d(TAG, "Tracked app launch event")
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking app launch: ${e.message}")
        }
    }

    /**
     * Track click event
     * 
     * @param screenName The screen where the click occurred
     * @param itemId The ID of the clicked item
     * @param itemName The name of the clicked item
     * @param itemCategory The category of the clicked item
     */
    fun trackClick(
        screenName: String,
        itemId: String? = null,
        itemName: String? = null,
        itemCategory: String? = null
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(PARAM_SCREEN_NAME, screenName)
            
            // Optional values are added only when non-null, so missing ones are left out of the
            // event rather than sent empty.
            itemId?.let { bundle.putString(PARAM_ITEM_ID, it) }
            itemName?.let { bundle.putString(PARAM_ITEM_NAME, it) }
            itemCategory?.let { bundle.putString(PARAM_ITEM_CATEGORY, it) }
            
            firebaseAnalytics.logEvent(EVENT_CLICK, bundle)
            Log.d(TAG, "Tracked click event on $screenName")
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking click: ${e.message}")
        }
    }

    /**
     * Track impression event
     * 
     * @param screenName The screen where the impression occurred
     * @param contentType The type of content being viewed
     */
    fun trackImpression(
        screenName: String,
        contentType: String? = null
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(PARAM_SCREEN_NAME, screenName)
            
            contentType?.let { bundle.putString(PARAM_CONTENT_TYPE, it) }
            
            firebaseAnalytics.logEvent(EVENT_IMPRESSION, bundle)
            // The same bundle is logged twice, once as the custom impression event and once as the
            // standard screen_view. Its screen_name key matches the standard screen-name
            // parameter, so one impression counts in both reports.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            Log.d(TAG, "Tracked impression event for $screenName")
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking impression: ${e.message}")
        }
    }

    /**
     * Track navigation event
     * 
     * @param sourceScreen The screen navigated from
     * @param destinationScreen The screen navigated to
     * @param itemId The ID of the item that triggered the navigation
     */
    fun trackNavigation(
        sourceScreen: String,
        destinationScreen: String,
        itemId: String? = null
    ) {
        try {
            val bundle = Bundle()
            // Source and destination are always set. Only the item id is optional.
            bundle.putString(PARAM_SOURCE, sourceScreen)
            bundle.putString(PARAM_DESTINATION, destinationScreen)
            
            itemId?.let { bundle.putString(PARAM_ITEM_ID, it) }
            
            firebaseAnalytics.logEvent(EVENT_NAVIGATION, bundle)
            Log.d(TAG, "Tracked navigation from $sourceScreen to $destinationScreen")
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking navigation: ${e.message}")
        }
    }

    /**
     * Set user property for analytics
     * 
     * @param name Property name
     * @param value Property value
     */
    fun setUserProperty(name: String, value: String) {
        try {
            firebaseAnalytics.setUserProperty(name, value)
            // The value is also written to the debug log as given.
            Log.d(TAG, "Set user property $name = $value")
        } catch (e: Exception) {
            Log.e(TAG, "Error setting user property: ${e.message}")
        }
    }
}
