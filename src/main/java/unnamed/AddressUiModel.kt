/*
 * Nullable postal address parts for display, each defaulting to an empty string.
 */
package unnamed

data class AddressUiModel(
    val postOfficeBox: String? = "",
    val streetAddress: String? = "",
    val postalCode: String? = "",
    val locality: String? = "",
    val extendedAddress: String? = ""
)
