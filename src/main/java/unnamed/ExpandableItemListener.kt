/*
 * Contract for a list with one expanded row that reacts to row clicks.
 */
package unnamed

interface ExpandableItemListener {

    val expandedPosition: Int

    fun onItemClick(position: Int)
}
