/*
 * Shows a paged list of apps for the category whose id and name arrive in the intent, asking
 * CategoryViewModel for 20 items per page and appending each successful page to what is already
 * shown. onCreate finds the views first, then builds the view model, list, refresh, toolbar and
 * ads, registers the observer and requests page one as a refresh. Scrolling near the end raises
 * currentPage and requests the next page unless a load is pending or the view model reports the
 * last page. The observer's LOADING, SUCCESS and ERROR states set isLoading, the spinner and the
 * empty message. Each page and each refresh install a new adapter, so the item, website and share
 * handlers are attached again every time.
 */
package com.fenroza.inshort

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenroza.inshort.adapter.ApkAdapter
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.utils.AdManager
import com.fenroza.inshort.utils.AnalyticsManager
import com.fenroza.inshort.viewmodel.CategoryViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CategoryResultsActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var apkAdapter: ApkAdapter
    private lateinit var viewModel: CategoryViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var noResultsText: TextView
    private lateinit var categoryTitle: TextView
    private lateinit var backButton: ImageView
    private lateinit var searchIcon: ImageView
    private lateinit var scrollToTopButton: FloatingActionButton

    /**
     * Falls back to 0 when the intent has no CATEGORY_ID extra, and is sent to the view model as a
     * string.
     */
    private var categoryId: Int = 0
    private var categoryName: String = ""
    /**
     * One-based page number: loadMoreItems raises it, swipe refresh resets it to 1, and a failed
     * load above page 1 lowers it again.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Set by the observer, true on LOADING and false on SUCCESS or ERROR; it stops the scroll
     * listener from asking for another page while one is pending.
     */
    private var isLoading = false

    private lateinit var adContainerView: FrameLayout
    private lateinit var adManager: AdManager

    private lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_category_results)

        // With edge-to-edge enabled, the root is padded by the system bar insets so the list and
        // toolbar are not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.categoryResultsMain)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Get data from intent
        categoryId = intent.getIntExtra("CATEGORY_ID", 0)
        // A missing name becomes an empty string, which is then shown as the title and stored as
        // the last viewed category.
        categoryName = intent.getStringExtra("CATEGORY_NAME") ?: ""

        // Initialize managers
        adManager = AdManager.getInstance()
        analyticsManager = AnalyticsManager.getInstance()

        // Track screen view
        analyticsManager.trackImpression("CategoryResults", "category_list")
        analyticsManager.setUserProperty("last_viewed_category", categoryName)

        // initViews must come first because the later setup calls touch the lateinit views, and
        // reading one before assignment throws.
        initViews()
        setupViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        setupToolbar()
        setupAds()
        observeViewModel()

        loadData(isRefresh = true)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.categoryRecyclerView)
        swipeRefreshLayout = findViewById(R.id.categorySwipeRefreshLayout)
        progressBar = findViewById(R.id.categoryProgressBar)
        noResultsText = findViewById(R.id.noResultsText)
        categoryTitle = findViewById(R.id.categoryTitle)
        backButton = findViewById(R.id.backButton)
        searchIcon = findViewById(R.id.searchIcon)
        scrollToTopButton = findViewById(R.id.scrollToTopButton)
        adContainerView = findViewById(R.id.categoryAdContainerView)

        categoryTitle.text = categoryName
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    private fun setupRecyclerView() {
        // Starts empty; the first successful page replaces this adapter with one holding the
        // loaded items.
        apkAdapter = ApkAdapter(this, emptyList())
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = apkAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Show/hide scroll to top button
                if (firstVisibleItemPosition > 2) {
                    scrollToTopButton.visibility = View.VISIBLE
                } else {
                    scrollToTopButton.visibility = View.GONE
                }

                // Pagination logic
                if (!isLoading && !viewModel.isLastPageReached &&
                    visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                    firstVisibleItemPosition >= 0) {
                    // Example: 20 items loaded, first visible position 12 and 8 children attached
                    // gives 12 + 8 >= 20, so the next page is requested. On an empty list the
                    // first visible position is -1, and the >= 0 test keeps it from paging.
                    loadMoreItems()
                }
            }
        })

        scrollToTopButton.setOnClickListener {
            analyticsManager.trackClick("CategoryResults", null, "scroll_to_top_button")
            recyclerView.smoothScrollToPosition(0)
        }

        setupRecyclerViewListeners()
    }

    private fun setupRecyclerViewListeners() {
        apkAdapter.setOnItemClickListener { apkData ->
            // Track APK click
            analyticsManager.trackClick(
                "CategoryResults",
                apkData.id.toString(),
                apkData.name,
                categoryName
            )

            // Navigation runs inside the callback given to showInterstitialAd, so WebViewActivity
            // opens only when that callback is invoked. It gets refUrl and the app name under the
            // extra_url and extra_title keys.
            adManager.showInterstitialAd(this) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("extra_url", apkData.refUrl)
                intent.putExtra("extra_title", apkData.name)
                analyticsManager.trackNavigation("CategoryResults", "WebView", apkData.id.toString())
                startActivity(intent)
            }
        }

        // Website icon click: open the URL in the WebView
        apkAdapter.setOnWebsiteClickListener { websiteUrl ->
            if (!websiteUrl.isNullOrEmpty()) {
                // Null and empty URLs both go to the toast below instead of opening the WebView.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("extra_url", websiteUrl)
                intent.putExtra("extra_title", "Website")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Website URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        // Share button
        apkAdapter.setOnShareClickListener { apkData ->
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, apkData.name)

            // The description falls back from metaDescription to aboutEn and then to an empty
            // string, leaving a blank paragraph between the title and the link.
            val shareText = "Check out ${apkData.name}\n\n" +
                    "${apkData.metaDescription ?: apkData.aboutEn ?: ""}\n\n" +
                    "Download from: ${apkData.refUrl}"

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            // Wrapping the send intent in a chooser makes the user pick the target app each time.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }


    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            analyticsManager.trackClick("CategoryResults", null, "swipe_refresh")
            // A fresh empty adapter is installed so that the SUCCESS branch appends page one to an
            // empty list rather than to the old items. Its listeners are attached again because
            // the new adapter has none.
            currentPage = 1
            apkAdapter = ApkAdapter(this, emptyList())
            recyclerView.adapter = apkAdapter
            setupRecyclerViewListeners()
            loadData(isRefresh = true)
        }
    }

    private fun setupToolbar() {
        backButton.setOnClickListener {
            analyticsManager.trackClick("CategoryResults", null, "back_button")
            analyticsManager.trackNavigation("CategoryResults", "Dashboard")
            finish()
        }

        searchIcon.setOnClickListener {
            analyticsManager.trackClick("CategoryResults", null, "search_icon")
            showSearchDialog()
        }
    }

    private fun showSearchDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_search)

        // The dialog takes 90% of the screen width, for example 972 pixels on a 1080-pixel-wide
        // display.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val searchEditText = dialog.findViewById<EditText>(R.id.searchEditText)
        val searchButton = dialog.findViewById<Button>(R.id.searchButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)

        searchButton.setOnClickListener {
            // Trimming makes a query of only spaces count as empty, which shows the toast and
            // keeps the dialog open.
            val query = searchEditText.text.toString().trim()
            if (query.isNotEmpty()) {
                analyticsManager.trackClick("CategoryResults", null, "search_button", "search")
                analyticsManager.setUserProperty("last_search_query", query)
                val intent = Intent(this, SearchResultsActivity::class.java)
                intent.putExtra("SEARCH_QUERY", query)
                analyticsManager.trackNavigation("CategoryResults", "SearchResults", query)
                startActivity(intent)
                // The dialog is dismissed only after a non-empty query has started
                // SearchResultsActivity.
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Please enter search text", Toast.LENGTH_SHORT).show()
            }
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun observeViewModel() {
        viewModel.categoryAppsLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    isLoading = true
                    progressBar.visibility = View.VISIBLE
                    noResultsText.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    // Clears the pull-to-refresh indicator, which a scroll-triggered load never
                    // started. If the data is null, only the spinner and this indicator change.
                    swipeRefreshLayout.isRefreshing = false
                    resource.data?.let { apks ->
                        if (apks.isEmpty() && apkAdapter.apkList.isEmpty()) {
                            // The empty message shows only when the new page is empty and nothing
                            // has been loaded before. An empty later page leaves the list as it is
                            // and appends nothing visible.
                            noResultsText.visibility = View.VISIBLE
                        } else {
                            noResultsText.visibility = View.GONE
                            // Each successful page is appended to the accumulated list and a new
                            // adapter is built from it, kept at the layout's saved place. Because
                            // that adapter starts with no listeners, they are attached again right
                            // after.
                            val updatedList = apkAdapter.apkList.toMutableList()
                            updatedList.addAll(apks)
                            val place = recyclerView.layoutManager?.onSaveInstanceState()
                            apkAdapter = ApkAdapter(this, updatedList)
                            recyclerView.adapter = apkAdapter
                            recyclerView.layoutManager?.onRestoreInstanceState(place)
                            setupRecyclerViewListeners()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    isLoading = false
                    // A failed load-more gives its page back, so the next scroll asks for it again.
                    if (currentPage > 1) currentPage--
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    // A failure on page 1 leaves currentPage at 1, so a refresh or retry asks for
                    // page one again. Errors without a message get a generic text.
                    showError(resource.error?.message ?: "An unknown error occurred")
                }
                // NONE needs no change to the screen.
                Resource.Status.NONE -> {}
            }
        }
    }

    private fun loadData(isRefresh: Boolean = false) {
        // Requests the current page. isRefresh tells the view model whether this is a fresh start,
        // as on launch and on swipe refresh, or a further page.
        viewModel.loadCategoryApps(categoryId.toString(), currentPage, pageSize, isRefresh)
    }

    private fun setupAds() {
        // The interstitial is loaded here, ahead of any item tap, so an ad can be ready when the
        // item click handler calls showInterstitialAd.
        adManager.initBannerAd(adContainerView)
        adManager.loadInterstitialAd(this)
    }

    private fun loadMoreItems() {
        // The page number is raised before the request so that the ERROR branch can roll it back
        // if the request fails.
        if (!isLoading) {
            currentPage++
            viewModel.loadCategoryApps(categoryId.toString(), currentPage, pageSize, false)
        }
    }

    private fun showError(message: String) {
        // Errors are shown only as a short toast, and the list keeps any pages already loaded.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
