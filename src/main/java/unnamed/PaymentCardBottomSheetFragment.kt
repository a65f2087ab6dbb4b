/*
 * A bottom sheet that offers delete and rename actions for one card. newInstance packs the card UI
 * model and the electric flag into arguments, and setupDialog reads them back, inflates the
 * layout, labels both actions from the injected wording and builds the delete confirmation ahead
 * of time. Delete shows that confirmation and rename opens UpdateCardLabelFragment; either action
 * then dismisses this sheet. Injection runs in onAttach, so wording is set before setupDialog
 * reads it.
 */
package unnamed

import android.app.Dialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelderio.paymentcard.R

/**
 * Bottom sheet that displays an update button and for delete button
 * when the update button is clicked, the update card label dialog is shown
 * when the delete button is clicked, the delete card confirmation is shown
 */
open class PaymentCardBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Stays null until setupDialog builds it, which is why the click handler reaches it through a
     * null-checked call.
     */
    private var confirmationDialogFragment: PaymentCardDeleteConfirmationDialogFragment? = null
    private lateinit var paymentCardUiModel: PaymentCardUiModel
    /**
     * Taken from arguments, and false when absent. It is passed on to both follow-up screens.
     */
    private var isElectric = false
    @Inject
    open lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, following the dagger-android pattern, so that members
        // exist before later callbacks use them.
        injectMember()
        super.onAttach(context)
    }

    /**
     * Protected and open so that a subclass can replace how members get injected.
     */
    protected open fun injectMember() {
        AndroidSupportInjection.inject(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_bottom_sheet, null)
        dialog.setContentView(contentView)
        val updateButton = contentView.findViewById<LinearLayout>(R.id.linearLayout_update)
        val deleteButton = contentView.findViewById<LinearLayout>(R.id.linearLayout_delete)
        // The arguments must hold the model under this key. A missing value makes the non-null
        // cast throw.
        paymentCardUiModel = arguments?.getParcelable<PaymentCardUiModel>("payment_card_ui_model_key") as PaymentCardUiModel
        isElectric = arguments?.getBoolean("is_vehicle_electric") ?: false
        (contentView.findViewById<TextView>(R.id.textView_bottomSheet_delete)).text = getOrKey(wording, "generic_delete")
        (contentView.findViewById<TextView>(R.id.textView_bottomSheet_update)).text = getOrKey(wording, "rename_creditCard_cta")

        // Built when the sheet is set up, not on click. A null label becomes an empty string.
        confirmationDialogFragment = PaymentCardDeleteConfirmationDialogFragment.newInstance(paymentCardUiModel.cardId, paymentCardUiModel.label
                ?: "", isElectric)
        deleteButton.setOnClickListener {
            // Shown on the activity's fragment manager rather than as a child, so it stays up
            // after this sheet is dismissed on the next line.
            confirmationDialogFragment?.showNow(requireActivity().supportFragmentManager, "PaymentCardDeleteConfirmationDialogFragment")
            dismiss()
        }
        updateButton.setOnClickListener {
            // The rename screen's title comes from wording, and it gets the same model and
            // electric flag this sheet received.
            UpdateCardLabelFragment.Launcher.display(requireActivity().supportFragmentManager, getOrKey(wording, "rename_creditCard_title"), paymentCardUiModel, isElectric)
            dismiss()
        }
    }

    companion object {
        /**
         * These keys must match the ones setupDialog reads back.
         */
        fun newInstance(cardUiModel: PaymentCardUiModel, isElectric: Boolean): PaymentCardBottomSheetFragment {
            val bottomSheetFragment = PaymentCardBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("payment_card_ui_model_key", cardUiModel)
            bundle.putBoolean("is_vehicle_electric", isElectric)
            bottomSheetFragment.arguments = bundle
            return bottomSheetFragment
        }
    }
}
