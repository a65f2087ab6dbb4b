/*
 * Shows maintenance history items in a RecyclerView, using ItemDiffCallback to diff list updates.
 * Each row inflates the same history layout and is filled by MaintenanceHistoryViewHolder. Its
 * view type comes from MaintenanceTimeline.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.accenture.myrenault.R

class MaintenanceHistoryAdapter(
): ListAdapter<MaintenanceItem, MaintenanceHistoryViewHolder>(
        ItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaintenanceHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MaintenanceHistoryViewHolder(
                inflater.inflate(R.layout.maintenance_history_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MaintenanceHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            bind(item = item)
        }
    }

    /**
     * The type is computed from the position together with the current itemCount, and the holder
     * reads it back to style its timeline segment.
     */
    override fun getItemViewType(position: Int): Int {
        return MaintenanceTimeline.getItemViewType(position, itemCount)
    }
}
