package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.features.offers.OfferDetailsActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J31: the offers tab's card of a car offer opens the offer's details (OfferActions → launchOfferDetails). */
@RunWith(RobolectricTestRunner::class)
class OffersFragmentTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun aCarOffersCardOpensItsDetails() {
        val vin = "VF1AG000X64000061"
        rig.currentCar(Car(vin = vin, brand = "RENAULT"))
        rig.server.collection("offers")["vin:$vin"] =
            """[{"offerId":"tyres","label":"Winter tyres","marketingDescription":"<b>-20%</b> on four tyres","startDate":"${dayFromToday(-1)}","endDate":"${dayFromToday(30)}"}]"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = OffersFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ViewModelProviders.of(activity).get(VehicleViewModel::class.java).setVin(vin)

        rig.await { page.adapterCar.itemCount > 0 }
        val binding = DataBindingUtil.getBinding<OffersBinding>(page.requireView())!!
        // The loaded car offers rebind the page: their list shows, the no-offer panel and the empty list for me don't.
        rig.await { binding.forMyCarOffers.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.mainOffersLayout.visibility, binding.forMeOffers.visibility))
        val list = binding.forMyCarOffers
        val card = page.adapterCar.createViewHolder(list, page.adapterCar.getItemViewType(0))
        page.adapterCar.bindViewHolder(card, 0)
        card.itemView.performClick()

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(OfferDetailsActivity::class.java.name, details.component!!.className)
        val screen = Robolectric.buildActivity(OfferDetailsActivity::class.java, details).setup().get()
        assertEquals("Winter tyres", screen.offer!!.label)
    }
}
