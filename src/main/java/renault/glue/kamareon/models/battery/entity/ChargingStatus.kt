/*
 * Maps numeric charging-state values to named states. from returns the first constant whose status
 * equals the given value exactly, or null for a null input or any unlisted value such as 0.5f.
 */
package renault.glue.kamareon.models.battery.entity

enum class ChargingStatus(val status: Float) {
    NOT_IN_CHARGE(0.0f),
    WAITING_FOR_A_PLANNED_CHARGE(0.1f),
    CHARGE_ENDED(0.2f),
    WAITING_FOR_CURRENT_CHARGE(0.3f),
    ENERGY_FLAP_OPENED(0.4f),
    CHARGE_IN_PROGRESS(1.0f),
    CHARGE_ERROR(-1.0f),
    UNAVAILABLE(-1.1f);

    companion object {
        @JvmStatic
        fun from(status: Float?): ChargingStatus? {
            for(v in values()) {
                if(v.status == status)
                    return v
            }
            return null
        }
    }

}
