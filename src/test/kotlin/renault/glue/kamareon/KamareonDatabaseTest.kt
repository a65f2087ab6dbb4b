/*
 * Writes vehicle statuses into an in-memory KamareonDatabase through its DAOs and reads them back.
 * It checks the stored entity, the enum mapping and the conversion back to the transfer objects. A
 * fresh database is built before each test and closed after it, so tests share no data. The three
 * tests cover battery status keyed by VIN, an HVAC status replaced by a second insert, and a
 * weekly charge schedule stored as one row per weekday that has an entry and then rebuilt.
 */
package renault.glue.kamareon

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renault.glue.kamareon.models.battery.BatteryStatus
import renault.glue.kamareon.models.battery.ChargeCalendar
import renault.glue.kamareon.models.battery.ChargeDay
import renault.glue.kamareon.models.battery.ChargeSchedule
import renault.glue.kamareon.models.battery.entity.ChargingStatus
import renault.glue.kamareon.models.battery.entity.PlugStatus
import renault.glue.kamareon.models.hvac.Attributes
import renault.glue.kamareon.models.hvac.Data
import renault.glue.kamareon.models.hvac.HvacStatus
import unnamed.HvacStatusEntity
import java.util.Calendar

/** Vehicle statuses from the back end go through the real KamareonDatabase (Room, in memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KamareonDatabaseTest {
    /**
     * A 17-character VIN that keys every record these tests write.
     */
    private val vin = "VF1AG000X64000001"
    private lateinit var db: KamareonDatabase

    @Before
    fun open() {
        // The database lives in memory only, so its data is gone once it is closed. Main-thread
        // queries are allowed because the DAO calls and blockingGet run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KamareonDatabase::class.java)
                .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun batteryStatusIsStoredAndReadBack() {
        val status = BatteryStatus(timestamp = "2019-10-22T08:34:22Z", batteryLevel = 62, batteryTemperature = 20,
                batteryAutonomy = 141, plugStatus = 1, chargingStatus = 0.1f, chargingRemainingTime = 145)
        // The entity's vin is set from the test's field. The this@KamareonDatabaseTest label is
        // needed because, inside apply, a bare vin names the entity's own property.
        val entity = status.toEntity().apply { vin = this@KamareonDatabaseTest.vin }
        db.batteryStatusDao().insert(entity)

        val stored = db.batteryStatusDao().getStatusByVin(vin).blockingGet()
        assertEquals(entity, stored)
        // plugStatus 1 reads back as PLUGGED, and chargingStatus 0.1 as
        // WAITING_FOR_A_PLANNED_CHARGE.
        assertEquals(PlugStatus.PLUGGED, stored.plugStatus)
        assertEquals(ChargingStatus.WAITING_FOR_A_PLANNED_CHARGE, stored.chargingStatus)
        assertTrue(stored.isEnableChargeInstantAllowed())
        // The DTO rebuilt from storage equals the original except that batteryTemperature comes
        // back null, so that field does not survive the round trip.
        assertEquals(status.copy(batteryTemperature = null), stored.toDTO())
        // A VIN with no row gives null from blockingGet rather than an error.
        assertNull(db.batteryStatusDao().getStatusByVin("VF1AG000X64000002").blockingGet())
    }

    @Test
    fun newerHvacStatusReplacesTheStoredOne() {
        db.hvacStatusDao().insert(HvacStatusEntity(vin, HvacStatus(Data(Attributes(hvacStatus = "off")))))
        val second = HvacStatus(Data(Attributes(hvacStatus = "on", nextHvacStartDate = "2019-10-23T06:30:00")))
        // The same VIN is inserted twice. The second row replaces the first, so only the later
        // values are read back.
        db.hvacStatusDao().insert(HvacStatusEntity(vin, second))

        val stored = db.hvacStatusDao().getStatusByVin(vin).blockingGet()
        assertEquals("on", stored.hvacStatus)
        assertEquals("2019-10-23T06:30:00", stored.nextHvacStartDate)
        assertEquals(second, stored.toDTO())
    }

    @Test
    fun chargeScheduleIsStoredPerWeekdayAndRebuilt() {
        val monday = ChargeDay(startTime = "0830", duration = 120, activationState = true)
        val sunday = ChargeDay(startTime = "2200", duration = 45, activationState = false)
        val schedule = ChargeSchedule(ChargeCalendar(listOf(monday), null, null, null, null, null, listOf(sunday)))
        db.chargeDayDao().insertAll(schedule.toChargeDayEntities(vin))

        val stored = db.chargeDayDao().getChargeDayByVin(vin).blockingGet()
        // The two entries come back with days 1 and 2, which are Calendar's SUNDAY and MONDAY
        // values. The five null days produce no rows.
        assertEquals(listOf(1, 2), stored.map { it.day })
        // from rebuilds the schedule from the rows, and getChargeDay looks a day up by its
        // Calendar constant. Tuesday was never stored, so it gives null.
        val rebuilt = ChargeSchedule.from(stored)
        assertEquals(monday, rebuilt.getChargeDay(Calendar.MONDAY))
        assertEquals(sunday, rebuilt.getChargeDay(Calendar.SUNDAY))
        assertNull(rebuilt.getChargeDay(Calendar.TUESDAY))
    }
}
