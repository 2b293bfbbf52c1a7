/*
 * Shows a paged list of search results for a query that arrives as the "SEARCH_QUERY" intent
 * extra, and lets the user open, share or re-run a search. onCreate wires the views, the
 * SearchViewModel, the list, the toolbar and the ads, then asks for page 1. Results come back
 * through the view model's LiveData as Resource states. observeViewModel either puts them in a new
 * adapter or adds them to the current list, depending on currentPage. currentPage, isLoading,
 * searchQuery and apkAdapter are shared by the scroll listener, the refresh and dialog handlers
 * and the observer. Each time the adapter is swapped, setupRecyclerViewListeners must run again to
 * reattach the click handlers.
 */
package com.fenroza.inshort

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
import com.fenroza.inshort.viewmodel.SearchViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SearchResultsActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var noResultsText: TextView
    private lateinit var searchQueryText: TextView
    private lateinit var backButton: ImageView
    private lateinit var searchIcon: ImageView
    internal lateinit var scrollToTopButton: FloatingActionButton
    private lateinit var apkAdapter: ApkAdapter
    private lateinit var adManager: AdManager
    private lateinit var analyticsManager: AnalyticsManager
    internal lateinit var viewModel: SearchViewModel

    private lateinit var adContainerView: FrameLayout

    private var searchQuery: String = ""
    /**
     * One-based page number sent with each search. It is reset to 1 on refresh or a new query,
     * raised by loadMoreItems, and lowered on error when above 1. The observer also reads it to
     * choose between replacing the list and adding to it.
     */
    private var currentPage = 1
    /**
     * Number of results asked for in every request, on the first page and on later pages alike.
     */
    private val pageSize = 20
    /**
     * Set true when the observer sees LOADING and false on SUCCESS or ERROR; the scroll listener
     * and loadMoreItems check it before asking for another page.
     */
    internal var isLoading = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_search_results)
        // Edge-to-edge drawing is on, so the root view is padded by the system bar insets to keep
        // content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.searchResultsMain)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Get search query from intent
        searchQuery = intent.getStringExtra("SEARCH_QUERY") ?: ""

        // Initialize managers
        adManager = AdManager.getInstance()
        analyticsManager = AnalyticsManager.getInstance()
        analyticsManager.trackImpression("SearchResults", "search_results")
        analyticsManager.setUserProperty("last_search_query", searchQuery)

        // initViews must run first because every later setup step touches the lateinit views.
        // setupViewModel must come before observeViewModel, which reads viewModel.
        initViews()
        setupViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        setupToolbar()
        setupAds()
        observeViewModel()

        // Set search query text
        searchQueryText.text = "Search: $searchQuery"

        // Load initial data
        loadData(true)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.searchRecyclerView)
        swipeRefreshLayout = findViewById(R.id.searchSwipeRefreshLayout)
        progressBar = findViewById(R.id.searchProgressBar)
        noResultsText = findViewById(R.id.noResultsText)
        searchQueryText = findViewById(R.id.searchQueryText)
        scrollToTopButton = findViewById(R.id.scrollToTopButton)
        // Ad container view
        adContainerView = findViewById(R.id.searchAdContainerView)

        // Toolbar views
        backButton = findViewById(R.id.backButton)
        searchIcon = findViewById(R.id.searchIcon)
    }

    private fun setupViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
    }

    private fun setupRecyclerView() {
        // Starts empty. The adapter is later replaced by new instances rather than updated in
        // place.
        apkAdapter = ApkAdapter(this, emptyList())
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = apkAdapter

        setupRecyclerViewListeners()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // The button appears once the first visible row is at position 3 or beyond, and is
                // hidden nearer the top.
                if (firstVisibleItemPosition > 2) {
                    scrollToTopButton.visibility = View.VISIBLE
                } else {
                    scrollToTopButton.visibility = View.GONE
                }

                if (!isLoading && !viewModel.isLastPageReached) {
                    // Asks for the next page when the last loaded row is on screen. For example, 5
                    // visible rows from position 15 with 20 items gives 5 + 15 = 20 >= 20. The >=
                    // 0 check skips the -1 that findFirstVisibleItemPosition returns when nothing
                    // is laid out.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                        firstVisibleItemPosition >= 0
                    ) {
                        loadMoreItems()
                    }
                }
            }
        })

        scrollToTopButton.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }

        setupRecyclerViewListeners()
    }

    /**
     * Registers the item, website and share handlers on whichever ApkAdapter instance apkAdapter
     * holds right now. Each place that replaces the adapter calls this again.
     */
    private fun setupRecyclerViewListeners() {
        // Set item click listener with analytics tracking
        apkAdapter.setOnItemClickListener { apkData ->
            // Track click event
            analyticsManager.trackClick(
                "SearchResults",
                apkData.id.toString(),
                apkData.name,
                "search_result"
            )

            // Show interstitial ad before navigation
            adManager.showInterstitialAd(this) {
                // This runs inside the callback passed to showInterstitialAd, so the WebView opens
                // only when AdManager invokes it.
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("extra_url", apkData.refUrl)
                    putExtra("extra_title", apkData.name)
                }
                analyticsManager.trackNavigation(
                    "SearchResults",
                    "WebView",
                    apkData.id.toString()
                )
                startActivity(intent)
            }
        }

        // Set website click listener with analytics tracking
        apkAdapter.setOnWebsiteClickListener { websiteUrl ->
            if (!websiteUrl.isNullOrEmpty()) {
                // Finds the first listed item with this refUrl, only to get its id and name for
                // analytics. If none matches, the click is not tracked, but the WebView still
                // opens.
                val apkData = apkAdapter.apkList.find { it.refUrl == websiteUrl }
                apkData?.let {
                    analyticsManager.trackClick(
                        "SearchResults",
                        it.id.toString(),
                        "website_button_${it.name}",
                        "search_result"
                    )
                }

                adManager.showInterstitialAd(this) {
                    // Open in WebView
                    val intent = Intent(this, WebViewActivity::class.java).apply {
                        putExtra("extra_url", websiteUrl)
                        putExtra("extra_title", "Website")
                    }
                    analyticsManager.trackNavigation(
                        "SearchResults",
                        "WebView",
                        "website_url"
                    )
                    startActivity(intent)
                }
            } else {
                Toast.makeText(this, "Website URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        // Add share button click listener
        apkAdapter.setOnShareClickListener { apkData ->
            analyticsManager.trackClick(
                "SearchResults",
                apkData.id.toString(),
                "share_button_${apkData.name}",
                "search_result"
            )

            // The body prefers metaDescription, then aboutEn, then nothing. For an app "X" it
            // reads "Check out X", a blank line, the description, a blank line, then "Download
            // from: " and the refUrl.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, apkData.name)
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Check out ${apkData.name}\n\n${apkData.metaDescription ?: apkData.aboutEn ?: ""}\n\nDownload from: ${apkData.refUrl}"
                )
            }
            analyticsManager.trackNavigation(
                "SearchResults",
                "ShareChooser",
                apkData.id.toString()
            )
            // createChooser shows the app picker on each share.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            analyticsManager.trackClick(
                "SearchResults",
                null,
                "swipe_refresh"
            )
            // Going back to page 1 with an empty adapter makes the next SUCCESS take the replace
            // branch instead of adding to old rows.
            currentPage = 1
            apkAdapter = ApkAdapter(this, emptyList())
            recyclerView.adapter = apkAdapter
            setupRecyclerViewListeners()
            loadData(true)
        }
    }

    private fun setupToolbar() {
        backButton.setOnClickListener {
            analyticsManager.trackClick(
                "SearchResults",
                null,
                "back_button"
            )
            analyticsManager.trackNavigation(
                "SearchResults",
                "Dashboard"
            )
            // Closes this screen and returns to the previous activity on the back stack.
            finish()
        }

        searchIcon.setOnClickListener {
            analyticsManager.trackClick(
                "SearchResults",
                null,
                "search_icon"
            )
            showSearchDialog()
        }
    }

    private fun showSearchDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_search)
        // The dialog is 90% of the screen width, so a 1080 px wide display gives a 972 px dialog;
        // its height wraps its content.
        dialog.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val searchEditText = dialog.findViewById<EditText>(R.id.searchEditText)
        val searchButton = dialog.findViewById<Button>(R.id.searchButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)

        // Set current search query
        searchEditText.setText(searchQuery)

        searchButton.setOnClickListener {
            // Input is trimmed. Blank input shows a toast and keeps the dialog open.
            val query = searchEditText.text.toString().trim()
            if (query.isNotEmpty()) {
                // Update search query and refresh results
                if (query != searchQuery) {
                    // The list reloads only when the query differs. Resubmitting the same text
                    // just closes the dialog.
                    searchQuery = query
                    // A recreated activity reads the intent again, so it keeps the new query.
                    intent.putExtra("SEARCH_QUERY", query)
                    searchQueryText.text = "Search: $searchQuery"
                    currentPage = 1
                    analyticsManager.trackClick(
                        "SearchResults",
                        null,
                        "search_button",
                        "search"
                    )
                    analyticsManager.setUserProperty("last_search_query", searchQuery)
                    // Uses the same reset as swipe refresh: an empty adapter, reattached listeners
                    // and a page 1 request.
                    apkAdapter = ApkAdapter(this, emptyList())
                    recyclerView.adapter = apkAdapter
                    setupRecyclerViewListeners()
                    loadData(true)
                }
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
        // Observing with the activity as lifecycle owner means updates arrive only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.searchResultsLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    isLoading = true
                    progressBar.visibility = View.VISIBLE
                    noResultsText.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    resource.data?.let { results ->
                        if (results.isEmpty() && apkAdapter.apkList.isEmpty()) {
                            noResultsText.visibility = View.VISIBLE
                        } else {
                            noResultsText.visibility = View.GONE
                            // Page 1 replaces the whole list. Later pages build a new list from
                            // the current rows plus the new results.
                            if (currentPage == 1) {
                                apkAdapter = ApkAdapter(this, results)
                                recyclerView.adapter = apkAdapter
                                setupRecyclerViewListeners()
                            } else {
                                val currentList = apkAdapter.apkList.toMutableList()
                                currentList.addAll(results)
                                // The new adapter starts at the top; the layout's saved place
                                // keeps the list where it was.
                                val place = recyclerView.layoutManager?.onSaveInstanceState()
                                apkAdapter = ApkAdapter(this, currentList)
                                recyclerView.adapter = apkAdapter
                                recyclerView.layoutManager?.onRestoreInstanceState(place)
                                setupRecyclerViewListeners()
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    isLoading = false
                    // A failed load-more gives its page back, so the next scroll asks for it again.
                    if (currentPage > 1) currentPage--
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    // Uses the error's message when there is one, and a fixed text otherwise.
                    resource.error?.message?.let { showError(it) }
                        ?: showError("An unknown error occurred")
                }
                // NONE leaves the screen as it is.
                Resource.Status.NONE -> {}
            }
        }
    }

    /**
     * Nothing is returned here. The request's outcome reaches the screen only through
     * searchResultsLiveData and the observer.
     */
    private fun loadData(isRefresh: Boolean = false) {
        viewModel.searchApps(searchQuery, currentPage, pageSize, isRefresh)
    }

    private fun setupAds() {
        // The banner goes into its container right away. The interstitial is loaded here so the
        // click handlers can show it before navigating.
        adManager.initBannerAd(adContainerView)
        adManager.loadInterstitialAd(this)
    }

    /**
     * The page is raised before the request, so the observer sees currentPage > 1 and adds to the
     * list. If the load fails, the ERROR branch lowers it again.
     */
    internal fun loadMoreItems() {
        if (!isLoading) {
            currentPage++
            viewModel.searchApps(searchQuery, currentPage, pageSize, false)
        }
    }

    /**
     * Errors are shown as a short toast; nothing else on screen changes here.
     */
    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
