/*
 * Opens the signed-in main activity on a fake connected car and checks what the car page shows and
 * what it sends. Each test sets remote feature flags and then calls carPage(), which sets a
 * session, the current car and its battery status on the rig's vehicle back end before building
 * the activity. The rig's await polls until asynchronous loads reach the views. Commands started
 * from the page are checked by reading back what the back end stored under the car's VIN, and
 * nested fragments are found through the recursive all(). The teardown signs out and closes the
 * rig.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.batterystatus.GaugeProgressView
import com.accenture.myrenault.features.remotelockunlock.RemoteLockUnlockActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.myrui.pickerview.ScrollablePickerView
import com.pelderio.myrui.status.items.StatusItemType
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.models.connectivity.Connectivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import java.time.Duration

/**
 * The signed-in main shell opens on the car tab, whose status page shows the car page
 * (PairedCarFragment) for a connected car, filled from what the car reports to the vehicle
 * back end.
 */
@RunWith(RobolectricTestRunner::class)
class CarPageTest {

    /**
     * One rig per test; it gives access to the fake back end, the application, the preferences and
     * the await helper used throughout.
     */
    private val rig = ScreenRig()

    @After
    fun close() {
        // The session set by carPage would otherwise stay signed in for the next test.
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    /**
     * The signed-in shell on the car tab, for a connected electric car with [services] that reports [battery]
     * (each test its own car: the vehicle database, which keeps a car's last status, is one per process).
     */
    private fun carPage(vin: String, services: List<Int>, battery: String, gateway: String? = null): MainActivity {
        // The session is set before the activity is built, so the shell starts with it.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        // Connectivity is attached only when a gateway is passed; otherwise the car is always the
        // main driver's electric car.
        rig.currentCar(Car(vin = vin, connected = true, serviceMapping = services, connectivity = gateway?.let { Connectivity(it, null) },
                connectedDriver = ConnectedDriver(ConnectedDriver.ROLE_MAIN_DRIVER),
                vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric"))))
        // The battery status is stored as raw JSON under the VIN, the same entry the command tests
        // read back after a tap.
        rig.server.collection("vehicle")["$vin/battery-status"] = battery
        return Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
    }

    /**
     * Returns null instead of throwing while the view is absent, so await conditions stay false
     * until it appears.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun theCarPageShowsWhatAConnectedCarReports() {
        rig.remoteFlags("battery_status" to "true")
        val main = carPage("VF1AG000000000008", listOf(362, 2021), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}""")
        // The level arrives asynchronously; waiting for the formatted 64% makes sure the page is
        // filled before the other checks run.
        rig.await { main.text(R.id.percent_of_charge) == "64%" }
        assertTrue(main.text(R.id.nb_kilometers)!!.contains("180"))
        // The gauge's half ring rises within its view (from 0 degrees it lay below it, a blank block), and the
        // add-car button is its icon's size at the header's end (it was a grey bar across the window).
        assertEquals(180, main.findViewById<GaugeProgressView>(R.id.gaugeprog).startingDegree)
        // A width under a quarter of the window's width holds the button to about its icon's size.
        assertTrue(main.findViewById<View>(R.id.right_icon).width < main.window.decorView.width / 4)
        // The add-car button stands in the car picker's row (it was on a row of its own under it), the section's
        // background behind the section from its car data to its battery pager's indicator (it was a strip above
        // them), and the status panel's background across the panel (it was a small square at its top).
        val picker = main.findViewById<View>(R.id.vehicle_selection_spinner)
        // Its top lying above the picker's bottom puts the two in the same row.
        assertTrue(main.findViewById<View>(R.id.right_icon).top < picker.bottom)
        val upper = main.findViewById<View>(R.id.upperSection)
        // Comparing top and bottom as a pair checks that the section spans exactly from the car
        // data to the pager's indicator.
        assertEquals(main.findViewById<View>(R.id.carData).top to main.findViewById<View>(R.id.indicator).bottom, upper.top to upper.bottom)
        val panel = main.findViewById<View>(R.id.statusItem0).parent as View
        // The icon view reaching the panel's full height shows it stretches across the panel.
        assertEquals(panel.height, panel.findViewById<View>(R.id.icon).height)
    }

    /** The charge item of the car page's carousel (item 2) starts charging, and the battery card then shows it and its time to full charge. */
    @Test
    fun theChargeItemStartsChargingAPluggedCar() {
        val vin = "VF1AG000000000009"
        rig.remoteFlags("battery_status" to "true", "charge_instant" to "true")
        // Capacity 50 kWh at 64% leaves 50 × 0.36 = 18 kWh; 18 / 7.4 ≈ 2.43 h, that is 2 h and
        // about 26 min, shown as 02h26.
        val main = carPage(vin, listOf(362, 299), """{"batteryLevel":64,"batteryCapacity":50,"batteryAutonomy":180,"plugStatus":1,"chargingStatus":0.0}""")
        val carousel = main.findViewById<ScrollablePickerView>(R.id.carousel)!!
        // Waiting until item 2 is enabled keeps the tap from landing before the page has loaded
        // the car's status.
        rig.await { carousel.getItem(2)?.isEnabled == true }
        carousel.pickerActionListener!!.onClickItem(carousel.getItem(2)!!)
        rig.await { main.text(R.id.descr_charge) == "Charging" }
        // The charge command wrote back to the stored battery status and set chargingStatus to
        // 1.0.
        assertTrue((rig.server.collection("vehicle")["$vin/battery-status"] as String).contains("\"chargingStatus\":1.0"))
        // Once charging has started, the charge item is disabled.
        assertFalse(carousel.getItem(2)!!.isEnabled)
        // 18 kWh lacking at 7.4 kW
        rig.await { main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<BatteryStatusFragment2>()
                .any { it.view?.findViewById<TextView>(R.id.end_charge)?.text?.toString() == "02h26" } }
    }

    /** A charge the car refuses, its charge blocked, ends on the error banner, not the success banner. */
    @Test
    fun aRefusedChargeShowsNoSuccessBanner() {
        val vin = "VF1AG000000000015"
        rig.remoteFlags("battery_status" to "true", "charge_instant" to "true")
        // Inhibition status 0 is stored before the page opens, so the charge is blocked from the
        // first load on.
        rig.server.collection("vehicle")["$vin/battery-inhibition-status"] = """{"batteryInhibitorStatus":0}"""
        val main = carPage(vin, listOf(362, 299), """{"batteryLevel":64,"batteryCapacity":50,"batteryAutonomy":180,"plugStatus":1,"chargingStatus":0.0}""")
        val carousel = main.findViewById<ScrollablePickerView>(R.id.carousel)!!
        rig.await { carousel.getItem(2)?.isEnabled == true }
        carousel.pickerActionListener!!.onClickItem(carousel.getItem(2)!!)
        // Collects the text of every TextView under a view, depth first; a view that is neither a
        // group nor a TextView gives an empty list.
        fun texts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
                ?: listOfNotNull((view as? TextView)?.text?.toString())
        // Only the two banner texts are kept, so the check sees which of the two banners are on
        // screen together.
        fun banners() = texts(main.window.decorView).filter { it == "Oops, something went wrong" || it == "Charging has started" }
        // Each poll advances the main looper by 16 ms, about one frame, so animations and delayed
        // posts move on while waiting for either banner.
        rig.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)).let { banners().isNotEmpty() } }
        // One more second gives a success banner time to appear after the error banner; the
        // assertion then requires the error banner alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Oops, something went wrong"), banners())
    }

    /**
     * The climate item of the car page's carousel (item 3) starts the climate now, and the car then reports it on;
     * the running item's animation keeps to the item's image, so the carousel keeps its height.
     */
    @Test
    fun theClimateItemStartsTheClimateNow() {
        val vin = "VF1AG000000000010"
        rig.remoteFlags("battery_status" to "true", "hvac_instant" to "true")
        // This car is given a gateway value, and with the climate service and flag item 3 is the
        // climate item.
        val main = carPage(vin, listOf(362, 366), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}""", gateway = "RGDC")
        val carousel = main.findViewById<ScrollablePickerView>(R.id.carousel)!!
        // The page's refresh ends first: its battery status, come after a tap, would set the item back to Start.
        rig.await { carousel.getItem(3)?.isEnabled == true && !main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        // The height is read before the tap and compared again after the running animation has had
        // 50 ms.
        val height = carousel.height
        carousel.pickerActionListener!!.onClickItem(carousel.getItem(3)!!)
        // The back end stores hvacStatus "on" once the start command reaches it; the item's label
        // then turns to Running.
        rig.await { (rig.server.collection("vehicle")["$vin/hvac-status"] as String?)?.contains("\"hvacStatus\":\"on\"") == true }
        rig.await { carousel.getItem(3)!!.label == "Running" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(height, carousel.height)
    }

    /**
     * The climate card's time picker offers its minutes in quarters (its spinner's minute wheel
     * reads 00, 15, 30, 45); 07:45 picked is sent and shown as the next start.
     */
    @Test
    fun theClimateCardProgramsTheStartAtThePickedTime() {
        val vin = "VF1AG000000000014"
        rig.remoteFlags("battery_status" to "true", "hvac_delayed" to "true", "ze_hvac" to "true")
        val main = carPage(vin, listOf(362, 723), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}""")
        fun fragments() = main.supportFragmentManager.fragments.flatMap { all(it) }
        // A click listener on the card's status layout shows the card is ready to open its picker.
        rig.await { fragments().filterIsInstance<CarHvacFragment>().any { it.binding.statusLayout.hasOnClickListeners() } }
        val card = fragments().filterIsInstance<CarHvacFragment>().single().binding
        card.statusLayout.performClick()
        // The dialog fragment exists before its view does; waiting for the view keeps requireView
        // below from throwing.
        rig.await { fragments().any { it is TimePickerDialogFragment && it.view != null } }
        val dialog = fragments().filterIsInstance<TimePickerDialogFragment>().single().requireView()
        val picker = dialog.findViewById<TimePicker>(R.id.time_picker)
        // The minute wheel is the platform's own NumberPicker inside TimePicker, found by its id
        // in the android package.
        val minutes = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
        assertEquals(listOf("00", "15", "30", "45"), minutes.displayedValues.toList())
        picker.hour = 7
        // The wheel's value is an index into its displayed values, so 45 is index 3.
        minutes.value = minutes.displayedValues.indexOf("45")
        dialog.findViewById<View>(R.id.timer_picker_ok).performClick()
        // The picked time reaches the back end as T07:45: in the stored climate status.
        rig.await { (rig.server.collection("vehicle")["$vin/hvac-status"] as String?)?.contains("T07:45:") == true }
        // The card then shows the time on a 12-hour clock, as 07:45 AM.
        assertEquals("Next start: 07:45 AM", card.statusValueText.text.toString())
    }

    /** The car page opened before the garage has loaded (no car sections yet) still draws its frames. */
    @Test
    fun theCarPageOpenedBeforeTheGarageLoadsDraws() {
        // The fragment is hosted on its own, without carPage, so no car has been loaded.
        val page = PairedCarFragment.newInstance()
        rig.host(page)
        // DataBindingUtil returns the binding already attached to the fragment's root view.
        val panel = DataBindingUtil.getBinding<BatteryStatusBinding>(page.requireView())!!.middleSection
        assertEquals(View.VISIBLE, panel.visibility)
        // A panel emptied once shows again with the next car's items.
        panel.items = emptyList()
        // After the empty list, setting a non-empty list has to make the panel visible again.
        panel.items = listOf(StatusItemType.LOCK_UNLOCK_STATUS)
        assertEquals(View.VISIBLE, panel.visibility)
    }

    /**
     * The carousel's lock item (item 0), shown first, moves to the middle on a tap and then opens the
     * lock screen; at the list's very start a tap on it leaves the list there.
     */
    @Test
    fun theLockItemOpensTheLockScreen() {
        rig.remoteFlags("lock_unlock" to "true", "horn_and_light" to "true", "charge_instant" to "true")
        // The three flags give the carousel three items, with the lock item first.
        val main = carPage("VF1AG000000000012", listOf(27, 2021, 97, 299), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}""")
        val carousel = main.findViewById<ScrollablePickerView>(R.id.carousel)!!
        rig.await { carousel.getItem(0)?.isEnabled == true }
        val list = carousel.findViewById<RecyclerView>(R.id.recyclerview)
        val layout = list.layoutManager as LinearLayoutManager
        // Taps the image of the first attached child, which is the carousel's first item on
        // screen.
        fun tapFirst() = list.getChildAt(0).findViewById<View>(R.id.imgItem).performClick()
        // Idles 100 ms of main-looper time, then reports whether the list has stopped scrolling.
        fun settled() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }

        // The picker's long list opens mid-range with item 0 first (position 498 of 3 items' 1000).
        assertEquals(498, layout.findFirstVisibleItemPosition())
        // 498 = 3 × 166, so position 498 shows item 0; the first tap scrolls it to the middle and
        // selects it, and opens nothing.
        tapFirst()
        rig.await { settled() && carousel.getItem(0)!!.isSelected }
        // The second tap, on the item at 498 that is now selected, starts the lock screen.
        list.findViewHolderForAdapterPosition(498)!!.itemView.findViewById<View>(R.id.imgItem).performClick()
        assertEquals(RemoteLockUnlockActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Jumping to position 0 sets up the second case, where the item is at the list's very
        // start.
        list.scrollToPosition(0)
        rig.await { settled() && layout.findFirstVisibleItemPosition() == 0 }
        tapFirst()
        // The list is checked after the tap with 100 ms idled, and its first visible position must
        // still be 0.
        assertTrue(settled())
        assertEquals(0, layout.findFirstVisibleItemPosition())
    }

    /**
     * A charging car whose next charge will be blocked: the car page's battery pager gains the
     * charge's remaining time, the warning banner shows, and the warning opens once by itself.
     */
    @Test
    fun theBatteryDetailsAndTheChargeBlockedWarningShowOnTheCarPage() {
        val vin = "VF1AG000000000011"
        rig.remoteFlags("battery_status" to "true", "battery_inhibitor" to "true")
        // Status 1 is stored before the page opens, so the first load already sees the next charge
        // blocked.
        rig.server.collection("vehicle")["$vin/battery-inhibition-status"] = """{"batteryInhibitorStatus":1}"""
        // chargingRemainingTime 90 is shown as 01h30, since 90 minutes = 60 + 30.
        val main = carPage(vin, listOf(362, 303), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":1,"chargingStatus":1.0,"chargingRemainingTime":90}""")
        rig.await { main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<BatteryStatusFragment2>()
                .any { it.view?.findViewById<TextView>(R.id.end_charge)?.text?.toString() == "01h30" } }
        rig.await { main.findViewById<View>(R.id.bannerBinding)?.visibility == View.VISIBLE }
        // The warning opens by itself in the NEXT_CHARGE_BLOCKED state after the banner shows.
        rig.await { main.supportFragmentManager.fragments.flatMap { all(it) }
                .any { it is BatteryInhibitorDialogFragment && it.batteryInhibitorStatusEnum == BatteryInhibitorStatusEnum.NEXT_CHARGE_BLOCKED } }
        // Once the charge is no longer blocked, the banner goes.
        rig.server.collection("vehicle")["$vin/battery-inhibition-status"] = """{"batteryInhibitorStatus":-1}"""
        // The view model scoped to the activity is asked to fetch the status again, so the stored
        // -1 is read and the banner hides.
        ViewModelProviders.of(main).get(BatteryInhibitorViewModel::class.java).getBatteryInhibitorStatus(vin, true)
        rig.await { main.findViewById<View>(R.id.bannerBinding)?.visibility == View.GONE }
    }

    /**
     * From the start: the catalogue's electric car whose charge is blocked (stubs/backend/catalogue.json),
     * added and paired, shows the warning banner on its car page, which opens the warning (it opens by itself once a car).
     */
    @Test
    fun theCatalogueCarWhoseChargeIsBlockedShowsTheWarning() {
        val vin = "VF1AG0000G6400102"
        rig.remoteFlags("battery_status" to "true", "battery_inhibitor" to "true")
        // Adding, pairing, loading the garage and setting the current VIN all happen before the
        // activity is built, so the shell opens on this car.
        rig.garageCar(vin)
        rig.pairCar(vin)
        rig.loadGarage()
        rig.prefs.setCurrentCarVin(vin)
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        rig.await { main.findViewById<View>(R.id.bannerBinding)?.visibility == View.VISIBLE }
        // Tapping the banner opens the warning, this time in the CHARGE_BLOCKED state.
        main.findViewById<View>(R.id.bannerBinding).performClick()
        rig.await { main.supportFragmentManager.fragments.flatMap { all(it) }
                .any { it is BatteryInhibitorDialogFragment && it.batteryInhibitorStatusEnum == BatteryInhibitorStatusEnum.CHARGE_BLOCKED } }
    }

    /**
     * The car page's planner entries each show their own next programmed charge or climate
     * (07:45 for two hours, ready at 06:15), read from the car.
     */
    @Test
    fun thePlannerEntriesShowTheNextProgrammedChargeAndClimate() {
        val vin = "VF1AG000000000013"
        rig.remoteFlags("ivi_charging_schedule" to "true", "hvac_schedule" to "true")
        // Monday's charge starts at 07:45 for 120 minutes; 120 = 2 × 60 is shown as "for 2:00".
        rig.server.collection("vehicle")["$vin/charging-settings"] =
                """{"mode":"scheduled","schedules":[{"id":1,"activated":true,"monday":{"startTime":"T07:45Z","duration":120}}]}"""
        // The climate schedule is to be ready at 06:15.
        rig.server.collection("vehicle")["$vin/hvac-settings"] = """{"schedules":[{"id":1,"activated":true,"monday":{"readyAtTime":"T06:15Z"}}]}"""
        val main = carPage(vin, listOf(726, 308), """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}""")
        // Finds the entry fragment anywhere in the fragment tree by its data_type argument and
        // returns its subtitle, or an empty string while the entry is missing.
        fun entry(type: String) = main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<ScheduleEntryFragment>()
                .firstOrNull { it.arguments?.getString("data_type") == type }?.view?.let { DataBindingUtil.getBinding<ScheduleEntryBinding>(it) }
                ?.subTitleText?.text?.toString().orEmpty()
        rig.await { entry("charge_schedule").startsWith("Next charge:") && entry("hvac_schedule").startsWith("Next start:") }
        // The subtitle is also passed as the failure message, so a mismatch prints the text
        // actually shown.
        assertTrue(entry("charge_schedule"), entry("charge_schedule").endsWith("for 2:00"))
    }

    /**
     * Lists a fragment and then all of its nested child fragments, depth first, so fragments
     * hosted inside the page are found as well.
     */
    private fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
}
