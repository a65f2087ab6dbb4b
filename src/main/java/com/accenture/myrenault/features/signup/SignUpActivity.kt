/*
 * Runs an account sign-up form: the user's input is collected into one SignupRequest, checked on
 * submit, and sent through the presenter, whose results come back through the SignUpContract.View
 * callbacks. onCreate must run first, since it injects the dependencies, creates the request and
 * wires up the views. When the window attaches, a loader is shown while the countries and
 * communication values load; onGetCommunicationTypes closes it and seeds the contact-channel
 * state. The channel dialog can later replace that state, and onSendClicked turns the final state
 * into marketing-agreement purposes on the request before submitting.
 */
package com.accenture.myrenault.features.signup

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.AbstractTopImageActivity
import com.accenture.bradeza.features.signup.SignUpActivityPresenter
import com.accenture.myrenault.features.emailreactivation.EmailReactivationActivity
import com.accenture.myrenault.utils.FontUtils
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApi
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse
import com.pelderio.personrepo.sharedmodels.ChannelCommunicationCheckState
import com.pelderio.personrepo.sharedmodels.GigyaResponse
import com.pelderio.personrepo.sharedmodels.request.Purpose
import com.pelderio.shared.facades.Resource
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Named
import dagger.android.AndroidInjection
import unnamed.ActivitySignUpBinding
import unnamed.AppDatabases
import unnamed.ContactChannels
import unnamed.ContactChannelsMapper
import unnamed.ErrorDialogHelper
import unnamed.FragmentInjectable
import unnamed.LegalLinks
import unnamed.LoaderDialogFragment
import unnamed.PhoneVerificationManager
import unnamed.RemoteConfig
import unnamed.SecurityUiHandler
import unnamed.SecurityUiLauncher
import unnamed.SecurityViewModel
import unnamed.SignUpChannelDialog
import unnamed.SignUpContract
import unnamed.SignupErrorMessages
import unnamed.SignupRequest
import unnamed.SnackbarHelper
import unnamed.StringHelper
import unnamed.IntentUtils
import unnamed.KeyboardUtils2
import unnamed.getOrKey
import unnamed.handleCommunicationRadioButtonsBehavior
import unnamed.screenView
import unnamed.trackEvent

class SignUpActivity : AbstractTopImageActivity(), FragmentInjectable, SignUpChannelDialog.ContactChannelsChangedListener, SignUpContract.View {

    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var contactChannelsProvider: ContactChannelsMapper
    @Inject
    lateinit var securityFacade: PhoneVerificationManager
    /**
     * Created in onCreate from viewModelFactory and handed to SecurityUiLauncher; onActivityResult
     * uses it to launch phone verification.
     */
    private lateinit var securityViewModel: SecurityViewModel
    @Inject
    lateinit var securityHandler: SecurityUiHandler
    @Inject
    lateinit var gigyaApi: GigyaApi
    /**
     * Null until onGetCommunicationTypes stores the loaded data, and it may stay null if that
     * resource has no data; it feeds both contact-channel mappings.
     */
    private var countriesValuesResponse: CountriesValuesResponse? = null
    @Inject
    lateinit var cguUrlProvider: LegalLinks
    @Inject
    lateinit var remoteConfig: RemoteConfig
    /**
     * Current consent choices, set from the loaded values, from the channel dialog or from the
     * global yes/no radio buttons; while it is null, the request is sent without purposes.
     */
    private var contactChannelsState: ContactChannels? = null
    @Inject
    lateinit var renaultSecurity: ErrorDialogHelper
    private lateinit var viewDataBinding: ActivitySignUpBinding
    @Inject
    lateinit var presenter: SignUpActivityPresenter
    /**
     * The single request object bound to the form; onSendClicked reads login, names and password
     * from it rather than from the input views.
     */
    private var signUpRequest: SignupRequest? = null
    @Inject
    lateinit var dbCleaner: AppDatabases
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var konfig: Konfig

    @Inject
    @field:Named("local")
    lateinit var locale: String

    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are used in the rest of onCreate, so injection has to happen before
        // them; calling it ahead of super.onCreate is dagger-android's usual order.
        AndroidInjection.inject(this)
        // FLAG_SECURE stops the window content, including the password field, from appearing in
        // screenshots or in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        viewDataBinding.setLifecycleOwner(this)

        securityViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SecurityViewModel::class.java)

        val apiKey = gigyaApi.apiKey
        // This local copy shadows the injected field with the same value.
        val locale = locale

        // The login type is always EMAIL here; locale and sub API key come from injected config,
        // and the remaining fields are filled from the form.
        signUpRequest = SignupRequest().also {
            it.locale = locale
            it.loginType = "EMAIL"
            it.subApiKey = apiKey
        }

        viewDataBinding.setUser(signUpRequest)
        viewDataBinding.setKonfig(konfig)
        initWording()
        showCivility()

        // The presenter is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events from this point on.
        lifecycle.addObserver(presenter)

        setActionButton(Action.BACK)

        viewDataBinding.cguText.setOnClickListener { displayCgu() }
        viewDataBinding.passwordInput.typeface = FontUtils.getTypeface(this, FontUtils.RenaultFont.REGULAR)
        viewDataBinding.legalText.setOnClickListener {
            IntentUtils.openWebView(
                this,
                wording.getOrKey("terms_webview_title"),
                cguUrlProvider.dataPrivacyUrl ?: "")
        }
        // Validating on every click shows or clears the terms error at once, without waiting for
        // submit.
        viewDataBinding.cguCheckBox.setOnClickListener { validateCGU(viewDataBinding.cguCheckBox.isChecked) }
        viewDataBinding.setPresenter(presenter)
        // Manage Optin
        viewDataBinding.titleText.text = wording.getOrKey("signup_optin_global")
        viewDataBinding.yesRadioButton.text = wording.getOrKey("generic_yes").uppercase()
        viewDataBinding.noRadioButton.text = wording.getOrKey("generic_no").uppercase()
        viewDataBinding.subtitleText.text = wording.getOrKey("signup_optin_undefined_info")
        viewDataBinding.footerText.text = Html.fromHtml(wording.getOrKey("signup_optin_canal"))
        viewDataBinding.footerText.setOnClickListener { displayChannels() }
        handleCommunicationRadioButtonsBehavior(viewDataBinding.yesRadioButton, viewDataBinding.noRadioButton)

        SecurityUiLauncher.handleSecurity(this, securityHandler, securityViewModel)
    }

    private fun initWording() {
        title = wording.getOrKey("signup_page_title")
        viewDataBinding.createAccountButton.text = wording.getOrKey("signup_btn_create_account")
        viewDataBinding.firstNameInput.hint = wording.getOrKey("signup_firstname")
        viewDataBinding.lastNameInput.hint = wording.getOrKey("signup_lastname")
        viewDataBinding.emailInput.hint = wording.getOrKey("signup_mail")
        viewDataBinding.passwordInput.hint = wording.getOrKey("signup_password")
        // Square brackets in the wording are turned into angle brackets so the text can be parsed
        // as markup, e.g. "[b]terms[/b]" becomes "<b>terms</b>".
        viewDataBinding.cguText.text = StringHelper.getSpannedFromString(wording.getOrKey("signup_cgu").replace('[', '<').replace(']', '>'))
        viewDataBinding.legalText.text = StringHelper.getSpannedFromString(wording.getOrKey("signup_legal_text"))
    }

    private fun showCivility() {
        val displayCivility = remoteConfig.getBoolean("display_civility")
        // GONE removes the civility block from the layout entirely, so no empty space is left
        // behind.
        viewDataBinding.layoutTitle.visibility = if (displayCivility) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs each time the window attaches. The loader shown here is hidden by closeDialog
        // in onGetCommunicationTypes.
        showProgressDialog()
        if (presenter.interactor.shouldShowOptin()){
            presenter.loadCommunicationTypes()
        } else {
            // When opt-in is not allowed, an error Resource goes through the same callback as a
            // real load, so the loader is closed and the channel state is still derived from
            // whatever data that resource carries.
            presenter.view?.onGetCommunicationTypes(
                Resource.error(
                    IllegalAccessException(
                        "Optin are not allowed"
                    )
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val bundle = Bundle()
        bundle.putString("loginStatus", "logged-out")
        screenView("Sign up page", "Home", params = bundle)
    }

    private fun validateCGU(isChecked: Boolean) {
        // check if CGU is checked and display error in bottom of checkbox
        val cGUErrorMessage = wording.getOrKey("signup_error_cgu")
        // The error flag and the message are set together, so a checked box removes both the
        // message and the space kept for it.
        viewDataBinding.cguInputLayout.isErrorEnabled = !isChecked
        viewDataBinding.cguInputLayout.error = if (isChecked) null else cGUErrorMessage
    }

    fun onSendClicked(ignoredView: View) {
        // With global communication on, a single yes/no answer is applied to all four channel
        // arguments, and this replaces any choice made in the channel dialog.
        if (remoteConfig.getBoolean("global_communication")){
            val acceptChannels = ChannelCommunicationCheckState
                    .from(viewDataBinding.yesRadioButton.isChecked, viewDataBinding.noRadioButton.isChecked)
            contactChannelsState = contactChannelsProvider.from(countriesValuesResponse, acceptChannels, acceptChannels, acceptChannels, acceptChannels)
        }
        KeyboardUtils2.hideKeyboard(this)
        // These checks only set errors. Submission below depends on the errors the views show, so
        // any error still displayed blocks sending.
        if (TextUtils.isEmpty(signUpRequest?.login)) {
            viewDataBinding.emailInput.error = wording.getOrKey("signup_error_mail")
        }
        if (TextUtils.isEmpty(signUpRequest?.firstName)) {
            viewDataBinding.firstNameInput.error = wording.getOrKey("signup_error_firstname")
        }
        if (TextUtils.isEmpty(signUpRequest?.lastName)) {
            viewDataBinding.lastNameInput.error = wording.getOrKey("signup_error_lastname")
        }
        if (TextUtils.isEmpty(signUpRequest?.password)) {
            viewDataBinding.passwordInput.error = wording.getOrKey("signup_error_password")
        }

        validateCGU(viewDataBinding.cguCheckBox.isChecked)

        // submit only when no field shows an error; the button stays disabled while the request runs
        if (TextUtils.isEmpty(viewDataBinding.emailInput.error) && TextUtils.isEmpty(viewDataBinding.firstNameInput.error)
                && TextUtils.isEmpty(viewDataBinding.lastNameInput.error) && TextUtils.isEmpty(viewDataBinding.passwordInput.error) &&
                TextUtils.isEmpty(viewDataBinding.cguInputLayout.error)
        ) {
            viewDataBinding.createAccountButton.isEnabled = false
            showProgressDialog()
            signUpRequest?.let {
                // Purposes is null when no channel state exists; otherwise it is a one-element
                // list holding the marketing agreements built from that state.
                it.purposes = contactChannelsState?.let {
                    val purposes = ArrayList<Purpose>()
                    purposes.add(Purpose.buildMarketingAgreements(it))
                    purposes
                }
                presenter.signUp(it)
            }
            // The event is recorded as soon as validation passes, before any registration result
            // arrives.
            trackEvent("Account Creation", "Signed up")
        }
    }

    private fun showProgressDialog() {
        LoaderDialogFragment.showLoader(supportFragmentManager)
    }

    private fun closeDialog() {
        LoaderDialogFragment.hideLoader(supportFragmentManager)
        // The button disabled in onSendClicked is re-enabled here, so every success or error
        // callback makes the form usable again.
        viewDataBinding.createAccountButton.isEnabled = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home arrow closes the screen without saving anything.
        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRegistrationSuccess(gigyaResponse: GigyaResponse) {
        closeDialog()
        val intent = Intent(this, EmailReactivationActivity::class.java)
        // The email is read from the bound request rather than from the response; the token comes
        // from the server response.
        intent.putExtra("email", signUpRequest?.login)
        intent.putExtra("regToken", gigyaResponse.regToken)
        startActivity(intent)
        // Finishing removes the sign-up screen, so going back from the reactivation screen does
        // not return to the filled form.
        finish()
    }

    /**
     * Codes are checked in order: 1 shows the email-in-use snackbar, 526 opens a security popup,
     * and -1 or 999999999 show a code-specific message on the root coordinator. Any other code,
     * such as 500, falls through to the generic banner.
     */
    override fun onRegistrationError(code: Int) {
        closeDialog()

        if (code == EMAIL_ALREADY_USED) {
            SnackbarHelper.showWithColor(
                viewDataBinding.createAccountButton,
                wording.getOrKey("signup_email_already_used"),
                R.color.colorError
            )
            return
        }
        if (code == 526) {
            renaultSecurity.popupError(
                this,
                wording.getOrKey("security_alert_title"),
                wording.getOrKey("certificate_error"),
                null
            )
            return
        }
        if (code == ERROR_CODIS_VALIDATION_CODE || code == 999999999){
            SnackbarHelper.showErrorMessage(viewDataBinding.rootCoordinator, SignupErrorMessages.errorMessage(wording, code))
            return
        }
        SnackbarHelper.showErrorMessage(viewDataBinding.createAccountButton, wording.getOrKey("banner_title_oups"))
    }

    override fun onGetCommunicationTypes(countriesValuesResource: Resource<CountriesValuesResponse>) {
        closeDialog()
        // The data may be null; the mapper receives it as it is.
        countriesValuesResponse = countriesValuesResource.data
        contactChannelsState = contactChannelsProvider.from(countriesValuesResponse)
    }

    override fun onContactChannelsChanged(contactChannels: ContactChannels?) {
        // A null from the dialog clears the state, so the next submit sends no purposes unless the
        // global radio buttons set them again.
        contactChannelsState = contactChannels
    }

    private fun displayCgu() {
        IntentUtils.openWebView(
            this,
            wording.getOrKey("terms_webview_title"),
            cguUrlProvider.cguUrl ?: ""
        )
    }

    private fun displayChannels(){
        // The dialog starts from the current channel state and reports changes back through
        // onContactChannelsChanged.
        val dialog = SignUpChannelDialog.newInstance(contactChannelsState)
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1972 relaunches phone verification whatever the resultCode is.
        if (requestCode == 1972) {
            securityViewModel.launchPhoneVerification()
        }
    }

    companion object {
        /**
         * Together with 999999999, this code selects the specific message from SignupErrorMessages
         * in onRegistrationError.
         */
        private const val ERROR_CODIS_VALIDATION_CODE = -1
        private const val EMAIL_ALREADY_USED = 1
    }
}
