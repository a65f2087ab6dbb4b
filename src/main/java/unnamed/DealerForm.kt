package unnamed

/**
 * Contact form data sent to a dealer.
 */
data class DealerForm(
        val birdId: String, // sent in the DealerSchema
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
