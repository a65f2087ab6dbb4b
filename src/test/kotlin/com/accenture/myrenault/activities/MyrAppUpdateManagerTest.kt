/*
 * Builds LoginActivity, gives Play Core's FakeAppUpdateManager an available update, and creates
 * MyrAppUpdateManager with remote flags holding the block and incentive versions. The result is
 * the update type the store was asked to start. Each flag pair therefore maps to a blocking
 * update, an optional one or none.
 */
package com.accenture.myrenault.activities

import android.os.Looper
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfig
import unnamed.ScreenRig

/**
 * The welcome screen's and the main shell's update check, against Play Core's own fake store:
 * a build (213004) below the remote "block" version starts the blocking update, else below the
 * "incentive" version the optional one, and at those versions none.
 */
@RunWith(RobolectricTestRunner::class)
class MyrAppUpdateManagerTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    /** The remote flags' numbers, as the update check reads them. */
    private fun flags(block: Long, incentive: Long) = object : RemoteConfig {
        // The fetch always succeeds, so the check goes on to read the numbers.
        override fun fetch() = Single.just(true)
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        // Any other key reads as 0.
        override fun getLong(key: String) = mapOf("block_message_update" to block, "incentive_message_update" to incentive)[key] ?: 0L
        override fun getStringMap(key: String): Map<String, String>? = null
    }

    /** The update type the check starts for an available update: 1 blocking, 0 optional, null none. */
    private fun startedUpdate(block: Long, incentive: Long): Int? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val store = FakeAppUpdateManager(login)
        // Offers version 213010, so the store has an update to start.
        store.setUpdateAvailable(213010)
        // Observing the activity's lifecycle runs the check.
        MyrAppUpdateManager(login, store, flags(block, incentive), emptyMap())
        // Polls for up to 3 seconds, idling the main looper every 20 ms, because the check
        // finishes asynchronously.
        val end = System.currentTimeMillis() + 3_000
        while (store.typeForUpdateInProgress == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return store.typeForUpdateInProgress
    }

    @Test
    fun theBlockingVersionComesBeforeTheIncentiveOne() {
        // Build 213004 is below the block version 213005, so the blocking update starts even
        // though the build is also below the incentive version.
        assertEquals(1, startedUpdate(block = 213005, incentive = 213020))
        // The build is not below block 213004 but is below incentive 213005, so the optional
        // update starts.
        assertEquals(0, startedUpdate(block = 213004, incentive = 213005))
        // The build equals both versions, so no update starts.
        assertEquals(null, startedUpdate(block = 213004, incentive = 213004))
    }
}
