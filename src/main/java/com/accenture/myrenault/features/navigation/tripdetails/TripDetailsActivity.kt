/*
 * Shows a computed trip on a map, with a sliding panel below giving the origin and destination
 * addresses, total duration and distance, and a button that passes the destination to an external
 * navigation app. onCreate wires the views, observes the view model's itinerary and requests the
 * map asynchronously. onMapReady then resolves origin, destination and walking mode from the
 * launching intent through the view model and asks it for a route. Each itinerary update reaches
 * onItineraryChange, which stores a successful result and draws it only if the map field is
 * already set. Origin, destination and walking flag go into the saved-state bundle.
 */
package com.accenture.myrenault.features.navigation.tripdetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.accenture.myrenault.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.bradeza.googleservices.models.directions.RoutesItem
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.bradeza.googleservices.models.placedetails.Result
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_trip_details.*
import timber.log.Timber
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.CarViewModel3
import io.reactivex.disposables.CompositeDisposable
import unnamed.DistanceFormatter
import unnamed.Itinerary
import unnamed.MapUtils
import unnamed.MarkerFactory
import androidx.lifecycle.Observer
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.PinIconResolver
import unnamed.RouteViewModel
import unnamed.SnackbarHelper
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import unnamed.Dash
import unnamed.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.getOrKey
import unnamed.isLocationEnabled
import unnamed.reObserve
import unnamed.screenView
import unnamed.toLatLng

class TripDetailsActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * One observer instance that routes every itinerary resource from the view model to
     * onItineraryChange.
     */
    private val itineraryObserver = Observer<Resource<Itinerary>> { onItineraryChange(it) }
    private val disposables = CompositeDisposable()

    lateinit var viewModel: RouteViewModel
    /**
     * Assigned only in onMapReady when the map is non-null, so readers that may run earlier check
     * isInitialized first.
     */
    lateinit var map: GoogleMap

    /**
     * UI strings by key; the [] lookup yields null for an absent key, which is why the error texts
     * below chain elvis fallbacks.
     */
    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var mileageFormatter: DistanceFormatter

    /**
     * Resolved in prepareTrip and saved under the same keys that prepareTrip reads from the intent
     * extras.
     */
    private var origin: LatLng? = null
    private var destination: LatLng? = null
    private var itinerary: Itinerary? = null
    private var isWalking: Boolean = false
    private var lastKnownLocation: LatLng? = null

    companion object {
        private val dotPattern: PatternItem = Dash()
        private val dashPattern: PatternItem = Gap()
        /**
         * Stroke pattern applied only to walking routes in displayRoute.
         */
        private val walkingPatterns = listOf(dashPattern, dotPattern)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so wording, the factory and the other injected
        // fields are set before onCreate uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setup(this, toolbar, wording["navigation_route_title"])
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RouteViewModel::class.java]

        val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map_layout) as? SupportMapFragment

        // If the fragment is missing, the cast yields null, onMapReady never runs, and no route is
        // ever requested, since only prepareTrip starts that.
        mapFragment?.getMapAsync(this)

        gps_disclaimer_textview.text = wording["navigation_trip_detail_gps_notice"]
        button_communicationsFragment_register.text = wording["navigation_cta_send"]

        // The loader stays up, with the button and panel disabled, until an itinerary resource
        // ends it.
        toggleLoader(true)
        viewModel.itinerary.reObserve(this, itineraryObserver)
        // No current car counts as not electric.
        button_communicationsFragment_register.isElectric = (carListCache.getCurrentCar()?.isElectric()
                ?: false)

        button_communicationsFragment_register.setOnClickListener(View.OnClickListener {
            // The let yields Unit when an intent was built and started, and null when
            // buildDestinationIntent returns null, which triggers the snackbar below.
            val hasActivity = MapUtils.buildDestinationIntent(destination, packageManager, wording.getOrKey("navigation_cta_send"))?.let {
                startActivity(it)
            }

            hasActivity ?: SnackbarHelper.showWithColor(root_view,
                    wording["generic_error_no_navigation_app"]
                            ?: wording["banner_title_oups"]
                            ?: "banner_title_oups", R.color.colorError)
        })

        sliding_layout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {

            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // Flips the arrow in step with the drag, e.g. an offset of 0.5 gives 90 degrees
                // and a fully open panel 180.
                arrow_imageview.rotationX = slideOffset * 180
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: PanelState?,
                newState: PanelState?
            ) {
                // Bottom padding while expanded keeps map content above the panel; intermediate
                // states leave the padding unchanged.
                if (newState == PanelState.EXPANDED) {
                    map.setPadding(0, 0, 0, resources.getDimension(R.dimen.trip_detail_activity_umano_parallax_offset).toInt())
                }
                if (newState == PanelState.COLLAPSED) {
                    map.setPadding(0, 0, 0, 0)
                }
            }
        })

        button_communicationsFragment_register.setOnClickListener {
            MapUtils.buildDestinationIntent(
                destination,
                packageManager,
                wording.getOrKey("navigation_cta_send")
            )?.let {
                startActivity(it)
            }

                ?: SnackbarHelper.showWithColor(
                    root_view,
                    wording["generic_error_no_navigation_app"]
                            ?: wording["banner_title_oups"]
                            ?: "banner_title_oups", R.color.colorError
                )
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map is ignored, leaving the map field unset.
        googleMap?.let {
            map = it
            map.uiSettings.isMapToolbarEnabled = false
            prepareTrip()
        }
    }

    private fun prepareTrip() {
        // Input comes either as LatLng extras or inside BUNDLE_INFO as string coordinates plus a
        // redirection text.
        val info = intent?.getBundleExtra("BUNDLE_INFO")

        val originLatLng = intent?.extras?.getParcelable<LatLng>("origin_key")
        val destinationLatLng = intent?.extras?.getParcelable<LatLng>("destination_key")
        // The safe cast gives null when the extra is absent or not a Boolean, and the view model
        // receives that null.
        val walking = intent?.extras?.get("is_walking") as? Boolean

        val finalDestinationLat = info?.getString("finalDestinationLatitude")
        val finalDestinationLng = info?.getString("finalDestinationLongitude")
        // True when the redirection text mentions walking, false when it doesn't, and null when
        // there is no redirection.
        val redirection = info?.getString("redirection")?.contains("walking")
        val isReturnWalking = redirection

        val (originRes, destinationRes, isWalkingRes) = viewModel.getOriginAndDestination(
                originLatLng,
                destinationLatLng,
                walking,
                finalDestinationLat,
                finalDestinationLng,
                isReturnWalking, lastKnownLocation
        )

        origin = originRes
        destination = destinationRes
        isWalking = isWalkingRes

        // The GPS notice is hidden for walking trips.
        if (isWalking) {
            gps_disclaimer_textview.visibility = View.GONE
        }
        // A null last-mile value counts as false.
        retrieveRouteIfCan(originRes, destinationRes, viewModel.isLastMileNavigation.value
                ?: false, isLocationEnabled())
    }

    /**
     * Checks run in order: last-mile needs GPS on; otherwise a missing origin shows the GPS
     * message and a missing destination the generic one. For example, with last-mile on, GPS on
     * and a null origin, every check passes but no route is requested and no error is shown.
     */
    fun retrieveRouteIfCan(origin: LatLng?, destination: LatLng?, isLastMile: Boolean, isGPSActivated: Boolean) {
        if (isLastMile && !isGPSActivated) {
            showError(wording.getOrKey("generic_gps_message_body"))
            return
        }

        if (!isLastMile && origin == null) {
            showError(wording.getOrKey("generic_gps_message_body"))
            return
        }

        if (!isLastMile && destination == null) {
            showError()
            return
        }

        if (origin != null && destination != null) {
            viewModel.retrieveRoute(origin, destination, isWalking = isWalking)
        }
    }

    private fun tryDisplayItinerary() {
        // Both the map and a stored itinerary are needed before drawing.
        if (::map.isInitialized && itinerary != null) {
            itinerary?.let {
                displayDirectionsResult(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The second argument evaluates to "navigation".
        screenView("nav | itinerary details", "Navigation".lowercase())
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the held subscriptions but keeps the container usable for later
        // additions.
        disposables.clear()
    }

    private fun onItineraryChange(it: Resource<Itinerary>?) {
        it?.let {
            val itinerary = it.data
            Timber.d("onItineraryChange: $it")
            when {
                it.status == Status.SUCCESS && itinerary != null -> {
                    this.itinerary = itinerary
                    tryDisplayItinerary()
                }
                // An error, or a SUCCESS with null data, shows the error; a loading resource, with
                // or without data, goes on to the loader.
                it.status == Status.ERROR || (it.status == Status.SUCCESS && itinerary == null) -> showError()
                // LOADING reaches this branch whether or not it carries data, because the first
                // branch requires SUCCESS.
                it.status == Status.LOADING -> toggleLoader(true)
            }
        }
    }

    private fun displayDirectionsResult(itinerary: Itinerary) {
        if (::map.isInitialized) {
            // Exactly one waypoint is rejected; an empty list goes on and draws no markers.
            if (itinerary.wayPoints.isNotEmpty() && itinerary.wayPoints.size < 2) {
                showError()
                return
            }
            // Removes the previous polyline and markers so a new itinerary does not stack on the
            // old one.
            map.clear()

            itinerary.route?.let {
                route -> displayRoute(route)
                fastest_way_label_textview.text = wording["navigation_trip_detail_fastest"]
            } ?: run {
                fastest_way_label_textview.text = wording["navigation_trip_detail_no_route"]
                fastest_way_value_textview.text = ""
                zoomOnWaypoints(itinerary.wayPoints.toList())
            }

            // The first result becomes the origin pin and the last the destination pin.
            displayWaypoints(itinerary
                    .wayPoints.map {
                        it.result
                    })
            // Hiding the loader also re-enables the sliding panel through displayPanel.
            toggleLoader(false)
        }
    }

    private fun displayWaypoints(waypoints: List<Result>) {
        // The third flag passed to PinIconResolver is true for the origin pin and false for the
        // destination pin.
        waypoints.firstOrNull()?.geometry?.location?.let {
            map.addMarker(MarkerFactory.getMarker(
                    this@TripDetailsActivity,
                    LatLng(it.lat, it.lng),
                    PinIconResolver.getBitmap(
                            viewModel.isWalking.value == true,
                            viewModel.isLastMileNavigation.value == true,
                            true
                    )
            ))

            origin_textview.text = waypoints.first().formattedAddress
        }

        waypoints.lastOrNull()?.geometry?.location?.let {
            map.addMarker(MarkerFactory.getMarker(
                    this@TripDetailsActivity,
                    LatLng(it.lat, it.lng),
                    PinIconResolver.getBitmap(
                            viewModel.isWalking.value == true,
                            viewModel.isLastMileNavigation.value == true,
                            false
                    )
            ))

            destination_textview.text = waypoints.last().formattedAddress
        }
    }

    private fun displayRoute(route: RoutesItem) {
        // Decodes the route's encoded overview string into the LatLng points drawn below.
        val polyline = PolyUtil.decode(route.overviewPolyline.points)
        val polylineOptions = PolylineOptions()

        polylineOptions.width(10f)
        polylineOptions.color(0xFF019DF9.toInt())
        // Non-geodesic, so segments are drawn straight on the map projection.
        polylineOptions.geodesic(false)
        polylineOptions.jointType(JointType.ROUND)
        polylineOptions.addAll(polyline)

        if (viewModel.isWalking.value == true) {
            polylineOptions.pattern(walkingPatterns)
        }

        map.addPolyline(polylineOptions)
        // Sums every leg's duration in seconds and distance in metres, e.g. legs of 3000 s and
        // 2400 s give 5400 s; a route without legs gives zeros.
        val (duration, distance) =
            route.legs?.fold(Pair(0L, 0L)) { (duration, distance), current ->
                val currentDuration = duration + current.duration.value
                val currentDistance = distance + current.distance.value
                Pair(currentDuration, currentDistance)
            } ?: Pair(0L, 0L)

        // 5400 s becomes "01 h 30", with seconds dropped and hours not capped; distance is passed
        // in kilometres, e.g. 12500 m as 12.5.
        fastest_way_value_textview.text =
                String.format(
                    "%02d h %02d / %s",
                    duration / 3600,
                    ((duration % 3600) / 60),
                    mileageFormatter.convertToMileAndFormatIfNeeded(distance / 1000.0)
                )

        val northEast = LatLng(
            route.bounds.northeast.lat,
            route.bounds.northeast.lng
        )

        val southWest = LatLng(
            route.bounds.southwest.lat,
            route.bounds.southwest.lng
        )
        // Fits the camera to the route's bounding box with 150 padding.
        MapUtils.zoom(
            map,
            LatLngBounds(
                southWest,
                northEast
            ), 150
        )
    }

    private fun zoomOnWaypoints(waypoints: List<PlaceDetailsResponse>) {
        // Null responses and waypoints without a location are dropped before zooming.
        MapUtils.zoom(map,
            waypoints.mapNotNull {
                it?.result
                        ?.geometry
                        ?.location
                        ?.toLatLng()
            },
            150
        )
    }

    /**
     * The button container is made visible in both states; only the loader and info container
     * swap.
     */
    private fun toggleLoader(showLoader: Boolean) {
        if (!showLoader) displayPanel()
        panel_loader.visibility = if (showLoader) View.VISIBLE else View.GONE
        panel_info_container.visibility = if (!showLoader) View.VISIBLE else View.GONE
        button_communicationsFragment_register.isEnabled = !showLoader
        sliding_layout.isEnabled = !showLoader
        cta_container.visibility = View.VISIBLE
    }

    private fun displayPanel() {
        sliding_layout.isEnabled = true
        cta_container.visibility = View.VISIBLE
    }

    /**
     * The panel height is set to 0 here, and displayPanel does not restore it.
     */
    fun hidePanel() {
        sliding_layout.isEnabled = false
        sliding_layout.panelHeight = 0
        cta_container.visibility = View.GONE
    }

    /**
     * The default message is looked up at each call, and the panel is hidden before the snackbar
     * shows.
     */
    fun showError(error: String = wording.getOrKey("banner_title_oups")) {
        hidePanel()
        SnackbarHelper.showWithColor(
                root_view, error, R.color.colorError
        )
    }

    /**
     * Uses the same keys that prepareTrip reads from the intent, while prepareTrip later reassigns
     * these fields from the intent and the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        origin?.also {
            outState.putParcelable("origin_key", it)
        }

        destination?.also {
            outState.putParcelable("destination_key", it)
        }

        outState.putBoolean("is_walking", isWalking)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        origin = savedInstanceState?.getParcelable("origin_key")
        destination = savedInstanceState?.getParcelable("destination_key")
        // A missing bundle gives false.
        isWalking = savedInstanceState?.getBoolean("is_walking") ?: false
    }
}
