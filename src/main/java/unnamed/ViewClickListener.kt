/*
 * Runs its action with the view stored at construction and ignores the clicked view.
 */
package unnamed

import android.view.View

internal class ViewClickListener(private val view: View, private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(this.view)
    }
}
