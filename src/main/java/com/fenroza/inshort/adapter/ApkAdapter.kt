package com.fenroza.inshort.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroza.inshort.databinding.ItemApkBinding
import com.fenroza.inshort.model.ApkDataModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One item_apk card per tool. The list is fixed for the adapter's life: the screens build a new
 * adapter for every change and set the listeners on it again.
 */
class ApkAdapter(
    private val context: Context,
    val apkList: List<ApkDataModel>
) : RecyclerView.Adapter<ApkAdapter.ApkViewHolder>() {

    private var onItemClickListener: ((ApkDataModel) -> Unit)? = null
    private var onWebsiteClickListener: ((String?) -> Unit)? = null
    private var onShareClickListener: ((ApkDataModel) -> Unit)? = null

    /** The portal's time stamps; binds all run on the main thread, so one instance serves. */
    private val lastModifiedFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    class ApkViewHolder(val binding: ItemApkBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (ApkDataModel) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnWebsiteClickListener(listener: (String?) -> Unit) {
        onWebsiteClickListener = listener
    }

    fun setOnShareClickListener(listener: (ApkDataModel) -> Unit) {
        onShareClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApkViewHolder =
        ApkViewHolder(ItemApkBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = apkList.size

    override fun onBindViewHolder(holder: ApkViewHolder, position: Int) {
        val apkData = apkList[position]
        with(holder.binding) {
            tvTitle.text = apkData.name
            tvAiFee.text = apkData.aiFee
            tvDescription.text = apkData.metaDescription ?: apkData.aboutEn
            tvCategory.text = apkData.categoryName
            ratingBar.rating = apkData.rating?.toFloat() ?: 0f
            tvTimeAgo.text = timeAgo(apkData.lastModified)
            tvPageIndicator.text = "${position + 1}/${apkList.size}"

            root.setOnClickListener { onItemClickListener?.invoke(apkData) }
            btnVisitWebsite.setOnClickListener { onWebsiteClickListener?.invoke(apkData.refUrl) }
            btnShare.setOnClickListener { onShareClickListener?.invoke(apkData) }
            btnShareBottom.setOnClickListener { onShareClickListener?.invoke(apkData) }
        }
    }

    /**
     * "3 days ago" from the portal's "yyyy-MM-dd HH:mm:ss"; any other text is shown as it is.
     */
    private fun timeAgo(lastModified: String?): CharSequence? {
        val time = lastModified?.let {
            lastModifiedFormat.parse(it, ParsePosition(0))
        } ?: return lastModified
        return DateUtils.getRelativeTimeSpanString(time.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
    }
}
