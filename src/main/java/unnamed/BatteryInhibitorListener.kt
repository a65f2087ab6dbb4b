package unnamed

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

/**
 * Callbacks that BatteryInhibitorStatusHandler picks according to the inhibitor status.
 */
interface BatteryInhibitorListener {

    //When the battery inhibitor function is on
    fun batteryInhibitorEnabled(batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum)

    //When the next charge will be blocked
    fun batteryInhibitorWillBeDisabled(batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum)

    //When the battery inhibitor function is off
    fun batteryInhibitorDisabled(batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum)

}
