/*
 * Shows a card for the address picked in a location search and wires up its three buttons: an
 * in-app itinerary, handing the destination to an external navigation app, and sending it to the
 * current car. Three LiveData streams drive it, coming from activity-scoped view models and the
 * car cache. A new search result rewrites the address text and the click listeners, a car change
 * restyles the buttons, and a send-to-car response re-enables the buttons and shows a banner. The
 * send-to-car listener is set only from the DataPrivacyListener callbacks, and it reads the stored
 * searchResult field rather than a captured value.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import javax.inject.Named
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.srp.SendToCarAttributes

class AddressCardFragment : Fragment(), DataPrivacyListener {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var landingViewModel: CarLocationViewModel

    private lateinit var sendToCarViewModel: SendDestinationViewModel

    /**
     * Latest result seen by handleSearchResult; the send-to-car click reads this field, so it uses
     * the newest search even though its listener is installed separately.
     */
    private var searchResult: SearchResult? = null

    /**
     * Label texts looked up by wording keys such as "poi_itinerary", injected under the "labels"
     * qualifier.
     */
    @field:Named("labels")
    @Inject
    lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields, viewModelFactory in
        // particular, are set before onCreate uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives the same view model instances that the activity's other
        // fragments get, which is how the search result and the send response reach this card.
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .apply {
                landingViewModel = get(CarLocationViewModel::class.java)
                sendToCarViewModel = get(SendDestinationViewModel::class.java)
            }
        // Observers follow the fragment's lifecycle, and every handler calls requireView(), which
        // throws when no view exists, so they depend on delivery happening only while the view is
        // present.
        landingViewModel.searchResult.observe(this, ::handleSearchResult)

        carListCache.currentCarData.observe(this, ::handleCarChange)

        sendToCarViewModel.response.observe(this, ::handleSendToCar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.address_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWordings()
    }

    private fun initWordings() {
        // Captions are upper-cased label texts, set once per view creation and not touched by car
        // or result changes.
        requireView().findViewById<MyrRoundedButton>(R.id.send_to_car_cta).text = wording
            .getOrKey("navigation_send_to_car").uppercase()
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).text = wording
            .getOrKey("navigation_cta_send").uppercase()
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta).text = wording
            .getOrKey("poi_itinerary").uppercase()
    }

    private fun handleSearchResult(result: SearchResult?) {
        // A null result clears the address text instead of leaving the previous address shown.
        requireView().findViewById<TextView>(R.id.address_textview).text = result?.text ?: ""

        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta).setOnClickListener {
            // With no known origin the click only requests location and returns, so the user must
            // click again once an origin is available.
            landingViewModel.origin.value.let { origin ->
                if (origin == null) {
                    landingViewModel.requestLocation()
                    return@let
                }
                context?.let { it.trackEvent("Itinerary results", "Itinerary details") }
                // A navigation is built on each click, so the remote config and the car's electric
                // flag are read at click time.
                val navigation = NavigationFactory.createFactory(remoteConfig, carListCache.isElectric())
                    .makeNavigation()
                // The tracking event above is sent even when result is null and no navigation
                // starts.
                if (result != null) {
                    navigation.navigateTo(requireActivity(), origin, result.latLng, result.text ?: "")
                }
            }
        }

        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).setOnClickListener {
            context?.let { it.trackEvent("Itinerary results", "Send to vehicle") }
            // The destination intent is built from a possibly null latLng; when it comes back
            // null, the no-navigation-app label is shown as an error.
            val intent: Intent? = MapUtils.buildDestinationIntent(result?.latLng,
                requireActivity().packageManager, wording.getOrKey("navigation_cta_send"))
            if (intent != null) {
                startActivity(intent)
            } else {
                view?.let { it1 ->
                    showErrorMessage(it1, wording.getOrKey("generic_error_no_navigation_app"))
                }
            }
        }
        // Stored before handleDataPrivacy so that a send-to-car listener set by a privacy callback
        // reads this result.
        searchResult = result
        handleDataPrivacy(carListCache)
    }

    override fun onDataPrivacySharedOff() {
        // With sharing off, the button opens the data privacy dialog and sends nothing.
        requireView().findViewById<MyrRoundedButton>(R.id.send_to_car_cta).setOnClickListener {
            DataPrivacyDialogs.showDataPrivacyDialogFragment(requireFragmentManager(), carListCache)
        }
    }

    override fun onDataPrivacySharedOn() {
        requireView().findViewById<MyrRoundedButton>(R.id.send_to_car_cta).setOnClickListener {
            // The other two buttons stay disabled until handleSendToCar re-enables them when the
            // response arrives.
            disableBottomButton()
            sendDestinationToCar(searchResult)
        }
    }

    private fun sendDestinationToCar(destination: SearchResult?) {
        // A null destination sends nothing, and the VIN passed on is null when the cache has no
        // current car.
        destination?.let {
            sendToCarViewModel.sendDestinationToCar(carListCache.getCurrentCar()?.vin, destination.text, destination.text,
                destination.latLng, destination.googlePlaceId)
        }
    }

    private fun handleCarChange(car: Car?) {
        // A null car counts as neither electric nor OTP-paired.
        val isElectric = car?.isElectric() ?: false
        val pairedOTP = car?.isOTPPaired() ?: false
        // Elvis binds tighter than &&, so this reads as pairedOTP && (hasSendToCar ?: false); for
        // example, a paired car with no features config gives false.
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).isLight =
            (pairedOTP && carListCache.getCarFeaturesConfig()?.hasSendToCar ?: false)
        // The electric style of open_with changes only for unpaired cars, so a paired car keeps
        // whatever value it had before.
        if (!pairedOTP) {
            requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta).isElectric = isElectric
        }
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta).isElectric = isElectric

        // Non-electric cars always pass true, while electric ones follow the
        // "ze_smart_route_planner" remote flag.
        val isSmartRoutePlannerEnabled: Boolean = if (isElectric) {
            remoteConfig.getBoolean("ze_smart_route_planner")
        } else true

        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta)
            .flipping(isSmartRoutePlannerEnabled)

        requireView().findViewById<MyrRoundedButton>(R.id.send_to_car_cta).isElectric =
            isElectric
        // Same paired-and-feature condition that sets isLight on open_with_cta.
        requireView().findViewById<MyrRoundedButton>(R.id.send_to_car_cta)
            .flipping(pairedOTP && carListCache.getCarFeaturesConfig()?.hasSendToCar ?: false)
    }

    private fun handleSendToCar(resource: Resource<Kamereon2Resource<SendToCarAttributes>>) {
        // Runs first for every status, undoing the disableBottomButton call made by the send
        // click.
        enableBottomButton()
        // Any status other than SUCCESS, not only an explicit error, shows the error banner.
        when (resource.status) {
            Status.SUCCESS -> requireView().findViewById<RelativeLayout>(R.id.address_card_container)
                ?.let { view ->
                    SnackbarHelper.showSuccessMessage(view, wording.getOrKey("send_to_car_success_banner"))
                }
            else -> requireView().findViewById<RelativeLayout>(R.id.address_card_container)
                ?.let { view ->
                    showErrorMessage(view, wording.getOrKey("send_to_car_error_banner"))
                }
        }
    }

    private fun enableBottomButton() {
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta)
            .isEnabled = true
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta)
            .isEnabled = true
    }

    private fun disableBottomButton () {
        // send_to_car_cta itself stays enabled; only the two other buttons are locked.
        requireView().findViewById<MyrRoundedButton>(R.id.open_with_cta)
            .isEnabled = false
        requireView().findViewById<MyrRoundedButton>(R.id.itinerary_cta)
            .isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
