package com.accenture.myrenault.features.navigation.dealers

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.pelderio.carrepo.models.cars.Car
import net.colindodd.toggleimagebutton.ToggleImageButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CarLocationViewModel
import unnamed.MapFragment
import unnamed.MapRig
import unnamed.ScreenRig

/**
 * J42 favourite dealer: the map tab's dealers button opens the dealers screen at the user's
 * position; once the map is drawn and settles, the nearest dealer's card is shown, and its
 * favourite button makes that dealer the favourite of the current car on the dealers stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DealersActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theFavouriteButtonMakesTheDealerTheCurrentCarsFavourite() {
        val vin = "VF1AG000X64000042"
        rig.currentCar(Car(vin = vin, brand = "RENAULT"))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).updateOrigin(LatLng(52.3731, 4.8926))
        shadowOf(Looper.getMainLooper()).idle()
        page.view!!.findViewById<Button>(R.id.map_dealers_button).performClick()
        val screen = Robolectric.buildActivity(DealersActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val map = MapRig()
        screen.onMapReady(map.map)
        map.cameraIdle()
        rig.await { screen.adapter.count > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0)
        assertEquals("Garage Amsterdam", card.findViewById<TextView>(R.id.title_card).text.toString())

        card.findViewById<ToggleImageButton>(R.id.button_favorites).performClick()

        rig.await { rig.server.collection("preferred-dealers").isNotEmpty() }
        val sent = rig.server.collection("preferred-dealers")["account-1/$vin"] as String
        assertTrue(sent, sent.contains(screen.adapter.items[0].itemResult.dealerId!!))
    }
}
