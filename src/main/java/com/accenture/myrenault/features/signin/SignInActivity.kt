/*
 * Checks the typed e-mail and password, hands them to the view model's presenter, then reacts to
 * the callbacks it sends back. The button is disabled while a login runs. Every final callback
 * turns it back on: success, error, or an account waiting for e-mail activation. Both callback
 * contracts end in the same success and error handlers, so the two flows behave alike.
 */
package com.accenture.myrenault.features.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.accenture.bradeza.features.signin.SignInViewModel
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.emailreactivation.EmailReactivationActivity
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.LoginFlowContract
import unnamed.SignInContract
import unnamed.SignupErrorMessages
import unnamed.getOrKey

/**
 * E-mail and password sign-in, started by LoginActivity (request 999) and by notifications while
 * logged out. The login chain (Gigya login, JWT, person, cars) runs in the view model's
 * GigyaLoginController, which reports back through LoginFlowContract; a success opens the main
 * screen and answers RESULT_OK so the welcome screen closes.
 */
class SignInActivity : BaseActivity(), LoginFlowContract.LoginCallbacks, SignInContract.SignInCallbacks {

    @Inject
    lateinit var viewModel: SignInViewModel

    @Inject
    lateinit var wording: Map<String, String>

    private lateinit var mail: EditText
    private lateinit var password: EditText
    private lateinit var connectButton: Button
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The password is on screen: keep it out of screenshots and the recents thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        title = wording.getOrKey("main_signin_btn")
        mail = findViewById(R.id.signin_mail)
        password = findViewById(R.id.signin_password)
        connectButton = findViewById(R.id.signin_btn_connect)
        errorText = findViewById(R.id.signin_error)
        findViewById<TextView>(R.id.signin_title).text = wording.getOrKey("main_signin_btn")
        mail.hint = wording.getOrKey("signup_mail")
        password.hint = wording.getOrKey("signup_password")
        connectButton.text = wording.getOrKey("main_signin_btn")
        connectButton.setOnClickListener { onSignInClicked() }
        // The view model attaches this screen as its listener on start and lets go of it on stop.
        lifecycle.addObserver(viewModel)
    }

    private fun onSignInClicked() {
        val login = mail.text.toString().trim()
        val pwd = password.text.toString()
        // Both errors are set before the check, so two empty fields show two errors at once. A
        // non-empty but wrong value is left to the login callbacks.
        mail.error = if (TextUtils.isEmpty(login)) wording.getOrKey("signup_error_mail") else null
        password.error = if (TextUtils.isEmpty(pwd)) wording.getOrKey("signup_error_password") else null
        if (mail.error == null && password.error == null) {
            // Hides the previous failure's message when a new attempt starts.
            errorText.visibility = View.GONE
            connectButton.isEnabled = false
            viewModel.presenter.login(login, pwd)
        }
    }

    override fun onLoginStarted() {
        connectButton.isEnabled = false
    }

    /**
     * Messages from the login chain are shown as given. onLoginError works differently: it maps
     * its code to wording and ignores its message text.
     */
    override fun onLoginMessage(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    override fun onTokenReceived(token: String) {
    }

    /**
     * CLEAR_TOP reuses a main screen already in the task and closes the screens above it. A
     * notification's bundle, if there is one, has its entries copied into the main intent as its
     * own extras rather than as a nested bundle.
     */
    override fun onLoginSuccess() {
        connectButton.isEnabled = true
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent?.getBundleExtra("BUNDLE_INFO")?.let { mainIntent.putExtras(it) }
        startActivity(mainIntent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The sign-in screen stays open under the reactivation screen, which receives the email and
     * regToken extras.
     */
    override fun onEmailActivationRequired(regToken: String, email: String) {
        connectButton.isEnabled = true
        val intent = Intent(this, EmailReactivationActivity::class.java)
        intent.putExtra("email", email)
        intent.putExtra("regToken", regToken)
        startActivity(intent)
    }

    override fun onLoginError(code: Int, message: String) {
        connectButton.isEnabled = true
        errorText.text = SignupErrorMessages.errorMessage(wording, code)
        errorText.visibility = View.VISIBLE
    }

    override fun onSignInSuccess() = onLoginSuccess()

    /**
     * The sign-in contract's error passes code -1 to the same handler, so its text is whatever
     * SignupErrorMessages returns for -1.
     */
    override fun onSignInError() = onLoginError(-1, "")
}
