/*
 * Formats coordinates with eight decimals and an English-locale dot, so 51.5,-0.12 gives
 * "51.50000000,-0.12000000"; a list joins its pairs with "|".
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

fun Location.toGmsLatLng() = LatLng(latitude, longitude)
fun LatLng.toUrlValue() = String.format(Locale.ENGLISH, "%.8f,%.8f", latitude, longitude)
fun LatLng.toLatValue() = String.format(Locale.ENGLISH, "%.8f", latitude)
fun LatLng.toLongValue() = String.format(Locale.ENGLISH, "%.8f", longitude)
fun List<LatLng>.toUrlValue() = joinToString("|") { it.toUrlValue() }
