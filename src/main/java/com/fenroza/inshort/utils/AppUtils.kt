/*
 * Stateless helpers gathered in one object for network checks, parsing server error bodies,
 * formatting text and HTML, building file names and layout values, and launching package installs.
 * Most functions are independent and take everything they need as arguments. The file-name helpers
 * work together: the versioned getFileNameFromUrl calls the single-argument overload and
 * doesFileExist, checking against Constants.DIR_PATH. setTextViewHTML relies on makeLinkClickable
 * to swap each link span, and installAndDeleteFile needs a FileProvider authority declared for the
 * app.
 */
package com.fenroza.inshort.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.fenroza.inshort.R
import com.fenroza.inshort.model.NotificationData
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale

object AppUtils {

    /**
     * Returns false when there is no active network or its capabilities are unavailable; otherwise
     * it returns true only if the active network uses Wi-Fi, cellular or Ethernet transport, so
     * any other transport reports no connection.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Reads the message field of a JSON error body; malformed JSON, a missing key or an unreadable
     * value all fall back to the server-error string resource, so callers always get text they can
     * display.
     */
    fun errorHandler(response: String): String {
        return try {
            val jsonObject = JSONObject(response)
            jsonObject.getString("message")
        } catch (e: Exception) {
            ResourceUtils.getString(R.string.sever_error)
        }
    }

    // Function to capitalize the first character of each word and lowercase the rest
    fun String.capitalizeWords(): String {
        // Splitting on single spaces keeps runs of spaces as empty words, so the spacing survives
        // the join; for example "hello  WORLD" becomes "Hello  World".
        return this.split(" ").joinToString(" ") { word ->
            word.lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }

    fun getGreetingMessage(): String {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23 in the default time zone, so 14 gives afternoon and 21
        // gives night.
        val timeOfDay = calendar.get(Calendar.HOUR_OF_DAY)

        return when (timeOfDay) {
            in 0..11 -> "Good morning"
            in 12..15 -> "Good afternoon"
            in 16..20 -> "Good evening"
            in 21..23 -> "Good night"
            else -> "Hello"
        }
    }

    fun getTopics(from: String): String {
        // Strips every occurrence of the prefix, so "/topics/news" yields "news".
        return from.replace("/topics/", "")
    }

    fun setTextViewHTML(text: TextView, html: String?) {
        // Compact mode parses the HTML with minimal paragraph spacing; links become URLSpans,
        // which the loop below replaces before the text is set.
        val sequence = HtmlCompat.fromHtml(html!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls =
            strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        // LinkMovementMethod is what lets the replacement spans receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Range and flags are read before the URLSpan is removed, because a removed span no longer
        // has a position in the builder.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            // The click does nothing, so a tapped link keeps its link styling but opens no
            // browser.
            override fun onClick(view: View) {
                // Do nothing
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    fun getBirthPlace(city: String?, province: String?, country: String?): String {
        // Null or empty parts are dropped before joining, so ("Paris", null, "France") gives
        // "Paris, France" and all-empty input gives an empty string.
        return listOf(city, province, country).filterNot { it.isNullOrEmpty() }.joinToString(", ")
    }

    /**
     * Example: with a scaled density of 2, one sp is 2 px, so 30 px becomes 15 sp.
     */
    fun pixelsToSp(context: Context, px: Float): Float {
        // Pixels per sp, so that dividing turns pixels into sp.
        return px / TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            1f,
            context.resources.displayMetrics
        )
    }

    fun getFontTypeface(context: Context, customFontPath: String): Typeface {
        // Load the custom font from the assets folder
        return Typeface.createFromAsset(context.assets, customFontPath)
    }

    fun setAspectRatioImage(imageView: ImageView, aspectRatio: String?) {
        // Posting to the main looper defers the change to a later message on the UI thread; the
        // cast requires the view to sit in a ConstraintLayout, and the ratio uses
        // ConstraintLayout's dimensionRatio format such as "16:9".
        Handler(Looper.getMainLooper()).post {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = aspectRatio
            imageView.layoutParams = layoutParams
        }
    }

    // Get Key Hash
    fun getKeyHash(context: Context, hashAlgorithm: String) {
        try {
            // Looks up the hard-coded package name, digests each signing certificate with the
            // named algorithm and logs the Base64 result; nothing is returned, and every failure
            // is only logged.
            val info = context.packageManager.getPackageInfo(
                "com.fenroza.inshort",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance(hashAlgorithm)
                md.update(signature.toByteArray())
                // Flag 0 is Base64 DEFAULT, which appends a line break to the encoded text.
                val keyHash = String(Base64.encode(md.digest(), 0), Charsets.UTF_8)
                Log.e("KeyHash  -->>>>>>>>>>>>", keyHash)
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.e("name not found", e1.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
    }

    fun pageFormat(pageId: String): String {
        // Examples: "" gives "Main Page", "homePage" stays as it is, and "settings" gives
        // "Settings Page".
        return if (pageId == "") {
            "Main Page"
        } else if (pageId.contains("Page")) {
            pageId
        } else {
            "${pageId.capitalizeWords()} Page"
        }
    }

    fun getFileNameFromUrl(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.path
        val fileName = path?.split("/")?.lastOrNull() ?: ""
        return fileName.substringAfterLast("/")
    }

    fun getFileExtension(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.path
        val fileName = path?.split("/")?.lastOrNull() ?: ""
        // Takes the text after the last dot, so "archive.tar.gz" gives "gz" and a name with no dot
        // gives an empty string.
        return fileName.substringAfterLast(".", "")
    }

    fun getFileNameFromUrl(url: String, versionName: String): String {
        val uri = Uri.parse(url)
        val path = uri.path
        val fileName = path?.split("/")?.lastOrNull() ?: ""
        // If the unmodified last path segment already exists in DIR_PATH, it is returned as it is;
        // otherwise spaces become hyphens, and an .apk without a version tag gets one.
        return if (doesFileExist(
                Constants.DIR_PATH, getFileNameFromUrl(
                    fileName.substringAfterLast("/")
                )
            )
        ) {
            fileName.substringAfterLast("/")
        } else {
            val fileBase = fileName.substringBeforeLast(".").replace(" ", "-")
            val fileExtension = fileName.substringAfterLast(".", "")
            val versionRegex = Regex("v\\d+(\\.\\d+)*")
            // Example: "My App.apk" with versionName "1.2" becomes "My-App-1.2.apk", while "App
            // v2.apk" matches the v-number pattern and becomes "App-v2.apk".
            if (fileExtension == "apk" && !versionRegex.containsMatchIn(fileBase)) {
                "$fileBase-$versionName.apk".replace(" ", "-")
            } else {
                fileName.replace(" ", "-")
            }
        }
    }

    fun doesFileExist(folderPath: String, fileName: String): Boolean {
        val folder = File(folderPath)
        val file = File(folder, fileName)
        return file.exists()
    }

    fun installAndDeleteFile(activity: Activity, destination: String) {
        // The authority string must match the FileProvider declared for the app, otherwise
        // getUriForFile throws; the file must also lie under a path that provider exposes.
        val installUri = FileProvider.getUriForFile(
            activity,
            "com.fenroza.inshort.provider",
            File(destination)
        )

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the receiving installer open the content URI; NEW_TASK lets the
            // activity start outside the caller's current task.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            data = installUri
        }

        activity.startActivity(installIntent)
    }

    fun hasTextBetweenTags(htmlString: String): Boolean {
        // Only tag pairs with no '<' inside match, so "<p> </p><b>hi</b>" returns true on "hi",
        // while "<p><b></b></p>" returns false because its only match is empty.
        val tagRegex = Regex("<[^>]+>([^<]*)</[^>]+>")
        val matches = tagRegex.findAll(htmlString)
        for (match in matches) {
            val content = match.groups[1]?.value?.trim()
            if (!content.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    fun getNotificationBundle(
        title: String,
        body: String,
        topicName: String,
        type: String,
        image: String,
        appId: String,
        versionName: String,
        releaseNote: String,
        apkPath: String,
        priority: String,
        link: String
    ): Bundle {
        val bundle = Bundle().apply {
            // Arguments go to NotificationData by position in declaration order, so swapping two
            // String parameters here would silently misplace fields.
            putSerializable(
                Constants.NOTIFICATION_DATA, NotificationData(
                    title,
                    body,
                    topicName,
                    type,
                    image,
                    appId,
                    versionName,
                    releaseNote,
                    apkPath,
                    priority,
                    link
                )
            )
        }
        return bundle
    }

    fun getPathPrefix(from: String): String {
        // Removes every slash, not just a leading one: "/a/b" becomes "ab".
        return from.replace("/", "")
    }

}
