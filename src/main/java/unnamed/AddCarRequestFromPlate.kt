/*
 * Request body for adding a car by registration number, with the same brand and country fields as
 * the VIN request, serialized by Moshi.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCarRequestFromPlate(

    @Json(name = "registration_number")
    val registrationNumber: String,

    @Json(name = "garage_brand")
    val garageBrand: String? = null,

    @Json(name = "country")
    val country: String? = null

) {

    companion object {

        @JvmStatic
        fun newInstance(registrationNumber: String, country: String): AddCarRequestFromPlate {
            // Unlike the constructor, whose brand and country default to null, this factory
            // requires a non-null country and hard-codes the brand string.
            return AddCarRequestFromPlate(registrationNumber = registrationNumber, garageBrand = "RENAULT", country = country )
        }

    }

}
