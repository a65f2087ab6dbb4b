package unnamed

import androidx.recyclerview.widget.DiffUtil

class ChargeHistoryDiffCallback : DiffUtil.ItemCallback<ChargeHistoryItem>() {

    override fun areItemsTheSame(
        oldItem: ChargeHistoryItem,
        newItem: ChargeHistoryItem
    ): Boolean {
        // Items count as the same only when they are one instance, so a rebuilt list with equal
        // values is treated as new rows.
        return oldItem === newItem
    }

    /**
     * Note that in kotlin, == checking on data classes compares all contents, but in Java,
     * typically you'll implement Object#equals, and use it to compare object contents.
     */
    override fun areContentsTheSame(
        oldItem: ChargeHistoryItem,
        newItem: ChargeHistoryItem
    ): Boolean {
        return oldItem == newItem
    }
}
