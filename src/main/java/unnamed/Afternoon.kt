/*
 * Holds the optional opening and closing time of an afternoon period.
 */
package unnamed

data class Afternoon(
    val closingTime: ClosingTime? = null,
    val openingTime: OpeningTime? = null
)
