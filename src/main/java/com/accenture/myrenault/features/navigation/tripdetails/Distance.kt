package com.accenture.myrenault.features.navigation.tripdetails

/**
 * Manage different units of distance and convert them with a constant to meters
 * @param value Value representing the static value of each unit
 */
enum class Distance(val value: Double) {
    Millimeter(0.001),
    Centimeter(0.01),
    /**
     * Meter is the base unit, so value is the factor to meters: 3 Kilometer is 3 * 1000.0 = 3000
     * m.
     */
    Meter(1.0),
    Kilometer(1000.0)
}
