/*
 * Lets DiffUtil pair MaintenanceItems by sameIdAs to find moves, inserts and removals, and asks
 * sameContentAs only for paired items to decide whether a row needs rebinding.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Calculates the difference between 2 items.
 *
 */
class ItemDiffCallback : DiffUtil.ItemCallback<MaintenanceItem>() {

    override fun areItemsTheSame(oldItem: MaintenanceItem, newItem: MaintenanceItem): Boolean {
        return oldItem.sameIdAs(newItem)
    }

    override fun areContentsTheSame(oldItem: MaintenanceItem, newItem: MaintenanceItem): Boolean {
        return oldItem.sameContentAs(newItem)
    }
}
