/*
 * Turns an engine on/off flag into a successful Resource carrying the flag, a status label and a
 * button caption, both looked up in the wording map.
 */
package unnamed

import com.pelderio.shared.facades.Resource

class EngineStatusMapper(val wording: Map<String, String>) {
    fun get(status: Boolean): Resource<EngineCompositeStatus> = Resource.success(
        EngineCompositeStatus(status, convertBooleanToStatusLabel(status), convertBooleanToButtonLabel(status))
    )

    private fun convertBooleanToStatusLabel(status: Boolean) =
        if (status) wording.getOrKey("engine_start_engine_on")
        else wording.getOrKey("engine_start_engine_off")

    /**
     * The caption names the opposite action: true gives engine_start_button_stop, and false gives
     * engine_start_button_start.
     */
    private fun convertBooleanToButtonLabel(status: Boolean) =
        if (status) wording.getOrKey("engine_start_button_stop")
        else wording.getOrKey("engine_start_button_start")
}
