/*
 * A non-cancelable dialog that asks the user to confirm deleting one card. newInstance stores the
 * card id, label and electric flag as arguments. onViewCreated builds the message as the wording
 * text followed by the label in bold, then wires the yes and no buttons. Yes asks the
 * activity-scoped PaymentCardManagementViewModel to delete the card by id; both buttons then
 * dismiss. The view model is fetched in onActivityCreated, after the view is wired, and is only
 * touched later, from the yes click.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory
import javax.inject.Inject

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelderio.paymentcard.R
import kotlinx.android.synthetic.main.fragment_delete_payment_card_confirmation_dialog.*

/**
 * Dialog fragment that display confirmation to user before deleting a payment card
 */
open class PaymentCardDeleteConfirmationDialogFragment : DialogFragment() {

    // Assigned in onActivityCreated and read only inside the yes click handler, which cannot fire
    // before then.
    private lateinit var paymentCardManagementViewModel: PaymentCardManagementViewModel
    @Inject
    open lateinit var wording: Map<String, String>
    // Passed to ViewModelProviders so the view model can be built with its injected dependencies.
    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        injectMembers()
        super.onAttach(context)
    }

    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the frameless rounded style takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // Blocks dismissal by back press or outside touch, so the dialog closes only through yes
        // or no.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_payment_card_confirmation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isElectric = (arguments?.getBoolean("is_vehicle_electric")?:false)
        // A missing id becomes an empty string, and that is what would be sent for deletion.
        val cardId = (arguments?.getString("card_id") ?: "")
        // A label such as "Work" becomes "\n \nWork", placing it below the prompt. A missing label
        // is concatenated as the text "null".
        val cardLabel = ("\n \n" + arguments?.getString("card_label"))
        val defaultPartDescription = getOrKey(wording, "delete_creditCard_confirmation")
        val defaultPart: SpannableStringBuilder = SpannableStringBuilder(defaultPartDescription)
        val cardLabelPart: SpannableStringBuilder = SpannableStringBuilder(cardLabel)
        // The bold span covers the whole label part, line breaks included. Exclusive bounds keep
        // text added at either edge unbolded.
        cardLabelPart.setSpan(StyleSpan(Typeface.BOLD), 0, cardLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // append mutates defaultPart and returns it, so the view shows the prompt followed by the
        // bold label.
        tv_description.text = defaultPart.append(cardLabelPart)
        bt_ok.apply {
            text = getOrKey(wording, "generic_yes")
            // On the left is the button's own property, through the apply receiver. On the right
            // is the local flag read from arguments.
            this.isElectric = isElectric
            setOnClickListener {
                paymentCardManagementViewModel.deletePaymentCard(cardId)
                // The delete request is sent before dismissing. Allowing state loss lets the
                // dismissal go ahead even after the activity has saved its state.
                dismissAllowingStateLoss()
            }
        }
        bt_cancel.apply {
            text = getOrKey(wording, "generic_no")
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    // Fetching the view model with the activity as owner shares one instance with other users of
    // that class in the activity.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Activity scope
        paymentCardManagementViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PaymentCardManagementViewModel::class.java)
    }

    companion object {
            @JvmStatic
            fun newInstance(cardId: String, cardLabel: String, isElectric: Boolean): PaymentCardDeleteConfirmationDialogFragment {
                // These keys must match the ones onViewCreated reads.
                val args = Bundle().apply {
                    putString("card_id", cardId)
                    putString("card_label", cardLabel)
                    putBoolean("is_vehicle_electric", isElectric)
                }
                return PaymentCardDeleteConfirmationDialogFragment().apply { arguments = args }
            }
        }
}
