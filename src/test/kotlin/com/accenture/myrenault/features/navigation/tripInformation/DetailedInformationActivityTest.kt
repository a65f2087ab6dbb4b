/*
 * Builds the stop-details screen from an intent that carries a parcelable charging stop and its
 * step position. It then binds every row of the day list by hand, so rows outside the visible
 * window are read too. Each row's day name and hour text are compared with values built from the
 * screen's own wording table, so the expected labels follow the app's language rather than fixed
 * strings.
 */
package com.accenture.myrenault.features.navigation.tripInformation

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.smartrouteplanner.benomad.OpeningRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChargingPoint
import unnamed.ScreenRig

/** A charging stop's details, as the itinerary's row opens them: its opening hours day by day. */
@RunWith(RobolectricTestRunner::class)
class DetailedInformationActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun aDayOpenTwiceShowsBothWindowsOnItsOwnRow() {
        // Open mornings and afternoons on weekdays, Saturday morning only, closed on Sunday.
        val weekdays = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")
        // Eleven rules: two for each of the five weekdays, one for Saturday, and none for Sunday.
        // A day's windows are expected joined on one row without seconds, e.g. Monday gives "08:00
        // - 12:00 , 13:00 - 18:00".
        val hours = weekdays.flatMap { listOf(OpeningRule(it, "08:00:00", "12:00:00"), OpeningRule(it, "13:00:00", "18:00:00")) } +
                OpeningRule("SATURDAY", "09:00:00", "13:00:00")
        val stop = ChargingPoint(city = "Antwerpen", chargingStations = null, openingHours = hours)
        val intent = Intent(rig.app, DetailedInformationActivity::class.java)
            .putExtra("stepPoint", stop as Parcelable).putExtra("stepPosition", "1")
        val screen = Robolectric.buildActivity(DetailedInformationActivity::class.java, intent).setup().get()
        // Runs pending main-thread work so the list has its adapter and data before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val days = screen.findViewById<RecyclerView>(R.id.dayList)
        // Each row as the list binds it (the window shows the first ones only).
        val adapter = days.adapter!!
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(days, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.map { it.findViewById<TextView>(R.id.dayName).text.toString() to it.findViewById<TextView>(R.id.dayHour).text.toString() }
        // Sunday has no rule, so its row is expected to show this unavailable wording instead of
        // an empty text.
        val unavailable = screen.wording.getValue("generic_unavailable_data")
        // Day keys run srp_details_day_1 to _7, with 1 for Monday, so the seven rows must come out
        // Monday to Sunday.
        assertEquals(weekdays.indices.map { screen.wording.getValue("srp_details_day_${it + 1}") to "08:00 - 12:00 , 13:00 - 18:00" } +
                listOf(screen.wording.getValue("srp_details_day_6") to "09:00 - 13:00", screen.wording.getValue("srp_details_day_7") to unavailable),
            rows)
    }
}
