/*
 * Holds a single optional status string, null by default, and uses a Moshi-generated JSON adapter.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandResponse(
    val status: String? = null
)
