/*
 * Supplies four legal-requirements pages to a generic ItemPagerAdapter and tracks one shared
 * do-not-show choice. The constructor builds the fixed items from the wording map. bindView fills
 * a page view and wires its checkbox, and isDoNotShow carries the checkbox state across all pages
 * of this adapter instance.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.accenture.myrenault.R

class LegalRequirementsPagerAdapter(val wording: Map<String, String>) : ItemPagerAdapter<LegalRequirementsItemValue>() {

    private val layoutRes = R.layout.information_legal_requirements_pager_item

    /**
     * There is one flag per adapter, not one per page; it starts false and changes only when a
     * checkbox is clicked.
     */
    var isDoNotShow = false

    init {
        // Every page repeats the same picture, title and subtitle. The first three pages hold
        // three statements each, and only the last page, with statement 10, shows the checkbox.
        items = listOf(
            LegalRequirementsItemValue(
                R.drawable.ic_illustration_097,
                wording.getOrKey("engine_start_lr_title") + "\n\n" +
                        wording.getOrKey("engine_start_lr_subtitle") + "\n\n" +
                        wording.getOrKey("engine_start_lr_statement_1") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_2") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_3"),
                false
            ),
            LegalRequirementsItemValue(
                R.drawable.ic_illustration_097,
                wording.getOrKey("engine_start_lr_title") + "\n\n" +
                        wording.getOrKey("engine_start_lr_subtitle") + "\n\n" +
                        wording.getOrKey("engine_start_lr_statement_4") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_5") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_6"),
                false
            ),
            LegalRequirementsItemValue(
                R.drawable.ic_illustration_097,
                wording.getOrKey("engine_start_lr_title") + "\n\n" +
                        wording.getOrKey("engine_start_lr_subtitle") + "\n\n" +
                        wording.getOrKey("engine_start_lr_statement_7") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_8") + "\n" +
                        wording.getOrKey("engine_start_lr_statement_9"),
                false
            ),
            LegalRequirementsItemValue(
                R.drawable.ic_illustration_097,
                wording.getOrKey("engine_start_lr_title") + "\n\n" +
                        wording.getOrKey("engine_start_lr_subtitle") + "\n\n" +
                        wording.getOrKey("engine_start_lr_statement_10"),
                true
            )
        )
    }

    override fun getItemLayoutRes() = layoutRes

    override fun bindView(view: View, item: LegalRequirementsItemValue) {
        view.findViewById<TextView>(R.id.item_content).text = item.content
        view.findViewById<AppCompatImageView>(R.id.item_image).setImageResource(item.picId)
        view.findViewById<CheckBox>(R.id.cDontSee).apply {
            text = wording.getOrKey("engine_start_lr_checkbox_caption")
            // INVISIBLE rather than GONE keeps the checkbox's space, so the layout does not shift
            // between pages.
            visibility = if (item.showCheck) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // Set on every bind so that a reused or recreated page shows the shared flag.
            isChecked = isDoNotShow
            // Toggling the flag rather than reading isChecked stays in step because each click
            // also toggles the checkbox. The listener is replaced, not added, on each bind.
            setOnClickListener {
                isDoNotShow = !isDoNotShow
            }
        }
    }
}
