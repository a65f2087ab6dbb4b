/*
 * Lists working days in a RecyclerView, one row per DayUiModel with the day's name from
 * DayWordingMapper and its formatted opening hours. DayDiffCallback keys rows by numOfDay, so
 * ListAdapter only rebinds rows whose day or hours changed. Each bind bolds the row matching
 * today's weekday.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.help.R
import java.util.Calendar

class WorkingDaysAdapter(private val contactUsFactory: DayWordingMapper) : ListAdapter<DayUiModel, WorkingDaysAdapter.DayViewHolder>(DayDiffCallback()) {

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val dateView: TextView? = itemView.findViewById(R.id.date)
        private val timeView: TextView? = itemView.findViewById(R.id.time)

        fun updateDate(workingDay: DayUiModel, contactUsFactory: DayWordingMapper) {

            // Calendar gives 1 for Sunday up to 7 for Saturday, so numOfDay must use the same
            // numbering for today's row to turn bold.
            val date = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            // Today's opening hours are shown in bold
            workingDay.numOfDay?.let {

                if (date == it) {
                    dateView?.setTypeface(null, Typeface.BOLD)
                    timeView?.setTypeface(null, Typeface.BOLD)
                }
            }

            // A null day number clears the date text.
            dateView?.text = workingDay.numOfDay?.let {

                contactUsFactory.dayNumToDayWording(it)
            }


            timeView?.text = workingDay.openCloseHoursFormatted()
        }
    }

    class DayDiffCallback : ItemCallback<DayUiModel>() {
        override fun areItemsTheSame(oldItem: DayUiModel, newItem: DayUiModel): Boolean {
            return oldItem.numOfDay == newItem.numOfDay
        }

        override fun areContentsTheSame(oldItem: DayUiModel, newItem: DayUiModel): Boolean {
            // Only the day and its morning and afternoon hours are compared; a change in any other
            // field does not trigger a rebind.
            return oldItem.numOfDay == newItem.numOfDay
                    && oldItem.afternoon == newItem.afternoon
                    && oldItem.morning == newItem.morning
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to parent here, since RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.item_days, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.updateDate(item, contactUsFactory)
    }




}
