/*
 * Callback that receives the Country picked when a region is selected.
 */
package unnamed

interface OnRegionSelectedListener {
    fun onSelectRegion(region: Country)
}
