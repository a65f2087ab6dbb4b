/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager; each method does nothing
 * if the service is unavailable.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils3 {
    fun showKeyboard(context: Context, view: View) {
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            val flag = 0
            // Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
            imm.showSoftInput(view, flag)
        }
    }

    // cacher le clavier
    fun hideKeyboard(context: Context, view: View) {
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            val token = view.windowToken
            val i = 0
            // Hides whichever keyboard belongs to the view's window.
            imm.hideSoftInputFromWindow(token, i)
        }
    }

    // cacher ou afficher le clavier
    fun toggleKeyboard(context: Context) {
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            val showFlags = InputMethodManager.SHOW_FORCED
            val hideFlags = 0
            // SHOW_FORCED when showing; hideFlags 0 means no HIDE_ flag restricts hiding.
            imm.toggleSoftInput(showFlags, hideFlags)
        }
    }
}
