/*
 * Checks CarViewModel2 against an in-memory Room database: a blank VIN gives an ERROR result with
 * no data, and a stored car still arrives after another view model store is cleared. Each test
 * instance builds its own database and view model, and the database is closed after every test.
 * The second test runs its lookup, clears a separate store holding another CarViewModel2, and then
 * waits for the result.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import com.accenture.myrenault.di.AppViewModelFactory
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The parking note: the view model of the parking-note screen refuses a blank VIN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingNoteTest {

    /**
     * Room rejects queries on the main thread by default, and the DAO is called directly from the
     * test thread here.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CarsDatabase::class.java)
            .allowMainThreadQueries().build()
    /**
     * Created directly rather than through a ViewModelProvider, so no store owns this view model
     * and nothing clears it.
     */
    private val viewModel = CarViewModel2().apply { carRepository = CarRepository(db.carDao(), CarsRepository()) }

    @After
    fun close() = db.close()

    @Test
    fun blankVinIsRefusedWithoutLookingUpACar() {
        // Read with no idling, so the blank-VIN result must already be set when getCar returns;
        // the !! fails the test otherwise.
        val result = viewModel.getCar("  ").value!!

        assertEquals(Status.ERROR, result.status)
        assertEquals(null, result.data)
    }

    @Test
    fun closingAnotherParkingNoteScreenLeavesThisOnesCarComing() {
        val vin = "VF1AG000X64000001"
        db.carDao().insertAll(listOf(Car(vin = vin)))
        val closedScreen = ViewModelStore()
        ViewModelProvider(closedScreen, AppViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                CarViewModel2::class.java to Provider { CarViewModel2() }))).get(CarViewModel2::class.java)

        val car = viewModel.getCar(vin)
        // Runs onCleared only on the other store's view model while this lookup is still pending.
        closedScreen.clear()
        idleUntil { car.value != null }
        assertEquals(vin, car.value!!.data!!.vin)
    }
}
