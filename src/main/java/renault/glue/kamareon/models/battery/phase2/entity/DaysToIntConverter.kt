/*
 * Each has-day property reads or writes one bit of the single integer dayInts that implementing
 * classes hold, so the seven booleans and dayInts are two views of the same state and changing
 * either changes the other.
 */
package renault.glue.kamareon.models.battery.phase2.entity

/**
 * Stores the selected week days as bits of [dayInts], Monday being the highest bit.
 */
interface DaysToIntConverter {

    var hasMonday: Boolean
        get() = getDay(DayBitMask.MONDAY)
        set(value) = setDay(value, DayBitMask.MONDAY)

    var hasTuesday: Boolean
        get() = getDay(DayBitMask.TUESDAY)
        set(value) = setDay(value, DayBitMask.TUESDAY)

    var hasWednesday: Boolean
        get() = getDay(DayBitMask.WEDNESDAY)
        set(value) = setDay(value, DayBitMask.WEDNESDAY)

    var hasThursday: Boolean
        get() = getDay(DayBitMask.THURSDAY)
        set(value) = setDay(value, DayBitMask.THURSDAY)

    var hasFriday: Boolean
        get() = getDay(DayBitMask.FRIDAY)
        set(value) = setDay(value, DayBitMask.FRIDAY)

    var hasSaturday: Boolean
        get() = getDay(DayBitMask.SATURDAY)
        set(value) = setDay(value, DayBitMask.SATURDAY)

    var hasSunday: Boolean
        get() = getDay(DayBitMask.SUNDAY)
        set(value) = setDay(value, DayBitMask.SUNDAY)

    var dayInts: Int

    /**
     * The masks use bits 6 down to 0, so a value with every day set is 127 and one with only
     * Saturday and Sunday set is 3.
     */
    enum class DayBitMask(val mask: Int) {
        MONDAY(0b1000000),
        TUESDAY(0b0100000),
        WEDNESDAY(0b0010000),
        THURSDAY(0b0001000),
        FRIDAY(0b0000100),
        SATURDAY(0b0000010),
        SUNDAY(0b0000001),
    }

    /**
     * Returns true only when this day's bit is set; the bits of the other days are ignored.
     */
    private fun getDay(dayMask: DayBitMask) =
        ((dayInts and dayMask.mask) == dayMask.mask)

    private fun setDay(value: Boolean, dayMask: DayBitMask) {
        // Setting ORs the mask in and clearing ANDs with the inverted mask, so the other days are
        // kept; for example, clearing Friday from 0b1111111 gives 0b1111011, and repeating either
        // operation changes nothing more.
        dayInts = if (value) dayInts or dayMask.mask else dayInts and dayMask.mask.inv()
    }
}
