/*
 * Models a login notification whose only required field is actionType, and maps it onto a polling
 * state.
 */
package renault.glue.kamareon.models.srp

import com.pelderio.network.lp.PollStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SrpLoginInfo(
        val actionType: String,
        val commandResponse: CommandResponse? = null,
        val kmrUserId: String? = null,
        val notifDate: String? = null,
        val notificationId: String? = null,
        val personId: String? = null,
        val srpResponse: SrpResponse? = null,
        val vin: String? = null
) {

    /**
     * Generates a [PollStatus] from this command
     */
    fun toPollStatus(): PollStatus {
        // Only a COMMAND_RESPONSE consults the nested command status; any other action type
        // reports PENDING, even when a commandResponse is present.
        return if (actionType == "COMMAND_RESPONSE") {
            PollStatus.fromString(commandResponse?.status)
        } else {
            PollStatus.PENDING
        }
    }

    companion object

}
