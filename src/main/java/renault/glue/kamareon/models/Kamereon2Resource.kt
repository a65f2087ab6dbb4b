/*
 * Envelope holding one Kamereon2Data under a data key.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kamereon2Resource<T>(
    @Json(name = "data") val data: Kamereon2Data<T>?
) {
    fun getAttributes(): T? {
        return data?.attributes
    }

    companion object {
        /**
         * Builds an outgoing envelope whose data has the given type and attributes and a null id.
         */
        fun <T> makeInstance(attributes: T?, actionType: String): Kamereon2Resource<T> {
            return Kamereon2Resource(data = Kamereon2Data<T>(type = actionType, attributes = attributes))
        }
    }
}
