// Stand-in for net.colindodd:toggleimagebutton's ToggleImageButton, which the registry does not
// serve: an ImageButton that is Checkable (isChecked, toggle()) and shows its checked state
// through the drawable state, as the library's widget does.
package net.colindodd.toggleimagebutton

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageButton

class ToggleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.imageButtonStyle
) : ImageButton(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /** A click flips the checked state before the click listener hears it (DealerDetailsFragment reads the new state in its listener). */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
