/*
 * Builds the contact screen: a roadside assistance call block, a favourite-dealer panel and
 * client-service call, email and website entries, each shown only when remote config or the
 * current car provides its data. Injected members are filled in onAttach, and the view model is
 * obtained in onCreate. onViewCreated binds the views, sets wording and visibility, and attaches
 * listeners. Dealer data loads only when the favourite-dealer widget calls showData; the observer
 * set in onActivityCreated then fills the panel and stores the dealer phone and birdId. Those
 * stored values are read later by callDealer and writeDealer, and the write form's result returns
 * through onActivityResult.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bradeza.configurator.central.model.configuration.Konfig
import com.pelderio.help.R
import com.pelderio.help.ui.feature.writeToDealer.WriteToDealerActivity
import com.pelderio.help.ui.widget.ContactUsCollapsibleWidget
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

/**
 * Implements the collapsible widget's ClickEvents, so both collapsible widgets report their button
 * taps back to this fragment.
 */
class ContactUsFragment : Fragment(),
    ContactUsCollapsibleWidget.ClickEvents {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var contactViewModel: DealerInfoViewModel

    private lateinit var binding: FragmentContactUsBindingBase

    private lateinit var favDealerWidget: ContactUsCollapsibleWidget
    @Inject
    lateinit var contactUsFactory: DayWordingMapper
    /**
     * Supplies most labels through getOrKey; keys are looked up by literal string, so a renamed
     * key changes the text without a compile error.
     */
    @Inject
    @field:Named("contactus")
    lateinit var tradMap: Map<String, String>

    /**
     * Used only for the success message shown after the write-to-dealer form returns RESULT_OK.
     */
    @Inject
    @field:Named("forms")
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var carListCache: CarViewModel3

    /**
     * Used as the key into every per-locale remote-config map, so a locale with no entry hides the
     * matching section.
     */
    @Inject
    @field:Named("local")
    lateinit var locale: String

    @Inject
    lateinit var konfig: Konfig

    private lateinit var adapter: WorkingDaysAdapter

    private lateinit var assistanceBlock: ViewGroup
    private lateinit var assistanceCallButton: MyrRoundedButton
    private lateinit var emailButton: ViewGroup
    private lateinit var websiteButton: ViewGroup

    private lateinit var callWidget: ContactUsCollapsibleWidget

    /**
     * Starts empty and is set only by a successful dealer load, so callDealer before that passes
     * an empty string.
     */
    private var dealerPhone: String? = ""
    /**
     * Set only on SUCCESS, after updateFavoriteDealer; writeDealer forwards whatever value is held
     * at tap time.
     */
    private var birdId: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and the other fields exist
        // before onCreate reads them.
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same DealerInfoViewModel and its dealerInfo survive
        // configuration changes.
        contactViewModel = ViewModelProviders.of(this,
            viewModelFactory
        )
            .get(DealerInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = DataBindingUtil.inflate<FragmentContactUsBindingBase>(inflater, R.layout.fragment_contact_us, container, false).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set in onCreateView; these lookups must come before initContactUsWording
        // and initWidgets, which read the lateinit view fields.
        assistanceBlock = binding.clientServiceSection
        assistanceCallButton = binding.callButton
        favDealerWidget = binding.clientServiceCollapsible
        callWidget = binding.assistanceCollapsible
        emailButton = binding.clientServiceEmailItem.container
        websiteButton = binding.clientServiceWebsiteItem.container
        initContactUsWording()
        initWidgets()
        // Created after initWidgets but before onActivityCreated, where the observer passes it to
        // updateFavoriteDealer.
        adapter = WorkingDaysAdapter(contactUsFactory)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        contactViewModel.dealerInfo.observe(viewLifecycleOwner, Observer {
            // Only SUCCESS is handled, so on other statuses the progress bar shown by showData
            // stays visible.
            when(it.status) {
                Status.SUCCESS -> {
                    updateFavoriteDealer(it, adapter)
                    birdId = it.data?.birdId
                }
                else -> Unit
            }
        })

    }

    override fun callDealer() {
       IntentUtils.dialPhone(requireActivity(), dealerPhone)
    }

    override fun writeDealer() {
        val intent = Intent(context, WriteToDealerActivity::class.java)
        intent.putExtra("DEALER_BIRD_ID", birdId)
        // The request code must match the check in onActivityResult for the success snackbar to
        // appear.
        startActivityForResult(intent, 54321)
    }

    /**
     * Triggered by the favourite-dealer widget; the spinner shown here is hidden in
     * updateFavoriteDealer once data arrives.
     */
    override fun showData() {
        val progressBar = favDealerWidget.findViewById<ProgressBar>(R.id.progress)
        progressBar.visibility = View.VISIBLE
        contactViewModel.fetchDealerInfo()
    }

    override fun call() {
        // Dials the per-locale client-service number, not the dealer; an empty number is possible
        // only if the widget was made visible, which initVisibilities prevents.
        IntentUtils.dialPhone(requireActivity(), getNumberFromRemoteConfig())
    }

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    /************* Private methods *************/

    private fun initContactUsWording() {
        // The constructor is positional with twelve Strings, so swapping two keys still compiles;
        // the seventh, the favourite-dealer write CTA, is passed empty and the write button's text
        // is set in initCollapseLayoutFavorite.
        binding.contactUs = ContactUsWording(
            getOrKey(tradMap, "renault_assistance_call_title"),
            getOrKey(tradMap, "renault_assistance_call_description_value"),
            getOrKey(tradMap, "renault_assistance_call_cta_text"),

            getOrKey(tradMap, "renault_clientservice_title"),
            getOrKey(tradMap, "renault_clientservice_fav_dealer_label"),
            getOrKey(tradMap, "renault_clientservice_fav_dealer_call_us"),
            "",
            getOrKey(tradMap, "renault_clientservice_callus_label"),
            getOrKey(tradMap, "renault_clientservice_callus_description_value"),
            getOrKey(tradMap, "renault_clientservice_callus_number_cta_text"),
            getOrKey(tradMap, "renault_clientservice_emailus_label"),
            getOrKey(tradMap, "renault_clientservice_website_label")
        )
    }


    private fun initWidgets() {
        // With no current car the button falls back to the non-electric style.
        assistanceCallButton.isElectric = carListCache.currentCar?.isElectric() ?: false

        //init visibilities
        initVisibilities()

        //init which collapseLayout to display
        if (favDealerWidget.visibility == View.VISIBLE) initCollapseLayoutFavorite()
        // Visibility must already be set by initVisibilities; a hidden widget gets no clickEvents
        // and no labels.
        if (callWidget.visibility == View.VISIBLE) initCollapseLayoutCall()

        //init action button on click
        initListeners()
    }


    private fun initVisibilities() {
        // Any non-empty value enables the block; null or an empty string hides it.
        val isRoadAssistanceEnabled = remoteConfig.getString("display_assistance_block")

        //assistance block
        assistanceBlock.visibility =
                if (isRoadAssistanceEnabled?.isNotEmpty() == true) View.VISIBLE
                else View.GONE

        //clientServiceFavDealer
        favDealerWidget.visibility = getFavoriteDealerVisibility()

        //clientServiceCall
        callWidget.visibility = if(getNumberFromRemoteConfig().isNotEmpty()) View.VISIBLE else View.GONE

        //clientServiceEmail
        emailButton.visibility = if (getEmailFromRemoteConfig().isEmpty()) View.GONE else View.VISIBLE

        //clientServiceWebsite
        websiteButton.visibility = if(getWebsiteUrlFromRemoteConfig().isNotEmpty()) View.VISIBLE else View.GONE

        //clientServiceTitle
        binding.clientServiceTitle.visibility = getClientServiceTitleVisibility()
    }

    /**
     * Leaves the call button hidden until a dealer with a non-empty phone loads.
     */
    private fun initCollapseLayoutFavorite() {
        favDealerWidget.clickEvents = this

        favDealerWidget.findViewById<TextView>(R.id.title_header).text = getOrKey(tradMap, "renault_clientservice_fav_dealer_label")

        favDealerWidget.findViewById<ImageView>(R.id.icon_header).setImageResource(R.drawable.ic_love)

        favDealerWidget.findViewById<Button>(R.id.call_button).text = getOrKey(tradMap, "renault_clientservice_fav_dealer_call_us")

        favDealerWidget.findViewById<Button>(R.id.write_button).text = getOrKey(tradMap, "contact_form_write_us")

        initDealerCallButton(false)
    }

    private fun initCollapseLayoutCall() {
        callWidget.clickEvents = this

        callWidget.findViewById<TextView>(R.id.title_header).text = getOrKey(tradMap, "renault_clientservice_callus_label")

        callWidget.findViewById<TextView>(R.id.content_description).text = getOrKey(tradMap, "renault_clientservice_callus_description_value")

        callWidget.findViewById<Button>(R.id.call_button).text = getOrKey(tradMap, "renault_clientservice_callus_number_cta_text")

        callWidget.findViewById<ImageView>(R.id.icon_header).setImageResource(R.drawable.ic_call_black)
    }

    private fun initListeners() {

        // Listeners are attached only to views visible at setup time; a view made visible later
        // would stay without a click handler.
        if (assistanceBlock.isVisible) {
            assistanceCallButton.setOnClickListener {
                context?.let { context ->
                    context.trackEvent("Contact Renault", "Call center")
                }
                // This number comes from konfig, not remote config, unlike the client-service
                // call.
                IntentUtils.dialPhone(requireActivity(), konfig.contact.renaultAssistance.phoneNumber)
            }
        }

        if (emailButton.isVisible) {
            emailButton.setOnClickListener {
                context?.let { context ->
                    context.trackEvent("Contact Renault", "Write us now")
                }
                // The subject is a raw map lookup, so a missing key yields null rather than the
                // getOrKey result.
                context?.let { fragmentContext ->
                    IntentUtils.sendEmail(
                        fragmentContext, getEmailFromRemoteConfig(), tradMap["help_renault_mail_subject"]
                    )
                }
            }
        }

        if (websiteButton.isVisible) {
            websiteButton.setOnClickListener {
                context?.let {context ->
                    context.trackEvent("Contact Renault", "Go to website")
                }
                // The remote website URL is passed through CampaignUriBuilder before opening, with
                // an empty title argument.
                context?.let { fragmentContext ->
                    IntentUtils.openWebView(fragmentContext, "", CampaignUriBuilder.buildCampaignUri(getWebsiteUrlFromRemoteConfig()).toString())
                }
            }
        }

    }

/************* Private methods for adapting data *************/

    private fun updateFavoriteDealer(it: Resource<DealerUiModel>, adapter: WorkingDaysAdapter) {
        // A SUCCESS resource with null data still runs: the list becomes null, dealerPhone becomes
        // null, and both buttons end up hidden.
        val d = it.data
        adapter.submitList(d?.renaultGlobalOpeningHours)
        dealerPhone = d?.telephone?.value

        val progressBar = favDealerWidget.findViewById<ProgressBar>(R.id.progress)
        progressBar.visibility = View.GONE

        // Name and address are lowercased with the default locale before display.
        favDealerWidget.findViewById<TextView>(R.id.content_title).text = d?.name?.lowercase(Locale.getDefault())
        favDealerWidget.findViewById<TextView>(R.id.content_description).text = d?.retrieveAddressFormatted()?.lowercase(Locale.getDefault())

        favDealerWidget.setAdapter(adapter)

        // The write button needs both receiveLead true and a non-empty birdId; for example,
        // receiveLead true with birdId "" hides it.
        if (d?.receiveLead == true && d.birdId?.isNotEmpty() == true) {
            favDealerWidget.showWriteButton()
        }else{
            favDealerWidget.hideWriteButton()
        }

        // A null or empty phone keeps the call button hidden.
        initDealerCallButton(dealerPhone?.isNotEmpty() == true)
    }



/************* UI Data management ***************************************************/


    private fun getClientServiceTitleVisibility() =
        if(
            getFavoriteDealerVisibility() == View.GONE
            && getNumberFromRemoteConfig().isEmpty()
            && getEmailFromRemoteConfig().isEmpty()
            && getWebsiteUrlFromRemoteConfig().isEmpty()
        ) View.GONE else View.VISIBLE


    /**
     * Both conditions must hold: the current car's preferred dealer has a non-empty id and the
     * remote boolean flag is on; no current car means GONE.
     */
    private fun getFavoriteDealerVisibility() = if (
        carListCache.currentCar?.preferredDealer?.dealerId?.isNotEmpty() == true
        && remoteConfig.getBoolean("display_fav_dealer_block")
    ) View.VISIBLE else View.GONE



    /**
     * Returns "" when the map is missing or has no entry for locale, which the visibility checks
     * treat as disabled.
     */
    private fun getNumberFromRemoteConfig(): String =
    remoteConfig.getStringMap("display_call_us_block")?.get(locale) ?: ""


    private fun getEmailFromRemoteConfig(): String =
        remoteConfig.getStringMap("display_email_us_block")?.get(locale) ?: ""


    private fun getWebsiteUrlFromRemoteConfig(): String =
        remoteConfig.getStringMap("display_website_block")?.get(locale) ?: ""


    private fun initDealerCallButton(buttonDisplayed: Boolean) {
        favDealerWidget.findViewById<ConstraintLayout>(R.id.content_header).visibility
        // Shown only with a usable phone; the label is reset each time it is made visible.
        if (buttonDisplayed) {
            favDealerWidget.findViewById<Button>(R.id.call_button).apply {
                visibility = View.VISIBLE
                text = getOrKey(tradMap, "renault_clientservice_fav_dealer_call_us")
            }
        } else {
            favDealerWidget.findViewById<Button>(R.id.call_button).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are passed to super only.
        if (requestCode == 54321 && resultCode == Activity.RESULT_OK) {
            SnackbarHelper.showSuccessMessage(binding.root, getOrKey(wording, "contact_form_sucess"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound to the layout as contactUs; the field order here must match the argument order in
     * initContactUsWording.
     */
    data class ContactUsWording(
        val assistanceCallTitle: String,
        val assistanceCallDescription: String,
        val assistanceCallCtaText: String,

        val clientServiceTitle: String,

        val clientServiceFavDealerLabel: String,
        val clientServiceFavDealerCallCtaText: String,
        val clientServiceFavDealerWriteCtaText: String,
        val clientServiceCallLabel: String,
        val clientServiceCallDescription: String,
        val clientServiceCallCtaText: String,
        val clientServiceEmailLabel: String,
        val clientServiceWebsiteLabel: String,
    )
}
