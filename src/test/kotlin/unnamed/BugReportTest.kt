/*
 * Checks two parts of the bug reporter: the texts its presenter shows, with and without a header
 * set by the app, and the JSON array of extra fields built for a report. The first test swaps the
 * SDK's global text placeholders and restores empty ones in a finally block, because those
 * placeholders outlive the test.
 */
package unnamed

import android.app.Application
import com.instabug.bug.model.b
import com.instabug.bug.view.reporting.e
import com.instabug.library.Instabug
import com.instabug.library.InstabugCustomTextPlaceHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The bug report screen's texts and the extra fields a report carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BugReportTest {

    /** The report screen as the presenter sees it: only its default header and hint are asked for. */
    private fun reportScreen(header: String, hint: String): e =
        Proxy.newProxyInstance(e::class.java.classLoader, arrayOf(e::class.java)) { _, method, _ ->
            when (method.name) { "i" -> header; "l" -> hint; else -> null }
        } as e

    @Test
    fun theBugReportShowsTheScreensHeaderUnlessTheAppSetsItsOwn() {
        SdkRig.start(RuntimeEnvironment.getApplication())
        // The presenter gets a proxy as its screen: two methods answer with the given header and
        // hint, and any other call returns null.
        val presenter = BugReportPresenter(reportScreen("Report a problem", "What went wrong?"))
        try {
            // With empty placeholders the presenter falls back to the screen's own header and
            // hint.
            Instabug.setCustomTextPlaceHolders(InstabugCustomTextPlaceHolder())
            assertEquals("Report a problem", presenter.e())
            assertEquals("What went wrong?", presenter.a())

            // Only the header key is set, so the header changes and the hint still comes from the
            // screen.
            Instabug.setCustomTextPlaceHolders(InstabugCustomTextPlaceHolder().apply {
                set(InstabugCustomTextPlaceHolder.Key.BUG_REPORT_HEADER, "Tell us about the problem")
            })
            assertEquals("Tell us about the problem", presenter.e())
            assertEquals("What went wrong?", presenter.a())
        } finally {
            // Placeholders are process-wide SDK state; resetting them here, even after a failed
            // assertion, keeps later tests on the defaults.
            Instabug.setCustomTextPlaceHolders(InstabugCustomTextPlaceHolder())
        }
    }

    @Test
    fun theReportCarriesTheDescriptionThenEachFieldWithEmptyValuesAsBlank() {
        val car = b("Which car?", "Car", true, "car").apply { a("Zoe") }
        val vin = b("Its VIN", "VIN", false, "vin")

        // A null description still yields the first entry, with an empty value, and the fields
        // follow in list order.
        val json = ExtraFieldsPresenter.buildFieldsJson(null, listOf(car, vin))

        assertEquals(3, json.length())
        assertEquals("description", json.getJSONObject(0).getString("id"))
        assertEquals("", json.getJSONObject(0).getString("value"))
        assertEquals("car", json.getJSONObject(1).getString("id"))
        assertEquals("Car", json.getJSONObject(1).getString("name"))
        assertEquals("Zoe", json.getJSONObject(1).getString("value"))
        // The second field never got a value and comes out as an empty string, not null.
        assertEquals("", json.getJSONObject(2).getString("value"))
    }
}
