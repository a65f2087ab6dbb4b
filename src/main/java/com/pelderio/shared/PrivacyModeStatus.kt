/*
 * Parses a privacy-mode string case-insensitively into a status; null or unmatched input falls
 * back to UNKNOWN.
 */
package com.pelderio.shared

enum class PrivacyModeStatus(val value: String) {
    ON("on"),
    OFF("off"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromString(key: String?): PrivacyModeStatus {
            return values().find { it.value.equals(key, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
