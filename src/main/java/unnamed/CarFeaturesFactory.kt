/*
 * Builds CarFeatures for a car, or returns null when no car is given.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car

fun fromCar(car: Car?, remoteConfig: RemoteConfig): CarFeatures? = car?.let {
    CarFeatures(CarServiceAvailability(it), remoteConfig)
}
