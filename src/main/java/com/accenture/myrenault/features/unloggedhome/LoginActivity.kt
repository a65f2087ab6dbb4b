/*
 * Shows the logged-out welcome screen, from which the user can sign up, sign in, explore as a
 * guest or call assistance, with every visible text taken from the injected wording map. onCreate
 * injects dependencies, fills in the texts and starts a background phone verification. When more
 * than one language build variant exists, it also shows a language spinner; choosing a different
 * variant stores it and restarts the whole process from the splash screen. Sign-in is started for
 * a result so that a successful login finishes this screen, while results for app update request
 * codes go to the update manager. onStart records a screen view, and onResume may post a success
 * banner on the event bus.
 */
package com.accenture.myrenault.features.unloggedhome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.activities.MyrAppUpdateManager
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity
import com.accenture.myrenault.features.signin.SignInActivity
import com.accenture.myrenault.features.signup.SignUpActivity
import com.accenture.myrenault.utils.FontUtils
import com.jakewharton.processphoenix.ProcessPhoenix
import com.bradeza.configurator.central.helpers.BuildLangVariant
import com.bradeza.configurator.central.model.configuration.Konfig
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import org.greenrobot.eventbus.EventBus
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.BuildVariantUtils
import unnamed.EnvSwitchDialog
import dagger.android.support.HasSupportFragmentInjector
import unnamed.LaunchManager
import unnamed.MessageBanner
import unnamed.PhoneCallHelper
import unnamed.PhoneVerificationManager
import unnamed.WordingFormatter
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class LoginActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var securityFacade: PhoneVerificationManager

    @Inject
    lateinit var myrAppUpdateManager: MyrAppUpdateManager

    @Inject
    lateinit var config: Konfig

    @Inject
    lateinit var launchManager: LaunchManager

    @Inject
    lateinit var buildUtils: BuildVariantUtils

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Fragment manager tag under which the environment switch dialog is shown.
     */
    private val envFragmentTag = "env_integration"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate. The injected fields are read later in this
        // method, and fragments restored by super.onCreate may ask this activity for their
        // injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.login_background)
        setButtonStyle()
        findViewById<TextView>(R.id.mainTitle).text = wording.getOrKey("main_page_title")
        findViewById<Button>(R.id.login_btn_signup).text = wording.getOrKey("main_signup_btn")
        findViewById<Button>(R.id.login_btn_signin).text = wording.getOrKey("main_signin_btn")
        findViewById<TextView>(R.id.login_txt_renault_assistance).text = wording.getOrKey("main_renault_assistance_call")
        launchManager.checkShowRate(this)

        // With a single language variant the spinner area stays hidden and no adapter or listener
        // is set up.
        if (buildUtils.hasSeveralLangVariants()) {
            showLangSpinner()
            initLangSpinner()
        }
        // Launch phone verification in background
        securityFacade.launchBackgroundPhoneVerification(false)
        // When the check holds, the switch icon is hidden; its click listener is still attached
        // but cannot be reached while the view is gone.
        if (isNonDevOrValidEnvironment()) {
            iv_env_switch.visibility = View.GONE
        }
        iv_env_switch.setOnClickListener {
            EnvSwitchDialog().show(supportFragmentManager, envFragmentTag)
        }
    }

    /**
     * Compares the literal "prod" with "integration" and "valid", ignoring case; neither matches,
     * so the result is true.
     */
    private fun isNonDevOrValidEnvironment(): Boolean =
        !"prod".equals("integration", ignoreCase = true) && !"prod".equals("valid", ignoreCase = true)

    override fun onStart() {
        super.onStart()
        val bundle = Bundle()
        bundle.putString("loginStatus", "logged-out")
        // The logged-out status bundle goes along as extra parameters; the screen view is recorded
        // on every start, including returns from other activities.
        screenView("Welcome page", "Home", params = bundle)
    }

    override fun onResume() {
        super.onResume()
        // Display account suppression success ribbon
        val intent = intent
        // A missing extra counts as false. The extra is read but never removed, so the banner is
        // posted again on each resume of an activity launched with the flag.
        if (intent != null && intent.getBooleanExtra("account-suppression-success-ribbon", false)) {
            EventBus.getDefault().post(MessageBanner.success(
                WordingFormatter.format(wording, "account_suppression_success_popup_title", "account_suppression_success_popup_title")
            ))
        }
    }


    private fun initLangSpinner() {
        // isProdEnvironment returns a constant true, so the branch that shows readable language
        // names is the one taken.
        if (isProdEnvironment()) {
            setLangSpinnerForProduction(this, buildUtils)
        } else {
            setLangSpinnerForNonProduction(this, buildUtils)
        }
    }

    private fun setLangSpinnerForNonProduction(context: Context, utils: BuildVariantUtils) {
        // The adapter holds the BuildLangVariant objects themselves, so each row shows the
        // object's string form and the selected item can be cast back to BuildLangVariant.
        val availableBuildLangVariants = utils.availableBuildLangVariants
        val currentVariant = utils.retrieveBuildVariant()
        val adapter = ArrayAdapter(context,
            R.layout.spinner_lang_dropdown_item, availableBuildLangVariants)
        findViewById<Spinner>(R.id.lang_spinner).adapter = adapter
        // Preselecting the stored variant matters because the spinner also reports its initial
        // selection to the listener.
        findViewById<Spinner>(R.id.lang_spinner).setSelection(adapter.getPosition(currentVariant))
        findViewById<Spinner>(R.id.lang_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedBuildLangVariant = findViewById<Spinner>(R.id.lang_spinner).selectedItem as? BuildLangVariant
                selectedBuildLangVariant?.let {
                    // Only a real change stores the variant and restarts. Without this check, the
                    // initial callback for the preselected entry would restart the app again on
                    // every launch.
                    if (it != currentVariant) {
                        utils.storeBuildVariant(it)
                        val bootIntent = Intent(context, SplashScreenActivity::class.java)
                        // triggerRebirth ends the current process and starts SplashScreenActivity
                        // in a new one, so the stored variant is applied from a fresh start.
                        ProcessPhoenix.triggerRebirth(context, bootIntent)
                    }

                }
            }
        }
    }

    private fun setLangSpinnerForProduction(context: Context, utils: BuildVariantUtils) {
        val availableBuildLangVariants = utils.availableBuildLangVariants
        val currentVariant = utils.retrieveBuildVariant()
        // The display list is built in the same order as availableBuildLangVariants, so a spinner
        // position indexes both lists. For example, position 1 shows the capitalised language name
        // of the second variant, and selecting it stores that variant.
        val displayVariantList = arrayListOf<String>()
        for (availableVariant in availableBuildLangVariants) {
            displayVariantList.add(availableVariant.getLanguageDisplay().capitalize())
        }
        // Requires the current variant to be one of the available ones; otherwise indexOf returns
        // -1 and get throws.
        val displayCurrentVariant = displayVariantList.get(availableBuildLangVariants.indexOf(currentVariant))
        val adapter = ArrayAdapter(context,
            R.layout.spinner_lang_dropdown_item, displayVariantList)
        findViewById<Spinner>(R.id.lang_spinner).adapter = adapter
        findViewById<Spinner>(R.id.lang_spinner).setSelection(adapter.getPosition(displayCurrentVariant))
        findViewById<Spinner>(R.id.lang_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedBuildLangVariant = findViewById<Spinner>(R.id.lang_spinner).selectedItem as? String
                selectedBuildLangVariant?.let {
                    // The display string only filters out the initial callback for the preselected
                    // entry; the variant to store comes by position from the parallel list, not
                    // from the string.
                    if (it != displayCurrentVariant) {
                        utils.storeBuildVariant(availableBuildLangVariants[position])
                        val bootIntent = Intent(context, SplashScreenActivity::class.java)
                        ProcessPhoenix.triggerRebirth(context, bootIntent)
                    }

                }
            }
        }
    }

    private fun showLangSpinner() {
        // Centering the call area makes room for the spinner area, and the arrow image forwards
        // its clicks so that tapping it opens the dropdown.
        findViewById<LinearLayout>(R.id.call_area).gravity = Gravity.CENTER
        findViewById<LinearLayout>(R.id.spinner_area).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.arrow_button).setOnClickListener {
            findViewById<Spinner>(R.id.lang_spinner).performClick()
        }
    }

    /**
     * Applies the light Renault font to the sign-up button.
     */
    private fun setButtonStyle() {
        val typeFace = FontUtils.getTypeface(this, FontUtils.RenaultFont.LIGHT)
        findViewById<TextView>(R.id.login_btn_signup).typeface = typeFace
    }

    /**
     * Opens the sign-up screen.
     *
     * @param view clicked view
     */
    fun signUp(view: View) {
        trackEvent("Welcome page", "Sign up")
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    /**
     * Opens the sign-in screen and waits for its result.
     *
     * @param view clicked view
     */
    fun signIn(view: View) {
        trackEvent("Welcome page", "Sign In")
        // Request code 999 is matched in onActivityResult.
        startActivityForResult(Intent(this, SignInActivity::class.java), 999)
    }

    /**
     * Finishes after a successful sign-in and forwards app update results to the update manager.
     * @param requestCode request code
     * @param resultCode result code
     * @param data intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any other result for the sign-in request, such as a cancel, leaves this screen open.
            999 -> if (resultCode == Activity.RESULT_OK) finish()
            1316, 1317 ->
                myrAppUpdateManager.handleActivityResult(requestCode, resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens the main screen in guest mode.
     *
     * @param view clicked view
     */
    fun inviteExplore(view: View) {
        val i = Intent(this, MainActivity::class.java)
        // The boolean extra flags guest mode for MainActivity; this screen is not finished, so
        // going back returns here.
        i.putExtra("guest-mode-main-activity", true)

        trackEvent("Discover", "Sign up later")
        startActivity(i)
    }

    fun callRenaultAssistance(view: View?) {
        trackEvent("Welcome page", "Contact Renault", "Call Renault Assistance")
        // The number comes from the contact settings of the injected Konfig.
        PhoneCallHelper.call(this, config.contact.renaultAssistance.phoneNumber)
    }

    /**
     * Fragments hosted by this activity that request Dagger support injection receive it from this
     * injector.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }

    private fun isProdEnvironment(): Boolean = true

    companion object {
        /**
         * Holds the simple class name, "LoginActivity", for use as a log tag.
         */
        val TAG: String = LoginActivity::class.java.simpleName
    }
}
