/*
 * Shows an update dialog that sends the user to the store page of the app named by a remote config
 * key, or lets them leave. Its texts come from an injected wording map. Dagger fills the fields in
 * onAttach, before any view exists. onViewCreated then binds the wording, updates a stored show
 * counter that decides whether the cancel text stays visible, and wires both click listeners.
 * Leaving dismisses the dialog, hands logout or login navigation to the router and finishes the
 * host activity.
 */
package unnamed

import androidx.databinding.DataBindingUtil

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity
import javax.inject.Inject
import javax.inject.Named

open class AppUniqueDialogFragment : BaseDialogFragment2() {

    companion object Factory {
        @JvmStatic
        fun newInstance(): AppUniqueDialogFragment = AppUniqueDialogFragment()
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var router: Router

    @Inject lateinit var prefs: PreferencesManager

    @Inject @field:Named("update_popin_content") lateinit var wording: Map<String, String>

    private lateinit var binding: UpdatePopinBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding has to be inflated here because onViewCreated and the click listeners read
        // it; outside touches are set not to close the dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_unique_dialog, container, false)
        dialog?.setCanceledOnTouchOutside(false)

        return binding?.root
    }

    /**
     * Open so a subclass can replace how the injected fields get filled.
     */
    open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wording = wording
        checkVisibilityCancelButton()
        initListeners()
    }

    open fun initListeners() {
        binding.cancelText.setOnClickListener {
            dismiss()
            // The host is passed only when it is a SplashScreenActivity; from any other activity
            // the router receives null.
            router.logoutOrGoToLogin(activity as? SplashScreenActivity, prefs)
            activity?.finish()
        }

        binding.ctaButton.setOnClickListener {
            openPlayStore()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so prefs, router and wording are set before later
        // lifecycle steps read them.
        injectMembers()
        super.onAttach(context)
    }

    open fun checkVisibilityCancelButton() {
        // Counts showings: a stored 2 is raised to 3 and the cancel text still shows; at the next
        // showing the stored 3 hides it and the count stops changing.
        val visibility = prefs.preferences.getInt("CANCEL_BUTTON_DIALOG_VISIBILITY", prefs.applyChanges)

        if (visibility != 3) {
            prefs.preferences.setInt("CANCEL_BUTTON_DIALOG_VISIBILITY", visibility+1, prefs.applyChanges)
        } else {
            binding.cancelText.visibility = View.GONE
        }
    }

    private fun openPlayStore() {
        val key = remoteConfig.getString("update_to_unique_build")
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$key"))

        // With no activity, or with no app able to handle either intent, the tap does nothing.
        activity?.packageManager?.let { packageManager ->
            if (marketIntent.resolveActivity(packageManager) != null) {
                startActivity(marketIntent)
                return
            }
            // Fall back to the web store page when no market app handles the intent
            val googleUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$key"))
            if (googleUrlIntent.resolveActivity(packageManager) != null) {
                startActivity(googleUrlIntent)
            }
        }
    }
}
