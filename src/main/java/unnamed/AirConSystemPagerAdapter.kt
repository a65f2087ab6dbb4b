/*
 * Supplies three air-conditioning onboarding pages to a generic ItemPagerAdapter. The constructor
 * builds a fixed list of items from the wording map. getItemLayoutRes names the page layout, and
 * bindView copies one item's title, text and picture into a page view. Nothing changes after
 * construction, so the pages keep the wording as it was when the adapter was created.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.accenture.myrenault.R

internal class AirConSystemPagerAdapter(val wording: Map<String, String>) : ItemPagerAdapter<AirConSystemItemValue>() {

    private val layoutRes = R.layout.information_air_con_system_pager_item

    init {
        // The first two pages share one title key and differ only in illustration and body text;
        // the third has its own title and body keys.
        items = listOf(
            AirConSystemItemValue(
                wording.getOrKey("engine_start_onboarding_vehicle_explanation"),
                R.drawable.ic_illustration_118,
                wording.getOrKey("engine_start_onboarding_manual_air_title") + "\n\n" +
                        wording.getOrKey("engine_start_onboarding_manual_air_subtitle") + "\n\n" +
                        ""
            ),
            AirConSystemItemValue(
                wording.getOrKey("engine_start_onboarding_vehicle_explanation"),
                R.drawable.ic_illustration_119,
                wording.getOrKey("engine_start_onboarding_digital_air_title") + "\n\n" +
                        wording.getOrKey("engine_start_onboarding_digital_air_subtitle") + "\n\n" +
                        ""
            ),
            AirConSystemItemValue(
                wording.getOrKey("engine_start_onboarding_launch_explanation"),
                R.drawable.ic_illustration_117,
                wording.getOrKey("engine_start_onboarding_attention_title") + "\n\n" +
                        wording.getOrKey("engine_start_onboarding_attention_subtitle") + "\n\n" +
                        ""
            )
        )
    }

    override fun getItemLayoutRes() = layoutRes

    /**
     * Each child is looked up by id on every bind, so the layout must contain item_title,
     * item_content and item_image of these view types.
     */
    override fun bindView(view: View, item: AirConSystemItemValue) {
        view.findViewById<TextView>(R.id.item_title).text = item.title
        view.findViewById<TextView>(R.id.item_content).text = item.content
        view.findViewById<AppCompatImageView>(R.id.item_image).setImageResource(item.picId)
    }
}
