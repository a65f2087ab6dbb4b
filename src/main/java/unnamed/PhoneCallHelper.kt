/*
 * Opens the dialler already filled with a number, without placing the call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone's dialler on a number.
 */
object PhoneCallHelper {

    @JvmStatic
    fun call(context: Context, phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        // Only spaces are stripped: "06 12 34" becomes tel:061234.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace(" ", "")))
        // With no dialler installed, startActivity would throw, so nothing happens.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
