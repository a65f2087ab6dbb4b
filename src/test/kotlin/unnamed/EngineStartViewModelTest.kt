/*
 * Builds EngineStartViewModel from real collaborators that share one preferences store, so what
 * save() writes is seen by a second view model. The first test loads, starts the engine and
 * advances the main looper by 61 seconds, then saves. It then checks that a new view model resumes
 * with the engine on, and stops it there. The second test runs RunningTimeFormatter at its bounds.
 */
package unnamed

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pelderio.shared.facades.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Remote engine start's screen state through EngineStartViewModel as the screen builds it:
 * the engine runs for ten minutes, counts down, and a screen opened later resumes what is left;
 * then the running-time rules.
 */
@RunWith(RobolectricTestRunner::class)
class EngineStartViewModelTest {

    private val prefs = PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication())
    /**
     * Only these two wording keys are supplied; the engine status labels are taken from them.
     */
    private val wording = mapOf("engine_start_engine_on" to "Engine on", "engine_start_engine_off" to "Engine off")

    private fun viewModel() = EngineStartViewModel(
        prefs, RunningTimeFormatter(), AirConditionerStatusMapper(wording), EngineStatusMapper(wording),
        EngineStartManager(CountdownTimerController(), EngineStartRepository(EngineStartPreferencesDao(prefs)))
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startedEngineCountsDownAndIsResumedByTheNextScreen() {
        prefs.setCurrentCarVin("VF1AG000000000004")
        val vm = viewModel()
        vm.load()
        idle()
        assertEquals("Engine off", vm.getEngineStatus().value!!.data!!.statusLabel)
        assertEquals(false, vm.isNotNeedShowInformationLegalRequirements().value)
        vm.startEngine()
        idle()
        assertTrue(vm.getEngineStatus().value!!.data!!.isOn)
        // Right after the start, the full ten minutes show as 10:00.
        assertEquals("10:00", vm.getEngineRunningTime().value!!.data)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // After 61 s, the remaining 539 s show as 08:59.
        assertEquals("08:59", vm.getEngineRunningTime().value!!.data)
        vm.save()

        val next = viewModel()
        next.load()
        idle()
        assertTrue(next.getEngineStatus().value!!.data!!.isOn)
        next.stopEngine()
        idle()
        assertFalse(next.getEngineStatus().value!!.data!!.isOn)
        // Once stopped, the running time shows the full 10:00 again.
        assertEquals("10:00", next.getEngineRunningTime().value!!.data)
    }

    @Test
    fun runningTimeIsShownInMinutesAndSecondsUpToTheLimit() {
        val formatter = RunningTimeFormatter()
        // Both 59,000 ms and 59,500 ms are under a minute and show "<60", while 125,000 ms is 2
        // min 5 s and shows "02:05". A negative time, or one above the 600,000 ms limit, gives an
        // ERROR status.
        assertEquals("<60", formatter.convertNumberToString(59000, 600000).data)
        assertEquals("<60", formatter.convertNumberToString(59500, 600000).data)
        assertEquals("02:05", formatter.convertNumberToString(125000, 600000).data)
        assertEquals(Status.ERROR, formatter.convertNumberToString(-1, 600000).status)
        assertEquals(Status.ERROR, formatter.convertNumberToString(600001, 600000).status)
    }
}
