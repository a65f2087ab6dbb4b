package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Attributes has no default, so it must be passed at construction; id and type default to empty
 * strings.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @JsonName(name = "attributes")
    val attributes: Attributes?,
    @JsonName(name = "id")
    val id: String? = "",
    @JsonName(name = "type")
    val type: String? = ""
)
