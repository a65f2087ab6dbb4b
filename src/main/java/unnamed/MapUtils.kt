/*
 * Collects map helpers: framing the camera on points or bounds, drawing drawables into marker
 * bitmaps, deriving a radius from bounds, routing a Resource to success or error callbacks, and
 * building a geo: navigation Intent limited to chosen apps. The zoom overloads all funnel into the
 * bounds version, which either centres at a fixed zoom or fits the bounds. Each zoom animation
 * then has CameraZoomCallback flatten the tilt.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import java.util.Locale
import kotlin.math.min

object MapUtils {

    fun zoom(map: GoogleMap?, vararg locations: LatLng, zoomLevel: Int = 10) {
        zoom(map, locations.toList(), zoomLevel)
    }

    /**
     * builder.build() throws IllegalStateException when no point was included, so an empty list or
     * vararg fails here.
     */
    fun zoom(map: GoogleMap?, locations: List<LatLng>, zoomLevel: Int = 10) {
        val builder = LatLngBounds.Builder()
        locations.forEach { latLng -> builder.include(latLng) }
        val bounds = builder.build()
        zoom(map, bounds, zoomLevel)
    }

    /**
     * zoomLevel is passed to newLatLngBounds as padding in pixels. Bounds whose diagonal is under
     * 500 m are centred at zoom 14 instead; for example, two points 200 m apart land in that
     * branch.
     */
    fun zoom(map: GoogleMap?, bounds: LatLngBounds, zoomLevel: Int = 10) {
        val cameraZoomCallback = CameraZoomCallback(map)
        if (areBoundsTooSmall(bounds, 500)) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 14f),
                cameraZoomCallback)
        } else {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, zoomLevel),
                cameraZoomCallback
            )
        }
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and wraps it as a marker
     * icon; returns null when the resource cannot be loaded.
     */
    fun bitmapDescriptorFromVector(context: Context, drawableRes: Int): BitmapDescriptor? {
        return ContextCompat.getDrawable(context, drawableRes)?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * Measures the south-west to north-east diagonal in metres and compares it with the threshold.
     */
    private fun areBoundsTooSmall(bounds: LatLngBounds, minDistanceInMeter: Int): Boolean {
        val result = FloatArray(1)
        Location.distanceBetween(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            result
        )
        return result[0] < minDistanceInMeter
    }

    /**
     * Measures east-west along the centre's latitude, from the centre to the north-east longitude,
     * which is half the width of the bounds, and caps it at maxRadius. For example, a 4 km wide
     * box with maxRadius 1500 gives 1500.
     */
    fun getRadius(bounds: LatLngBounds, maxRadius: Float): Float {
        val result = FloatArray(2)
        Location.distanceBetween(
            bounds.center.latitude,
            bounds.center.longitude,
            bounds.center.latitude,
            bounds.northeast.longitude,
            result
        )
        return min(result[0], maxRadius)
    }

    /**
     * A null resource, or any status other than SUCCESS or ERROR, goes to errorHandler with a
     * fixed text. An ERROR without a message passes an empty string. data is cast unchecked, so a
     * null data reaches successHandler as null.
     */
    fun <T> handleResource(
        resource: Resource<T>?,
        successHandler: (T) -> Unit,
        errorHandler: (String) -> Unit = {}
    ) {
        return when (resource?.status) {
            Status.SUCCESS -> successHandler.invoke(resource.data as T)
            Status.ERROR -> errorHandler.invoke(resource.message.orEmpty())
            else -> errorHandler.invoke("Unknown status checkResource")
        }
    }

    fun <T> handleFinalResource(
        resource: Resource<T>?,
        successHandler: (T) -> Unit,
        errorHandler: (String) -> Unit = {},
        finalHandler: () -> Unit
    ) {
        // finalHandler runs first, before either the success or the error handler, even for a null
        // resource.
        finalHandler.invoke()
        return when (resource?.status) {
            Status.SUCCESS -> successHandler.invoke(resource.data as T)
            Status.ERROR -> errorHandler.invoke(resource.message.orEmpty())
            else -> errorHandler.invoke("Unknown status handleFinalResource")
        }
    }

    /**
     * Restricts the chooser to the two listed package names; returns null when destination is
     * null.
     */
    fun buildDestinationIntent(
        destination: LatLng?,
        packageManager: PackageManager,
        chooserTitle: String
    ): Intent? {
        return buildIntentForTarget(
            destination,
            packageManager,
            arrayOf("com.google.android.apps.maps", "com.waze"),
            chooserTitle
        )
    }

    fun buildIntentForTarget(
        destination: LatLng?,
        packageManager: PackageManager,
        exclusiveTarget: Array<String>? = null,
        chooserTitle: String
    ): Intent? {
        if (destination == null) return null
        // Locale.US keeps a dot as the decimal separator, so locales that use decimal commas
        // cannot break the geo: URI.
        val uri = Uri.parse(
            String.format(
                Locale.US,
                "geo:%f,%f?q=%f,%f",
                destination.latitude,
                destination.longitude,
                destination.latitude,
                destination.longitude
            )
        )
        var resultIntent: Intent = Intent(Intent.ACTION_VIEW, uri)

        exclusiveTarget?.let {
            // Find all the packages that respond to the Intent.
            val appList = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW), 0)
            if (!appList.isEmpty()) {
                // Create a new Intent with the packages that will be shown in the Intent Chooser.
                val target = ArrayList<Intent>()
                for (res in appList) {
                    val packageName = res.activityInfo.packageName
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)

                    // Only activities whose package is listed are kept, each one as an explicit
                    // intent naming its package and activity class.
                    if (exclusiveTarget.contains(packageName)) {
                        mapIntent.setPackage(packageName)
                        mapIntent.setClassName(res.activityInfo.packageName, res.activityInfo.name)
                        target.add(mapIntent)
                    }
                }

                // The last match becomes the chooser's main intent and the rest go into
                // EXTRA_INITIAL_INTENTS; for example, two matches give one main intent plus one
                // extra. With no match, the plain implicit ACTION_VIEW intent is returned.
                if (!target.isEmpty()) {
                    // Create the Intent Chooser.
                    resultIntent = Intent.createChooser(target.removeAt(target.size - 1), chooserTitle)
                    resultIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        target.toTypedArray<Parcelable>()
                    )
                }
            }
        }

        return resultIntent
    }
}
