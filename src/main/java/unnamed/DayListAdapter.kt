/*
 * Shows one row per outer map entry, putting the first key and value of the inner map into the
 * name and hour views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R

class DayListAdapter(private val dayList: HashMap<Int, HashMap<out String, String>>) : RecyclerView.Adapter<DayListAdapter.DayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
            DayViewHolder(parent.inflate(R.layout.day_list_item))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Position is used as the outer key, so keys should run from 0 to size minus 1; a missing
        // key gives null text.
        holder.dayName.setText(dayList[position]?.keys?.take(1)?.get(0))
        holder.dayHour.setText(dayList[position]?.values?.take(1)?.get(0))
    }

    override fun getItemCount(): Int = dayList.size

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayName : TextView = itemView.findViewById(R.id.dayName)
        val dayHour : TextView = itemView.findViewById(R.id.dayHour)
    }
}
