package unnamed

import android.app.Application
import com.instabug.bug.model.b
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J67: a bug report with extra fields sends the description first, then each field, an empty one as "". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraFieldsTest {

    @Test
    fun theReportCarriesTheDescriptionThenEachFieldWithEmptyValuesAsBlank() {
        val car = b("Which car?", "Car", true, "car").apply { a("Zoe") }
        val vin = b("Its VIN", "VIN", false, "vin")

        val json = ExtraFieldsPresenter.buildFieldsJson(null, listOf(car, vin))

        assertEquals(3, json.length())
        assertEquals("description", json.getJSONObject(0).getString("id"))
        assertEquals("", json.getJSONObject(0).getString("value"))
        assertEquals("car", json.getJSONObject(1).getString("id"))
        assertEquals("Car", json.getJSONObject(1).getString("name"))
        assertEquals("Zoe", json.getJSONObject(1).getString("value"))
        assertEquals("", json.getJSONObject(2).getString("value"))
    }
}
