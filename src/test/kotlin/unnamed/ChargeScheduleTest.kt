/*
 * Covers two schedule paths against the local server. ChargeViewModel2 converts calendar times
 * between the device zone and UTC, both when sending and when reading back from Room. The
 * planner's ChargeSchedulePlannerViewModel needs submitEntities before postEntities. Its saved
 * plan is then read back through SchedulePlannerViewModel. Each view model is wired by hand from
 * ChargeRig, and each test waits on LiveData statuses with rig.await.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChargeRig.Companion.VIN
import java.util.Calendar
import java.util.TimeZone

/**
 * The weekly calendar's times (RemoteChargeActivity's ChargeViewModel2; the screen path is
 * CarStatusItemsTest's) and the charge schedule planner
 * (ChargeSchedulePlannerViewModel, read back by the entry's SchedulePlannerViewModel), against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeScheduleTest {
    private val rig = ChargeRig()
    /**
     * A fixed +2 offset keeps the conversion independent of the machine's default zone.
     */
    private val utcPlus2 = TimeZone.getTimeZone("GMT+02:00")

    @After
    fun close() = rig.close()

    private fun calendarViewModel() = ChargeViewModel2().apply {
        prefs = rig.prefs
        chargeService = rig.chargeService
        kamereon2ErrorAdapter = Kamereon2ErrorHandler()
        chargeModeDao = rig.db.chargeModeDao()
        chargeDayDao = rig.db.chargeDayDao()
    }

    private fun planner() = ChargeSchedulePlannerViewModel().apply {
        kamereonRepository = rig.remoteServiceRepository
        chargeRepository = rig.chargeRepository
        kamereonErrorConverter = ResourceErrorConverter()
    }

    @Test
    fun calendarTimesAreSentInUtcAndShownInTheDeviceZone() {
        val edit = calendarViewModel()
        // 23:30 in UTC+2 is sent as 21:30 UTC; a day without a start time or duration is not sent.
        edit.postChargeSchedule(VIN, listOf(
                ChargeCalendarItem("2330", 120, true, Calendar.MONDAY, emptyMap()),
                ChargeCalendarItem.createDefault(Calendar.TUESDAY, emptyMap())), tzFrom = utcPlus2)
        // Storing the day in Room happens alongside the send, so it can be read once SUCCESS is
        // posted.
        rig.await { edit.resultPostChargeSchedule.value?.status == Status.SUCCESS }
        val sent = rig.carState("charge-schedule")!!
        // The assertion message is the sent JSON, so a failure shows what was really sent.
        assertTrue(sent, sent.contains("\"monday\":[{\"startTime\":\"2130\",\"duration\":120"))
        // The empty Tuesday may appear as an empty list or not at all, but never with a slot.
        assertTrue(sent, sent.contains("\"tuesday\":[]") || !sent.contains("\"tuesday\":[{"))

        // single() also checks that the empty Tuesday was not stored.
        val stored = rig.db.chargeDayDao().getChargeDayByVin(VIN).blockingGet().single()
        // Converting back adds the offset again: 21:30 UTC plus 2 hours shows as 23:30, hour 23,
        // minute 30.
        val shown = ChargeCalendarItem.from(stored, emptyMap(), tzTo = utcPlus2)
        assertEquals("2330", shown.startTime)
        assertEquals(23, shown.hour)
        assertEquals(30, shown.minute)
        assertTrue(shown.editableState)
        // A stored day without a start time can't be edited.
        assertEquals(false, ChargeCalendarItem.from(stored.copy(startTime = null), emptyMap()).editableState)
    }

    @Test
    fun plannedChargesAreSavedAndReadBackByTheEntry() {
        val planner = planner()
        // The days value 0b1000001 sets two bits, which the read-back below checks as Monday and
        // Sunday; the start time is in UTC.
        planner.submitEntities(listOf(ChargeScheduleItem(id = 1, activated = true, startTime = "T07:45Z", duration = 120, dayInts = 0b1000001)))
        // postEntities needs the submitted schedule to have been processed first.
        rig.await { planner.chargeScheduleData.value != null }
        planner.postEntities(VIN)
        rig.await { planner.srpInfosData.value?.status == Status.SUCCESS }

        val entry = SchedulePlannerViewModel().apply {
            kamereonRepository = rig.remoteServiceRepository
            chargeRepository = rig.chargeRepository
            scheduleItemsErrorConverter = ResourceErrorConverter()
        }
        // forceFromRemote reads from the server rather than from the cached schedule.
        entry.getChargePlannerConnectable(VIN, forceFromRemote = true).connect()
        rig.await { entry.scheduleItemsResult.value?.status == Status.SUCCESS }
        val item = entry.scheduleItemsResult.value!!.data!!.single()
        assertEquals(7, item.hour)
        assertEquals(45, item.minute)
        assertEquals(120, item.duration)
        assertTrue(item.hasMonday && item.hasSunday)
    }

    @Test
    fun overlappingChargesAndUnsubmittedPlansAreRefused() {
        val planner = planner()
        val results = mutableListOf<Resource<List<ViewTypeItem>>>()
        // Every Resource is recorded, so both the LOADING steps and the final outcome can be
        // inspected.
        planner.srpInfosData.observeForever { results += it }
        // Nothing submitted yet: nothing is sent.
        planner.postEntities(VIN)
        rig.await { results.isNotEmpty() }
        // Posting before anything is submitted gives one immediate error with this message, and no
        // request.
        assertEquals("Invalid parameters", results.single().message)

        // Two Monday charges, 07:00-09:00 and 08:00-09:00: the car refuses them and nothing is kept.
        planner.submitEntities(listOf(
                ChargeScheduleItem(id = 1, activated = true, startTime = "T07:00Z", duration = 120, dayInts = 0b1000000),
                ChargeScheduleItem(id = 2, activated = true, startTime = "T08:00Z", duration = 60, dayInts = 0b1000000)))
        rig.await { planner.chargeScheduleData.value != null }
        planner.postEntities(VIN)
        // Waits for the second post's terminal result, skipping its LOADING emission.
        rig.await { results.size > 1 && results.last().status != Status.LOADING }
        assertEquals(Status.ERROR, results.last().status)
        // The server stored no settings, and the local schedule stays empty, so a refused plan
        // leaves no trace in either place.
        assertNull(rig.carState("charging-settings"))
        assertTrue(rig.db.chargeScheduleDao().getScheduleByVin(VIN).blockingGet().orEmpty().isEmpty())
    }
}
