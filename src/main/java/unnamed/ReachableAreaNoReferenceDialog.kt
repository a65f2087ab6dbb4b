/*
 * Shows a non-cancelable, frameless popup saying no reference position is available, and a boolean
 * flag chooses which of two texts it shows. newInstance stores the flag in the arguments bundle so
 * that it survives recreation. onViewCreated reads the flag back, picks one of two wording keys,
 * and fills the description and the single button, which only dismisses the dialog. wording is
 * injected in onAttach before super, so it is set before any view code reads it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelderio.help.R
import com.pelderio.myrui.buttons.MyrRoundedButton

class ReachableAreaNoReferenceDialog : BaseDialogFragment2() {
    companion object {

        fun showReachableAreaNoLocationDialogFragment(
            fragmentManager: FragmentManager,
            hasCarLocation: Boolean
        ) {
            // showNow commits synchronously, so the dialog is added when this returns; it throws
            // IllegalStateException if the manager has already saved its state.
            newInstance(hasCarLocation)
                .showNow(fragmentManager, "no_location_popin_tag")
        }

        fun newInstance(hasCarLocation: Boolean) = ReachableAreaNoReferenceDialog().apply {
            arguments = bundleOf("has_car_location" to hasCarLocation)
        }
    }

    @javax.inject.Inject
    lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // With isCancelable false, the back key and outside taps do not close the dialog; only the
        // button does.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.accenture.bradeza.R.layout.reachable_area_no_reference_popin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to false, which selects the no-phone-position text.
        val hasCarLocation = arguments?.getBoolean("has_car_location") ?: false
        val key = if (hasCarLocation) {
            "reachable_area_no_reference_position"
        } else {
            "reachable_area_no_phone_position"
        }
        val description = requireView().findViewById<TextView>(com.accenture.bradeza.R.id.tv_importer_desc)
        description.text = StringHelper.getSpannedFromString(wording.getOrKey(key))

        val buttonCta = requireView().findViewById<MyrRoundedButton>(com.accenture.bradeza.R.id.btn_ref_validate)
        buttonCta.text = wording.getOrKey("generic_understood_cta")
        requireView().findViewById<MyrRoundedButton>(com.accenture.bradeza.R.id.btn_ref_validate)
            .setOnClickListener { dismiss() }
        requireView().findViewById<MyrRoundedButton>(com.accenture.bradeza.R.id.btn_ref_validate).isElectric = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
