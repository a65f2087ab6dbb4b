/*
 * Shows a list of strings as notification settings rows in a RecyclerView and reports a tap with
 * the tapped string. Assigning data replaces the list and redraws every row. At bind time, each
 * row's click listener captures its string and the current onItemClick, so a callback set later
 * only reaches rows bound after that.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R

class NotifSettingsAdapter(
    var wording: Map<String, String>,
    var onItemClick: ((String) -> Unit)? = null
) : RecyclerView.Adapter<NotifSettingsAdapter.NotifItemViewHolder>() {

    /**
     * Only reassigning the property refreshes the view. Changing the same list object in place
     * does not notify the adapter.
     */
    var data: List<String> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifItemViewHolder {
        return NotifItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.notif_settings_cell,
                parent,
                false
            ),
            wording
        )
    }

    override fun onBindViewHolder(holder: NotifItemViewHolder, position: Int) {
        holder.bind(data[position], onItemClick)
    }


    public class NotifItemViewHolder(itemView: View, private val wording: Map<String, String>) :
        RecyclerView.ViewHolder(itemView) {


        fun bind(item: String, onItemClick: ((String) -> Unit)? = null) {

            // Only the exact string COMMUNICATIONS gets the bubble icon and the uppercased
            // alerts_optin_title wording. Any other item gets the other icon, the fixed label ZOE,
            // and its own text in vin_ze.
            val commNotification = item == "COMMUNICATIONS"

            itemView.findViewById<ImageView>(R.id.icon)
                .setBackgroundResource(
                    when(commNotification) {true -> R.drawable.ic_bubble_empty; else -> R.drawable.ic_notifsettings_ze}
                )

            itemView.findViewById<TextView>(R.id.label).text =
                when(commNotification) {true -> wording.getOrKey("alerts_optin_title").uppercase(); else -> "ZOE"}

            // Set to an empty string for the communications row, because recycled holders would
            // otherwise still show a previous item's text.
            itemView.findViewById<TextView>(R.id.vin_ze).text =
                if(!commNotification) item else ""


            itemView.findViewById<ConstraintLayout>(
                R.id.layout_container
            ).setOnClickListener(
                NotifItemClickListener(
                    item,
                    onItemClick
                )
            )

        }


        class NotifItemClickListener(
            private val item: String,
            private val onItemClick: ((String) -> Unit)? = null
        ) : View.OnClickListener {
            override fun onClick(view: View?) {
                StringBuilder("NotifSettingsAdapter item = ").append(item)
                onItemClick?.invoke(item)
            }
        }

    }

    companion object

}
