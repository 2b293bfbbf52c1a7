package com.fenroza.inshort

import android.os.Looper
import com.fenroza.inshort.network.ApiClient
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

/** Runs the portal stand-in (stubs/portal) once per JVM and points the app at it. */
object Portal {

    fun start() {
        if (System.getProperty(ApiClient.SERVER_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, portal.PortalServer.start(Paths.get("stubs/portal"), 0))
        }
    }

    /** Runs the main looper frame by frame until [done] holds: the portal answers on other threads. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }
}

/** Launches [cls] from [intent] as the app's own startActivity would. */
fun <T : android.app.Activity> launch(cls: Class<T>, intent: android.content.Intent = android.content.Intent()): T =
    org.robolectric.Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls))
        .setup().get()

/** A pull to refresh: SwipeRefreshLayout offers no call that reaches its listener. */
fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    val field = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The tools that a list screen shows. */
val androidx.recyclerview.widget.RecyclerView.tools
    get() = (adapter as com.fenroza.inshort.adapter.ApkAdapter).apkList
