/*
 * Builds the signed-in main activity under Robolectric, moves it to its third bottom tab and
 * checks the help pages hosted there: the contact page's favourite-dealer block, the
 * write-to-dealer form and the lead it posts, the advice list, and the notices list with its
 * download. Each test first sets remote flags and seeds the server, prefs and garage through the
 * shared ScreenRig, and only then calls helpTab, because the pages read that state when they are
 * created. helpTab and page poll the rig until loading has finished and the wanted child fragment
 * has a view, so no assertion runs against a half-built screen. After each test, close signs out,
 * resets the flags and closes the rig.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.navigation.dealers.DealersActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.PreferredDealer
import com.pelderio.help.ui.feature.writeToDealer.WriteToDealerActivity
import com.pelderio.help.ui.widget.ContactUsCollapsibleWidget
import net.colindodd.toggleimagebutton.ToggleImageButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The help tab's pages in the signed-in main shell, against the dealers and notices stand-ins:
 * contact us, write to a dealer, advice, notices.
 */
@RunWith(RobolectricTestRunner::class)
class HelpTabScreensTest {

    /**
     * One rig per test instance. The tests and the helpers below all use its app, server, prefs,
     * await and tap.
     */
    private val rig = ScreenRig()

    /**
     * Runs after every test in this order: logout undoes the session that helpTab sets, then the
     * flag call with no pairs runs, and the rig is closed last.
     */
    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    /** The main shell on its help tab, [car] being the current car (else the garage's, loaded already). */
    private fun helpTab(car: Car? = null): MainActivity {
        // The main activity is the signed-in shell, so a session must exist before it is built.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        // The car is made current only when one is passed. Otherwise the current car is whatever
        // the test stored in the garage and prefs beforehand.
        car?.let(rig::currentCar)
        // setup() takes the activity through create, start and resume, so the shell's tabs and
        // their fragments exist when it returns.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        // Both the garage the pages read and the header's car list are loaded (the tabs' pages are indexed again as it comes).
        rig.await { main.carListCache.carList.isNotEmpty() && main.findViewById<Spinner>(R.id.vehicle_selection_spinner).count == 1 }
        // Selecting the tab at index 2 attaches the help pages that page() looks up later.
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(2)!!.select()
        return main
    }

    /**
     * Polls until the last TabsFragment has a child fragment of type T whose view has been
     * created, and takes the first such child. A page without a view is not ready yet, so it is
     * skipped. The !! on return relies on await having seen a non-null page.
     */
    private inline fun <reified T : Fragment> MainActivity.page(): T {
        var page: T? = null
        rig.await {
            page = supportFragmentManager.fragments.filterIsInstance<TabsFragment>().lastOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.view != null }
            page != null
        }
        return page!!
    }

    /** The contact page's favourite dealer block, opened once the dealer is shown. */
    private fun favouriteDealer(main: MainActivity): ContactUsCollapsibleWidget {
        val dealer = main.page<ContactUsFragment>().requireView().findViewById<ContactUsCollapsibleWidget>(R.id.contact_us_client_service_fav_dealer)
        // Clicking the header expands the block. The call button becomes visible only once the
        // dealer is bound, so after the wait the title, address and hours can be read.
        dealer.findViewById<View>(R.id.header).performClick()
        rig.await { dealer.findViewById<View>(R.id.call_button).visibility == View.VISIBLE }
        return dealer
    }

    /**
     * Collects every Button in the tree under view, depth first and in child order. Any view that
     * is neither a Button nor a ViewGroup adds nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The preferred dealer id D-1 matches the key storeDealer uses, so the contact page's dealer
     * lookup finds the stored dealer.
     */
    private val carWithDealer = Car("VF1AG000X64000001", brand = "RENAULT", preferredDealer = PreferredDealer(dealerId = "D-1"))

    @Test
    fun contactUsShowsTheFavouriteDealer() {
        rig.remoteFlags("contact_us_tab" to "true", "display_fav_dealer_block" to "true")
        // receiveLead is true here, so the write button appears once the block is opened.
        storeDealer(rig.server, "D-1", "BIR-1", receiveLead = true)
        val main = helpTab(carWithDealer)
        // Closed, the block shows its header only, and the page shows no button without its label.
        val page = main.page<ContactUsFragment>().requireView()
        val closed = page.findViewById<ContactUsCollapsibleWidget>(R.id.contact_us_client_service_fav_dealer)
        assertTrue(closed.findViewById<View>(R.id.title_header).isShown)
        assertFalse(closed.findViewById<View>(R.id.write_button).isShown)
        // Counts the visible buttons whose text is blank. Zero means every shown button has a
        // label.
        assertEquals(0, buttons(page).count { it.isShown && it.text.isBlank() })
        val dealer = favouriteDealer(main)
        // storeDealer stores the name in capitals, so this lower-case expectation shows the page
        // lowers the text before showing it. The address is checked the same way.
        assertEquals("garage du centre", dealer.findViewById<TextView>(R.id.content_title).text.toString())
        assertTrue(dealer.findViewById<TextView>(R.id.content_description).text.contains("1 hoofdstraat, utrecht"))
        // Seven rows, one per day of the week, even though storeDealer gives opening hours for
        // Monday only.
        assertEquals(7, dealer.findViewById<RecyclerView>(R.id.recycler_time).adapter!!.itemCount)
    }

    @Test
    fun theFavouriteDealerIsWrittenToAndTheMessageIsSentAsALead() {
        rig.remoteFlags("contact_us_tab" to "true", "display_fav_dealer_block" to "true")
        storeDealer(rig.server, "D-1", "BIR-1", receiveLead = true)
        // The civilities the splash keeps from the back end's titles.
        rig.prefs.setStringSet("CIVILITIES_CODES", setOf("Mr"))
        val main = helpTab(carWithDealer)
        // The form is started for a result, so the intent is read from the record of activities
        // started for a result.
        favouriteDealer(main).findViewById<View>(R.id.write_button).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(WriteToDealerActivity::class.java.name, request.intent.component?.className)

        // The form is built from the exact intent the contact page sent. The dealer and the car in
        // the lead reach it only through that intent.
        val form = Robolectric.buildActivity(WriteToDealerActivity::class.java, request.intent).setup().get()
        // The data binding is read from the root view of the form's single WriteToDealerFragment.
        // single() fails if there is none or more than one.
        val fields = DataBindingUtil.getBinding<FragmentWriteToDealerBindingBase>(form.supportFragmentManager.fragments.filterIsInstance<WriteToDealerFragment>().single().requireView())!!
        // Each field stands in its holder, which names it, and the title's label stands with its control.
        assertEquals(listOf("First name", "Last name", "E-mail address", "Mobile phone"), fields.run { listOf(firstNameInput, lastNameInput, emailInput, phoneInput) }
                .map { (it.parent.parent as TextInputLayout).hint.toString() })
        assertEquals(listOf(fields.civilityArea, fields.civilityArea), listOf(fields.civilityLabel.parent, fields.civilitySpinner.parent))
        // The phone field is left empty, and the send still finishes with RESULT_OK.
        fields.firstNameInput.setText("Jan")
        fields.lastNameInput.setText("Jansen")
        fields.emailInput.setText("jan@example.com")
        fields.messageInput.setText("Please call me about a service")
        fields.sendButton.performClick()
        // The form finishes once sending completes, so the result code is checked only after that.
        rig.await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Exactly one lead must be stored. The lead is the JSON body as a string, checked by
        // substring for the message, the dealer's BIR id (not its dealer id) and the car's VIN.
        val lead = rig.server.collection("leads").values.single() as String
        assertTrue(lead.contains("\"clientRequestDescription\":\"Please call me about a service\""))
        assertTrue(lead.contains("\"dealerOfInterest\":\"BIR-1\""))
        assertTrue(lead.contains("\"vin\":\"VF1AG000X64000001\""))
    }

    @Test
    fun theAdvicePageListsTheShippedSectionsAndQuestions() {
        // The phone has the YouTube app, which plays the advice videos.
        shadowOf(rig.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.youtube"
            versionCode = 4216
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.youtube"; enabled = true }
        })
        // Contact us and FAQ are switched off and advices is on, so the advice page is the one
        // page() finds.
        rig.remoteFlags("contact_us_tab" to "false", "faq_tab" to "false", "advices_tab" to "true")
        val list = helpTab(carWithDealer).page<AdvicesFragment>().requireView().findViewById<RecyclerView>(R.id.advices_items_list)
        // Two sections of the shipped wording, with three questions, each row laid out in its own height.
        assertEquals(5, list.adapter!!.itemCount)
        // Rows are laid out after the adapter is filled, so the test waits for the first child
        // before counting all five as laid out.
        rig.await { list.childCount > 0 }
        assertEquals(5, list.childCount)
        // The first question opens on its video's thumbnail, once loaded, with the play button over it.
        rig.tap(list.getChildAt(1).findViewById(R.id.advices_question))
        // Adapter position 1 is the first question, after the first section header at 0. The
        // holder is cast as nullable because it may not be bound yet while polling.
        rig.await { (list.findViewHolderForAdapterPosition(1) as VideoResponseViewHolder?)?.thumbnail?.drawable != null }
        // Idling the main looper runs the pending view updates, so the play button's visibility is
        // current before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((list.findViewHolderForAdapterPosition(1) as VideoResponseViewHolder).playButton.isShown)
    }

    /**
     * Contact us and write to a dealer from the start: the dealer made the car's favourite on the dealers' screen is the
     * contact page's, with its opening hours and write button; the page shows the shipped defaults'
     * call-us, e-mail and website blocks.
     */
    @Test
    fun theDealerMadeFavouriteIsTheContactPagesDealer() {
        // The splash's fetch installs the flags' defaults.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)
        rig.remoteFlags("contact_us_tab" to "true", "display_fav_dealer_block" to "true")
        val vin = "VF1AG0000L6400101"
        // The car is stored and made current before the dealers screen opens, because making a
        // dealer favourite is written to that stored car.
        rig.garageCar(vin)
        rig.loadGarage()
        rig.prefs.setCurrentCarVin(vin)
        // Opens the dealers screen through the map tab's dealers button.
        val dealers = MapRig().screenFromMapTab(rig.app, R.id.map_dealers_button, DealersActivity::class.java)
        // Waits for the pager to have pages, then idles so its first page view exists before its
        // favourite toggle is clicked.
        rig.await { dealers.adapter.count > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        dealers.findViewById<ViewPager>(R.id.view_pager).getChildAt(0).findViewById<ToggleImageButton>(R.id.button_favorites).performClick()
        // Favouriting is saved asynchronously, so the test waits on the stored car's preferred
        // dealer rather than on the toggle.
        rig.await { rig.storedCars().single().preferredDealer?.dealerId == "dealer-amsterdam" }

        // No car is passed here, so the shell takes the stored car whose preferred dealer was just
        // set.
        val main = helpTab()
        val dealer = favouriteDealer(main)
        assertEquals("garage amsterdam", dealer.findViewById<TextView>(R.id.content_title).text.toString())
        assertEquals(7, dealer.findViewById<RecyclerView>(R.id.recycler_time).adapter!!.itemCount)
        assertEquals(View.VISIBLE, dealer.findViewById<View>(R.id.write_button).visibility)
        val page = main.page<ContactUsFragment>().requireView()
        // All three client-service blocks must be shown. Their content depends on the
        // remote-config defaults installed at the start of the test.
        assertTrue(listOf(R.id.contact_us_client_service_call_us, R.id.clientServiceEmailItem, R.id.clientServiceWebsiteItem).all { page.findViewById<View>(it).isShown })
        // Opened, the call-us block shows no write button: the widget shows it for a dealer that takes messages.
        val callUs = page.findViewById<ContactUsCollapsibleWidget>(R.id.contact_us_client_service_call_us)
        callUs.findViewById<View>(R.id.header).performClick()
        assertFalse(callUs.findViewById<View>(R.id.write_button).isShown)
    }

    @Test
    fun theNoticesAloneOnTheHelpTabAreListedAsItOpens() {
        // Contact us, FAQ and advices are all switched off, and eguides is on.
        rig.remoteFlags("contact_us_tab" to "false", "faq_tab" to "false", "advices_tab" to "false", "eguides_tab" to "true")
        val vin = "VF1AG0000L6400101"
        rig.garageCar(vin)
        rig.loadGarage()
        rig.prefs.setCurrentCarVin(vin)
        // The notices are the tab's only page, shown without a tap on its tab.
        val page = helpTab().page<EGuideNoticeFragment>()
        // Waits for the view model's result to hold exactly one guide, from the single stored car.
        rig.await { page.viewModel.eguides.value?.data?.size == 1 }
        // Its view model listens to the app-wide event bus: clearing it ends that listener with this test.
        page.viewModelStore.clear()
    }

    @Test
    fun theGaragesNoticeIsListedAndDownloaded() {
        rig.remoteFlags("contact_us_tab" to "true", "eguides_tab" to "true")
        // The catalogue's car (stubs/backend/catalogue.json) brings its guide, a notice file of the stand-in.
        val vin = "VF1AG0000L6400101"
        rig.garageCar(vin)
        rig.loadGarage()
        rig.prefs.setCurrentCarVin(vin)
        // Permission is granted before the row is clicked, so the click goes on to a download
        // request.
        shadowOf(rig.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = helpTab()
        // The notices are the help tab's last page, whose tab shows under the pages.
        val pages = main.page<ContactUsFragment>().requireParentFragment().requireView().findViewById<TabLayout>(R.id.fragment_sliding_tabs)
        // A positive height shows the strip is laid out, not just present in the view tree.
        assertTrue(pages.height > 0)
        // The last tab selects the notices page, and page() then finds it.
        pages.getTabAt(pages.tabCount - 1)!!.view.performClick()
        val page = main.page<EGuideNoticeFragment>().binding!!
        val list = page.recycler
        rig.await { list.childCount == 1 }
        // The row's first child is the title, which starts with the model name and a dash.
        assertTrue(((list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.startsWith("ZOE - "))
        // The guide's row shows the file's size, under the page's top image.
        assertEquals("${File("stubs/backend/notices/zoe.pdf").length() / 1000} Kb", ((list.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
        // The top image must be laid out and must end at or above the list's top.
        assertTrue(page.topImage.height > 0 && page.topImage.bottom <= list.top)

        list.getChildAt(0).performClick()
        val downloads = shadowOf(rig.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The click must enqueue exactly one download request.
        rig.await { downloads.requestCount == 1 }
        // Request ids 0 and 1 are both looked up, and exactly one of them must hold a request. Its
        // URI is the server's base URL plus the notice path.
        assertEquals("${rig.server.url}notices/zoe.pdf", shadowOf((0L..1L).mapNotNull { downloads.getRequest(it) }.single()).uri.toString())
    }
}
