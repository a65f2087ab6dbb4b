/*
 * Receives a schedule row's switch toggles and taps, with the item and its position.
 */
package unnamed

interface ChargeScheduleListener {
    fun onActivatedChanged(item: ChargeScheduleItem, position: Int, activated: Boolean)
    fun onItemClicked(item: ChargeScheduleItem, position: Int)
}
