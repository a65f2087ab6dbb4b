package unnamed

/**
 * Builds the date, the localized "at" word and the time into a single string.
 */
class KamereonTimeFormatter {
    companion object {
        @JvmStatic
        fun formatKamereonServerTime(
            dateTime: String,
            wording: Map<String, String>,
        ): String? {
            // Parse and format the date and time from the server's response.
            val (formattedDate, formattedTime) =
                DateUtils2.formatDateAndTimeNow(dateTime)
                    ?: Pair(null, null)
            // Return the combined formatted date, time, and translation, or null if any part is missing.
            return if (formattedDate != null && formattedTime != null) {
                "$formattedDate ${wording.getOrKey("charge_car_page_at")} $formattedTime"
            } else {
                // Null when the date cannot be parsed or either part is missing, so callers must
                // handle no text.
                null
            }
        }
    }
}
