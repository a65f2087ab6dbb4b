/*
 * Pager adapter that inflates the subclass's layout for each page and lets the subclass fill it by
 * position. The page count follows the pairItems list, and each returned page key is the inflated
 * view itself.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class PairItemPagerAdapter: PagerAdapter() {
    var pairItems: List<PairingPresentationPagerItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun getItemLayoutRes(): Int

    abstract fun bindView(view: View, position: Int)

    override fun getCount(): Int = pairItems?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutId = getItemLayoutRes()
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(layoutId, container, false)
        bindView(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Scans the container for the child equal to the page key and removes just that one.
        for (i in 0 until container.childCount) {
            val childAt = container.getChildAt(i)
            if (isViewFromObject(childAt, obj)) {
                container.removeView(childAt)
                break
            }
        }
    }
}
