/*
 * String helpers for HTML rendering, lenient number parsing and stripping non-alphanumerics.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Newlines become <br /> because HTML rendering ignores raw line breaks.
 */
fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(replace("\n", "<br />"))
    }

/**
 * Null input or input that does not parse, such as "12a", gives 0.
 */
fun String?.toLongOrZero(): Long {
    return try {
        if (this != null) {
            toLong()
        } else {
            0
        }
    } catch (e: NumberFormatException) {
        0
    }
}

/**
 * Keeps only ASCII letters and digits, so "ab-1 2é" gives "ab12".
 */
fun String.toAlphaNumeric(): String {
    val regex = "[^A-Za-z0-9]".toRegex()
    return replace(regex, "")
}
