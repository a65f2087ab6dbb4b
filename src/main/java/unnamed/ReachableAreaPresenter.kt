/*
 * Maps reachable-area request states onto ReachableButton states. Loading collapses the button and
 * a successful draw by the helper deploys it. A failed draw or an error reports the error, resets
 * the button to the reachable state and hides the area info.
 */
package unnamed

import com.accenture.myrenault.features.navigation.ui.ReachableButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse
import com.pelderio.shared.facades.Resource

class ReachableAreaPresenter(
    private val reachableAreaHelper: ReachableAreaHelper,
    private val reachableButton: ReachableButton
) {

    fun onSuccess(
        resource: Resource<ReachableAreaResponse>,
        googleMap: GoogleMap?,
        batteryStatusEntity: BatteryStatusEntity?,
        startPosition: LatLng? = null,
    ) {
        // The helper's boolean result picks the branch, so a false result is handled exactly like
        // an error.
        if (reachableAreaHelper.onSuccess(
            reachableButton.context,
            resource,
            googleMap,
            batteryStatusEntity,
            startPosition,
            true
        )) {
            reachableButton.init(ReachButtonSignal.DeployedSignal)
        } else {
            onError()
        }
    }

    fun onLoading() {
        reachableButton.init(ReachButtonSignal.CollapsedSignal)
    }

    fun onError() {
        reachableButton.onError()
        reachableButton.init(ReachButtonSignal.ReachableSignal)
        reachableAreaHelper.hideReachableAreaInfo()
    }
}
