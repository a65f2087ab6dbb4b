/*
 * Binds only the label of a ChooserItem, giving vehicles and the add-car entry the same text-only
 * row with no picture or progress state.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view), ChooserAdapter.ItemBinder<ChooserItem> {

    private val label: TextView = itemView.findViewById(R.id.tv_label)

    override fun bindData(item: ChooserItem) {
        when (item) {
            is ChooserItem.Vehicle -> {
                label.text = item.label
            }

            is ChooserItem.AddCarButton -> {
                label.text = item.label
            }
        }
    }
}
