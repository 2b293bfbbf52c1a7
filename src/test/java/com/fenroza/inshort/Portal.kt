package com.fenroza.inshort

import android.os.Looper
import com.fenroza.inshort.network.ApiClient
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** Runs the portal stand-in (stubs/portal) once per JVM and points the app at it. */
object Portal {

    fun start() {
        if (System.getProperty(ApiClient.SERVER_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, portal.PortalServer.start(Paths.get("stubs/portal"), 0))
        }
    }

    /** Runs the main looper until [done] holds: the portal answers on other threads. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }
}
