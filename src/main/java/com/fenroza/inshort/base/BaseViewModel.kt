/*
 * Sends portal requests through ApiClient and turns each answer into LiveData: app pages go to
 * commonResult, version details to versionDetails, and refused or failed calls to errorResult as a
 * message. Both calls share errorResult, so an observer cannot tell from the message alone which
 * request failed. Subclasses and screens observe these fields rather than the Retrofit calls.
 */
package com.fenroza.inshort.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenroza.inshort.R
import com.fenroza.inshort.model.ApkDataModel
import com.fenroza.inshort.model.AppVersionData
import com.fenroza.inshort.network.ApiClient
import com.fenroza.inshort.utils.AppUtils
import com.fenroza.inshort.utils.ResourceUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls shared by the view models. Results are posted, so the callbacks may run on any thread.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Holds only the latest page, not the accumulated list: each success replaces the previous
     * value.
     */
    private val _commonResult = MutableLiveData<List<ApkDataModel>>()
    val commonResult: LiveData<List<ApkDataModel>> = _commonResult

    private val _errorResult = MutableLiveData<String>()
    val errorResult: LiveData<String> = _errorResult

    private val _versionDetails = MutableLiveData<AppVersionData?>()
    val versionDetails: LiveData<AppVersionData?> = _versionDetails

    /**
     * One page of apps into [commonResult], or a message into [errorResult]. A first load and a
     * load-more send the same request.
     */
    fun callAPKAPI(page: Int, pageSize: Int, isLoadMore: Boolean) {
        // The numbers are sent as text, so page 2 of size 20 becomes page=2&page_size=20.
        ApiClient.getApiInterface().getApkList(page.toString(), pageSize.toString())
            .enqueue(object : Callback<List<ApkDataModel>> {
                override fun onResponse(call: Call<List<ApkDataModel>>, response: Response<List<ApkDataModel>>) {
                    if (response.isSuccessful) {
                        // A success with no body posts an empty list, which observers see as a
                        // page with nothing in it.
                        _commonResult.postValue(response.body() ?: emptyList())
                    } else {
                        // Non-2xx answers such as 400 or 503 arrive here. The error body is read
                        // as text and handed to AppUtils.errorHandler, with empty text when there
                        // is no body.
                        _errorResult.postValue(errorMessage(response))
                    }
                }

                override fun onFailure(call: Call<List<ApkDataModel>>, t: Throwable) {
                    _errorResult.postValue(networkMessage(t))
                }
            })
    }

    /**
     * The newest version into [versionDetails]. Only a manual check reports a failure.
     */
    fun callVersionDetailAPI(isManualCheck: Boolean) {
        ApiClient.getApiInterface().getVersionDetail()
            .enqueue(object : Callback<AppVersionData> {
                override fun onResponse(call: Call<AppVersionData>, response: Response<AppVersionData>) {
                    if (response.isSuccessful) {
                        // The body may be null and is posted as it is, which is why versionDetails
                        // holds a nullable value.
                        _versionDetails.postValue(response.body())
                    } else if (isManualCheck) {
                        _errorResult.postValue(errorMessage(response))
                    }
                }

                override fun onFailure(call: Call<AppVersionData>, t: Throwable) {
                    // A background check stays silent, so a start-up check without network shows
                    // no message.
                    if (isManualCheck) {
                        _errorResult.postValue(networkMessage(t))
                    }
                }
            })
    }

    private fun errorMessage(response: Response<*>): String =
        AppUtils.errorHandler(response.errorBody()?.string() ?: "")

    /**
     * Prefers the throwable's own message and falls back to the error_network string only when it
     * has none.
     */
    private fun networkMessage(t: Throwable): String =
        t.message ?: ResourceUtils.getString(R.string.error_network)
}
