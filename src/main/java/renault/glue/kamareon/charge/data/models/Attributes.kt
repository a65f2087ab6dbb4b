package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * If the JSON has no action, it defaults to "start".
 */
@JsonClass(generateAdapter = true)
data class Attributes(
        @JsonName(name = "action") val action: String = "start"
) {
    companion object
}
