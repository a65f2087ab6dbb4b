/*
 * Wraps a CheckBox child so the layout's own isChecked flag drives it, and takes every touch away
 * from its children.
 */
package com.accenture.bradeza.features.signup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout

class CheckBoxLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var checkBox: CheckBox? = null

    var isChecked: Boolean = false
        set(value) {
            field = value
            // Until a CheckBox child is added, this only stores the flag.
            checkBox?.isChecked = isChecked
        }

    private fun setCheckBox(value: CheckBox?) {
        // Copying the child's state before assigning checkBox keeps the setter from overwriting
        // that child with the old flag.
        value?.let { isChecked = it.isChecked }
        checkBox = value
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        if (child is CheckBox) {
            setCheckBox(child)
        }
    }

    fun toogleChecked() {
        isChecked = !isChecked
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always true, so the CheckBox cannot toggle itself and changes go through isChecked.
        return true
    }
}
