/*
 * Feeds DiffUtil with a snapshot of the adapter's current items against a new list, matching rows
 * by id and comparing them with sameContentAs.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the rows the adapter shows with the new list, by id and then by content.
 */
class MaintenanceDiffCallback(adapter: MaintenanceAdapter, private val newItems: List<MaintenanceItem>) : DiffUtil.Callback() {

    /**
     * Copied at construction, so the caller can replace the adapter's items after building this
     * callback and before dispatching the result.
     */
    private val oldItems = adapter.items.toList()

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].sameIdAs(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].sameContentAs(newItems[newItemPosition])
}
