/*
 * Defines the signals that drive the reach button's states and derives a starting signal from a
 * car, remote config and a position.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car

sealed class ReachButtonSignal{

    object CollapsedSignal: ReachButtonSignal()
    object DeployedSignal: ReachButtonSignal()
    object ReachableSignal: ReachButtonSignal()
    object HiddenSignal: ReachButtonSignal()
    object PrivacyNotSharedSignal: ReachButtonSignal()
    object NoLocationSignal: ReachButtonSignal()


    companion object Factory {
        /**
         * The checks run in order and the first one that fails wins. No car, or no reachable-area
         * feature, gives Hidden. Next comes unshared data privacy, then a null position unless it
         * is forced. For example, a car that has the feature and shares privacy, with lng null and
         * force true, gives CollapsedSignal.
         */
        fun newInstance(car: Car?, remoteConfig: RemoteConfig, lng: LatLng?, forceLocationFromActivity: Boolean = false): ReachButtonSignal {

            if (car == null) {

                return HiddenSignal
            }

            val features = CarFeatures(CarServiceAvailability(car), remoteConfig)
            if(!features.hasReachableArea){

                return HiddenSignal
            }

            if(!car.haveDataPrivacyShared()) {
                return PrivacyNotSharedSignal
            }

            if(lng == null && !forceLocationFromActivity) {
                return NoLocationSignal
            }

            return CollapsedSignal
        }

    }

}
