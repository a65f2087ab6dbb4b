/*
 * Checks under Robolectric that CustomApplication.initInstabug leaves the SDK built. The SDK must
 * hold the token from the app's resources and use shake as its only invocation event.
 */
package com.accenture.myrenault

import android.os.Looper
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.invocation.InvocationManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application starts the bug-reporting SDK with the app's token, invoked by shaking the phone. */
@RunWith(RobolectricTestRunner::class)
class InstabugStartTest {

    @Test
    fun theApplicationStartsTheSdkToBeInvokedByAShake() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric instantiates the manifest's application class, so this confirms that class
        // is CustomApplication.
        assertTrue(app is CustomApplication)

        CustomApplication.initInstabug(app)
        // Runs the main-looper tasks queued during the start, so their effects are in place before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Built: a test before this one may have built it already, and the SDK reads as disabled after a second build.
        assertTrue(Instabug.isBuilt())
        assertEquals(app.getString(R.string.instabug_token), Instabug.getAppToken())
        // assertArrayEquals requires exactly one event, shake.
        assertArrayEquals(arrayOf(InstabugInvocationEvent.SHAKE), InvocationManager.getInstance().currentInstabugInvocationEvents)
    }
}
