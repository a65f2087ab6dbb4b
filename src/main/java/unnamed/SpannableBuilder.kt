/*
 * Concatenates pieces into one SpannableStringBuilder and styles each piece only over its own
 * characters. A Style receiver collects spans from colour, typeface and size resources, and append
 * sets each span over the piece just added.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Builds a text from pieces, each with its own style (colour, typeface, size from resources):
 * `SpannableBuilder().append(text, context) { color(R.color.black); size(R.dimen.x) }`.
 */
class SpannableBuilder {

    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence, context: Context, style: Style.() -> Unit = {}): SpannableBuilder {
        // start is the length before appending, so the spans cover only the new text: appending
        // "ab" after 3 characters styles positions 3 to 5.
        val start = builder.length
        builder.append(text)
        Style(context).apply(style).spans.forEach {
            // The span is exclusive at both ends, so text inserted later at a piece's edges does
            // not take its style.
            builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun toSpannableString(): SpannableString = SpannableString(builder)

    class Style(private val context: Context) {

        internal val spans = mutableListOf<Any>()

        fun color(@ColorRes color: Int) {
            spans += ForegroundColorSpan(ContextCompat.getColor(context, color))
        }

        /** A [android.graphics.Typeface] style: BOLD, ITALIC, BOLD_ITALIC. */
        fun typeface(style: Int) {
            spans += StyleSpan(style)
        }

        fun size(@DimenRes size: Int) {
            spans += AbsoluteSizeSpan(context.resources.getDimensionPixelSize(size))
        }
    }
}
