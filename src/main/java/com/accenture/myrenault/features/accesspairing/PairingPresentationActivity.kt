/*
 * Shows the introduction to vehicle pairing and routes the user to either the IVI/OTP or the ZE
 * connect screen. The flow works in three steps. First, generateIntent builds the launching intent
 * only for pairable cars, storing two boolean extras. Next, onCreate reads those extras into isOtp
 * and isElectric, and these two flags choose the wording keys, the pager adapter, the indicator
 * colour and the next activity. Finally, the connect button forwards both flags and finishes,
 * while the later link goes through onBackPressed, which publishes an unpaired PairingEvent when a
 * current VIN is stored.
 */
package com.accenture.myrenault.features.accesspairing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.ivi.PairingConnectIviActivity
import com.accenture.myrenault.features.accesspairing.ze.PairingConnectZeActivity
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator

import javax.inject.Inject
import javax.inject.Named

import unnamed.BaseActivity
import unnamed.EventBus2
import dagger.android.AndroidInjection
import unnamed.ToolbarHelper
import unnamed.SnackbarHelper
import unnamed.PairingAnalytics
import unnamed.PairItemPagerAdapter
import unnamed.PairingEvent
import unnamed.PairingItemPagerAdapter
import unnamed.ZeItemPagerAdapter
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.getOrKey
import unnamed.trackEvent

class PairingPresentationActivity : BaseActivity() {

    @Inject lateinit var pairingFactory: PairingAnalytics
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var prefs : PreferencesManager
    @Inject @field:Named("wording") lateinit var wording: Map<String, String>

    /**
     * Both defaults are overwritten in onCreate, and an absent extra yields false, so a bare
     * intent behaves as ZE and non-electric.
     */
    private var isOtp: Boolean = true
    private var isElectric: Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before any use of wording, prefs, remoteConfig or pairingFactory,
        // because reading an unset lateinit field throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pairing1)

        isOtp = if (intent.hasExtra("vehicle_is_ivi")) {
            intent.extras?.getBoolean("vehicle_is_ivi") ?: false
        } else false

        isElectric = intent.hasExtra("vehicle_is_electric") && intent.extras?.getBoolean("vehicle_is_electric") ?: false

        // Display appropriate texts for vehicle type
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setTitle(this, toolbar, if (isOtp) wording.getOrKey("pairing_ivi_connect_title") else wording.getOrKey("pairing_ze_connect_title"))

        // A missing vehicle_added extra reads as false, so this snackbar shows only when the
        // caller set it to true. Both snackbars anchor on the same title view, and both show calls
        // run if both extras are present.
        if (intent.extras != null && intent.extras!!.getBoolean("vehicle_added")) {
            SnackbarHelper.showWithColor(findViewById(R.id.pairing_type_system_title), wording.getOrKey("add_car_success_popup_subtitle"), R.color.colorSuccess)
        }

        val extras = intent.extras
        if (extras != null) {
            val text = extras.getString("text_banner_to_display")
            if (text != null) {
                SnackbarHelper.showSuccessMessage(findViewById(R.id.pairing_type_system_title), text )
            }
        }

        if (isOtp) {
            findViewById<TextView>(R.id.pairing_type_system_title).text = wording.getOrKey("pairing_ivi_system_title")
            findViewById<TextView>(R.id.pairing_type_subtitle).text = wording.getOrKey("pairing_ivi_subtitle")
            findViewById<TextView>(R.id.pairing_ivi_later_cta).text = wording.getOrKey("pairing_ivi_later_cta")
        } else {
            findViewById<TextView>(R.id.pairing_type_system_title).text = wording.getOrKey("pairing_ze_system_title")
            findViewById<TextView>(R.id.pairing_type_subtitle).text = wording.getOrKey("pairing_ze_subtitle")
            findViewById<TextView>(R.id.pairing_ivi_later_cta).text = wording.getOrKey("pairing_ze_later_cta")
        }

        // The label uses the IVI key in both branches; only the isElectric flag varies the button.
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_connect_cta).text = wording.getOrKey("pairing_ivi_connect_cta")
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_connect_cta).isElectric = isElectric

        initListeners()
        initPager()
    }

    override fun onBackPressed() {
        // Publishing is skipped when no VIN is stored. The later link also ends here, so it
        // reports paired = false as well.
        if (!prefs.currentCarVin.isNullOrEmpty()){
            EventBus2.publish(PairingEvent(paired = false, consumed = false, vin = prefs.currentCarVin!!))
        }
        super.onBackPressed()
    }
    private fun getActivityClass(): Class<*> {
        return if (isOtp) {
            PairingConnectIviActivity::class.java
        } else {
            PairingConnectZeActivity::class.java
        }
    }

    private fun initListeners() {
        findViewById<MyrRoundedButton>(R.id.pairing_ivi_connect_cta).setOnClickListener {
            // Connecting passes both flags on unchanged, so the IVI or ZE connect screen can read
            // the same extras as this screen.
            trackEvent(if (isOtp) "Pairing OTP" else "Pairing ZE", eventAction = "Onboarding", eventLabel = "Connect my vehicle")
            val intent = Intent(this, getActivityClass()).apply {
                putExtra("vehicle_is_ivi", isOtp)
                putExtra("vehicle_is_electric", isElectric)
            }
            startActivity(intent)
            // Finishing removes this screen, so pressing back from the connect screen does not
            // return here.
            finish()
        }
        findViewById<TextView>(R.id.pairing_ivi_later_cta).setOnClickListener { 
            trackEvent(if (isOtp) "Pairing OTP" else "Pairing ZE", eventAction = "Onboarding", eventLabel = "Later")
            onBackPressed()
        }
    }

    private fun initPager() {

        val adapter: PairItemPagerAdapter =
                if (isOtp) PairingItemPagerAdapter(wording)
                else ZeItemPagerAdapter(wording)

        // Pager setup runs from every onCreate, so the analytics call repeats each time the
        // activity is created again.
        val carType = pairingFactory.findCarType()
        pairingFactory.sendPairingAnalytics(applicationContext, carType)
        adapter.pairItems = CarFeatureEnum.getFeaturePreviewWith(carType, remoteConfig)

        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter

        // The indicator is hidden for zero or one page, for example when the feature preview
        // returns a single item and pagerSize becomes 1.
        findViewById<ViewPagerPageIndicator>(R.id.pager_indicator).pagerSize = adapter.pairItems?.size ?: 0
        if (findViewById<ViewPagerPageIndicator>(R.id.pager_indicator).pagerSize <= 1) {
            findViewById<ViewPagerPageIndicator>(R.id.pager_indicator).visibility = View.GONE
        }
        findViewById<ViewPagerPageIndicator>(R.id.pager_indicator).selectedIndicatorColor = if(isElectric) R.color.colorZe else R.color.colorRenault 
        // Registering the indicator as a page change listener keeps its selected dot in step with
        // swipes.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(findViewById<ViewPagerPageIndicator>(R.id.pager_indicator))
    }

    companion object IntentFactory {
        @JvmStatic
        fun generateIntent(context: Context, remoteConfig: RemoteConfig, car: Car): Intent? {
            // Non-pairable cars get null, so callers must check the result before starting an
            // activity.
            return if (car.isPairable(remoteConfig)) {
                Intent(context, PairingPresentationActivity::class.java).apply {
                    // The OTP check result is sent under the vehicle_is_ivi key, which onCreate
                    // reads into isOtp.
                    putExtra("vehicle_is_ivi", car.hasPairingOTPEnabled(remoteConfig))
                    putExtra("vehicle_is_electric", car.isElectric())
                }
            } else {
                null
            }
        }
    }
}
