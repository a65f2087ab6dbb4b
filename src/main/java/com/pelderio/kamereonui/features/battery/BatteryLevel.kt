/*
 * Battery charge thresholds, each paired with an integer value.
 */
package com.pelderio.kamereonui.features.battery

enum class BatteryLevel (val value: Int) {
    MAX_STEP_1(12),
    MAX_STEP_2(25),
    MAX_STEP_3(50),
    MAX_STEP_4(90)
}
