package unnamed

/**
 * Maps a day index to its wording key: 1 gives "generic_day_7" and 2..7 give "generic_day_1".."generic_day_6",
 * which fits the Calendar day numbering (Sunday = 1) with weeks starting on Monday.
 * Any other index gives an empty key.
 */
fun getDayWordingKey(day: Int): String {
    // Keys are zero-based from Monday, so index 1 wraps to the last key; callers must handle the
    // empty key for out-of-range input.
    return when (day) {
        1 -> "generic_day_7"
        2 -> "generic_day_1"
        3 -> "generic_day_2"
        4 -> "generic_day_3"
        5 -> "generic_day_4"
        6 -> "generic_day_5"
        7 -> "generic_day_6"
        else -> ""
    }
}
