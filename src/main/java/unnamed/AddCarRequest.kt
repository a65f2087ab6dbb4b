/*
 * Request body for adding a car by VIN. A Moshi-generated adapter writes it under the snake_case
 * keys named in the Json annotations.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCarRequest(

    @Json(name = "vin")
    val vin: String,

    @Json(name = "garage_brand")
    val garageBrand: String? = null,

    @Json(name = "country")
    val country: String? = null

) {

    companion object {

        @JvmStatic
        fun newInstance(vin: String, country: String): AddCarRequest {
            // The factory always sets the fixed brand string, so garageBrand can be left null only
            // through the constructor.
            return AddCarRequest(vin = vin, garageBrand = "RENAULT", country = country )
        }

    }

}
