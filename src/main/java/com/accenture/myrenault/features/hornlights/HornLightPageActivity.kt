/*
 * Screen with horn, lights and combined horn-and-lights actions, each run by launching
 * RemoteServiceActivity and shown afterwards as a coloured snackbar. A tap disables the tapped
 * view and starts the remote activity with one code, which is both the extra and the request code.
 * When the result comes back, onActivityResult branches on the result code and then on that
 * request code to pick the message. For the three known codes, every branch re-enables all three
 * icons. All texts come from the injected wording map through getOrKey.
 */
package com.accenture.myrenault.features.hornlights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.activity_horn_light_page.*
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.SnackbarHelper
import unnamed.ToolbarHelper2
import unnamed.getOrKey

class HornLightPageActivity : BaseActivity() {

    @field:[Inject Named("wording")]
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_horn_light_page)
        ToolbarHelper2.setStandardToolbar(this, toolbar, wording.getOrKey("hornlights_title"))
        initWordings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user backing out, only re-enables the buttons and shows no
        // message.
        when (resultCode) {
            Activity.RESULT_OK -> handleRemoteSuccess(requestCode)
            // Result code returned by the remote service on failure
            1638 -> handleRemoteError(requestCode)
            else -> enableButtons(true)
        }
    }

    fun onHornClick(v: View) {
        // Disabling the tapped view blocks a second launch while the remote request is pending.
        v.isEnabled = false
        launchRemoteService(1318)
    }

    fun onLightClick(v: View) {
        v.isEnabled = false
        launchRemoteService(1319)
    }

    fun onHornLightClick(v: View) {
        v.isEnabled = false
        launchRemoteService(1320)
    }

    private fun initWordings() {
        txtHorn.text = wording.getOrKey("horn_cta")
        txtLight.text = wording.getOrKey("lights_cta")
        txtHornLight.text = wording.getOrKey("hornlights_title")
    }

    /**
     * The code is sent twice: as the "remote_request" extra for the launched activity, and as the
     * request code that comes back in onActivityResult to choose the message.
     */
    private fun launchRemoteService(requestCode: Int) {
        val intent = Intent(this, RemoteServiceActivity::class.java)
        intent.putExtra("remote_request", requestCode)
        startActivityForResult(intent, requestCode)
    }

    private fun handleRemoteSuccess(requestCode: Int) {
        when (requestCode) {
            1318 ->  {
                enableButtons(true)
                SnackbarHelper.showWithColor(rootView, wording.getOrKey("horn_popin"), R.color.colorSuccess)
            }
            1319 -> {
                enableButtons(true)
                SnackbarHelper.showWithColor(rootView, wording.getOrKey("lights_popin"), R.color.colorSuccess)
            }
            1320 -> {
                enableButtons(true)
                SnackbarHelper.showWithColor(rootView, wording.getOrKey("horn_lights_popin"), R.color.colorSuccess)
            }
            else -> null
        }
    }

    private fun handleRemoteError(requestCode: Int) {
        when (requestCode) {
            // All three actions share the same error banner.
            1318, 1319, 1320 -> {
                enableButtons(true)
                SnackbarHelper.showWithColor(rootView, wording.getOrKey("banner_title_oups"), R.color.colorError)
            }
            else -> null
        }
    }

    private fun enableButtons(enabled: Boolean) {
        icHorn.isEnabled =  enabled
        icLight.isEnabled = enabled
        icHornLight.isEnabled = enabled
    }
}
