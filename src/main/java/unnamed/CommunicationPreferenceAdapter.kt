/*
 * Shows a user's communication-channel consents as yes/no radio rows, or in global mode collapses
 * them into one summary row. Assigning data drives everything: in global mode the observer derives
 * a single GLOBAL preference from the list, then the adapter redraws. Each view holder binds one
 * preference, picks its icon and label, and sets the radio buttons from its consent. It then
 * installs a click handler that writes the new consent into that same object and reports it to the
 * optional ValueChangeListener. isElectric only changes the tint of a checked button.
 */
package unnamed

import android.text.TextUtils
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.personrepo.models.CommunicationPreference
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.cell_communication_one_row_non_global.view.*
import java.util.Locale

/**
 * global fixes the mode for the adapter's lifetime: true gives exactly one row backed by
 * globalPreference, false gives one row per item in data.
 */
class CommunicationPreferenceAdapter(private val layoutInflater: LayoutInflater,
                                     val wording: Map<String, String>,
                                     val global: Boolean,
                                     private val listener: CommunicationPreferenceAdapter.ValueChangeListener?) : RecyclerView.Adapter<CommunicationPreferenceAdapter.CommunicationViewHolder>() {

    /**
     * Set only by the data observer in global mode, so it stays uninitialized until data is first
     * assigned; onBindViewHolder checks this before reading it.
     */
    private lateinit var globalPreference : CommunicationPreference
    var isElectric : Boolean = false

    /**
     * The observer runs on assignment only, not for the initial empty list. Consent rule: [NO,
     * YES] gives YES, [NO, UNDEFINED] gives NO, and an empty list gives UNDEFINED because no entry
     * fails the all-undefined check.
     */
    var data: List<CommunicationPreference> by Delegates.observable(arrayListOf<CommunicationPreference>()) { _, _, newValue ->
        if (global) {
            val consent = when {
                hasAtLeaseOneYesChoice(newValue) -> { CommunicationPreference.Consent.YES }
                isAllActiveChannelsAreUndefined(newValue) -> { CommunicationPreference.Consent.UNDEFINED }
                else -> { CommunicationPreference.Consent.NO }
            }
            globalPreference = CommunicationPreference(type = "GLOBAL", value = consent, displayValue = wording.getOrKey("optin_global"))
        }
        notifyDataSetChanged()
    }

    /**
     * Type 1 inflates the non-global cell and type 0 the global one; the holder then looks up the
     * same view ids in either layout.
     */
    override fun getItemViewType(position: Int) = if (global) { 0 } else { 1 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunicationViewHolder =  CommunicationViewHolder(if (viewType == 1) { layoutInflater.inflate(R.layout.cell_communication_one_row_non_global, parent, false) } else { layoutInflater.inflate(R.layout.cell_communication_one_row_global, parent, false) }, listener, wording)

    internal fun hasAtLeaseOneYesChoice(newValue: List<CommunicationPreference>): Boolean {
        newValue.forEach {
            if (it.value == CommunicationPreference.Consent.YES) {
                return true
            }
        }
        return false
    }

    internal fun isAllActiveChannelsAreUndefined(newValue: List<CommunicationPreference>): Boolean {
        newValue.forEach {
            if (it.value != CommunicationPreference.Consent.UNDEFINED) {
                return false
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: CommunicationViewHolder, position: Int) {

        // && binds tighter than ||, so non-global rows always bind, while the single global row
        // binds only once globalPreference exists and is left as inflated before the first data
        // assignment.
        if (!global || position == 0 && this::globalPreference.isInitialized) {
            val data = if (global) this.globalPreference else this.data[position]
            holder.bindData(data, isElectric, global)
        }
    }

    override fun getItemCount(): Int {
        // Global mode reports one row even before any data arrives.
        return if (global) return 1 else this.data.size
    }

    class CommunicationViewHolder(view: View, private val listener: CommunicationPreferenceAdapter.ValueChangeListener?, private val wording: Map<String, String>) : RecyclerView.ViewHolder(view) {

        private var communicationPreference: CommunicationPreference? = null
        private val icon: ImageView = view.icon
        private val label: TextView = view.communication_content
        private val yesChoiceRadioButton: RadioButton = view.radio_button_popin_sign_up_yes
        private val noChoiceRadioButton: RadioButton = view.radio_button_popin_sign_up_no

        fun bindData(communicationPreference: CommunicationPreference, electric: Boolean, global: Boolean) {
            this.communicationPreference = communicationPreference

            // Any type other than SMS, PHONE or POSTAL_ADD, email included, gets the email icon.
            when (communicationPreference.type) {
                "SMS" -> icon.setImageResource(R.drawable.ic_communication_sms)
                "PHONE" -> icon.setImageResource(R.drawable.ic_communication_phone)
                "POSTAL_ADD" -> icon.setImageResource(R.drawable.ic_communication_mail)
                else -> icon.setImageResource(R.drawable.ic_communication_email)
            }
            // TextUtils.isEmpty is true for null as well as "", so either case falls back to the
            // raw type string.
            label.text = if (TextUtils.isEmpty(communicationPreference.displayValue)) communicationPreference.type else communicationPreference.displayValue

            val isYes = communicationPreference.value == CommunicationPreference.Consent.YES
            val isNo = communicationPreference.value == CommunicationPreference.Consent.NO
            // UNDEFINED leaves both buttons unchecked.
            this.setRadioButtonBehavior(yesChoiceRadioButton, isYes, electric)
            this.setRadioButtonBehavior(noChoiceRadioButton, isNo, electric)
            setRadioButtonsWording()

            // The handler captures this bind's preference and writes the chosen consent straight
            // into that object, so the item in the adapter's list changes without a new list being
            // assigned. Each branch unchecks and resets the tint of the other button itself.
            val handler: (View) -> Unit = { view ->
                when {
                    view.id == yesChoiceRadioButton.id -> { // yes
                        yesChoiceRadioButton.setTypeface(null, Typeface.BOLD)
                        noChoiceRadioButton.setTypeface(null, Typeface.NORMAL)
                        noChoiceRadioButton.isChecked = false
                        communicationPreference.value = CommunicationPreference.Consent.YES
                        noChoiceRadioButton.buttonTintList = ColorStateList.valueOf(view.context.resources.getColor(R.color.radioButtonDefaultStateColor))
                        setRadioButtonBehavior(yesChoiceRadioButton, true, electric)
                    }


                    view.id == noChoiceRadioButton.id -> { // no
                        noChoiceRadioButton.setTypeface(null, Typeface.BOLD)
                        yesChoiceRadioButton.setTypeface(null, Typeface.NORMAL)
                        yesChoiceRadioButton.isChecked = false
                        communicationPreference.value = CommunicationPreference.Consent.NO
                        yesChoiceRadioButton.buttonTintList = ColorStateList.valueOf(view.context.resources.getColor(R.color.radioButtonDefaultStateColor))
                        setRadioButtonBehavior(noChoiceRadioButton, true, electric)
                    }
                }
                listener?.onValueChanged(communicationPreference, global)
            }

            // setOnClickListener replaces the previous listener, which matters for recycled
            // holders: otherwise a click could update the preference of a row bound earlier.
            yesChoiceRadioButton.setOnClickListener(RadioClickListener(handler))
            noChoiceRadioButton.setOnClickListener(RadioClickListener(handler))
        }

        private fun setRadioButtonsWording() {
            // Locale.ROOT keeps the uppercasing independent of the device locale, avoiding rules
            // such as Turkish dotted and dotless i.
            noChoiceRadioButton.text = wording.getOrKey("generic_no").uppercase(Locale.ROOT) // no
            yesChoiceRadioButton.text = wording.getOrKey("generic_yes").uppercase(Locale.ROOT) // yes
        }

        private fun setRadioButtonBehavior(radioButton: RadioButton, isChecked: Boolean, electric: Boolean) {
            // The mode tint is applied first and then overwritten with the default colour when
            // unchecked, so only a checked button shows the electric or standard tint.
            radioButton.buttonTintList = if (electric) { ColorStateList.valueOf(radioButton.context.resources.getColor(R.color.colorZe)) } else { ColorStateList.valueOf(radioButton.context.resources.getColor(R.color.colorRenault)) }

            if (isChecked) {
                radioButton.setTypeface(null, Typeface.BOLD)
            } else {
                radioButton.setTypeface(null, Typeface.NORMAL)
                radioButton.buttonTintList = ColorStateList.valueOf(radioButton.context.resources.getColor(R.color.radioButtonDefaultStateColor))
            }
            radioButton.isChecked = isChecked
        }
    }

    /**
     * Receives the preference after its consent has already been changed, plus the adapter's
     * global flag.
     */
    interface ValueChangeListener {
        /**
         * Called when a value is changed on the component
         *
         * @param item data changed
         */
        fun onValueChanged(item: CommunicationPreference, global: Boolean)
    }
}
