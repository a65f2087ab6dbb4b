package com.accenture.myrenault.features.navigation.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import unnamed.Event
import com.google.android.gms.location.FusedLocationProviderClient
import unnamed.GpsActivationTracker
import unnamed.GpsDisabledEvent
import unnamed.GpsEnabledEvent
import com.google.android.gms.location.SettingsClient
import unnamed.LocationEvent
import unnamed.LocationPermissionController
import unnamed.LocationPermissionListener
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import unnamed.LocationUpdateEvent
import unnamed.PermissionRequestEvent
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import pub.devrel.easypermissions.EasyPermissions
import unnamed.getOrKey

/**
 * This class is used as a Lifecycle Observer and should be linked to the lifecycle to work properly
 * This observer will return LocationEvent instances as events when location is changed.
 * It is implemented likes that to have a reactive view. Activity will handle the Event modification and draw it on screen.
 *
 * fun checkPermission() will check for permission and gps settings. If permission is granted and the GPS is off it will call checkLocationSettings()
 * if permission is not granted it will request the rights for permission.
 *
 * fun connectListener() will start listening for location update
 *
 * fun disconnectListener() will stop listening for location update
 *
 * fun requestAndConnect() is a composition of checkPermission and connectListener
 *
 * fun onGpsActivationRequestResult(resultCode: Int) !!! this function must be called from the onActivityResult()!!! It is used to know if user has activate the GPS or not
 *
 * fun isGPSActivated to check if the device has activated their GPS settings
 *
 * fun onRequestPermissionsResult!!! this function must be called from the onRequestPermissionsResult()!!! It is used to know if user has accept or not the access to location.
 *
 * fun showDontAskAgainNotif should be called when you know that permission has been denied with don't ask again
 * Open a snackbar to show a message to ask for permission in the system settings app.
 */
class MRLocationListener(private val wording : Map<String, String>,
                         private val fusedLocationClient: FusedLocationProviderClient,
                         private val settingsClient: SettingsClient
) : LifecycleObserver {

    /**
     * These are set only by the secondary constructors; the primary constructor alone leaves them
     * uninitialized and any use throws.
     */
    private lateinit var activity: Activity
    private lateinit var mapPermissionChecker: LocationPermissionController
    private lateinit var gpsActivationDetector: GpsActivationTracker

    @SuppressLint("RestrictedApi")
    private val locationListener = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // A null result is ignored rather than posted as an event.
            result ?: return Unit

            // Only the last entry of the result is posted, so a batch of several fixes yields one
            // LocationUpdateEvent; an empty batch posts nothing.
            result.locations
                    .lastOrNull()
                    ?.also { locationEvents.postValue(Event(LocationUpdateEvent(it))) }
        }

    }

    private val gpsStateListener = object : GpsActivationTracker.GpsActivationListener {
        override fun onStarted() {
            locationEvents.postValue(Event(GpsEnabledEvent(isGPSActivated())))
        }

        override fun onStopped() {
            locationEvents.postValue(Event(GpsEnabledEvent(isGPSActivated())))
        }

    }

    private val permissionListener = object : LocationPermissionListener {
        override fun onLocationPermissionChanged(isAllowed: Boolean) {
            // On grant, settings are checked, and their success handler connects if not yet
            // connected.
            if (isAllowed) {
                checkLocationSettings()
            } else {
                // PermissionRequestEvent(false) means a plain denial; requestAndConnect posts true
                // for the don't-ask-again case.
                locationEvents.postValue(Event(PermissionRequestEvent(false)))
                disconnectListener()
            }
        }

        override fun onPermissionDeniedDontAskAgain() {
            disconnectListener()
        }

    }

    private var connected = false

    private val locationEvents = MutableLiveData<Event<LocationEvent>>()
    val locationEventData: LiveData<Event<LocationEvent>> = locationEvents

    constructor(
        fragment: Fragment,
        wording: Map<String, String>,
        fusedLocationClient: FusedLocationProviderClient,
        settingsClient: SettingsClient
    ) : this(wording, fusedLocationClient, settingsClient) {
        // The fragment constructors need an attached activity; requireActivity throws otherwise.
        activity = fragment.requireActivity()
        mapPermissionChecker = LocationPermissionController(fragment, wording, permissionListener)
        gpsActivationDetector = GpsActivationTracker(activity, gpsStateListener)
    }

    constructor(activity: Activity,
                wording: Map<String, String>,
                fusedLocationClient: FusedLocationProviderClient,
                settingsClient: SettingsClient) : this(wording, fusedLocationClient, settingsClient) {
        this.activity = activity
        mapPermissionChecker = LocationPermissionController(activity, wording, permissionListener)
        gpsActivationDetector = GpsActivationTracker(activity, gpsStateListener)
    }

    /**
     * Check if Location is allow, if yes -> check for GPS settings, if no -> ask for permission.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun checkPermission() {
        if (mapPermissionChecker.isLocationAllowed()) {
            // When GPS is already on, nothing happens here; ON_RESUME then connects.
            if (!isGPSActivated()) {
                checkLocationSettings()
            }
        } else {
            mapPermissionChecker.requestRightLocation()
        }
    }

    /**
     * Start listening for location updates and post the last known position if there is any.
     */
    @SuppressLint("RestrictedApi")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connectListener() {
        locationEvents.postValue(Event(GpsEnabledEvent(isGPSActivated())))
        // The GPS state event is posted before this check, so observers get it even when
        // permission is missing and nothing else happens.
        if (!mapPermissionChecker.isLocationAllowed()) return
        // Connecting only when not yet connected keeps repeated ON_RESUME calls from attaching the
        // tracker twice.
        if (!gpsActivationDetector.isConnected) {
            gpsActivationDetector.connect()
        }

        // With GPS off, no updates are requested, yet connected is still set to true below.
        if(isGPSActivated()) {
            val locationRequest = buildLocationRequest()
            fusedLocationClient.requestLocationUpdates(locationRequest, locationListener, Looper.myLooper())
            // The last known position is posted right away so observers need not wait for the
            // first update; a null location is skipped.
            fusedLocationClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    location ?: return Unit
                    locationEvents.postValue(Event(LocationUpdateEvent(location)))
                }
            })
        }
        // checkLocationSettings reads this flag to avoid reconnecting.
        connected = true
    }

    /**
     * Close the fusedLocation listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnectListener() {
        // Removal must pass the same locationListener instance given to requestLocationUpdates,
        // otherwise updates keep arriving.
        fusedLocationClient.removeLocationUpdates(locationListener)
        gpsActivationDetector.disconnect()
        connected = false
    }

    fun requestAndConnect() {
        when {
            // Permission is checked first, then don't-ask-again, and only then is a new request
            // made.
            mapPermissionChecker.isLocationAllowed() -> {
                if (isGPSActivated()) {
                    connectListener()
                } else {
                    checkLocationSettings()
                }
            }
            mapPermissionChecker.isLocationDeniedDontAskAgain() -> {
                locationEvents.postValue(Event(PermissionRequestEvent(true)))
            }
            else -> {
                mapPermissionChecker.requestRightLocation()
            }
        }
    }

    fun onGpsActivationRequestResult(resultCode: Int) {
        // Any result other than RESULT_OK is ignored, so no event reports a refused activation.
        if (resultCode == Activity.RESULT_OK) {
            locationEvents.postValue(Event(GpsEnabledEvent(isGPSActivated())))
            connectListener()
        }
    }

    fun isGPSActivated(): Boolean {
        val locationManager: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true only when the GPS provider is enabled and location permission is held.
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                && (mapPermissionChecker.isLocationAllowed())
    }

    /**
     * Forwards the permission result to the permission checker.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, *arrayOf(mapPermissionChecker))
    }

    /**
     * Open a snackbar to show a message to ask for permission in the system settings app.
     */
    fun showDontAskAgainNotif(anchorView: View, @ColorRes actionTextColorId: Int) {
        val title     = wording.getOrKey("generic_banner_not_granted_permission")
        val actionTxt = wording.getOrKey("navigation_share_settings")

        val listener = View.OnClickListener {
            val packageName = activity.packageName
            // The "package" scheme URI opens this app's own details page in system settings.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK lets the settings screen start even if the activity is finishing.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(this)
            }
        }

        val snackbar = Snackbar.make(anchorView, title, Snackbar.LENGTH_LONG)
        snackbar.setAction(actionTxt, listener)
        snackbar.setActionTextColor(ContextCompat.getColor(anchorView.context, actionTextColorId))
        snackbar.show()
    }

    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // LocationRequest intervals are in milliseconds, so 5 asks for updates about every 5
            // ms at high accuracy.
            interval = UPDATE_INTERVAL
        }
    }

    private fun checkLocationSettings() {
        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder().apply {
            val locationRequest = buildLocationRequest()
            addLocationRequest(locationRequest)
        }
        val locationSettingsRequest = locationSettingsRequestBuilder.build()

        settingsClient.checkLocationSettings(locationSettingsRequest).run {
            addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    (e as? ApiException)?.let {
                        // Only RESOLUTION_REQUIRED failures are handed to the activity; every
                        // other failure is dropped without an event.
                        if (it.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            (e as? ResolvableApiException)?.startResolutionForResult(activity, GPS_ACTIVATION_REQUEST_CODE)
                        }
                    }
                }
            })
            addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
                override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
                    // The posted flag comes from isGPSActivated(), so it is false whenever
                    // permission is missing, even if the GPS provider is on.
                    locationEvents.postValue(Event(GpsDisabledEvent(isGPSActivated())))
                    // Settings success can arrive while already connected; the guard avoids
                    // registering a second update request.
                    if (!connected) connectListener()
                }
            })
        }
    }

    companion object {
        /**
         * Milliseconds, as used by LocationRequest.interval.
         */
        private const val UPDATE_INTERVAL = 5L

        /** The request code the map screens' onActivityResult hands back to onGpsActivationRequestResult. */
        private const val GPS_ACTIVATION_REQUEST_CODE = 5479
    }

}
