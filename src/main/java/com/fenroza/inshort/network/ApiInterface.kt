/*
 * Declares the portal's GET endpoints, which ApiClient turns into an implementation through
 * Retrofit. Each method returns an unstarted Call that the view models enqueue. The paged lists
 * share the page and page_size query names.
 */
package com.fenroza.inshort.network

import com.fenroza.inshort.model.ApkDataModel
import com.fenroza.inshort.model.AppVersionData
import com.fenroza.inshort.model.CategoryDataModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The portal's calls. Pages are 1-based; every value is sent as text.
 */
interface ApiInterface {

    @GET("getApkList")
    fun getApkList(
        @Query("page") page: String,
        @Query("page_size") pageSize: String
    ): Call<List<ApkDataModel>>

    @GET("getAppListByCateId")
    fun getAppListByCateId(
        @Query("category_id") categoryId: String,
        @Query("page") page: String,
        @Query("page_size") pageSize: String
    ): Call<List<ApkDataModel>>

    @GET("getAppListBySearchText")
    fun getAppListBySearchText(
        @Query("search_text") searchText: String,
        @Query("page") page: String,
        @Query("page_size") pageSize: String
    ): Call<List<ApkDataModel>>

    /**
     * Takes no paging parameters, so the whole category list arrives in one response.
     */
    @GET("getListCates")
    fun getListCates(): Call<List<CategoryDataModel>>

    @GET("getVersionDetail")
    fun getVersionDetail(): Call<AppVersionData>
}
