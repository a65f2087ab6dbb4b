/*
 * Checks the schedule rules: findNextScheduleInfo on a list of ChargeScheduleItem gives the count
 * of programmed days and the next one after a given moment; formatNextChargeInfo turns that next
 * one into text; and ChargeSchedulePlannerViewModel keeps the edited list and a flag for unsaved
 * changes. The day sets are bit masks with Monday as the highest of seven bits (0b1000000) down to
 * the lowest, so 0b1010000 is Monday and Wednesday and 0b0000100 is Friday. The planner test idles
 * the main looper after each call, because the LiveData values arrive through it.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The rules the planner screens rest on: which programmed day the car page's entry
 * announces next and how it words it, and the planner list's add row and unsaved-edit flag.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleEntryRulesTest {
    /**
     * The argument after the time string is a duration in minutes: 95 is shown as 1:35 and 60 as
     * 1:00 further down.
     */
    private val mondayAndWednesday = ChargeScheduleItem(1, true, 7, 45, "T07:45Z", 95, 0b1010000)
    private val friday = ChargeScheduleItem(2, true, 22, 0, "T22:00Z", 60, 0b0000100)
    private val wednesdayOff = ChargeScheduleItem(3, false, 12, 0, "T12:00Z", 30, 0b0010000)
    private val week = listOf(mondayAndWednesday, friday, wednesdayOff)

    /** 16 December 2026 is a Wednesday. */
    private fun wednesdayAt(hour: Int, minute: Int) = GregorianCalendar(2026, Calendar.DECEMBER, 16, hour, minute)

    @Test
    fun theNextProgrammedDayIsLaterTodayLaterThisWeekOrTheWeekAfter() {
        // The count sums the programmed days of the active schedules: 2 for Monday and Wednesday
        // plus 1 for Friday gives 3, and the Wednesday bit of wednesdayOff is left out.
        val (count, today) = week.findNextScheduleInfo(wednesdayAt(7, 0))
        // A switched-off schedule counts for nothing.
        assertEquals(3, count)
        assertEquals(Calendar.WEDNESDAY, today!!.day)
        assertTrue(today.isToday)

        // At 7:46 the 7:45 Wednesday slot has passed and the next one is Friday at 22:00, so
        // isToday is false.
        val later = week.findNextScheduleInfo(wednesdayAt(7, 46)).second!!
        assertEquals(Calendar.FRIDAY, later.day)
        assertFalse(later.isToday)

        // From Saturday 19 December no active day is left that week, so the search wraps around to
        // Monday.
        val saturday = GregorianCalendar(2026, Calendar.DECEMBER, 19, 10, 0)
        assertEquals(Calendar.MONDAY, week.findNextScheduleInfo(saturday).second!!.day)
    }

    @Test
    fun theEntryWordsTheNextChargeWithItsDayTimeAndDuration() {
        // The wording map stands in for the app's wording keys; only the keys the formatter asks
        // for are given.
        val wording = mapOf("charge_car_page_programmed" to "Programmed", "charge_car_page_at" to "at",
                "charge_car_page_during" to "for", "charge_car_page_today" to "today", "generic_day_5" to "Friday")
        val context = RuntimeEnvironment.getApplication()
        val today = week.findNextScheduleInfo(wednesdayAt(7, 0)).second!!
        // The start time follows the context's 12-hour clock here, and the duration of 95 minutes
        // reads as hours:minutes, 1:35.
        assertEquals("Programmed today at 7:45 AM for 1:35", today.formatNextChargeInfo(context, wording).toString())
        val friday = week.findNextScheduleInfo(wednesdayAt(8, 0)).second!!
        assertEquals("Programmed Friday at 10:00 PM for 1:00", friday.formatNextChargeInfo(context, wording).toString())
    }

    @Test
    fun thePlannerOffersAnAddRowUpToFiveSchedulesAndFlagsUnsavedEdits() {
        val planner = ChargeSchedulePlannerViewModel()
        val modified = mutableListOf<Boolean>()
        planner.hasModificationData.observeForever { modified += it }
        // Submitting one schedule adds an add-row placeholder after it, and leaves the
        // modification flag false.
        planner.submitEntities(listOf(mondayAndWednesday))
        idle()
        assertTrue(planner.chargeScheduleData.value!!.last() is AddScheduleItemPlaceholder)
        assertEquals(false, modified.last())

        // The flag compares the current list with the submitted one: switching the schedule off
        // sets it, and putting back an equal item clears it again.
        planner.setScheduleItem(0, mondayAndWednesday.copy(activated = false))
        idle()
        assertEquals(true, modified.last())
        planner.setScheduleItem(0, mondayAndWednesday)
        idle()
        assertEquals(false, modified.last())

        // Index -1 appends a schedule. Ids 2 to 5 added after the first give five schedules.
        for (id in 2..5) {
            planner.setScheduleItem(-1, friday.copy(id = id))
            idle()
        }
        // At five schedules the add row is gone, so the list holds five entries and no
        // placeholder.
        assertEquals(5, planner.chargeScheduleData.value!!.size)
        assertFalse(planner.chargeScheduleData.value!!.any { it is AddScheduleItemPlaceholder })
        // Removing the fifth schedule (index 4) leaves four, and the add row comes back.
        planner.removeScheduleItem(4)
        idle()
        assertTrue(planner.chargeScheduleData.value!!.last() is AddScheduleItemPlaceholder)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
