package unnamed

import androidx.lifecycle.Observer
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
import renault.glue.kamareon.models.battery.entity.ChargingStatus
import unnamed.ChargeRig.Companion.VIN

/**
 * J17 start charging now and J19 battery status and the charge-blocked warning, through the view
 * models the car page uses (BatteryStatusViewModel with its charge mixin, BatteryInhibitorViewModel),
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeAndBatteryTest {
    private val rig = ChargeRig()

    private val batteryViewModel = BatteryStatusViewModel().apply {
        kamereonRepository = rig.remoteServiceRepository
        batteryStatusErrorConverter = ResourceErrorConverter()
        instantChargeViewModelMixin = ChargeViewModel().apply { postChargeUseCase = ChargeStarter(rig.chargeRepository, rig.srpService) }
        wording = emptyMap()
    }

    @After
    fun close() = rig.close()

    private fun startCharge(): List<ChargeStatus> {
        val statuses = mutableListOf<ChargeStatus>()
        batteryViewModel.chargeUIModel.observeForever { statuses += it.peekContent().chargeStatus }
        batteryViewModel.postInstantCharge(VIN)
        rig.await { ChargeStatus.COMPLETED in statuses || ChargeStatus.ERROR in statuses }
        return statuses
    }

    @Test
    fun startChargingNowThenTheBatteryReportsCharging() {
        assertEquals(ChargeStatus.COMPLETED, startCharge().last())

        batteryViewModel.retrieveBatteryStatus(VIN, withoutCache = true)
        rig.await { batteryViewModel.batteryStatusResource.value?.status == Status.SUCCESS }
        val battery = batteryViewModel.batteryStatusResource.value!!.data!!
        assertEquals(80, battery.batteryLevel)
        assertEquals(ChargingStatus.CHARGE_IN_PROGRESS, battery.chargingStatus)
    }

    @Test
    fun aBlockedChargeOrAnUnpluggedCarIsRefused() {
        rig.carReports("battery-inhibition-status", """{"batteryInhibitorStatus":0}""")
        assertEquals(ChargeStatus.ERROR, startCharge().last())
        assertFalse(rig.carState("battery-status").orEmpty().contains("\"chargingStatus\":1.0"))

        // Without a VIN nothing is sent and the screen is told at once.
        val statuses = mutableListOf<ChargeStatus>()
        batteryViewModel.chargeUIModel.observeForever { statuses += it.peekContent().chargeStatus }
        batteryViewModel.postInstantCharge(" ")
        rig.await { statuses.isNotEmpty() }
        assertEquals(listOf(ChargeStatus.ERROR), statuses)
    }

    @Test
    fun theChargeBlockedWarningFollowsTheCar() {
        val inhibitor = BatteryInhibitorViewModel().apply {
            getBatteryInhibitorStatusUseCase = BatteryInhibitorRepository(rig.chargeRepository)
            batteryStatusErrorConverter = ResourceErrorConverter()
        }
        rig.carReports("battery-inhibition-status", """{"batteryInhibitorStatus":1}""")
        inhibitor.getBatteryInhibitorStatus(VIN, true)
        rig.await { inhibitor.batteryInhibitorStatus.value != null }
        val soonBlocked = inhibitor.batteryInhibitorStatus.value!!.data!!
        assertEquals(BatteryInhibitorStatusEnum.NEXT_CHARGE_BLOCKED, soonBlocked)
        assertTrue(soonBlocked.isBannerVisible())
        assertFalse(soonBlocked.checkChargeLevel())
    }

    @Test
    fun inhibitorStatusesMapToTheWarningShown() {
        // The server's "not blocked" is 2; any status other than 0 and 1 reads as not blocked.
        assertEquals(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED, BatteryInhibitorStatusEnum.fromInt(2))
        assertFalse(BatteryInhibitorStatusEnum.fromInt(2).isBannerVisible())
        assertTrue(BatteryInhibitorStatusEnum.fromInt(0).checkChargeLevel())
        assertTrue(BatteryInhibitorStatusEnum.fromInt(0).isBannerVisible())
        assertEquals(BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED, renault.glue.kamareon.charge.data.models.BatteryInhibitor(batteryInhibitorStatus = null).toDTO())
    }
}
