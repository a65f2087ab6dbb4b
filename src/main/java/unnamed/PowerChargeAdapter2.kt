/*
 * Shows each string of a list as one row of text, in list order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R

class PowerChargeAdapter2(private val powerCharges: List<String>) : RecyclerView.Adapter<PowerChargeAdapter2.PowerChargeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PowerChargeViewHolder =
            PowerChargeViewHolder(parent.inflate(R.layout.power_charge_item_list))

    override fun onBindViewHolder(holder: PowerChargeViewHolder, position: Int) {
        holder.powerChargeItem.setText(powerCharges[position])
    }

    /**
     * The count follows the list given at construction, and the adapter has no way to replace that
     * list.
     */
    override fun getItemCount(): Int = powerCharges.size

    class PowerChargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The non-null assertion makes holder creation fail at once if the inflated layout lacks
         * powerChargeItem, rather than failing later at bind time.
         */
        val powerChargeItem : TextView = itemView.findViewById<TextView>(R.id.powerChargeItem)!!
    }
}
