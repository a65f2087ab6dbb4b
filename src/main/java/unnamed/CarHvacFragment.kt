/*
 * Shows a card with the car's programmed climate start and lets the user set a new start time.
 * Status comes from an activity-scoped HvacViewModel: onCreate starts a first request and
 * registers with RefreshManager, whose refresh calls return the same status request, and the
 * observed LiveData sets the card text. Tapping the card opens either a data privacy dialog or a
 * time picker. A picked time is shown at once and posted through the view model, whose result is
 * observed from onResume only for eligible cars.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.bradeza.ui.refresh.RefreshManager
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import io.reactivex.observables.ConnectableObservable
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.hvac.HvacStartData
import timber.log.Timber

class CarHvacFragment : Fragment(), DataPrivacyListener, SslErrorHandler, RefreshManager.Refreshable {

    /* ************************************************
       Variables
    ************************************************ */

    /**
     * Main viewModel to use.
     */
    private lateinit var hvacViewModel: HvacViewModel

    /**
     * Refresh manager to update data.
     */
    @Inject
    lateinit var refreshManager: RefreshManager

    /**
     * Providers.
     */
    @Inject override lateinit var appCleaner: AppDatabases
    @Inject override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject override lateinit var wording: Map<String, String>
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var carListCache: CarViewModel3
    @Inject override lateinit var gigyaApi: GigyaApiConnect

    /**
     * Binding.
     */
    lateinit var binding: StatusItemBaseBinding

    /**
     * Factory to get viewmodel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /* ************************************************
       Override methods
    ************************************************ */

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before any lifecycle
        // code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity share this view model and its
        // cached status.
        hvacViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(HvacViewModel::class.java)


        // LiveData delivers values only once the fragment is started, which is after onCreateView
        // has set binding.
        hvacViewModel.hvacCurrentStatus
            .observe(this, Observer { resource -> handleHvacCurrentStatus(resource)})

        // run request immediately
        hvacViewModel.getHvacStatusConnectable(carListCache.getCurrentCar()?.vin, false).subscribe()
        // Registration makes RefreshManager call refresh(); it is undone in onDestroy, so the two
        // calls must stay paired.
        refreshManager.register(this)
    }

    private fun handleHvacCurrentStatus(resource: ResourceWithErrorHandler<HvacStatusEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Timber.d("Success Response loadHvacCurrentStatus status: $resource")
                refreshHvacCurrentStatus(resource.data)
            }
            Status.ERROR -> {
                Timber.e("Error Response loadHvacCurrentStatus status: $resource")
                // An error is handled like missing data, so the card reads "data not available".
                refreshHvacCurrentStatus(null)
            }
            Status.LOADING -> handleLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.ara_car_hvac, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set card title
        binding.statusText.text = wording.getOrKey("climate_ze_title")

        handleDataPrivacy(carListCache)
    }

    override fun onDataPrivacySharedOff() {
        // show dialog
        binding.statusLayout.setOnClickListener {
            // With data sharing off, a tap opens the privacy dialog instead of the time picker.
            DataPrivacyDialogs.showDataPrivacyDialogFragment(requireFragmentManager(), carListCache)
        }
    }

    override fun onDataPrivacySharedOn() {
        binding.statusLayout.setOnClickListener {
            launchComfortDialog()
        }
    }

    private fun launchComfortDialog() {

        val dialog = TimePickerDialogFragment.newInstance()
        // A confirmed pick closes the picker and programs the start; cancel only closes it, and
        // the info callback does nothing.
        dialog.timePickerDialogInterface = object: TimePickerListener {
            override fun onSuccess(hour: Int, minute: Int) {
                dialog.dismiss()
                startEditProgramHvac(hour, minute)
            }

            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onInfo() {
            }

        }

        // Showing a dialog after the state is saved throws IllegalStateException, so the picker is
        // skipped when the fragment is not resumed.
        if (isResumed) {
            dialog.show(requireFragmentManager(), "CONFORT_DIALOG")
        }
    }

    override fun onResume() {
        super.onResume()

        // remove observers
        hvacViewModel.hvacProgrammedStartResult.removeObservers(this)

        // detect electric
        carListCache.getCurrentCar()?.run {
            // Inside run, this is the car, so the lifecycle owner below has to be named as
            // this@CarHvacFragment.
            if (remoteConfig.getBoolean("ze_hvac") && this.isElectric() && this.isDriverConnected()) {
                hvacViewModel.hvacProgrammedStartResult
                    .observe(this@CarHvacFragment, Observer { resource -> handleHvacProgramStartResource(resource) })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshManager.unregister(this)
    }

    override fun refresh(forced: Boolean): List<ConnectableObservable<*>> {
        // Returns the status request unconnected so RefreshManager decides when to connect it;
        // forced is passed through unchanged.
        return listOf(hvacViewModel.getHvacStatusConnectable(carListCache.getCurrentCar()?.vin, forced))
    }

    override fun onRefreshStarted() {
        handleLoading()
    }

    override fun onRefreshError(e: Throwable) {
        // display refresh error
        binding.statusValueText.text = wording.getOrKey("alert_data_not_available")
    }

    /**
     * There are three outcomes. Null status gives "not available". A null or empty
     * nextHvacStartDate gives "not programmed". Otherwise the date formatted by getHvacStartDate
     * is shown, or "not available" if that returns null.
     */
    private fun refreshHvacCurrentStatus(hvacStatus: HvacStatusEntity?) {
        if (hvacStatus == null) {
            binding.statusValueText.text = wording.getOrKey("alert_data_not_available")
            return
        }
        val startDateStr = hvacStatus.nextHvacStartDate
        if (!startDateStr.isNullOrEmpty()) {
            val remainingTime = hvacStatus.getHvacStartDate(requireContext())
            if (remainingTime != null) {
                setHvacProgrammedTime(remainingTime)
            } else {
                binding.statusValueText.text = wording.getOrKey("alert_data_not_available")
            }
        } else {
            binding.statusValueText.text = wording.getOrKey("climate_ze_not_programmed")
        }
    }

    private fun setHvacProgrammedTime(startTime: String) {
        // The programmed-at label, a space and the start time placed in the colorZe_str resource
        // are joined, then turned into styled text.
        val str = wording.getOrKey("climate_ze_programmed") + " " + String.format(getString(R.string.colorZe_str), startTime)
        binding.statusValueText.text = StringHelper.getSpannedFromString(str)
    }

    private fun handleHvacProgramStartResource(resource: ResourceWithErrorHandler<Kamereon2Resource<HvacStartData>>?) {
        // Success leaves the time already shown by startEditProgramHvac in place; any other status
        // reverts the card to "not programmed" and shows the error. view is null once the view is
        // destroyed, so the snackbar is skipped then.
        if (resource != null && resource.status != Status.SUCCESS) {
            binding.statusValueText.text = wording.getOrKey("climate_ze_not_programmed")
            view?.let { SnackbarHelper.showErrorMessage(it, resource.errorHandler.getErrorMessage(wording)) }
        }
    }

    private fun handleLoading() {
        binding.statusValueText.text = wording.getOrKey("generic_retrieving_data")
    }

    companion object

    /* ************************************************
       Internal methods
    ************************************************ */

    private fun startEditProgramHvac(hour: Int, minute: Int) {
        // Nothing happens without a current car. For example, hour 7 and minute 5 become "0705",
        // which is parsed as HHmm and shown in the user's 12 or 24 hour format before the request
        // is sent.
        carListCache.getCurrentCar()?.let { car ->
            val is24 = DateFormat.is24HourFormat(context)
            val customTime = String.format("%02d%02d", hour, minute)
            setHvacProgrammedTime(DateUtils3.getUserFormatTime(is24, customTime, "HHmm"))
            val vin = car.vin
            // The same hour and minute are turned into a UTC timestamp string in the request
            // format.
            val pureTime = DateUtils2.formatNextOccurrence(hour, minute, "yyyy-MM-dd'T'HH:mm:ss'Z'", DateUtils2.UTC_TIME_ZONE)
            hvacViewModel.postProgrammedHvacStart(vin, pureTime)
        }
    }
}
