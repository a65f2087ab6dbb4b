/*
 * Nullable telephone type and value, both defaulting to empty strings.
 */
package unnamed

data class TelephoneEntity(

    val type: String? = "",
    val value: String? = ""
)
