/*
 * An abstract map screen that shows a pager of items next to their markers on a Google map.
 * Subclasses supply the adapter, view model, marker manager, icons and the conversion of an item
 * result to a name and a position. onCreate wires the injected collaborators, observes the
 * reachable-area and send-destination results and sets up the buttons; onMapReady then observes
 * the view model's items, installs the camera, marker and location listeners and places the
 * camera. Camera idle, a place search or the search-area button runs refreshData, which clears the
 * views and fetches items for the visible bounds; results come back through handleSuccess or
 * handleError. Selection is shared between the pager and the markers through
 * viewModel.selectedPlace, and userLocation is shared state fed by the intent, location events and
 * GPS state.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.internal.Factory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.test.espresso.IdlingResource
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.ui.ReachableButton
import com.accenture.myrenault.features.navigation.ui.ReachableTextView
import com.accenture.myrenault.features.navigation.utils.MRLocationListener
import com.accenture.myrenault.ui.navigation.BottomExpandingLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * T must be a view model over S and V with LatLngBounds as its area type, and K must be both a
 * pager adapter and a container of V items. This lets the same adapter feed the ViewPager and the
 * marker and send logic below.
 */
@SuppressWarnings("TooManyFunctions")
@SuppressLint("Registered")
abstract class NavigationMapActivity<S : Any, V, T, K> :
    androidx.appcompat.app.AppCompatActivity(),
    androidx.viewpager.widget.ViewPager.OnPageChangeListener, ReachableContract, ScrollStateListener,
    GoogleMap.OnMarkerClickListener, OnMapReadyCallback, HasSupportFragmentInjector
        where T : BaseMappableViewModel<S, V, LatLngBounds>,
              K : RegisteredFragmentPagerAdapter,
              K : MappableItemsContainer<V> {

    // Injected by AndroidInjection.inject at the start of onCreate, like every @Inject field here,
    // so none of them may be read before that call.
    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var gigyaApi: GigyaApiConnect

    @Inject
    lateinit var appCleaner: AppDatabases

    @Inject
    lateinit var security: ErrorDialogHelper

    private lateinit var reachableAreaHelper: ReachableAreaHelper

    private lateinit var sendToCarViewModel: SendDestinationViewModel

    private lateinit var reachableAreaViewModel: ReachableAreaViewModel

    // Wording keys are mostly read through getOrKey; trackOpenWithButton reads one key directly
    // and falls back to another when it is absent.
    @Inject
    lateinit var wording: Map<String, String>

    private lateinit var reachableAreaResultHandlerImp: ReachableAreaPresenter

    private lateinit var viewPager: androidx.viewpager.widget.ViewPager

    private lateinit var animFadeIn: android.view.animation.Animation

    private lateinit var animFadeOut: android.view.animation.Animation

    // Set just before a programmatic zoom so that the next camera idle does not bring up the
    // search-area button; every idle callback resets it to false.
    private var ignoreCameraIdle: Boolean = false

    // When true, the next camera idle calls refreshData instead of offering the search-area
    // button. onMapReady and a place selection set it; every idle callback resets it.
    private var refreshOnCameraIdle: Boolean = false

    // Mirrors the search-area button's visibility so onScrollChanged knows whether to bring the
    // button back after hiding it.
    private var searchAreaButtonVisible: Boolean = false

    // Read by onScrollChanged to decide whether the reachable-area button is hidden and restored
    // while scrolling.
    private var reachableAreaButtonVisible: Boolean = false

    // Comes from the "search-address" extra or from the search bar. Its position wins over
    // userLocation for the first zoom, and while it has a position, location updates do not move
    // the camera.
    protected var searchResult: SearchResult? = null

    private var mrLocationListener: MRLocationListener? = null

    private var mMap: GoogleMap? = null

    // Only the change from null to a position re-initialises the reachable button, with location
    // not allowed. Example: the intent brings no location, and the first location update then
    // calls initReachableButton; later updates and a reset to null do not.
    private var userLocation: LatLng? by kotlin.properties.Delegates.observable(null as LatLng?) { _, oldValue, newValue ->
        if (oldValue == null && newValue != null) {
            initReachableButton()
        }
    }

    // Created only when a test asks through getIdlingResource; before that, the setIdle calls in
    // the items observer do nothing.
    private var idlingResource: SimpleIdlingResource? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<androidx.fragment.app.Fragment>

    @Inject
    lateinit var viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory

    // Set in onCreate from makeViewModel, before any observer on it is registered.
    lateinit var viewModel: T

    // Assigned only in onMapReady, so onPageSelected, onMarkerClick and drawMakers depend on the
    // map being ready.
    lateinit var markerDrawerImp: MarkerManager<V>

    // Bound to handleLocationEvent and attached to the location listener's event data in
    // onMapReady.
    private val locationEventObserver = androidx.lifecycle.Observer<Event<LocationEvent>>(::handleLocationEvent)

    private val onErrorAction: () -> Unit = { displayErrorMessage() }

    private val onPrivacyNotSharedAction: () -> Unit = {
        DataPrivacyDialogs.showDataPrivacyDialogFragment(supportFragmentManager, carListCache)
    }

    private val onNoLocationAction: () -> Unit = {
        val carFeatures = fromCar(carListCache.getCurrentCar(), remoteConfig)
        ReachableAreaNoReferenceDialog.showReachableAreaNoLocationDialogFragment(supportFragmentManager, carFeatures?.hasFindMyCar ?: false)
    }

    @CallSuper
    @SuppressWarnings("LateinitUsage")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields, and fragmentInjector for
        // restored fragments, are ready when the super call runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        viewPager = findViewById(R.id.view_pager)
        // This assignment may already trigger initReachableButton through the observable delegate,
        // which works only because setContentView ran first and injection is done.
        userLocation = intent.getParcelableExtra("location-address")
        "ORIGIN intent = $userLocation"
        searchResult = intent.getParcelableExtra("search-address")

        // The adapter must exist before initBottomExpandingLayout hands it to the layout and
        // before any result observer fills it.
        adapter = this.makeAdapter(this, wording)

        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives asynchronously in onMapReady, so mMap stays null for the rest of
        // onCreate.
        mapFragment.getMapAsync(this)
        this.viewModel = this.makeViewModel()
        sendToCarViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory)[SendDestinationViewModel::class.java]

        reachableAreaViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory)[ReachableAreaViewModel::class.java]

        // Each reachable-area state goes to the presenter. On success the presenter also gets the
        // map, which may still be null, plus the battery status and the user position.
        reachableAreaViewModel.reachableAreaResource.observe(this, androidx.lifecycle.Observer { resource ->
            resource.handle(object : com.pelderio.shared.facades.Resource.Callback<com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse> {
                override fun onSuccess(resource: com.pelderio.shared.facades.Resource<com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse>) {
                    reachableAreaResultHandlerImp.onSuccess(resource, mMap, reachableAreaViewModel.batteryStatusEntity, userLocation)
                }

                override fun onLoading(resource: com.pelderio.shared.facades.Resource<com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse>) {
                    reachableAreaResultHandlerImp.onLoading()
                }

                override fun onError(resource: com.pelderio.shared.facades.Resource<com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse>) {
                    reachableAreaResultHandlerImp.onError()
                }
            })
        })

        // On success a banner is shown. Otherwise the error type picks the message: no network, a
        // wired error, a certificate error that offers logout and finish, or a generic banner.
        sendToCarViewModel.response.observe(this, androidx.lifecycle.Observer { resource ->
            if (resource.status == com.pelderio.shared.facades.Status.SUCCESS) {
                toastSuccess(wording.getOrKey("send_to_car_success_banner"))
            } else {
                when (resource.type) {
                    "NETWORK_UNAVAILABLE" -> toastError(wording.getOrKey("generic_nodata"))
                    "WIRED" -> toastError(wording.getOrKey("send_to_car_error_banner"))
                    "SSL_CERTIFICATE_ERROR" -> {
                        security.popupError(this@NavigationMapActivity, wording.getOrKey("security_alert_title"), wording.getOrKey("certificate_error")) {
                            SessionHelper.logoutAndFinish(gigyaApi, appCleaner, this@NavigationMapActivity)
                        }
                    }
                    else -> {
                        toastError(wording.getOrKey("banner_title_oups"))
                    }
                }
            }
            // Runs for every outcome and re-enables the buttons that the send-to-car click
            // disabled.
            enableBottomButton(true)
        })

        persoActivity()

        // Both hooks default to false, so a subclass gets the search bar and filter button only by
        // overriding them.
        if (hasSearchBar()) {
            initSearchBar()
        } else {
            val sb: androidx.cardview.widget.CardView = findViewById(R.id.autocomplete_container)
            sb.visibility = View.GONE
        }
        if (hasFilter()) {
            initFilter()
        } else {
            val fab_filter: com.google.android.material.floatingactionbutton.FloatingActionButton = findViewById(R.id.button_filter)
            fab_filter.hide()
        }
        val textView: android.widget.Button = findViewById(R.id.search_area_button)
        textView.text = wording.getOrKey("navigation_poi_search_area")

        val textSend: com.pelderio.myrui.buttons.MyrRoundedButton = findViewById(R.id.send_to_car_cta)
        textSend.text = wording.getOrKey("navigation_send_to_car")

        val textOpenWith: com.pelderio.myrui.buttons.MyrRoundedButton = findViewById(R.id.open_with_cta)
        textOpenWith.text = wording.getOrKey("navigation_cta_send")

        val textItineraryWith: com.pelderio.myrui.buttons.MyrRoundedButton = findViewById(R.id.itinerary_cta)
        textItineraryWith.text = wording.getOrKey("poi_itinerary")

        // Because && binds tighter than ||, the itinerary button shows for every non-electric car,
        // and for an electric car only when the "ze_smart_route_planner" flag is true. Example:
        // electric with the flag false gives false || false, so the button is hidden.
        val isShown = carListCache.isElectric() && remoteConfig.getBoolean("ze_smart_route_planner") || !carListCache.isElectric()
        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.itinerary_cta).flipping(isShown)

        initAnim()

        initBottomExpandingLayout()

        initButtonsNavigation()

        initReachableButton()

        val reachableAreaTextView = findViewById<ReachableTextView>(R.id.navigation_reachable_area_text)
        // The helper and presenter are created after initReachableButton, and the presenter is
        // first used only from the reachable-area observer callbacks.
        reachableAreaHelper = ReachableAreaHelper(reachableAreaTextView)

        reachableAreaResultHandlerImp = ReachableAreaPresenter(reachableAreaHelper, findViewById<ReachableButton>(R.id.navigation_reachable_area))

        // Runs last, after the views and view models it uses exist.
        manageBottomButton()
    }

    override fun onResume() {
        super.onResume()
        // Until onMapReady makes the listener there is no GPS state to apply, and the position
        // handed in by the intent stays.
        mrLocationListener?.let { handleGPSActivation(it.isGPSActivated()) }
        // The listener connects again on each resume after GPS state has been applied; onPause
        // disconnects it.
        mrLocationListener?.connectListener()
    }

    override fun onPause() {
        super.onPause()
        mrLocationListener?.disconnectListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            when (requestCode) {
                // Request code 5479 goes to the location listener as the GPS activation result;
                // every other code goes to the superclass.
                5479 ->
                    mrLocationListener?.onGpsActivationRequestResult(resultCode)
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super, so the platform handling runs first and the location listener
        // then sees the same result.
        mrLocationListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page-change registration made in onMapReady.
        viewPager.removeOnPageChangeListener(this)
    }

    // Shows an error snackbar anchored on the root expanding layout; toastSuccess does the same
    // for success.
    fun toastError(message: String) {
        val view = findViewById<BottomExpandingLayout>(R.id.maps_activity)
        SnackbarHelper.showErrorMessage(view, message)
    }

    fun toastSuccess(message: String) {
        val view = findViewById<BottomExpandingLayout>(R.id.maps_activity)
        SnackbarHelper.showSuccessMessage(view, message)
    }

    // Links the expanding layout to the pager, the bottom panel, the adapter and the map
    // fragment's view, which serves as header. The map fragment must be in the layout, otherwise
    // the !! throws. The bottom panel stays invisible until results arrive.
    private fun initBottomExpandingLayout() {
        val bana = findViewById<BottomExpandingLayout>(R.id.maps_activity)
        bana.lScrollingCustom = this
        bana.viewPager = viewPager
        bana.bottomViewGroup = findViewById<ConstraintLayout>(R.id.bottom_view_group)
        bana.bottomViewGroup?.visibility = View.INVISIBLE
        bana.trackablePagerAdapter = adapter
        val imageX = supportFragmentManager.findFragmentById(R.id.map)
        val view = imageX!!.view
        bana.header = view
        // Starts as an expand action; onMinScrolled and onMaxScrolled later swap it between expand
        // and collapse.
        findViewById<ImageView>(R.id.bottom_state).setOnClickListener (View.OnClickListener {
            findViewById<BottomExpandingLayout>(R.id.maps_activity).adjustSizeToMax()
        })
    }

    // Rebuilds the button's state from the current car, remote config, userLocation and whether
    // location is allowed. Setting the contract to this sends the button's callbacks to the
    // ReachableContract overrides below.
    private fun initReachableButton(isLocationAllowed: Boolean = false) {
        val car = carListCache.getCurrentCar()
        val reachButtonSignal = ReachButtonSignal.newInstance(car, remoteConfig, userLocation, isLocationAllowed)
        findViewById<ReachableButton>(R.id.navigation_reachable_area).reachableContract = this
        findViewById<ReachableButton>(R.id.navigation_reachable_area).init(reachButtonSignal)
    }

    // Called through the reachable button's contract, like the listener overrides that follow.
    override fun onPrivacyNotSharedListener() {
        DataPrivacyDialogs.showDataPrivacyDialogFragment(supportFragmentManager, carListCache)
    }

    override fun onNoLocationListener() {
        val car: Car? = carListCache.getCurrentCar()
        val carFeatures = fromCar(car, remoteConfig)
        ReachableAreaNoReferenceDialog.showReachableAreaNoLocationDialogFragment(supportFragmentManager, carFeatures?.hasFindMyCar ?: false)
    }

    override fun onErrorListener() {
        displayErrorMessage()
    }

    // A tap while the request is loading cancels the pending reachable-area request.
    override fun onLoadingListener() {
        reachableAreaViewModel.cancelRequest()
    }

    // Asks for the reachable area of the current car around userLocation, which may be null. The
    // result comes back through the reachable-area observer set in onCreate.
    override fun onCollapsedListener() {
        trackEvent("Navigation", "Reachable Area")
        val origin: com.google.android.gms.maps.model.LatLng? = userLocation
        val car: Car? = carListCache.getCurrentCar()
        reachableAreaViewModel.retrieveReachableArea(car, origin)
        "retrieveReachableArea for vin ${car?.vin}"
    }

    override fun onHideListener() {
        // The button is gone in the hidden state, so no click reaches here.
    }

    // Leaving the deployed state hides the reachable-area info text.
    override fun onDeployedListener() {
        reachableAreaHelper.hideReachableAreaInfo()
    }

    // Previous only decrements above index 0. onPoiChanged runs after every click, even when the
    // index did not change, so the arrows always match the current page.
    private fun initButtonsNavigation() {
        findViewById<ImageView>(R.id.bt_previous).setOnClickListener (View.OnClickListener {
            if (viewPager.currentItem > 0) {
                viewPager.currentItem = viewPager.currentItem - 1
            }

            onPoiChanged(viewPager.currentItem)
        })
        findViewById<ImageView>(R.id.bt_next).setOnClickListener (View.OnClickListener {
            // The adapter must be attached to the pager by now, otherwise the !! throws.
            if (viewPager.currentItem != -1 && viewPager.currentItem < viewPager.adapter!!.count) {
                viewPager.currentItem = viewPager.currentItem + 1
            }

            onPoiChanged(viewPager.currentItem)
        })
    }

    // Send-to-car is visible only when the current car is OTP paired and its features config has
    // send-to-car; a null car or config hides it. The click disables the buttons and sends the
    // current item's name, or else the search text, with its position and the search's place id.
    private fun manageBottomButton() {
        val car = carListCache.getCurrentCar()
        val isEnable = (car?.isOTPPaired() ?: false) && (carListCache.getCarFeaturesConfig()?.hasSendToCar ?: false)
        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.send_to_car_cta).visibility = if (!isEnable) View.GONE else View.VISIBLE
        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.send_to_car_cta).setOnClickListener (View.OnClickListener {
            enableBottomButton(false)
            if (viewPager.currentItem != -1 && adapter.items.size > viewPager.currentItem) {
                sendToCarViewModel.sendDestinationToCar(
                        carListCache.getCurrentCar()?.vin,
                        toName(adapter.items[viewPager.currentItem].itemResult) ?: searchResult?.text,
                        addressPosition = toLatLng(adapter.items[viewPager.currentItem].itemResult),
                        googlePlaceId = searchResult?.googlePlaceId
                )
            }
        })

        // The send-to-car flag also decides the open-with button's light style.
        initOpenWithButton(isEnable)

        initItinerary()
    }

    // With send-to-car shown, open-with is light; otherwise it also takes the electric style when
    // the car is electric.
    private fun initOpenWithButton(isOtpCar: Boolean) {
        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.open_with_cta).isLight = isOtpCar
        if (!isOtpCar) {
            findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.open_with_cta)
                    .isElectric = carListCache.isElectric()
        }

        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.open_with_cta).setOnClickListener {
            trackOpenWithButton()
        }
    }

    // The itinerary button is always light and takes the electric style from the car.
    private fun initItinerary() {
        val electric = carListCache.isElectric()
        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.itinerary_cta).isElectric = electric

        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.itinerary_cta).isLight = true

        findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.itinerary_cta).setOnClickListener {
            trackItineraryButton()
        }
    }

    // Toggles open-with and itinerary only; send-to-car visibility is handled in
    // manageBottomButton.
    fun enableBottomButton(active: Boolean) {
            findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.open_with_cta).isEnabled = active
            findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.itinerary_cta).isEnabled = active
    }

    // Without a known position, this asks the location listener to request permission and connect
    // instead of navigating. With one, it builds a navigation from the factory, using remote
    // config and the electric flag, and routes from userLocation to the current page's item.
    // Overrides must call super.
    @CallSuper
    open fun trackItineraryButton() {
        if (userLocation==null){
            mrLocationListener?.requestAndConnect()
        } else {
            val navigation = NavigationFactory.createFactory(remoteConfig, carListCache.isElectric()).makeNavigation()
            if (viewPager.currentItem != -1 && adapter.items.size > viewPager.currentItem) {
                navigation.navigateTo(this, userLocation,
                        toLatLng(adapter.items[viewPager.currentItem].itemResult),
                        toName(adapter.items[viewPager.currentItem].itemResult) ?: "" )
            }
        }
    }

    // MapUtils builds the destination intent using the package manager. A null intent means no app
    // to open it, so an error banner is shown, using the generic wording when the specific key is
    // missing.
    @CallSuper
    open fun trackOpenWithButton() {
        if (viewPager.currentItem != -1 && adapter.items.size > viewPager.currentItem) {
            val intent = MapUtils.buildDestinationIntent(toLatLng(adapter.items[viewPager.currentItem].itemResult), packageManager, wording.getOrKey("navigation_cta_send"))
            if (intent != null) {
                startActivity(intent)
            } else {
                toastError(wording["generic_error_no_navigation_app"]
                        ?: wording.getOrKey("banner_title_oups"))
            }
        }
    }

    // true swaps the bottom panels for the error panel with the no-results text, disables the
    // expanding layout and hides the filter button; false restores the panels and shows the filter
    // again when hasFilter is true.
    private fun displayNoResultView(activate: Boolean) {
        findViewById<ConstraintLayout>(R.id.bottom_view_group).visibility = if (activate) View.INVISIBLE else View.VISIBLE
        findViewById<androidx.constraintlayout.widget.Group>(R.id.bottom_group).visibility = if (activate) View.INVISIBLE else View.VISIBLE
        findViewById<android.widget.LinearLayout>(R.id.bottom_view_error).visibility = if (activate) View.VISIBLE else View.INVISIBLE
        if (activate) {
            findViewById<TextView>(R.id.text_error).text = wording.getOrKey("navigation_no_results")
            findViewById<BottomExpandingLayout>(R.id.maps_activity).isActive = false
            findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.button_filter).visibility = View.GONE
        } else if (hasFilter()) {
            initFilter()
        }
    }

    // Clears the list and views, which shows the progress bar, then each branch hides it again.
    // "NO_INTERNET" gives the no-data banner, "ZERO_RESULTS" the no-result panel, and any other
    // value, null included, the generic banner.
    fun handleError(finalResult: String?) {
        adapter.clear()
        clearViews()

        when (finalResult) {
            "NO_INTERNET" -> {
                toastError(wording.getOrKey("generic_nodata"))
                showProgress(false)
            }
            "ZERO_RESULTS" -> {
                displayNoResultView(true)
                showProgress(false)
            }
            else -> {
                toastError(wording.getOrKey("banner_title_oups"))
                showProgress(false)
            }
        }
    }

    // Finds the first item whose marker sits at the clicked marker's position, so a null marker or
    // an unknown position selects nothing. Returning true consumes the click, so the map's default
    // marker behaviour does not run.
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker?): Boolean {
        val items = adapter.items
        items.firstOrNull {
            marker?.run {
                it.marker?.position?.equals(marker.position)
            } ?: false
        }?.let { newItem ->
            val newPosition = items.indexOf(newItem)
            // Moves the pager to the clicked item; the marker icons and selection are then updated
            // here directly.
            viewPager.currentItem = newPosition
            val oldItem = viewModel.selectedPlace.value
            val iconOnId = getIconWithState(newItem.itemResult, true)
            val iconOffId = getIconWithState(viewModel.selectedPlace.value?.itemResult, false)
            markerDrawerImp.activateMarker(oldItem,  newItem, iconOnId, iconOffId)
            viewModel.selectedPlace.value = newItem
        }
        return true
    }

    // Enables the expanding layout, shows the panels and hides progress. Markers are drawn before
    // the adapter is filled. When the list has a first item, onPageSelected(0) gives that item's
    // marker the on icon and stores it as selectedPlace.
    fun handleSuccess(finalResult: List<MappableItem<V>>?) {
        findViewById<BottomExpandingLayout>(R.id.maps_activity).isActive = true
        showViews()
        showProgress(false)
        drawMakers(finalResult)
        val list = finalResult ?: emptyList()
        adapter.addAll(list)
        // Select the first item when the list is not empty
        if(finalResult?.firstOrNull() != null) {
            onPageSelected(0)
        }
    }

    @CallSuper
    open fun drawMakers(finalResult: List<MappableItem<V>>?){
        markerDrawerImp.addMarkers(finalResult, iconOff)
    }

    // A null map is ignored. Every branch of the items observer hides progress and sets the idling
    // resource idle: SUCCESS with items goes to handleSuccess, SUCCESS with null or empty data
    // goes to "ZERO_RESULTS", ERROR passes its message on, and any other status ends in the
    // generic error.
    override fun onMapReady(map: GoogleMap?) {
        map ?: return
        mMap = map
        markerDrawerImp = makeMarkerHandler(map)
        viewModel.mappableItems.observe(this, androidx.lifecycle.Observer { finalResultResource ->
            showProgress(false)
            when (finalResultResource?.status) {
                com.pelderio.shared.facades.Status.SUCCESS -> {
                    val finalResult = finalResultResource.data
                    if (finalResult != null && finalResult.isNotEmpty()) {
                        handleSuccess(finalResult)
                    } else {
                        handleError("ZERO_RESULTS")
                    }
                    idlingResource?.setIdle()
                }
                com.pelderio.shared.facades.Status.ERROR -> {
                    handleError(finalResultResource.message)
                    idlingResource?.setIdle()
                }
                else -> {
                    handleError("Unknown status handleFinalResource")
                    idlingResource?.setIdle()
                }
            }
        })
        // The first camera idle after the map loads fetches items for the visible area.
        refreshOnCameraIdle = true
        // Example: after the user pans, both flags are false and the search button is gone, so it
        // fades in. After a programmatic zoom, ignoreCameraIdle suppresses this. After a search,
        // refreshOnCameraIdle fetches instead. Both flags are reset after every idle.
        mMap?.setOnCameraIdleListener ( GoogleMap.OnCameraIdleListener {
            // Reload the data after the first map load or a search
            if (refreshOnCameraIdle) {
                refreshData()
            } else if (!ignoreCameraIdle && findViewById<android.widget.Button>(R.id.search_area_button).visibility == View.GONE) {
                findViewById<android.widget.Button>(R.id.search_area_button).startAnimation(animFadeIn)
                setSearchAreaButtonVisible(true)
            }
            ignoreCameraIdle = false
            refreshOnCameraIdle = false
        })

        // Fetching for the area now in view also starts the fade-out that hides this button.
        findViewById<android.widget.Button>(R.id.search_area_button).setOnClickListener {
            refreshData()
        }

        // The map's own my-location button is replaced by a custom button. It zooms to
        // userLocation when known, otherwise it asks for location.
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.navigation_my_location).setOnClickListener {
            userLocation
                    ?.let { mMap?.let { map -> MapUtils.zoom(map, it) } }
                    ?: mrLocationListener?.requestAndConnect()
        }

        // Any earlier registration on the same pager is removed first, so this activity is
        // registered once through viewPager below and onDestroy removes it.
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).removeOnPageChangeListener(this)
        markerDrawerImp = makeMarkerHandler(map)
        // The single page-change registration, removed in onDestroy.
        viewPager.addOnPageChangeListener(this)

        // Marker taps are routed to onMarkerClick.
        mMap?.setOnMarkerClickListener(this)
        // The location listener is created only here, so onResume, onPause and the result
        // callbacks do nothing with location before the map is ready. Its events are observed with
        // this activity's lifecycle, and it connects at once.
        mrLocationListener = com.accenture.myrenault.features.navigation.utils.MRLocationListener(this, wording, fusedLocationClient, SettingsClient(this)).apply {
            locationEventData.observe(this@NavigationMapActivity, locationEventObserver)
            connectListener()
        }
        // The map's location layer follows the listener's current GPS state.
        mMap?.setMyLocationEnabled(mrLocationListener?.isGPSActivated() ?: false)
        // A search result's position wins over userLocation. ignoreCameraIdle stops this zoom from
        // showing the search-area button, while refreshOnCameraIdle, still true from above, makes
        // the zoom's idle fetch items there.
        val geoLocation: LatLng? = searchResult?.latLng ?: userLocation
        if (geoLocation != null) {
            ignoreCameraIdle = true
            zoomToLocation(geoLocation)
        }
    }

    // The button fades out and is hidden when the animation ends. Items are fetched only when the
    // map's visible bounds are available; clearViews shows progress until the items observer
    // answers. The request is built from the bounds and userLocation.
    private fun refreshData() {
        // The search area button is hidden once the fade out animation ends
        findViewById<android.widget.Button>(R.id.search_area_button).startAnimation(animFadeOut)
        mMap?.projection?.visibleRegion?.latLngBounds?.let { latLngBounds ->
            clearViews()
            viewModel.fetchMappableItems(viewModel.makeCall(latLngBounds, userLocation))
        }
    }

    // Generic error banner, used by the reachable-area error callback.
    private fun displayErrorMessage() {
        SnackbarHelper.showErrorMessage(findViewById<BottomExpandingLayout>(R.id.maps_activity), wording.getOrKey("banner_title_oups"))
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do on page scroll state changed
        // here.
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing to do on page scrolled here.
    }

    // position must be a valid index into adapter.items. The old selection's off icon and the new
    // item's on icon are passed to the marker manager before selectedPlace changes. Overrides must
    // call super.
    @CallSuper
    override fun onPageSelected(position: Int) {
        onPoiChanged(position)

        val newItem = adapter.items[position]
        val oldItem = viewModel.selectedPlace.value
        val iconOnId = getIconWithState(adapter.items[position].itemResult, true)
        val iconOffId = getIconWithState(viewModel.selectedPlace.value?.itemResult, false)
        markerDrawerImp.activateMarker(oldItem, newItem, iconOnId, iconOffId)
        viewModel.selectedPlace.setValue(adapter.items[position])
    }

    // GONE rather than INVISIBLE, so the progress bar takes no space when hidden.
    private fun showProgress(show: Boolean) {
        findViewById<android.widget.ProgressBar>(R.id.mapProgressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    // The autocomplete fragment must be of the custom type. It is prefilled with the current
    // search text. Each selection or clear also sets this activity's result, so the caller gets
    // the latest "search-address" or an intent without it.
    private fun initSearchBar() {
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as com.accenture.myrenault.features.navigation.search.CustomPlaceAutocompleteFragment
        autocompleteFragment.setHint(wording.getOrKey("navigation_search_placeholder"))
        searchResult?.let { autocompleteFragment.setText(it.text) }
        autocompleteFragment.customPlaceListener = object : PlaceSearchListener {
            override fun onPlaceSelected(name: String?, latLng: LatLng, googlePlaceId: String?) {
                searchResult = SearchResult(name, latLng, googlePlaceId)
                setResult(Activity.RESULT_OK, Intent().putExtra("search-address", searchResult))
                // On change la camera si et seulement si la carte est chargée
                mMap?.let {
                    viewModel.newSearchIsLaunch()
                    // The zoom's camera idle then runs refreshData for the new place.
                    refreshOnCameraIdle = true
                    zoomToLocation(latLng)
                }
            }

            // Clearing keeps RESULT_OK but returns an intent without the "search-address" extra.
            override fun onInputClear() {
                searchResult = null
                setResult(Activity.RESULT_OK, Intent())
            }

            override fun onError(searchError: String?) {
                // Search errors are ignored
            }
        }
    }

    // Shows the filter button and routes its clicks to onFilterClicked, which subclasses override.
    private fun initFilter() {
        findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.button_filter).show()
        findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.button_filter).setOnClickListener {
            onFilterClicked()
        }
    }

    protected open fun hasSearchBar() = false

    protected open fun hasFilter() = false

    open fun onFilterClicked() {
        //Only override this function if you need a filter !
    }

    // Both animations load through the application context. Only the fade-out has work on end: it
    // hides the search-area button and clears its flag, so the button vanishes only after the
    // animation finishes.
    private fun initAnim() {
        animFadeIn = android.view.animation.AnimationUtils.loadAnimation(applicationContext, com.pelderio.help.R.anim.fade_in_from_top)
        animFadeOut = android.view.animation.AnimationUtils.loadAnimation(applicationContext, com.pelderio.help.R.anim.fade_out_to_top)
        animFadeOut.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {
                // Nothing to do
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                setSearchAreaButtonVisible(false)
            }

            override fun onAnimationStart(animation: android.view.animation.Animation?) {
                // Nothing to do
            }
        })
    }

    // Resets the list, all map drawings, the reachable button with location not allowed and its
    // info, and hides the bottom panels. Progress stays visible until a result handler hides it.
    protected fun clearViews() {
        adapter.clear()
        mMap?.clear()
        initReachableButton()
        reachableAreaHelper.hideReachableAreaInfo()
        findViewById<androidx.constraintlayout.widget.Group>(R.id.bottom_group).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.bottom_view_group).visibility = View.INVISIBLE
        findViewById<android.widget.LinearLayout>(R.id.bottom_view_error).visibility = View.INVISIBLE
        showProgress(true)
    }

    // Removes map drawings only; the adapter and panels are left as they are.
    protected fun clearMap() {
        mMap?.clear()

    }

    // Shows the result panel and the my-location button and leaves the no-result state, which may
    // show the filter again.
    private fun showViews() {
        findViewById<androidx.constraintlayout.widget.Group>(R.id.bottom_group).visibility = View.VISIBLE
        findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.navigation_my_location).show()
        displayNoResultView(false)
    }

    private fun zoomToLocation(latLng: LatLng) {
        mMap?.let { MapUtils.zoom(it, latLng) }
    }

    // Alpha fades twice as fast as the scroll: 1 - percentage / 50. Example: 25% gives 0.5 and 50%
    // gives 0. From 90% the floating controls are GONE, and the search and reachable buttons only
    // when their flags say they were visible.
    override fun onScrollChanged(percentage: Int) {
        val alpha: Float = 1 - (percentage.toFloat() / 100 * 2)
        if (percentage >= 90) {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.maps_outside_disappear_on_scrolling).visibility = View.GONE
            if (searchAreaButtonVisible) {
                findViewById<android.widget.Button>(R.id.search_area_button).visibility = View.GONE
            }
            if (reachableAreaButtonVisible) {
                findViewById<ReachableButton>(R.id.navigation_reachable_area).visibility = View.GONE
            }
        } else {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.maps_outside_disappear_on_scrolling).visibility = View.VISIBLE
            findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.navigation_my_location).alpha = alpha
            findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.button_filter).alpha = alpha
            findViewById<android.widget.LinearLayout>(R.id.linearLayout2).alpha = alpha
            if (searchAreaButtonVisible) {
                findViewById<android.widget.Button>(R.id.search_area_button).visibility = View.VISIBLE
                findViewById<android.widget.Button>(R.id.search_area_button).alpha = alpha
            }
            if (reachableAreaButtonVisible) {
                findViewById<ReachableButton>(R.id.navigation_reachable_area).visibility = View.VISIBLE
                findViewById<ReachableButton>(R.id.navigation_reachable_area).alpha = alpha
            }
        }
    }

    // Keeps the flag and the button's visibility in step, so onScrollChanged restores only a
    // button that was meant to be shown.
    private fun setSearchAreaButtonVisible(value: Boolean) {
        searchAreaButtonVisible = value
        findViewById<android.widget.Button>(R.id.search_area_button).visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun setReachableAreaButtonVisible(value: Boolean) {
        reachableAreaButtonVisible = value
        findViewById<ReachableButton>(R.id.navigation_reachable_area).visibility = if (value) View.VISIBLE else View.GONE
    }

    // At minimum size, tapping the handle expands the layout; onMaxScrolled swaps this for a
    // collapse action.
    override fun onMinScrolled() {
        findViewById<android.widget.ImageView>(R.id.bottom_state).setOnClickListener (View.OnClickListener {
            findViewById<BottomExpandingLayout>(R.id.maps_activity).adjustSizeToMax()
        })
    }

    override fun onMaxScrolled() {
        findViewById<android.widget.ImageView>(R.id.bottom_state).setOnClickListener (View.OnClickListener {
            findViewById<BottomExpandingLayout>(R.id.maps_activity).adjustSizeToMin()
        })
    }

    // Lazily created so tests can wait on it; the items observer in onMapReady marks it idle after
    // each result.
    fun getIdlingResource(): IdlingResource {
        if (idlingResource == null) {
            idlingResource = SimpleIdlingResource()
        }
        return idlingResource!!
    }

    // Drawable ids for unselected and selected markers, read by drawMakers and getIconWithState.
    protected abstract var iconOff: Int

    protected abstract var iconOn: Int

    // Called once in onCreate with this activity and the wording map.
    abstract fun makeAdapter(activity: Activity, wording: Map<String, String>): K

    // Called in onCreate after injection, so the view model factory is available.
    abstract fun makeViewModel(): T

    // A null name makes send-to-car fall back to the search text and the itinerary use an empty
    // name.
    abstract fun toName(result: V): String?

    abstract fun toLatLng(result: V): LatLng?

    abstract fun makeMarkerHandler(googleMap: GoogleMap): MarkerManager<V>

    // Called in onCreate after the observers are registered and before the search bar, filter and
    // buttons are set up.
    abstract fun persoActivity()

    // The default ignores itemResult and picks by state only. Example: (any item, true) gives
    // iconOn; a null item with false gives iconOff.
    open fun getIconWithState(itemResult: V?, isActivate: Boolean = false): Int {
        return if(isActivate){
            iconOn
        }else{
            iconOff
        }
    }

    // Both arrows are shown first, then previous is hidden at index 0 and next at the last index.
    // Example: with 3 items, index 0 hides previous and index 2 hides next; with 1 item, index 0
    // hides both.
    open fun onPoiChanged(currentItemIndex:Int){
        findViewById<android.widget.ImageView>(R.id.bt_previous).visibility = View.VISIBLE
        findViewById<android.widget.ImageView>(R.id.bt_next).visibility = View.VISIBLE
        if(currentItemIndex==0) findViewById<android.widget.ImageView>(R.id.bt_previous).visibility = View.GONE
        viewPager.adapter?.let {
            if(currentItemIndex==it.count-1) findViewById<android.widget.ImageView>(R.id.bt_next).visibility = View.GONE
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun handleLocationEvent(event: Event<out LocationEvent>) {
        // An event whose content yields nothing, or whose content is of no listed type, is
        // ignored.
        when (val e = event.getContentIfNotHandled()) {
            is LocationUpdateEvent -> handleNewPosition(e)
            is GpsDisabledEvent -> handleGPSActivation(e.isGpsActivated)
            is GpsEnabledEvent -> handleGPSActivation(e.isGpsActivated)
            is PermissionRequestEvent -> handlePermissionDenied(e.dontAskAgain)
            else -> Unit
        }
    }

    // Only the first position moves the camera, and only when no search position is shown. It then
    // updates the adapter's origin, starts a new search and zooms without showing the search
    // button. Every position is stored, and the first one also triggers initReachableButton
    // through the delegate.
    private fun handleNewPosition(event: LocationUpdateEvent) {
        val origin = event.location.toGmsLatLng()
        // Only the first known position moves the camera, unless a search result is shown
        if (searchResult?.latLng == null && userLocation == null && origin != userLocation) {
            adapter.updateOrigin(origin)
            viewModel.newSearchIsLaunch()
            ignoreCameraIdle = true
            zoomToLocation(origin)
        }
        userLocation = origin
    }

    // Turning GPS off clears userLocation, so the next position counts as the first and moves the
    // camera again. The map layer, the icon and the reachable button all follow the new state.
    private fun handleGPSActivation(isActivated: Boolean) {
        if (!isActivated)
            userLocation = null
        mMap?.setMyLocationEnabled(isActivated)
        updateMyNavigationIcon(isActivated)
        initReachableButton(isActivated)
    }

    // Active icon when GPS is on, inactive icon otherwise.
    private fun updateMyNavigationIcon(isGpsActivated: Boolean) {
        findViewById<FloatingActionButton>(R.id.navigation_my_location)
                .setImageResource(
                        if (isGpsActivated)
                            R.drawable.ic_nav_poi_myposition
                        else
                            R.drawable.ic_center_inactive)
    }

    // The icon always goes inactive. Only a "don't ask again" refusal shows the listener's notice
    // on the root layout, coloured by whether the car is electric.
    private fun handlePermissionDenied(dontAskAgain: Boolean) {
        updateMyNavigationIcon(false)
        if (dontAskAgain)
            mrLocationListener?.showDontAskAgainNotif(findViewById<BottomExpandingLayout>(R.id.maps_activity), if (carListCache.isElectric()) com.pelderio.help.R.color.colorZe else com.pelderio.help.R.color.colorRenault)
    }

    // Set in onCreate from makeAdapter and used by most methods above, so none of them may run
    // before onCreate.
    lateinit var adapter: K

}
