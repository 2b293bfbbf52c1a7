/*
 * Runs paged text searches through the API client and exposes each one as a Resource in one
 * LiveData: loading, then success or error. searchApps stores the query, page and size, posts
 * loading and enqueues the request. Its callbacks drop answers whose captured query no longer
 * equals currentQuery. Observers registered forever on the inherited commonResult and errorResult
 * post into the same LiveData until onCleared removes them, and any empty list sets the flag read
 * through isLastPageReached.
 */
package com.fenroza.inshort.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenroza.inshort.base.BaseViewModel
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.model.ApkDataModel
import com.fenroza.inshort.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel for Search operations with pagination support
 */
class SearchViewModel : BaseViewModel() {
    
    private val _searchResultsLiveData = MutableLiveData<Resource<List<ApkDataModel>>>()
    val searchResultsLiveData: LiveData<Resource<List<ApkDataModel>>> = _searchResultsLiveData
    
    private var currentPage = 1
    private var pageSize = 20
    private var isLastPage = false
    /**
     * Compared by value in the callbacks: searching "cam" and then "camera" discards a late "cam"
     * answer, but repeating the same text lets both answers through.
     */
    private var currentQuery = ""
    
    // Flag to track if observers are already set up
    private var isObserversRegistered = false
    
    // Keep reference to observers for cleanup
    private val dataObserver = Observer<List<ApkDataModel>> { data ->
        if (data.isEmpty()) {
            isLastPage = true
        }
        _searchResultsLiveData.postValue(Resource.success(data))
    }
    
    /**
     * Only non-empty messages post an error; the paging fields are left unchanged.
     */
    private val errorObserver = Observer<String> { error ->
        if (error.isNotEmpty()) {
            _searchResultsLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = error))
            )
        }
    }
    
    /**
     * Setup observers only once
     */
    private fun setupObservers() {
        // Registers once per ViewModel; the observers then keep posting into the results LiveData
        // until onCleared detaches them.
        if (!isObserversRegistered) {
            commonResult.observeForever(dataObserver)
            errorResult.observeForever(errorObserver)
            isObserversRegistered = true
        }
    }
    
    /**
     * Search apps by text with pagination support
     */
    fun searchApps(query: String, page: Int, pageSize: Int, isRefresh: Boolean = false) {
        // Ensure observers are set up
        setupObservers()
        
        // Set before enqueueing, so any callback still pending from a previous query fails the
        // check and posts nothing.
        currentQuery = query
        
        // A refresh resets the page to 1 and clears the last-page flag; otherwise the given page
        // is stored as is. Either way the request sends page and pageSize as strings.
        if (isRefresh) {
            currentPage = 1
            isLastPage = false
        } else {
            currentPage = page
        }
        this.pageSize = pageSize
        
        _searchResultsLiveData.postValue(Resource.loading())
        
        try {
            ApiClient.getApiInterface().getAppListBySearchText(query, page.toString(), pageSize.toString())
                .enqueue(object : Callback<List<ApkDataModel>> {
                    override fun onResponse(call: Call<List<ApkDataModel>>, response: Response<List<ApkDataModel>>) {
                        // An answer to an earlier query is dropped once a newer search has started.
                        if (query != currentQuery) return
                        // An unsuccessful status posts a fixed message; a null body is treated as
                        // an empty list, which ends paging until the next refresh.
                        if (response.isSuccessful) {
                            val apkList = response.body() ?: emptyList()
                            
                            if (apkList.isEmpty()) {
                                isLastPage = true
                            }
                            
                            _searchResultsLiveData.postValue(Resource.success(apkList))
                        } else {
                            _searchResultsLiveData.postValue(
                                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = "Failed to load search results"))
                            )
                        }
                    }
                    
                    override fun onFailure(call: Call<List<ApkDataModel>>, t: Throwable) {
                        if (query != currentQuery) return
                        _searchResultsLiveData.postValue(
                            Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = t.message ?: "Network error"))
                        )
                    }
                })
        } catch (e: Exception) {
            // Only exceptions raised while creating or enqueuing the call land here.
            _searchResultsLiveData.postValue(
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
        // Skipped when no search ever ran, since the observers were then never registered.
        if (isObserversRegistered) {
            commonResult.removeObserver(dataObserver)
            errorResult.removeObserver(errorObserver)
        }
    }
}
