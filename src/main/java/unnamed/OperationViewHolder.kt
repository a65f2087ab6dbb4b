package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R

/**
 * View holder used in operation list.
 *
 * @param view [View]  : [View] the view representing a row element.
 */
class OperationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Holds the single text view showing one prefixed operation.
     */
    val operation: TextView = view.findViewById(R.id.line_text_view_operation_static_maintenance)
}
