/*
 * Shows SearchItem rows for place search by inflating one view_placesearch layout per row. It
 * passes the shared PlaceItemListener to each PlaceViewHolder, which binds the item and reports
 * clicks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.accenture.myrenault.R

class PlaceSearchAdapter(
    placeAutoCompleteInterface: PlaceItemListener
) : BaseListAdapter<SearchItem, PlaceViewHolder>() {
    private val listener: PlaceItemListener = placeAutoCompleteInterface

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PlaceViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_placesearch, viewGroup, false)
        return PlaceViewHolder(view, listener)
    }
}
