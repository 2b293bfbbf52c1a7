/*
 * Holds one version entry of an app, parsed from JSON by Gson, with each property bound to a
 * snake_case key by @SerializedName. Every property is a nullable var defaulting to null, so any
 * key missing from the JSON leaves its property null.
 */
package com.fenroza.inshort.model

import com.google.gson.annotations.SerializedName

/**
 * Version number, API level and APK size are kept as strings, so comparing or adding them needs
 * parsing first.
 */
data class APKListData(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("apps_id")
    var appsId: Int? = null,

    @SerializedName("version")
    var version: String? = null,

    @SerializedName("version_number")
    var versionNumber: String? = null,

    @SerializedName("required_android")
    var requiredAndroid: String? = null,

    @SerializedName("android_name")
    var androidName: String? = null,

    @SerializedName("api_level")
    var apiLevel: String? = null,

    @SerializedName("published_on")
    var publishedOn: String? = null,

    @SerializedName("signature")
    var signature: String? = null,

    @SerializedName("sha1")
    var sha1: String? = null,

    @SerializedName("whats_new")
    var whatsNew: String? = null,

    @SerializedName("apk_size")
    var apkSize: String? = null,

    @SerializedName("apk_src")
    var apkSrc: String? = null,

    @SerializedName("isxapk")
    var isxapk: String? = null,

    @SerializedName("ref_url")
    var refUrl: String? = null

)
