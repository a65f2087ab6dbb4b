/*
 * Common holder type so one adapter can hold both schedule rows and end rows.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseScheduleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
