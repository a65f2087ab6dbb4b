/*
 * Runs the mileage editing flow for a host screen. The edit dialog passes typed text to a
 * confirmation dialog, and confirming while connected hands the value to onConfirmDialog.
 * Cancelling reopens the edit dialog, and the loader helpers show or hide a progress dialog on the
 * same fragment manager.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.accenture.myrenault.R

class MileageDialogController(
    private val activity: FragmentActivity,
    private val childFragmentManager: FragmentManager,
    private val wording: Map<String, String>,
    private var onConfirmDialog: ((Long) -> Unit)?) {

    /* ************************************************
        Variables.
    ************************************************ */

    private val dialogBuilder = DialogBuilder()

    /* ************************************************
        Methods.
    ************************************************ */

    /**
     * Show progress dialog.
     */
    fun showProgressDialogFragment() {
        LoaderDialogFragment.showLoader(childFragmentManager)
    }

    /**
     * Hide progress dialog.
     */
    fun hideProgressDialogFragment() {
        LoaderDialogFragment.hideLoader(childFragmentManager)
    }

    /**
     * Show edit mileage dialog.
     */
    fun showEditMileageDialog() {
        // Initialize dialog.
        val mileageDialog: MileageEditDialogFragment =
            MileageEditDialogFragment.newInstance(false)
        mileageDialog.setMileageDialogListener(object :
            MileageEditDialogFragment.MileageDialogListener {
            override fun onSuccess(newMileageInput: String) {
                var newMileage: Long? = null
                // The value comes from toLongOrZero; it is passed on only when the input text is
                // also non-empty.
                newMileageInput?.let { newMileage = it.toLongOrZero() }
                // Mileage validation.
                if (!TextUtils.isEmpty(newMileageInput)
                    && newMileage != null) {
                    // The !! cannot fail here because newMileage was checked for null just above.
                    showConfirmMileageEditionDialog(newMileage!!)
                }
            }

        })
        // show dialog.
        mileageDialog.show(childFragmentManager, "mileage")
    }

    /**
     * Confirm mileage edition dialog.
     */
    private fun showConfirmMileageEditionDialog(newMileage: Long) {
        // Generate dialog.
        val dialog = dialogBuilder.buildDialog(
            activity,
            R.layout.dialog_edit_mileage_validation,
            wording.getOrKey("edit_mileage_validation_title"),
            wording.getOrKey("edit_mileage_validation_confirm"),
            wording.getOrKey("edit_mileage_validation_cancel"),
            false
        )
        // Init with message.
        val textView: TextView? = dialog.findViewById(R.id.dialog_edit_mileage_validation_message)
        textView?.let { it.text = wording.getOrKey("edit_mileage_validation_message") }
        // Confirm listener.
        val validateListner = View.OnClickListener {
            // Check network first
            if (activity.isConnectivityActive()) {
                onConfirmDialog?.invoke(newMileage)
                dialog.dismiss()
            }
        }
        // Cancel Listener.
        val cancelListener = View.OnClickListener {
            dialog.dismiss()
            // Cancelling returns the user to a fresh edit dialog rather than ending the flow.
            showEditMileageDialog()
        }
        // Affect dialog.
        dialogBuilder.setYesNoDialog(dialog, null, null, validateListner, cancelListener)
    }

    fun onDestroy() {
        // After this, a confirm click still dismisses nothing new and invokes no callback, because
        // the safe call skips a null listener.
        onConfirmDialog = null
    }
}
