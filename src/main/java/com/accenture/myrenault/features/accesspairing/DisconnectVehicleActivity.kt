/*
 * Shows a confirmation screen for unpairing the current vehicle and runs the unpairing when the
 * user confirms. All visible texts come from the injected wording map. On confirm, a loader is
 * shown, the view model's disconnect result is observed, and a disconnect is requested for the car
 * held by the car list cache. Each result goes through handlePostDisconnect, which has four
 * outcomes: finish with RESULT_OK, show an error banner, show a certificate popup that logs out,
 * or count a "no vehicle connected" error as success.
 */
package com.accenture.myrenault.features.accesspairing

import android.os.Bundle
import android.widget.TextView
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.pelderio.shared.facades.WiredErrorResponse
import javax.inject.Inject
import timber.log.Timber
import dagger.android.AndroidInjection
import retrofit2.Response
import unnamed.AppDatabases
import unnamed.BaseActivity
import unnamed.CarDisconnectViewModel
import unnamed.CarViewModel3
import unnamed.DisconnectVehicleBinding
import okhttp3.ResponseBody
import unnamed.ErrorDialogHelper
import unnamed.JsonFileHelper
import unnamed.LoaderDialogFragment
import androidx.lifecycle.Observer
import unnamed.SessionHelper
import unnamed.SnackbarHelper
import unnamed.StringHelper
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.DataBindingUtil
import unnamed.getOrKey
import unnamed.safeString

class DisconnectVehicleActivity: BaseActivity() {
    @Inject
    lateinit var gigyaApi: GigyaApiConnect

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var appCleaner: AppDatabases

    lateinit var binding : DisconnectVehicleBinding

    private lateinit var viewModel: CarDisconnectViewModel

    /**
     * Keeping one observer instance in a field means repeated confirms re-register the same
     * observer rather than adding a new one each time.
     */
    private val disconnectObserver = Observer<Resource<Response<Void>>> { response-> handlePostDisconnect(response) }

    private val popupHandler = ErrorDialogHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any base-class
        // setup can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_disconnect_vehicle)
        // Exposes this activity to the layout's binding variable.
        binding.setActivity(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CarDisconnectViewModel::class.java)

        setToolbar()
        setContentTexts()
    }


    override fun onSupportNavigateUp(): Boolean {
        onClose()
        return true
    }


    private fun setToolbar(){
        // getOrKey is used here and in setContentTexts, so a missing wording entry is passed
        // through getOrKey rather than read directly from the map.
        ToolbarHelper.setStandardToolbar(this, binding.toolbar, wording.getOrKey("unpairing_title" ))
    }

    private fun setContentTexts(){
        findViewById<TextView>(R.id.unpairing_warning_body).text = wording.getOrKey("unpairing_warning_body")
        findViewById<TextView>(R.id.unpairing_warning_htmllist).text = StringHelper.getSpannedFromString(wording.getOrKey("unpairing_warning_list"))
        findViewById<MyrRoundedButton>(R.id.cta_confirmation).text = wording.getOrKey("generic_confirm_cta")
        findViewById<TextView>(R.id.cta_cancel).text = wording.getOrKey("generic_cancel")
        findViewById<MyrRoundedButton>(R.id.cta_confirmation).isElectric = carListCache.isElectric()
    }


    fun  onConfirm(){
        disconnectCar()
    }


    fun  onClose(){
        finish()
    }



    private fun displayLoader() : Unit = LoaderDialogFragment.showLoader(supportFragmentManager)
    private fun removeLoader() : Unit = LoaderDialogFragment.hideLoader(supportFragmentManager)

    private fun displayErrBanner(msg:String){
        removeLoader()
        SnackbarHelper.showWithColor(findViewById(android.R.id.content), msg, R.color.colorError)
    }

    private fun handleDisconnectFailed(){
        // The VIN may be null when the cache has no current car, and it is only used in the debug
        // log.
        val vin = carListCache.getCurrentCar()?.vin
        removeLoader()
        Timber.d("Disconnect car (${vin}) failed")
        // Uses a plain map lookup with an empty-string fallback instead of getOrKey, so a missing
        // key gives an empty banner message.
        displayErrBanner(wording["banner_title_oups"]?:"")
    }

    private fun handleDisconnectSucceed(){
        removeLoader()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The cases are checked in order. A 2xx response with status SUCCESS succeeds, and a 2xx
     * response with any other status fails. A throwable whose message equals SSL_ERROR_CODE opens
     * the certificate popup. Otherwise the error body decides. A null Response with no throwable
     * reaches that last branch with a null body and so fails.
     */
    private fun handlePostDisconnect(data : Resource<Response<Void>>?){
        if (data == null) {
            handleDisconnectFailed()
            return
        }
        if (data.data?.isSuccessful == true){
            when (data.status) {
                Status.SUCCESS -> handleDisconnectSucceed()
                else -> handleDisconnectFailed()
            }
        } else if (data.throwable?.localizedMessage.equals(SSL_ERROR_CODE)) {
            popupHandler.popupError(
                this,
                this.wording.getOrKey("security_alert_title"),
                this.wording.getOrKey("certificate_error")){
                // Runs only from the popup's callback, logging out and finishing this activity.
                SessionHelper.logoutAndFinish(gigyaApi, appCleaner, this)
            }
        } else {
            if (isAlreadyConnected(data.data?.errorBody())) {
                handleDisconnectSucceed()
            } else {
                handleDisconnectFailed()
            }
        }
    }

    // The backend reports an already unpaired vehicle as an error; treat that case as a success
    private fun isAlreadyConnected(errorBody: ResponseBody?): Boolean {
        // The let block runs only when safeString yields a non-null string.
        errorBody?.safeString()?.let { json ->
            try {
                val response = JsonFileHelper.moshi.adapter(WiredErrorResponse::class.java).fromJson(json)
                // Only the first message's code is checked. An empty or missing messages list
                // gives null and falls through to false.
                val code = response?.messages?.firstOrNull()?.code
                if (code != null) {
                    return "err.func.account.no-vehicle-connected".equals(code)
                }
            } catch (e: Exception) {
                // Truncated or malformed JSON is treated as "not already disconnected".
                Unit
            }
        }
        // Reached when the body is null, the JSON fails to parse, or no code is present.
        return false
    }


    private fun disconnectCar(){
        // Passed on as-is, so it is null if the launching intent did not supply "accountId".
        val accountId = intent.getStringExtra("accountId")
        displayLoader()
        // The observer is attached before the request starts, so the result of this call reaches
        // handlePostDisconnect.
        viewModel.disconnectResult.observe(this,disconnectObserver)
        carListCache.getCurrentCar()?.let { car ->
            viewModel.disconnectCar(accountId, car)
        }
    }

    companion object {
        /**
         * Compared against the localized message of the throwable in handlePostDisconnect.
         */
        private const val SSL_ERROR_CODE = "SSL_CERTIFICATE_ERROR"
    }
}
