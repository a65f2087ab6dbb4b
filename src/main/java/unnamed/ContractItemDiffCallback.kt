/*
 * Lets DiffUtil treat two contract items as the same item, and as unchanged, exactly when their
 * data values are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ContractItemDiffCallback : DiffUtil.ItemCallback<ContractItem>() {

    override fun areItemsTheSame(oldItem: ContractItem, newItem: ContractItem): Boolean {
        return oldItem.data == newItem.data
    }

    override fun areContentsTheSame(oldItem: ContractItem, newItem: ContractItem): Boolean {
        return oldItem.data == newItem.data
    }
}
