/*
 * Binds pager items to an image, a title and an optional subtitle, looking the texts up in the
 * wording map.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.accenture.myrenault.R

class ZeItemPagerAdapter(val wording: Map<String, String>) :
        PairItemPagerAdapter() {

    override fun getItemLayoutRes() = R.layout.ze_1_pager_item

    override fun bindView(view: View, position: Int) {
        // A position outside pairItems, or a null list, leaves the view unchanged.
        pairItems?.getOrNull(position)?.let {
            view.findViewById<AppCompatImageView>(R.id.ze_item_image).setImageResource(it.image)
            view.findViewById<TextView>(R.id.ze_item_title).text = wording.getOrKey(it.title)
            // Without a subtitle key, the subtitle view keeps whatever text it already had.
            it.subTitle?.let { wordingKey ->
                view.findViewById<TextView>(R.id.ze_item_subtitle).text = wording.getOrKey(wordingKey)
            }
        }
    }
}
