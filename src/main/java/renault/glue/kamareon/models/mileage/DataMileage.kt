/*
 * Wraps one mileage reading's attributes with its id and type, all optional.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataMileage(
        val attributes: AttributesMileage? = null,
        val id: String? = null,
        val type: String? = null
)
