/*
 * Shows nearby gas stations on a map with a pager of station details by filling in the hooks of
 * NavigationMapActivity with a GasStationPagerAdapter, a NearbyGasStationsLoader view model and a
 * marker manager. It also maps each place Result to a name and a position. Unlike the dealers
 * screen, it has no favorite icons and no page-change handling here, so it only sets the small and
 * big pin icons. Screen views and button events are tagged with poiType "gas stations".
 */
package com.accenture.myrenault.features.navigation.gas

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.ui.navigation.BottomExpandingLayout
import com.google.android.gms.maps.model.LatLng
import com.bradeza.googleservices.models.findplace.FindPlaceResponse
import com.bradeza.googleservices.models.findplace.Result
import unnamed.GasStationPagerAdapter
import unnamed.NearbyGasStationsLoader
import com.google.android.gms.maps.GoogleMap
import unnamed.MarkerManagerImpl
import unnamed.NavigationMapActivity
import unnamed.MappableItem
import unnamed.getOrKey
import unnamed.screenView
import unnamed.setupToolbar
import unnamed.toGmsLatLng
import unnamed.trackEvent

class GasActivity : NavigationMapActivity<FindPlaceResponse, Result, NearbyGasStationsLoader, GasStationPagerAdapter>() {
    override var iconOff = R.drawable.ic_pin_small_gaz_station
    override var iconOn = R.drawable.ic_pin_big_gaz_station

    override fun makeAdapter(activity: Activity, wording: Map<String, String>): GasStationPagerAdapter {
        val gasStationList: MutableList<MappableItem<Result>> = mutableListOf()
        // The adapter is created with an empty list, so the pager has no pages at first.
        return (GasStationPagerAdapter(supportFragmentManager, gasStationList))
    }

    override fun persoActivity() {
        // The toolbar title comes from the wording entry for this key.
        setupToolbar(this, findViewById<Toolbar>(R.id.toolbar), wording.getOrKey("autonomy_page_need_refuel"))
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = adapter
    }

    override fun makeMarkerHandler(googleMap: GoogleMap): MarkerManagerImpl<Result> {
        return MarkerManagerImpl(this, googleMap)
    }

    override fun makeViewModel(): NearbyGasStationsLoader {
        return ViewModelProviders.of(this, viewModelFactory).get(NearbyGasStationsLoader::class.java)
    }

    /**
     * Given a [result] of type [Result] maps it to a name suitable to be displayed.
     */
    override fun toName(result: Result): String? {
        // Null when the place result has no name, which the nullable return type allows.
        return result.name
    }

    /**
     * Maps a parsed object (usually the result of a API call) to a
     * GMS LatLng.
     */
    override fun toLatLng(result: Result): LatLng? {
        // Null when either the geometry or its location is missing.
        return result.geometry?.location?.toGmsLatLng()
    }

    override fun trackOpenWithButton() {
        val bundle = Bundle()
        bundle.putString("poiType", "gas stations")
        // Logs the event with the gas station tag, then runs the base class handling.
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackOpenWithButton()
    }

    override fun trackItineraryButton() {
        val bundle = Bundle()
        bundle.putString("poiType", "gas stations")
        // Sends the same event labels as trackOpenWithButton before deferring to the base class.
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackItineraryButton()
    }

    override fun hasSearchBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putString("poiType", "gas stations")
        // "Navigation".lowercase() yields "navigation", which is passed as the screen's second
        // argument.
        screenView("nav | itinerary results", "Navigation".lowercase(), params = bundle)
        // Activates the bottom layout and shows its active_group views once the activity is
        // created.
        findViewById<BottomExpandingLayout>(R.id.maps_activity).isActive = true
        val mapsLayout: BottomExpandingLayout = findViewById(R.id.maps_activity)
        val activeGroup: Group = mapsLayout.findViewById(R.id.active_group)
        activeGroup.visibility = View.VISIBLE
    }
}
