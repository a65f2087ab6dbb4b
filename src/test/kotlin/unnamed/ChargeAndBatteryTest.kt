/*
 * Drives the battery view model's instant-charge request and the charge inhibitor status mapping
 * against one ChargeRig. Each test first reports a car state through the rig, then calls the view
 * model, collects what it posts and waits on the rig until an expected status arrives. The asserts
 * then check the collected statuses, the inhibitor values or the battery state stored in the rig.
 * The rig is closed after every test.
 */
package unnamed

import com.accenture.myrenault.features.charge.view.ChargeStatus
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import unnamed.ChargeRig.Companion.VIN

/**
 * Start charging now refused, through the car page's BatteryStatusViewModel with its charge
 * mixin against the back-end stand-in, and the charge inhibitor statuses (the paths that succeed are
 * CarPageTest's).
 */
@RunWith(RobolectricTestRunner::class)
class ChargeAndBatteryTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own rig and
     * view model.
     */
    private val rig = ChargeRig()

    private val batteryViewModel = BatteryStatusViewModel().apply {
        kamereonRepository = rig.remoteServiceRepository
        batteryStatusErrorConverter = ResourceErrorConverter()
        // The charge mixin starts charges through a ChargeStarter on the rig's own charge
        // repository and srpService. That is the same rig the tests report car states into.
        instantChargeViewModelMixin = ChargeViewModel().apply { postChargeUseCase = ChargeStarter(rig.chargeRepository, rig.srpService) }
        wording = emptyMap()
    }

    @After
    fun close() = rig.close()

    private fun startCharge(): List<ChargeStatus> {
        val statuses = mutableListOf<ChargeStatus>()
        // Only each event's chargeStatus is kept, in the order the view model posts them.
        batteryViewModel.chargeUIModel.observeForever { statuses += it.peekContent().chargeStatus }
        batteryViewModel.postInstantCharge(VIN)
        // Waits for either outcome and returns the whole list, so a caller reads the final outcome
        // with last().
        rig.await { ChargeStatus.COMPLETED in statuses || ChargeStatus.ERROR in statuses }
        return statuses
    }

    @Test
    fun aBlockedChargeOrAnUnpluggedCarIsRefused() {
        // Inhibitor status 0 is reported before the charge is asked for, and the request is
        // expected to end in ERROR.
        rig.carReports("battery-inhibition-status", """{"batteryInhibitorStatus":0}""")
        assertEquals(ChargeStatus.ERROR, startCharge().last())
        // The stored battery state must not contain a chargingStatus of 1.0 after the refusal.
        // orEmpty lets an absent state pass.
        assertFalse(rig.carState("battery-status").orEmpty().contains("\"chargingStatus\":1.0"))

        // Without a VIN nothing is sent and the screen is told at once.
        val statuses = mutableListOf<ChargeStatus>()
        // A second observer with its own list, so this part's statuses are checked apart from
        // those collected by startCharge.
        batteryViewModel.chargeUIModel.observeForever { statuses += it.peekContent().chargeStatus }
        // A VIN that is only a space.
        batteryViewModel.postInstantCharge(" ")
        rig.await { statuses.isNotEmpty() }
        assertEquals(listOf(ChargeStatus.ERROR), statuses)
    }

    @Test
    fun inhibitorStatusesMapToTheWarningShown() {
        // The server's "not blocked" is 2; any status other than 0 and 1 reads as not blocked.
        assertEquals(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED, BatteryInhibitorStatusEnum.fromInt(2))
        assertFalse(BatteryInhibitorStatusEnum.fromInt(2).isBannerVisible())
        assertTrue(BatteryInhibitorStatusEnum.fromInt(0).checkChargeLevel())
        assertTrue(BatteryInhibitorStatusEnum.fromInt(0).isBannerVisible())
        // A BatteryInhibitor whose status is null converts through toDTO to CHARGE_NOT_BLOCKED,
        // like the unknown value 2 above.
        assertEquals(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED, renault.glue.kamareon.charge.data.models.BatteryInhibitor(batteryInhibitorStatus = null).toDTO())
    }

    @Test
    fun aStatusTheCarReportsAsNullReadsAsNotBlocked() {
        rig.carReports("battery-inhibition-status", """{"batteryInhibitorStatus":null}""")
        // The use case is a BatteryInhibitorRepository over the rig's charge repository, so the
        // null reported above goes through that repository's mapping.
        val inhibitor = BatteryInhibitorViewModel().apply { getBatteryInhibitorStatusUseCase = BatteryInhibitorRepository(rig.chargeRepository) }
        inhibitor.getBatteryInhibitorStatus(VIN, true)
        // Waits for any value, so the status assert below tells a success from an error.
        rig.await { inhibitor.batteryInhibitorStatus.value != null }
        assertEquals(Status.SUCCESS, inhibitor.batteryInhibitorStatus.value!!.status)
        assertEquals(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED, inhibitor.batteryInhibitorStatus.value!!.data)
    }
}
