/*
 * Shows one summary row for either the charge planner or the climate (hvac) planner of the current
 * car. The factory methods set a data_type argument, and onCreate turns it into a
 * PlannerEntryConfig. Dependencies are injected on attach, and view models are obtained in
 * onActivityCreated. Their LiveData drive the row through handleLoading, handleSuccess and
 * handleError. The refresh manager and an OK result from the planner screen both reload the
 * schedule. A CHARGE_BLOCKED battery inhibitor status replaces the row with a not-available
 * message.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.bradeza.ui.refresh.RefreshManager
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import io.reactivex.observables.ConnectableObservable
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

/**
 * Displays charge and pre-conditioning planner summary information.
 */
open class ScheduleEntryFragment : Fragment(),
        DataPrivacyListener,
        SslErrorHandler,
        RefreshManager.Refreshable {
  /**
   * The injected fields are filled by injectMembers in onAttach. batteryInhibitorViewModel,
   * plannerViewModel, binding and plannerEntryConfig are set later in the lifecycle and must not
   * be read before then.
   */
  @Inject open lateinit var refreshManager : RefreshManager
  @Inject override lateinit var gigyaApi : GigyaApiConnect
  @Inject open lateinit var carListCache : CarViewModel3
  @Inject override lateinit var renaultSecurity : ErrorDialogHelper
  @Inject override lateinit var appCleaner : AppDatabases
  @Inject open lateinit var viewModelFactory : ViewModelProvider.Factory
  open lateinit var batteryInhibitorViewModel : BatteryInhibitorViewModel
  @Inject override lateinit var wording: Map<String, String>
  private lateinit var plannerViewModel : SchedulePlannerViewModel
  private lateinit var binding : ScheduleEntryBinding
  private lateinit var plannerEntryConfig : PlannerEntryConfig
  /**
   * Holds the last successful battery inhibitor result, so the schedule's onSuccess can apply it
   * again after handleSuccess has redrawn the row.
   */
  open var statusEnum : Resource<BatteryInhibitorStatusEnum?>? = null

  companion object Factory {
    @JvmStatic
    fun newChargeInstance() = newInstance("charge_schedule")
    @JvmStatic
    fun newHvacInstance() = newInstance("hvac_schedule")
    @JvmStatic
    private fun newInstance(dataType : String) : ScheduleEntryFragment {
      return ScheduleEntryFragment().apply {
        arguments = Bundle().apply {
          putString("data_type", dataType)
        }
      }
    }
  }
  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so refreshManager is already set when onCreate
    // registers with it.
    injectMembers()
    super.onAttach(context)
  }

  protected open fun injectMembers() = AndroidSupportInjection.inject(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument passes an empty string to create. The register call here is paired with
    // unregister in onDestroy.
    plannerEntryConfig = PlannerEntryConfig.create(arguments?.getString("data_type") ?: "")
    refreshManager.register(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = ScheduleEntryBinding.inflate(inflater, container)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This placeholder row always uses the charge title and not-programmed keys, whatever the
    // config, until a schedule or status result replaces it.
    val titleRes = wording.getOrKey("charge_car_page_title")
    val labelRes = wording.getOrKey("charge_car_page_not_programmed")
    val imageRes = plannerEntryConfig.iconResId
    binding.entry = PlannerEntryData(title = titleRes, subTitle = labelRes, iconResId = imageRes)
    handleDataPrivacy(carListCache)
  }

  override fun onDataPrivacySharedOff() {
    binding.rootLayout.setOnClickListener {
      DataPrivacyDialogs.showDataPrivacyDialogFragment(requireFragmentManager(), carListCache)
    }
  }

  override fun onDataPrivacySharedOn() {
    binding.rootLayout.setOnClickListener {
      // Clicks do nothing until a schedule result with data has arrived. Request code 1896 is
      // matched again in onActivityResult.
      plannerViewModel.scheduleItemsResult.value?.data?.let { data ->
        val intent = plannerEntryConfig.buildIntent.invoke(requireActivity(), data)
        trackScheduleOfHvacAndCharge()
        startActivityForResult(intent, 1896)
      }
    }
  }

  private fun trackScheduleOfHvacAndCharge() {
    // Any other data_type sends no event. For hvac the label is empty when there is no current
    // car.
    val isChargeSchedule = arguments?.getString("data_type") == "charge_schedule"
    val isHvacSchedule = arguments?.getString("data_type") == "hvac_schedule"
    if (isChargeSchedule) {
      requireActivity().trackEvent("Car data", "Charge planner")
    } else if (isHvacSchedule) {
      val data = Bundle()
      data.putString("eventLabel", carListCache.getCurrentCar()?.carModelForTracking ?: "")
      requireActivity().trackEvent("Car data", "Hvac", params = data)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The battery inhibitor view model is scoped to the activity, so other fragments of that
    // activity can share it. The planner view model is scoped to this fragment.
    val viewModelProvider = activity?.let { ViewModelProviders.of(it, viewModelFactory) }
    if (viewModelProvider != null) {
      // One per entry: the charge and climate entries of a car page each show their own schedules.
      plannerViewModel = ViewModelProviders.of(this, viewModelFactory).get(SchedulePlannerViewModel::class.java)
      batteryInhibitorViewModel = viewModelProvider.get(BatteryInhibitorViewModel::class.java)
    }
    plannerViewModel.scheduleItemsResult.observe(viewLifecycleOwner, Observer { resource ->
      resource.handle(resourceListener)
    })
    // Only SUCCESS results are stored and applied. Loading and error emissions leave both the row
    // and statusEnum unchanged.
    batteryInhibitorViewModel.batteryInhibitorStatus.observe(viewLifecycleOwner, Observer { stat ->
      when (stat.status) {
        Status.SUCCESS -> {
          handleBatteryInhibitorStatus(stat)
          statusEnum = stat
        }
        else -> Unit
      }
    })
  }

  private fun handleBatteryInhibitorStatus(stat: Resource<BatteryInhibitorStatusEnum?>) {
    // Any status other than CHARGE_BLOCKED leaves the row as it is.
    if(stat.data == BatteryInhibitorStatusEnum.CHARGE_BLOCKED){
      val titleRes = wording.getOrKey(plannerEntryConfig.titleKey)
      val labelRes = wording.getOrKey("alert_data_not_available")
      val imageRes = plannerEntryConfig.iconResId
      binding.entry = PlannerEntryData(isTextEnabled = false, title = titleRes, subTitle = labelRes, iconResId = imageRes)
    }
  }

  private val resourceListener : Resource.Callback<List<ChargeScheduleItem>> = object : Resource.Callback<List<ChargeScheduleItem>> {
    override fun onSuccess(resource: Resource<List<ChargeScheduleItem>>) {
      handleSuccess(resource.data)
      // Order matters here. handleSuccess redraws the row first, then a stored CHARGE_BLOCKED
      // status overwrites it, so the blocked message survives later schedule reloads.
      statusEnum?.let { handleBatteryInhibitorStatus(it) }
    }

    override fun onLoading(resource: Resource<List<ChargeScheduleItem>>) = handleLoading()

    override fun onError(resource: Resource<List<ChargeScheduleItem>>) = handleError(resource.throwable)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      1896 -> if (resultCode == Activity.RESULT_OK) {
        // Reload the schedule items once the planner screen returns OK
        val vin = carListCache.getCurrentCar()?.vin
        // connect() starts the reload at once. The VIN is null when no car is current and is
        // passed on as it is.
        plannerEntryConfig.getData.invoke(plannerViewModel, vin, false).connect()
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    refreshManager.unregister(this)
  }

  override fun refresh(forced: Boolean) : List<ConnectableObservable<*>> {
    val vin = carListCache.getCurrentCar()?.vin
    // The observable is returned here without being connected, unlike onActivityResult, which
    // connects its own.
    return mutableListOf(plannerEntryConfig.getData.invoke(plannerViewModel, vin, forced))
  }

  override fun onRefreshStarted() {
    handleLoading()
  }

  override fun onRefreshError(e: Throwable) {
    handleError(e)
  }
  private fun handleSuccess(entities: List<ChargeScheduleItem>?) {
    // Deactivated items are dropped before counting: from three items with one not activated, two
    // reach findNextScheduleInfo. A null list becomes empty.
    val items = entities?.filter { it.activated } ?: emptyList()
    val (totalItems, nextScheduledItem) = items.findNextScheduleInfo()

    // Set the title
    val titleRes = wording.getOrKey(plannerEntryConfig.titleKey)

    // Update the summary section to disclose next scheduled item if any
    val status = nextScheduledItem?.let { plannerEntryConfig.formatChargeInfo.invoke(it, requireContext(), wording) }
      ?: wording.getOrKey(plannerEntryConfig.notProgrammedKey)

    // The icon
    val imageRes = plannerEntryConfig.iconResId

    // Only this success path passes isClickable = true. size carries the total returned by
    // findNextScheduleInfo.
    binding.entry = PlannerEntryData(isClickable = true, title = titleRes,
      subTitle = status, size = totalItems, iconResId = imageRes)
  }

  private fun handleLoading() {
    val titleRes = wording.getOrKey(plannerEntryConfig.titleKey)
    val labelRes = wording.getOrKey("generic_retrieving_data")
    val imageRes = plannerEntryConfig.iconResId
    binding.entry = PlannerEntryData(title = titleRes, subTitle = labelRes, iconResId = imageRes)
  }

  private fun handleError(throwable: Throwable?) {
    // The message is null when the throwable or its message is absent. The row is then put in the
    // not-available state with its text disabled.
    handleSslError(requireActivity(), throwable?.localizedMessage)
    val titleRes = wording.getOrKey(plannerEntryConfig.titleKey)
    val labelRes = wording.getOrKey("alert_data_not_available")
    val imageRes = plannerEntryConfig.iconResId
    binding.entry = PlannerEntryData(isTextEnabled = false, title = titleRes, subTitle = labelRes, iconResId = imageRes)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
