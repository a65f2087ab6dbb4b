/*
 * Holds an optional hour and minute at which a period ends.
 */
package unnamed

data class ClosingTime(
    val hour: Int? = null,
    val minutes: Int? = null
)
