/*
 * Checks under Robolectric the launch path and every layout. The first test follows the splash
 * into the dashboard and reads the log lines the ad SDK and analytics write at start. The second
 * inflates each view binding under the app theme, so a layout that cannot inflate fails here.
 */
package com.fenroza.inshort

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.fenroza.inshort.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensDashboardAfterInitialisingSdkAndAnalytics() {
        Portal.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Before the looper is advanced, the splash is on screen and nothing else has started yet.
        assertTrue(main.findViewById<android.view.View>(R.id.splashImage).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.SPLASH_DELAY))

        val next = shadowOf(main).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)
        // The test expects a StartAppSDK log entry beginning with "init", which depends on
        // AIResultApplication.onCreate having called initializeStartIOSdk before any activity ran.
        assertTrue(ShadowLog.getLogsForTag("StartAppSDK").any { it.msg.startsWith("init") })

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the first page so that the dashboard's start-up work has run before the
        // analytics log is read.
        Portal.await("first page") { list.adapter!!.itemCount > 0 }
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The exact log text is what is pinned here, so renaming the events or their parameters
        // breaks these asserts. app_launch comes from trackAppLaunch in AIResultApplication.
        assertTrue(events.contains("event app_launch {}"))
        assertTrue(events.contains("event impression {content_type=home_screen, screen_name=Dashboard}"))
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Inflating under the app theme resolves theme attributes the way an activity would; a
        // bare application context might not.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AIResult))
        val roots = listOf(
            ActivityCategoryResultsBinding.inflate(inflater).root,
            ActivityDashboardBinding.inflate(inflater).toolbarLayout.searchIcon,
            ActivityMainBinding.inflate(inflater).root,
            ActivitySearchResultsBinding.inflate(inflater).root,
            ActivityWebViewBinding.inflate(inflater).root,
            DialogAppUpdateBinding.inflate(inflater).root,
            DialogCategoriesBinding.inflate(inflater).root,
            DialogLoadingBinding.inflate(inflater).root,
            DialogSearchBinding.inflate(inflater).root,
            ItemApkBinding.inflate(inflater).root,
            ItemCategoryBinding.inflate(inflater).root,
            ItemNativeAdBinding.inflate(inflater).root,
            LayoutScrollToTopButtonBinding.inflate(inflater).root,
            TitleBinding.inflate(inflater).root,
            ToolbarMainBinding.inflate(inflater).root
        )
        // The real check is that no inflate call throws; the size only confirms all 15 calls
        // returned.
        assertEquals(15, roots.size)
    }
}
