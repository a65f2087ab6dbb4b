/*
 * Shows the screen that starts pairing a vehicle, set up from two boolean intent extras
 * (vehicle_is_ivi and vehicle_is_electric) that choose the title, the animation and the begin
 * button's electric styling. The begin button tracks an event and opens PairCheckActivity with
 * both flags passed on. The later button tracks an event, publishes an unpaired PairingEvent for
 * the stored VIN when there is one, and navigates up. A screen view is logged each time the
 * activity starts.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.activity_pairing2.*
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.EventBus2
import unnamed.PairingEvent
import unnamed.PreferencesManager
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class PairingConnectIviActivity : BaseActivity() {

    @Inject lateinit var prefs: PreferencesManager
    @Inject @field:Named("wording") lateinit var wording: Map<String, String>

    /**
     * Both flags are replaced in onCreate; an extra missing from the intent leaves the value true.
     */
    private var otp: Boolean = true
    private var electric: Boolean = true

    @Override
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so prefs and wording are set before anything else
        // in the activity reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pairing2)
        otp = intent.getBooleanExtra("vehicle_is_ivi", true)
        electric = intent.getBooleanExtra("vehicle_is_electric", true)

        ToolbarHelper.setupToolbar(this, toolbar as Toolbar, wording.getOrKey(
                if (otp) "pairing_ivi_connect_title" else "pairing_ze_connect_title"))
        pairing_ivi_pairing_length.text = wording.getOrKey("pairing_ivi_pairing_length")
        pairing_ivi_install_car.text = wording.getOrKey("pairing_ivi_install_car")
        pairing_ivi_begin_cta.isElectric = electric
        pairing_ivi_later_cta.text = wording.getOrKey("pairing_ivi_later_cta")
        pairing_ivi_later_cta.setOnClickListener {
            baseContext.trackEvent("Pairing OTP", "Onboarding", "Later")
            // TextUtils.isEmpty is true for both null and "", so the non-null assertion below only
            // runs when a VIN is present.
            if (!TextUtils.isEmpty(prefs.currentCarVin)) {
                EventBus2.publish(PairingEvent(paired = false, consumed = false, vin = prefs.currentCarVin!!))
            }
            // Goes to this activity's parent activity.
            NavUtils.navigateUpFromSameTask(this)
        }
        pairing_ivi_begin_cta.text = wording.getOrKey("pairing_ivi_begin_cta")
        pairing_ivi_begin_cta.setOnClickListener {
            baseContext.trackEvent("Pairing OTP", "Homepage", "Start")
            val intent = Intent(this, PairCheckActivity::class.java)
            // Both flags are forwarded so PairCheckActivity handles the same kind of vehicle as
            // this screen.
            intent.putExtra("vehicle_is_ivi", otp)
            intent.putExtra("vehicle_is_electric", electric)
            startActivity(intent)
        }

        img_pairing_step2.setAnimation(if (otp) R.raw.etape_appairage_jaune else R.raw.etape_appairage_bleu)
    }

    @Override
    public override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from PairCheckActivity logs the screen view again.
        baseContext.screenView("Pairing OTP | Homepage", "Pairing")
    }
}
