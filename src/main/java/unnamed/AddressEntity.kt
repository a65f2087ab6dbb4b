/*
 * Nullable postal address fields of a dealer, each defaulting to empty.
 */
package unnamed

data class AddressEntity(

    val extendedAddress: String? = "",
    val locality: String? = "",
    val postOfficeBox: String? = "",
    val postalCode: String? = "",
    val streetAddress: String? = ""
)
