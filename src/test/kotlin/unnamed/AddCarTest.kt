package unnamed

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J7: the signed-in main shell with an empty garage opens the car tab on the add-car page
 * (NewCarFragment hosting AddCarFragment); a VIN typed there is added to the garage on the cars
 * back end's stand-in and kept in the cars database, while a VIN of the wrong form (the remote
 * "regex_vin" rule) is refused on the screen and never sent.
 */
@RunWith(RobolectricTestRunner::class)
class AddCarTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    @Test
    fun aVinTypedOnTheAddCarPageIsAddedToTheGarage() {
        rig.remoteFlags("regex_vin" to "^[A-HJ-NPR-Z0-9]{17}$")
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        var page: AddCarFragment? = null
        rig.await {
            page = main.supportFragmentManager.findFragmentByTag("new-car")?.childFragmentManager?.findFragmentByTag("add_car") as AddCarFragment?
            page?.view != null
        }
        val view = page!!.requireView()
        val field = view.findViewById<EditText>(R.id.edt_add_car)
        val validate = view.findViewById<View>(R.id.add_car_button_validate)

        field.setText("VF1AG000O64000001")          // the letter O is not used in a VIN
        validate.performClick()
        assertEquals("A VIN has 17 letters and digits", view.findViewById<TextInputLayout>(R.id.input_layout_add_car).error?.toString())
        assertTrue(rig.server.collection("garages").isEmpty())

        val vin = "VF1AG000X64000001"
        field.setText(vin)
        validate.performClick()
        rig.await { rig.prefs.getCurrentCarVin() == vin }
        @Suppress("UNCHECKED_CAST")
        assertTrue((rig.server.collection("garages")["account-1"] as Map<String, Any>).containsKey(vin))
        assertEquals(listOf(vin), rig.storedCars().map { it.vin })
    }
}
