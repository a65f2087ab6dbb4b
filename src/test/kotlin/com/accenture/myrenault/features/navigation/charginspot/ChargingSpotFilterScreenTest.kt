package com.accenture.myrenault.features.navigation.charginspot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.kyleduo.switchbutton.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renault.glue.kamareon.models.chargingspot.AvailabilityStatus
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import unnamed.ChargingSpotFilterStore
import unnamed.MapRig
import unnamed.ScreenRig
import java.time.Duration

/**
 * J40 the charging spots, through the app's graph: the spots around the user from the map tab with
 * a spot's card, and the filter screen (its texts, the choices the spots offer, the saved filter).
 */
@RunWith(RobolectricTestRunner::class)
class ChargingSpotFilterScreenTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theSpotsAroundTheUserAreListedOnceTheMapSettles() {
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_charge_spots_button, ChargingSpotActivity::class.java)
        rig.await { screen.adapter.count > 0 }
        assertTrue(screen.adapter.items.any { it.itemResult.name == "Laadpunt Dam" })

        // Dam's card shows its address and free points, each day's hours beside the day; the sheet, expanded,
        // shows the card, which the user scrolls down to its plugs.
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        pager.setCurrentItem(screen.adapter.items.indexOfFirst { it.itemResult.name == "Laadpunt Dam" }, false)
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.adapter.getRegisteredFragment(pager.currentItem)!!.view!!
        assertEquals("1 Dam 1012 JS, Amsterdam", card.findViewById<TextView>(R.id.address).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.station_open).text.endsWith(" : 2"))
        fun at(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        val monday = card.findViewById<View>(R.id.tvMondayTitle)
        val hours = card.findViewById<View>(R.id.tvMondayHours)
        assertTrue(at(hours)[1] == at(monday)[1] && at(hours)[0] >= at(monday)[0] + monday.width)
        rig.tap(screen.findViewById(R.id.bottom_state))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val plug = card.findViewById<RecyclerView>(R.id.plugList).getChildAt(0)
        repeat(4) { if (!rig.inWindow(plug)) rig.swipeUp(card) }
        assertTrue(rig.inWindow(plug))
    }

    @Test
    fun theSpotsOnTheMapOfferTheirPowersAndPlugsAndTheChoiceIsSaved() {
        val spots = arrayListOf(spot("slow", 0.0, "2"), spot("fast", 3.5, "14"))
        val controller = Robolectric.buildActivity(ChargingSpotFilterActivity::class.java, Intent()
            .putParcelableArrayListExtra("CHARGING_SPOT_BY_DEFAULT", spots)
            .putParcelableArrayListExtra("CHARGING_SPOT", spots)).setup()
        val screen = controller.get()

        // The title is worded (the wording is injected).
        assertTrue(screen.findViewById<TextView>(R.id.filter_page_title).text.isNotEmpty())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.power_charge_list).adapter!!.itemCount)
        assertTrue(screen.findViewById<RecyclerView>(R.id.plug_type_list).adapter!!.itemCount >= 2)

        screen.findViewById<SwitchButton>(R.id.bt_switch).isChecked = true
        screen.findViewById<ImageView>(R.id.ic_valid).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        assertTrue(ChargingSpotFilterStore.getChargingSpotFilterSaved(rig.prefs)!!.switchActivate)
    }

    private fun spot(id: String, power: Double, plug: String) =
        ChargingSpot(id, id, null, null, 52.37, 4.89, null, null, listOf(power), listOf(plug), null, null, AvailabilityStatus("usable", null))
}
