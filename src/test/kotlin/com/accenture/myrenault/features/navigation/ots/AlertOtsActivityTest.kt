package com.accenture.myrenault.features.navigation.ots

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import backend.CarsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenRig

/**
 * J32: with the "ots" flag on, the signed-in main shell asks the cars back end's stand-in for the
 * current car's recall campaigns and posts a notification for a red one; the notification opens
 * AlertOtsActivity (DispatcherEnum's "Navigation/Ots"), which shows the recall.
 */
@RunWith(RobolectricTestRunner::class)
class AlertOtsActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000032"

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    @Test
    fun theRecallNotificationOpensTheAlert() {
        rig.remoteFlags("ots" to "true")
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.garageCar(vin)
        rig.currentCar(Car(vin = vin))
        rig.prefs.setLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION", 0L)
        CarsBackend.recall(rig.server, vin, "OTS-1", "Airbag", "Replace the airbag", "R")
        Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup()

        val notifications = shadowOf(rig.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        rig.await { notifications.allNotifications.isNotEmpty() }
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val alert = Robolectric.buildActivity(AlertOtsActivity::class.java, opened).setup().get()
        assertEquals("Airbag", alert.findViewById<TextView>(R.id.alert_ots_title).text.toString())
        assertEquals("Replace the airbag", alert.findViewById<TextView>(R.id.alert_ots_description).text.toString())
    }
}
