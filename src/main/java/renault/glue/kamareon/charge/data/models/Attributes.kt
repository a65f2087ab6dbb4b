/*
 * Request attributes with one action string, set to "start" unless given otherwise.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Attributes(
        @Json(name = "action") val action: String = "start"
) {
    companion object
}
