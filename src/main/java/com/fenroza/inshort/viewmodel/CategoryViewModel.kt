/*
 * Loads app lists for a category page by page, plus the category list itself, from the API client,
 * and exposes each as a Resource through LiveData: loading first, then success or error.
 * loadCategoryApps records the category, page and size, posts loading and enqueues one of two
 * calls. Its callbacks compare their captured category id with currentCategoryId before posting,
 * so only the latest category's answers reach the screen. Observers registered forever on the
 * inherited commonResult and errorResult also feed the same apps LiveData, and onCleared detaches
 * them.
 */
package com.fenroza.inshort.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenroza.inshort.base.BaseViewModel
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.model.ApkDataModel
import com.fenroza.inshort.model.CategoryDataModel
import com.fenroza.inshort.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel for Category operations with pagination support
 */
class CategoryViewModel : BaseViewModel() {
    
    /**
     * Written only with postValue, so values posted from callback threads are delivered on the
     * main thread; the read-only view below keeps outside code from writing.
     */
    private val _categoryAppsLiveData = MutableLiveData<Resource<List<ApkDataModel>>>()
    val categoryAppsLiveData: LiveData<Resource<List<ApkDataModel>>> = _categoryAppsLiveData
    
    private val _categoriesLiveData = MutableLiveData<Resource<List<CategoryDataModel>>>()
    val categoriesLiveData: LiveData<Resource<List<CategoryDataModel>>> = _categoriesLiveData
    
    /**
     * Page state is only recorded here: each request uses the page passed to loadCategoryApps.
     * isLastPage turns true once any empty list arrives and turns false again only on a refresh.
     */
    private var currentPage = 1
    private var pageSize = 20
    private var isLastPage = false
    /**
     * Starts at "0", the id that selects the unfiltered app list; each loadCategoryApps call
     * overwrites it before its request goes out, and the callbacks compare against it.
     */
    private var currentCategoryId = "0"
    
    // Flag to track if observers are already set up
    private var isObserversRegistered = false
    
    // Keep reference to observers for cleanup
    private val dataObserver = Observer<List<ApkDataModel>> { data ->
        if (data.isEmpty()) {
            // An empty emission from commonResult ends paging just as an empty API response does.
            isLastPage = true
        }
        _categoryAppsLiveData.postValue(Resource.success(data))
    }
    
    private val errorObserver = Observer<String> { error ->
        if (error.isNotEmpty()) {
            // Empty error strings are ignored, so only a non-empty message becomes an error
            // Resource.
            _categoryAppsLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = error))
            )
        }
    }
    
    /**
     * Setup observers only once
     */
    private fun setupObservers() {
        // The guard stops repeated loads from registering the same observers again; observeForever
        // has no lifecycle owner, so they stay attached until onCleared removes them.
        if (!isObserversRegistered) {
            commonResult.observeForever(dataObserver)
            errorResult.observeForever(errorObserver)
            isObserversRegistered = true
        }
    }
    
    /**
     * Load apps for a specific category with pagination
     */
    fun loadCategoryApps(categoryId: String, page: Int, pageSize: Int, isRefresh: Boolean = false) {
        // Ensure observers are set up
        setupObservers()
        
        // Set before enqueueing, so a pending callback from an earlier call for another category
        // sees a mismatch and returns without posting. Only the id is compared, so two pages of
        // the same category both post, in arrival order.
        currentCategoryId = categoryId
        
        // For example, loadCategoryApps("5", 3, 20) stores currentPage 3 and pageSize 20; the same
        // call with isRefresh true stores page 1 and clears the last-page flag.
        if (isRefresh) {
            currentPage = 1
            isLastPage = false
        } else {
            currentPage = page
        }
        this.pageSize = pageSize
        
        // Loading is posted before the request, so observers see loading first and then the
        // callback's success or error, unless the category changes in the meantime.
        _categoryAppsLiveData.postValue(Resource.loading())
        
        try {
            // Use specific API endpoints based on category
            if (categoryId == "0") {
                // Category "0" - fetch all apps
                ApiClient.getApiInterface().getApkList(page.toString(), pageSize.toString())
                    .enqueue(object : Callback<List<ApkDataModel>> {
                        override fun onResponse(call: Call<List<ApkDataModel>>, response: Response<List<ApkDataModel>>) {
                            // An answer for a category that is no longer current is dropped.
                            if (categoryId != currentCategoryId) return
                            // A non-2xx response posts a fixed message; a successful response with
                            // no body counts as an empty list, which also ends paging.
                            if (response.isSuccessful) {
                                val apkList = response.body() ?: emptyList()
                                
                                if (apkList.isEmpty()) {
                                    isLastPage = true
                                }
                                
                                _categoryAppsLiveData.postValue(Resource.success(apkList))
                            } else {
                                _categoryAppsLiveData.postValue(
                                    Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = "Failed to load apps"))
                                )
                            }
                        }
                        
                        // Network or conversion failures use the throwable's message and fall back
                        // to a fixed text when it has none.
                        override fun onFailure(call: Call<List<ApkDataModel>>, t: Throwable) {
                            if (categoryId != currentCategoryId) return
                            _categoryAppsLiveData.postValue(
                                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = t.message ?: "Network error"))
                            )
                        }
                    })
            } else {
                // Specific category - use category API
                ApiClient.getApiInterface().getAppListByCateId(categoryId, page.toString(), pageSize.toString())
                    .enqueue(object : Callback<List<ApkDataModel>> {
                        override fun onResponse(call: Call<List<ApkDataModel>>, response: Response<List<ApkDataModel>>) {
                            // An answer for a category that is no longer current is dropped.
                            if (categoryId != currentCategoryId) return
                            if (response.isSuccessful) {
                                val apkList = response.body() ?: emptyList()
                                
                                if (apkList.isEmpty()) {
                                    isLastPage = true
                                }
                                
                                _categoryAppsLiveData.postValue(Resource.success(apkList))
                            } else {
                                _categoryAppsLiveData.postValue(
                                    Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = "Failed to load category apps"))
                                )
                            }
                        }
                        
                        override fun onFailure(call: Call<List<ApkDataModel>>, t: Throwable) {
                            if (categoryId != currentCategoryId) return
                            _categoryAppsLiveData.postValue(
                                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = t.message ?: "Network error"))
                            )
                        }
                    })
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueuing the call; failures of the
            // request itself arrive in onFailure instead.
            _categoryAppsLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = e.message ?: "Unknown error"))
            )
        }
    }
    
    /**
     * Load categories list
     */
    fun loadCategories() {
        // Category answers are not checked for staleness: every callback posts, so overlapping
        // loadCategories calls deliver their results in arrival order.
        _categoriesLiveData.postValue(Resource.loading())
        
        try {
            ApiClient.getApiInterface().getListCates()
                .enqueue(object : Callback<List<CategoryDataModel>> {
                    override fun onResponse(call: Call<List<CategoryDataModel>>, response: Response<List<CategoryDataModel>>) {
                        if (response.isSuccessful) {
                            // A missing body becomes an empty success, not an error.
                            val categoryList = response.body() ?: emptyList()
                            _categoriesLiveData.postValue(Resource.success(categoryList))
                        } else {
                            _categoriesLiveData.postValue(
                                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = "Failed to load categories"))
                            )
                        }
                    }
                    
                    override fun onFailure(call: Call<List<CategoryDataModel>>, t: Throwable) {
                        _categoriesLiveData.postValue(
                            Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = t.message ?: "Network error"))
                        )
                    }
                })
        } catch (e: Exception) {
            _categoriesLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = e.message ?: "Unknown error"))
            )
        }
    }
    
    /**
     * Check if this is the last page
     */
    val isLastPageReached: Boolean get() = isLastPage
    
    /**
     * Clean up observers to prevent memory leaks
     */
    override fun onCleared() {
        super.onCleared()
        // The inherited LiveData would otherwise keep the forever observers, and through them this
        // ViewModel, reachable; the flag skips removal when no load ever registered them.
        if (isObserversRegistered) {
            commonResult.removeObserver(dataObserver)
            errorResult.removeObserver(errorObserver)
        }
    }
}
