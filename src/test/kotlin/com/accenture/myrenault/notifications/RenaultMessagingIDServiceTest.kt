/*
 * Checks that a new push token is marked as saved in preferences only when a person id is set.
 * Each test builds the service and calls onNewToken directly. It then polls the
 * TOKEN_MESSAGING_SAVE_TO_SERVER flag, because registration finishes on another thread.
 */
package com.accenture.myrenault.notifications

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.PreferencesManager

/**
 * A new push token is registered for the signed-in person (the Neolane registration runs on
 * its own thread and marks the token as saved); before sign-in nothing is registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenaultMessagingIDServiceTest {

    private val prefs = PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication())

    /** The preferences outlive a test (one instance per process), so each test starts signed out. */
    @Before
    fun signedOut() {
        prefs.remove("PERSON_ID")
        prefs.remove("TOKEN_MESSAGING_SAVE_TO_SERVER")
    }

    /**
     * Polls every 20 ms until the flag is set or waitMillis has passed, then reads it once more,
     * so a value set during the last sleep still counts. The signed-out test gives it 300 ms in
     * which nothing may appear.
     */
    private fun tokenSaved(waitMillis: Long): Boolean {
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            if (prefs.getBoolean("TOKEN_MESSAGING_SAVE_TO_SERVER")) return true
            Thread.sleep(20)
        }
        return prefs.getBoolean("TOKEN_MESSAGING_SAVE_TO_SERVER")
    }

    @Test
    fun theTokenIsRegisteredForTheSignedInPerson() {
        prefs.setString("PERSON_ID", "person-1")
        Robolectric.buildService(RenaultMessagingIDService::class.java).get().onNewToken("push-token")
        assertTrue(tokenSaved(2000))
    }

    @Test
    fun beforeSignInNoTokenIsRegistered() {
        Robolectric.buildService(RenaultMessagingIDService::class.java).get().onNewToken("push-token")
        assertFalse(tokenSaved(300))
    }
}
