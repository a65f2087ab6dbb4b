/*
 * Checks the settings page rows: each row starts its activity or dialog, and the delete row has
 * its label. It also checks that the licences screen lists the bundled libraries and shows a
 * licence text when one is tapped. Both tests host the settings fragment through ScreenRig.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.profilesettings.LegalInfoActivity
import com.accenture.myrenault.features.profilesettings.deleteaccount.DeleteAccountActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile's settings page, injected by the app's graph: its rows open the legal information
 * and the licences, the rating dialog and the account deletion.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theRowsOpenLegalInfoLicencesRatingAndAccountDeletion() {
        val activity = rig.host(ProfileSettingsFragment.newInstance())

        // open clicks a row, runs the main looper so the click's posted work happens, and returns
        // the class of the activity started. nextStartedActivity removes that intent from the
        // list, so each call sees only what its own row started.
        fun open(row: Int): String? {
            activity.findViewById<android.view.View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(LegalInfoActivity::class.java.name, open(R.id.item_mentions))
        assertEquals(OssLicensesMenuActivity::class.java.name, open(R.id.item_credits))
        assertEquals(DeleteAccountActivity::class.java.name, open(R.id.profile_menu_settings_delete_cta))

        val deleteRow = activity.findViewById<android.view.View>(R.id.profile_menu_settings_delete_cta)
        // The delete row is a generic item layout, so its label is read from the inner line view.
        assertEquals("Delete my account", deleteRow.findViewById<TextView>(R.id.tv_generic_item_line).text.toString())
        // The rating row starts no activity but opens a MaterialDialog, so its title is read from
        // the latest dialog instead.
        open(R.id.item_rate)
        assertEquals("Do you like the app?", (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text.toString())
    }

    /** The licences row opens the list of the libraries the app ships with, each showing its licence. */
    @Test
    fun theLicencesListTheLibrariesAndTheirLicences() {
        val settings = rig.host(ProfileSettingsFragment.newInstance())
        settings.findViewById<android.view.View>(R.id.item_credits).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The licences screen puts a ListView as the first child of its content view, and each
        // adapter item's string is a library name.
        val list = licences.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertTrue(names.toString(), "com.squareup.retrofit2:retrofit" in names)

        // Tapping the library's position opens a dialog whose message holds the licence text,
        // which begins with the licence name.
        list.performItemClick(null, names.indexOf("com.squareup.retrofit2:retrofit"), 0)
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(text, text.startsWith("Apache 2.0"))
    }
}
