/*
 * Reports when the positioning engine starts or stops through the older GpsStatus.Listener API, as
 * the counterpart of the GNSS callback monitor. connect adds the listener and disconnect removes
 * it, and the flag records which ran last.
 */
package unnamed

import android.content.Context
import android.location.GpsStatus
import android.location.LocationManager
import unnamed.GpsActivationTracker.GpsActivationListener
import unnamed.GpsActivationTracker.GpsMonitor

class GpsActivationMonitor(val context: Context, val gpsActivationChanged: GpsActivationListener
) : GpsMonitor {

    private val gpsStatusListener = object: GpsStatus.Listener {
        override fun onGpsStatusChanged(event: Int) {
            // Only GPS_EVENT_STARTED and GPS_EVENT_STOPPED reach the listener; other codes such as
            // first fix or satellite status updates fall into the empty branch.
            when (event) {
                GpsStatus.GPS_EVENT_STARTED -> gpsActivationChanged.onStarted()

                GpsStatus.GPS_EVENT_STOPPED -> gpsActivationChanged.onStopped()

                else -> {
                    // do nothing
                }
            }
        }
    }

    private var connected = false

    override fun connect() {
        connected = true
        locationManager.addGpsStatusListener(gpsStatusListener)
    }

    override fun disconnect() {
        connected = false
        locationManager.removeGpsStatusListener(gpsStatusListener)
    }

    override fun isConnected(): Boolean { return connected }

    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
