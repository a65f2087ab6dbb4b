package com.accenture.myrenault.features.remotecharge

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remotecharge.view.ChargeModeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChargeCalendarItem
import unnamed.ScreenRig
import java.util.Calendar

/**
 * J20 as the car page opens it: RemoteChargeActivity, with the app's graph, shows the week from the
 * calendar it is given and sends the charge mode switched on to the vehicle back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteChargeActivityTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theWeekIsShownAndTheChargeModeIsSent() {
        rig.prefs.setCurrentCarVin(VIN)
        val wednesday = ChargeCalendarItem("0730", 90, true, Calendar.WEDNESDAY, emptyMap())
        val intent = Intent(rig.app, RemoteChargeActivity::class.java)
                .putParcelableArrayListExtra("chargeschedulekey", arrayListOf(wednesday))
                .putExtra("chargemodekey", "always_charging")
        val activity = Robolectric.buildActivity(RemoteChargeActivity::class.java, intent).setup().get()

        val week = activity.findViewById<RecyclerView>(R.id.rcvSchedules)
        assertEquals(7, week.adapter!!.itemCount)
        // Always charging: the calendar is dimmed until the schedule mode is on.
        assertEquals(0.38f, week.alpha)

        activity.findViewById<ChargeModeView>(R.id.charge_mode_view).getModeSwitch().isChecked = true
        rig.await { rig.server.collection("vehicle")["$VIN/charge-mode"]?.toString()?.contains("schedule_mode") == true }
        rig.await { week.alpha == 1f }
    }

    private companion object {
        const val VIN = "VF1AG000X64000001"
    }
}
