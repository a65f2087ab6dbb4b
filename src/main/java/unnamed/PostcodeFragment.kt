/*
 * Shows an address form that works in one of two modes: a place search driven by typed text, or
 * street, city and postcode entered by hand, which the Address getters read back. Typed search
 * text passes through a 200 ms debounce and the three-character filter before it reaches the view
 * model. The view model's places, currentAddress and errorMessage streams then feed a drop-down,
 * the manual fields or an error snackbar. A location listener, connected while the fragment is
 * resumed, stores the last known position, which biases searches and is needed to resolve the
 * current address when the address field's icon is tapped. Every mode switch through
 * toggleAutocompleteAddress clears all fields, so fields are always filled after the switch.
 */
package unnamed

import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.NetworkStatus
import com.accenture.myrenault.features.navigation.utils.MRLocationListener
import com.accenture.myrenault.features.postcode.InstantAutoCompleteTextView
import com.accenture.bradeza.ui.PoweredEdit
import com.pelderio.myrui.widget.ClearableTextInputEditText
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import unnamed.RxTextView
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.googleservices.models.placedetails.AddressComponentsItem
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection.inject

class PostcodeFragment : Fragment(), Address {

    /**
     * Built in onCreate from the wording map and the location client, connected in onResume, and
     * disconnected in onPause or as soon as a position arrives.
     */
    private lateinit var mrLocationListener: MRLocationListener
    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Assigned in onCreateView, so anything that reads it must run after that.
     */
    private lateinit var fragmentPostcodeBinding: AddressFormBinding
    private lateinit var placesViewModel: AddressViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null until a location update arrives, and set back to null when GPS is reported off; it is
     * passed to autocomplete requests and required by launchCall.
     */
    private var lastLocation: LatLng? = null
    @Inject
    lateinit var konfig: Konfig
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Holds the text-change subscription made in onViewCreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * True until the first toggleAutocompleteAddress call, which prePopulate makes during
     * onViewCreated, so that first call does not pull focus to the search field.
     */
    private var firstToggle = true

    companion object {}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory and wording are set before
        // onCreate uses them.
        inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance comes back while the fragment
        // lives.
        placesViewModel = ViewModelProviders.of(this, viewModelFactory)[AddressViewModel::class.java]
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        mrLocationListener = MRLocationListener(this, wording, fusedLocationClient, SettingsClient(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        fragmentPostcodeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_postcode, container, false)
        return fragmentPostcodeBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentPostcodeBinding.konfig = konfig
        view.findViewById<TextInputLayout>(R.id.input_layout_search_address).hint = wording["profile_infos_fields_address"]
        view.findViewById<TextInputLayout>(R.id.input_layout_address).hint = wording["profile_infos_fields_address"]
        view.findViewById<TextInputLayout>(R.id.input_layout_city).hint = wording["profile_infos_fields_city"]
        view.findViewById<TextInputLayout>(R.id.input_layout_postal_code).hint = wording["profile_infos_fields_postal_code"]

        // Placed here because prePopulate dereferences view, which is only non-null once
        // onCreateView has returned.
        prePopulate()

        // Only a PlaceDetailsResponse item fills the manual fields; a click on any other item type
        // is ignored.
        view.findViewById<InstantAutoCompleteTextView>(R.id.searchview_address).setOnItemClickListener { adapterView, _, position, _ ->
            adapterView?.getItemAtPosition(position)?.apply {
                if (this is PlaceDetailsResponse) {
                    populateAddress(this)
                }
            }
        }

        // Text changes are debounced and passed through the length predicate before the lookup runs
        disposables.add(RxJavaPlugins.onAssembly(ObservableFilter(RxTextView.textChanges(view.findViewById(R.id.searchview_address))
                .debounce(200, TimeUnit.MILLISECONDS), CharSequenceLengthFilter))
                .doOnNext {
                    if (it.length >= 3) {
                        val networkStatus = requireContext().networkStatus()
                        // A lookup runs only on a connected network; without data, or with
                        // airplane mode on, the view model gets a wording key for its error stream
                        // instead, and any other status does nothing.
                        when (networkStatus) {
                            NetworkStatus.IS_CONNECTED -> placesViewModel.complete(it.toString(), lastLocation)
                            NetworkStatus.WITHOUT_DATA -> placesViewModel.tryErrorMessage("generic_nodata")
                            NetworkStatus.WITHOUT_DATA_AND_AIRPLANE_ON -> placesViewModel.tryErrorMessage("generic_airplane_message_body")
                            else -> { }
                        }
                    }
                }
                .subscribe())

        view.findViewById<TextView>(R.id.address_switch_button).setOnClickListener {
            // A hidden search layout means manual mode is showing, so the click turns search on;
            // otherwise it switches to manual entry.
            toggleAutocompleteAddress(view.findViewById<TextInputLayout>(R.id.input_layout_search_address).visibility == View.GONE)
        }

        view.findViewById<PoweredEdit>(R.id.input_address).apply {
            setOnIconClickedListener(object : PoweredEdit.IconClickListener {
                override fun onIconClicked(event: MotionEvent) {
                    // Tapping the icon inside the address field resolves the stored position into
                    // an address.
                    launchCall()
                }
            })
        }

        placesViewModel.places.reObserve(this, placesObserver)
        placesViewModel.currentAddress.reObserve(this, currentAddressObserver)
        placesViewModel.errorMessage.reObserve(this, errorObserver)

        // Location events are tied to the view lifecycle, unlike the three view model observers,
        // which use the fragment itself as owner.
        mrLocationListener.locationEventData.observe(viewLifecycleOwner, locationEventObserver)
    }

    override fun onResume() {
        super.onResume()
        // Location updates are only requested while the fragment is resumed.
        mrLocationListener.connectListener()
    }

    override fun onPause() {
        super.onPause()
        mrLocationListener.disconnectListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the subscription but leaves the composite usable for later additions.
        disposables.clear()
    }

    /**
     * Each getter returns null once the view is gone; otherwise it returns the manual field's
     * current text, even while that field is hidden in search mode.
     */
    override fun getAddress() = view?.findViewById<PoweredEdit>(R.id.input_address)?.text?.toString()
    override fun getCity() = view?.findViewById<ClearableTextInputEditText>(R.id.input_city)?.text?.toString()
    override fun getPostcode() = view?.findViewById<ClearableTextInputEditText>(R.id.input_postal_code)?.text?.toString()

    /**
     * The form counts as valid only when none of the three layouts shows error text; a null or
     * empty error counts as no error.
     */
    fun isFormValid() = TextUtils.isEmpty(fragmentPostcodeBinding.root.findViewById<TextInputLayout>(R.id.input_layout_address).error)
            && TextUtils.isEmpty(fragmentPostcodeBinding.root.findViewById<TextInputLayout>(R.id.input_layout_city).error)
            && TextUtils.isEmpty(fragmentPostcodeBinding.root.findViewById<TextInputLayout>(R.id.input_layout_postal_code).error)


    private fun prePopulate() {
        arguments?.run {
            val address = getString("arg_address")
            val city = getString("arg_city")
            val postcode = getString("arg_postcode")
            // If any one argument is non-empty, manual mode is shown with all three fields set.
            // For example, only arg_city set gives a filled city field beside empty address and
            // postcode fields. With no arguments, or all three empty, search mode is shown.
            if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(postcode)) {
                // The toggle must come before the setText calls because it clears every field.
                toggleAutocompleteAddress(false)
                view!!.findViewById<PoweredEdit>(R.id.input_address).setText(address)
                view!!.findViewById<ClearableTextInputEditText>(R.id.input_city).setText(city)
                view!!.findViewById<ClearableTextInputEditText>(R.id.input_postal_code).setText(postcode)
                return
            }
        }
        toggleAutocompleteAddress(true)
    }

    /**
     * On success, a new adapter is built from the results and the drop-down is opened; loading,
     * error and null resources leave the current list untouched.
     */
    private val placesObserver = Observer<Resource<List<PlaceDetailsResponse>>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { data ->
                    view!!.findViewById<InstantAutoCompleteTextView>(R.id.searchview_address).apply {
                        setAdapter(AddressAdapter(this@PostcodeFragment.requireContext(), data, wording["generic_no_result"]))
                        showDropDown()
                    }
                }
            }
            Status.ERROR -> it?.throwable
            Status.LOADING, null -> {
            }
        }
    }

    private val currentAddressObserver = Observer<Resource<PlaceDetailsResponse>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.apply {
                    populateAddress(this)
                } ?: errorMessage("generic_nolocation")
            }
            Status.ERROR -> errorMessage("generic_nolocation")
            else -> { }
        }
    }

    /**
     * Each component fills at most one field, and locality is checked before postal_code.
     * Components with neither type, or with null types, are skipped. When several components match
     * the same type, the last one wins.
     */
    private fun checkType(addressComponent: AddressComponentsItem) {
        if (addressComponent.types?.contains("locality") == true) {
            view!!.findViewById<ClearableTextInputEditText>(R.id.input_city).setText(addressComponent.longName)
        } else if (addressComponent.types?.contains("postal_code") == true) {
            view!!.findViewById<ClearableTextInputEditText>(R.id.input_postal_code).setText(addressComponent.longName)
        }
    }

    private fun populateAddress(it: PlaceDetailsResponse) {
        // The toggle runs first because it clears every field; the result name then goes into the
        // street field.
        toggleAutocompleteAddress(false)
        view!!.findViewById<PoweredEdit>(R.id.input_address).setText(it.result.name)
        for (addressComponent in it.result.addressComponents.orEmpty()) {
            checkType(addressComponent)
        }
    }

    private fun toggleAutocompleteAddress(enable: Boolean) {
        // Every switch resets all four texts, so anything typed in the other mode is lost.
        view!!.findViewById<InstantAutoCompleteTextView>(R.id.searchview_address).setText("")
        view!!.findViewById<TextInputLayout>(R.id.input_layout_search_address).apply {
            visibility = if (enable) View.VISIBLE else View.GONE
            // Search mode takes focus on every call except the first; manual mode always focuses
            // the address field.
            if (!firstToggle && enable) {
                requestFocus()
            }
        }
        if (firstToggle) {
            firstToggle = false
        }

        view!!.findViewById<PoweredEdit>(R.id.input_address).setText("")
        view!!.findViewById<TextInputLayout>(R.id.input_layout_address).apply {
            visibility = if (enable) View.GONE else View.VISIBLE
            if (!enable) {
                requestFocus()
            }
        }
        view!!.findViewById<ClearableTextInputEditText>(R.id.input_city).setText("")
        view!!.findViewById<TextInputLayout>(R.id.input_layout_city).apply {
            visibility = if (enable) View.GONE else View.VISIBLE
        }
        view!!.findViewById<ClearableTextInputEditText>(R.id.input_postal_code).setText("")
        view!!.findViewById<TextInputLayout>(R.id.input_layout_postal_code).apply {
            visibility = if (enable) View.GONE else View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.address_switch_button).text = if (enable) wording["profile_infos_fields_address_manually"] else wording["profile_infos_fields_address_search"]
    }

    private fun launchCall() {
        // Without a stored position, the no-location error is shown and the view model is not
        // called; a successful request answers through currentAddressObserver.
        lastLocation?.apply {
            placesViewModel.getAddress(this)
        } ?: errorMessage("generic_nolocation")
    }

    /**
     * Null messages are ignored.
     */
    private val errorObserver = Observer<String> { message -> message?.also { errorMessage(it) } }

    private fun errorMessage(key: String) {
        // The key is looked up in the wording map through getOrKey, and the resulting text is
        // shown in a snackbar anchored on the binding root.
        SnackbarHelper.showErrorMessage(fragmentPostcodeBinding.root, wording.getOrKey(key))
    }

    private val locationEventObserver = Observer<Event<LocationEvent>>(::handleLocationEvent)

    private fun handleLocationEvent(locationEvent: Event<out LocationEvent>) {
        // Dispatches on the event content; any other type, or a null content, is ignored.
        when (val event = locationEvent.getContentIfNotHandled()) {
            is LocationUpdateEvent -> handleNewPosition(event)
            is GpsEnabledEvent -> handleGPSActivationChanged(event)
            else -> { }
        }
    }

    private fun handleNewPosition(event: LocationUpdateEvent) {
        lastLocation = event.location.toGmsLatLng()
        // Disconnecting after one fix means only the first position after each resume is stored
        // until onResume connects the listener again.
        mrLocationListener.disconnectListener()
    }

    private fun handleGPSActivationChanged(event: GpsEnabledEvent) {
        // Turning GPS on leaves the stored position as it is.
        if (!event.isGpsActivated) lastLocation = null
    }
}
