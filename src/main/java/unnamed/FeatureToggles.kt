/*
 * Decides from RemoteConfig whether contract checks and, per vehicle, pairing are enabled.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car

interface FeatureToggles {

    fun isContractCheckEnabled(remoteConfig: RemoteConfig): Boolean

    fun isPairingEnabled(remoteConfig: RemoteConfig, vehicle: Car?): Boolean
}
