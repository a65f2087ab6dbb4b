/*
 * Maps a battery level and charging flag to three resource ids: circle colour, gradient colour and
 * icon. calculateColor picks colours from three bands split at MAX_STEP_1 and MAX_STEP_2, then
 * asks makeIcon for the icon, which uses five bands up to MAX_STEP_4. A level just above
 * MAX_STEP_3 thus gets step-3 colours but the step-4 icon.
 */
package unnamed

import com.pelderio.kamereonui.R
import com.pelderio.kamereonui.features.battery.BatteryLevel

// Returns the circle colour, the gradient colour and the icon for a battery level
@SuppressWarnings("MagicNumber")
fun calculateColor(batteryLevel: Int?, isCharge: Boolean): Triple<Int, Int, Int> {

    // A missing level gives the neutral circle colour for both colours and the unknown icon,
    // before any band is checked.
    if (batteryLevel == null) {
        return Triple(R.color.back_circle_displ_battr, R.color.back_circle_displ_battr, R.drawable.ic_battery_unknown)
    }

    val battery = when {
        // Charging wins over the level: it uses step-3 colours, and only here does the gradient
        // differ from the circle colour.
        isCharge -> Pair(R.color.color_battr_step_3, R.color.color_battr_gradient_step_3)
        batteryLevel <= BatteryLevel.MAX_STEP_1.value -> Pair(R.color.color_battr_step_1, R.color.color_battr_step_1)
        batteryLevel in BatteryLevel.MAX_STEP_1.value + 1..BatteryLevel.MAX_STEP_2.value -> Pair(R.color.color_battr_step_2, R.color.color_battr_step_2)
        batteryLevel > BatteryLevel.MAX_STEP_2.value -> Pair(R.color.color_battr_step_3, R.color.color_battr_step_3)
        else -> Pair(R.color.back_circle_displ_battr, R.color.back_circle_displ_battr)
    }

    return Triple(battery.first, battery.second, makeIcon(batteryLevel, isCharge))
}

@SuppressWarnings("MagicNumber")
fun makeIcon(batteryLevel: Int?, isCharge: Boolean): Int {
    return when {
        batteryLevel == null -> R.drawable.ic_battery_unknown
        isCharge -> R.drawable.ic_battery_charging
        batteryLevel <= BatteryLevel.MAX_STEP_1.value -> R.drawable.ic_battery_step_1
        batteryLevel in BatteryLevel.MAX_STEP_1.value + 1..BatteryLevel.MAX_STEP_2.value -> R.drawable.ic_battery_step_2
        batteryLevel in BatteryLevel.MAX_STEP_2.value + 1..BatteryLevel.MAX_STEP_3.value -> R.drawable.ic_battery_step_3
        batteryLevel in BatteryLevel.MAX_STEP_3.value + 1..BatteryLevel.MAX_STEP_4.value -> R.drawable.ic_battery_step_4
        batteryLevel > BatteryLevel.MAX_STEP_4.value -> R.drawable.ic_battery_step_5
        else -> R.drawable.ic_battery_unknown
    }
}


fun calculateColor(batteryStatus: BatteryStatusEntity?): Triple<Int, Int, Int> {
    // A null status yields a null level and no charging, so the unknown triple.
    return calculateColor(batteryStatus?.batteryLevel, batteryStatus?.isCharging() ?: false)
}
