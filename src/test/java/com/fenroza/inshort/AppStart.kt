/*
 * Portal.start sets the server property before the first request. The test then advances the main
 * looper past the splash and builds the dashboard from the intent the launcher started. It waits
 * for both the tool list and the update dialog, prints them, and draws the screen with the dialog
 * over it into one bitmap.
 */
package com.fenroza.inshort

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (the README's start command, not part of the test run): the
 * launcher opens the dashboard against the portal stand-in; prints what it lists and writes
 * target/start-dashboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // This has to run before any activity makes a request, because ApiClient reads the server
        // property only once, when its lazy Retrofit is first built.
        Portal.start()
        println("Portal stand-in at " + System.getProperty(com.fenroza.inshort.network.ApiClient.SERVER_URL_PROPERTY))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advancing by SPLASH_DELAY runs the callback MainActivity posted, which starts the
        // dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.SPLASH_DELAY))
        // Robolectric records the started intent but does not launch it, so the dashboard is built
        // from that intent by hand.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        // The list and the update check are separate requests answered on other threads, so the
        // test waits until both have shown up.
        Portal.await("dashboard") { list.tools.isNotEmpty() && ShadowDialog.getLatestDialog() != null }

        println("Dashboard lists ${list.tools.size} tools:")
        list.tools.forEachIndexed { i, tool ->
            println("  ${i + 1}. ${tool.name} (${tool.categoryName}, ${tool.aiFee}, ${tool.rating}) ${tool.refUrl}")
        }
        val dialog = ShadowDialog.getLatestDialog()
        println("Update dialog: " + dialog.findViewById<TextView>(R.id.updateTitleTextView).text +
            " - " + dialog.findViewById<TextView>(R.id.updateMessageTextView).text)

        val screen = dashboard.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // the dialog window over the screen, dimmed, on a white card
        val dialogView = dialog.window!!.decorView
        canvas.drawColor(0x99000000.toInt())
        // Centres the dialog: on a screen 480 pixels wide with a dialog 400 wide, the offset is
        // 40.
        canvas.translate((screen.width - dialogView.width) / 2f, (screen.height - dialogView.height) / 2f)
        canvas.drawRect(0f, 0f, dialogView.width.toFloat(), dialogView.height.toFloat(), Paint().apply { color = Color.WHITE })
        dialogView.draw(canvas)
        val png = File("target/start-dashboard.png")
        // PNG is lossless, so the quality argument of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }
}
