package unnamed

/**
 * Looks up a text in the downloaded wording table.
 */
object WordingFormatter {

    /** The wording's text for [key], or [defaultValue] when the table or the key is missing. */
    @JvmStatic
    fun format(wording: Map<String, String>?, key: String?, defaultValue: String?): String? =
        key?.let { wording?.get(it) } ?: defaultValue
}
