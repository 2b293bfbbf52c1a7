package com.fenroza.inshort.model

import com.google.gson.annotations.SerializedName

/**
 * The newest version the portal offers. versionCode is text; the dashboard parses it. Only
 * priority 3 lets the user put the update off.
 */
data class AppVersionData(

    @SerializedName("version_code")
    var versionCode: String? = null,

    @SerializedName("release_note")
    var releaseNote: String? = null,

    @SerializedName("priority")
    var priority: Int? = null,

    @SerializedName("apk_path")
    var apkPath: String? = null

)
