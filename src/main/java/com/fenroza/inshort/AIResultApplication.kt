package com.fenroza.inshort

import android.app.Application
import com.fenroza.inshort.utils.AdManager
import com.fenroza.inshort.utils.AnalyticsManager
import com.fenroza.inshort.utils.ResourceUtils

/**
 * Sets up what the screens expect before any of them runs: resources, ads and analytics.
 */
class AIResultApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ResourceUtils.init(this)
        AdManager.getInstance().initializeStartIOSdk(this)
        AnalyticsManager.getInstance().initialize(this)
        AnalyticsManager.getInstance().trackAppLaunch()
    }
}
