/*
 * Concrete MarkerManager bound to a Context and a GoogleMap; each override here only delegates to
 * the interface default, so all marker placement, icon switching and info-window logic lives in
 * MarkerManager.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

import com.google.android.gms.maps.GoogleMap

import android.content.Context

/**
 * Reassigning mMap redirects later marker additions, and a null map makes addMarker place nothing
 * while still setting item.marker to null.
 */
class MarkerManagerImpl<T>(override val context: Context, override var mMap: GoogleMap?): MarkerManager<T> {

	override fun activateMarker(
		previous: MappableItem<T>?,
		current: MappableItem<T>?,
		iconOn: Int, iconOff: Int
	) {
		super.activateMarker(previous, current, iconOn, iconOff)
	}

	override fun activateMarker(
		previous: MappableItem<T>?,
		current: MappableItem<T>?,
		iconResourceSelector: IconResourceSelector
	) {
		super.activateMarker(previous, current, iconResourceSelector)
	}

	override fun addMarker(item: MappableItem<T>, icon: Int) {
		super.addMarker(item, icon)
	}

	override fun addMarkers(resource: List<MappableItem<T>>?, icon: Int) {
		super.addMarkers(resource, icon)
	}

	override fun addMarkers(resource: List<MappableItem<T>>?, iconOff: Int, iconFavorite: Int) {
		super.addMarkers(resource, iconOff, iconFavorite)
	}

	override fun addMarkers(list: List<MappableItem<T>>?, iconProducer: (MappableItem<T>) -> Int) {
		super.addMarkers(list, iconProducer)
	}

	override fun toggleMarker(
		marker: Marker?,
		iconResourceSelector: IconResourceSelector,
		isFavorite: Boolean,
		isSelected: Boolean
	) {
		super.toggleMarker(marker, iconResourceSelector, isFavorite, isSelected)
	}
}
