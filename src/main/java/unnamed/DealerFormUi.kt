/*
 * Carries contact details and a message for a dealer form; civility, vehicle brand and VIN are
 * optional.
 */
package unnamed

data class DealerFormUi(
    val birdId: String,
    val leadCountry: String,
    val civility: String? = "",
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobilePhone: String,
    val message: String,
    val vehicleBrand: String? = "",
    val vehicleVin: String? = ""
)
