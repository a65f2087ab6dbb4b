/*
 * Fills in one inflated channel row. It sets the label and icon, then checks, labels, tints and
 * weights the yes and no buttons from the row's initial state. Finally it hands the pair to
 * handleCommunicationRadioButtonsBehavior so later clicks restyle them. The dialog supplies the
 * wording and the stub supplies the context for color lookups.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.room.R
import com.pelderio.personrepo.sharedmodels.ChannelCommunicationCheckState
import java.util.Locale

internal class StubInflateListener(
    private val viewStub: ViewStub,
    private val dialog: SignUpChannelDialog,
    private val channelStub: SignUpChannelDialog.StubUnit
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        inflated.findViewById<TextView>(com.accenture.bradeza.R.id.label).text = channelStub.type
        inflated.findViewById<ImageView>(R.id.icon).setImageResource(channelStub.drawableResource)

        val yesChoiceRadioButton = inflated.findViewById<RadioButton>(com.accenture.bradeza.R.id.radio_button_popin_sign_up_yes).apply {
            // Only CHECKED checks yes and only UNCHECKED checks no. Any other state, such as
            // DEFAULT, leaves both unchecked with the default tint and normal weight. A CHECKED
            // row shows yes bold with the selected tint and no plain.
            isChecked = channelStub.channelCommunicationCheckedState == ChannelCommunicationCheckState.CHECKED
            // Uppercasing with Locale.ROOT keeps the button text the same whatever the device
            // locale.
            text = dialog.wording.getOrKey("generic_yes")
                .uppercase(Locale.ROOT)
            // The tint and weight below are chosen from isChecked, which is set just above in the
            // same apply block. These assignments must stay after it.
            buttonTintList = if (isChecked) ColorStateList.valueOf(viewStub.context.resources.getColor(com.pelderio.help.R.color.colorRenault))
            else
                ColorStateList.valueOf(viewStub.context.resources.getColor(com.pelderio.help.R.color.radioButtonDefaultStateColor))
            if (isChecked) setTypeface(null, Typeface.BOLD)
            else setTypeface(null, Typeface.NORMAL)
        }

        val noChoiceRadioButton = inflated.findViewById<RadioButton>(com.accenture.bradeza.R.id.radio_button_popin_sign_up_no).apply {
            isChecked = channelStub.channelCommunicationCheckedState == ChannelCommunicationCheckState.UNCHECKED
            text = dialog.wording.getOrKey("generic_no")
                .uppercase(Locale.ROOT)
            buttonTintList = if (isChecked) ColorStateList.valueOf(viewStub.context.resources.getColor(com.pelderio.help.R.color.colorRenault))
            else
                ColorStateList.valueOf(viewStub.context.resources.getColor(com.pelderio.help.R.color.radioButtonDefaultStateColor))
            if (isChecked) setTypeface(null, Typeface.BOLD)
            else setTypeface(null, Typeface.NORMAL)
        }

        handleCommunicationRadioButtonsBehavior(
            yesChoiceRadioButton,
            noChoiceRadioButton
        )
    }
}
