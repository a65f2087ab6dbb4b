/*
 * Routes a battery inhibitor status to one listener callback: CHARGE_BLOCKED goes to
 * batteryInhibitorEnabled, NEXT_CHARGE_BLOCKED goes to batteryInhibitorWillBeDisabled, and every
 * other value goes to batteryInhibitorDisabled. The status is passed on unchanged, so the listener
 * can still tell apart the values that share the last branch.
 */
package unnamed

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

class BatteryInhibitorStatusHandler {

     fun handleData(batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum ,batteryInhibitorHelper: BatteryInhibitorListener){

        when(batteryInhibitorStatusEnum){
            BatteryInhibitorStatusEnum.CHARGE_BLOCKED ->{
                batteryInhibitorHelper.batteryInhibitorEnabled(batteryInhibitorStatusEnum)
            }
            BatteryInhibitorStatusEnum.NEXT_CHARGE_BLOCKED ->{
                batteryInhibitorHelper.batteryInhibitorWillBeDisabled(batteryInhibitorStatusEnum)
            }
            else ->{
                batteryInhibitorHelper.batteryInhibitorDisabled(batteryInhibitorStatusEnum)
            }
        }

    }


}
