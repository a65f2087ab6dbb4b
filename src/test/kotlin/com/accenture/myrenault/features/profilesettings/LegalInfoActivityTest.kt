/*
 * Checks that the legal page builds its rows from FirebaseRemoteConfig values. The test sets three
 * link values and activates them before the activity exists, because the page reads them as it is
 * created. It clicks the terms row and reads the url extra from the started intent. It also checks
 * that a row shows for the legal information link and is gone for the empty privacy link. close()
 * restores empty values, because the configuration instance is shared by the process.
 */
package com.accenture.myrenault.features.profilesettings

import android.os.Looper
import android.view.View
import com.accenture.myrenault.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenRig

/**
 * The legal page's rows open the links of the remote configuration, filled with the country
 * and language; a link the configuration leaves empty gets no row.
 */
@RunWith(RobolectricTestRunner::class)
class LegalInfoActivityTest {

    private val rig = ScreenRig()
    /**
     * getInstance returns one instance for the whole process, which is why close() must reset it.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun close() {
        // The remote configuration is one per process: the next test runs on the defaults again.
        remoteConfig.setValues(emptyMap())
        remoteConfig.fetchAndActivate()
        rig.close()
    }

    @Test
    fun theRowsOpenTheConfiguredLinksAndAnEmptyLinkHasNoRow() {
        // The screen fills the {country} and {lang} placeholders; legal_data_privacy is empty, so
        // its row must be GONE.
        remoteConfig.setValues(mapOf("legal_cgu" to "https://legal.example/{country}/{lang}/terms.html",
                "legal_information" to "https://legal.example/{country}/{lang}/legal-information.html", "legal_data_privacy" to ""))
        remoteConfig.fetchAndActivate()
        // The theme is set on the activity before setup() creates its views.
        val activity = Robolectric.buildActivity(LegalInfoActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()

        activity.findViewById<View>(R.id.layout_legal_cgu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both placeholders become nl, so {country}/{lang} turns into nl/nl in the terms link.
        assertEquals("https://legal.example/nl/nl/terms.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_legal_text).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_legal_data_privacy).visibility)
    }
}
