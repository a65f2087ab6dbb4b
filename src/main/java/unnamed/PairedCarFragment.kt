/*
 * Shows the selected car's status page (lock state, mileage, battery gauge and a carousel of
 * remote actions) and supplies status streams to a shared refresh manager. When the view is
 * created, three section controllers and a renderer are built over one data binding. The car's
 * feature flags are read from the injected car cache, and only enabled features get LiveData
 * observers and a refresh registration. Each observer passes the Resource it receives to one or
 * more section controllers, which write to the binding. refresh hands back connectable observables
 * for battery, lock and mileage, and carousel item clicks are set by the data-privacy callbacks.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.accenture.myrenault.R
import com.accenture.myrenault.features.charge.view.ChargeStatus
import com.accenture.myrenault.features.enginestart.view.EngineStartControlPageActivity
import com.accenture.myrenault.features.hornlights.HornLightPageActivity
import com.accenture.myrenault.features.remotelockunlock.RemoteLockUnlockActivity
import com.accenture.bradeza.ui.refresh.RefreshManager
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import io.reactivex.observables.ConnectableObservable
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.lockunlock.LockStatus
import renault.glue.kamareon.models.mileage.DynamicMileage

/**
 * @brief - this class displays information about active car and does somw status requests to car inteface
 */
class PairedCarFragment : Fragment(), BatteryInhibitorListener, DataPrivacyListener, SslErrorHandler, RefreshManager.Refreshable {

    /**
     * newInstance takes no arguments, so the fragment holds no Bundle state; all of its inputs
     * come from injection and the car cache.
     */
    companion object Factory {

        @JvmStatic
        fun newInstance(): PairedCarFragment {
            return PairedCarFragment()
        }
    }

    /**
     * All view models are assigned in onActivityCreated. staticMileageViewModel and
     * carHeaderViewModel are scoped to this fragment, while the others are scoped to the host
     * activity, so their LiveData is shared with anything else that asks the same activity for
     * them.
     */
    private lateinit var hvacViewModel: HvacViewModel
    private lateinit var batteryStatusViewModel: BatteryStatusViewModel
    private lateinit var staticMileageViewModel: PatchMileageViewModel
    private lateinit var carSelectionViewModel: VehicleViewModel
    private lateinit var carHeaderViewModel: LockUnlockViewModel
    private lateinit var mileageViewModel: DynamicMileageViewModel
    /**
     * Inflated in onCreateView and handed to every section controller and to the renderer, so they
     * all write into the same layout.
     */
    private lateinit var binding: BatteryStatusBinding
    private lateinit var displayBatteryAdapter: FragmentsPagerAdapter
    @Inject lateinit var mileageFormatter: DistanceFormatter
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var hvacTimerRepository: TimerManager
    private lateinit var manualMileageDialogFragmentHelper: MileageDialogController
    @Inject lateinit var batteryInhibitorHelper: BatteryInhibitorStatusHandler
    private lateinit var batteryInhibitorViewModel: BatteryInhibitorViewModel
    /**
     * Built in onActivityCreated: the upper controller gets data-status text and the battery
     * gauge, the middle one gets mileage, lock and plug state, and the lower one gets the
     * carousel's charge and HVAC buttons.
     */
    private lateinit var middleSectionHandler: CarStatusPanelPresenter
    private lateinit var upperSectionHandler: CarDataStatusController
    private lateinit var lowerSectionHandler: CarPageChargeHvacController
    private lateinit var pairedFragmentViewMaker: CarSectionsRenderer
    @Inject lateinit var refreshManager: RefreshManager
    @Inject override lateinit var gigyaApi: GigyaApiConnect
    @Inject lateinit var carListCache: CarViewModel3
    @Inject override lateinit var appCleaner: AppDatabases
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject override lateinit var wording: Map<String,String>
    @Inject override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject lateinit var prefs: PreferencesManager

    /**
     * Copied from the car feature config in onActivityCreated and checked by the retrieve helpers,
     * so refresh never asks for data the car lacks; they stay false when the config is null.
     */
    private var hasLockStatus: Boolean = false
    private var hasDynamicMileage: Boolean = false
    private var hasBatteryStatus: Boolean = false
    /**
     * Last lock state from a successful lock-status resource, passed to the lock/unlock screen as
     * the "lock_unlock" extra; it is false until the first success.
     */
    var locked = false

    override fun onAttach(context: Context) {
        injectMembers()
        super.onAttach(context)
    }

    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Starts the banner at CHARGE_NOT_BLOCKED until the battery inhibitor observer reports a
        // real status.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paired_car, parent, false)
        binding.setWording(wording)
        binding.batteryStatus = BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED
        return binding.root
    }

    /**
     * The controllers are created first because the renderer, the observers and the click
     * listeners all call into them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        displayBatteryAdapter = FragmentsPagerAdapter(childFragmentManager)
        manualMileageDialogFragmentHelper = MileageDialogController(requireActivity(),
                childFragmentManager,
                wording,
                ::onConfirmDialog)
        upperSectionHandler = CarDataStatusController(
                wording,
                this,
                binding,
                displayBatteryAdapter,
                carListCache)
        middleSectionHandler = CarStatusPanelPresenter(
                wording,mileageFormatter,manualMileageDialogFragmentHelper,this,binding.middleSection)
        lowerSectionHandler = CarPageChargeHvacController(wording,this,binding.carousel,prefs)
        // With a null config all three flags stay false, the fragment never registers,
        // observeViewModels is skipped and setUpUiSections receives null.
        val carFeaturesConfig = carListCache.getCarFeaturesConfig()
        hasBatteryStatus = carFeaturesConfig?.hasBatteryStatus ?: false
        hasLockStatus  = carFeaturesConfig?.hasLockStatus ?: false
        hasDynamicMileage = carFeaturesConfig?.hasDynamicMileage ?: false
        // For example, a car with only hasLockStatus true registers, and its refresh returns a
        // one-element list.
        if (hasBatteryStatus || hasLockStatus || hasDynamicMileage) {
            refreshManager.register(this)
        }
        pairedFragmentViewMaker = CarSectionsRenderer(
                this,
                binding,
                wording,
                displayBatteryAdapter)
        pairedFragmentViewMaker.setUpUiSections(carFeaturesConfig)
        staticMileageViewModel = ViewModelProviders.of(this, viewModelFactory)[PatchMileageViewModel::class.java]
        carHeaderViewModel = ViewModelProviders.of(this, viewModelFactory)[LockUnlockViewModel::class.java]
        carSelectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[VehicleViewModel::class.java]
        batteryStatusViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[BatteryStatusViewModel::class.java]
        mileageViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[DynamicMileageViewModel::class.java]
        hvacViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[HvacViewModel::class.java]
        batteryInhibitorViewModel = ViewModelProviders.of(
                requireActivity(), viewModelFactory)[BatteryInhibitorViewModel::class.java]
        carFeaturesConfig?.run {
            observeViewModels(this)
        }

        // Resumes an HVAC timer that was already running, for the VIN stored in preferences.
        if (carFeaturesConfig?.hvacInstantEnabled == true) {
            updateInstantHvacStatus()
        }

        // Listeners and the privacy check come last because their handlers use the view models
        // assigned above.
        initListeners()
        handleDataPrivacy(carListCache)
    }



    /**
     * Pairs with the register call in onActivityCreated; it runs even when the fragment never
     * registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        refreshManager.unregister(this)
    }

    /**
     * The second component of the timer status is passed as the delay; if it is null or no VIN is
     * stored, nothing starts. The call uses store = false.
     */
    private fun updateInstantHvacStatus() {
        val vin = prefs.getCurrentCarVin()
        hvacTimerRepository.toTimerStatus(vin).component2()?.run {
            if (vin != null) {
                hvacViewModel.startTimer(vin, delay = this, store = false)
            }
        }
    }

    /**
     * Returns null when the feature is off; listOfNotNull in refresh then drops the entry.
     */
    private fun retrieveBatteryStatusConnectable(vin: String?, forceRefresh: Boolean): ConnectableObservable<BatteryStatusEntity>? {
        return if (hasBatteryStatus) batteryStatusViewModel.getBatteryStatusConnectable(vin, forceRefresh) else null
    }

    private fun retrieveLockStatusConnectable(vin: String?, forceRefresh: Boolean): ConnectableObservable<Kamereon2Resource<LockStatus>?>? =
            if (hasLockStatus) {
                carHeaderViewModel.getLockStatus(vin,forceRefresh)
            } else {
                null
            }


    private fun retrieveMileageStatus(vin: String?, forceRefresh: Boolean): ConnectableObservable<DynamicMileage>? =
            if (hasDynamicMileage) {
                mileageViewModel.getDynamicMileageConnectable(vin, forceRefresh)
            } else {
                null
            }


    /**
     * Passed to MileageDialogController as its confirm callback. The patch result comes back
     * through patchMileageResult, which is observed only when hasManualMileage is true.
     */
    private fun onConfirmDialog(mileage: Long) {
        manualMileageDialogFragmentHelper.showProgressDialogFragment()
        staticMileageViewModel.patchMileage(mileage,false,prefs.getCurrentCarVin())
    }

    private fun observeViewModels(features:CarFeatures) {
        // Registered for every car whatever its features. Only SUCCESS with non-null data reaches
        // the helper, which calls back into the batteryInhibitor* methods.
        batteryInhibitorViewModel.batteryInhibitorStatus.observe(getViewLifecycleOwner(), Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        batteryInhibitorHelper.handleData(data, this)
                    }
                }
                else -> {

                }
            }
        })
        if (features.hasManualMileage) {
            // Uses the view lifecycle owner, like the other observers, so none survives view
            // recreation.
            carSelectionViewModel.currentVehicle.observe(getViewLifecycleOwner(), Observer { resource ->
                middleSectionHandler.handleCurrentManualMileage(resource)
            })
            staticMileageViewModel.patchMileageResult.observe(getViewLifecycleOwner(), Observer<Resource<Car>> { resource ->
                middleSectionHandler.handlePatchManualMileage(resource)
            })
        }

        if (features.hasLockStatus) {
            // Both controllers receive every lock resource, including loading and error states.
            // Only on SUCCESS is carousel item 0 (the lock/unlock entry) enabled and locked
            // updated.
            carHeaderViewModel.lockUnlockStatus.observe(getViewLifecycleOwner(), Observer<Resource<LockUnlockStatus>> { resource ->
                upperSectionHandler.handleCarDataStatusForLockUnLock(resource)
                middleSectionHandler.handleLockStatus(resource)
                when(resource.status) {
                    Status.SUCCESS -> {
                        val displayCarImageAdapter = binding.carousel
                        displayCarImageAdapter.setItemEnable(0, true)
                        locked = resource.data?.locked ?: false
                    }
                    else -> {

                    }
                }
                
            })
        }
        if (features.hasDynamicMileage) {
            mileageViewModel.dynamicMileage.observe(getViewLifecycleOwner(), Observer {
                middleSectionHandler.handleDynamicMileage(it)
                middleSectionHandler.handleFuelAutonomy(it)
            })
        }
        if (features.hasBatteryStatus) {
            // One battery resource feeds the gauge, the data status and the plug state. HVAC and
            // instant-charge button enabling are further gated by their own flags.
            batteryStatusViewModel.batteryStatusResource.observe(getViewLifecycleOwner(), Observer {
                upperSectionHandler.handleCarDataStatusForBatteryStatus(it)
                upperSectionHandler.handleGaugeBatteryStatus(it)
                middleSectionHandler.handleBatteryPluggedUnpluggedStatus(it)
                if (features.hvacInstantEnabled) {
                    lowerSectionHandler.handleHvacEnabling(it)
                }
                if (features.hasChargeInstant) {
                    lowerSectionHandler.handleInstantChargeEnabling(it)
                }
            })
        }
        if (features.hasHvacInstant) {
            hvacViewModel.hvacInstantStartResult.observe(getViewLifecycleOwner(), Observer {
                lowerSectionHandler.handleHvacInstantStartResource(it)
            })
        }
        if (features.hvacInstantEnabled) {
            hvacViewModel.hvacTimer.observe(getViewLifecycleOwner(), Observer{
                lowerSectionHandler.handleHvacTimer(it)
            })
        }
        if(features.hasHvacInstantLongPoll) {
            hvacViewModel.hvacStartLongPollResult.observe(getViewLifecycleOwner(), Observer{
                lowerSectionHandler.handleHvacInstantLongPollResource(it)
            })
        }
        if (features.hasChargeInstant) {
            // A null uiModel, returned when the event was already handled, falls into the empty
            // branch. The ONGOING state uses the "processing" wording key, while a click sets the
            // "loading" key.
            batteryStatusViewModel.chargeUIModel.observe(getViewLifecycleOwner(), Observer {
                val uiModel = it.getContentIfNotHandled()
                when (uiModel?.chargeStatus) {
                    ChargeStatus.ERROR -> { handleInstantChargeError() }
                    ChargeStatus.ONGOING -> { handleInstantChargeOngoing("carpage_charge_button_processing") }
                    ChargeStatus.COMPLETED -> { handleInstantChargeCompleted() }
                    else -> { }
                }
            })
        }
    }

    private fun handleInstantChargeError() {
        lowerSectionHandler.handleChargeClickError()
    }

    private fun handleInstantChargeCompleted() {
        lowerSectionHandler.handleChargeClickCompleted()
    }

    private fun handleInstantChargeOngoing(wordingKey: String) {
        lowerSectionHandler.handleChargeClickOngoing(wordingKey)
    }

    private fun initListeners() {
        // The tracking event is sent only when an application context is available.
        binding.middleSection.onManualMileageClicked = {
            manualMileageDialogFragmentHelper.showEditMileageDialog()
            requireActivity().applicationContext?.run {
                trackEvent("Car data", "Edit Mileage")
            }
        }

        handleBannerClick()
    }

    fun handleBannerClick() {
        // The click does nothing until a current VIN exists and the inhibitor LiveData holds a
        // status. The dialog is shown on the activity's fragment manager under the tag
        // BATTERY_INHIBITOR_STATUS.
        binding.bannerBinding.container.setOnClickListener({
            val vin = carListCache.getCurrentCar()?.vin
            vin ?: return@setOnClickListener
            val currStatusEnum: BatteryInhibitorStatusEnum? = batteryInhibitorViewModel.batteryInhibitorStatus.value?.data
            currStatusEnum ?: return@setOnClickListener
            activity?.run {
                val dialog =
                        BatteryInhibitorDialogFragment.newInstance(currStatusEnum, vin)
                dialog.show(supportFragmentManager, "BATTERY_INHIBITOR_STATUS")
            }
        })
    }

    /**
     * Reads the VIN from the car cache, whereas updateInstantHvacStatus and onConfirmDialog read
     * it from preferences.
     */
    fun retrieveVin() = carListCache.getCurrentCar()?.vin

    fun refreshBatteryStatus() {
        // Always forces a refresh by passing true.
        batteryStatusViewModel.retrieveBatteryStatus(retrieveVin(), true)
    }

    /**
     * For example, with battery and mileage on and lock off, this returns two observables.
     * Connecting them is left to the caller.
     */
    override fun refresh(forceRefresh: Boolean): List<ConnectableObservable<*>> {

        val vin = retrieveVin()
        return listOfNotNull(
                retrieveBatteryStatusConnectable(vin, forceRefresh),
                retrieveLockStatusConnectable(vin, forceRefresh),
                retrieveMileageStatus(vin, forceRefresh)
        )
    }

    fun getVehiculeModelParamForTracking() : Bundle {
        val paramsBundle = Bundle()
        // Falls back to an empty label when there is no current car or no tracking model.
        paramsBundle.putString("eventLabel", carListCache.getCurrentCar()?.carModelForTracking ?: "")
        return paramsBundle
    }

    /**
     * Both the last-update text and the middle section switch to a loading state while a refresh
     * runs.
     */
    override fun onRefreshStarted() {
        upperSectionHandler.updateCarDataLastUpdateTimeLoading()
        middleSectionHandler.onRefreshStarted()
    }

    /**
     * The error itself is not inspected; both sections just switch to their error display.
     */
    override fun onRefreshError(error: Throwable) {
        upperSectionHandler.updateCarDataLastUpdateTimeError()
        middleSectionHandler.onRefreshError()
    }

    /**
     * Each call appends one page to the pager adapter shared with the upper controller and the
     * renderer, so calling it twice adds two pages.
     */
    fun addFirstFragment() {
        displayBatteryAdapter.addFragment(BatteryStatusFragment.newInstance())
    }

    fun addSecondFragment() {
            displayBatteryAdapter.addFragment(BatteryStatusFragment2.newInstance())
    }
    override fun onDestroy() {
        super.onDestroy()
        // The cast throws ClassCastException if the indicator does not implement
        // ViewPager.OnPageChangeListener.
        binding.viewpager.removeOnPageChangeListener(binding.indicator as ViewPager.OnPageChangeListener)
        manualMileageDialogFragmentHelper.onDestroy()
    }

    /**
     * Item ids map to actions: 0 lock/unlock, 1 horn and lights, 2 charge, 3 climate, 4 engine
     * start.
     */
    override fun onDataPrivacySharedOn() {
        binding.carousel.setOnItemClick { item ->
            when (item.itemId) {
                0 -> {
                    //lock-unlock
                    val intent = Intent(requireContext(), RemoteLockUnlockActivity::class.java)
                    intent.putExtra("lock_unlock", locked)
                    startActivity(intent)}
                1 -> {
                    //hornlight
                    val intent = Intent(requireContext(), HornLightPageActivity::class.java)
                    startActivity(intent)}
                2 -> {
                    //charge
                    requireActivity().trackEvent("Charge planner", "Launch")
                    // Unlike the climate branch, the charge request is sent even when the VIN is
                    // null.
                    val carId = carListCache.getCurrentCar()?.vin
                    batteryStatusViewModel.postInstantCharge(carId)
                    lowerSectionHandler.handleChargeClickOngoing("carpage_charge_button_loading")
                }
                3 -> {
                    //Climat
                    val carId = carListCache.getCurrentCar()?.vin ?: return@setOnItemClick
                    requireActivity().trackEvent("Hvac",
                            "Launch"
                            ,params = getVehiculeModelParamForTracking())
                    // Long polling takes priority when both HVAC flags are true. The loading
                    // animation on item 3 starts even when neither flag is set.
                    if(carListCache.getCarFeaturesConfig()?.hasHvacInstantLongPoll == true)
                        hvacViewModel.checkHvacLongPollResponse(carId)
                    else if(carListCache.getCarFeaturesConfig()?.hasHvacInstant == true)
                        hvacViewModel.postHvacInstantStart(carId)
                    lowerSectionHandler.launchOngoingAnimBtn(3, wording.getOrKey("carpage_charge_button_loading"))
                }
                4 -> {
                    //EngineStart
                    val intent = Intent(requireContext(), EngineStartControlPageActivity::class.java)
                    startActivity(intent)
                }
                else -> {
                    StringBuilder("unknown Item Id ").append(item.itemId).append(' ').append(item.label)
                }
            }
        }
    }

    override fun handleSslError(activity: Activity, message: String?): Boolean {
        // Delegates to the default implementation in SslErrorHandler.
        return super<SslErrorHandler>.handleSslError(activity, message)
    }

    override fun showSslErrorPopup(activity: Activity, onRetry: () -> Unit) {
        // Delegates to the default popup in SslErrorHandler.
        super<SslErrorHandler>.showSslErrorPopup(activity, onRetry)
    }

    /**
     * While sharing is off, every carousel item opens the privacy dialog instead of its action.
     */
    override fun onDataPrivacySharedOff() {
        upperSectionHandler.updateCarDataTextVehicleNotPaired()
        binding.carousel.setOnItemClick {
            DataPrivacyDialogs.showDataPrivacyDialogFragment(
                    requireFragmentManager(),
                carListCache
            )
        }
    }

    override fun handleDataPrivacy(carListCache: CarViewModel3) {
        // Delegates to the default DataPrivacyListener implementation, passing the injected car
        // cache.
        super<DataPrivacyListener>.handleDataPrivacy(carListCache)
    }

    override fun batteryInhibitorWillBeDisabled(currStatusEnum: BatteryInhibitorStatusEnum) {
        // Keeps the carousel enabled while the inhibitor is about to be lifted.
        binding.batteryStatus = currStatusEnum
        binding.carousel.isEnabledFlag = true
    }

    /**
     * An active inhibitor clears the carousel flag and disables every feature item.
     */
    override fun batteryInhibitorEnabled(currStatusEnum: BatteryInhibitorStatusEnum) {
        binding.batteryStatus = currStatusEnum
        binding.carousel.isEnabledFlag = false
        binding.carousel.disableAllFeatures()
    }

    /**
     * Like the other callbacks, the banner status is updated here too.
     */
    override fun batteryInhibitorDisabled(currStatusEnum: BatteryInhibitorStatusEnum) {
        // Re-enables the carousel flag, matching batteryInhibitorWillBeDisabled.
        binding.batteryStatus = currStatusEnum
        binding.carousel.isEnabledFlag = true
    }
}
