/*
 * Builds and shows AlertDialogs from a layout, then rewires their buttons. buildDialog must run
 * first, because the buttons exist only once the dialog is shown, and the other methods fetch them
 * with getButton and replace their click listeners. setYesNoDialog can also tie the Yes button's
 * enabled state to an EditText, checked against an optional regex on every edit. clickableTV shows
 * a string as spanned text with tappable links.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.pelderio.help.R

class DialogBuilder {

    /**
     * Simply creates and shows a clean dialog with the most basic configuration
     */
    fun buildDialog(
        context: Context,
        layoutId: Int,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        requestKeyboard: Boolean,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setCancelable(true) // pressing outside of the dialog or back automatically cause a dismiss (and associated callback)
        if (layoutId == 0) {
            throw IllegalArgumentException("LayoutId must be != 0")
        }
        builder.setView(layoutId)
        message?.let {
            builder.setMessage(it)
        }
        positiveText?.let {
            // A null listener keeps the dialog's default click behaviour of dismissing. The
            // set...Dialog methods later replace it with their own listeners.
            builder.setPositiveButton(it, null)
        }
        negativeText?.let {
            builder.setNegativeButton(it, null)
        }

        val alertDialog = builder.create()
        val window = alertDialog.window
        // The window may be null, and then the keyboard mode stays at its default. The mode is set
        // before show() so it applies when the dialog appears.
        window?.run {
            if (requestKeyboard) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }

        alertDialog.show()

        return alertDialog
    }

    /**
     * To set the input management and the positive button behavior in function of the AlertDialog
     * content.
     */
    private fun setInputDialog(
        dialog: AlertDialog,
        text: EditText?,
        regex: String?,
        onClickYesEvent: View.OnClickListener,
    ) {
        // This is non-null only because the dialog has already been shown. Calling it before
        // show() would fail on the dereference below.
        val buttonYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // Replacing the listener also drops the automatic dismissal, so the dialog stays open
        // unless onClickYesEvent closes it.
        buttonYes.setOnClickListener(onClickYesEvent)

        // If there is an input in the dialog
        text?.let { editText ->
            var textIsEmpty = editText.text.toString().isEmpty()
            buttonYes.isEnabled = !textIsEmpty

            // The keyboard's Done action acts like tapping Yes, but only while Yes is enabled.
            // Done is consumed even when Yes is disabled, while other actions return false and
            // keep their default handling.
            editText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (buttonYes.isEnabled) {
                        buttonYes.performClick()
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    // This runs after every edit. Blank text, such as three spaces, disables Yes.
                    // With a regex, non-blank text that fails the match also leaves Yes disabled.
                    override fun afterTextChanged(s: Editable) {
                        textIsEmpty = s.toString().isBlank()
                        if (regex == null) {
                            buttonYes.isEnabled = !textIsEmpty
                        } else {
                            val patternIsMatching = StringHelper.isMatchingRegEx(regex, s.toString())
                            buttonYes.isEnabled = !(textIsEmpty || !patternIsMatching)
                        }
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                },
            )
        }
    }

    fun setYesNoDialog(
        dialog: AlertDialog,
        text: EditText?,
        regex: String?,
        onClickYesEvent: View.OnClickListener,
        onClickNoEvent: View.OnClickListener,
    ) {
        // Validation is wired only when there is an input field. setInputDialog also sets the Yes
        // listener, which is set again below to the same value.
        text?.let {
            setInputDialog(dialog, it, regex, onClickYesEvent)
        }
        // to remove the all listeners for the 'YES' button in case that the same dialog is called
        val buttonYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (buttonYes.hasOnClickListeners()) {
            buttonYes.setOnClickListener(null)
        }
        // Both buttons end up with only the listeners passed here, which replace the default
        // dismissal, so callers must dismiss the dialog themselves.
        buttonYes.setOnClickListener(onClickYesEvent)

        val buttonNo = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        if (buttonNo.hasOnClickListeners()) {
            buttonNo.setOnClickListener(null)
        }
        buttonNo.setOnClickListener(onClickNoEvent)
    }

    /**
     * Turns a shown two-button dialog into a single-button one. The negative button is set to GONE
     * so it takes no space.
     */
    fun setNeutralDialog(
        dialog: AlertDialog,
        neutralListener: View.OnClickListener?,
    ) {
        val buttonNo = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonNo.visibility = View.GONE
        val buttonYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // With no listener, the remaining button just dismisses the dialog.
        if (neutralListener == null) {
            buttonYes.setOnClickListener { dialog.dismiss() }
        } else {
            buttonYes.setOnClickListener(neutralListener)
        }
    }

    fun clickableTV(
        textView: AppCompatTextView?,
        value: String?,
    ) {
        // Null or blank values leave the view's current text and movement method untouched.
        // LinkMovementMethod makes links inside the spanned text respond to taps.
        if ((value != null) && !value.isBlank()) {
            val spanned = StringHelper.getSpannedFromString(value)
            textView?.text = spanned
            textView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
