/*
 * Holds one deletion reason; its priority and status may be null.
 */
package com.pelderio.shared.models

data class DeletionReason(
        var valueCode: String,
        var displayPriority: Int?,
        var countryLabel: String,
        var displayValue: String,
        var status: String?
)
