/*
 * Hour and minute of an opening time, both nullable and unset by default.
 */
package unnamed

data class OpeningTimeUiModel(
    val hour: Int? = null,
    val minutes: Int? = null
)
