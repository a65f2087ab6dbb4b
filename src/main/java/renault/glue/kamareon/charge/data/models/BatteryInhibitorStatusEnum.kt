package renault.glue.kamareon.charge.data.models

import unnamed.EntityConvertible

/**
 * Maps the numeric batteryInhibitorStatus to a state; 0 blocks the current charge, 1 the next one,
 * -1 none.
 */
enum class BatteryInhibitorStatusEnum(val status: Int) : EntityConvertible<BatteryInhibitor> {
    CHARGE_BLOCKED(0), NEXT_CHARGE_BLOCKED(1), CHARGE_NOT_BLOCKED(-1);

    override fun toEntity(): BatteryInhibitor = BatteryInhibitor(batteryInhibitorStatus = status)

    /**
     * Check banner visibility
     * @return true if we need to show the banner
     */
    fun isBannerVisible(): Boolean = status != CHARGE_NOT_BLOCKED.status &&
            (status == CHARGE_BLOCKED.status || status == NEXT_CHARGE_BLOCKED.status)

    /**
     * Check charge level
     * @return true if we need to check charge level
     */
    fun checkChargeLevel(): Boolean = status != CHARGE_NOT_BLOCKED.status && status == CHARGE_BLOCKED.status

    companion object {

        /**
         * Get enum by status
         * @param batteryInhibitorStatus under value
         * @return enum
         */
        fun fromInt(batteryInhibitorStatus: Int): BatteryInhibitorStatusEnum {
            return when (batteryInhibitorStatus) {
                CHARGE_BLOCKED.status -> {
                    CHARGE_BLOCKED
                }
                NEXT_CHARGE_BLOCKED.status -> {
                    NEXT_CHARGE_BLOCKED
                }
                else -> CHARGE_NOT_BLOCKED
            }
        }
    }
}
