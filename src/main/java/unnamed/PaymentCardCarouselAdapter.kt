/*
 * Feeds a ViewPager one page per CarouselResource, showing its image as the page background and
 * its title text. The title is passed through wording.getOrKey and then fromHtml. addAll replaces
 * the whole list and notifies the pager. instantiateItem returns the inflated view itself as the
 * page key, so isViewFromObject only has to compare the view with that key, and destroyItem
 * removes that same view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelderio.paymentcard.R

class PaymentCardCarouselAdapter(private val context: Context, private val wording: Map<String, String>) : androidx.viewpager.widget.PagerAdapter() {

    private var items : ArrayList<CarouselResource> = arrayListOf()

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        val view = inflater.inflate(R.layout.payment_card_item_caroussel, container, false)

        view.findViewById<ImageView>(R.id.img_credit_card).setBackgroundResource(items[position].image)

        view.findViewById<TextView>(R.id.tv_credit_card).text = wording.getOrKey(items[position].title).fromHtml()

        container.addView(view, 0)

        return view
    }

    fun addAll(carouselResources: List<CarouselResource>) {
        items.clear()
        items.addAll(carouselResources)
        notifyDataSetChanged()
    }

    /**
     * The container is cast to ViewPager, so any other parent type fails here with
     * ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

}
