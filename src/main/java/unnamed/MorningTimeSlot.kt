/*
 * Pairs a closing and an opening time for a day's morning period; both are required.
 */
package unnamed

class MorningTimeSlot(
    val closingTime: ClosingTimeUiModel,
    val openingTime: OpeningTimeUiModel
)
