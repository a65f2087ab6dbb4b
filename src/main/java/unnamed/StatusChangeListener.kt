/*
 * Callback interface with one method per kind of status, each given the new state; the methods
 * return Unit?, so implementations may return null.
 */
package unnamed

interface StatusChangeListener {
    fun onPluggedUnpluggedChanged(state: StatusResourceState): Unit?
    fun onDynamicMileageChanged(state: StatusResourceState): Unit?
    fun onManualMileageChanged(state: StatusResourceState): Unit?
    fun onFuelAutonomyChange(state: StatusResourceState): Unit?
    fun onLockUnlockChanged(state: StatusResourceState): Unit?

}
