package com.fenroza.inshort

import android.os.Looper
import com.fenroza.inshort.network.ApiClient
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the portal stand-in (stubs/portal) once per JVM, behind a front that can fail or delay a
 * call as a bad network would, and points the app at the front.
 */
object Portal {

    /** Calls whose path and query hold this text get HTTP 503 while it is set. */
    @Volatile var refuse: String? = null
    /** Calls whose path and query hold this text wait while it is set. */
    @Volatile var hold: String? = null
    val answered = AtomicInteger()

    fun start() {
        refuse = null
        hold = null
        if (System.getProperty(ApiClient.SERVER_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, front(portal.PortalServer.start(Paths.get("stubs/portal"), 0)))
        }
    }

    private fun front(portal: String): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val call = exchange.requestURI.toString()
            while (hold?.let { call.contains(it) } == true) Thread.sleep(10)
            if (refuse?.let { call.contains(it) } == true) {
                exchange.sendResponseHeaders(503, -1)
            } else {
                val connection = URL(portal + call.removePrefix("/")).openConnection() as HttpURLConnection
                val status = connection.responseCode
                val body = (connection.errorStream ?: connection.inputStream).use { it.readBytes() }
                exchange.responseHeaders.add("Content-Type", connection.contentType)
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
            answered.incrementAndGet()
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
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

    /** Runs the main looper for [millis], long enough for an answer on its way to arrive. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        await("$millis ms") { System.currentTimeMillis() >= end }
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

/**
 * Scrolls a list screen to the end of its first page while page 2 is refused, then once more:
 * page 2 must be asked for again and added below, and the list must stay where it was.
 */
fun pageTwoAfterAFailure(list: androidx.recyclerview.widget.RecyclerView) {
    Portal.await("first page") { list.tools.size == 20 }
    Portal.refuse = "page=2&"
    list.scrollToPosition(19)
    Portal.await("refused page") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
    Portal.refuse = null
    list.scrollBy(0, -1)
    Portal.await("second page") { list.tools.size == 26 }
    val layout = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
    org.junit.Assert.assertTrue(layout.findFirstVisibleItemPosition() > 0)
}
