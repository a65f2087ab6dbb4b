/*
 * Shows where the current car was last located (its distance, address and update time) and offers
 * buttons to open a navigation app or start an itinerary to it. onAttach injects the dependencies,
 * takes the activity-scoped CarLocationViewModel, routes its location results to resourceCallback
 * and routes current-car changes to handleCarChange. onViewCreated then fills the fixed texts and
 * wires the refresh and call-to-action buttons. The refresh icon asks the view model for the
 * current car's location. The loading, success and error states of that request update the text
 * views. lastCarLocationResult keeps the last successful data, which both buttons and the error
 * path reuse.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Resource
import javax.inject.Inject

class CarLocationFragment : Fragment() {

    /**
     * Creates the CarLocationViewModel in onAttach; it must be injected before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies every label and message in this screen, looked up by key through getOrKey.
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Comes from the activity's ViewModel store, so other fragments of the same activity share
     * this instance and its location and origin data.
     */
    lateinit var landingViewModel: CarLocationViewModel

    /**
     * Supplies the current car, whose vin is used for refresh and whose electric flag is used for
     * the buttons and navigation choice.
     */
    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var mileageFormatter: DistanceFormatter

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Holds the data of the last successful location result and stays null until one arrives.
     * Errors redraw from it, so earlier values stay on screen.
     */
    var lastCarLocationResult: CarLocationResult? = null

    override fun onAttach(context: Context) {
        // Injection runs first because the lines below read viewModelFactory and carListCache.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        landingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CarLocationViewModel::class.java)
        // Each emitted Resource dispatches to the matching onSuccess, onLoading or onError of
        // resourceCallback.
        landingViewModel.carLocationResultData.observe(this, Observer {
            it.handle(resourceCallback)
        })
        carListCache.currentCarData.observe(this, CarLocationObserver(::handleCarChange))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_carlocation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWordings()
        initListeners()
        initClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initWordings() {
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).text = wording.getOrKey("navigation_cta_send")
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta).text = wording.getOrKey("poi_itinerary")
        // Until a result arrives, the title shows the error wording in place of a time.
        setLastUpdateTime(null)
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_refresh).setOnClickListener {
            // Refresh does nothing while no current car is set.
            carListCache.currentCarData.value?.let {
                landingViewModel.getFullCarLocation(it.vin, true)
            }
        }
    }

    private fun initClick() {
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta)
            .setOnClickListener {
                val intent = MapUtils.buildDestinationIntent(
                    lastCarLocationResult?.toLatLng(), requireActivity().packageManager,
                    wording.getOrKey("navigation_cta_send")
                )
                // A null intent leads to the no-navigation-app error message instead of starting
                // an activity.
                if (intent != null) {
                    startActivity(intent)
                } else {
                    view?.let {
                        it.showErrorMessage(wording.getOrKey("generic_error_no_navigation_app"))
                    }
                }
            }
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta)
            .setOnClickListener {
                // Without a known origin, this tap only requests the device location and does not
                // navigate.
                if (landingViewModel.origin.value == null) {
                    landingViewModel.requestLocation()
                } else {
                    NavigationFactory.createFactory(remoteConfig, carListCache.isElectric())
                        .makeNavigation().let { navigation ->
                            lastCarLocationResult?.let {
                                val bundle = Bundle()
                                bundle.putBoolean("is_walking", true)
                                navigation.navigateTo(
                                    requireActivity(),
                                    landingViewModel.origin.value,
                                    it.toLatLng(),
                                    it.address.orEmpty(),
                                    bundle
                                )
                            }
                        }
                }

            }
    }

    private val resourceCallback = object : Resource.Callback<CarLocationResult> {
        override fun onSuccess(resource: Resource<CarLocationResult>) {
            // resource.data may be null, in which case setCarInfos shows the error wording in
            // every field.
            lastCarLocationResult = resource.data
            stopRefreshAnimation()
            setCarInfos(lastCarLocationResult)
        }

        override fun onLoading(resource: Resource<CarLocationResult>) {
            startRefreshAnimation()
            requireView().findViewById<AppCompatTextView>(R.id.car_distance_matrix).text = wording.getOrKey("generic_retrieving_data")
            requireView().findViewById<AppCompatTextView>(R.id.car_address).text = wording.getOrKey("generic_retrieving_data")
            // The time is refreshed during loading only when the loading data carries coordinates.
            if (resource.data?.toLatLng() != null) {
                setLastUpdateTime(resource.data?.lastUpdateTime)
            }
        }

        override fun onError(resource: Resource<CarLocationResult>) {
            stopRefreshAnimation()
            // An error redraws the previous successful values rather than clearing them.
            setCarInfos(lastCarLocationResult)
        }
    }

    private fun setCarInfos(result: CarLocationResult?) {
        // The distance is divided by 1000 before formatting, and a null result or distance passes
        // null. If the formatter returns an empty string, the error wording is shown instead.
        var distance: String = mileageFormatter.convertToMileAndFormatIfNeeded(
                result?.distanceInMeter?.div(1000))
        if (distance == "") {
            distance = wording.getOrKey("battery_status_error")
        }
        requireView().findViewById<AppCompatTextView>(R.id.car_distance_matrix).text = distance
        requireView().findViewById<AppCompatTextView>(R.id.car_address).text = result?.address ?: wording.getOrKey("battery_status_error")
        setLastUpdateTime(result?.lastUpdateTime)
    }

    private fun setLastUpdateTime(lastUpdateTime: String?) {
        // Falls back to the error wording when there is no time or it cannot be formatted
        val date = lastUpdateTime?.let { KamereonTimeFormatter.formatKamereonServerTime(it, wording) }
            ?: wording.getOrKey("battery_status_error")
        // The title and the formatted date are joined with two spaces.
        requireView().findViewById<AppCompatTextView>(R.id.tv_car_location_title).text =
            wording.getOrKey("find_my_car_position_title") + "  " + date
    }

    private fun startRefreshAnimation() {
        val imageView = requireView().findViewById<AppCompatImageView>(R.id.iv_refresh)
        // The icon stays disabled while loading, so refresh cannot be retriggered until success or
        // error re-enables it.
        imageView.isEnabled = false
        requireView().findViewById<AppCompatImageView>(R.id.iv_refresh).startAnimation()
    }

    private fun stopRefreshAnimation() {
        val imageView = requireView().findViewById<AppCompatImageView>(R.id.iv_refresh)
        imageView.isEnabled = true
        requireView().findViewById<AppCompatImageView>(R.id.iv_refresh).stopAnimation()
    }

    private fun handleCarChange(car: Car?) {
        // A null car is treated as non-electric.
        val isElectric = car?.isElectric() ?: false
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).isElectric = isElectric
        val cta = requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta)
        cta.isElectric = isElectric
        // Flipping is true for every non-electric car and for electric cars when the remote flag
        // is on. It is false only for an electric car with the flag off. This check reads
        // carListCache rather than the car passed in.
        cta.flipping(carListCache.isElectric() && remoteConfig.getBoolean("ze_smart_route_planner") ||
            !carListCache.isElectric())
    }
}
