/*
 * Shows power categories as toggle rows in a RecyclerView. Each row is a pair of category and
 * selected flag in one mutable list, which row clicks and the bulk methods change in place.
 * getSelectedPowerCharge reads the current selection from that list. A row click cannot turn off
 * the last selected category.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge

/**
 * The adapter keeps the caller's list reference, so edits here also appear in the caller's list.
 */
class PowerChargeAdapter(
        private val context: Context,
        private val data: MutableList<Pair<PowerCharge, Boolean>>
) : RecyclerView.Adapter<PowerChargeAdapter.PowerChargeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerChargeViewHolder {
        return PowerChargeViewHolder(
                LayoutInflater.from(context).inflate(R.layout.power_charge_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PowerChargeViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Keeps the display order of the rows.
     */
    fun getSelectedPowerCharge(): List<PowerCharge> {
        return data.filter { it.second }.map { it.first }
    }

    /**
     * The adapter is notified once after the loop, so rows already on screen are redrawn.
     */
    fun selectedAllPowerCharge() {
        for (index in 0 until data.size) {
            // Pairs are immutable, so each entry is replaced by a copy with the flag set.
            data[index] = data[index].copy(second = true)
        }
        notifyDataSetChanged()
    }

    fun addAll(list: MutableList<Pair<PowerCharge, Boolean>>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class PowerChargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Chooses the icon and label for the row's category.
            when (data[position].first) {
                PowerCharge.CAT_1 -> {
                    itemView.findViewById<ImageView>(R.id.ic_power_charge)
                            .setImageResource(R.drawable.ic_filter_powerlevel_cat_1)
                    itemView.findViewById<TextView>(R.id.power_charge_cat).text = PowerCharge.CAT_1.value
                }
                PowerCharge.CAT_2 -> {
                    itemView.findViewById<ImageView>(R.id.ic_power_charge)
                            .setImageResource(R.drawable.ic_filter_powerlevel_cat_2)
                    itemView.findViewById<TextView>(R.id.power_charge_cat).text = PowerCharge.CAT_2.value
                }
                PowerCharge.CAT_3 -> {
                    itemView.findViewById<ImageView>(R.id.ic_power_charge)
                            .setImageResource(R.drawable.ic_filter_powerlevel_cat_3)
                    itemView.findViewById<TextView>(R.id.power_charge_cat).text = PowerCharge.CAT_3.value
                }
                PowerCharge.CAT_4 -> {
                    itemView.findViewById<ImageView>(R.id.ic_power_charge)
                            .setImageResource(R.drawable.ic_filter_powerlevel_cat_4)
                    itemView.findViewById<TextView>(R.id.power_charge_cat).text = PowerCharge.CAT_4.value
                }
                else -> {
                }
            }

            refreshState(data[position])

            itemView.setOnClickListener {
                val selectedPowerCharge = getSelectedPowerCharge()

                // A click is ignored when this row is the only selected one. For example, with
                // only CAT_2 selected, clicking CAT_2 does nothing, while clicking CAT_1 selects
                // it as well.
                if (selectedPowerCharge.size == 1 &&
                        selectedPowerCharge.contains(data[position].first)) {
                    // the last selected power charge cannot be deselected
                } else {
                    // Only this row is redrawn, through refreshState, and the adapter is not
                    // notified.
                    data[position] = data[position].copy(second = !data[position].second)

                    refreshState(data[position])
                }
            }
        }

        private fun refreshState(item: Pair<PowerCharge, Boolean>) {
            // Selected rows get colorZe for the tint and text plus the checked background.
            // Unselected rows get light gray plus the unchecked background.
            val colorRes = if (item.second) com.pelderio.help.R.color.colorZe else com.pelderio.help.R.color.colorLightGray

            ImageViewCompat.setImageTintList(
                    itemView.findViewById(R.id.ic_power_charge),
                    ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
            )
            itemView.findViewById<TextView>(R.id.power_charge_cat).setTextColor(
                    ContextCompat.getColor(context, colorRes)
            )
            itemView.background = context.resources.getDrawable(
                    if (item.second) R.drawable.srp_dialog_custom_radio_checked else R.drawable.srp_dialog_custom_radio_unchecked, null
            )
        }
    }
}
