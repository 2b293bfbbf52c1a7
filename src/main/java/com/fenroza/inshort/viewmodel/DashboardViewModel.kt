package com.fenroza.inshort.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenroza.inshort.base.BaseViewModel
import com.fenroza.inshort.base.Resource
import com.fenroza.inshort.model.ApkDataModel

/**
 * ViewModel for Dashboard screen with pagination support
 */
class DashboardViewModel : BaseViewModel() {
    
    private val _apkListLiveData = MutableLiveData<Resource<List<ApkDataModel>>>()
    val apkListLiveData: LiveData<Resource<List<ApkDataModel>>> = _apkListLiveData
    
    private var currentPage = 1
    /**
     * Every request from this class uses 20 items per page.
     */
    private val pageSize = 20
    private var isLastPage = false
    
    // Flag to track if observers are already set up
    private var isObserversRegistered = false
    
    // Keep reference to observers for cleanup
    private val dataObserver = Observer<List<ApkDataModel>> { data ->
        // Check if we've reached the last page
        if (data.isEmpty()) {
            // An empty list ends paging. loadMoreApks then does nothing until loadApkList runs
            // with isRefresh = true.
            isLastPage = true
        }
        _apkListLiveData.postValue(Resource.success(data))
    }
    
    private val errorObserver = Observer<String> { error ->
        // The failed page is given back, so the next load-more asks for it again.
        if (currentPage > 1) currentPage--
        if (error.isNotEmpty()) {
            _apkListLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = error))
            )
        }
    }
    
    /**
     * Setup observers only once
     */
    private fun setupObservers() {
        if (!isObserversRegistered) {
            commonResult.observeForever(dataObserver)
            errorResult.observeForever(errorObserver)
            isObserversRegistered = true
        }
    }
    
    /**
     * Load APK list with pagination support
     */
    fun loadApkList(isRefresh: Boolean = false) {
        // Ensure observers are set up
        setupObservers()
        
        // Without isRefresh, loadApkList requests the current page again rather than the next one.
        if (isRefresh) {
            currentPage = 1
            isLastPage = false
        }
        
        _apkListLiveData.postValue(Resource.loading())
        
        try {
            callAPKAPI(currentPage, pageSize, false)
        } catch (e: Exception) {
            _apkListLiveData.postValue(
                Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = e.message ?: "Unknown error"))
            )
        }
    }
    
    /**
     * Load more items for pagination
     */
    fun loadMoreApks() {
        // This path posts no loading state, only the eventual result or error.
        if (!isLastPage) {
            // The page advances before the request. After page 1, two calls ask for pages 2 and 3
            // whatever the first one returned; a failure gives the page back.
            currentPage++
            try {
                callAPKAPI(currentPage, pageSize, true)
            } catch (e: Exception) {
                currentPage--
                _apkListLiveData.postValue(
                    Resource.error(error = com.fenroza.inshort.base.Error(errorMessage = e.message ?: "Unknown error"))
                )
            }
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
        // Forever observers stay attached until removed here.
        if (isObserversRegistered) {
            commonResult.removeObserver(dataObserver)
            errorResult.removeObserver(errorObserver)
        }
    }
}
