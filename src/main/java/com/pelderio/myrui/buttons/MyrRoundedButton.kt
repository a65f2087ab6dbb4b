/*
 * A button whose background drawable and text color come from ButtonStyle.newInstance, chosen by
 * the isLight and isElectric flags, and whose alpha follows its enabled state. Setting either flag
 * restyles the button at once, and init sets both flags from XML attributes.
 */
package com.pelderio.myrui.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import com.pelderio.myrui.R
import unnamed.ButtonStyle

class MyrRoundedButton
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr){

    var isLight: Boolean = false
        set(value){
            field = value
            updateButtonStyle()
        }

    var isElectric: Boolean = false
        set(value){
            field = value
            updateButtonStyle()
        }

    // Each assignment goes through its setter, so the style is applied twice: first with the XML
    // isLight and isElectric still false, then with both XML values. A missing attribute keeps its
    // false default.
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MyrRoundButton, defStyleAttr, 0)

        try {
            isLight = typedArray.getBoolean(R.styleable.MyrRoundButton_isLight, isLight)
            isElectric = typedArray.getBoolean(R.styleable.MyrRoundButton_isElectric, isElectric)
        } finally {
            typedArray.recycle()
        }
    }

    // The alpha comes from a resource picked by the enabled state and is read through the
    // TypedValue float field.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val alpha: Float

        with(TypedValue()) {
            if(enabled)
                getResources().getValue(R.integer.alpha_button_enable, this, true)
            else
                getResources().getValue(R.integer.alpha_button_disable, this, true)

            alpha = float
        }

        setAlpha(alpha)
    }

    private fun updateButtonStyle(){
        val (drawable, textColor) = ButtonStyle.newInstance(isElectric, isLight, resources)
        background = drawable
        setTextColor(textColor)
    }
}
