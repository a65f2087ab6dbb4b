/*
 * Lets the user pick a luggage count between 0 and 4 with the plus and minus buttons from
 * NumberDialogFragment, starting from the value passed to newInstance. Validate sends the count to
 * a hosting LuggageDialogListener activity and closes; cancel just closes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.accenture.myrenault.R

class LuggageDialogFragment : NumberDialogFragment() {

    companion object {
        val TAG: String = this::class.java.simpleName

        @JvmStatic
        fun newInstance(nbLuggage: Int) = LuggageDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("nb_luggage_key", nbLuggage)
            }
        }
    }

    /**
     * The parent's buttons and tint logic use these bounds: plus stops at 4 and minus at 0.
     */
    override val max = 4

    override val min = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_srp_dialog_luggage_grey)
        view.findViewById<TextView>(R.id.title).text = wording.getOrKey("srp_onboarding_luggage_popup_title")
        view.findViewById<TextView>(R.id.tips_text).text = wording.getOrKey("srp_onboarding_luggage_popup_subtitle")
        view.findViewById<Button>(R.id.validate_button).text = wording.getOrKey("srp_onboarding_validate_cta")
        view.findViewById<TextView>(R.id.cancel_button).text = wording.getOrKey("generic_cancel")

        // Assigning this runs the parent's setter, which redraws the number and the button tints,
        // so it has to come after the view exists. The value is not clamped. 1 is used only when
        // arguments are null; a Bundle without the key gives 0.
        currentNumber = arguments?.getInt("nb_luggage_key") ?: 1

        view.findViewById<Button>(R.id.validate_button).setOnClickListener {
            // Return result to parent
            (activity as? LuggageDialogListener)?.onLuggageDialogResult(currentNumber)
            dismiss()
        }

        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        context?.apply { screenView("srp | luggages","smart route planner") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
