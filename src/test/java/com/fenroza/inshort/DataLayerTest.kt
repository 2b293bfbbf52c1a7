/*
 * Tests the view models and AppUtils without any screen. Each view-model test observes a LiveData
 * forever, appends every Resource to results, and waits on the last one while Portal answers on
 * other threads. The AppUtils checks cover error text, file names, page titles, notification
 * bundles, HTML links and unit conversion.
 */
package com.fenroza.inshort

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.model.ApkDataModel
import com.fenroza.inshort.model.NotificationData
import com.fenroza.inshort.utils.AppUtils
import com.fenroza.inshort.utils.Constants
import com.fenroza.inshort.viewmodel.CategoryViewModel
import com.fenroza.inshort.viewmodel.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty every time.
     */
    private val results = mutableListOf<Resource<List<ApkDataModel>>>()
    private fun last() = results.last()

    @Before
    fun startPortal() = Portal.start()

    @Test
    fun pagingStopsAfterAnEmptyPage() {
        val viewModel = DashboardViewModel()
        // observeForever needs no lifecycle owner, and posted values arrive on the main looper
        // that Portal.await runs.
        viewModel.apkListLiveData.observeForever { results += it }
        viewModel.loadApkList()
        Portal.await("page 1") { last().data?.size == 20 }
        viewModel.loadMoreApks()
        Portal.await("page 2") { last().data?.size == 6 }
        viewModel.loadMoreApks()
        // The pages hold 20, then 6, then nothing, and the empty third page sets
        // isLastPageReached.
        Portal.await("page 3") { last().data?.isEmpty() == true }
        assertTrue(viewModel.isLastPageReached)

        val seen = results.size
        // Once the last page is reached, loadMoreApks sends nothing, so 200 ms later the number of
        // results is unchanged.
        viewModel.loadMoreApks()
        Portal.settle(200)
        assertEquals(seen, results.size)
    }

    @Test
    fun categoryZeroAsksForAllApps() {
        val viewModel = CategoryViewModel()
        viewModel.categoryAppsLiveData.observeForever { results += it }
        // Asking for category "0" returns apps from categories 1 to 4, 20 of them on the first
        // page.
        viewModel.loadCategoryApps("0", 1, 20, true)
        Portal.await("all apps") { last().status == Resource.Status.SUCCESS }
        assertEquals(20, last().data!!.size)
        assertEquals(setOf(1, 2, 3, 4), last().data!!.map { it.categoryId }.toSet())
    }

    @Test
    fun errorStatusReachesTheErrorStateWithTheServersMessage() {
        val viewModel = DashboardViewModel()
        viewModel.apkListLiveData.observeForever { results += it }
        viewModel.loadApkList()
        Portal.await("page 1") { last().status == Resource.Status.SUCCESS }
        // The portal rejects page 0 with a message, and the test expects that message to reach
        // apkListLiveData as an ERROR Resource.
        viewModel.callAPKAPI(0, 20, false)
        Portal.await("error") { last().status == Resource.Status.ERROR }
        assertEquals("page and page_size must be positive", last().error!!.message)
    }

    @Test
    fun appUtilsHelpers() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Not found", AppUtils.errorHandler("""{"message":"Not found"}"""))
        // A body that is not JSON falls back to the sever_error string.
        assertEquals(app.getString(R.string.sever_error), AppUtils.errorHandler("<html>Bad gateway</html>"))
        // The query string is dropped, so only the last path segment remains.
        assertEquals("AIResult-1.0.2.apk", AppUtils.getFileNameFromUrl("http://127.0.0.1:8080/files/AIResult-1.0.2.apk?x=1"))
        assertEquals("apk", AppUtils.getFileExtension("http://h/files/AIResult-1.0.2.apk"))
        // Each word is capitalised and " Page" is appended, while empty text becomes "Main Page".
        assertEquals("Top Tools Page", AppUtils.pageFormat("top TOOLS"))
        assertEquals("Main Page", AppUtils.pageFormat(""))
        assertTrue(AppUtils.hasTextBetweenTags("<p> hi </p>"))
        // Tags that hold only whitespace count as having no text.
        assertTrue(!AppUtils.hasTextBetweenTags("<p>  </p>"))

        val bundle = AppUtils.getNotificationBundle("t", "b", "news", "update", "i", "7", "1.0.2", "n", "p", "3", "l")
        @Suppress("DEPRECATION")
        assertEquals(NotificationData("t", "b", "news", "update", "i", "7", "1.0.2", "n", "p", "3", "l"),
            bundle.getSerializable(Constants.NOTIFICATION_DATA))

        val text = TextView(app)
        AppUtils.setTextViewHTML(text, "Try <a href=\"https://x.example\">this</a>")
        val spanned = text.text as Spanned
        assertEquals("Try this", spanned.toString())
        // The tags are removed from the visible text, and the link becomes one ClickableSpan
        // instead of a URLSpan.
        assertEquals(0, spanned.getSpans(0, spanned.length, URLSpan::class.java).size)
        assertEquals(1, spanned.getSpans(0, spanned.length, ClickableSpan::class.java).size)

        // At xhdpi the scale factor is 2 at the default font scale, so 20 px comes to 10 sp.
        RuntimeEnvironment.setQualifiers("xhdpi")
        assertEquals(10f, AppUtils.pixelsToSp(app, 20f), 0f)
    }
}
