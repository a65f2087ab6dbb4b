package unnamed

import android.app.Application
import androidx.room.Room
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J34 the parking note, through the view model of the parking-note screen over the cars database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingNoteTest {

    private val vin = "VF1AG000X64000001"
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CarsDatabase::class.java)
            .allowMainThreadQueries().build()
    private val viewModel = CarViewModel2().apply { carRepository = CarRepository(db.carDao(), CarsRepository()) }

    @After
    fun close() = db.close()

    @Test
    fun parkingNoteIsSavedWithTheCar() {
        db.carDao().insertAll(listOf(Car(vin = vin, vehicleDetails = VehicleDetails(vin = vin))))
        val car = awaitResource(viewModel.getCar(vin)).data!!

        car.vehicleDetails?.parkingNote = "Level -2, row F"
        assertEquals(Status.SUCCESS, awaitResource(viewModel.updateCar(car)).status)

        assertEquals("Level -2, row F", awaitResource(CarViewModel2().apply {
            carRepository = CarRepository(db.carDao(), CarsRepository())
        }.getCar(vin)).data!!.parkingNote)
    }

    @Test
    fun blankVinIsRefusedWithoutLookingUpACar() {
        val result = viewModel.getCar("  ").value!!

        assertEquals(Status.ERROR, result.status)
        assertEquals(null, result.data)
    }
}
