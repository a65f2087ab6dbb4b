/*
 * Hosts OffersFragment in a bare FragmentActivity with a current car set through the rig, then
 * hands the page its VIN through the activity-scoped VehicleViewModel. Once the car list fills, it
 * checks which lists the data binding shows, the carousel's partly visible second card and the
 * swipe, and the first card's end-date text built from the page's wording and a long date format.
 * Clicking the card starts OfferDetailsActivity; the test builds that activity from the started
 * intent and checks its toolbar, the order of its sections, the expanding conditions text and the
 * action button's URL.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.offers.OfferDetailsActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The offers tab shows the offers the back end holds for a catalogue car in a carousel; a card reads the
 * offer's end date and opens the offer's details (OfferActions → launchOfferDetails), whose sections open.
 */
@RunWith(RobolectricTestRunner::class)
class OffersFragmentTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun aCatalogueCarsOfferCardReadsItsEndDateAndOpensItsDetails() {
        // the catalogue's petrol car, whose offers the offers back end holds (stubs/backend/offers.json)
        val vin = "VF1RJA000M6400103"
        // The current car is set before the page is created, so the page finds it when it starts.
        rig.currentCar(Car(vin = vin, brand = "RENAULT"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = OffersFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The wait below depends on this VIN, set on the VehicleViewModel scoped to the host
        // activity after the page is attached.
        ViewModelProviders.of(activity).get(VehicleViewModel::class.java).setVin(vin)

        rig.await { page.adapterCar.itemCount > 0 }
        val binding = DataBindingUtil.getBinding<OffersBinding>(page.requireView())!!
        // The loaded car offers rebind the page: their list shows, the no-offer panel and the empty list for me don't.
        rig.await { binding.forMyCarOffers.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.mainOffersLayout.visibility, binding.forMeOffers.visibility))
        val list = binding.forMyCarOffers
        // A carousel: the car's second offer shows in part beside the first, and a swipe brings it whole into the list.
        rig.await { list.childCount == 2 }
        val next = list.getChildAt(1)
        // getGlobalVisibleRect returning true means part of the card shows, and a right edge past
        // the list's width means the rest is cut off.
        assertTrue(next.getGlobalVisibleRect(Rect()) && next.right > list.width)
        rig.swipeLeft(list)
        assertTrue(next.left >= 0 && next.right <= list.width)
        // A fresh holder bound to position 0 is used instead of a laid-out child, so the text read
        // does not depend on where the swipe left the list.
        val card = page.adapterCar.createViewHolder(list, page.adapterCar.getItemViewType(0))
        page.adapterCar.bindViewHolder(card, 0)
        // The heaviest offer comes first, and its card reads its end date.
        val until = GregorianCalendar(2030, Calendar.DECEMBER, 31).time
        assertEquals("${page.wording.getOrKey("car_offers_date_until")} ${DateFormat.getDateInstance(DateFormat.LONG).format(until)}",
            DataBindingUtil.getBinding<OfferItemBaseBinding>(card.itemView)!!.mDetail.text.toString())
        card.itemView.performClick()

        // nextStartedActivity hands back the recorded intent, and building the details screen from
        // that same intent carries the offer across.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(OfferDetailsActivity::class.java.name, details.component!!.className)
        val screen = Robolectric.buildActivity(OfferDetailsActivity::class.java, details).setup().get()
        assertEquals("Service package", screen.offer!!.label)
        // Its toolbar shows; the conditions' header lies above the CGU's, and a tap on it opens its text.
        assertTrue(rig.inWindow(screen.findViewById(R.id.toolbar)))
        val conditions = screen.findViewById<View>(R.id.firstInclude)
        val cgu = screen.findViewById<View>(R.id.secondInclude)
        assertTrue(rig.inWindow(conditions.findViewById(R.id.button_layout)) && rig.inWindow(cgu.findViewById(R.id.button_layout)))
        // The CGU section starts at or below the conditions' bottom edge, so the two neither
        // overlap nor swap places.
        assertTrue(cgu.top >= conditions.bottom)
        conditions.findViewById<View>(R.id.button_layout).performClick()
        val text = DataBindingUtil.getBinding<ToggleButtonBinding>(conditions)!!.titleText
        // The text is awaited because it shows only after the tap has been handled.
        rig.await { text.isShown }
        assertEquals("For cars of more than three years.", text.text.toString())
        // the action button, tapped where it shows, opens the offer's page
        rig.tap(DataBindingUtil.getBinding<OfferDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.actionButton)
        // The offer's page URL is passed on in the started intent's "url" extra.
        assertEquals("https://offers.example/service-pack", shadowOf(screen).nextStartedActivity.getStringExtra("url"))
    }
}
