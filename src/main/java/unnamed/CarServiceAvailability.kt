/*
 * Turns a car's list of available service ids into named capability flags. Each flag is a
 * membership test, run once when the object is built.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car

class CarServiceAvailability(val car: Car) {
    /**
     * Read once, here. Every flag below is a snapshot of this list.
     */
    private val availableServices = car.availableServices()
    val hasBatteryStatus = hasIdService(availableServices, 362)
    val hasChargeInstant = hasIdService(availableServices, 299)
    val hasChargeSchedule = hasIdService(availableServices, 725)
    val hasChargeScheduleLongPoll = hasIdService(availableServices, 726)
    val hasZeChargeHistory = hasIdService(availableServices, 344)
    val hasBatteryInhibitor = hasIdService(availableServices, 303)
    /**
     * Both HVAC-instant flags need the same service id, and the gateway string picks the variant.
     * If connectivity is null or the gateway is some other value, both flags are false.
     */
    val hasHvacInstant =
            hasIdService(availableServices, 366)
                    && car.connectivity?.carGateway == "RGDC"
    val hasHvacInstantLongPoll =
            hasIdService(availableServices, 366)
                    && car.connectivity?.carGateway == "AVN"
    val hasHvacDelayed = hasIdService(availableServices, 723)
    val hasHvacSchedule = hasIdService(availableServices, 308)
    val hasFindMyCar = hasIdService(availableServices, 12)
    val hasSendToCar = hasIdService(availableServices, 37)
    val hasLastMileNavigation = hasIdService(availableServices, 227)
    val hasTotalMileage = hasIdService(availableServices, 202)
    val hasLockStatus = hasIdService(availableServices, 2021)
    val hasLockUnlock = hasIdService(availableServices, 27)
    val hasHornAndLight = hasIdService(availableServices, 97)
    val hasEngineStart = hasIdService(availableServices, 96)

    private fun hasIdService(services: List<Int>, idService: Int) =
            services.contains(idService)
}
