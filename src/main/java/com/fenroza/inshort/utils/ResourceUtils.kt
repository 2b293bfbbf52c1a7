package com.fenroza.inshort.utils

import android.content.Context

/**
 * Reads the app's resources where no Context is at hand. The Application calls [init] at start.
 */
object ResourceUtils {

    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getString(resId: Int): String = appContext.getString(resId)
}
