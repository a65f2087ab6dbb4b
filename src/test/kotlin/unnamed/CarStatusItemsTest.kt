package unnamed

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.CarsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity
import com.accenture.myrenault.features.characteristics.CharacteristicsActivity
import com.accenture.myrenault.features.remotecharge.RemoteChargeActivity
import com.accenture.myrenault.features.remotecharge.view.ChargeModeView
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.CarAsset
import com.pelderio.carrepo.models.cars.Rendition
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.models.connectivity.Connectivity
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState
import com.pelderio.myrui.activities.WebviewActivity
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The car tab's items (CarStatusFragment) that open another screen. */
@RunWith(RobolectricTestRunner::class)
class CarStatusItemsTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000001"
    private val image = "https://images.example/zoe.png"

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    /** The signed-in shell on the car tab, once the tab shows [item] of the current car. */
    private fun carTab(item: Int, car: Car = Car(vin = vin, vehicleDetails = VehicleDetails(vin = vin,
            assets = listOf(CarAsset("PICTURE", "DEFAULT", listOf(Rendition("SMALL", "small", image))))))): MainActivity {
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.currentCar(car)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        rig.await { main.findViewById<View>(item)?.run { isShown && hasOnClickListeners() } == true }
        return main
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The characteristics item opens the car's characteristics, read from the cars back end. */
    @Test
    fun theCharacteristicsItemShowsTheCarsCharacteristics() {
        CarsBackend.build(rig.server, vin, "Zoe", "ELEC", "12-ABC-3")
        val add = URL("${rig.server.url}commerce/v1/accounts/account-1/vehicles").openConnection() as HttpURLConnection
        add.requestMethod = "POST"
        add.doOutput = true
        add.outputStream.use { it.write("""{"vin":"$vin"}""".toByteArray()) }
        assertEquals(200, add.responseCode)

        rig.remoteFlags("caracteristics_vehicle" to "true")
        val main = carTab(R.id.characteristicsItem)
        main.findViewById<View>(R.id.characteristicsItem)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CharacteristicsActivity::class.java.name, intent.component!!.className)
        assertEquals(image, intent.getStringExtra("char-image"))

        val characteristics = Robolectric.buildActivity(CharacteristicsActivity::class.java, intent).setup().get()
        rig.await { texts(characteristics.window.decorView).containsAll(listOf("Zoe", vin)) }
    }

    /** The quotation item opens the quotation page of the remote configuration in the app's web page. */
    @Test
    fun theQuotationItemOpensTheQuotationPage() {
        rig.remoteFlags("quotation" to "https://quotation.example/")
        val main = carTab(R.id.quotationItem)
        // A car that was never paired offers no disconnection, only its removal.
        assertFalse(main.findViewById<View>(R.id.tv_action_disconnect_vehicle).isShown)
        main.findViewById<View>(R.id.quotationItem)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://quotation.example/", intent.getStringExtra("url"))
    }

    /** An electric car that isn't connected offers its pairing, the item's animation at an icon's size (it was a block the window's width). */
    @Test
    fun thePairingItemOpensThePairing() {
        rig.remoteFlags("bja_pairing_ivi" to "true")
        val main = carTab(R.id.chargeHistoryItem, Car(vin = vin, connectivity = Connectivity("AVN", "OTP"),
                serviceStatus = ServiceStatusEnum.ACTIVATED, vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric"))))
        val animation = main.findViewById<View>(R.id.iv_status_icon)
        assertTrue(animation.width == animation.height && animation.width < main.window.decorView.width / 4)
        main.findViewById<View>(R.id.chargeHistoryItem).performClick()
        assertEquals(PairingPresentationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** An electric car of the connected main driver with [services]. */
    private fun electricCar(vararg services: Int) = Car(vin = vin, connected = true, serviceMapping = services.toList(),
            connectedDriver = ConnectedDriver(ConnectedDriver.ROLE_MAIN_DRIVER),
            vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric")))

    /**
     * The charge schedule item opens the charge mode and weekly calendar the car reports; the
     * calendar, lit while the schedule mode is on, dims once always charging is sent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured, and wrapped, as on a device
    fun theChargeScheduleItemOpensTheCarsWeekAndSendsTheMode() {
        rig.server.collection("vehicle")["$vin/charge-mode"] = """{"chargeMode":"schedule_mode"}"""
        rig.server.collection("vehicle")["$vin/charge-schedule"] = """{"calendar":{"wednesday":[{"startTime":"0730","duration":90}]}}"""
        rig.remoteFlags("ze_charging_schedule" to "true")
        val main = carTab(R.id.chargeScheduleButton, electricCar(725))
        val section = main.findViewById<View>(R.id.chargeSchedulefragmentContainer)!!
        rig.await { section.findViewById<TextView>(R.id.tvSubTitle).text.startsWith("Next charge:") }
        section.findViewById<View>(R.id.chargeScheduleButton).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(90, intent.getParcelableArrayListExtra<ChargeCalendarItem>("chargeschedulekey")!!.single().duration)

        val charge = Robolectric.buildActivity(RemoteChargeActivity::class.java, intent).setup().get()
        val week = charge.findViewById<RecyclerView>(R.id.rcvSchedules)
        assertEquals(7, week.adapter!!.itemCount)
        assertEquals(1f, week.alpha)
        // A day opens its edit dialog, opaque over the week, each day's title on one line.
        week.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        rig.await { (charge.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.view?.isLaidOut == true }
        val edit = charge.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        assertEquals(PixelFormat.OPAQUE, edit.requireView().background?.opacity)
        assertEquals(List(7) { 1 }, rig.views(edit.requireView()).filterIsInstance<ToggleButton>().map { it.lineCount })
        // Its Cancel and Confirm stand side by side at its foot's end, each as wide as its title (they were two bars across it).
        val actions = DataBindingUtil.getBinding<ChargeScheduleBindingBase>(edit.requireView())!!
        assertEquals((actions.validateButton.parent as View).width, actions.validateButton.right)
        assertTrue(actions.cancelButton.right <= actions.validateButton.left && actions.cancelButton.width < edit.requireView().width / 3)
        edit.dismiss()
        charge.findViewById<ChargeModeView>(R.id.charge_mode_view).getModeSwitch().isChecked = false
        rig.await { rig.server.collection("vehicle")["$vin/charge-mode"]?.toString()?.contains("always_charging") == true }
        rig.await { week.alpha == 0.38f }
        // The success banner (its close button at its foot) shows above the save button, which lies whole within the window.
        val save = charge.findViewById<View>(R.id.charge_schedule_save_cta)
        assertTrue(rig.inWindow(save))
        val bannerFoot = charge.findViewById<View>(R.id.custom_snackbar_action)
        assertTrue(top(bannerFoot) + bannerFoot.height <= top(save))
        // Its close button is its icon alone, at the icon's size (it was a blank bar the banner's width, then a square on a grey frame).
        assertEquals((bannerFoot as ImageView).drawable.intrinsicWidth, bannerFoot.width)
    }

    /** The weekly calendar in schedule mode, as the car tab's charge schedule item opens it. */
    private fun chargeWeek(): RemoteChargeActivity {
        val intent = Intent(rig.app, RemoteChargeActivity::class.java)
                .putExtra("chargemodekey", "schedule_mode")
                .putParcelableArrayListExtra("chargeschedulekey", ArrayList<ChargeCalendarItem>())
        return Robolectric.buildActivity(RemoteChargeActivity::class.java, intent).setup().get()
    }

    /** Opens [day]'s edit dialog on [charge]'s week, once a dialog other than [previous] shows. */
    private fun editDay(charge: RemoteChargeActivity, day: Int, previous: DialogFragment? = null): ChargeScheduleBindingBase {
        val week = charge.findViewById<RecyclerView>(R.id.rcvSchedules)
        rig.await { week.findViewHolderForAdapterPosition(day) != null }
        week.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        rig.await { (charge.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.takeIf { it !== previous }?.view != null }
        return DataBindingUtil.getBinding(charge.supportFragmentManager.findFragmentByTag("dialog")!!.requireView())!!
    }

    /** A day's edit, then another day's edit dialog cancelled, still leaves the first edit to save (cancel marked it saved). */
    @Test
    fun aCancelledEditKeepsTheEarlierEditUnsaved() {
        val charge = chargeWeek()
        editDay(charge, 0).validateButton.performClick()
        val save = charge.findViewById<View>(R.id.charge_schedule_save_cta)
        assertTrue(save.isEnabled)
        editDay(charge, 1, charge.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?).cancelButton.performClick()
        rig.await { charge.supportFragmentManager.findFragmentByTag("dialog") == null }
        assertTrue(save.isEnabled)
        charge.onBackPressed()
        assertFalse(charge.isFinishing)
    }

    /** A save the back end can't be reached for leaves the edit to save again (it was marked saved when sent). */
    @Test
    fun aFailedSaveKeepsTheEditUnsaved() {
        rig.currentCar(Car(vin = vin))
        val charge = chargeWeek()
        editDay(charge, 0).validateButton.performClick()
        val save = charge.findViewById<View>(R.id.charge_schedule_save_cta)
        assertTrue(save.isEnabled)
        rig.server.stop()
        save.performClick()
        rig.await { charge.findViewById<View>(R.id.custom_snackbar_action) != null }
        assertTrue(save.isEnabled)
        charge.onBackPressed()
        assertFalse(charge.isFinishing)
    }

    /** An electric connected car's charge history item opens the history, showing this month's charges from the vehicle back end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device: the row fits in the list
    fun theChargeHistoryItemShowsThisMonthsCharges() {
        val start = SimpleDateFormat("yyyy-MM-01'T'12:00:00'Z'", Locale.US).format(Date())
        rig.server.collection("charges")["$vin/1"] = """{"chargeStartDate":"$start","chargeDuration":95,
            |"chargeStartBatteryLevel":30,"chargeEndBatteryLevel":90,"chargeEndStatus":"ok"}""".trimMargin()
        rig.remoteFlags("ze_charge_history" to "true")
        val main = carTab(R.id.ecoItem, electricCar(344))
        main.findViewById<View>(R.id.ecoItem)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChargeHistoryActivity::class.java.name, intent.component!!.className)

        val history = Robolectric.buildActivity(ChargeHistoryActivity::class.java, intent).setup().get()
        val header = history.binding.monthlyHeader
        rig.await { header.totalChargesNumberLabel.text.toString() == "1" }
        assertEquals("1:35", header.totalChargesDurationLabel.text.toString())
        val charges = history.binding.recyclerView.adapter as ChargeHistoryAdapter
        rig.await { charges.itemCount == 1 && charges.getItemViewType(0) == HistoryItemState.COLLAPSED.status }
        // The charge's status image is its icon at the top of its row, which wraps its views (it was a grey bar across the list, the row the list's height).
        rig.await { history.binding.recyclerView.childCount == 1 }
        val row = history.binding.recyclerView.getChildAt(0)
        val status = row.findViewById<View>(R.id.iv_ch_status_ok)
        assertEquals(status.background.intrinsicWidth, status.width)
        assertTrue(row.height < history.binding.recyclerView.height)
        // The collapsed charge hides its start and end details, and a tap on it shows them (group1 listed no views: they always showed).
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_ch_start_time).visibility)
        rig.tap(row)
        assertTrue(rig.inWindow(history.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_ch_end_time)))
    }
}
