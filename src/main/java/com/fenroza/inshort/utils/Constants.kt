/*
 * Holds shared keys, identifiers and paths used across the app: intent extra names, adapter view
 * types, web-content settings, and the download folder that AppUtils checks for existing files.
 */
package com.fenroza.inshort.utils

import android.os.Environment

object Constants {

    const val FILE_BASE_PATH = "file://"
    const val MIME_TYPE = "text/html"
    const val ENCODING = "utf-8"
    const val DATA = "data"
    const val PROVIDER_PATH = ".provider"
    /**
     * The value includes literal double quotes around the MIME type.
     */
    const val APP_INSTALL_PATH = "\"application/vnd.android.package-archive\""
    const val APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"

    /**
     * Distinct row kinds for a list adapter; the values only need to differ from each other.
     */
    const val VIEW_TYPE_ITEM = 0
    const val VIEW_TYPE_LOADING = 1
    const val VIEW_TYPE_AD = 2

    //Intent extras
    const val EXTRA_TITLE = "title"
    const val EXTRA_TYPE = "type"
    const val EXTRA_CATEGORY = "category"
    const val EXTRA_DATA = "data"
    const val EXTRA_LINK = "link"
    const val EXTRA_APP_ID = "app_id"
    const val EXTRA_CODE_NAME = "code_name"
    const val IS_QR_CODE = "isQRCode"
    const val IS_NOTIFICATION = "isNotification"
    const val NOTIFICATION_DATA = "notificationData"

    /**
     * Built once, when the object is first used, from the external storage root; as a var it can
     * be reassigned, and XAPK_PATH starts with the same value.
     */
    var DIR_PATH: String =
        Environment.getExternalStorageDirectory().path + "/Download/ResultApk"

    var XAPK_PATH: String =
        Environment.getExternalStorageDirectory().path + "/Download/ResultApk"

}
