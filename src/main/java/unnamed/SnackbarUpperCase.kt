/*
 * Upper-cases the message in the device's default locale, then hands it to
 * SnackbarHelper.showWithColor.
 */
package unnamed

import android.view.View
import java.util.Locale

/** Error banner under this view with the message in capitals, on the given background colour. */
fun View.showSnackBarErrorMessageUpperCase(message: String, color: Int) {
    SnackbarHelper.showWithColor(this, message.uppercase(Locale.getDefault()), color)
}
