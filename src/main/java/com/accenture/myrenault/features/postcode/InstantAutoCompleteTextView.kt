/*
 * Extends the platform autocomplete field so that pressing back while its suggestion popup is open
 * first tries to hide the soft keyboard, keeping the popup on screen.
 */
package com.accenture.myrenault.features.postcode

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView

class InstantAutoCompleteTextView : AutoCompleteTextView {
    private var forceEnoughToFilter: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun enoughToFilter(): Boolean {
        return this.forceEnoughToFilter || super.enoughToFilter()
    }


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only intercepts back when suggestions are visible; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focusedView = findFocus()
            // Returning true consumes the back press only when the keyboard was actually hidden,
            // so a second press falls through to super and can close the popup.
            if (inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
