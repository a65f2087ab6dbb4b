/*
 * Null-tolerant string helpers: whole-string regex matching on trimmed text, null-aware equality,
 * an emptiness check, and HTML-to-Spanned conversion that picks the Html API by SDK level.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned

class StringHelper {

    companion object {
        @JvmStatic
        fun isMatchingRegEx(regEx: String?, str: String?): Boolean {
            // Blank input always returns false, even for a pattern that would accept whitespace.
            if (regEx == null || str.isNullOrBlank()) {
                return false
            }

            val regex = Regex(regEx)
            // The trimmed text must match the whole pattern, so " 123 " matches "[0-9]+" but "12a"
            // does not.
            return str.trim().matches(regex)
        }

        @JvmStatic
        fun equals(string1: String?, string2: String?): Boolean {
            return when {
                string1 == null -> {
                    string2 == null
                }
                else -> string1 == string2
            }
        }

        @JvmStatic
        fun isNotEmpty(str: CharSequence?): Boolean {
            // A whitespace-only string such as " " counts as not empty here, unlike in
            // getSpannedFromString.
            return !isEmpty(str)
        }

        @Suppress("ReplaceSizeZeroCheckWithIsEmpty")
        private fun isEmpty(str: CharSequence?): Boolean {
            return str == null || str.length == 0
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getSpannedFromString(str: String?): Spanned? {
            if (str == null || str.isBlank()) return null
            // From API 24 (N) the mode-taking overload is used; older versions fall back to the
            // deprecated single-argument call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(str)
            }
        }
    }
}
