/*
 * Two ways to reach SnackbarHelper.showErrorMessage.
 */
package unnamed

import android.view.View

/** Error banner under the given view, in SnackbarHelper's error style. */
fun showErrorMessage(view: View, message: String?) {
    SnackbarHelper.showErrorMessage(view, message)
}

/**
 * Both functions compile to a static showErrorMessage(View, String) in one class, and this name
 * avoids the clash.
 */
@JvmName("showViewErrorMessage")
fun View.showErrorMessage(message: String?) {
    SnackbarHelper.showErrorMessage(this, message)
}
