/*
 * Pages through gas station results and builds a new detail fragment for each item. The item list
 * is the adapter's data, and addAll and clear notify the pager after changing it.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.bradeza.googleservices.models.findplace.Result

class GasStationPagerAdapter(fragmentManager: FragmentManager,
                             override  var items: MutableList<MappableItem<Result>>) :
    RegisteredFragmentPagerAdapter(fragmentManager), MappableItemsContainer<Result> {

    override fun updateOrigin(origin: LatLng) {
        "updateOrigin for origin $origin"
    }

    override fun getItem(position: Int): Fragment {
        return GasStationDetailsFragment.newInstance(items[position].itemResult)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun addAll(items: List<MappableItem<Result>>) {
        // Hands the list change to the MappableItemsContainer implementation, then notifies so the
        // pager reads getCount again.
        super<MappableItemsContainer>.addAll(items)
        notifyDataSetChanged()
    }

    override fun clear() {
        super<MappableItemsContainer>.clear()
        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged, so pages are
     * rebuilt from the current items.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
