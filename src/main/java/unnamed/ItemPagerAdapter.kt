/*
 * Pages are keyed by their own views: instantiateItem returns the inflated view, isViewFromObject
 * compares by equality, and destroyItem looks for that view among the container's children.
 * Assigning items refreshes the whole pager.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter inflating [getItemLayoutRes] for each item and binding it with [bindView].
 */
abstract class ItemPagerAdapter<T> : PagerAdapter() {
    var items: List<T>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        // A null list counts as an empty pager.
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(getItemLayoutRes(), container, false)
        // A null list or a position past its end still adds the inflated view, but leaves it
        // unbound.
        items?.getOrNull(position)?.let { bindView(view, it) }
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Scans the children linearly and stops at the first match.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (isViewFromObject(child, `object`)) {
                container.removeView(child)
                break
            }
        }
    }

    abstract fun getItemLayoutRes(): Int

    abstract fun bindView(view: View, item: T)
}
