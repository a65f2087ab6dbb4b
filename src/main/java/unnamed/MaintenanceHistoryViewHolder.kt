/*
 * Binds one maintenance history row. It copies the item's three texts into their views, then
 * passes the timeline marker, the top line view and the row's view type to
 * MaintenanceTimeline.setMaintenanceLines so the row's part of the timeline is drawn.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.widget.TimeLineMarker

class MaintenanceHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MaintenanceItem) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.history_title).text = item.title
            findViewById<AppCompatTextView>(R.id.history_end_date).text = item.description
            findViewById<AppCompatTextView>(R.id.history_subtitle).text = item.endDateLabel
            // This is the holder's view type, which the adapter's getItemViewType set from the
            // row's position and the list size. It is read into a local before entering the
            // MaintenanceTimeline scope.
            val itemViewType = itemViewType

            with(MaintenanceTimeline) {
                this.setMaintenanceLines(
                        findViewById<TimeLineMarker>(R.id.history_time_line_mark),
                        findViewById<View>(R.id.top_line_history_background),
                        itemViewType
                )
            }
        }
    }
}
