/*
 * Follows a place search across four activities that Robolectric does not link on its own.
 * MainActivity's map tab starts DealersActivity for a result. The dealers search bar starts
 * SearchActivity, and the test hands SearchActivity's result back to dealers with receiveResult.
 * The rows helper lays out a RecyclerView so that its rows bind and their text can be read. The
 * test also checks that a no-match text empties the list, and that after the search the dealers
 * measure distance from the picked place. It ends with a second search, which shows the picked
 * place as a recent row.
 */
package com.accenture.myrenault.features.navigation.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.navigation.dealers.DealersActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MapFragment
import unnamed.MapRig
import unnamed.ScreenRig
import unnamed.SearchResult

/**
 * Search a place: the search bar (CustomPlaceAutocompleteFragment) of a place screen opened
 * from the map tab starts SearchActivity, which looks the typed text up on the maps stand-in; a
 * text no place matches empties the list, and the place picked goes back through the search bar
 * to the place screen, which hands it on to the map tab and lists the dealers around it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun thePlacePickedInTheSearchGoesBackToThePlaceScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        // Tab 1 is the map tab; idling lets the fragment transaction commit so the fragment tagged
        // map can be found.
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        page.view!!.findViewById<Button>(R.id.map_dealers_button).performClick()
        // The dealers screen was started for a result, so it is built from the intent recorded on
        // main.
        val dealers = Robolectric.buildActivity(DealersActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val searchBar = dealers.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as CustomPlaceAutocompleteFragment
        // The user taps the search bar's field, which opens the search.
        rig.tap(searchBar.view!!.findViewById<EditText>(R.id.place_autocomplete_search_input))
        // The tap is recorded as a start-for-result on dealers, and SearchActivity is built from
        // that intent by hand.
        val searchIntent = shadowOf(dealers).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
        // The screen puts the search bar's text in its field 200 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val input = search.findViewById<EditText>(R.id.search_et)
        val list = search.findViewById<RecyclerView>(R.id.list_search)
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows; !! fails
        // if a row has no bound holder, so every row must fit in that size.
        fun rows(shown: RecyclerView = list): List<String> {
            shown.measure(0, 0)
            shown.layout(0, 0, 1080, 1920)
            return (0 until shown.adapter!!.itemCount).map {
                shown.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.primaryText).text.toString()
            }
        }

        input.setText("rijks")
        // The lookup is asynchronous, so the list is polled until it holds exactly Rijksmuseum.
        rig.await { rows() == listOf("Rijksmuseum") }
        // The back and clear buttons show their art at an icon's size.
        listOf(R.id.searchHomeButton, R.id.clearButton).map { search.findViewById<ImageButton>(it) }.forEach {
            assertTrue(rig.inWindow(it) && it.drawable != null && it.width == it.height)
        }
        // They stand in one row with the field between them, in the search card.
        val (card, back, field, clear) = listOf(R.id.search_layout, R.id.searchHomeButton, R.id.search_et, R.id.clearButton)
            .map { Rect().also { rect -> search.findViewById<View>(it).getGlobalVisibleRect(rect) } }
        assertTrue(back.right <= field.left && field.right <= clear.left && listOf(back, field, clear).all { card.contains(it) })
        // No place matches: the list empties rather than keeping the last results.
        input.setText("qqqq")
        rig.await { rows().isEmpty() }
        input.setText("rijks")
        rig.await { rows() == listOf("Rijksmuseum") }

        // Clicking the row picks the place, and the screen must then finish with RESULT_OK.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rig.await { search.isFinishing }
        val picked = shadowOf(search)
        assertEquals(Activity.RESULT_OK, picked.resultCode)

        // Robolectric does not pass results between activities, so the search's code and intent
        // are handed to dealers by the test.
        shadowOf(dealers).receiveResult(searchIntent, picked.resultCode, picked.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rijksmuseum", searchBar.view!!.findViewById<EditText>(R.id.place_autocomplete_search_input).text.toString())
        // The dealers screen sets its own result carrying the place under search-address; the data
        // class equality compares name, point and id.
        val handedOn = shadowOf(dealers).resultIntent.getParcelableExtra<SearchResult>("search-address")!!
        assertEquals(SearchResult("Rijksmuseum", LatLng(52.36, 4.8852), "place-rijks"), handedOn)

        // Once its map settles there, the dealers around the place show their distance from it (no
        // position of the user is known here).
        val map = MapRig()
        // onMapReady is called with MapRig's map because dealers was built here rather than
        // through screenFromMapTab.
        dealers.onMapReady(map.map)
        map.cameraIdle()
        rig.await { dealers.adapter.count > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3,96 km", dealers.findViewById<ViewPager>(R.id.view_pager).getChildAt(0).findViewById<TextView>(R.id.distance).text.toString())

        // Searched again, the place picked shows as a recent search beside the place found, each row as high as
        // its content, the recent search's erase button an icon.
        rig.tap(searchBar.view!!.findViewById<EditText>(R.id.place_autocomplete_search_input))
        val again = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(dealers).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val recent = again.findViewById<RecyclerView>(R.id.list_search)
        // The recent search comes first and the lookup's match second, both titled Rijksmuseum.
        rig.await { rows(recent) == listOf("Rijksmuseum", "Rijksmuseum") }
        val erase = recent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageButton>(R.id.eraseButton)
        assertTrue(erase.drawable != null && erase.width == erase.height)
    }
}
