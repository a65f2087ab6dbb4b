/*
 * Opens the full MainActivity with remote flags set and a garage car chosen as current. It waits
 * through ScreenRig for the tabs fragment, then for the contracts page fragment, to have views.
 * The tab labels are checked for text, visibility and fitting on one line. The contracts tab is
 * then selected, and the page's data binding gives the two ContractViewComponents, whose adapters
 * are read once both have lists. close() clears the flags, resets the process-wide FragmentIndexer
 * and closes the rig.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.contractwarranty.component.ContractViewComponent
import com.google.android.material.tabs.TabLayout
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The car tab's contracts page in the signed-in main shell shows the current car's contracts, as the maintenance back end holds them for a catalogue car. */
@RunWith(RobolectricTestRunner::class)
class ContractsWarrantiesScreenTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        rig.remoteFlags()
        // FragmentIndexer.instance is shared by the whole process; clearing it makes the next test
        // index the pages under its own flags.
        FragmentIndexer.instance = null
        rig.close()
    }

    /**
     * A component holds exactly one RecyclerView child; single() throws otherwise.
     */
    private fun ContractViewComponent.list() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().single()

    /**
     * Null until the list has an adapter, which the waits below use as the not-ready signal.
     */
    private fun ContractViewComponent.rows() = (list().adapter as ContractAdapter?)
        ?.currentList?.map { it.data?.description }

    /** Native graphics at 360dp, so that the tabs' labels are measured as drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aCatalogueCarsContractsShowOnTheCarTabsContractsPage() {
        // the catalogue's petrol car, whose contracts the maintenance back end holds (stubs/backend/maintenance.json)
        val vin = "VF1RJA000M6400103"
        rig.remoteFlags("contracts_and_warranties" to "true", "static_maintenance" to "true", "offers_tab" to "true")
        // The tab pages are indexed once per process (FragmentIndexer.instance): index them with this test's flags.
        FragmentIndexer.instance = null
        rig.garageCar(vin)
        rig.currentCar(Car(vin = vin, brand = "RENAULT"))
        // setup() runs create, start and resume, so the fragments can attach before the wait.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        var tabs: TabsFragment? = null
        // The lambda stores the fragment it finds in the captured var, so after the wait tabs is
        // the same instance whose view was present.
        rig.await { tabs = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().firstOrNull(); tabs?.view != null }

        val pages = tabs!!.requireView().findViewById<TabLayout>(R.id.fragment_sliding_tabs)
        // The car tab's four page tabs each show their label whole, on one line, within the window.
        val labels = (0 until pages.tabCount).map { tab -> pages.getTabAt(tab)!!.view.let { (0 until it.childCount).map(it::getChildAt) }.filterIsInstance<TextView>().single() }
        assertEquals(listOf("My car", "Maintenance", "Contracts", "Offers"), labels.map { it.text.toString() })
        assertTrue(labels.all { rig.inWindow(it) && it.lineCount == 1 })
        // Index 2 is the "Contracts" tab in the labels just checked.
        pages.getTabAt(2)!!.select()
        var page: ContractsWarrantiesFragment? = null
        rig.await { page = tabs!!.childFragmentManager.fragments.filterIsInstance<ContractsWarrantiesFragment>().firstOrNull(); page?.view != null }
        // The binding is read from the page's root view; the !! fails if that view was not
        // inflated through data binding.
        val binding = DataBindingUtil.getBinding<ContractWarrantyBinding>(page!!.requireView())!!
        rig.await { binding.contractDetails.rows() != null && binding.contractSummary.rows() != null }

        // Its warranties have ended: with none current, they show under the expander, opened.
        assertEquals(listOf("New vehicle warranty", "Extended warranty and maintenance"), binding.contractDetails.rows()!!.filterNotNull())
        // The expander and both rows are laid out (a row no longer stretches over the whole list).
        rig.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); binding.contractDetails.list().childCount == 3 }
        // each row's status line prints the status's wording as the back end sends it
        val list = binding.contractDetails.list()
        // mapNotNull skips children without a status view, such as the expander, so the two ended
        // rows give exactly two entries.
        assertEquals(listOf("Expired", "Expired"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textview_status)?.text?.toString() })
        // The connected services go to the summary component, apart from the warranty details.
        assertEquals(listOf("Connected services"), binding.contractSummary.rows()!!.filterNotNull())
    }
}
