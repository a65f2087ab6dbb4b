/*
 * Shows one row per settings item, each with a label and a switch that reflects and edits that
 * item's sms flag. The fragment assigns the loaded list to data, and the adapter then redraws
 * every row. Each ViewHolder picks its label from the shared wording map using the item's
 * messageKey. Toggling a switch changes the item in place and then reports that item through
 * onItemClick, so the list the fragment later sends already holds the user's choices.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.kamereonui.R
import com.pelderio.myrui.switch_.MyrSwitch
import renault.glue.kamareon.models.notifsettings.ZeNotifSettingsItem

class ZeNotifSettingsAdapter (var wording: Map<String, String?>, var onItemClick: ((ZeNotifSettingsItem) -> Unit)? = null) : RecyclerView.Adapter<ZeNotifSettingsAdapter.ViewHolder>() {

    /**
     * The list is replaced as a whole and every row is redrawn. The rows keep references to these
     * same item objects, which is why edits made through the switches show up when data is read
     * back.
     */
    var data: List<ZeNotifSettingsItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
        = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_ze_notif_settings, parent, false), wording)

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
        = holder.bind(data[position], onItemClick)

    class ViewHolder(itemView: View, private val wording: Map<String, String?>) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ZeNotifSettingsItem, onItemClick: ((ZeNotifSettingsItem) -> Unit)? = null) {
            // Each known messageKey maps to its own wording key. Any other key, including a new
            // one, gets the "banner_title_oups" text instead of a label.
            itemView.findViewById<TextView>(R.id.ze_notif_label).text = when (item.messageKey) {

                "rgdc.charge.complete" -> wording.getOrKey("notifs_ze_end_charge")
                "rgdc.charge.status" -> wording.getOrKey("notifs_ze_battery_status")
                "rgdc.low.battery.alert" -> wording.getOrKey("notifs_ze_battery_low_alert")
                "rgdc.charge.error" -> wording.getOrKey("notifs_ze_battery_problem")
                "rgdc.charge.on" -> wording.getOrKey("notifs_ze_battery_start")
                "rgdc.low.battery.reminder" -> wording.getOrKey("notifs_ze_battery_low_Reminder")
                else -> wording.getOrKey("banner_title_oups")
            }

            itemView.findViewById<MyrSwitch>(R.id.ze_switch_button).isElectric = true
            // A recycled holder still carries the listener from the row it showed before. Clearing
            // it first stops the isChecked assignment below from writing into that earlier item or
            // reporting a change nobody made.
            itemView.findViewById<MyrSwitch>(R.id.ze_switch_button).setOnCheckedChangeListener(null)
            // A null sms value shows the switch as off.
            itemView.findViewById<MyrSwitch>(R.id.ze_switch_button).isChecked = item.sms ?: false

            // The listener captures this row's item, so a toggle updates only that item and then
            // passes it to the callback.
            itemView.findViewById<MyrSwitch>(R.id.ze_switch_button).setOnCheckedChangeListener { _, isChecked ->
                item.sms = isChecked
                onItemClick?.invoke(item)
            }
        }
    }
}
