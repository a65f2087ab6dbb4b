/*
 * Context helpers that look up system services and read device state such as connectivity,
 * airplane mode, enabled location providers and resource colours. The connectivity checks accept a
 * null context and answer false for it.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

inline fun <reified T> Context.systemService(): T =
    getSystemService(T::class.java)

/**
 * Casts by service name without a check, so asking for the wrong type fails only at the cast.
 */
inline fun <reified T> Context.systemService(name: String): T =
    getSystemService(name) as T

/**
 * False when the context, the manager or the active network is null.
 */
fun Context?.isConnectivityActive(): Boolean = connectivityService()?.activeNetworkInfo?.isConnected ?: false


fun Context.isAirplaneModeOn(): Boolean {
    val contentResolver = contentResolver ?: return false
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        Settings.System.getInt(contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    } else {
        Settings.Global.getInt(contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }
}

fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.color(res: Int): Int = ContextCompat.getColor(this, res)

fun Context?.connectivityService(): ConnectivityManager? =
    this?.run { getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
