/*
 * Shows the introduction to PIN setup before the step flow starts. The screen has a swipeable
 * preview of features for the user's car type, a start button that opens InitPinActivity and a
 * later button that returns to MainActivity. The preview list is built from the car type and
 * remote config. That one list feeds the pager adapter and sets the indicator's page count, so the
 * number of dots matches the number of pages. The indicator's colour, the start button's style and
 * the toolbar title depend on the injected car cache and wording map.
 */
package com.accenture.myrenault.features.initpin

import android.content.Intent
import javax.inject.Inject
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.accesspairing.CarFeatureEnum
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator
import unnamed.BaseActivity
import unnamed.CarViewModel3
import unnamed.PairingAnalytics
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.ZeItemPagerAdapter
import dagger.android.AndroidInjection
import unnamed.getOrKey
import unnamed.ToolbarHelper

@Suppress("UnsafeCast")
class InitPinPresentationActivity : BaseActivity() {

    @Inject
    lateinit var pairingFactory: PairingAnalytics
    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var carListCache: CarViewModel3
    @Inject
    lateinit var wording: Map<String, String>

    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicator: ViewPagerPageIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_pin_presentation)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setup(this, toolbar, wording.getOrKey("pin_code_page_title"))

        // This is the list of preview items, not a single car, and its size sets pagerSize below.
        val car = CarFeatureEnum.getFeaturePreviewWith(pairingFactory.findCarType(), remoteConfig)
        val pagerAdapter = ZeItemPagerAdapter(wording).apply { pairItems = car }

        viewPager = findViewById(R.id.pager)
        viewPager.adapter = pagerAdapter
        pageIndicator = findViewById(R.id.pager_indicator)
        // Electric cars use colorZe for the selected dot, and all others use colorRenault.
        pageIndicator.selectedIndicatorColor = if (carListCache.isElectric()) R.color.colorZe else R.color.colorRenault
        pageIndicator.pagerSize = car.size
        // The indicator follows swipes as a page-change listener and is removed again in
        // onDestroy.
        viewPager.addOnPageChangeListener(pageIndicator)

        findViewById<TextView>(R.id.init_pin_presentation_title).text = wording.getOrKey("pairing_ivi_subtitle")
        findViewById<TextView>(R.id.init_pin_presentation_subtitle).text = wording.getOrKey("pairing_ivi_pincode_text")
        findViewById<MyrRoundedButton>(R.id.bt_init_pin_presentation_connect).apply {
            isElectric = carListCache.isElectric()
            text = wording.getOrKey("generic_start_cta")
            setOnClickListener {
                // This activity stays on the back stack. When InitPinActivity exits to
                // MainActivity, its CLEAR_TOP flag removes this screen too.
                startActivity(Intent(this@InitPinPresentationActivity, InitPinActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.bt_init_pin_presentation_cancel).apply {
            text = wording.getOrKey("popin_pin_active_later")
            setOnClickListener {
                // These are the same flags as goBackToMainActivity but without the success extra,
                // so choosing later is not reported as a completed setup.
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This relies on onCreate having set both lateinit fields before teardown.
        viewPager.removeOnPageChangeListener(pageIndicator)
    }
}
