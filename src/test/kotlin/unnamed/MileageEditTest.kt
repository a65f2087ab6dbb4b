/*
 * Opens a GSAPI session, then through ScreenRig puts the VIN in the garage and makes it the
 * current electric car. It starts MainActivity and waits for the mileage text to show. After
 * checking that the mileage views lie within the header background, it taps the icon, fills the
 * edit dialog and confirms in two steps. It then waits for the new value both in the stored cars
 * and in the server's garages collection. close logs the session out so it does not carry into the
 * next test.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.gson.JsonObject
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.VehicleDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On the car page of an electric car that is not connected, the mileage of CarMileageFragment opens
 * MileageEditDialogFragment; the value entered (a zero start is refused by the dialog) and then
 * confirmed is saved through PatchMileageViewModel on the cars back end's stand-in and in the cars
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class MileageEditTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000021"

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.close()
    }

    @Test
    fun theMileageEnteredOnTheCarPageIsSaved() {
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.garageCar(vin)
        rig.currentCar(Car(vin = vin, vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric"))))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        rig.await { main.findViewById<View>(R.id.textview_mileage)?.visibility == View.VISIBLE }
        // The mileage and its icon, made white for an electric car, stand on the header's blue (they stood on white above it, the icon 0 px high).
        fun bounds(id: Int) = main.findViewById<View>(id).run { IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) } }
        // isEmpty rejects a zero-height view, and contains needs the whole box inside
        // image_background_top.
        assertTrue(listOf(R.id.textview_mileage, R.id.icon_mileage).all { !bounds(it).isEmpty && bounds(R.id.image_background_top).contains(bounds(it)) })
        rig.tap(main.findViewById(R.id.icon_mileage))
        shadowOf(Looper.getMainLooper()).idle()

        // The last shown AlertDialog is the edit dialog; the confirmation that follows is found
        // the same way.
        val edit = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        val input = edit.findViewById<EditText>(R.id.dialog_mileage_edition_input)!!
        // A value starting with 0 keeps the positive button disabled; 23456 then enables it.
        input.setText("0123")
        assertFalse(edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        input.setText("23456")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The first positive click opens a second dialog, whose positive button confirms the save.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The cars database is written asynchronously, so the test polls until the single stored
        // car holds the new mileage.
        rig.await { rig.storedCars().single().mileage == "23456" }
        @Suppress("UNCHECKED_CAST")
        assertEquals("23456", ((rig.server.collection("garages")["account-1"] as Map<String, JsonObject>)[vin]!!).get("mileage").asString)
    }
}
