/*
 * Starts the real MainActivity with ScreenRig's app, selects the second bottom tab and takes the
 * MapFragment the fragment manager holds under the map tag. One test checks the child
 * SupportMapFragment and that the GONE set by hideMap is undone by a pause and resume. The other
 * sets the origin on the activity-scoped CarLocationViewModel, presses each place button and
 * checks each intent's target and location extra. It then sends a result back through the shadow
 * activity and follows the returned SearchResult into the AddressCardFragment and the next place
 * screen's intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotActivity
import com.accenture.myrenault.features.navigation.dealers.DealersActivity
import com.accenture.myrenault.features.navigation.gas.GasActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The map tab's page (FragmentFactory's "map" tag) in the signed-in main shell; from it the
 * place screens (charging spots, fuel stations, dealers) open at the user's position, and the place searched there reaches the
 * address card.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    /**
     * Initialized after rig, since properties initialize in declaration order, so the activity is
     * built on the rig's prepared app.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup()
    private val main = controller.get()

    private fun mapPage(): MapFragment {
        // Tab index 1 is the map tab; idling the main looper runs the fragment transaction so
        // findFragmentByTag can find the page.
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("map") as MapFragment
    }

    @Test
    fun mapPageHoldsTheMapAndHidesItWhileAnotherTabShows() {
        val page = mapPage()

        assertTrue(page.childFragmentManager.findFragmentByTag("map_view") is SupportMapFragment)

        (page as MapHost).hideMap()
        assertEquals(View.GONE, page.view!!.visibility)
        controller.pause().resume()
        assertEquals(View.VISIBLE, page.view!!.visibility)
    }

    @Test
    fun placeScreensOpenAtTheUsersPositionAndThePlaceSearchedThereReachesTheAddressCard() {
        val page = mapPage()
        val origin = LatLng(52.3731, 4.8926)
        // What a location fix does through the page's location listener.
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).updateOrigin(origin)
        // Idle so the origin update reaches the page before any button is pressed.
        shadowOf(Looper.getMainLooper()).idle()

        // Each pair is a button and the screen it must start, each intent carrying the origin
        // under location-address; the intents are kept so the last, the dealers screen's, can be
        // replayed.
        val started = listOf(R.id.map_charge_spots_button to ChargingSpotActivity::class.java,
                R.id.map_gas_button to GasActivity::class.java, R.id.map_dealers_button to DealersActivity::class.java).map { (button, screen) ->
            page.view!!.findViewById<Button>(button).performClick()
            shadowOf(main).nextStartedActivityForResult.intent.also {
                assertEquals(screen.name, it.component?.className)
                assertEquals(origin, it.getParcelableExtra<LatLng>("location-address"))
            }
        }

        // The place screen opens from that intent.
        val dealers = Robolectric.buildActivity(DealersActivity::class.java, started.last()).setup().get()
        assertFalse(dealers.isFinishing)

        // A place screen hands back the place searched there, as NavigationMapActivity sets it.
        val place = SearchResult("Rijksmuseum", LatLng(52.36, 4.885), "place-rijks")
        // receiveResult answers the dealers request as if that screen finished with RESULT_OK and
        // the place under search-address.
        shadowOf(main).receiveResult(started.last(), Activity.RESULT_OK, Intent().putExtra("search-address", place))
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves the result added exactly one address card.
        val card = page.childFragmentManager.fragments.filterIsInstance<AddressCardFragment>().single()
        assertEquals("Rijksmuseum", card.view!!.findViewById<TextView>(R.id.address_textview).text.toString())
        // The next place screen opens on that place.
        page.view!!.findViewById<Button>(R.id.map_gas_button).performClick()
        // The place must go out again under search-address; assertEquals compares it through
        // SearchResult's equals.
        assertEquals(place, shadowOf(main).nextStartedActivityForResult.intent.getParcelableExtra<SearchResult>("search-address"))
    }
}
