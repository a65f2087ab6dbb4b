package unnamed

import android.content.Context

/**
 * Converts pixels to density pixels.
 *
 * @param context A context to provide the density
 * @param px The value in pixels
 * @return The value in density pixels
 */
fun dpFromPx(context: Context, px: Float): Float {
    // The result is unrounded. For example, 30 px at density 2.0 gives 15.0.
    return px / context.resources.displayMetrics.density
}

/**
 * Converts a value in density pixels to pixels.
 *
 * @param context A context to provide the density
 * @param dp The value in density pixels
 * @return The value in pixels
 */
fun dp2px(context: Context, dp: Float): Int {
    // Adding 0.5 rounds to nearest for positive values. For example, 10.3 dp at 1.5 gives 15.45 +
    // 0.5, which truncates to 15.
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
