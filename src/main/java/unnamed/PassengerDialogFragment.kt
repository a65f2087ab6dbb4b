/*
 * Picks a passenger count between 1 and 5 using NumberDialogFragment's buttons, starting from the
 * value passed to newInstance. Validate passes the count to the activity when it implements
 * PersonDialogListener, then closes; cancel closes without a result.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.accenture.myrenault.R

class PassengerDialogFragment : NumberDialogFragment() {

    companion object {
        val TAG:String = this::class.java.simpleName

        @JvmStatic
        fun newInstance(nbPerson: Int) = PassengerDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("nb_person_key", nbPerson)
            }
        }
    }

    /**
     * Minus stops at 1 and plus at 5. A starting value outside this range is shown as given, and
     * the buttons only move it back toward the range.
     */
    override val max = 5

    override val min = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_srp_dialog_person_grey)
        view.findViewById<TextView>(R.id.title).text = wording.getOrKey("srp_onboarding_passenger_popup_title")
        view.findViewById<TextView>(R.id.tips_text).text = wording.getOrKey("srp_onboarding_passenger_popup_subtitle")
        view.findViewById<Button>(R.id.validate_button).text = wording.getOrKey("srp_onboarding_validate_cta")
        view.findViewById<TextView>(R.id.cancel_button).text = wording.getOrKey("generic_cancel")

        // Null arguments give 1. A Bundle without the key gives 0 from getInt, which is below min.
        currentNumber = arguments?.getInt("nb_person_key") ?: 1

        view.findViewById<Button>(R.id.validate_button).setOnClickListener {
            // Return result to parent
            (activity as? PersonDialogListener)?.onPersonDialogResult(currentNumber)
            dismiss()
        }

        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        context?.apply { screenView("srp | passengers","smart route planner") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
