/*
 * Shows a charge-mode label and a switch that is checked for any mode other than
 * "always_charging". Callers fill it through update, attach their own listeners to the switch from
 * getModeSwitch, and call cancel to revert the switch when a change is abandoned.
 */
package com.accenture.myrenault.features.remotecharge.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.accenture.myrenault.R
import kotlinx.android.synthetic.main.remote_charge_mode.view.*
import unnamed.getOrKey

class ChargeModeView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        // In the layout editor preview nothing is inflated, so the synthetic view accessors used
        // below have no children to find.
        if (!isInEditMode) {
            View.inflate(context, R.layout.remote_charge_mode, this)
        }
    }

    fun update(
        wording: Map<String, String>,
        mode: String
    ) {
        label_planing_charge.text = wording.getOrKey("charge_schedule_charge_mode")
        // The comparison is exact. For example, "always_charging" leaves the switch unchecked,
        // while "scheduled" or an empty string checks it.
        switch_planing_charge.isChecked = !TextUtils.equals(mode, "always_charging")
    }

    fun getModeSwitch(): SwitchCompat {
        return switch_planing_charge
    }

    /**
     * Inverts the current state instead of setting a fixed one, so it undoes whichever toggle the
     * user just made. The switch is disabled only while it flips.
     */
    fun cancel() {
        switch_planing_charge.isEnabled = false
        switch_planing_charge.isChecked = !switch_planing_charge.isChecked
        switch_planing_charge.isEnabled = true
    }


}
