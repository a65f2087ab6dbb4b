/*
 * Stateless helpers for a vertical timeline of maintenance rows. getItemViewType encodes a row's
 * place in the list as a number, and setMaintenanceLines turns that number into shown or removed
 * connector lines on the TimeLineMarker and the top line. The colour helpers paint the marker, the
 * line and the row background from a MaintenanceDeadline's resources.
 */
package unnamed

import android.view.View

import androidx.core.content.ContextCompat

import com.accenture.myrenault.features.maintenancedynamic.MaintenanceDeadline
import com.accenture.myrenault.widget.TimeLineMarker

class MaintenanceTimeline {

    companion object {

        fun setMaintenanceLines(marker: TimeLineMarker, topLine: View, type: Int) {
            // type % 100 as built by getItemViewType: 0 middle item, 1 single item, 2 first item, 4 last item
            when (type % 100) {
                0 -> {
                    topLine.visibility = View.VISIBLE
                }
                1 -> {
                    topLine.visibility = View.GONE
                    marker.setBeginLine(null)
                    marker.setEndLine(null)
                }
                2 -> {
                    topLine.visibility = View.GONE
                    marker.setBeginLine(null)
                }
                4 -> {
                    topLine.visibility = View.VISIBLE
                    marker.setEndLine(null)
                }
                else -> {
                    marker.setBeginLine(null)
                    marker.setEndLine(null)
                    marker.visibility = View.GONE
                }
            }
        }

        fun setViewColor(rootView: View, marker: TimeLineMarker, topLine: View, deadline: MaintenanceDeadline) {
            marker.setMarker(ContextCompat.getDrawable(rootView.context, deadline.mMarkerRes))
            topLine.setBackgroundColor(ContextCompat.getColor(rootView.context, deadline.mDividerColorRes))
        }

        fun setBackgroundColor(rootView: View, deadline: MaintenanceDeadline) {
            rootView.setBackgroundColor(ContextCompat.getColor(rootView.context, deadline.mBackgroundColorRes))
        }

        /**
         * The hundreds part adds 100 only at position 0 and is dropped by the modulo in
         * setMaintenanceLines. For example, with 3 items, positions 0, 1 and 2 give 102, 0 and 4,
         * and a single item gives 101.
         */
        fun getItemViewType(position: Int, itemCount: Int) = when (position) {
            0 -> 100
            else -> 0
        } + when {
            itemCount == 1 -> 1
            position == 0 -> 2
            position == itemCount - 1 -> 4
            else -> 0
        }
    }
}
