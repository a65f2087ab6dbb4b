/*
 * Holds the optional parts of a postal address, each defaulting to empty.
 */
package unnamed

data class DomainAddress(
    val postOfficeBox: String? = "",
    val streetAddress: String? = "",
    val extendedAddress: String? = "",
    val locality: String? = "",
    val postalCode: String? = ""
)
