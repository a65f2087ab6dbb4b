/*
 * Binds one SearchItem to a row: its icon, two text lines, a row click that reports the item, and
 * an erase button shown only for recent searches.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.accenture.myrenault.R

class PlaceViewHolder(view: View, placeAutoCompleteInterface: PlaceItemListener) :
    BaseListAdapter.BindingViewHolder<SearchItem>(view) {

    private val listener: PlaceItemListener = placeAutoCompleteInterface
    private val placeIcon = itemView.findViewById<ImageView>(R.id.placeIcon)
    private val primaryTextView = itemView.findViewById<TextView>(R.id.primaryText)
    private val secondaryTextView = itemView.findViewById<TextView>(R.id.secondaryText)
    private val eraseButton = itemView.findViewById<ImageButton>(R.id.eraseButton)

    override fun performBind(item: SearchItem) {
        placeIcon.setImageResource(item.iconRes)
        primaryTextView.text = item.primaryText
        secondaryTextView.text = item.secondaryText

        // The listener is reset on each bind because holders are reused for different items.
        itemView.setOnClickListener {
            listener.onPlaceClick(item)
        }

        // Visibility is set in both branches so that a holder reused from a recent item does not
        // keep its erase button.
        if (item is SearchItem.RecentSearchItem) {
            eraseButton.visibility = View.VISIBLE
            eraseButton.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so it reflects any
                // moves since binding.
                listener.onDeleteIconClick(adapterPosition, item)
            }
        } else {
            eraseButton.visibility = View.GONE
        }
    }
}
