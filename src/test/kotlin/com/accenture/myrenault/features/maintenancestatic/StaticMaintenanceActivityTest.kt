package com.accenture.myrenault.features.maintenancestatic

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MaintenancePageBaseBinding
import unnamed.ScreenRig
import unnamed.StaticMaintenanceBindingBase

/**
 * J29: the static maintenance plan of the current car, from the maintenance back end, one section
 * open at a time.
 */
@RunWith(RobolectricTestRunner::class)
class StaticMaintenanceActivityTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theCarsPlanIsShownOneSectionAtATime() {
        val vin = "VF1AG000X64000031"
        rig.server.collection("maintenance")["static:$vin"] = """{"maintenancesHeading":"Services","serviceCopy":"Every year or 30 000 km",
            |"mileageUnit":"km","maintenance":[{"label":"Oil change","mileage":"30000","years":[1,2,3]},{"label":"Timing belt","mileage":null,"years":[6]}],
            |"operationsHeading":"Checks","operations":["Tyres","Lights"],"notes":["Note one","Note two"],
            |"fluidsHeading":"Fluids","fluidRecommendations":[{"label":"Engine oil","items":[{"label":"Capacity","value":"4.5 l"}]}],
            |"disclaimer":"Indicative plan"}""".trimMargin()
        rig.prefs.setCurrentCarVin(vin)
        val activity = Robolectric.buildActivity(StaticMaintenanceActivity::class.java).setup().get()
        val content = DataBindingUtil.getBinding<MaintenancePageBaseBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.mainContent
        rig.await { content.maintenance != null }

        assertEquals("Services", content.servicesSection.maintenancesHeadingView.text.toString())
        assertEquals("Note one\nNote two", content.servicesSection.noteView.text.toString())
        assertEquals("Indicative plan", content.disclaimerView.text.toString())
        // the years header and one row per service; the operations and fluids lists filled too
        assertEquals(3, content.servicesSection.servicesTable.servicesList.adapter!!.itemCount)
        assertEquals(2, content.operationsSection.operationsRecycler.adapter!!.itemCount)
        assertEquals(2, content.fluidsSection.fluidsRecycler.adapter!!.itemCount)
        // the services section opens first
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), sections(content))
        assertEquals(View.VISIBLE, content.servicesSection.servicesTable.root.visibility)

        // another section's button opens it in place of the open one; a second click closes it
        content.operationsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), sections(content))
        content.operationsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), sections(content))
        content.fluidsButtonSection.titleView.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), sections(content))
    }

    private fun sections(content: StaticMaintenanceBindingBase) =
        listOf(content.servicesSection.root.visibility, content.operationsSection.root.visibility, content.fluidsSection.root.visibility)
}
