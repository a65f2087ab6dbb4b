/*
 * Shows a non-cancelable, frameless dialog with a description text and a single OK button, both
 * labelled from the injected wording map. The factory stores one boolean argument. When OK is
 * tapped, that argument decides whether PaymentCardRegistrationActivity is started before the
 * dialog dismisses itself. The button's electric styling follows the injected car view model.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import javax.inject.Inject

import com.pelderio.help.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity

/**
 * Importer Country Dialog Fragment
 */
internal class ImporterCountryDialogFragment : BaseDialogFragment2() {

    /**
     * Injected in onAttach. It supplies the description and button labels.
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Read only to pick the OK button's electric styling.
     */
    @Inject
    lateinit var carListCache: CarViewModel3

    /**
     * Companion
     */
    companion object {
        /**
         * get instance
         */
        fun instance(displayCreditCardTutorial: Boolean = false) = ImporterCountryDialogFragment().apply {
            // The flag travels in the arguments bundle. The click handler reads it back under the
            // same key, so both places must use an identical key.
            arguments = bundleOf(
                    "DISPLAY_CREDIT_CARD_TUTORIAL" to displayCreditCardTutorial
            )
        }
    }

    /**
     * Injects the dependencies before attaching
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // Back presses and outside touches cannot close it, so dismissal happens only through the
        // OK button.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(com.accenture.myrenault.R.layout.importer_country_popin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getOrKey is used for every label here.
        requireView().findViewById<TextView>(com.accenture.myrenault.R.id.tv_importer_desc).text =
                wording.getOrKey("onboarding_importer_country")
        requireView().findViewById<MyrRoundedButton>(com.accenture.myrenault.R.id.btn_importer_validate).text =
                wording.getOrKey("generic_ok")

        requireView().findViewById<MyrRoundedButton>(com.accenture.myrenault.R.id.btn_importer_validate).setOnClickListener {
            // Comparing with true handles missing arguments, which count as false.
            if(arguments?.getBoolean("DISPLAY_CREDIT_CARD_TUTORIAL") == true) {
                startActivity(Intent(activity, PaymentCardRegistrationActivity::class.java))
            }

            dismiss()
        }

        // Styling is applied after the click listener. It reuses the same button lookup.
        requireView().findViewById<MyrRoundedButton>(com.accenture.myrenault.R.id.btn_importer_validate).isElectric = carListCache.isElectric()
    }
}
