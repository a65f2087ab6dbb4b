/*
 * Pairs a closing and an opening time for a day's afternoon period; both are required.
 */
package unnamed

class AfternoonTimeSlot(
    val closingTime: ClosingTimeUiModel,
    val openingTime: OpeningTimeUiModel
)
