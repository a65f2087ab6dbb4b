/*
 * Lets the user delete the car named by the "vin" intent extra after picking a cancellation reason
 * from a spinner. onCreate injects dependencies, binds the layout and, when online, loads the car;
 * only a successful car load triggers loading the reasons, which fill the spinner behind a
 * placeholder at position 0. The spinner listener keeps selectedReason up to date, and the confirm
 * button sends it with the "vin" and "accountId" extras to viewModel.delete. One loader dialog
 * spans each load chain and is hidden on its result, while failures appear as an error-coloured
 * snackbar. A successful delete returns RESULT_OK and closes the screen.
 */
package com.accenture.myrenault.features.deletevehicle

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.pelderio.shared.models.CancellationReasonsResponse
import dagger.android.AndroidInjection
import unnamed.AppDatabases
import unnamed.BaseActivity
import unnamed.CarViewModel3
import unnamed.CarViewModel
import androidx.databinding.DataBindingUtil
import unnamed.DeleteCarBinding
import com.pelderio.carrepo.models.cars.CarSegment as DeleteReason
import unnamed.ErrorDialogHelper
import unnamed.LoaderDialogFragment
import androidx.lifecycle.Observer
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.Resource2 as ResultResource
import unnamed.SnackbarHelper
import unnamed.SslErrorHandler
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey
import unnamed.isConnectivityActive
import unnamed.trackEvent
import javax.inject.Inject

open class DeleteVehicleActivity : BaseActivity(), SslErrorHandler {

    @Inject
    override lateinit var gigyaApi: GigyaApiConnect
    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject
    override lateinit var wording: Map<String, String>
    @Inject
    open lateinit var prefs: PreferencesManager
    @Inject
    open lateinit var carListCache: CarViewModel3
    @Inject
    open lateinit var remoteConfig: RemoteConfig
    @Inject
    override lateinit var appCleaner: AppDatabases
    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory
    open lateinit var binding: DeleteCarBinding
    private lateinit var viewModel: CarViewModel
    /**
     * Stays null until the spinner reports a choice; DeleteReason("", "") stands for the
     * placeholder or for unavailable reasons, and deleteVehicle turns null into that same empty
     * reason.
     */
    private var selectedReason: DeleteReason? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so every @Inject field below is set before onCreate reads it.
        AndroidInjection.inject(this)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CarViewModel::class.java)
        // binding must exist before the toolbar, text and button setup calls that follow.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_vehicle)
        setToolbar()
        // Without a "vin" extra nothing is loaded and the spinner never gets an adapter, though
        // text and buttons are still set up.
        intent.getStringExtra("vin")?.let { carVin: String ->
            checkConnectivityThen { loadCar(carVin) }
        }
        setTextViews()
        setButtons()
    }

    private fun setToolbar() {
        ToolbarHelper.setStandardToolbar(
            this,
            binding.toolbar,
            wording["vehicle_suppression_title"] ?: ""
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setTextViews() {
        binding.deleteCarAskReason.text = wording["vehicle_suppression_ask_reason"] ?: ""
        binding.deleteCarConfirmDeletion.text = wording["vehicle_suppression_confirm_deletion"] ?: ""
    }

    private fun setButtons() {
        binding.noTv.text = wording.getOrKey("vehicle_suppression_cancel")
        binding.noTv.setOnClickListener { finish() }
        binding.yesBtn.text = wording.getOrKey("vehicle_suppression_valid")
        // Connectivity is checked at tap time, so an offline tap shows the generic_nodata banner
        // instead of deleting.
        binding.yesBtn.setOnClickListener { checkConnectivityThen { deleteVehicle(selectedReason) } }
        applyStyle()
    }

    private fun applyStyle() {
        // Styling comes from the cached current car, not the car loaded here; with no cached car
        // the button is not electric.
        binding.yesBtn.isElectric = carListCache.getCurrentCar()?.isElectric() == true
    }

    private fun setReasonsDropdown(response: CancellationReasonsResponse?) {
        response?.run {
            // Labels are sorted by displayPriority, e.g. values (2, "Sold") and (1, "Stolen") give
            // ["Stolen", "Sold"], then the placeholder makes [placeholder, "Stolen", "Sold"].
            val lbls: MutableList<String> = getReasonLbl()
            lbls.add(0, wording["vehicle_suppression_select_reason"] ?: "")
            val adapter = ArrayAdapter(this@DeleteVehicleActivity, R.layout.spinner_cancel_reasons, lbls)
            adapter.setDropDownViewResource(R.layout.spinner_cancel_reasons_list)
            // The placeholder is always present, so size 1 means the response held no reasons.
            if (lbls.isNotEmpty() && lbls.size != 1) {
                binding.deleteCarSelectReason.adapter = adapter
                // Clearing the listener before setSelection(0) keeps the old listener from
                // reacting to the reset; fillReasonsDropdown attaches the new one afterwards.
                binding.deleteCarSelectReason.onItemSelectedListener = null
                binding.deleteCarSelectReason.setSelection(0)
                binding.deleteCarSelectReason.prompt = wording["vehicle_suppression_select_reason"] ?: ""
                fillReasonsDropdown(lbls, response)
            } else {
                handleReasonsDropdownEmptiness()
            }
        }
    }

    private fun fillReasonsDropdown(labels: List<String>, response: CancellationReasonsResponse) {
        binding.deleteCarSelectReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // labels still contains the placeholder, so position indexes it in step with the
                // adapter; position 0 maps to the empty reason.
                selectedReason = if (position > 0) labels[position].getSelectedReasonAsFullObj(response) else DeleteReason("", "")
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedReason = DeleteReason("", "")
            }
        }
    }

    /**
     * Also reached when the reasons request fails or yields null; the spinner is disabled and the
     * empty reason set, so the user can still confirm.
     */
    private fun handleReasonsDropdownEmptiness() {
        displayErrBanner(wording["vehicle_suppression_retrieve_reasons_failed"] ?: "")
        binding.deleteCarSelectReason.isEnabled = false
        binding.deleteCarSelectReason.isClickable = false
        selectedReason = DeleteReason("", "")
    }

    override fun onResume() {
        super.onResume()
        // Clearing the listener before resetting to the placeholder keeps the reset from changing
        // selectedReason; the previous listener is attached again right after the reset.
        val listener = binding.deleteCarSelectReason.onItemSelectedListener
        binding.deleteCarSelectReason.onItemSelectedListener = null
        binding.deleteCarSelectReason.setSelection(0)
        binding.deleteCarSelectReason.onItemSelectedListener = listener
    }

    private fun displayErrBanner(msg: String) {
        // Hiding the loader here means every error path ends the loading state.
        removeLoader()
        SnackbarHelper.showWithColor(binding.root, msg, R.color.colorError)
    }

    private fun displayLoader() {
        LoaderDialogFragment.showLoader(supportFragmentManager)
    }

    private fun removeLoader() {
        LoaderDialogFragment.hideLoader(supportFragmentManager)
    }

    private fun loadCar(vin: String) {
        displayLoader()
        viewModel.getCar(vin).observe(this, Observer { resource: Resource<Car>? ->
            if (resource != null) {
                when (resource.status) {
                    // Only SUCCESS moves on; the loader opened above stays visible while loading.
                    Status.LOADING -> "${resource.status.name} for loadCar()"
                    Status.SUCCESS -> {
                        resource.data?.let { c: Car ->
                            binding.setViewModel(c.toBoundView(remoteConfig))
                        }
                        // The loader from loadCar is hidden only once the reasons request answers,
                        // or by an error banner.
                        checkConnectivityThen(::loadCancellationReasons)
                    }
                    Status.ERROR -> displayErrBanner("Error during ${Car::class.java.simpleName} loading.")
                    else -> {}
                }
            } else {
                displayErrBanner("Error during ${Car::class.java.simpleName} loading.")
            }
        })
    }

    private fun loadCancellationReasons() {
        // removeLoader runs on every emission, including LOADING.
        viewModel.getCancellationReasons().observe(this, Observer { resource: Resource<CancellationReasonsResponse>? ->
            removeLoader()
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> "${resource.status.name} for loadCancellationReasons()"
                    Status.SUCCESS -> setReasonsDropdown(resource.data)
                    // When handleSslError returns false, the failure is treated like an empty
                    // reasons list.
                    Status.ERROR -> if (!handleSslError(this, resource.throwable?.localizedMessage)) handleReasonsDropdownEmptiness()
                    else -> {}
                }
            } else {
                handleReasonsDropdownEmptiness()
            }
        })
    }

    /**
     * Returned mutable so setReasonsDropdown can insert the placeholder at index 0.
     */
    private fun CancellationReasonsResponse.getReasonLbl(): MutableList<String> =
            values.sortedBy { it.displayPriority }.map { it.displayValue }.toMutableList()

    /**
     * Maps a chosen label back to its code; single() throws if no value or several values share
     * this displayValue.
     */
    private fun String.getSelectedReasonAsFullObj(response: CancellationReasonsResponse): DeleteReason =
            response.values.filter { r -> r.displayValue == this }
                    .map { r -> DeleteReason(r.valueCode, r.displayValue) }
                    .single()

    private fun deleteVehicle(reason: DeleteReason?) {
        trackEvent("Car data", "Delete a car validated")
        // The extras are read again at delete time and are passed on as they are, including null.
        val selectedReason = reason ?: DeleteReason("", "")
        val carVin = intent.getStringExtra("vin")
        val accountId = intent.getStringExtra("accountId")
        displayLoader()
        viewModel.delete(accountId, carVin, selectedReason).observe(this, Observer { result: ResultResource<String>? ->
            if (result != null) {
                when (result.status) {
                    // The loader shown above stays up until a final status arrives.
                    Status.LOADING -> return@Observer
                    Status.SUCCESS -> handleDeleteSucceed()
                    Status.ERROR ->
                        if (!handleSslError(this, result.throwable?.localizedMessage))
                            // A failure that handleSslError did not take gets the error banner; a
                            // handled one only hides the loader.
                            carVin.handleDeleteFailed()
                        else
                            removeLoader()
                    else -> {}
                }
            } else {
                // A null result counts as a failed delete.
                carVin.handleDeleteFailed()
            }
        })
    }

    private fun String.handleDeleteFailed() {
        removeLoader()
        "Delete car (${this}) failed"
        displayErrBanner(wording["vehicle_suppression_error_popup_title"] ?: "")
    }

    /**
     * Open so a subclass can replace the post-delete behaviour; RESULT_OK tells the caller the car
     * was removed.
     */
    open fun handleDeleteSucceed() {
        removeLoader()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun checkConnectivityThen(block: () -> Any) {
        // The block's return value is discarded; it is run at most once per call.
        if (isConnectivityActive()) block() else displayErrBanner(wording["generic_nodata"] ?: "")
    }

}
