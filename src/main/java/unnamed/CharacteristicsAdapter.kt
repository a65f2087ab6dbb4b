/*
 * The outer adapter inflates one data-bound panel per family. Each panel carries its own
 * RecyclerView, whose adapter is rebuilt on every bind and lists that family's item labels as
 * plain text rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R

/**
 * The equipment families of the characteristics screen: one expansion panel per family, titled
 * with the family, listing its equipment and option lines.
 */
class CharacteristicsAdapter(private val translations: Map<String, String>) :
    RecyclerView.Adapter<CharacteristicsAdapter.FamilyViewHolder>() {

    /**
     * Callers fill this directly; changing it sends no notification, so they must call
     * notifyDataSetChanged or the like themselves.
     */
    val items: MutableList<EquipmentsFamily> = mutableListOf()

    class FamilyViewHolder(val binding: EquipmentExpansionBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyViewHolder {
        val binding = DataBindingUtil.inflate<EquipmentExpansionBindingBase>(
            LayoutInflater.from(parent.context), R.layout.equipment_header_bis, parent, false)
        // Set once per created holder; binding only swaps the inner adapter, so a recycled panel
        // keeps its layout manager.
        binding.characteristicsList.layoutManager = LinearLayoutManager(parent.context)
        return FamilyViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FamilyViewHolder, position: Int) {
        val family = items[position]
        holder.binding.setVariable(ITEM_VARIABLE_ID, family)
        // Applies the family now rather than on the next frame, so a recycled panel does not
        // briefly show the previous family.
        holder.binding.executePendingBindings()
        holder.binding.characteristicsList.adapter = EquipmentLinesAdapter(family.items)
    }

    private class EquipmentLinesAdapter(private val lines: List<EquipmentItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
         * platform simple_list_item_1 row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun getItemCount() = lines.size

        /**
         * text1 is the TextView inside simple_list_item_1.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = lines[position].label
        }
    }

    companion object {
        /** The binding id of the family in equipment_header_bis. */
        private const val ITEM_VARIABLE_ID = 70
    }
}
