package com.pelderio.core.utils.time

/**
 * The formats in which a Kamereon server may deliver date-times, each with a fallback variant.
 */
internal enum class KamereonTimeFormat(
    val timeFormat: String,
    val timeFormatFallback: String,
    val isTimeOnly: Boolean
) {
    // Formatted Date Time variants.
    DATE_TIME_FORMAT(
        timeFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
        timeFormatFallback = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        isTimeOnly = false
    ),
    // Time Only variants.
    SCHEDULE_PHASE2_TIME_FORMAT(
        timeFormat = "'T'HH:mmZ",
        timeFormatFallback = "'T'HH:mm'Z'",
        isTimeOnly = true
    )
}
