/*
 * Shows charge schedules in a RecyclerView. Each item's own viewType picks the layout and holder.
 * Schedule rows are bound with the wording map and report taps and switch changes to one
 * ChargeScheduleListener, and list updates are diffed by ChargeScheduleDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.accenture.myrenault.R

class ChargeScheduleAdapter(private val wording: Map<String, String>, private val chargeListener: ChargeScheduleListener, private val flippingEnabled:Boolean) : ListAdapter<ViewTypeItem, BaseScheduleHolder>(ChargeScheduleDiffCallback()) {
    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseScheduleHolder {
        // view type 1 is a charge schedule item, anything else the end item
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.charge_shedule_phase2_list_item, parent, false)
            ChargeScheduleItemHolder(view, chargeListener,flippingEnabled)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.charge_shedule_phase2_end_item, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseScheduleHolder, position: Int) {
        val viewType = getItemViewType(position)

        // End items get no binding. The holder check keeps a type-1 position out of a holder of
        // another class. getItem at a type-1 position is cast to ChargeScheduleItem, so any item
        // reporting viewType 1 must be one.
        if (viewType == 1 && holder is ChargeScheduleItemHolder) {
            // This type of Item may only be placed in ChargeScheduleItemHolder
            val scheduleItem = getItem(position) as ChargeScheduleItem
            holder.bind(scheduleItem, wording, position)
            holder.itemView.setOnClickListener {
                chargeListener.onItemClicked(scheduleItem, position)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
