package com.fenroza.inshort.model

import com.google.gson.annotations.SerializedName

/**
 * One category of the portal. Id 0 stands for all apps.
 */
data class CategoryDataModel(

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null

)
