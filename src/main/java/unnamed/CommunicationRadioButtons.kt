/*
 * Styles a yes/no pair of radio buttons when one is clicked. The clicked button turns bold with
 * the selected tint, and the other is unchecked, set to normal weight and given the default tint.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.RadioButton
import com.pelderio.help.R

fun handleCommunicationRadioButtonsBehavior(
    yesChoiceRadioButton: RadioButton,
    noChoiceRadioButton: RadioButton
) {
    // RadioButton's own click handling has already checked this button when the listener runs, so
    // only the opposite button needs changing. Unchecking it here is what keeps the pair exclusive
    // after a click.
    yesChoiceRadioButton.setOnClickListener {
        yesChoiceRadioButton.setTypeface(null, Typeface.BOLD)
        noChoiceRadioButton.setTypeface(null, Typeface.NORMAL)
        noChoiceRadioButton.isChecked = false
        yesChoiceRadioButton.buttonTintList = ColorStateList.valueOf(
            it.context.resources.getColor(
                R.color.colorRenault
            )
        )
        noChoiceRadioButton.buttonTintList = ColorStateList.valueOf(
            it.context.resources.getColor(
                R.color.radioButtonDefaultStateColor
            )
        )
    }
    noChoiceRadioButton.setOnClickListener {
        noChoiceRadioButton.setTypeface(null, Typeface.BOLD)
        yesChoiceRadioButton.setTypeface(null, Typeface.NORMAL)
        yesChoiceRadioButton.isChecked = false
        noChoiceRadioButton.buttonTintList = ColorStateList.valueOf(
            it.context.resources.getColor(
                R.color.colorRenault
            )
        )
        yesChoiceRadioButton.buttonTintList = ColorStateList.valueOf(
            it.context.resources.getColor(
                R.color.radioButtonDefaultStateColor
            )
        )
    }
}
