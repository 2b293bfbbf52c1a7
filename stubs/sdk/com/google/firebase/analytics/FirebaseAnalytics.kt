/*
 * Stand-in for Firebase Analytics, which no package registry serves as a plain library. It writes
 * each event with its parameters, and each user property, to the log (tag FirebaseAnalytics).
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Log.i(TAG, "event $name {${values ?: ""}}")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
