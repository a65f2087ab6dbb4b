/*
 * Shows a pairing step screen and hands off to PairCheckActivity. onCreate injects dependencies,
 * logs a screen view and reads an IVI flag from the intent. That flag picks the toolbar title and
 * the start button's electric styling. The later button navigates up, while the start button logs
 * an event, opens PairCheckActivity with the same flag and closes this screen.
 */
package com.accenture.myrenault.features.accesspairing.ze

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.PreferencesManager
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class PairingConnectZeActivity : BaseActivity() {

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var prefs: PreferencesManager

    private var ivi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that wording is populated before the lookups below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        screenView("pairing ze | step 2 activation code start", "Pairing ZE".lowercase())

        // Defaults to true when the extra is absent, which selects the IVI title and a
        // non-electric start button.
        ivi = intent.getBooleanExtra("vehicle_is_ivi", true)

        setContentView(R.layout.activity_pairing2_ze)
        ToolbarHelper.setupToolbar(
            this,
            findViewById<Toolbar>(R.id.toolbar),
            wording.getOrKey(if (ivi) "pairing_ivi_connect_title" else "pairing_ze_connect_title")
        )

        findViewById<MyrRoundedButton>(R.id.pairing_ivi_begin_cta).isElectric = !ivi
        findViewById<TextView>(R.id.pairing_ivi_later_cta).text = wording.getOrKey("pairing_ivi_later_cta")
        findViewById<TextView>(R.id.pairing_ivi_later_cta).setOnClickListener {
            NavUtils.navigateUpFromSameTask(this@PairingConnectZeActivity)
        }

        findViewById<MyrRoundedButton>(R.id.pairing_ivi_begin_cta).text =
            wording.getOrKey("pairing_ivi_begin_cta")
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_begin_cta).setOnClickListener {
            this@PairingConnectZeActivity.trackEvent(
                "Pairing ZE", "Step 2 | Code display", "Continue"
            )

            // The flag is forwarded unchanged so the next activity sees the same vehicle type.
            val intent = Intent(this@PairingConnectZeActivity, PairCheckActivity::class.java).apply {
                putExtra("vehicle_is_ivi", ivi)
            }
            startActivity(intent)
            // finish removes this screen, so going back from PairCheckActivity does not return
            // here.
            finish()
        }

        findViewById<TextView>(R.id.pairing_ze_install_car).text = wording.getOrKey("pairing_ze_code_explain")


    }
}
