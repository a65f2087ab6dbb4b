/*
 * Loads StaticMaintenanceActivity for a VIN whose plan the maintenance back end holds, and reads
 * the page through its data bindings. The test waits for the plan to be bound and then checks
 * texts, the item counts of the three lists and which section is open. It also checks layout
 * positions after the looper has drained. Clicking the section buttons opens one section at a
 * time, and clicking the open section's button again closes it.
 */
package com.accenture.myrenault.features.maintenancestatic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.accenture.myrenault.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MaintenancePageBaseBinding
import unnamed.ScreenRig
import unnamed.StaticMaintenanceBindingBase

/**
 * The static maintenance plan of the current car, from the maintenance back end's records of
 * the catalogue's cars, one section open at a time.
 */
@RunWith(RobolectricTestRunner::class)
class StaticMaintenanceActivityTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theCarsPlanIsShownOneSectionAtATime() {
        // the catalogue's petrol car, whose static plan the maintenance back end holds (stubs/backend/maintenance.json)
        val vin = "VF1RJA000M6400103"
        // The page reads the current car's VIN from the preferences, so it must be set before the
        // activity is built.
        rig.prefs.setCurrentCarVin(vin)
        val activity = Robolectric.buildActivity(StaticMaintenanceActivity::class.java).setup().get()
        // The root binding is taken from the content view's first child, and mainContent is the
        // nested binding that holds the sections.
        val page = DataBindingUtil.getBinding<MaintenancePageBaseBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val content = page.mainContent
        // The plan loads asynchronously; maintenance stays null until it is bound, and every check
        // below depends on it.
        rig.await { content.maintenance != null }

        assertEquals("Services", content.servicesSection.maintenancesHeadingView.text.toString())
        assertEquals("Severe conditions (towing, mountains, short trips) call for an oil change every 6 months.", content.servicesSection.noteView.text.toString())
        assertEquals("The maker's plan for the vehicle; the dealer may add operations after a check.", content.disclaimerView.text.toString())
        // the years header and one row per service; the operations and fluids lists filled too
        // (engine oil: name, two items, the grades' heading, header and two grades; brake fluid: name and item)
        assertEquals(5, content.servicesSection.servicesTable.servicesList.adapter!!.itemCount)
        assertEquals(4, content.operationsSection.operationsRecycler.adapter!!.itemCount)
        // Nine rows come from engine oil's seven (name, two items, grades heading, header, two
        // grades) plus brake fluid's two.
        assertEquals(9, content.fluidsSection.fluidsRecycler.adapter!!.itemCount)
        // the services section opens first
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), sections(content))
        assertEquals(View.VISIBLE, content.servicesSection.servicesTable.root.visibility)
        // each open list lays out all its rows (a row no longer takes the whole list)
        shadowOf(Looper.getMainLooper()).idle()
        // Adapter counts alone would not show the rows laid out; after idle() the list must have
        // created all five child views.
        assertEquals(5, content.servicesSection.servicesTable.servicesList.childCount)
        // the page stands below the toolbar; each service's marks (the layout's own picture for a
        // petrol car) stand side by side, under their years
        assertEquals(page.toolbarLayout.root.bottom, content.root.top)
        val (years, oil) = content.servicesSection.servicesTable.servicesList.run { getChildAt(0) to getChildAt(1) }
        // Pairs year column 1 with mark 1 and column 6 with mark 6; in each pair the mark's left
        // edge must equal its year's left edge, and the mark must have a drawable.
        listOf(R.id.cell_tv_1 to R.id.cell_iv_1, R.id.cell_tv_6 to R.id.cell_iv_6).forEach { (year, mark) ->
            assertEquals(years.findViewById<View>(year).left, oil.findViewById<ImageView>(mark).left)
            assertNotNull(oil.findViewById<ImageView>(mark).drawable)
        }
        // Mark 1 ending at or before mark 6's left edge means that the marks sit side by side and
        // do not overlap.
        assertTrue(oil.findViewById<View>(R.id.cell_iv_1).right <= oil.findViewById<View>(R.id.cell_iv_6).left)

        // another section's button opens it in place of the open one; a second click closes it
        content.operationsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), sections(content))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, content.operationsSection.operationsRecycler.childCount)
        // The second click on the already open operations section closes it and leaves all three
        // sections gone.
        content.operationsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), sections(content))
        content.fluidsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), sections(content))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9, content.fluidsSection.fluidsRecycler.childCount)
        // an item's value stands beside its name (engine oil's capacity)
        val capacity = content.fluidsSection.fluidsRecycler.getChildAt(1)
        assertTrue(capacity.findViewById<View>(R.id.tv_item_name).right <= capacity.findViewById<View>(R.id.tv_item_value).left)
    }

    /**
     * Visibilities in the order services, operations, fluids, as the assertions above list them.
     */
    private fun sections(content: StaticMaintenanceBindingBase) =
        listOf(content.servicesSection.root.visibility, content.operationsSection.root.visibility, content.fluidsSection.root.visibility)
}
