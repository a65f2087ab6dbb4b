package com.accenture.myrenault.features.navigation.gas

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.search.CustomPlaceAutocompleteFragment
import com.accenture.myrenault.features.navigation.tripdetails.TripDetailsActivity
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MapRig
import unnamed.ScreenRig

/**
 * Fuel stations: the map tab's fuel button opens the fuel screen at the user's position; once
 * the map is drawn and its camera settles, the stations that the maps stand-in finds in the visible
 * area are listed in the order the service ranks them (the app asks for prominence), each with its
 * driving distance, which a search keeps; where none is found, the screen says so until a search
 * finds some.
 */
@RunWith(RobolectricTestRunner::class)
class GasActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theStationsAroundTheUserAreListedOnceTheMapSettles() {
        val map = MapRig()
        val screen = map.screenFromMapTab(rig.app, R.id.map_gas_button, GasActivity::class.java)

        rig.await { screen.adapter.count > 0 }
        assertEquals(listOf("Tankstation West", "Tankstation Zuid"), screen.adapter.items.mapNotNull { it.itemResult.name }.sorted())
        // The first page shows the most prominent station with the driving distance from the user's position (Dam Square).
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0)
        assertEquals("Tankstation West", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2,43 km", card.findViewById<TextView>(R.id.distance).text.toString())
        // The sheet's buttons say what each does: open the station in another app, or send it to the car.
        assertEquals(listOf("Open with another app", "Send to the car"), listOf(R.id.open_with_cta, R.id.send_to_car_cta).map { screen.findViewById<TextView>(it).text.toString() })
        // The card lies within the window with its arrows beside it, which page through the stations.
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        val next = screen.findViewById<View>(R.id.bt_next)
        val previous = screen.findViewById<View>(R.id.bt_previous)
        assertTrue(rig.inWindow(pager) && rig.inWindow(next))
        fun shown(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        assertTrue(shown(next).left >= shown(pager).right && shown(next).centerY() in shown(pager).top..shown(pager).bottom)
        rig.tap(next)
        assertEquals(1, pager.currentItem)
        assertTrue(rig.inWindow(previous) && shown(previous).right <= shown(pager).left)
        rig.tap(previous)
        assertEquals(0, pager.currentItem)

        // After a place is searched the stations there still show their distance from the user,
        // and the itinerary button plans the trip to the station shown.
        val searchBar = screen.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as CustomPlaceAutocompleteFragment
        searchBar.customPlaceListener!!.onPlaceSelected("Rijksmuseum", LatLng(52.36, 4.8852), "place-rijks")
        map.cameraIdle()
        rig.await { screen.adapter.count > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2,43 km", screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0).findViewById<TextView>(R.id.distance).text.toString())
        screen.findViewById<View>(R.id.itinerary_cta).performClick()
        assertEquals(TripDetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNoResultTextGoesWhenTheNextSearchFindsStations() {
        // The area has no station at first.
        val places = rig.server.collection("places")
        val stations = listOf("place-fuel-west", "place-fuel-zuid").associateWith { places.remove(it)!! }
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_gas_button, GasActivity::class.java)
        val noResult = screen.findViewById<TextView>(R.id.text_error)
        rig.await { noResult.text.isNotEmpty() }
        assertTrue(noResult.isShown)

        // Stations open there, and the search-this-area button finds them.
        places.putAll(stations)
        screen.findViewById<View>(R.id.search_area_button).performClick()
        rig.await { screen.adapter.count > 0 }
        assertFalse(noResult.isShown)
    }

    @Test
    fun aDragUpTheCardAfterASwipeToTheNextStationGrowsTheSheetFromItsFirstMove() {
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_gas_button, GasActivity::class.java)
        rig.await { screen.adapter.count > 1 }
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        assertTrue(rig.inWindow(pager))
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        val left = at[0] + 20f
        val right = at[0] + pager.width - 20f
        val y = at[1] + pager.height / 2f
        // A finger's strokes in the window, each a tenth of a second after the last.
        fun gesture(vararg strokes: Triple<Int, Float, Float>) {
            val time = SystemClock.uptimeMillis()
            strokes.forEachIndexed { i, (action, x, y) -> screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100L, action, x, y, 0)) }
        }

        // The card is swiped to the next station: the pager takes the gesture.
        gesture(Triple(MotionEvent.ACTION_DOWN, right, y), Triple(MotionEvent.ACTION_MOVE, at[0] + pager.width / 2f, y),
            Triple(MotionEvent.ACTION_MOVE, left, y), Triple(MotionEvent.ACTION_UP, left, y))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(1, pager.currentItem)

        // Then the card is drawn up by 30 px and 30 px again: the sheet grows with the second stroke.
        val sheet = screen.findViewById<View>(R.id.bottom_view_group)
        val height = sheet.height
        gesture(Triple(MotionEvent.ACTION_DOWN, right, y), Triple(MotionEvent.ACTION_MOVE, right, y - 30), Triple(MotionEvent.ACTION_MOVE, right, y - 60))
        assertEquals(height + 30, sheet.layoutParams.height)
        gesture(Triple(MotionEvent.ACTION_UP, right, y - 60))
    }
}
