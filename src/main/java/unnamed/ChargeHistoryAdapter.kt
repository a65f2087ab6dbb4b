/*
 * Drives the charge-history list, where each item's itemState.status is its view type and picks
 * one of four layouts and holders. ChargeHistoryDiffCallback compares items when a new list is
 * submitted. Tapping a card row toggles it between collapsed and expanded by changing the item in
 * place and requesting a rebind. Error rows receive onRefresh, which the owner sets on the
 * adapter.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.pelderio.kamereonui.R
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.COLLAPSED
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.ERROR
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.EXPANDED
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.LOADING

class ChargeHistoryAdapter constructor(
    private val wording: Map<String, String>
) : ListAdapter<ChargeHistoryItem, ChargeHistoryViewHolder>(
    ChargeHistoryDiffCallback()
) {

    /**
     * The owner sets this before rows are bound; if it stays null, the error row's button has
     * nothing to call.
     */
    var onRefresh: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeHistoryViewHolder {
        return when (viewType) {
            COLLAPSED.status, EXPANDED.status -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.charge_history_card, parent, false)
                ChargeCardViewHolder(view, wording)
            }
            LOADING.status -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.charge_history_loading, parent, false)
                LoadingViewHolder(view, wording)
            }
            ERROR.status -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.charge_history_data_error, parent, false)
                ChargeErrorViewHolder(view, wording)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.charge_history_no_data, parent, false)
                NoDataViewHolder(view, wording)
            }
        }
    }

    override fun onBindViewHolder(holder: ChargeHistoryViewHolder, position: Int) {
        val item: ChargeHistoryItem = getItem(position)
        when (item.itemState) {
            COLLAPSED, EXPANDED -> {
                holder.bind(item, onRefresh)
                holder.itemView.setOnClickListener {
                    // The position is read at click time rather than captured at bind, because
                    // rows can move after binding; NO_POSITION means the holder is no longer tied
                    // to an item.
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        getItem(current).toogleState()
                        notifyItemChanged(current)
                    }
                }
            }
            else -> holder.bind(item, onRefresh)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.itemState.status
    }
}
