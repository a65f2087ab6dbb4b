package unnamed

import android.content.DialogInterface
import android.content.Intent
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J9: on the car page of a car that is not connected, the mileage of CarMileageFragment opens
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
        rig.currentCar(Car(vin = vin))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        rig.await { main.findViewById<View>(R.id.textview_mileage)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.textview_mileage).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val edit = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        val input = edit.findViewById<EditText>(R.id.dialog_mileage_edition_input)!!
        input.setText("0123")
        assertFalse(edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        input.setText("23456")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        rig.await { rig.storedCars().single().mileage == "23456" }
        @Suppress("UNCHECKED_CAST")
        assertEquals("23456", ((rig.server.collection("garages")["account-1"] as Map<String, JsonObject>)[vin]!!).get("mileage").asString)
    }
}
