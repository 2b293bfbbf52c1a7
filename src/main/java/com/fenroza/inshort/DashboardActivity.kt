/*
 * Shows a paged list of APK entries from DashboardViewModel and, when the list is scrolled to its
 * end, asks for the next page, which is added to the items already shown. onCreate binds the
 * views, view models, toolbar icons, list, pull-to-refresh, ads and observers, and only then
 * starts the first load and a version check. The isLoading flag is set from the observed LOADING,
 * SUCCESS and ERROR states and read by the scroll listener and loadMoreItems, so a second page
 * request does not start while one is pending. Each time the list adapter is replaced, its item,
 * website and share listeners are attached again through setupRecyclerViewListeners. The version
 * check compares the server's version code with the installed one and can download an update APK
 * on a background thread and hand it off for install.
 */
package com.fenroza.inshort

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenroza.inshort.adapter.ApkAdapter
import com.fenroza.inshort.adapter.CategoryAdapter
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.model.AppVersionData
import com.fenroza.inshort.utils.AdManager
import com.fenroza.inshort.utils.AnalyticsManager
import com.fenroza.inshort.utils.AppUtils
import com.fenroza.inshort.utils.Constants
import com.fenroza.inshort.viewmodel.CategoryViewModel
import com.fenroza.inshort.viewmodel.DashboardViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.concurrent.thread

class DashboardActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: View
    private lateinit var toolbar: Toolbar
    /**
     * Shown only while the first visible list position is past 2; a tap smooth-scrolls the list
     * back to position 0.
     */
    lateinit var scrollToTopButton: FloatingActionButton
    private lateinit var adContainerView: FrameLayout
    private lateinit var searchIcon: ImageView
    private lateinit var categoryIcon: ImageView

    private lateinit var apkAdapter: ApkAdapter
    /**
     * Its isLastPageReached flag is read by the scroll listener to stop paging after the last
     * page.
     */
    lateinit var viewModel: DashboardViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var adManager: AdManager
    private lateinit var analyticsManager: AnalyticsManager
    /**
     * True from a LOADING state until the next SUCCESS or ERROR; while it is true, scrolling to
     * the end asks for no further page.
     */
    var isLoading = false
    /**
     * Set by the first back press and cleared BACK_PRESS_INTERVAL milliseconds (2000) later; a
     * second press while it is set leaves the screen.
     */
    private var doubleBackToExitPressedOnce = false
    private val BACK_PRESS_INTERVAL = 2000

    private var downloadId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_dashboard)

        // With edge-to-edge on, the root view is padded by the system bar insets so content is not
        // drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        adManager = AdManager.getInstance()
        analyticsManager = AnalyticsManager.getInstance()
        analyticsManager.trackImpression("Dashboard", "home_screen")

        initViews()
        setupViewModel()
        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        setupAds()
        observeViewModel()
        // First page load, not a pull-to-refresh; its result arrives through the apkListLiveData
        // observer set up just before.
        loadData()

        // Automatic (not manual) version check; the answer reaches checkForUpdate through the
        // versionDetails observer.
        getVersionDetail()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        progressBar = findViewById(R.id.progressBar)
        scrollToTopButton = findViewById(R.id.scrollToTopButton)
        adContainerView = findViewById(R.id.adContainerView)
        searchIcon = findViewById(R.id.searchIcon)
        categoryIcon = findViewById(R.id.categoryIcon)
    }

    private fun setupViewModel() {
        // Both view models are scoped to this activity, so they outlive configuration changes such
        // as rotation.
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
    }

    private fun setupToolbar() {
        searchIcon.setOnClickListener {
            analyticsManager.trackClick("Dashboard", itemName = "search_icon")
            showSearchDialog()
        }

        categoryIcon.setOnClickListener {
            analyticsManager.trackClick("Dashboard", itemName = "category_icon")
            showCategoriesDialog()
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this@DashboardActivity)
        recyclerView.layoutManager = linearLayoutManager
        // Starts empty; items appear only when the SUCCESS branch of the observer builds a new
        // adapter holding them.
        apkAdapter = ApkAdapter(this@DashboardActivity, emptyList())
        recyclerView.adapter = apkAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()

                // Example: with position 3 first on screen the button shows; at positions 0 to 2
                // it is hidden.
                if (firstVisibleItemPos > 2) {
                    scrollToTopButton.visibility = View.VISIBLE
                } else {
                    scrollToTopButton.visibility = View.GONE
                }

                if (!isLoading && !viewModel.isLastPageReached) {
                    // Example: 10 items loaded, first visible position 6 and 4 rows on screen give
                    // 6 + 4 = 10 >= 10, so the next page is asked for. On an empty list the first
                    // position is -1, so the second test keeps it from firing.
                    if ((visibleItemCount + firstVisibleItemPos) >= totalItemCount &&
                        firstVisibleItemPos >= 0) {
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

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            // An empty adapter replaces the old one, so the SUCCESS branch, which appends to
            // whatever the adapter holds, builds the refreshed list from nothing rather than
            // adding onto the old items.
            apkAdapter = ApkAdapter(this, emptyList())
            recyclerView.adapter = apkAdapter
            // The new adapter has none of the click listeners, so they are attached again.
            setupRecyclerViewListeners()

            loadData(true)
        }
    }

    private fun setupRecyclerViewListeners() {
        apkAdapter.setOnItemClickListener { apkData ->
            adManager.showInterstitialAd(this@DashboardActivity) {
                val intent = Intent(this@DashboardActivity, WebViewActivity::class.java).apply {
                    putExtra("extra_url", apkData.refUrl)
                    putExtra("extra_title", apkData.name)
                }
                analyticsManager.trackClick("Dashboard", apkData.id.toString(),
                    apkData.name, apkData.categoryId.toString())
                analyticsManager.trackNavigation("Dashboard", "WebView", apkData.id.toString())
                startActivity(intent)
            }
        }

        apkAdapter.setOnWebsiteClickListener { websiteUrl ->
            if (!websiteUrl.isNullOrEmpty()) {
                // The listener gets only the URL, so the first item with the same refUrl is looked
                // up to credit the click; if none matches, nothing is tracked but the page still
                // opens.
                val position = apkAdapter.apkList.indexOfFirst { it.refUrl == websiteUrl }
                if (position != -1) {
                    val apkData = apkAdapter.apkList[position]
                    analyticsManager.trackClick("Dashboard",
                        apkData.id.toString(),
                        "website_button_${apkData.name}",
                        apkData.categoryId.toString())
                }

                adManager.showInterstitialAd(this@DashboardActivity) {
                    val intent = Intent(this@DashboardActivity, WebViewActivity::class.java).apply {
                        putExtra("extra_url", websiteUrl)
                        putExtra("extra_title", "Website")
                    }
                    analyticsManager.trackNavigation("Dashboard", "WebView", "website_url")
                    startActivity(intent)
                }
            } else {
                Toast.makeText(this, "Website URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        apkAdapter.setOnShareClickListener { apkData ->
            analyticsManager.trackClick("Dashboard", apkData.id.toString(),
                "share_button_${apkData.name}", apkData.categoryId.toString())

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, apkData.name)
                // The body text uses metaDescription, else aboutEn, else an empty string between
                // the name and the download link.
                putExtra(Intent.EXTRA_TEXT, "Check out ${apkData.name}\n\n${apkData.metaDescription
                    ?: apkData.aboutEn ?: ""}\n\nDownload from: ${apkData.refUrl}")
            }

            analyticsManager.trackNavigation("Dashboard", "ShareChooser", apkData.id.toString())
            // The chooser lets the user pick the receiving app each time.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    private fun observeViewModel() {
        viewModel.apkListLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    isLoading = true
                    progressBar.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false

                    resource.data?.let { newApkList ->
                        val currentList = apkAdapter.apkList.toMutableList()
                        currentList.addAll(newApkList)
                        // A new adapter starts at the top; the layout's saved place keeps the
                        // list where it was.
                        val place = recyclerView.layoutManager?.onSaveInstanceState()
                        apkAdapter = ApkAdapter(this, currentList)
                        recyclerView.adapter = apkAdapter
                        recyclerView.layoutManager?.onRestoreInstanceState(place)
                        // The replacement adapter starts with no listeners, so they are set again.
                        setupRecyclerViewListeners()
                    }
                }
                Resource.Status.ERROR -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    // Falls back to a fixed message when the error or its message is null.
                    resource.error?.message?.let { errorMessage ->
                        showError(errorMessage)
                    } ?: showError("An unknown error occurred")
                }
                Resource.Status.NONE -> {}
            }
        }

        viewModel.versionDetails.observe(this) {
            // Null version details are ignored, so no update dialog appears.
            if (it != null) {
                checkForUpdate(it)
            }
        }
    }

    private fun loadData(pullToRefresh: Boolean = false) {
        // The flag is passed on to the view model as is.
        viewModel.loadApkList(pullToRefresh)
    }

    private fun setupAds() {
        try {
            // Any exception while setting up ads is printed and swallowed, so the rest of onCreate
            // still runs.
            adManager.initBannerAd(adContainerView)
            adManager.loadInterstitialAd(this)

            setupRecyclerViewListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSearchDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_search)

        val window = dialog.window
        // The dialog is 90% of the screen width; example: 1080 px gives 972 px, with height fitted
        // to content.
        window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val searchEditText = dialog.findViewById<EditText>(R.id.searchEditText)
        val searchButton = dialog.findViewById<Button>(R.id.searchButton)
        val cancelButton = dialog.findViewById<Button>(R.id.cancelButton)

        searchButton.setOnClickListener {
            // The query is trimmed, so input of only spaces counts as empty and shows a toast
            // instead of opening results.
            val searchText = searchEditText.text.toString().trim()
            if (searchText.isNotEmpty()) {
                val intent = Intent(this, SearchResultsActivity::class.java).apply {
                    putExtra("SEARCH_QUERY", searchText)
                }
                startActivity(intent)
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

    private fun showCategoriesDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_categories)

        val window = dialog.window
        window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val categoriesRecyclerView = dialog.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        val progressBar = dialog.findViewById<View>(R.id.categoriesProgressBar)
        val closeButton = dialog.findViewById<Button>(R.id.closeButton)

        // Each dialog gets its own adapter, filled only by the observer below.
        val categoryAdapter = CategoryAdapter(this)
        categoriesRecyclerView.layoutManager = LinearLayoutManager(this)
        categoriesRecyclerView.adapter = categoryAdapter

        categoryAdapter.setOnItemClickListener { category ->
            val intent = Intent(this@DashboardActivity, CategoryResultsActivity::class.java).apply {
                putExtra("CATEGORY_ID", category.id)
                putExtra("CATEGORY_NAME", category.name)
            }
            startActivity(intent)
            dialog.dismiss()
        }

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // The load is started before the observer is attached; LiveData hands the newly attached
        // observer its latest value, and later states as they come.
        categoryViewModel.loadCategories()
        // Only the newest dialog listens, so an earlier one is let go and nothing is shown twice.
        categoryViewModel.categoriesLiveData.removeObservers(this)
        // The observer is bound to the activity's lifecycle, not the dialog's, so it stays
        // registered after the dialog closes until the next dialog removes it.
        categoryViewModel.categoriesLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    resource.data?.let { categories ->
                        categoryAdapter.setCategories(categories)
                    }
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    resource.error?.message?.let { errorMessage ->
                        showError(errorMessage)
                    } ?: showError("Failed to load categories")
                }
                Resource.Status.NONE -> {}
            }
        }

        dialog.show()
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun loadMoreItems() {
        // Checked again here because this method is public and can be called from outside the
        // scroll listener.
        if (!isLoading) {
            viewModel.loadMoreApks()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // A second press before the flag is cleared falls through to the normal back
            // behaviour.
            super.onBackPressed()
            return
        }

        // Require a second back press within the interval to exit
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Press again to Exit AIResult", Toast.LENGTH_SHORT).show()

        // Posting on the main looper clears the flag on the UI thread after 2000 ms, so a later
        // single press only shows the toast again.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, BACK_PRESS_INTERVAL.toLong())
    }

    private fun getVersionDetail() {
        viewModel.callVersionDetailAPI(isManualCheck = false)
    }

    private fun checkForUpdate(versionData: AppVersionData) {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // From API 28 the long version code is read and turned into an Int for the comparison;
            // older devices use the int field.
            val currentVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }

            // The server sends the code as text; null or non-numeric text becomes 0. Example: "42"
            // against installed 41 opens the update dialog, while "41" does not.
            val newVersionCode = versionData.versionCode?.toIntOrNull() ?: 0
            if (newVersionCode > currentVersionCode) {
                showUpdateDialog(versionData)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showUpdateDialog(versionData: AppVersionData) {
        val builder = AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_app_update, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        // Not cancelable, so back presses and outside taps do not close it; only its buttons do.
        dialog.setCancelable(false)

        val titleTextView: TextView = dialogView.findViewById(R.id.updateTitleTextView)
        val messageTextView: TextView = dialogView.findViewById(R.id.updateMessageTextView)
        val updateButton: Button = dialogView.findViewById(R.id.updateButton)
        val cancelButton: Button = dialogView.findViewById(R.id.cancelButton)

        titleTextView.text = "New Update Available"
        messageTextView.text = versionData.releaseNote ?: "A new version of the app is available. Please update to the latest version."

        // Only priority 3 updates can be dismissed
        if (versionData.priority == 3) {
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }

        updateButton.setOnClickListener {
            // The update dialog closes before the download starts and its progress dialog appears.
            dialog.dismiss()
            downloadAndInstallUpdate(versionData.apkPath)
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun downloadAndInstallUpdate(apkUrl: String?) {
        // With a null or empty URL an error toast is shown and nothing is downloaded.
        if (apkUrl.isNullOrEmpty()) {
            showError("Update URL not available")
            return
        }

        // This non-cancelable dialog stays up until the download thread dismisses it, on success
        // or failure.
        val progressDialog = AlertDialog.Builder(this)
            .setTitle("Downloading Update")
            .setMessage("Please wait while we download the update...")
            .setCancelable(false)
            .create()

        progressDialog.show()

        // Network and file work run on a new thread so the main thread is not blocked.
        thread {
            try {
                val directory = File(Constants.DIR_PATH)
                // The target folder is created, with any missing parents, before the file is
                // written.
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val url = URL(apkUrl)
                val connection = url.openConnection()
                connection.connect()

                // The file name comes from the URL; a file of that name already in the folder is
                // overwritten, since FileOutputStream does not append.
                val fileName = AppUtils.getFileNameFromUrl(apkUrl)
                val file = File(directory, fileName)
                // use closes both streams on a failed read or write too.
                connection.getInputStream().use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }

                // Dismissing the dialog and starting the install happen back on the UI thread.
                runOnUiThread {
                    progressDialog.dismiss()
                    AppUtils.installAndDeleteFile(this, file.absolutePath)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, from the connection or from writing the file, closes the progress
                // dialog and shows the exception's message.
                runOnUiThread {
                    progressDialog.dismiss()
                    showError("Failed to download update: ${e.message}")
                }
            }
        }
    }
}
