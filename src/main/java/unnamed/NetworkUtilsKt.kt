/*
 * Context connectivity check, plus an OkHttp ResponseBody read that returns IO failures as text.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.ResponseBody
import java.io.IOException

fun Context.isNetworkStatusAvailable(): Boolean = (this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.run {
    isConnected
} ?: false

fun ResponseBody.safeString(): String? = try {
    this.string()
} catch (e: IOException) {
    // The exception message replaces the body and may itself be null.
    e.message
}
