/*
 * Looks up the wording for a day given as a number from 1 to 7.
 */
package unnamed

class DayWordingMapper(val wording: Map<String, String>) {

    /**
     * The numbering is shifted by one: 1 takes generic_day_7 and 2 takes generic_day_1; any other
     * number yields an empty string.
     */
    fun dayNumToDayWording(dayNum: Int) = when (dayNum) {
        1 -> wording.getOrKey("generic_day_7")
        2 -> wording.getOrKey("generic_day_1")
        3 -> wording.getOrKey("generic_day_2")
        4 -> wording.getOrKey("generic_day_3")
        5 -> wording.getOrKey("generic_day_4")
        6 -> wording.getOrKey("generic_day_5")
        7 -> wording.getOrKey("generic_day_6")
        else -> ""
    }

}
