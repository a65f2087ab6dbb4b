/*
 * Holds two optional numeric readings; either is null when absent.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributesMileage(
        val totalMileage: Double? = null,
        val fuelAutonomy: Double? = null
)
