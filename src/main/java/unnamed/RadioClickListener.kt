/*
 * Adapts a (View) -> Unit lambda to View.OnClickListener, passing each clicked view through.
 */
package unnamed

import android.view.View

internal class RadioClickListener(private val handler: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        handler(view)
    }
}
