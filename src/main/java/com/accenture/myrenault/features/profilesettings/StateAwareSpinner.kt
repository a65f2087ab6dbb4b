/*
 * Reports the opening and closing of the drop-down to one listener. performClick marks an open and
 * notifies the listener, and the next time the window regains focus the close is reported and the
 * mark is cleared.
 */
package com.accenture.myrenault.features.profilesettings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner that tells its listener when its drop-down opens (a tap that shows the choices) and
 * when it closes again (the window regains focus after the drop-down).
 */
class StateAwareSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    interface SpinnerEventsListener {
        fun onSpinnerOpened(spinner: AppCompatSpinner)
        fun onSpinnerClosed(spinner: AppCompatSpinner)
    }

    private var listener: SpinnerEventsListener? = null
    /**
     * The flag is set on the tap and cleared on the close. A close is therefore reported once per
     * open, and a focus change without an earlier tap reports nothing.
     */
    private var openInitiated = false

    fun setSpinnerEventsListener(onSpinnerEventsListener: SpinnerEventsListener?) {
        listener = onSpinnerEventsListener
    }

    override fun performClick(): Boolean {
        openInitiated = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (openInitiated && hasWindowFocus) {
            openInitiated = false
            listener?.onSpinnerClosed(this)
        }
    }
}
