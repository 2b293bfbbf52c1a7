/*
 * Describes one app entry decoded from JSON by Gson, whose properties stay null when their key is
 * missing. It implements Serializable so it can go through Java serialization.
 */
package com.fenroza.inshort.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The image URL is read from either "featured_image" or "img_src", and Gson writes it back under
 * "featured_image".
 */
data class ApkDataModel(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("ai_fee")
    var aiFee: String? = null,

    @SerializedName("metadescription")
    var metaDescription: String? = null,

    @SerializedName("rating")
    var rating: Number? = null,

    @SerializedName(value = "featured_image", alternate = ["img_src"])
    var imgSrc: String? = null,

    @SerializedName("ref_url")
    var refUrl: String? = null,

    @SerializedName("last_modified")
    var lastModified: String? = null,

    @SerializedName("category_id")
    var categoryId: Int? = null,

    @SerializedName("about_en")
    var aboutEn: String? = null,

    @SerializedName("category_name")
    var categoryName: String? = null

) : Serializable
