/*
 * Starts the main activity with a connected current car and a session set, selects the second
 * bottom tab, and takes the map page and its child fragments. The car location card is waited on
 * until it holds the car's data, is refreshed, and then shows an address and a rounded distance.
 * The parking note child opens an edit dialog from its right icon. The text confirmed there
 * appears as the note's label and is read back from the cars database.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.parkingnote.ParkingNoteFragment
import com.accenture.myrenault.widget.ClearableEditText
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.VehicleDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Find my car and the parking note: on the map tab, the car's location card shows where the
 * current car is (its position from the vehicle stand-in, the address and distance from the maps
 * stand-in), and the parking note under it takes a note that is saved with the car.
 */
@RunWith(RobolectricTestRunner::class)
class FindMyCarTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        // The session lives on the GSAPI singleton, so logging out clears the session the test set
        // before the next test runs.
        GSAPI.getInstance().logout()
        rig.close()
    }

    @Test
    fun theMapTabFindsTheCarAndKeepsItsParkingNote() {
        val vin = "VF1AG000000000034"
        // The session is set before the activity is built, so it is already in place when setup
        // runs the activity's lifecycle.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.currentCar(Car(vin = vin, connected = true, vehicleDetails = VehicleDetails(vin = vin)))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        // Tab index 1 brings up the page found by the tag map, and the idle lets its fragment
        // transaction commit before that lookup.
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        // What a location fix gives the map tab: the user at Amsterdam Centraal.
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).updateOrigin(LatLng(52.3791, 4.9003))

        // single() fails the test if the map page holds no card, or more than one.
        val card = page.childFragmentManager.fragments.filterIsInstance<CarLocationFragment>().single()
        // rig.await polls until the condition holds, so the refresh is only clicked once the card
        // holds the current car's data.
        rig.await { card.carListCache.currentCarData.value != null }
        card.view!!.findViewById<AppCompatImageView>(R.id.iv_refresh).performClick()
        // The car reports 52.3676,4.9041: by Dam Square, 1.3 km from the user.
        rig.await { card.view!!.findViewById<AppCompatTextView>(R.id.car_address).text.toString() == "Dam, 1012 Amsterdam" }
        // The distance is shown in whole kilometres, so 1.3 km is written as 1 km.
        assertEquals("1 km", card.view!!.findViewById<AppCompatTextView>(R.id.car_distance_matrix).text.toString())

        val note = page.childFragmentManager.fragments.filterIsInstance<ParkingNoteFragment>().single()
        rig.await { note.car != null }
        note.binding.rightIcon.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<ClearableEditText>(R.id.dialog_parking_note_input)!!.setText("Level -2, row F")
        // The positive button confirms the text typed into the dialog's field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        rig.await { note.binding.rightLabel.text.toString() == "Level -2, row F" }
        var saved: Car? = null
        // A new database handle from the app's factory reads the note from storage rather than
        // from the fragment. The read runs on its own thread, since Room refuses queries on the
        // main thread unless the database allows them, and join waits for the result before the
        // assert.
        val read = Thread { saved = CarsDatabaseFactory2.provideCarsDatabase(rig.app, CarsDatabaseFactoryImpl(rig.prefs)).carDao().findCarByVin(vin).blockingGet() }
        read.start()
        read.join()
        assertEquals("Level -2, row F", saved!!.parkingNote)
    }
}
