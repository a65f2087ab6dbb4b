/*
 * Generic ListAdapter for data-bound rows. viewType is inflated as a layout resource id, so
 * subclasses must return layout ids from getItemViewType.
 */
package com.pelderio.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter for data-bound rows: the view type is the row's layout id, the row's binding gets
 * the item as its `item` variable.
 */
abstract class BaseListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, BaseViewHolder<T?>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T?> {
        // Inflated unattached because RecyclerView adds the row itself; the parent is still passed
        // so the row's layout params come from it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), viewType, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T?>, position: Int) {
        holder.bind(getItem(position))
    }
}
