/*
 * Flips the bound toggle's checked flag on each click, ignoring which view fired it.
 */
package com.accenture.myrenault.features.offers

import android.view.View
import unnamed.ToggleButtonBinding

class ToggleClickListener(private val button: ToggleButtonBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.checked = !button.checked
    }

}
