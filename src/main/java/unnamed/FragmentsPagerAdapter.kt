package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * [FragmentPagerAdapter] class which manage fragments.
 *
 * @param fm current fragment manager.
 */
class FragmentsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Positions match insertion order. getItem and getCount both read this list.
     */
    var fragments : MutableList<Fragment> = ArrayList()

    /**
     * Add fragment to adapter and update UI.
     *
     * @param fragment fragment to add.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        // The pager only re-reads getCount and getItem after this call, so every change to the
        // list is followed by it.
        notifyDataSetChanged()
    }

    /**
     * Remove all fragments of current adapter and update UI.
     */
    fun clearAll() {
        fragments.clear()
        notifyDataSetChanged()
    }

    /**
     * @see FragmentPagerAdapter.getItem
     */
    override fun getItem(position: Int): Fragment {
        // Throws if position is not below the current list size.
        return fragments[position]
    }

    /**
     * @see FragmentPagerAdapter.getCount
     */
    override fun getCount(): Int {
        return fragments.size
    }
}
