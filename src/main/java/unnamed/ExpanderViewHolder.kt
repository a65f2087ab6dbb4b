/*
 * Row that toggles the display of expired contracts. Its label and arrow follow isExpanded and are
 * refreshed on bind and whenever the flag is set.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.accenture.myrenault.R

class ExpanderViewHolder(itemView: View, wording: Map<String, String>, startAsExpanded: Boolean) : ContractViewHolder(itemView, wording) {

    var isExpanded = startAsExpanded
        set(value) {
            field = value
            setView()
        }

    override fun bind(contractItem: ContractItem) {
        setView()
    }

    private fun setView() {
        val text = if (isExpanded) wording.getOrKey("garantees_contracts_hide_expired") else wording.getOrKey("garantees_contracts_show_expired")
        itemView.findViewById<TextView>(R.id.textview_expander).text = text
        // Expanded turns the arrow to -180 degrees and collapsed returns it to 0, animated from
        // its current rotation.
        val rotation = if (isExpanded) -180F else 0f
        itemView.findViewById<ImageView>(R.id.imageview_arrow).animate().rotation(rotation).start()
    }
}
