/*
 * Holds an optional id, type and SrpAttributes object for JSON mapping.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val attributes: SrpAttributes? = null,
    val id: String? = null,
    val type: String? = null,
)
