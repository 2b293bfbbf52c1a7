package com.fenroza.inshort.model

import java.io.Serializable

/**
 * The content of one notification, carried in a Bundle by AppUtils.getNotificationBundle.
 */
data class NotificationData(
    val title: String,
    val body: String,
    val topicName: String,
    val type: String,
    val image: String,
    val appId: String,
    val versionName: String,
    val releaseNote: String,
    val apkPath: String,
    val priority: String,
    val link: String
) : Serializable
