/*
 * Holds several string fields and a nested CommandResponse. Every property defaults to null, so
 * any of them may be left out when constructing an instance.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HvacStartLongPollResponse(
    val notificationId: String? = null,
    val vin: String? = null,
    val personId: String? = null,
    val kmrUserId: String? = null,
    val actionType: String? = null,
    val commandResponse: CommandResponse? = null
)
