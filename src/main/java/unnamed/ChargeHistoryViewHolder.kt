/*
 * Base holder for every charge-history row; subclasses override bind when a row shows item data or
 * handles refresh.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ChargeHistoryViewHolder(itemView: View, private val wording: Map<String, String>) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind(chargeHistoryItem: ChargeHistoryItem, onRefresh: (() -> Unit)?) {
        // Default: do nothing
    }
}
