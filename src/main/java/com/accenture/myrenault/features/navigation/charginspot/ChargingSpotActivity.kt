/*
 * Shows charging spots on a map with a swipeable pager by filling in the hooks of a generic
 * navigation map activity: the adapter, marker manager, view model, name and coordinate lookup,
 * and marker icons picked by availability. The filter button sends the current spots to
 * ChargingSpotFilterActivity. An OK result makes the view model replay its last successful call
 * and clears the views. Preference keys carry state between calls: the stored filter is reset on
 * create, and new_place_selected decides when the default list is refreshed.
 */
package com.accenture.myrenault.features.navigation.charginspot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.google.android.gms.maps.model.LatLng
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import unnamed.ChargingSpotPagerAdapter
import unnamed.ChargingSpotSearchViewModel
import unnamed.MappableItem
import unnamed.MarkerManagerImpl
import com.google.android.gms.maps.GoogleMap
import unnamed.NavigationMapActivity
import unnamed.PreferencesManager
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class ChargingSpotActivity :
        unnamed.NavigationMapActivity<List<ChargingSpot>, ChargingSpot, ChargingSpotSearchViewModel, unnamed.ChargingSpotPagerAdapter>() {

    companion object {}

    /**
     * The plain iconOff and iconOn pair is used when a spot's status is neither usable nor
     * unusable; each Off variant marks an inactive marker.
     */
    override var iconOff: Int = R.drawable.ic_charging_unknow_small

    override var iconOn: Int = R.drawable.ic_charging_unknow_big

    var iconAvailableOff: Int = R.drawable.ic_charging_available_small
    var iconAvailableOn: Int = R.drawable.ic_charging_available_big

    var iconUnavailableOff: Int = R.drawable.ic_charging_unavailable_small
    var iconUnavailableOn: Int = R.drawable.ic_charging_unavailable_big

    /**
     * Sent as CHARGING_SPOT_BY_DEFAULT and refreshed only while new_place_selected is true, so
     * later filter rounds for the same place keep the first list.
     */
    private val defaultChargingSpots = ArrayList<ChargingSpot>()

    @javax.inject.Inject
    lateinit var preferencesManager: unnamed.PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle().apply { putString("poiType", "charging stations") }
        screenView("nav | itinerary results", "Navigation".lowercase(), params = bundle)
        // Runs on every create, recreation included, so any stored charging spot filter is cleared
        // each time.
        preferencesManager.setString("charging_spot_filter", null)
    }

    /**
     * The activity and wording arguments are unused, and the adapter starts empty.
     */
    override fun makeAdapter(activity: Activity, wording: Map<String, String>): unnamed.ChargingSpotPagerAdapter {
        val list = ArrayList<unnamed.MappableItem<ChargingSpot>>()
        return unnamed.ChargingSpotPagerAdapter(supportFragmentManager, list)
    }

    override fun persoActivity() {
        unnamed.ToolbarHelper.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar), wording.getOrKey("charge_spots_title"))
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
    }

    override fun makeMarkerHandler(map: GoogleMap): unnamed.MarkerManagerImpl<ChargingSpot> {
        return unnamed.MarkerManagerImpl(this, map)
    }

    /**
     * Scoped to this activity through the factory, so the same instance survives configuration
     * changes.
     */
    override fun makeViewModel(): ChargingSpotSearchViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(ChargingSpotSearchViewModel::class.java)
    }

    override fun toName(result: ChargingSpot): String? {
        return result.name
    }

    override fun toLatLng(result: ChargingSpot): LatLng? {
        // Returns null if either coordinate is missing. LatLng takes latitude first, so latitude
        // 48.8 and longitude 2.3 give LatLng(48.8, 2.3). The lambda named logitude holds the
        // longitude.
        return result.longitude?.let { logitude -> result.latitude?.let { LatLng(it, logitude) } }
    }

    override fun onFilterClicked() {
        // The cast is needed because putParcelableArrayListExtra takes an ArrayList.
        val chargingSpots = adapter.items.map { it.itemResult } as ArrayList<ChargingSpot>
        if (preferencesManager.getBoolean("new_place_selected")) {
            defaultChargingSpots.clear()
            defaultChargingSpots.addAll(chargingSpots)
            preferencesManager.setBoolean("new_place_selected", false)
        }

        Intent(this, ChargingSpotFilterActivity::class.java).apply {
            putParcelableArrayListExtra("CHARGING_SPOT_BY_DEFAULT", defaultChargingSpots)
            putParcelableArrayListExtra("CHARGING_SPOT", chargingSpots)
            // Request code 1234 is the one onActivityResult checks.
            startActivityForResult(this, 1234)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // If there is no call to replay, nothing is fetched, but clearViews still runs.
            viewModel.replayLastSuccessfulCall()?.let { viewModel.fetchMappableItems(it) }
            clearViews()
        }
    }

    override fun drawMakers(mappableItemList: List<unnamed.MappableItem<ChargingSpot>>?) {
        // Every marker starts with its inactive icon because isActivate is passed as false.
        markerDrawerImp.addMarkers(mappableItemList) {
            getIconWithState(it?.itemResult, false)
        }
    }

    override fun getIconWithState(itemResult: ChargingSpot?, isActivate: Boolean): Int {
        // Example: "usable" with isActivate true gives iconAvailableOn. A null spot or status, or
        // any other text, falls to the unknown icons.
        return when (itemResult?.availabilityStatus?.usabilityStatus) {
            "usable" -> if (isActivate) iconAvailableOn else iconAvailableOff
            UsabilityStatus.UNUSABLE.value -> if (isActivate) iconUnavailableOn else iconUnavailableOff
            else -> if (isActivate) iconOn else iconOff
        }
    }

    override fun trackItineraryButton() {
        // Logs the same event and poiType as trackOpenWithButton before running the base
        // behaviour.
        val bundle = Bundle().apply { putString("poiType", "charging stations") }
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackItineraryButton()
    }

    override fun trackOpenWithButton() {
        val bundle = Bundle().apply { putString("poiType", "charging stations") }
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackOpenWithButton()
    }

    override fun hasFilter(): Boolean = true

    override fun hasSearchBar(): Boolean = true
}
