/*
 * Binds each category's name into an item_category row and reports a tapped row's
 * CategoryDataModel to the single listener set through setOnItemClickListener. setCategories
 * replaces the whole list at once.
 */
package com.fenroza.inshort.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroza.inshort.databinding.ItemCategoryBinding
import com.fenroza.inshort.model.CategoryDataModel

/**
 * One item_category row per category.
 */
class CategoryAdapter(
    private val context: Context
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private var categories: List<CategoryDataModel> = emptyList()
    private var onItemClickListener: ((CategoryDataModel) -> Unit)? = null

    class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setCategories(list: List<CategoryDataModel>) {
        categories = list
        /**
         * No per-item difference is computed, so every row is redrawn; an empty list leaves zero
         * rows.
         */
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (CategoryDataModel) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.categoryName.text = category.name
        // The listener field is read at tap time, not at bind time, so a listener set after
        // binding still receives clicks; with none set, a tap does nothing.
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(category) }
    }
}
