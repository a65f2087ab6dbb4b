package unnamed

import com.google.android.gms.maps.model.Marker

import com.google.android.gms.maps.GoogleMap

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

interface MarkerManager<V> {

    var mMap: GoogleMap?
    val context: Context
    /**
     * Activate the specified marker.
     * If not already on: this deactivate the previous marker.
     * @param currentItem mappable item to activate
     */
    fun activateMarker(previous:MappableItem<V>?, currentItem: MappableItem<V>?, iconOn: Int, iconOff: Int) {
	val previousMarker: Marker? = previous?.marker
	val currentMarker: Marker? = currentItem?.marker
	// The previous marker is switched off only when it differs, so re-activating the same item
	// does not flash the off icon.
	if (previousMarker != currentMarker) {
		// Favorite markers keep their own icon and are never swapped between on and off.
		previous?.run { if(!favorite) previousMarker?.setIcon( context.let { c -> MapUtils.bitmapDescriptorFromVector(c, iconOff) }) }
	}
	currentItem?.run { if(!favorite) currentMarker?.setIcon(context.let { c ->
		MapUtils.bitmapDescriptorFromVector(c, iconOn) }) }
	currentMarker?.showInfoWindow()
    }

    /**
     * Activate the specified marker.
     * This deactivate the previous marker.
     * @param currentItem mappable item to activate
     */
    fun activateMarker(previous:MappableItem<V>?, currentItem: MappableItem<V>?, iconResourceSelector: IconResourceSelector) {
	// Unlike the overload above, this always resets the previous marker, even when it is the
	// current one; the current icon is then applied last and wins.
	previous?.run { val marker = previous.marker
		marker?.setIcon(context.let { c -> MapUtils.bitmapDescriptorFromVector(c, iconResourceSelector
				.createIcon(previous.favorite, false)) })
	}
	currentItem?.run {
		val marker = currentItem.marker
		marker?.setIcon(context.let { c -> MapUtils.bitmapDescriptorFromVector(c, iconResourceSelector
				.createIcon(currentItem.favorite, true)) })
		marker?.showInfoWindow()
	}
    }

    /**
     * Toggle the given marker
     *
     * @param marker contained in the map
     */
    fun toggleMarker(marker: Marker?, iconResourceSelector: IconResourceSelector, isFavorite:Boolean, isSelected:Boolean) {
	val res = iconResourceSelector.createIcon(isFavorite, isSelected)
	marker?.setIcon(MapUtils.bitmapDescriptorFromVector(context, res))
	marker?.showInfoWindow()
    }

    /**
     * Adds markers to a map.
     *
     * @param resource List of item to add
     * @param icon resource to draw.
     */
    fun addMarkers(resource: List<MappableItem<V>>?, icon:Int) {
	addMarkers(resource, { _:MappableItem<V> -> icon })
    }

    /**
     * Adds markers to a map.
     *
     * @param list List of item to add
     * @param iconProducer to draw.
     */
    fun addMarkers(list: List<MappableItem<V>>?, iconProducer:(MappableItem<V>) -> Int) {
	// Bounds are collected but never built or applied, so adding markers does not move the camera.
	val builder = LatLngBounds.Builder()
	for (item in list ?: emptyList()) {
		val itemPosition: LatLng? = item.markerOptions.position
		// Items without a position are skipped and keep a null marker.
		if (itemPosition != null) {
			builder.include(itemPosition)
			addMarker(item, iconProducer(item))
		}
	}
    }

    /**
     * Adds markers to a map.
     *
     * @param resource List of item to add
     * @param iconOff default resource to draw.
     * @param iconFavorite favorite resource to draw.
     */
    fun addMarkers(resource: List<MappableItem<V>>?, iconOff: Int, iconFavorite: Int) {
	// Favorites get iconFavorite, everything else iconOff.
	addMarkers(resource, { item: MappableItem<V>? ->  if (item?.favorite == true) iconFavorite else iconOff } )
    }

    /**
     * Adds a new marker
     */
    fun addMarker(item: MappableItem<V>, icon:Int) { //Add to map
	// With no map the item's marker is set to null, dropping any earlier reference.
	var marker = mMap?.addMarker(item.markerOptions)
	marker?.setIcon(MapUtils.bitmapDescriptorFromVector(context, icon))
	item.marker = marker
    }
}
