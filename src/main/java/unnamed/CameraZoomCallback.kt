/*
 * After a camera animation finishes, animates the map again to the same position with tilt reset
 * to zero; a null map or a cancelled animation leaves the camera unchanged.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition

internal class CameraZoomCallback(private val map: GoogleMap?) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        map?.let {
            val cameraPositionBuilder = CameraPosition.Builder(it.cameraPosition)
            cameraPositionBuilder.tilt(0f)
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
        }
    }

    override fun onCancel() {
        /* Nothing to do on cancel */
    }
}
