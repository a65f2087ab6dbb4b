/*
 * Shows dealerships on a map with a swipeable pager of dealer details by filling in the hooks of
 * NavigationMapActivity: it builds the pager adapter, the DealersViewModel and the marker manager,
 * and maps each DataItemSchema to a name and a position. Swiping the pager moves the highlighted
 * marker and records the new selection in viewModel.selectedPlace. A favorite toggle reported
 * through FavoriteChangeListener rewrites the favorite flag on every pager item and redraws their
 * markers. Screen views and button events are tagged with poiType "dealers".
 */
package com.accenture.myrenault.features.navigation.dealers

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
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import com.pelderio.carrepo.models.dealers.schemas.SearchDealersResponse
import unnamed.DealerDetailsPagerAdapter
import unnamed.DealersViewModel
import unnamed.FavoriteChangeListener
import unnamed.IconResourceSelector
import com.google.android.gms.maps.GoogleMap
import unnamed.MarkerManager
import unnamed.MarkerManagerImpl
import unnamed.NavigationMapActivity
import unnamed.MappableItem
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView
import unnamed.toGmsLatLng
import unnamed.trackEvent

open class DealersActivity : NavigationMapActivity<Pair<SearchDealersResponse, DataItemSchema?>, DataItemSchema, DealersViewModel, DealerDetailsPagerAdapter>(), FavoriteChangeListener {
    /**
     * Icon set given to the marker manager when a marker is activated or toggled; unlike the plain
     * icon fields below, it also holds both favorite variants.
     */
    private val markerIcons = IconResourceSelector(
            iconOff = R.drawable.ic_pin_small_store_basic,
            iconOn = R.drawable.ic_pin_big_store_basic,
            iconFavoriteOff = R.drawable.favorite,
            iconFavoriteOn = R.drawable.ic_pin_big_store_favorite)

    override var iconOff = R.drawable.ic_pin_small_store_basic
    override var iconOn = R.drawable.ic_pin_big_store_basic
    var iconFavoriteOff = R.drawable.favorite

    override fun drawMakers(mappableItemList: List<MappableItem<DataItemSchema>>?) {
        // Markers are first drawn with only the small icon and the favorite icon; the big variants
        // appear only through activateMarker and toggleMarker.
        markerDrawerImp.addMarkers(mappableItemList, iconOff, iconFavoriteOff)
    }

    override fun hasSearchBar() = true

    override fun makeAdapter(activity: Activity, wording: Map<String, String>): DealerDetailsPagerAdapter {
        val dealersList: MutableList<MappableItem<DataItemSchema>> = mutableListOf()
        // The adapter is created with an empty list, so it holds no pages at first.
        return (DealerDetailsPagerAdapter(supportFragmentManager, dealersList))
    }

    override fun persoActivity() {
        ToolbarHelper.setStandardToolbar(this, findViewById<Toolbar>(R.id.toolbar), wording.getOrKey("more_poi_dealerships"))
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = adapter
    }

    override fun onFavoriteChanged(isChecked: Boolean, dealerId: String?) {
        redrawFavorite(isChecked, dealerId)
    }

    override fun makeMarkerHandler(googleMap: GoogleMap): MarkerManager<DataItemSchema> {
        return MarkerManagerImpl(this, googleMap)
    }

    override fun makeViewModel(): DealersViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(DealersViewModel::class.java)
    }

    override fun onPageSelected(position: Int) {
        onPoiChanged(position)

        // The previous selection is read from the view model before the next line overwrites it,
        // so the manager receives both the old and the new item. For example, going from page 0 to
        // page 2 passes items 0 and 2. Swapping the two lines would pass the new item twice.
        markerDrawerImp.activateMarker(viewModel.selectedPlace.value, adapter.items[position], markerIcons)
        viewModel.selectedPlace.value = adapter.items[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        // This is the same poiType tag that both tracking methods below send.
        bundle.putString("poiType", "dealers")
        screenView("nav | itinerary results", "Navigation".lowercase(), params = bundle)
        // Marks the bottom layout active and shows its active_group views once the activity is
        // created.
        findViewById<BottomExpandingLayout>(R.id.maps_activity).isActive = true
        val mapsLayout: BottomExpandingLayout = findViewById(R.id.maps_activity)
        val activeGroup: Group = mapsLayout.findViewById(R.id.active_group)
        activeGroup.visibility = View.VISIBLE
    }

    /**
     * Maps a parsed object (usually the result of a API call) to a
     * GMS LatLng.
     */
    override fun toLatLng(result: DataItemSchema): LatLng? {
        // Null when the dealer has no geolocalization.
        return result.geolocalization?.toGmsLatLng()
    }

    /**
     * Given a [result] of type [DataItemSchema] maps it to a name suitable to be displayed.
     */
    override fun toName(result: DataItemSchema): String {
        return result.name
    }

    /**
     * Redraw every marker and the current selected view pager item.
     */
    fun redrawFavorite(isChecked: Boolean, dealerId: String?) {
        // Looked up before the loop so that each item can be compared with the dealer on the
        // visible page; the index lookup throws if the pager holds no items.
        val currentPage = adapter.items[findViewById<ViewPager>(R.id.view_pager).currentItem]
        val currentDealerId = currentPage.itemResult.dealerId

        adapter.items.map {
            // Every item is rewritten, not just the toggled one: only items with the given
            // dealerId become favorite, and only when isChecked is true. For example, with items
            // A, B and C and page B showing, a call with (true, "C") leaves A and B false and sets
            // C true; a later call with (false, "C") makes all three false.
            it.favorite = dealerId == it.itemResult.dealerId && isChecked

            // The last argument is true only for the item on the visible page.
            markerDrawerImp.toggleMarker(it.marker, markerIcons, it.favorite, it.itemResult.dealerId == currentDealerId)
        }

        // Tells the pager that its items changed, so its pages are rebuilt with the new favorite
        // flags.
        findViewById<ViewPager>(R.id.view_pager).adapter?.notifyDataSetChanged()
    }

    override fun trackOpenWithButton() {
        val bundle = Bundle()
        bundle.putString("poiType", "dealers")
        // Sends the analytics event before the base class handling runs.
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackOpenWithButton()
    }

    override fun trackItineraryButton() {
        val bundle = Bundle()
        bundle.putString("poiType", "dealers")
        // Sends the same event labels as trackOpenWithButton, then defers to the base class.
        trackEvent("Navigation", "Itinerary results", "Itinerary details", params = bundle)
        super.trackItineraryButton()
    }
}
