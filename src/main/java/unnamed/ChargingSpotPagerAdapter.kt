/*
 * Pages through charging spots by creating one ChargingSpotDetailsFragment per item on demand.
 * Item changes through addAll or clear run the shared container logic and then notify the pager.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.maps.model.LatLng
import renault.glue.kamareon.models.chargingspot.ChargingSpot

class ChargingSpotPagerAdapter(fragmentManager: FragmentManager, override var items: MutableList<MappableItem<ChargingSpot>>) : RegisteredFragmentPagerAdapter(fragmentManager), MappableItemsContainer<ChargingSpot> {
    override fun updateOrigin(origin: LatLng) {
        "updateOrigin $origin"
    }
    override fun getItem(position: Int): Fragment {
        return ChargingSpotDetailsFragment.newInstance(items[position].itemResult)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun addAll(items: List<MappableItem<ChargingSpot>>) {
        super<MappableItemsContainer>.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun clear() {
        super<MappableItemsContainer>.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on each
     * notifyDataSetChanged, so pages show the new items instead of stale fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
