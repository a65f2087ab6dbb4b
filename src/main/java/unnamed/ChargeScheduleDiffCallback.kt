/*
 * Items match only when they are the same instance, so an equal copy counts as a different item to
 * DiffUtil.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ChargeScheduleDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}
