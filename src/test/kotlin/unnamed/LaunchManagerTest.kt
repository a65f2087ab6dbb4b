/*
 * Builds a themed FragmentActivity, reads the nl_NL configuration from the app's assets into a
 * Konfig through Moshi, and calls LaunchManager.checkShowRate once per simulated app start. The
 * launch count, first-launch date and dont_show_again flag live in the apprate_prefs shared
 * preferences. The test edits those preferences directly to age the first launch, and ShadowDialog
 * records whether any dialog was shown.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.accenture.myrenault.R
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bradeza.configurator.central.model.configuration.Konfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen's invitation to rate the app comes only once the app was started often
 * (7 times) and long enough (3 days), and never again once the user went to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchManagerTest {

    @Test
    fun theRatingIsAskedAfterEnoughLaunchesAndDaysAndNotAgainOnceRated() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val konfig = MoshiProvider2.moshi.adapter(Konfig::class.java).lenient()
                .fromJson(activity.assets.open("configuration/config_nl_NL.json").reader().readText())!!
        // Each wording key maps to its own last word, e.g. rate_application_title to title, so the
        // dialog's texts can be read back plainly.
        val wording = listOf("title", "subtitle", "validate", "later", "cancel").associate { "rate_application_$it" to it }
        val manager = LaunchManager(konfig, wording)
        val prefs = activity.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE)

        repeat(7) { manager.checkShowRate(activity) }
        // Seven launches on the first day: too early.
        assertNull(ShadowDialog.getLatestDialog())

        // Moving the first launch four days back passes the three-day bar; after the seven earlier
        // calls, this next call must show the dialog.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).apply()
        manager.checkShowRate(activity)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("title", dialog.titleView.text.toString())

        // The positive button opens the store page and sets dont_show_again; idling the main
        // looper lets the click's work finish before the checks.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("dont_show_again", false))
        // Clearing the recorded dialogs makes the null check below see only what the next ten
        // calls show.
        ShadowDialog.reset()
        repeat(10) { manager.checkShowRate(activity) }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
