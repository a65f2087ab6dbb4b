/*
 * Holds an optional hour and minute at which a period starts.
 */
package unnamed

data class OpeningTime(
    val hour: Int? = null,
    val minutes: Int? = null
)
