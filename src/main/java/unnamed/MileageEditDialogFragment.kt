/*
 * Shows an AlertDialog in which the user types a mileage, either total or annual depending on the
 * flag given to newInstance, and passes the text to a listener. Injection runs in onAttach, so
 * wording is ready by the time onCreateDialog reads titles, labels and button texts.
 * onCreateDialog reads the argument, builds the dialog from a layout, then fills the subtitle and
 * hint and wires both buttons. Either button dismisses the dialog and hides the keyboard; only
 * confirming calls the listener, which the caller must set beforehand or the input is dropped.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.accenture.myrenault.R
import androidx.appcompat.app.AlertDialog
import com.accenture.myrenault.widget.ClearableEditText
import com.instabug.library.util.KeyboardUtils
import javax.inject.Inject

class MileageEditDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance(isAnnual: Boolean) = MileageEditDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAnnualMileage", isAnnual)
            }
        }
    }

    private var mileageDialogListener: MileageDialogListener? = null
    /**
     * Assigned in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    private var isAnnualMileage = false
    @Inject
    lateinit var wording: Map<String, String>

    fun setMileageDialogListener(mileageDialogListener: MileageDialogListener) {
        this.mileageDialogListener = mileageDialogListener
    }

    private var mileageInput : String = ""

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, as dagger-android expects for support
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun getData() {
        // A fragment built without newInstance has no arguments and falls back to false, so it
        // shows the total-mileage texts.
        isAnnualMileage = arguments?.getBoolean("isAnnualMileage") ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Must run before any text is chosen, otherwise isAnnualMileage is still false and the
        // annual dialog shows the total-mileage wording.
        getData()

        val titleKey =
            if (isAnnualMileage) {
                wording.getOrKey("edit_annual_mileage_popup_title")
            } else {
                wording.getOrKey("edit_mileage_popup_title")
            }
        dialog = DialogBuilder().buildDialog(
            requireContext(),
            R.layout.dialog_mileage_edition_edit,
            titleKey,
            wording.getOrKey("edit_mileage_validation_confirm"),
            wording.getOrKey("edit_mileage_validation_cancel"),
            true
        )

        setDialogContent(dialog)

        return dialog
    }

    private fun setDialogContent(d: AlertDialog) {
        // Each view lookup may return null, and every use below goes through a safe call, so a
        // layout missing a view skips that step instead of crashing.
        val dialog_subtitle: TextView? = d.findViewById(R.id.dialog_mileage_edition_subtitle)
        dialog_subtitle?.text = if(isAnnualMileage) {
                    wording.getOrKey("edit_annual_mileage_popup_subtitle")
                            } else {
                    wording.getOrKey("edit_mileage_popup_subtitle")
                            }

        val input: ClearableEditText? = d.findViewById(R.id.dialog_mileage_edition_input)

        if(mileageInput.isNotBlank() && input != null){
            input.setText(mileageInput)
        }

        input?.hint = if(isAnnualMileage) {
            wording.getOrKey("edit_annual_mileage_input_label")
        } else {
            wording.getOrKey("edit_mileage_input_label")
        }

        input?.requestFocus()

        val positiveButtonOnClickListener =
            View.OnClickListener {
                // The listener receives the raw text, not a number; parsing it is up to the
                // caller.
                mileageDialogListener?.onSuccess(input?.text.toString())
                dismissAndCloseIME(d)
            }
        // Cancelling only closes the dialog and does not notify the listener.
        val negativeButtonOnClickListener =
            View.OnClickListener {
                dismissAndCloseIME(d)
            }

        // one to six digits, not starting with zero
        DialogBuilder().setYesNoDialog(
            d,
            input,
            "^(?!0+)[0-9]{1,6}$",
            positiveButtonOnClickListener,
            negativeButtonOnClickListener
        )

    }

    /**
     * The dialog is dismissed first, then the keyboard is hidden through the dialog's owner
     * activity.
     */
    private fun dismissAndCloseIME(d: AlertDialog) {
        d.dismiss()
        KeyboardUtils.hide(d.ownerActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface MileageDialogListener {
        fun onSuccess(newMileageInput: String)
    }
}
