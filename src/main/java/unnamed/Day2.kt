/*
 * Groups one day's number, which defaults to 0, with its optional morning and afternoon periods.
 */
package unnamed

data class Day2(
    val numOfDay: Int? = 0,
    val morning: Morning? = null,
    val afternoon: Afternoon? = null
)
