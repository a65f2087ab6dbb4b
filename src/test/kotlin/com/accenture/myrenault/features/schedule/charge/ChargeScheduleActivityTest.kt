/*
 * Opens the charge schedule planner with a single schedule and follows it from the list into the
 * edit screen and back. The activity is built from the intent its own buildIntent makes. The list
 * is measured and laid out by hand so that its view holders exist. Clicking the first row moves
 * the NavHostFragment to the edit destination. In the edit fragment, the single ScrollView is
 * swiped until it reaches the single MyrRoundedButton, and clicking that button must return the
 * controller to the list destination.
 */
package com.accenture.myrenault.features.schedule.charge

import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ChargeScheduleItem
import unnamed.ScreenRig

/**
 * The charge schedule planner as the car page's planner entry opens it: ChargeScheduleActivity, with the app's graph, lists
 * the charge schedules it is given (with the add row) and opens one in the edit screen, whose
 * validate button, scrolled to, takes the user back to the list.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeScheduleActivityTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured, and wrapped, as on a device
    fun thePlannerListsTheSchedulesAndOpensOneToEdit() {
        // The list shows only this one schedule, so the adapter's count below is this row plus the
        // add row.
        val weekend = ChargeScheduleItem(1, true, 7, 45, "T07:45Z", 125, 0b0000011)
        val activity = Robolectric.buildActivity(ChargeScheduleActivity::class.java,
                ChargeScheduleActivity.buildIntent(rig.app, listOf(weekend))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The schedule and the add row.
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // 125 split into hours and minutes reads 2:05, which is how the row's duration text must
        // end.
        assertTrue(row.findViewById<TextView>(R.id.tv_schedule_duration).text.endsWith("2:05"))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.schedule_nav_host) as NavHostFragment
        assertEquals(R.id.chargeScheduleEditFragment, host.navController.currentDestination!!.id)

        // The edit screen scrolls down to its validate button, which takes the user back to the list.
        val edit = rig.views(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        val scroll = edit.filterIsInstance<ScrollView>().single()
        val validate = edit.filterIsInstance<MyrRoundedButton>().single()
        // Each day's title stands on one line.
        assertEquals(List(7) { 1 }, edit.filterIsInstance<ToggleButton>().map { it.lineCount })
        // At most ten swipes; once the scroll view can no longer move down, the remaining rounds
        // do nothing.
        repeat(10) { if (scroll.canScrollVertically(1)) rig.swipeUp(scroll) }
        assertTrue(rig.inWindow(validate))
        validate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chargeScheduleListFragment, host.navController.currentDestination!!.id)
    }
}
