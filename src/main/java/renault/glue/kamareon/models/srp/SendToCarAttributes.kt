/*
 * Holds a required list of SendToCarDestination entries and a downloadTrafficInfo flag that
 * defaults to true when omitted.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendToCarAttributes(

    @param:Json(name = "destinations")
    val destinations: List<SendToCarDestination>,

    @param:Json(name = "downloadTrafficInfo")
    val downloadTrafficInfo: Boolean = true
)
