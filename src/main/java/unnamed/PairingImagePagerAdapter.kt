/*
 * Pager adapter that shows one full-size ImageView per drawable id. updateImages replaces the
 * whole list and refreshes the pager, and getCount returns the list size.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager

class PairingImagePagerAdapter(private val context: Context): PagerAdapter() {
    private val imageIds = arrayListOf<Int>()

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = imageIds.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        if (imageIds.size > (position - 1)) {
            imageView.setImageResource(imageIds[position])
        }
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Each new page is inserted at index 0 of the container, and the ImageView itself is
        // returned as the page key checked by isViewFromObject.
        container.addView(imageView, 0)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as ImageView)
    }

    fun updateImages(newImageList: List<Int>) {
        imageIds.clear()
        imageIds.addAll(newImageList)
        notifyDataSetChanged()
    }
}
