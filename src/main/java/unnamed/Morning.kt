/*
 * Holds the optional opening and closing time of a morning period.
 */
package unnamed

data class Morning(
    val closingTime: ClosingTime? = null,
    val openingTime: OpeningTime? = null
)
