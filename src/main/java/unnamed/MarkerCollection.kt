package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.google.android.gms.maps.GoogleMap

import com.google.android.gms.maps.model.LatLng

/**
 * Keeps track of a collection of markers on a map.
 */
class MarkerCollection : GoogleMap.OnMarkerClickListener {
    val markers: MutableList<Marker> =
        ArrayList()
    private val map: GoogleMap?

    /**
     * Listener which is notified when a marker of this collection was clicked.
     */
    var onMarkerClickListener: OnMarkerClickListener? = null

    /**
     * The listener interface for receiving marker click events.
     *
     */
    interface OnMarkerClickListener {
        fun onMarkerClicked(tag: Any)
    }

    /**
     * Creates collection of markers for the provided `googleMap`.
     *
     * @param googleMap map for the markers
     */
    constructor(googleMap: GoogleMap?) {
        map = googleMap
        // The collection replaces any marker click listener already set on the map.
        map?.setOnMarkerClickListener(this)
    }

    /**
     * Adds the marker to the collection.
     *
     * @param latLng   position of the marker
     * @param tag      unique #Object which is associated with the new marker
     * @param icon     the icon for the new marker
     */
    fun addMarker(latLng: LatLng, tag: Any?, icon: BitmapDescriptor?) {
        if (null == map) {
            return
        }
        // A null result from addMarker leaves the collection unchanged.
        val marker: Marker =
            map.addMarker(MarkerOptions().icon(icon).position(latLng))
                ?: return
        markers.add(marker)
        marker.setTag(tag)
    }

    /**
     * Removes the marker which has the provided `tag` set as it's tag.
     *
     * @param tag the tag which was set on the marker, before.
     */
    fun removeMarker(tag: Any) {
        var toRemove: Marker? = null
        for (marker in markers) {
            // Only the first marker with an equal tag is removed; markers with null tags can never
            // be removed by tag.
            if (marker.getTag() != null && marker.getTag() == tag) {
                toRemove = marker
                break
            }
        }
        if (null != toRemove) {
            markers.remove(toRemove)
            toRemove.remove()
        }
    }

    /**
     * Removes all markers from the collection.
     */
    fun clear() {
        if (null != map) {
            // Clears the whole map, including markers, polylines and shapes not owned by this
            // collection.
            map.clear()
        }
        markers.clear()
    }

    /**
     * Notifies the listener when the clicked marker carries a tag of this collection.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Returning true consumes the click; false lets the map's default handling run for markers
        // without a matching tag.
        if (null != marker) {
            val tags: MutableList<Any?> =
                ArrayList()
            for (m in markers) {
                if (m.getTag() != null) {
                    tags.add(m.getTag())
                }
            }
            var tag: Any?
            tag = null
            for (tagItem in tags) {
                if (tagItem == marker.getTag()) {
                    tag = tagItem
                    break
                }
            }
            // The click is consumed even when no listener is set.
            if (tag != null) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener!!.onMarkerClicked(tag)
                }
                return true
            }
        }
        return false
    }
}
