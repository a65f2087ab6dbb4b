/*
 * Keeps a map from position to each fragment the pager has instantiated, so getRegisteredFragment
 * can reach live pages. Entries are dropped in destroyItem, so the lookup gives null for pages
 * that are not currently instantiated.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class RegisteredFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(
    fragmentManager
) {
    private val registeredFragments = HashMap<Int, Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragment ->
            registeredFragments[position] = fragment as Fragment
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getRegisteredFragment(position: Int): Fragment? = registeredFragments[position]

    /**
     * POSITION_NONE makes notifyDataSetChanged recreate every page instead of reusing the existing
     * fragments.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
