/*
 * Reports when the satellite positioning engine starts or stops, using the GnssStatus callback API
 * that needs Android N. connect registers a callback that forwards onStarted and onStopped to the
 * supplied listener, and disconnect unregisters it. The connected flag only records which of the
 * two was called last.
 */
package unnamed

import android.content.Context
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresApi
import unnamed.GpsActivationTracker.GpsActivationListener
import unnamed.GpsActivationTracker.GpsMonitor

class GnssActivationMonitor(val context: Context, val gpsActivationChanged: GpsActivationListener) : GpsMonitor {

    @RequiresApi(api = Build.VERSION_CODES.N)
    private val gnssCallback = object : GnssStatus.Callback() {
        override fun onStarted() {
            gpsActivationChanged.onStarted()
        }

        override fun onStopped() {
            gpsActivationChanged.onStopped()
        }
    }

    private var connected: Boolean = false


    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun connect() {
        connected = true
        locationManager.registerGnssStatusCallback(gnssCallback)
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun disconnect() {
        connected = false
        locationManager.unregisterGnssStatusCallback(gnssCallback)
    }

    override fun isConnected(): Boolean = connected

    /**
     * Fetched from the context on every access rather than cached, so connect and disconnect each
     * look the service up again.
     */
    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
