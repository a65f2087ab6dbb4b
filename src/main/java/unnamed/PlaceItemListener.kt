/*
 * Receives row clicks and delete taps from the place search list.
 */
package unnamed

interface PlaceItemListener {
    fun onPlaceClick(item: SearchItem)
    fun onDeleteIconClick(position: Int, item: SearchItem.RecentSearchItem)
}
