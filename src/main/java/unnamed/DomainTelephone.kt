/*
 * Holds an optional telephone type and value, both defaulting to empty.
 */
package unnamed

data class DomainTelephone(
    val type: String? = "",
    val value: String? = ""
)
