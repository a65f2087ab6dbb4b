/*
 * Shows a non-cancelable warning about changing the language, with every text taken from an
 * injected wording map, and lets the user opt out of seeing it again. Injection runs on attach,
 * the dialog view is built in onCreateDialog, and the OK listener reads the checkbox from that
 * same view when clicked.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.pelderio.help.R

class LanguageWarningDialog : BaseDialogFragment2() {
    companion object {
        @JvmStatic
        val TAG = LanguageWarningDialog::class.simpleName
    }

    /**
     * Must be set before onCreateDialog runs, since every label in the dialog is read from it.
     */
    lateinit var wording: Map<String, String>

    // region Lifecycle
    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so injected members exist before the base fragment
        // continues attaching.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    // endregion

    // region Dialog Graphic handling
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val dialogBuilder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
        // Inflated with a null parent because the AlertDialog hosts the view once it is passed to
        // setView.
        val dialogView = LayoutInflater.from(context).inflate(com.accenture.myrenault.R.layout.dialog_change_language_warning, null)

        val chageLanguageWarningText = dialogView.findViewById<TextView>(com.accenture.myrenault.R.id.warning_textview)
        chageLanguageWarningText.text = wording.getOrKey("dialog_change_language_text")

        val dontShowAgainCheckBox = dialogView.findViewById<CheckBox>(com.accenture.myrenault.R.id.checkbox)
        dontShowAgainCheckBox.text = wording.getOrKey("generic_dialog_dont_show")

        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(wording.getOrKey("generic_title_attention"))
        dialogBuilder.setCancelable(false)
        // The listener keeps dialogView so it can read the checkbox state at click time.
        dialogBuilder.setPositiveButton(wording.getOrKey("generic_ok"), DontShowAgainClickListener(dialogView))
        return dialogBuilder.create()
    }

    /**
     * Listens to the "Ok" button. If the user checked the box, sets the preference
     * to avoid opening the dialog in future calls, then dismisses the dialog.
     */
    private class DontShowAgainClickListener(val view: View): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val dontShowAgainCheckBox = view.findViewById<CheckBox>(com.accenture.myrenault.R.id.checkbox)
            // An unchecked box writes nothing, so a flag stored as true earlier stays true.
            if (dontShowAgainCheckBox.isChecked) {
                PreferencesManager.getInstance().setBoolean("hide_language_warning", true)
            }
            dialog.dismiss()
        }
    }
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
