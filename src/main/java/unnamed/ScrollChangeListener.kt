/*
 * Receives the new and previous horizontal and vertical scroll positions.
 */
package unnamed

interface ScrollChangeListener {
    fun onScrollChanged(
        horiz: Int,
        vert: Int,
        oldHoriz: Int,
        oldVert: Int,
    )
}
