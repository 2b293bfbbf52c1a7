package com.fenroza.inshort

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.startapp.sdk.ads.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun startPortal() = Portal.start()

    private fun search(query: String) =
        launch(SearchResultsActivity::class.java, Intent().putExtra("SEARCH_QUERY", query))

    private fun TextView.shown() = visibility == View.VISIBLE

    @Test
    fun webViewLoadsTheToolWithItsTitle() {
        val activity = launch(WebViewActivity::class.java,
            Intent().putExtra("extra_url", "https://quillmate.example/").putExtra("extra_title", "Quillmate"))
        assertEquals("Quillmate", activity.findViewById<TextView>(R.id.webViewTitle).text.toString())
        assertEquals("https://quillmate.example/", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchResultsPageAndANewSearchReplacesThem() {
        val activity = search("e")
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        Portal.await("first page") { list.tools.size == 20 }
        assertEquals("Search: e", activity.findViewById<TextView>(R.id.searchQueryText).text.toString())
        list.scrollToPosition(19)
        Portal.await("second page") { list.tools.size == 26 }

        activity.findViewById<View>(R.id.searchIcon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.searchEditText).setText("VOICE")
        dialog.findViewById<Button>(R.id.searchButton).performClick()
        Portal.await("new results") { list.tools.size == 1 }
        assertEquals("VoiceCraft", list.tools[0].name)
        assertEquals("Search: VOICE", activity.findViewById<TextView>(R.id.searchQueryText).text.toString())

        pullToRefresh(activity.findViewById(R.id.searchSwipeRefreshLayout))
        Portal.await("refreshed") { list.tools.size == 1 && !activity.isLoading }
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchAsksForARefusedPageAgainAndKeepsItsPlace() =
        pageTwoAfterAFailure(search("e").findViewById(R.id.searchRecyclerView))

    @Test
    fun aLateAnswerToAnEarlierSearchIsDropped() {
        Portal.hold = "search_text=e&"
        val activity = search("e")
        activity.findViewById<View>(R.id.searchIcon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.searchEditText).setText("voice")
        dialog.findViewById<Button>(R.id.searchButton).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        Portal.await("new results") { list.tools.size == 1 }

        val answered = Portal.answered.get()
        Portal.hold = null
        Portal.await("the earlier search's answer") { Portal.answered.get() > answered }
        Portal.settle()
        assertEquals(listOf("VoiceCraft"), list.tools.map { it.name })
    }

    @Test
    fun searchWithNoMatchShowsNoResults() {
        val activity = search("zzzz")
        val noResults = activity.findViewById<TextView>(R.id.noResultsText)
        Portal.await("no results") { noResults.shown() }
        assertEquals("No results found", noResults.text.toString())
    }

    @Test
    fun websiteWithoutUrlGivesToast() {
        val activity = search("planpal")
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        Portal.await("result card") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnVisitWebsite).performClick()
        assertEquals("Website URL not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun categoryResultsListOnlyThatCategory() {
        val activity = launch(CategoryResultsActivity::class.java,
            Intent().putExtra("CATEGORY_ID", 2).putExtra("CATEGORY_NAME", "Image"))
        val list = activity.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        Portal.await("category page") { list.tools.isNotEmpty() }
        assertEquals("Image", activity.findViewById<TextView>(R.id.categoryTitle).text.toString())
        assertEquals(5, list.tools.size)
        assertTrue(list.tools.all { it.categoryId == 2 })
        assertTrue(activity.findViewById<FrameLayout>(R.id.categoryAdContainerView).getChildAt(0) is Banner)

        pullToRefresh(activity.findViewById(R.id.categorySwipeRefreshLayout))
        Portal.await("refreshed") { list.tools.size == 5 }
        activity.findViewById<View>(R.id.searchIcon).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.searchEditText) != null)
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun categoryResultsAskForARefusedPageAgainAndKeepTheirPlace() =
        pageTwoAfterAFailure(launch(CategoryResultsActivity::class.java, Intent().putExtra("CATEGORY_ID", 0))
            .findViewById(R.id.categoryRecyclerView))

    @Test
    fun screenViewsClicksNavigationAndUserPropertiesAreLogged() {
        val activity = search("voice")
        activity.findViewById<View>(R.id.backButton).performClick()
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.contains("event impression {content_type=search_results, screen_name=SearchResults}"))
        assertTrue(events.contains("event screen_view {content_type=search_results, screen_name=SearchResults}"))
        assertTrue(events.contains("user property last_search_query=voice"))
        assertTrue(events.contains("event click {item_name=back_button, screen_name=SearchResults}"))
        assertTrue(events.contains("event navigation {destination=Dashboard, source=SearchResults}"))
    }
}
