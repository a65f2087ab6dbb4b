/*
 * Builds a CarViewModel2 over a CarRepository backed by an in-memory Room database, closed after
 * each test, and checks what getCar returns for a VIN of spaces only.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The parking note: the view model of the parking-note screen refuses a blank VIN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingNoteTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CarsDatabase::class.java)
            .allowMainThreadQueries().build()
    private val viewModel = CarViewModel2().apply { carRepository = CarRepository(db.carDao(), CarsRepository()) }

    @After
    fun close() = db.close()

    @Test
    fun blankVinIsRefusedWithoutLookingUpACar() {
        // value is read at once with no observer or looper step, so the LiveData already holds the
        // error when getCar returns; two spaces count as blank.
        val result = viewModel.getCar("  ").value!!

        assertEquals(Status.ERROR, result.status)
        assertEquals(null, result.data)
    }
}
