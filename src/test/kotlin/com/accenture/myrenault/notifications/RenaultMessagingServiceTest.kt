/*
 * Delivers push messages to whichever service the app declares for the Firebase messaging event
 * action, and reads back the notification with id 999. When signed in through a GSAPI session, the
 * notification carries the title and text. Its content intent then opens AlertOtsActivity, with
 * the redirection key in BUNDLE_INFO. After logout, the same push opens SignInActivity instead.
 * The session is cleared after each test because GSAPI keeps one instance for the process.
 */
package com.accenture.myrenault.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.accenture.myrenault.AndroidHost
import com.accenture.myrenault.features.navigation.ots.AlertOtsActivity
import com.accenture.myrenault.features.signin.SignInActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message, handed as Firebase hands it to the service of the app that answers the
 * messaging event, is posted as a notification that opens the screen its "redirection" names, or the
 * sign-in screen when signed out.
 */
@RunWith(RobolectricTestRunner::class)
class RenaultMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = GSAPI.getInstance().logout()

    /** The notification shown after the service received a message carrying [data]. */
    private fun push(vararg data: Pair<String, String>): Notification {
        AndroidHost.installProviders(app)
        // The service Firebase starts for a messaging event: the app's one that answers it.
        val answering = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(answering.serviceInfo.name) as Class<FirebaseMessagingService>).create().get()
        val extras = Bundle().apply {
            // from and google.message_id are the keys a Bundle-built RemoteMessage reads for its
            // sender and message id; the pairs are added after them and can override them.
            putString("from", "1234567890")
            putString("google.message_id", "0:1")
            data.forEach { (key, value) -> putString(key, value) }
        }
        service.onMessageReceived(RemoteMessage(extras))
        // The notification posted under id 999 is read from the shadow NotificationManager; the
        // second push in a test reads the same id again and gets its newer notification.
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(999)
    }

    @Test
    fun aPushIsShownAndOpensTheScreenItNames() {
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val shown = push("title" to "Recall campaign", "msg" to "Your car needs a check", "redirection" to DispatcherEnum.ALERT_OTS_PAGE.key)
        assertEquals("Recall campaign", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your car needs a check", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AlertOtsActivity::class.java.name, opens.component?.className)
        assertEquals(DispatcherEnum.ALERT_OTS_PAGE.key, opens.getBundleExtra("BUNDLE_INFO")!!.getString("CLASS_TO_DISPATCH"))

        GSAPI.getInstance().logout()
        val signedOut = shadowOf(push("title" to "Recall campaign", "redirection" to DispatcherEnum.ALERT_OTS_PAGE.key).contentIntent).savedIntent
        assertEquals(SignInActivity::class.java.name, signedOut.component?.className)
    }
}
