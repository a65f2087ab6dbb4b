/*
 * A phone number's type and value, both nullable and defaulting to empty.
 */
package unnamed

data class TelephoneUiModel(
    val type: String? = "",
    val value: String? = ""
)
