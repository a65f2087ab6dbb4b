/*
 * Turns an air-conditioning on/off flag into a successful Resource holding the flag and its label,
 * taken from engine_start_air_on or engine_start_air_off.
 */
package unnamed

import com.pelderio.shared.facades.Resource

class AirConditionerStatusMapper(val wording: Map<String, String>) {
    fun get(status: Boolean): Resource<AirConditionerCompositeStatus> = Resource.success(
        AirConditionerCompositeStatus(status, convertBooleanToString(status))
    )

    private fun convertBooleanToString(status: Boolean) =
        if (status) wording.getOrKey("engine_start_air_on")
        else wording.getOrKey("engine_start_air_off")
}
