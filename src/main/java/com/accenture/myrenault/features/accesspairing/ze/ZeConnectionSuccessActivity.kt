/*
 * Shows the ZE pairing success screen with a congratulation animation and logs its screen view.
 * The user can continue to the main screen or leave through the toolbar to the PIN setup screen.
 */
package com.accenture.myrenault.features.accesspairing.ze

import android.content.Intent
import android.os.Bundle
import com.accenture.myrenault.R
import com.accenture.myrenault.features.initpin.InitPinActivity
import com.airbnb.lottie.LottieAnimationView
import com.pelderio.myrui.buttons.MyrRoundedButton
import androidx.databinding.DataBindingUtil
import unnamed.BasePairingActivity
import unnamed.PairingBinding
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent
import java.util.Locale

class ZeConnectionSuccessActivity : BasePairingActivity() {

    override fun getContentLayout(): Int = R.layout.activity_car_connection_success

    override fun getToolbarTitle(): String = wording.getOrKey("pairing_ivi_connect_success_title")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.screenView("pairing ze | felicitation page",
                "Pairing ZE".lowercase(Locale.getDefault()), pairingType = "Pairing ZE")

        // Records the validation event, then leaves through startMainActivity.
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_success_cta).setOnClickListener {
            trackEvent("Pairing ZE", "Pairing validated", "Go on")
            startMainActivity()
        }

    }

    /**
     * Assigned in bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: PairingBinding

    override fun bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayout())

        ToolbarHelper.setupToolbar(this@ZeConnectionSuccessActivity, binding.toolbar, getToolbarTitle())
        // Toolbar navigation opens InitPinActivity and finishes this activity rather than
        // returning to the previous screen.
        binding.toolbar.setNavigationOnClickListener {
            val intent = Intent(applicationContext, InitPinActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Texts come from the injected wording map through getOrKey.
        binding.successInfo.text = wording.getOrKey("pairing_ivi_connect_success_info")
        binding.actionButton.text = wording.getOrKey("pairing_ze_success_cta")
        binding.actionButton.isElectric = true

        // Loads the ZE congratulation animation into success_gif.
        findViewById<LottieAnimationView>(R.id.success_gif).setAnimation(R.raw.felicitations_ze)
    }

}
