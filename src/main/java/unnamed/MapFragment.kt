/*
 * Ties the user's location, the shared car location view model and three place-search screens to
 * one map page. onAttach injects and fetches the activity's view model. onCreate builds the
 * location listener, wires its updates into the model's origin and wires the model's reset events
 * back into the listener, and onViewCreated adds the map and its cards as child fragments once.
 * The listener runs only between onResume and onPause, and hideMap hides the whole view until the
 * next resume.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotActivity
import com.accenture.myrenault.features.navigation.dealers.DealersActivity
import com.accenture.myrenault.features.navigation.gas.GasActivity
import com.accenture.myrenault.features.navigation.utils.MRLocationListener
import com.accenture.myrenault.features.parkingnote.ParkingNoteFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The map tab's page (FragmentFactory's "map" tag), which the first commit lacks, written from its
 * callers: MainActivity hides it while another tab's page is shown (MapHost); CarLocationFragment
 * and AddressCardFragment share its activity's CarLocationViewModel ("landingViewModel"), whose
 * origin this page feeds from the user's location (MRLocationListener's fragment form) and whose
 * requestLocation (LocationReset) it answers; MainActivity hands this page the result of the
 * listener's GPS activation request (5479); the place screens (ChargingSpotActivity, GasActivity,
 * DealersActivity, NavigationMapActivity's subclasses, which nothing else starts) read the user's
 * position ("location-address") and the searched place ("search-address") and hand the place
 * searched there back, which goes to the view model's searchResult for the address card. Under the
 * car's location card stands the current car's parking note (ParkingNoteFragment, whose
 * newInstance nothing else calls; its texts are the navigation tab's "navigation_*" wording).
 */
class MapFragment : Fragment(), MapHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var landingViewModel: CarLocationViewModel

    private lateinit var mrLocationListener: MRLocationListener

    override fun onAttach(context: Context) {
        // Injection comes before anything reads viewModelFactory, wording or fusedLocationClient.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Keyed to the activity, so the same instance outlives this fragment's recreation and is
        // seen by its child cards.
        landingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CarLocationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance; it needs the injected client, so it must come after
        // onAttach.
        mrLocationListener = MRLocationListener(this, wording, fusedLocationClient, SettingsClient(requireActivity()))
        // Each event is consumed once; content of any other type, or content already handled, is
        // ignored.
        mrLocationListener.locationEventData.observe(this, Observer { event ->
            (event.getContentIfNotHandled() as? LocationUpdateEvent)?.let { landingViewModel.updateOrigin(it.location.toGmsLatLng()) }
        })
        // Both observers use the fragment, not its view, as owner, so they stay active while the
        // view is only hidden.
        landingViewModel.navigationEventData.observe(this, Observer { event ->
            if (event.getContentIfNotHandled() == LocationReset) mrLocationListener.requestAndConnect()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children are added only when the map is absent; after a recreation the fragment manager
        // restores them, and replacing them again would drop their restored state.
        if (childFragmentManager.findFragmentByTag(MAP_TAG) == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.map_container, SupportMapFragment.newInstance(), MAP_TAG)
                    .replace(R.id.map_car_location_container, CarLocationFragment())
                    .replace(R.id.map_address_card_container, AddressCardFragmentFactory())
                    .replace(R.id.map_parking_note_container, ParkingNoteFragment.newInstance())
                    .commit()
        }
        initPlaceButton(view, R.id.map_charge_spots_button, "charge_spots_title", ChargingSpotActivity::class.java)
        initPlaceButton(view, R.id.map_gas_button, "autonomy_page_need_refuel", GasActivity::class.java)
        initPlaceButton(view, R.id.map_dealers_button, "more_poi_dealerships", DealersActivity::class.java)
    }

    private fun initPlaceButton(view: View, id: Int, titleKey: String, screen: Class<out Activity>) {
        val button = view.findViewById<Button>(id)
        button.text = wording.getOrKey(titleKey)
        button.setOnClickListener {
            // Origin and search are read at click time and may be null; the place screen's answer
            // comes back to onActivityResult under PLACE_REQUEST.
            startActivityForResult(Intent(context, screen)
                    .putExtra("location-address", landingViewModel.origin.value)
                    .putExtra("search-address", landingViewModel.searchResult.value), PLACE_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a place result that is not OK, such as a cancel, change
        // nothing; an OK result without an intent also sets searchResult to null.
        when {
            // MainActivity hands this page the answer to the location listener's GPS activation request.
            requestCode == 5479 -> mrLocationListener.onGpsActivationRequestResult(resultCode)
            // A place screen hands back the place searched there, or no place when its search was cleared.
            requestCode == PLACE_REQUEST && resultCode == Activity.RESULT_OK ->
                landingViewModel.searchResult.value = data?.getParcelableExtra("search-address")
        }
    }

    override fun onResume() {
        super.onResume()
        // Undoes hideMap, so the view becomes visible again on every resume.
        view?.visibility = View.VISIBLE
        // Paired with onPause, so location updates flow only while this page is resumed.
        mrLocationListener.connectListener()
    }

    override fun onPause() {
        super.onPause()
        mrLocationListener.disconnectListener()
    }

    /**
     * Only the view's visibility changes; the fragment stays resumed and its listener stays
     * connected.
     */
    override fun hideMap() {
        view?.visibility = View.GONE
    }

    companion object {
        private const val MAP_TAG = "map_view"

        /**
         * Must differ from 5479, which onActivityResult checks first.
         */
        private const val PLACE_REQUEST = 7

        @JvmStatic
        fun newInstance() = MapFragment()
    }
}
