/*
 * Shows a screen asking the user to confirm their email, filling its texts from the injected
 * wording map and letting them request the reactivation mail again. The email and a registration
 * token arrive as intent extras under the companion keys. The token goes to ResendCodeViewModel,
 * and its observed result chooses a success or an error snackbar. Injection must run before
 * super.onCreate, and the binding must exist before any setter runs.
 */
package com.accenture.myrenault.features.emailreactivation

import android.os.Bundle
import com.accenture.myrenault.R
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import androidx.databinding.DataBindingUtil
import unnamed.EmailReactivationBinding
import com.gigya.socialize.GSResponse
import androidx.lifecycle.Observer
import unnamed.PreferencesManager
import unnamed.Resource2
import unnamed.ResendCodeViewModel
import unnamed.SnackbarHelper
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class EmailReactivationActivity : BaseActivity() {

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: PreferencesManager

    private lateinit var viewModel: ResendCodeViewModel

    lateinit var binding: EmailReactivationBinding

    companion object {

        @JvmField
        var EMAIL = "email"

        @JvmField
        var REG_TOKEN_KEY = "regToken"
    }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that the injected fields used just below are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The view model comes from the injected factory, so it is scoped to this activity and
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ResendCodeViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_reactivation)

        // Each setter writes into binding, so they work only after setContentView above.
        setToolbar()
        setOtherTextViews()
        setEmailTV()
        setReactivationCTA()
    }
    //endregion

    //region Setters
    private fun setToolbar() {
        ToolbarHelper.setup(this, binding.toolbar, wording["mail_validation_title"])
    }

    /**
     * Up navigation closes this screen instead of opening a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setReactivationCTA() {
        binding.ctaTitleText.text = wording["mail_validation_not_receive"]
        binding.ctaLabelText.text = wording["mail_validation_resend_mail"]
        binding.ctaLabelText.setOnClickListener { view -> launchReactivationProcess() }
    }

    private fun launchReactivationProcess() {
        // Without the token no request is made, and a tap does nothing visible.
        val regToken = intent.getStringExtra(REG_TOKEN_KEY)

        if (regToken != null) {
            // The returned LiveData is observed with this activity as owner, so updates stop once
            // it is destroyed; each tap adds another observer.
            viewModel.resentReactivationCode(regToken).observe(this, object : Observer<Resource2<GSResponse>> {
                override fun onChanged(result: Resource2<GSResponse>?) {
                    // A SUCCESS status is not enough on its own: the response errorCode must also
                    // be 0 before the success snackbar shows, and a non-zero code shows nothing.
                    // Any other status, type or a null result shows the generic error.
                    if (result is Resource<*> && Status.SUCCESS == result.status) {
                        if (result.data != null) {
                            if (result.data?.errorCode != 0) {
                                return
                            }
                            SnackbarHelper.showWithColor(binding.root, wording["mail_validation_resend_mail_success"], R.color.colorSuccess)
                        }
                    } else {
                        val errorMessage = "Error when reactivation : ${result?.data?.errorCode} / ${result?.errorResponse?.error} "
                        SnackbarHelper.showErrorResource(binding.root, R.string.edit_person_error_patch)
                    }
                }
            })
        }
    }

    private fun setEmailTV() {
        val currentLogin = intent.getStringExtra(EMAIL)
        prefs.getString("com.accenture.renault.LAST_LOGIN_ID")

        // The subtitle is bound only when the extra holds non-blank text.
        if (!currentLogin.isBlank()) {
            binding.setSubtitle(currentLogin)
        }
    }

    private fun setOtherTextViews() {
        // Texts are looked up by key, and a key missing from the map gives null.
        binding.subtitleText.text = wording["mail_validation_visit_mail"]
        binding.processText.text = wording["mail_validation_click_mail_lien"]
        binding.validityText.text = wording["mail_validation_expired_time"]
        binding.tipsText.text = wording["mail_validation_check_spam"]
    }
    //endregion
}
