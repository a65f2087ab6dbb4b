/*
 * Stores one day's opening hours as flat nullable hour and minute fields, and name fills the same
 * Day2 slot that DealerMapper fills with a day number.
 */
package unnamed

data class DayEntity(

    val id: String,
    val name: Int? = 0,
    val morningOpeningTimeHour: Int? = null,
    val morningOpeningTimeMin: Int? = null,
    val morningClosingTimeHour: Int? = null,
    val morningClosingTimeMin: Int? = null,
    val afternoonOpeningTimeHour: Int? = null,
    val afternoonOpeningTimeMin: Int? = null,
    val afternoonClosingTimeHour: Int? = null,
    val afternoonClosingTimeMin: Int? = null
)
