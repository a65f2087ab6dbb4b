/*
 * Feeds a ViewPager one DealerDetailsFragment per dealer item, built from that item's result.
 * addAll and clear change the shared items list and then call notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE every page is rebuilt from the new list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema

class DealerDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    override var items: MutableList<MappableItem<DataItemSchema>>
) : RegisteredFragmentPagerAdapter(fragmentManager),
 MappableItemsContainer<DataItemSchema> {

    override fun getItem(position: Int): Fragment =
        DealerDetailsFragment.newInstance(items[position].itemResult)

    override fun getCount(): Int = items.size

    /**
     * Hands the list change to the interface's default addAll, then notifies so the pager
     * refreshes.
     */
    override fun addAll(items: List<MappableItem<DataItemSchema>>) {
        super<MappableItemsContainer>.addAll(items)
        notifyDataSetChanged()
    }

    override fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun updateOrigin(origin: LatLng) {
        // nothing to update
    }
}
