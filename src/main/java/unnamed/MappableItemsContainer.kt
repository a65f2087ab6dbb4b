/*
 * Holds a replaceable list of map items; addAll empties the old list, then swaps in a copy of the
 * new one.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

interface MappableItemsContainer<T> {

    var items: MutableList<MappableItem<T>>

    fun addAll(items: List<MappableItem<T>>) {
        this.items.clear()
        this.items = items.toMutableList()
    }

    fun clear() {
        items.clear()
    }

    fun updateOrigin(origin: LatLng)
}
