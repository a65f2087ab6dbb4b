package com.accenture.myrenault.features.navigation.gas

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
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J41 fuel stations: the map tab's fuel button opens the fuel screen at the user's position; once
 * the map is drawn and its camera settles, the stations that the maps stand-in finds in the visible
 * area are listed, each with its driving distance.
 */
@RunWith(RobolectricTestRunner::class)
class GasActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theStationsAroundTheUserAreListedOnceTheMapSettles() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).updateOrigin(LatLng(52.3731, 4.8926))
        shadowOf(Looper.getMainLooper()).idle()
        page.view!!.findViewById<Button>(R.id.map_gas_button).performClick()
        val screen = Robolectric.buildActivity(GasActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val map = MapRig()
        screen.onMapReady(map.map)
        map.cameraIdle()

        rig.await { screen.adapter.count > 0 }
        assertEquals(listOf("Tankstation West", "Tankstation Zuid"), screen.adapter.items.mapNotNull { it.itemResult.name }.sorted())
        // The first page shows its station with the driving distance from the user's position (Dam Square).
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0)
        assertEquals("Tankstation Zuid", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("3,65 km", card.findViewById<TextView>(R.id.distance).text.toString())
    }
}
