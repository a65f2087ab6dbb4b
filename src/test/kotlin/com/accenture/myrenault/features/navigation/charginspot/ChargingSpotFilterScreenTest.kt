/*
 * Covers the charging spots two ways. From the map tab, ChargingSpotActivity lists nearby spots,
 * and one spot's card is checked for address, free points, hours layout and scrolling to its
 * plugs. Built directly, ChargingSpotFilterActivity receives two spots and is checked for its
 * lists, its layout on native graphics and its tick reset, and it must save the filter on
 * validation. A further test checks how fullAddress handles a missing street number.
 */
package com.accenture.myrenault.features.navigation.charginspot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kyleduo.switchbutton.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import renault.glue.kamareon.models.chargingspot.Address
import renault.glue.kamareon.models.chargingspot.AvailabilityStatus
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import unnamed.ChargingSpotFilterStore
import unnamed.MapRig
import unnamed.ScreenRig
import java.time.Duration
import kotlin.math.pow

/**
 * The charging spots, through the app's graph: the spots around the user from the map tab with
 * a spot's card, and the filter screen (its texts, the choices the spots offer, the saved filter).
 */
@RunWith(RobolectricTestRunner::class)
class ChargingSpotFilterScreenTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theSpotsAroundTheUserAreListedOnceTheMapSettles() {
        // MapRig opens the screen the way the map tab's charge-spots button does and returns the
        // started activity.
        val screen = MapRig().screenFromMapTab(rig.app, R.id.map_charge_spots_button, ChargingSpotActivity::class.java)
        rig.await { screen.adapter.count > 0 }
        assertTrue(screen.adapter.items.any { it.itemResult.name == "Laadpunt Dam" })

        // Dam's card shows its address and free points, each day's hours beside the day; the sheet, expanded,
        // shows the card, which the user scrolls down to its plugs.
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        // Moves the pager to Dam's index without animation, so its card is the current page as
        // soon as the looper has been drained.
        pager.setCurrentItem(screen.adapter.items.indexOfFirst { it.itemResult.name == "Laadpunt Dam" }, false)
        shadowOf(Looper.getMainLooper()).idle()
        val card = screen.adapter.getRegisteredFragment(pager.currentItem)!!.view!!
        assertEquals("1 Dam 1012 JS, Amsterdam", card.findViewById<TextView>(R.id.address).text.toString())
        // The text must end in " : 2", the free points shown after the label.
        assertTrue(card.findViewById<TextView>(R.id.station_open).text.endsWith(" : 2"))
        // Returns [x, y] of [view] within the window; index 1 is the top.
        fun at(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        val monday = card.findViewById<View>(R.id.tvMondayTitle)
        val hours = card.findViewById<View>(R.id.tvMondayHours)
        // Same top, and the hours starting at or after Monday's right edge, mean that the hours
        // stand beside the day label on its line.
        assertTrue(at(hours)[1] == at(monday)[1] && at(hours)[0] >= at(monday)[0] + monday.width)
        // Tapping bottom_state expands the sheet, and the one-second idle lets the expansion
        // finish before positions are read.
        rig.tap(screen.findViewById(R.id.bottom_state))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val plug = card.findViewById<RecyclerView>(R.id.plugList).getChildAt(0)
        // Swipes up at most four times, stopping as soon as the first plug row is in the window.
        repeat(4) { if (!rig.inWindow(plug)) rig.swipeUp(card) }
        assertTrue(rig.inWindow(plug))

        // Until its map is ready (the GPS state sets it then), the my-location button shows its inactive art.
        val waiting = Robolectric.buildActivity(ChargingSpotActivity::class.java, screen.intent).setup().get()
        assertNotNull(waiting.findViewById<FloatingActionButton>(R.id.navigation_my_location).drawable)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // labels measured as on a device
    fun theSpotsOnTheMapOfferTheirPowersAndPlugsAndTheChoiceIsSaved() {
        // The two spots differ in power (0.0 and 3.5) and plug, so the power list must show two
        // rows.
        val spots = arrayListOf(spot("slow", 0.0, "2"), spot("fast", 3.5, "14"))
        // Both extras get the same list, so the default set and the current set start out equal.
        val controller = Robolectric.buildActivity(ChargingSpotFilterActivity::class.java, Intent()
            .putParcelableArrayListExtra("CHARGING_SPOT_BY_DEFAULT", spots)
            .putParcelableArrayListExtra("CHARGING_SPOT", spots)).setup()
        val screen = controller.get()

        // The title is worded (the wording is injected).
        assertTrue(screen.findViewById<TextView>(R.id.filter_page_title).text.isNotEmpty())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.power_charge_list).adapter!!.itemCount)
        assertTrue(screen.findViewById<RecyclerView>(R.id.plug_type_list).adapter!!.itemCount >= 2)
        shadowOf(Looper.getMainLooper()).idle()
        fun at(id: Int) = IntArray(2).also { screen.findViewById<View>(id).getLocationInWindow(it) }
        // The title between its close and validate icons heads the screen; each section's title stands above its items.
        assertTrue(at(R.id.ic_close)[0] < at(R.id.filter_page_title)[0] && at(R.id.filter_page_title)[0] < at(R.id.ic_valid)[0])
        val rows = listOf(R.id.filter_page_title, R.id.txt_available, R.id.bt_switch, R.id.title_charge_powercharge, R.id.power_charge_list,
                R.id.title_plug_type, R.id.plug_type_list).map { at(it)[1] }
        // The tops must already be in ascending order, so each listed view lies below the one
        // before it.
        assertEquals(rows.sorted(), rows)
        // Each power and plug choice's ring (its background, round its bounds) holds its label and stands clear of the next one.
        for ((list, label) in listOf(R.id.power_charge_list to R.id.power_charge_cat, R.id.plug_type_list to R.id.label)) {
            val items = screen.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            assertTrue(items.all { withinRing(it, it.findViewById(label)) })
            // Neighbouring items must not overlap: each one either ends left of the next one or
            // ends above it.
            assertTrue(items.zipWithNext().all { (a, b) -> a.right < b.left || a.bottom < b.top })
        }

        // A power and a plug unticked, then the switch turned on and off again: every choice shows ticked again.
        val lists = listOf(R.id.power_charge_list to R.id.power_charge_cat, R.id.plug_type_list to R.id.label)
        // Clicks the first item of each list, unticking one power and one plug.
        lists.forEach { (list, _) -> screen.findViewById<RecyclerView>(list).getChildAt(0).performClick() }
        screen.findViewById<SwitchButton>(R.id.bt_switch).isChecked = true
        screen.findViewById<SwitchButton>(R.id.bt_switch).isChecked = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // colorZe is the label colour a ticked choice shows; after the switch goes on and off,
        // every visible label must have it.
        val ticked = ContextCompat.getColor(screen, com.pelderio.help.R.color.colorZe)
        for ((list, label) in lists) {
            val items = screen.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            assertTrue(items.all { it.findViewById<TextView>(label).currentTextColor == ticked })
        }

        screen.findViewById<SwitchButton>(R.id.bt_switch).isChecked = true
        screen.findViewById<ImageView>(R.id.ic_valid).performClick()

        // Tapping validate with the switch on must finish the screen with RESULT_OK and save the
        // filter with switchActivate set.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        assertTrue(ChargingSpotFilterStore.getChargingSpotFilterSaved(rig.prefs)!!.switchActivate)
    }

    @Test
    fun aSpotWithoutAStreetNumberShowsItsAddressFromTheStreet() {
        // The address has a null first field, which is where the street number goes, so
        // fullAddress starts at the street: "Dam 1012 JS, Amsterdam".
        val spot = spot("dam", 0.0, "2").copy(address = Address(null, "Dam", "1012 JS", "Amsterdam", "NL"))
        assertEquals("Dam 1012 JS, Amsterdam", spot.fullAddress)
        // A spot built by spot() carries no address, and its fullAddress is empty.
        assertEquals("", spot("none", 0.0, "2").fullAddress)
    }

    /** Whether the text of [label] lies within the ellipse drawn in [item]'s bounds. */
    private fun withinRing(item: View, label: TextView): Boolean {
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val from = IntArray(2).also { item.getLocationInWindow(it) }
        val rx = item.width / 2f
        val ry = item.height / 2f
        // Turns the ends of the label's first text line into x offsets from the item's centre: the
        // label's offset in the item, plus its left padding, plus the line's left or right, minus
        // rx.
        val xs = listOf(label.layout.getLineLeft(0), label.layout.getLineRight(0)).map { at[0] - from[0] + label.totalPaddingLeft + it - rx }
        // The label's top and bottom as y offsets from the item's centre.
        val ys = listOf(at[1] - from[1] - ry, at[1] - from[1] + label.height - ry)
        // Each of the four corners must satisfy (x/rx)² + (y/ry)² ≤ 1. For an item 100×60, rx=50
        // and ry=30, so the corner (-40, -15) gives 0.64 + 0.25 = 0.89 and lies inside.
        return xs.all { x -> ys.all { y -> (x / rx).pow(2) + (y / ry).pow(2) <= 1f } }
    }

    /**
     * Builds a spot with [id] in its first two fields, the same coordinates for every spot, one
     * power, one plug and the availability status "usable".
     */
    private fun spot(id: String, power: Double, plug: String) =
        ChargingSpot(id, id, null, null, 52.37, 4.89, null, null, listOf(power), listOf(plug), null, null, AvailabilityStatus("usable", null))
}
