/*
 * Runs the climate view models against ChargeRig's back end. A timed cabin pre-conditioning is
 * posted and then read back through the status call, and a climate schedule is submitted, posted
 * and read back by a second view model. Each view model's repositories and error converter are
 * assigned by hand from the rig. Every step waits on its LiveData through rig.await before the
 * next call, because each read-back depends on the write before it having finished.
 */
package unnamed

import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChargeRig.Companion.VIN

/**
 * Pre-conditioning the cabin at a time (the climate card's HvacViewModel; starting it now is in
 * CarPageTest) and the climate schedule planner (HvacSchedulePlannerViewModel, read back by the
 * entry's SchedulePlannerViewModel), against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HvacTest {
    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

    @Test
    fun cabinIsPreconditionedAtATime() {
        // The view model and the starter share the rig's API, so the programmed start and the
        // status read hit the same back end.
        val hvac = HvacViewModel(rig.kamereon2Api, HvacStarter(rig.kamereon2Api, rig.srpService), TimerManager(rig.prefs),
                Kamereon2ErrorHandler()).apply { kamereonRepository = rig.remoteServiceRepository; prefs = rig.prefs }
        hvac.postProgrammedHvacStart(VIN, "2030-01-01T06:30:00Z")
        rig.await { hvac.hvacProgrammedStartResult.value?.status == Status.SUCCESS }
        hvac.getHvacStatusConnectable(VIN, true).connect()
        rig.await { hvac.hvacCurrentStatus.value?.status == Status.SUCCESS }
        // The status's next start date must equal the posted time, which shows the programmed
        // start was stored.
        assertEquals("2030-01-01T06:30:00Z", hvac.hvacCurrentStatus.value!!.data!!.nextHvacStartDate)
    }

    @Test
    fun climateSchedulesAreSavedAndReadBack() {
        val planner = HvacSchedulePlannerViewModel().apply {
            kamereonRepository = rig.remoteServiceRepository
            chargeRepository = rig.chargeRepository
            kamereonErrorConverter = ResourceErrorConverter()
        }
        // The planner must receive the items first, so posting waits until chargeScheduleData
        // holds them.
        planner.submitEntities(listOf(ChargeScheduleItem(id = 1, activated = true, startTime = "T06:15Z", dayInts = 0b0010100)))
        rig.await { planner.chargeScheduleData.value != null }
        planner.postEntities(VIN)
        rig.await { planner.srpInfosData.value?.status == Status.SUCCESS }

        val entry = SchedulePlannerViewModel().apply {
            kamereonRepository = rig.remoteServiceRepository
            chargeRepository = rig.chargeRepository
            scheduleItemsErrorConverter = ResourceErrorConverter()
        }
        // A separate view model reads the schedules back, so the check goes through the back end
        // and not the planner's memory.
        entry.getHvacPlannerConnectable(VIN, forceFromRemote = true).connect()
        rig.await { entry.scheduleItemsResult.value?.status == Status.SUCCESS }
        val item = entry.scheduleItemsResult.value!!.data!!.single()
        // Start time T06:15Z is split into hour 6 and minute 15.
        assertEquals(6, item.hour)
        assertEquals(15, item.minute)
        assertTrue(item.hasWednesday && item.hasFriday && !item.hasMonday)
    }
}
