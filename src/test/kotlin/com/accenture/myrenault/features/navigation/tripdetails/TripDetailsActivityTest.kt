/*
 * Checks the itinerary flow from the map tab. The test selects the map tab, then feeds the
 * activity's CarLocationViewModel an origin and a search result, as a location fix and a search
 * would. It idles so that the tab adds its AddressCardFragment. The card's itinerary button starts
 * TripDetailsActivity, which is built from main's recorded intent and given MapRig's map by hand.
 * The test then waits for the destination text before it checks both addresses and the fastest-way
 * summary.
 */
package com.accenture.myrenault.features.navigation.tripdetails

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.pelderio.myrui.buttons.MyrRoundedButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AddressCardFragment
import unnamed.CarLocationViewModel
import unnamed.MapFragment
import unnamed.MapRig
import unnamed.ScreenRig
import unnamed.SearchResult

/**
 * Trip details and route: the address card of the map tab opens the itinerary of a place
 * (TripDetailsNavigation, for a car that is not electric), which shows the route the maps
 * stand-in's directions give from the user's position to the place.
 */
@RunWith(RobolectricTestRunner::class)
class TripDetailsActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theItineraryOfAPlaceShowsTheRouteToIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        // Tab 1 is the map tab; idling commits the fragment so it can be found by the tag map.
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        // What a location fix and a place searched on a place screen give the map tab.
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).apply {
            updateOrigin(LatLng(52.3791, 4.9003))
            searchResult.value = SearchResult("Rijksmuseum", LatLng(52.36, 4.8852), "place-rijks")
        }
        // Idling runs the LiveData observers, which must add the address card before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if the tab added no address card or more than one.
        val card = page.childFragmentManager.fragments.filterIsInstance<AddressCardFragment>().single()
        card.view!!.findViewById<MyrRoundedButton>(R.id.itinerary_cta).performClick()
        val trip = Robolectric.buildActivity(TripDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // onMapReady is called by hand with MapRig's map so the activity asks for directions.
        trip.onMapReady(MapRig().map)

        // The texts fill after the directions answer, so the test waits on the destination before
        // it reads both addresses.
        rig.await { trip.findViewById<TextView>(R.id.destination_textview).text.isNotEmpty() }
        assertEquals("Stationsplein, 1012 Amsterdam", trip.findViewById<TextView>(R.id.origin_textview).text.toString())
        assertEquals("Museumstraat 1, 1071 Amsterdam", trip.findViewById<TextView>(R.id.destination_textview).text.toString())
        // 2.4 km in a straight line at the stand-in's 50 km/h.
        assertEquals("00 h 02 / 2 km", trip.findViewById<TextView>(R.id.fastest_way_value_textview).text.toString())
    }
}
