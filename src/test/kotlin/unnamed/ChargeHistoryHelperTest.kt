/*
 * Pins down ChargeHistoryHelper's window of twelve months: its bounds, its paging limits and how
 * summaries fill each month. month(back) computes the expected "yyyyMM" string for a month counted
 * back from now, so the tests stay valid whatever the current month is.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The charge history's months, as its screen pages through them (ChargeHistoryHelper). */
@RunWith(RobolectricTestRunner::class)
class ChargeHistoryHelperTest {
    /**
     * A fresh helper per test starts on the current month.
     */
    private val helper = ChargeHistoryHelper(PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication()))

    /**
     * Day 1 is set before subtracting months, so on a 31st the result is not thrown by months with
     * fewer days; for example, on 31 March, back 1 gives February.
     */
    private fun month(back: Int) = SimpleDateFormat("yyyyMM", Locale.US)
        .format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -back) }.time)

    @Test
    fun twelveMonthsFromTheCurrentOneBackAndNoFurther() {
        // The pair runs from eleven months back to the current month, twelve months counting both
        // ends.
        assertEquals(Pair(month(11), month(0)), helper.chargeSummaryBounds)
        assertTrue(helper.isLastMonth())
        assertFalse(helper.hasNextItem())

        // Twenty steps are more than the eleven available, so previous() has to stop at the oldest
        // month.
        repeat(20) { helper.previous() }

        assertEquals(month(11), helper.currentChargeSummary.month)
        assertFalse(helper.hasPreviousItem())
        val (first, last) = helper.currentChargeDetailBounds
        // The detail bounds are "yyyyMMdd" strings running from day 01 to that month's last day,
        // such as 30 for a 30-day month.
        assertEquals(month(11) + "01", first)
        val days = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -11) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals(month(11) + days, last)
    }

    @Test
    fun aMonthWithoutChargesReadsEmptyAndALaterSummaryReplacesTheEarlier() {
        // Two summaries for the same month: the later one in the list, with 3 charges, must win.
        helper.setItems(listOf(ChargeSummaryEntity(vin = "V", month = month(0), totalChargesNumber = 1),
            ChargeSummaryEntity(vin = "V", month = month(0), totalChargesNumber = 3)))

        assertEquals(3, helper.currentChargeSummary.totalChargesNumber)
        helper.previous()
        // The month before has no summary, so the helper supplies an empty one whose count is
        // null.
        assertEquals(null, helper.currentChargeSummary.totalChargesNumber)
    }
}
