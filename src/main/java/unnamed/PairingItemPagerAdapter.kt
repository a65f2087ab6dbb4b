/*
 * Fills each inflated pager page from the pairItems entry at its position: it sets the image and
 * looks up the title and the optional subtitle in the wording map through getOrKey.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.accenture.myrenault.R

class PairingItemPagerAdapter(val wording: Map<String, String?>) : PairItemPagerAdapter() {
    override fun bindView(view: View, position: Int) {
        pairItems?.getOrNull(position)?.let {
            view.findViewById<AppCompatImageView>(R.id.ivi_item_image).setImageResource(it.image)
            view.findViewById<TextView>(R.id.ivi_item_title).text = wording.getOrKey(it.title)
            // A null subtitle leaves the subtitle view untouched.
            it.subTitle?.let {
                view.findViewById<TextView>(R.id.ivi_item_subtitle).text = wording.getOrKey(it)
            }
        }
    }

    override fun getItemLayoutRes() = R.layout.ivi_1_pager_item
}
