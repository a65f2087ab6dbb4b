/*
 * Span applying a text appearance style plus a font resource, combined once at construction with
 * that appearance's text style.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import androidx.core.content.res.ResourcesCompat

class FontTextAppearanceSpan(context: Context, appearanceId: Int, fontId: Int) :
        TextAppearanceSpan(context, appearanceId) {
    private val typeface: Typeface =
        Typeface.create(ResourcesCompat.getFont(context, fontId), textStyle)

    override fun updateMeasureState(ds: TextPaint) {
        super.updateMeasureState(ds)
        // Set after super so the custom font wins.
        ds.typeface = typeface
    }
}
