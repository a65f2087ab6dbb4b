/*
 * Callback contract for location permission changes, including permanent denial without
 * re-prompting.
 */
package unnamed

interface LocationPermissionListener {
    fun onLocationPermissionChanged(enabled: Boolean)
    fun onPermissionDeniedDontAskAgain()
}
