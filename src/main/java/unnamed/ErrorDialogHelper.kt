/*
 * Shows error dialogs on an Activity that the user cannot cancel, so each one closes only through
 * its button. One kind is built from the popup_security_error layout with a title, a body and a
 * close button. The other is a standard AlertDialog with an optional title and an OK button.
 * isErrorSsl checks a message for two fixed certificate-related phrases.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelderio.security.R

class ErrorDialogHelper {

    /**
     * Returns false for a null message, and true if either phrase appears, matched
     * case-sensitively.
     */
    fun isErrorSsl(errorMessage: String?): Boolean {
        return errorMessage?.contains("Certificate validation failed") ?: false ||
                errorMessage?.contains("Pin verification failed") ?: false
    }

    fun popupError(activity: Activity, title: String, message: String, onClose: (() -> Unit)? = null) {
        makeCustomDialog(activity, title, message, onClose)?.create()?.apply {
            show()
            // The close button is looked up on the shown dialog and its listener is replaced,
            // because the listener set in makeCustomDialog dismisses a separate dialog created
            // earlier from the same builder, not this one.
            findViewById<Button>(R.id.close).setOnClickListener {
                onClose?.invoke()
                dismiss()
            }
        }
    }

    fun popUpStandardError(activity: Activity, title: String?, message: String, handler: () -> Unit) {
        makeStandardDialog(activity, title, message, handler)?.show()
    }

    companion object {

        @JvmStatic
        @SuppressLint("InflateParams")
        fun makeCustomDialog(activity: Activity, title: String, message: String, onClose: (() -> Unit)? = null): AlertDialog.Builder? {
            val view = activity.layoutInflater.inflate(R.layout.popup_security_error, null)

            val builder = AlertDialog.Builder(activity)
                    .setView(view)
                    .setCancelable(false)

            val dialog = builder.create()

            with (view) {
                findViewById<TextView>(R.id.title).text = title
                findViewById<TextView>(R.id.body).text = message
                findViewById<Button>(R.id.close).apply {
                    text = activity.getString(android.R.string.ok)
                    setOnClickListener {
                        onClose?.invoke()
                        dialog.dismiss()
                    }
                }
            }

            return builder
        }

        @JvmStatic
        fun makeStandardDialog(activity: Activity, title: String?, message: String, handler: () -> Unit): AlertDialog.Builder? {
            val builder = AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)

            // A null, empty or whitespace-only title is skipped, so the dialog is left without a
            // title.
            if (title?.isNotBlank() == true) {
                builder.setTitle(title)
            }

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                handler()
            }

            return builder
        }
    }
}
