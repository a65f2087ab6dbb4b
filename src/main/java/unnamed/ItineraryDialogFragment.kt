/*
 * Shows a dialog with two checkboxes, avoid tolls and avoid highways, labelled from wording keys
 * and pre-checked from the flags passed to newInstance. On validate it reads both boxes, hands
 * them to the hosting activity through ItineraryDialogListener, then closes. Cancel closes without
 * reporting anything.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.accenture.myrenault.R

class ItineraryDialogFragment : WordingDialogFragment() {

    companion object {
        val TAG: String = ItineraryDialogFragment::class.java.simpleName

        /**
         * Stores both flags in the arguments Bundle under the keys that onViewCreated reads back,
         * so the checkboxes start in the caller's state.
         */
        @JvmStatic
        fun newInstance(avoidHighway: Boolean, avoidToll: Boolean) = ItineraryDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("avoid_highway_key", avoidHighway)
                putBoolean("avoid_toll_key", avoidToll)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_itinerary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title).text = wording.getOrKey("srp_onboarding_trip_option")
        view.findViewById<TextView>(R.id.tips_text).text = wording.getOrKey("srp_onboarding_trip_option_popup_subtitle")
        view.findViewById<Button>(R.id.validate_button).text = wording.getOrKey("srp_onboarding_validate_cta")
        view.findViewById<TextView>(R.id.cancel_button).text = wording.getOrKey("generic_cancel")
        view.findViewById<CheckBox>(R.id.toll_checkbox).text = wording.getOrKey("srp_onboarding_avoid_tolls")
        view.findViewById<CheckBox>(R.id.highway_checkbox).text = wording.getOrKey("srp_onboarding_avoid_highway")

        // The false fallback applies only when the fragment has no arguments; a Bundle without the
        // key also yields false from getBoolean.
        view.findViewById<CheckBox>(R.id.toll_checkbox).isChecked = arguments?.getBoolean("avoid_toll_key") ?: false
        view.findViewById<CheckBox>(R.id.highway_checkbox).isChecked = arguments?.getBoolean("avoid_highway_key") ?: false

        // The result reaches the activity only if it implements ItineraryDialogListener; otherwise
        // the click just closes the dialog. Highway is passed first, then toll, matching the
        // listener's parameter order.
        view.findViewById<Button>(R.id.validate_button).setOnClickListener {
            // Return result to parent
            (activity as? ItineraryDialogListener)?.onItineraryDialogResult(
                view.findViewById<CheckBox>(R.id.highway_checkbox).isChecked,
                view.findViewById<CheckBox>(R.id.toll_checkbox).isChecked
            )
            dismiss()
        }

        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // screenView runs only while a context is attached.
        context?.apply { screenView("srp | itinerary options","smart route planner") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
