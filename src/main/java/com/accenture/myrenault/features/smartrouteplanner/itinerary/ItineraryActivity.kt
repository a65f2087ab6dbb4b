/*
 * Shows a planned route from the intent's "Itinerary" and "Parameter" extras. The journey summary
 * and a list of step points go in a sliding bottom panel, and markers and a polyline go on a map.
 * A button opens the route as a map URL in an external app. Injection must finish before
 * super.onCreate and before anything reads wording. The view models must exist before updatePanel
 * runs. onMapReady relies on benomadResponse having been read from the intent during onCreate.
 */
package com.accenture.myrenault.features.smartrouteplanner.itinerary

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.tripInformation.DetailedInformationActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.StepPointsItem
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.shared.facades.Status
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_trip_itinerary.*

import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.ChargingPoint
import unnamed.CarViewModel3
import unnamed.dpFromPx
import unnamed.DistanceFormatter
import unnamed.JourneyFormatter
import unnamed.MappableItem
import unnamed.MarkerManagerImpl
import unnamed.PolylineResponseParser
import unnamed.RouteDrawer
import unnamed.SpannableBuilder
import unnamed.SrpParameters
import unnamed.StepPointParser
import unnamed.ToolbarHelper2
import unnamed.TripDetailsAdapter
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class ItineraryActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Assigned in onCreate from the activity-scoped ViewModelProvider; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var stationsViewModel: StepPointParser

    lateinit var pathViewModel: PolylineResponseParser

    /**
     * Null when the extra is missing or is not a BenomadResponse. In that case updatePanel shows
     * the error layout and neither drawing method adds anything to the map.
     */
    private var benomadResponse: BenomadResponse? = null

    private var tripParameter: SrpParameters? = null

    @Inject
    lateinit var benomadResponseParser: JourneyFormatter

    @Inject
    lateinit var mileageFormatter: DistanceFormatter

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Mirrors the panel state: the slide listener sets it true on EXPANDED and false on any other
     * new state.
     */
    private var buttonDetailClicked = true

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that wording and the other @Inject fields are filled before the
        // toolbar title and panel text read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_itinerary)

        ToolbarHelper2.setStandardToolbar(this, toolbar_itinerary as Toolbar, wording.getOrKey("poi_itinerary"))

        // Both models come from the same factory scoped to this activity, so a configuration
        // change returns the existing instances.
        stationsViewModel = ViewModelProviders.of(this, viewModelFactory).get(StepPointParser::class.java)
        pathViewModel = ViewModelProviders.of(this, viewModelFactory).get(PolylineResponseParser::class.java)

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.poi_itinerary_map_container) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The safe cast turns an extra of another type into null instead of throwing.
        benomadResponse = intent.getParcelableExtra<Parcelable>("Itinerary") as? BenomadResponse
        tripParameter = intent.getParcelableExtra<Parcelable>("Parameter") as? SrpParameters

        // Must run after the view models are assigned, because the non-null path calls
        // stationsViewModel.getAllStepPoint.
        updatePanel(benomadResponse)

        updateButtons(wording)
        updateSlidingPanel()
    }

    override fun onStart() {
        super.onStart()
        screenView("srp | smart itinerary result", "smart route planner")
    }

    /**
     * Wraps the response in Single.just, hands it to getExtendedItems and observes the result with
     * this activity's lifecycle. Only SUCCESS adds markers, each with the electric pin icon. ERROR
     * and other statuses leave the map unchanged.
     */
    private fun drawMarkers(googleMap: GoogleMap, benomadResponse: BenomadResponse?) {
        val markerManager = MarkerManagerImpl<StepPointsItem>(applicationContext, googleMap)
        benomadResponse?.let {
            val observable = Single.just<BenomadResponse>(it)
            stationsViewModel.getExtendedItems(observable)?.observe(this, Observer {
                // A null emission returns from the observer without drawing.
                when (it?.status ?: return@Observer) {
                    Status.SUCCESS -> {
                        val stepPoints: List<MappableItem<StepPointsItem>>? = it.data
                        markerManager.addMarkers(stepPoints, R.drawable.ic_pin_big_electric)
                    }
                    Status.ERROR -> {
                        val message = it.message
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Follows the same pattern as drawMarkers, but SUCCESS data becomes a route polyline drawn
     * with the car icon and the destination pin.
     */
    private fun drawPolyline(googleMap: GoogleMap, benomadResponse: BenomadResponse?) {
        val routeDrawer = RouteDrawer(applicationContext, googleMap,
                R.drawable.ic_poi_loc_small_car,
                R.drawable.ic_xsmall_pin_ze_destination)
        benomadResponse?.let {
            val observable = Single.just<BenomadResponse>(it)
            pathViewModel.getExtendedItems(observable)?.observe(this, Observer {
                when (it?.status ?: return@Observer) {
                    Status.SUCCESS -> {
                        routeDrawer.drawPolyline(it.data)
                    }
                    Status.ERROR -> {
                        val message = it.message
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun updateSlidingPanel() {
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout_itinerary).setEnabled(true)
        // Lets the trip list scroll inside the panel, so a drag on the list does not always move
        // the panel.
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout_itinerary).setScrollableView(findViewById<RecyclerView>(R.id.trip_list))
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout_itinerary).addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // The panel offset runs from 0 (collapsed) to 1 (expanded), so the arrow turns
                // proportionally: 0.5 gives 90 degrees and fully open gives 180, flipping it
                // upside down.
                val angle = slideOffset * 180.0f
                findViewById<ImageView>(R.id.arrow_indicator).rotationX = angle
            }

            // A screen view is tracked each time the panel reaches EXPANDED, so repeated openings
            // are each counted.
            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                when (newState) {
                    SlidingUpPanelLayout.PanelState.EXPANDED -> {
                        buttonDetailClicked = true
                        screenView("srp | itinerary details", "smart route planner")
                    }
                    else -> {
                        buttonDetailClicked = false
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Hides the loader that a trip-list click showed before opening the detail screen, once
        // the user comes back here.
        launchLoader(false)
    }

    private fun updateButtons(wording: Map<String, String>) {
        findViewById<MyrRoundedButton>(R.id.poi_itinerary_button).text = wording.getOrKey("navigation_cta_send")
        // The button's electric styling follows the cached car list.
        findViewById<MyrRoundedButton>(R.id.poi_itinerary_button).isElectric = carListCache.isElectric()

        findViewById<MyrRoundedButton>(R.id.poi_itinerary_button).setOnClickListener {
            // The analytics label depends on whether the user pressed the button from the expanded
            // details or the collapsed results.
            if (findViewById<SlidingUpPanelLayout>(R.id.sliding_layout_itinerary).panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                trackEvent("Smart itinerary details", "Send to vehicle")
            } else {
                trackEvent("Smart itinerary results", "Send to vehicle")
            }
            val key = getString(R.string.google_api_key)
            val stringBuilder = stationsViewModel.createGoogleMapItineraryUrl(benomadResponse, key)
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder))
            // The first attempt targets the Google Maps app package only.
            intent.`package` = "com.google.android.apps.maps"
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    // When Maps is not installed, the same URL is retried without a package, so
                    // any app that handles ACTION_VIEW for it can open it. If none exists, a toast
                    // is shown.
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder))
                    startActivity(intent)
                } catch (innerEx: ActivityNotFoundException) {
                    Toast.makeText(this, wording.getOrKey("generic_error_no_navigation_app"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun updatePanel(benomadResponse: BenomadResponse?) {
        // Without a response, the panel becomes a static error view. Clicks on the sliding page
        // are disabled, the bottom buttons are hidden and the error icon is shown. tv_origin is
        // centred 100 units down, with the value converted through dpFromPx, and holds the
        // unavailable-data text.
        if (benomadResponse == null) {
            findViewById<FrameLayout>(R.id.sliding_page).setClickable(false)
            findViewById<View>(R.id.navigation_menu_poi_bottom_ctas).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.ic_error).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.ic_error).setImageResource(R.drawable.ic_srp_problem)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, dpFromPx(applicationContext, 100.0f).toInt(), 0, 0)
            layoutParams.gravity = Gravity.CENTER
            findViewById<TextView>(R.id.tv_origin).layoutParams = layoutParams
            findViewById<TextView>(R.id.tv_origin).text = wording.getOrKey("generic_unavailable_data")
            findViewById<TextView>(R.id.tv_trip_scheduled).text = ""
            return
        }
        // The parsed journey provides three values: first is the bold headline, second goes inside
        // parentheses and third fills the ETA text. Each falls back to an empty string when the
        // parse result is null.
        val journeyInformation = benomadResponseParser.parseJourney(benomadResponse)
        val serviceType = wording["srp_details_trip_charging_time"] ?: " (%s)"
        // The charging-time template is wrapped in parentheses. For example, a template "%s
        // charge" with second "45 min" gives " (45 min charge)". If String.format throws, for
        // example on a bad format specifier, the value is used in plain parentheses instead.
        val tripScheduled = try {
            String.format(" (" + serviceType + ")", journeyInformation?.second ?: "")
        } catch (e: Exception) {
            String.format(" (%s)", journeyInformation?.second ?: "")
        }
        val service = SpannableBuilder()
                .append(journeyInformation?.first ?: "", applicationContext) {
                    color(R.color.black)
                    typeface(Typeface.BOLD)
                    size(R.dimen.poi_iti_big)
                }
                .append(tripScheduled, applicationContext) {
                    size(R.dimen.iti_info_card_bottom)
                }
                .toSpannableString()
        findViewById<TextView>(R.id.tv_origin).text = service

        // The ETA template is formatted with the third value. If formatting throws, the raw value
        // is shown alone.
        var timeWording = wording.getOrKey("srp_details_eta")
        try {
            timeWording = String.format(timeWording, journeyInformation?.third ?: "")
        } catch (e: java.lang.Exception) {
            timeWording = String.format("%s", journeyInformation?.third ?: "")
        }
        findViewById<TextView>(R.id.tv_trip_scheduled).text = timeWording


        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.trip_list).setLayoutManager(layoutManager)

        // One Intent is reused for every row click. Each click overwrites the "stepPoint" and
        // "stepPosition" extras before starting the detail screen.
        val intent = Intent(this@ItineraryActivity, DetailedInformationActivity::class.java)
        findViewById<RecyclerView>(R.id.trip_list).adapter = TripDetailsAdapter(
                stationsViewModel.getAllStepPoint(benomadResponse, tripParameter),
                wording.getOrKey("srp_details_station_charging_time"),
                mileageFormatter) { onItemSelection: ChargingPoint?, position: Int  ->
            launchLoader(true)
            intent.putExtra("stepPoint", onItemSelection as Parcelable)
            // The position is sent as a String, not as an Int extra.
            intent.putExtra("stepPosition", position.toString())
            startActivity(intent)
        }
    }

    private fun launchLoader(isLaunch: Boolean){
        loader.visibility = if (isLaunch) View.VISIBLE else View.INVISIBLE
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map stops setup, so no markers or route are drawn.
        googleMap ?: return

        drawMarkers(googleMap, benomadResponse)
        drawPolyline(googleMap, benomadResponse)
        val uiSettings = googleMap.uiSettings
        // The map toolbar is turned off. A RemoteException from the settings call is rethrown
        // wrapped in RuntimeRemoteException, so the failure is not silently ignored.
        try {
            uiSettings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
