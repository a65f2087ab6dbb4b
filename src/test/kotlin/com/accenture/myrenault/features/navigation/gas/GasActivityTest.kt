package com.accenture.myrenault.features.navigation.gas

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_gas_button, GasActivity::class.java)

        rig.await { screen.adapter.count > 0 }
        assertEquals(listOf("Tankstation West", "Tankstation Zuid"), screen.adapter.items.mapNotNull { it.itemResult.name }.sorted())
        // The first page shows its station with the driving distance from the user's position (Dam Square).
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0)
        assertEquals("Tankstation Zuid", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("3,65 km", card.findViewById<TextView>(R.id.distance).text.toString())
    }
}
