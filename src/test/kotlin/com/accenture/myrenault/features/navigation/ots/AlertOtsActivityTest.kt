/*
 * Checks the recall notification flow. Each test turns the ots remote flag on, puts a session on
 * the GSAPI instance, and builds MainActivity, which checks the current car's recalls. The stored
 * LAST_DATE_RECEIVE_OTS_NOTIFICATION time decides whether that check may notify. The first test
 * sets it to 0 and follows the notification's intent into AlertOtsActivity. The second test shifts
 * it back one day to cross the daily limit. close() logs out and calls remoteFlags with no pairs,
 * because the session and flags outlive a single test.
 */
package com.accenture.myrenault.features.navigation.ots

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.CarsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenRig
import java.util.concurrent.TimeUnit

/**
 * With the "ots" flag on, the signed-in main shell asks the cars back end's stand-in for the
 * current car's recall campaigns and posts a notification for a red one; the notification opens
 * AlertOtsActivity (DispatcherEnum's "Navigation/Ots"), which shows the recall.
 */
@RunWith(RobolectricTestRunner::class)
class AlertOtsActivityTest {

    private val rig = ScreenRig()
    /**
     * The garage car, the current car and the recall all use this VIN, so the recall belongs to
     * the car the shell checks.
     */
    private val vin = "VF1AG000X64000032"

    @After
    fun close() {
        // The GSAPI instance keeps its session across tests, so logging out comes before the rig
        // closes.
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
        // A last time of 0 makes the last notification lie far in the past, so the daily limit
        // does not hold back this check.
        rig.prefs.setLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION", 0L)
        CarsBackend.recall(rig.server, vin, "OTS-1", "Airbag", "Replace the airbag", "R")
        // setup() runs create, start and resume, so the shell runs its recall check as on a real
        // launch.
        Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup()

        val notifications = shadowOf(rig.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        rig.await { notifications.allNotifications.isNotEmpty() }
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so the alert is
        // built exactly as a tap would open it.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val alert = Robolectric.buildActivity(AlertOtsActivity::class.java, opened).setup().get()
        assertEquals("Airbag", alert.findViewById<TextView>(R.id.alert_ots_title).text.toString())
        assertEquals("Replace the airbag", alert.findViewById<TextView>(R.id.alert_ots_description).text.toString())
    }

    @Test
    fun theRecallOfACarAddedAfterSignInIsNotifiedOnceADayHasPassed() {
        rig.remoteFlags("ots" to "true")
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val notifications = shadowOf(rig.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun mainShell() = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        // Signed in with an empty garage, the main shell checks for recalls and keeps the day of the check.
        mainShell()
        // A stored time above 0 shows that the check ran and recorded when.
        rig.await { rig.prefs.getLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION") > 0 }
        // The catalogue car under the maker's red recall campaign (stubs/backend/recalls.json) is added.
        val recalled = "VF1RJA000M6400103"
        rig.garageCar(recalled)
        rig.currentCar(Car(vin = recalled))
        val sameDay = mainShell()
        // Waiting for the current car, then idling ten times with 20 ms sleeps, gives background
        // work time to post, so an empty list means nothing was notified rather than nothing yet.
        rig.await { sameDay.carListCache.getCurrentCar() != null }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(notifications.allNotifications.isEmpty())

        // A day after the last check, the recall is notified.
        rig.prefs.setLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION", rig.prefs.getLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION") - TimeUnit.DAYS.toMillis(1))
        mainShell()
        rig.await { notifications.allNotifications.isNotEmpty() }
        assertEquals("Brake servo vacuum hose", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
