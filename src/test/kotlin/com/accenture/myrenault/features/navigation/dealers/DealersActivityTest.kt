/*
 * Drives the dealers screen end to end under Robolectric. The rig records a current car, and
 * MapRig opens DealersActivity from the map tab's dealers button. The test polls until the adapter
 * holds dealers, then idles the main looper so the pager builds its first card. It checks the
 * favourite toggle's drawable before and after a tap, then waits for the rig server's
 * preferred-dealers collection to store the dealer under the account and VIN key.
 */
package com.accenture.myrenault.features.navigation.dealers

import android.graphics.drawable.StateListDrawable
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import net.colindodd.toggleimagebutton.ToggleImageButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MapRig
import unnamed.ScreenRig

/**
 * Favourite dealer: the map tab's dealers button opens the dealers screen at the user's
 * position; once the map is drawn and settles, the nearest dealer's card is shown, and its
 * favourite button, tapped where it shows, makes that dealer the favourite of the current car on the
 * dealers stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DealersActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own ScreenRig, and
     * close() runs after it.
     */
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theFavouriteButtonMakesTheDealerTheCurrentCarsFavourite() {
        val vin = "VF1AG000X64000042"
        rig.currentCar(Car(vin = vin, brand = "RENAULT"))
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_dealers_button, DealersActivity::class.java)
        // The adapter fills only after the map settles and the server answers, so the test polls
        // instead of asserting at once.
        rig.await { screen.adapter.count > 0 }
        // Idling lets the ViewPager create its pages; before that, getChildAt(0) has no card to
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.findViewById<ViewPager>(R.id.view_pager).getChildAt(0)
        assertEquals("Garage Amsterdam", card.findViewById<TextView>(R.id.title_card).text.toString())

        // The button shows within the window, grey (not the favourite), and a tap on it turns it yellow.
        val favourite = card.findViewById<ToggleImageButton>(R.id.button_favorites)
        val stars = favourite.drawable as StateListDrawable // its first star yellow, its second grey
        assertTrue(rig.inWindow(favourite))
        assertSame(stars.getStateDrawable(1), stars.current)
        rig.tap(favourite)
        assertSame(stars.getStateDrawable(0), stars.current)

        rig.await { rig.server.collection("preferred-dealers").isNotEmpty() }
        // The key joins the account id and the VIN, here account-1/VF1AG000X64000042; the value is
        // cast to String and must contain the shown dealer's id.
        val sent = rig.server.collection("preferred-dealers")["account-1/$vin"] as String
        assertTrue(sent, sent.contains(screen.adapter.items[0].itemResult.dealerId!!))
    }
}
