package com.fenroza.inshort.network

import com.fenroza.inshort.BuildConfig

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * JVM setting that points the app at another portal, such as a stand-in on this machine.
     * Without it the app talks to BuildConfig.SERVER_URL.
     */
    const val SERVER_URL_PROPERTY = "inshort.server.url"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_URL_PROPERTY) ?: BuildConfig.SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getApiInterface(): ApiInterface = retrofit.create(ApiInterface::class.java)
}
