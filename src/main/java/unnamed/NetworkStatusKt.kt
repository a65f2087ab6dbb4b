/*
 * Maps device state to a NetworkStatus, checking connectivity before airplane mode, so an active
 * connection wins even with airplane mode on.
 */
package unnamed

import android.content.Context
import com.accenture.myrenault.features.navigation.NetworkStatus

fun Context.networkStatus(): NetworkStatus =
    when {
        isConnectivityActive() -> NetworkStatus.IS_CONNECTED
        isAirplaneModeOn() -> NetworkStatus.WITHOUT_DATA_AND_AIRPLANE_ON
        else -> NetworkStatus.WITHOUT_DATA
    }
