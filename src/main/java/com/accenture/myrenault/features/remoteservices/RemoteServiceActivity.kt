/*
 * Runs a remote request in two steps: PIN entry, then sending the request. It starts with
 * PinEntryFragment. When RemoteOrderViewModel's pinCodeLiveData emits, it swaps in
 * RemoteServiceFragment, built from the "remote_request" extra and the PIN and tagged
 * "remote_action". While that fragment is shown, back opens RemoteCancelDialog, and confirming it
 * finishes with RESULT_CANCELED.
 */
package com.accenture.myrenault.features.remoteservices

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_remote_service.*
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import unnamed.PinEntryFragment
import unnamed.RemoteCancelDialog
import unnamed.RemoteServiceFragment
import unnamed.RemoteOrderViewModel
import unnamed.ToolbarHelper
import unnamed.getOrKey

/**
 * This activity is in charge of :
 * - ask the user to enter his pin code
 * - send the remote request with the user's pin code
 */
class RemoteServiceActivity : AppCompatActivity(), RemoteCancelDialog.RemoteCancelListener, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var remoteServicesViewModel: RemoteOrderViewModel

    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_service)
        ToolbarHelper.setStandardToolbar(
            this, toolbar, wording.getOrKey("pin_code_page_title")
        )

        // Added only on first creation. After recreation the fragment manager restores whichever
        // fragment was showing, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.mainScene, PinEntryFragment(), "enter_pin_code")
                commit()
            }
        }
        remoteServicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(RemoteOrderViewModel::class.java)
        // LiveData hands its last value to a newly registered observer. After recreation with
        // "remote_action" already restored, that replay would replace it with a new
        // RemoteServiceFragment. The flag drops exactly that first delivery, and later PIN
        // emissions are handled normally.
        var skipRedelivered = savedInstanceState != null &&
            supportFragmentManager.findFragmentByTag("remote_action") != null &&
            remoteServicesViewModel.pinCodeLiveData.value != null
        remoteServicesViewModel.pinCodeLiveData.observe(this, Observer<String> { pinCode ->
            if (skipRedelivered) skipRedelivered = false else handlePinCode(pinCode)
        })
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onBackPressed() {
        // Whether a request is in flight is judged only by the presence of the "remote_action"
        // fragment. During PIN entry, back behaves normally.
        val fragment = supportFragmentManager.findFragmentByTag("remote_action")
        fragment?.let {
            RemoteCancelDialog().show(supportFragmentManager, "cancel_remote")
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * Called when the user confirms the cancel dialog.
     */
    override fun onOk() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handlePinCode(pinCode: String) {
        supportFragmentManager.beginTransaction().run {
            // replace drops the PIN fragment. The request code falls back to 0 when the extra is
            // missing.
            replace(
                R.id.mainScene,
                RemoteServiceFragment.newInstance(
                    intent.getIntExtra("remote_request", 0),
                    pinCode
                ),
                "remote_action"
            )
            commit()

        }
    }

    companion object {
        /**
         * Custom result code that callers check for failure. It must stay distinct from RESULT_OK
         * and RESULT_CANCELED, which callers handle differently.
         */
        const val RESULT_KO = 1638
    }
}
