/*
 * Hour and minute of a closing time, both nullable and unset by default.
 */
package unnamed

class ClosingTimeUiModel(
    val hour: Int? = null,
    val minutes: Int? = null
)
