/*
 * Shows a screen of legal links, taking the toolbar title and row labels from the injected wording
 * map and the link targets from the injected link provider. onCreate fills each of the three URL
 * fields, turning null into an empty string. It sets up that row's label, click listener and
 * visibility only when its URL is non-empty. Each click handler then opens a web view with the
 * matching title and URL.
 */
package com.accenture.myrenault.features.profilesettings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.accenture.myrenault.R
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.LegalInfoBinding
import unnamed.LegalLinks
import unnamed.ToolbarHelper2
import unnamed.IntentUtils
import unnamed.getOrKey

class LegalInfoActivity : BaseActivity() {
    @Inject
    lateinit var cguUrlProvider: LegalLinks
    @Inject
    lateinit var wording: Map<String, String>

    lateinit var legalInfo: String
    lateinit var legalCgu: String
    lateinit var legalNotice: String
    lateinit var legalDataPrivacy: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so cguUrlProvider and wording are ready for the lines below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LegalInfoBinding>(this, R.layout.activity_legale_info)
        binding.setActivity(this)
        ToolbarHelper2.setStandardToolbar(this, binding.toolbar, wording.getOrKey("terms_webview_title"))
        binding.toolbar.setNavigationOnClickListener{ onBackPressed() }


        // An absent URL becomes "", which the check below treats as no link, leaving this row's
        // listener and visibility unset.
        legalInfo = cguUrlProvider.legalInfoUrl?:""
        if (legalInfo.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_legal_text).text = wording.getOrKey("legal_page_title2")
            findViewById<ConstraintLayout>(R.id.layout_legal_text).setOnClickListener { onLegalInfoClick() }
            findViewById<ConstraintLayout>(R.id.layout_legal_text).visibility = View.VISIBLE
        }

        legalCgu = cguUrlProvider.cguUrl?:""
        if (legalCgu.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_cgu).text = wording.getOrKey("legal_page_title1")
            findViewById<ConstraintLayout>(R.id.layout_legal_cgu).setOnClickListener { onTermAndConditionClick() }
            findViewById<ConstraintLayout>(R.id.layout_legal_cgu).visibility = View.VISIBLE
        }

        legalDataPrivacy= cguUrlProvider.dataPrivacyUrl?:""
        if (legalDataPrivacy.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_dataprivacy).text = wording.getOrKey("legal_page_title3")
            findViewById<ConstraintLayout>(R.id.layout_legal_data_privacy).setOnClickListener { onDataPrivacyClick() }
            findViewById<ConstraintLayout>(R.id.layout_legal_data_privacy).visibility = View.VISIBLE
        }

    }

    private fun onTermAndConditionClick() {
        // Titles here use a plain map lookup, so a missing key passes null to the web view, unlike
        // the row labels set in onCreate.
        val webTitle: String? = wording["legal_page_title1"]
        IntentUtils.openWebView(this, webTitle, legalCgu)
    }

    /**
     * Reads legalInfo, which onCreate assigned before attaching this listener.
     */
    fun onLegalInfoClick() {
        val webTitle: String? = wording["legal_page_title2"]
        IntentUtils.openWebView(this, webTitle, legalInfo)
    }

    fun onDataPrivacyClick() {
        val webTitle: String? = wording["legal_page_title3"]
        IntentUtils.openWebView(this, webTitle, legalDataPrivacy)
    }


}
