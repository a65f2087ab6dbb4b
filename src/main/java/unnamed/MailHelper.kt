/*
 * Builds a mailto intent and starts it only if some app can handle it, so when no app can, nothing
 * happens.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app on a new message to [recipients] (comma-separated) with [subject].
 */
object MailHelper {

    @JvmStatic
    fun sendMail(context: Context, recipients: String, subject: String?) {
        // The recipients are placed in the URI unescaped.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipients))
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
