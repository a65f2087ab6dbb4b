/*
 * Maps two flags, filled and bordered, to a button background drawable and text color taken from
 * app resources. newInstance picks one of four drawable and color resource pairs, and formatStyle
 * resolves that pair against the given Resources into a ButtonStyle.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.core.content.res.ResourcesCompat.getDrawable
import com.pelderio.myrui.R

/**
 * Both fields are var, so callers may swap the drawable or color after creation; background is
 * nullable because the drawable lookup returns a nullable result.
 */
data class ButtonStyle(
    var background : Drawable?,
    var color : Int
){
    companion object{

        @JvmStatic
        fun newInstance(isFilled : Boolean, isBordered: Boolean, resources: Resources) =
            if (isFilled && isBordered) {
                formatStyle(
                    R.drawable.button_fill_white_blue_border_w_ripple_effect,
                    R.color.colorZe,
                    resources
                )
            } else if (isFilled && !isBordered) {
                formatStyle(
                    R.drawable.button_fill_blue_w_ripple_effect,
                    R.color.white,
                    resources
                )
            } else if(!isFilled && isBordered) {
                formatStyle(
                    R.drawable.button_fill_white_black_border_w_ripple_effect,
                    R.color.black,
                    resources
                )
            } else if(!isFilled && !isBordered) {
                formatStyle(
                    R.drawable.button_fill_yellow_w_ripple_effect,
                    R.color.black,
                    resources
                )
            } else {
                /* Other combination are not formalised */
                throw IllegalStateException("Invalid combinaison")
            }

        @JvmStatic
        private fun formatStyle(drawableRes : Int, colorRes: Int, resources: Resources)
                = ButtonStyle(
            background = getDrawable(resources, drawableRes, null),
            color = getColor(resources, colorRes, null))

    }
}
