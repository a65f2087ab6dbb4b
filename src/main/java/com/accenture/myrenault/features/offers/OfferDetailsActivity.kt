/*
 * Shows one offer passed in through the launching intent, binding it with injected wording into
 * the details layout. onCreate runs injection, inflates the binding and sets the toolbar title.
 * Only if an offer parcel is present does it bind the offer and set up two toggle sections, one
 * for the eligibility text and one for the legal text. Each section's checked flag starts false
 * and flips on every tap of its button area. openOfferWebView opens the offer's redirect link in a
 * web view when that link is non-empty.
 */
package com.accenture.myrenault.features.offers

import javax.inject.Inject
import android.os.Bundle
import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.utils.FontUtils
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.torvaza.models.Offer
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import androidx.databinding.DataBindingUtil
import unnamed.DialogBuilder
import unnamed.OfferDetailsBinding
import unnamed.ToggleButtonBinding
import unnamed.ToolbarHelper
import unnamed.WebViewLauncher
import unnamed.WordingFormatter
import unnamed.WordingRepository
import unnamed.getOrKey

class OfferDetailsActivity : BaseActivity() {

    @Inject
    lateinit var konfig: Konfig
    @Inject
    lateinit var wording: Map<String, String>
    private lateinit var binding: OfferDetailsBinding
    var offer: Offer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so konfig and wording are set before anything reads
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details)
        with(binding) {
            setWording(this@OfferDetailsActivity.wording)
            setToolbar()
            // Without an OFFER_ITEM extra, offer stays null and the offer binding and both
            // sections are left unset.
            this@OfferDetailsActivity.offer = intent?.getParcelableExtra("OFFER_ITEM")
            this@OfferDetailsActivity.offer?.let { offer ->
                setOffer(offer)
                // Applies the offer binding now, before setComponents writes directly into the
                // included views.
                executePendingBindings()
                setComponents(firstInclude, "car_offers_conditions", offer.eligibilityDescription)
                setComponents(secondInclude, "car_offers_cgu", offer.legalDescription)
            }
        }
    }

    fun openOfferWebView(view: View) {
        // A null or empty redirect URL does nothing; the non-null assertions below re-read the
        // value checked here.
        offer?.offerRedirectUrl?.takeIf { it.isNotEmpty() }?.let {
            WebViewLauncher.launch(this,
                WordingFormatter.format(WordingRepository.getInstance(view.context)
                    .wording, null, null),
                offer!!.offerRedirectUrl!!)
        }
    }

    private fun setToolbar() =
            ToolbarHelper.setupToolbar(this, binding.toolbar, wording.getOrKey("car_offers_header_title"))

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setComponents(boundView: ToggleButtonBinding?, labelKey: String, url: String?) {
        boundView?.labelText?.text = wording.getOrKey(labelKey)
        boundView?.labelText?.typeface =
                FontUtils.getTypeface(this,
                    FontUtils.RenaultFont.REGULAR)

        DialogBuilder().clickableTV(boundView?.titleText, url)

        // Every section starts unchecked; ToggleClickListener then flips this flag on each tap.
        boundView?.checked = false
        boundView?.buttonLayout?.setOnClickListener(ToggleClickListener(boundView))
    }
}
