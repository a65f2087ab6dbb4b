/*
 * Wraps EasyPermissions to request fine location for an activity or fragment and report the
 * outcome to a LocationPermissionListener. One of the secondary constructors must be used, because
 * they set the activity and the prebuilt PermissionRequest that every other method reads. The host
 * forwards its system permission result to onRequestPermissionsResult. EasyPermissions then routes
 * it back into onPermissionsGranted or onPermissionsDenied, and both act only for request code 1,
 * the code the request is built with.
 */
package unnamed

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.pelderio.help.R
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class LocationPermissionController(
    private val wording: Map<String, String>,
    locationPermissionResultListener: LocationPermissionListener
) : EasyPermissions.PermissionCallbacks {

    private val locationPermissionListener: LocationPermissionListener = locationPermissionResultListener
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Set only by the secondary constructors; using the primary constructor alone leaves it unset,
     * so any later method throws on access.
     */
    private lateinit var activity: Activity

    private lateinit var permissionRequest: PermissionRequest

    constructor(
        activity: Activity,
        wording: Map<String, String>,
        locationPermissionResultListener: LocationPermissionListener
    ) : this(wording, locationPermissionResultListener) {
        this.activity = activity

        // Request code 1 here must match the checks in the grant and deny callbacks.
        this.permissionRequest = buildPermissionRequest(
            PermissionRequest.Builder(
                activity,
                1,
                *permissions
            )
        )
    }

    constructor(
        fragment: Fragment,
        wording: Map<String, String>,
        locationPermissionResultListener: LocationPermissionListener
    ) : this(wording, locationPermissionResultListener) {
        // The fragment's host activity is kept for permission and rationale checks, while the
        // request itself is built on the fragment.
        this.activity = fragment.requireActivity()

        this.permissionRequest = buildPermissionRequest(
            PermissionRequest.Builder(
                fragment,
                1,
                *permissions
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the system result so EasyPermissions can dispatch to the granted or denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, activity
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1) {
            locationPermissionListener.onLocationPermissionChanged(true)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        if (requestCode == 1) {
            // After a denial, a true rationale flag means the user may still be asked again, so a
            // plain false is reported. A false flag means the system will no longer show the
            // prompt.
            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (showRationale) {
                locationPermissionListener.onLocationPermissionChanged(false)
            } else {
                locationPermissionListener.onPermissionDeniedDontAskAgain()
            }
        }
    }

    fun requestRightLocation() {
        val hasPermission = EasyPermissions.hasPermissions(activity, *permissions)
        if (!hasPermission) {
            // Nothing is requested when permission is already granted, so no callback fires in
            // that case.
            EasyPermissions.requestPermissions(permissionRequest)
        }
    }

    fun isLocationAllowed(): Boolean {
        return EasyPermissions.hasPermissions(activity, *permissions)
    }

    fun isLocationDeniedDontAskAgain(): Boolean {
        val isLocationPermissionDenied = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // A granted permission gives false. Not granted with no rationale gives true, which also
        // holds before the permission was ever requested.
        return !isLocationAllowed() && !isLocationPermissionDenied
    }

    private fun buildPermissionRequest(builder: PermissionRequest.Builder): PermissionRequest {
        // The texts for the rationale dialog that EasyPermissions shows before asking again come
        // from the wording map.
        builder.setRationale(wording.getOrKey("generic_nolocation_permission"))
        builder.setPositiveButtonText(wording.getOrKey("generic_ok"))
        builder.setNegativeButtonText(wording.getOrKey("navigation_cancel_note"))
        builder.setTheme(R.style.AlertDialogCustom)
        return builder.build()
    }
}
