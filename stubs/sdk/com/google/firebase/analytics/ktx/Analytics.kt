/*
 * Stand-in for Firebase Analytics, which no package registry serves as a plain library. It writes
 * each event with its parameters, and each user property, to the log (tag FirebaseAnalytics).
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
