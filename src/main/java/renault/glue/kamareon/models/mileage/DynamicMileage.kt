/*
 * Top-level mileage record keyed by vin, with getters that turn the nested readings into whole
 * numbers.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class DynamicMileage(
        var vin: String = "",
        val data: DataMileage? = null,
        var lastUpdateDate: String? = null
) {
    /**
     * Null if data, attributes or the reading is null; otherwise rounds to nearest with ties up,
     * so 12345.5 gives 12346.
     */
    val dynamicMileageValue: Int?
        get() = data?.attributes?.totalMileage?.roundToInt()

    val fuelAutonomyValue: Int?
        get() = data?.attributes?.fuelAutonomy?.roundToInt()
}
