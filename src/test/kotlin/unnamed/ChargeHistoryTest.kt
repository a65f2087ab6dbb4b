package unnamed

import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChargeRig.Companion.VIN

/**
 * J23 charge history: the history screen's view model (ChargeViewModel3) pages the monthly
 * summaries and the charges of a month, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeHistoryTest {
    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

    @Test
    fun monthlySummaryAndChargesOfTheMonth() {
        rig.server.collection("charges")["$VIN/1"] = """{"chargeStartDate":"2019-11-04T21:00:00Z","chargeDuration":95,
            |"chargeStartBatteryLevel":30,"chargeEndBatteryLevel":90,"chargeEndStatus":"ok","chargeStartInstantaneousPower":7400}""".trimMargin()
        rig.server.collection("charges")["$VIN/2"] = """{"chargeStartDate":"2019-10-12T08:00:00Z","chargeDuration":30,"chargeEndStatus":"error"}"""
        val history = ChargeViewModel3().apply {
            chargeRepository = rig.chargeRepository
            chargeSummaryErrorConverter = ResourceErrorConverter()
            chargeDetailErrorConverter = ResourceErrorConverter()
            wording = emptyMap()
            prefs = rig.prefs
        }
        history.chargeSummaryResult.observeForever { }
        history.getChargeSummary(VIN, "201910", "201911")
        rig.await { history.chargeSummaryResult.value?.status == Status.SUCCESS }
        val november = history.chargeSummaryResult.value!!.data!!.single { it.month == "201911" }
        assertEquals(1, november.totalChargesNumber)
        assertEquals(95, november.totalChargesDuration)

        history.getChargeDetail(VIN, november, "20191101", "20191130")
        rig.await { history.chargeDetailResult.value?.status == Status.SUCCESS }
        val charge = history.chargeDetailResult.value!!.data!!.items!!.single()
        assertEquals(30, charge.startLevel)
        assertEquals(90, charge.endLevel)
        assertEquals(true, charge.status)
    }
}
