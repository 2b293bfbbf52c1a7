/*
 * Drives the dashboard against Portal through paging, refresh, the card buttons, the search and
 * category dialogs, the back-press exit and ads. Each test gets a fresh activity whose first page
 * of 20 tools and update dialog have already arrived, so later steps read a settled screen.
 * Portal.start clears the refuse and hold switches before each test. Cards are reached through
 * view holders, which exist only for positions that have been laid out.
 */
package com.fenroza.inshort

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.startapp.sdk.ads.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private lateinit var activity: DashboardActivity
    private lateinit var list: RecyclerView

    @Before
    fun openDashboard() {
        Portal.start()
        activity = launch(DashboardActivity::class.java)
        list = activity.findViewById(R.id.recyclerView)
        // Waiting for the update dialog keeps a late one from becoming
        // ShadowDialog.getLatestDialog in a test that opens its own dialog.
        Portal.await("first page and update check") {
            list.tools.size == 20 && ShadowDialog.getLatestDialog() != null
        }
    }

    /**
     * A holder exists only for a position that has been laid out, so this works for the top cards
     * once the first page is shown.
     */
    private fun card(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsPageByPageAndRefreshesFromTheFirst() {
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals("Quillmate", list.tools[0].name)

        // Scrolling to index 19, the last tool of page 1, loads page 2. The portal returns 6 tools
        // there, so 20 + 6 = 26.
        list.scrollToPosition(19)
        Portal.await("second page") { list.tools.size == 26 }
        list.scrollToPosition(10)
        // Position 10 is far enough from the top for the scroll-to-top button to appear.
        Portal.await("scroll-to-top button") { activity.scrollToTopButton.visibility == View.VISIBLE }
        activity.scrollToTopButton.performClick()
        // Tapping the button scrolls back to the first item, and the button hides again.
        Portal.await("back at the top") { activity.scrollToTopButton.visibility == View.GONE }

        list.scrollToPosition(25)
        // Page 3 is empty, which marks the last page and leaves the count at 26.
        Portal.await("empty third page") { activity.viewModel.isLastPageReached }
        assertEquals(26, list.tools.size)

        // A refresh asks for page 1 again, replacing the 26 tools with 20 and clearing the
        // last-page flag so paging can resume.
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout))
        Portal.await("page 1 again") { list.tools.size == 20 }
        assertFalse(activity.viewModel.isLastPageReached)
    }

    @Test
    fun aRefusedPageIsAskedForAgainAndTheListKeepsItsPlace() = pageTwoAfterAFailure(list)

    @Test
    fun cardOpensToolWebsiteAndShare() {
        // A tap on the card body opens the tool's refUrl in WebViewActivity, titled with the
        // tool's name.
        card(0).performClick()
        val tool = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, tool.component!!.className)
        assertEquals("https://quillmate.example/", tool.getStringExtra("extra_url"))
        assertEquals("Quillmate", tool.getStringExtra("extra_title"))

        card(0).findViewById<View>(R.id.btnVisitWebsite).performClick()
        val website = shadowOf(activity).nextStartedActivity
        assertEquals("https://quillmate.example/", website.getStringExtra("extra_url"))
        // The website button opens the same URL but with the fixed title "Website" instead of the
        // tool's name.
        assertEquals("Website", website.getStringExtra("extra_title"))

        card(0).findViewById<View>(R.id.btnShareBottom).performClick()
        // Sharing wraps an ACTION_SEND in a chooser, and its text begins with "Check out" and the
        // name, then a blank line and the description.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Check out Quillmate\n\nDrafts blog posts"))
    }

    @Test
    fun searchDialogOpensResultsAndRefusesEmptyText() {
        activity.findViewById<View>(R.id.searchIcon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // With an empty field, the dialog shows a toast and stays open.
        dialog.findViewById<Button>(R.id.searchButton).performClick()
        assertEquals("Please enter search text", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The text is trimmed before it is sent, so "  voice " arrives as "voice".
        dialog.findViewById<EditText>(R.id.searchEditText).setText("  voice ")
        dialog.findViewById<Button>(R.id.searchButton).performClick()
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultsActivity::class.java.name, results.component!!.className)
        assertEquals("voice", results.getStringExtra("SEARCH_QUERY"))
        assertFalse(dialog.isShowing)

        activity.findViewById<View>(R.id.searchIcon).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.cancelButton).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun categoriesDialogListsCategoriesAndOpensOne() {
        activity.findViewById<View>(R.id.categoryIcon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val categories = dialog.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        // The categories load after the dialog opens, so the test waits for the portal's 6 rows
        // and then checks that the progress bar is hidden.
        Portal.await("categories") { categories.adapter!!.itemCount == 6 }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.categoriesProgressBar).visibility)

        // The row at position 2 is the category with id 2 named Image, and both the id and the
        // name travel as extras.
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryResultsActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("CATEGORY_ID", -1))
        assertEquals("Image", opened.getStringExtra("CATEGORY_NAME"))
        assertFalse(dialog.isShowing)

        activity.findViewById<View>(R.id.categoryIcon).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.closeButton).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @Suppress("DEPRECATION")
    fun backTwiceWithinTwoSecondsExits() {
        // The first press only shows a toast and does not finish the activity.
        activity.onBackPressed()
        assertEquals("Press again to Exit AIResult", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // After 2000 ms the earlier press no longer counts, so the next press starts over and only
        // a second press inside the window finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerIsPlacedAndInterstitialShowsBeforeTheTool() {
        // At setup the banner is added as the first child of adContainerView.
        assertTrue(activity.findViewById<FrameLayout>(R.id.adContainerView).getChildAt(0) is Banner)
        // Clearing the log first means only ad lines caused by this tap are checked.
        ShadowLog.clear()
        card(1).performClick()
        assertTrue(ShadowLog.getLogsForTag("AdManager").any { it.msg == "Interstitial ad displayed" })
        // The tool opens after the interstitial, and card 1 is StoryLoom.
        assertEquals("StoryLoom", shadowOf(activity).nextStartedActivity.getStringExtra("extra_title"))
    }
}
