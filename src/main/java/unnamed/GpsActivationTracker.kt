/*
 * Chooses a GPS activation monitor by API level and passes connect, disconnect and the connected
 * state straight through to it. On Android N or later it builds the GnssStatus monitor, and below
 * that the GpsStatus listener one. Both forward engine start and stop to the listener given here.
 */
package unnamed

import android.content.Context
import android.os.Build

class GpsActivationTracker(
    val context: Context,
    gpsActivationChanged: GpsActivationListener
) {

    interface GpsMonitor {
        fun connect()

        fun disconnect()

        fun isConnected(): Boolean
    }

    interface GpsActivationListener {
        fun onStarted()
        fun onStopped()
    }

    private val monitor: GpsMonitor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GnssActivationMonitor(
                context,
                gpsActivationChanged
            )
        } else {
            GpsActivationMonitor(context, gpsActivationChanged)
        }

    fun connect() {
        monitor.connect()
    }

    fun disconnect() {
        monitor.disconnect()
    }

    val isConnected: Boolean
        get() = monitor.isConnected()
}
