/*
 * Static string helpers for Java and Kotlin callers: regex matching on trimmed text, null-aware
 * equality, an emptiness check and HTML-to-Spanned conversion that picks the Html API by platform
 * version.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned

class StringUtils2 {
    companion object {
        @JvmStatic
        fun isMatchingRegEx(regEx: String?, str: String?): Boolean {
            // The whole trimmed string must match, not a substring; for example, the pattern \d+
            // against " 42 " gives true. A null or blank input gives false.
            return regEx != null && str != null && !str.isBlank() && regEx
                .toRegex()
                .matches(str.trim())
        }

        @JvmStatic
        fun equals(string1: String?, string2: String?) : Boolean =
            string1?.equals(string2) ?: (string2 == null)

        @JvmStatic
        fun isNotEmpty(str: CharSequence?): Boolean = !isEmpty(str)

        private fun isEmpty(str: CharSequence?) = str == null || str.length == 0

        @JvmStatic
        fun getSpannedFromString(str: String?): Spanned? {
            if (str == null) return null
            if (str.isBlank()) return null
            // On API 24 and above, the two-argument form with legacy mode replaces the
            // single-argument call, which is deprecated there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(str)
            }
        }
    }
}
