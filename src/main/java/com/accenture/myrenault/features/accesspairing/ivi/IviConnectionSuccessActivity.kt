/*
 * Shows the congratulations screen after pairing. bindView fills the toolbar, title and action
 * button through data binding, and onCreate styles and labels the confirm button by the car's
 * electric flag. A click on that button opens PIN setup or the main activity, depending on a
 * remote config flag. onStart logs an electric or thermic screen view.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.accenture.myrenault.R
import com.accenture.myrenault.features.initpin.InitPinPresentationActivity
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject
import unnamed.AnimatedStatusBinding
import unnamed.BasePairingActivity
import unnamed.CarViewModel3
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class IviConnectionSuccessActivity : BasePairingActivity() {

    @Inject
    lateinit var carListCache: CarViewModel3

    /**
     * Assigned only in bindView; reading it earlier throws because it is lateinit.
     */
    protected lateinit var binding: AnimatedStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no view with this id is in the content view, the safe calls below do nothing.
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_success_cta)?.isElectric = carListCache.isElectric()

        findViewById<MyrRoundedButton>(R.id.pairing_ivi_success_cta)?.text = wording.getOrKey("pairing_ze_success_cta")

        findViewById<MyrRoundedButton>(R.id.pairing_ivi_success_cta)?.setOnClickListener {
            baseContext.trackEvent("Pairing OTP", "Pairing validated", "Go on")
            // The remote boolean "bja_set_pin_code" decides whether PIN setup comes before the
            // main activity.
            if (firebaseRemoteConfigManager.getBoolean("bja_set_pin_code")) startInitPinActivity()
            else startMainActivity()
        }
    }

    override fun onStart() {
        super.onStart()

        // Both names come from the same isElectric check, so the pairing type and the screen name
        // always agree.
        val pairingType = if (carListCache.isElectric()) "Pairing ZE" else "pairing thermic"
        val screenName = if (carListCache.isElectric()) "pairing ze | felicitation page" else "pairing thermic | felicitation page"

        baseContext.screenView(screenName, "Pairing", pairingType = pairingType)
    }

    private fun startInitPinActivity() {
        // CLEAR_TOP with NEW_TASK, followed by finish(), keeps this success screen off the back
        // stack.
        startActivity(Intent(applicationContext,
                InitPinPresentationActivity::class.java).apply { flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) })
        finish()
    }
    
    override fun getToolbarTitle() = wording.getOrKey("pairing_ivi_connect_success_title")

    override fun bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayout())

        ToolbarHelper.setupToolbar(this, binding.toolbar, getToolbarTitle())

        // The toolbar's navigation button goes to the main activity instead of the previous
        // pairing screen.
        binding.toolbar.setNavigationOnClickListener { startMainActivity() }

        binding.titleText.text = wording.getOrKey("pairing_ivi_connect_success_info")
        binding.actionButton.text = wording.getOrKey("pairing_ivi_success_cta")
    }

    override fun getContentLayout() = R.layout.activity_ivi_connection_success
}
