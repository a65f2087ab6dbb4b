/*
 * Binds one item into a data-bound row, and optionally a wording map, through fixed binding
 * variable ids.
 */
package com.pelderio.shared.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one data-bound row of a [BaseListAdapter].
 */
class BaseViewHolder<T>(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: T) {
        binding.setVariable(BR_ITEM, item)
        binding.executePendingBindings()
    }

    /** The wording map the row's texts are looked up in (its `labels` variable). */
    fun bindWording(wording: Map<String, String>) {
        // No executePendingBindings here, so the labels show on the next frame unless bind runs
        // afterwards.
        binding.setVariable(BR_LABELS, wording)
    }

    companion object {
        // The ids the generated row bindings give their `item` and `labels` variables.
        private const val BR_ITEM = 66
        private const val BR_LABELS = 52
    }
}
