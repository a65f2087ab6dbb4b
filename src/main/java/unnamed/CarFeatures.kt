/*
 * Decides which car features the app shows. Each flag is true only when a remote config switch is
 * on and, for most flags, the car's service mapping also offers the service. Every value is
 * computed once, when the object is built, so a later config fetch or car change needs a new
 * instance. A few flags are built from earlier flags.
 */
package unnamed

class CarFeatures(serviceMappingConfig: CarServiceAvailability, remoteConfig: RemoteConfig) {
    val currentCar = serviceMappingConfig.car
    val hasBatteryStatus = remoteConfig.getBoolean("battery_status")
            && serviceMappingConfig.hasBatteryStatus

    /**
     * Reads hasBatteryStatus, so this must stay below it: a Boolean val read before its
     * initializer has run is false.
     */
    val hasReachableArea = hasBatteryStatus
            && remoteConfig.getBoolean("ze_reachable_area")

    val hasChargeInstant = remoteConfig.getBoolean("charge_instant")
            && serviceMappingConfig.hasChargeInstant

    val hasChargeSchedule = remoteConfig.getBoolean("ze_charging_schedule")
            && serviceMappingConfig.hasChargeSchedule

    val hasChargeScheduleLongPoll = remoteConfig.getBoolean("ivi_charging_schedule")
            && serviceMappingConfig.hasChargeScheduleLongPoll

    val hasZeChargeHistory = remoteConfig.getBoolean("ze_charge_history")
            && serviceMappingConfig.hasZeChargeHistory

    val hasBatteryInhibitor = remoteConfig.getBoolean("battery_inhibitor")
            && serviceMappingConfig.hasBatteryInhibitor

    val hasHvacInstant = remoteConfig.getBoolean("hvac_instant")
            && serviceMappingConfig.hasHvacInstant

    /**
     * Shares the "hvac_instant" switch with hasHvacInstant. Only the gateway check in the service
     * mapping tells the two apart.
     */
    val hasHvacInstantLongPoll = remoteConfig.getBoolean("hvac_instant")
            && serviceMappingConfig.hasHvacInstantLongPoll

    /**
     * True if either variant is available. The service mapping never sets both at once.
     */
    val hvacInstantEnabled = hasHvacInstant || hasHvacInstantLongPoll

    val hasHvacDelayed = remoteConfig.getBoolean("hvac_delayed")
            && serviceMappingConfig.hasHvacDelayed

    val hasHvacSchedule = remoteConfig.getBoolean("hvac_schedule")
            && serviceMappingConfig.hasHvacSchedule

    val hasFindMyCar = remoteConfig.getBoolean("find_my_car")
            && serviceMappingConfig.hasFindMyCar

    val hasSendToCar = remoteConfig.getBoolean("send_to_car")
            && serviceMappingConfig.hasSendToCar

    val hasLastMileNavigation = remoteConfig.getBoolean("last_mile_navigation")
            && serviceMappingConfig.hasLastMileNavigation

    val hasDynamicMileage = remoteConfig.getBoolean("ze_dynamic_mileage")
            && serviceMappingConfig.hasTotalMileage

    /**
     * Manual entry is offered only when dynamic mileage is off. For example, if the service
     * mapping has no total mileage, hasDynamicMileage is false and this flag follows
     * "manual_mileage" alone.
     */
    val hasManualMileage = !hasDynamicMileage && remoteConfig.getBoolean("manual_mileage")

    /**
     * Uses the same "lock_unlock" switch as hasLockUnlock, but a different service check.
     */
    val hasLockStatus = remoteConfig.getBoolean("lock_unlock")
            && serviceMappingConfig.hasLockStatus

    val hasLockUnlock = remoteConfig.getBoolean("lock_unlock")
            && serviceMappingConfig.hasLockUnlock

    val hasHornAndLight = remoteConfig.getBoolean("horn_and_light")
            && serviceMappingConfig.hasHornAndLight

    /**
     * Does not check the service mapping itself. It needs horn-and-light or lock/unlock to be
     * enabled already, so it must stay below both.
     */
    val hasSetPinCode = remoteConfig.getBoolean("bja_set_pin_code")
            && (hasHornAndLight || hasLockUnlock)

    val hasEngineStart = remoteConfig.getBoolean("engine_start")
            && serviceMappingConfig.hasEngineStart
}
