/*
 * Each constant holds the lowercase string sent as the units value.
 */
package com.bradeza.googleservices.utils

/**
 * Unit systems of the maps distance matrix ("units" query value).
 */
enum class Units(val value: String) {
    METRIC("metric"),
    IMPERIAL("imperial")
}
