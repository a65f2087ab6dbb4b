/*
 * Builds map marker options at a given position, with a drawable resource turned into the marker
 * icon through MapUtils.bitmapDescriptorFromVector.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerFactory {
    companion object {
        /**
         * JvmStatic lets Java callers use MarkerFactory.getMarker directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun getMarker(context: Context, position: LatLng, @DrawableRes iconRes: Int): MarkerOptions {
            return MarkerOptions().position(position).icon(
                MapUtils.bitmapDescriptorFromVector(
                    context,
                    iconRes
                )
            )
        }
    }
}
