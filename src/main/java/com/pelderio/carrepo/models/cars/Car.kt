/*
 * Holds one car's record for Moshi's generated JSON adapter, and its fields stay mutable and
 * mostly nullable. Read-only properties derive the model label, image and parking note from
 * vehicleDetails. Pairing checks combine the connected driver's role with a pairing method parsed
 * from connectivity, which is kept only when remote config reports it active for this car.
 * toBoundView copies these values and flags into a CarSettingsViewModel.
 */
package com.pelderio.carrepo.models.cars

import com.pelderio.carrepo.models.connectivity.Connectivity
import com.pelderio.carrepo.models.connectivity.PairingMethodEnum
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.shared.PrivacyModeStatus
import java.util.Date
import unnamed.CarServiceAvailability
import unnamed.CarSettingsViewModel
import unnamed.RemoteConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    var vin: String = "",
    var brand: String? = null,
    var garageBrand: String? = null,
    var linkType: String? = null,
    var country: String? = null,
    var annualMileage: String? = null,
    var mileage: String? = null,
    var mileageDate: String? = null,
    var startDate: String? = null,
    var ownershipSartDate: String? = null,
    var ownershipEndDate: String? = null,
    var updateDate: Date = Date(),
    var connected: Boolean? = null,
    var serviceStatus: ServiceStatusEnum? = null,
    var serviceEndDate: Date? = null,
    var serviceMapping: List<Int>? = null,
    var privacyModeStatus: String? = null,
    var isPboActivated: Boolean? = null,
    var privacyModeLastUpdate: String? = null,
    var connectivity: Connectivity? = null,
    var connectedDriver: ConnectedDriver? = null,
    var preferredDealer: PreferredDealer? = null,
    var cancellationReason: CarSegment? = null,
    var vehicleDetails: VehicleDetails? = null
) {
    val modelName: String? get() = vehicleDetails?.model?.label
    /**
     * Only an exact, case-sensitive "ZOE" label gets a phase-specific name. A null modelName does
     * not match, so the result is null.
     */
    val carModelForTracking: String? get() = if (modelName.equals("ZOE")) modelWhenZoe() else modelName

    /**
     * Phase 1 is tested first, so a vcd containing both markers yields "Zoé Phase 1". A vcd with
     * neither marker yields an empty string rather than null.
     */
    private fun modelWhenZoe(): String {
        return when {
            isPhase1() -> "Zoé Phase 1"
            isPhase2() -> "Zoé Phase 2"
            else -> ""
        }
    }

    private fun isPhase2(): Boolean {
        // The search ignores case, and a missing vehicleDetails or vcd makes the comparison with
        // true return false.
        return vehicleDetails?.vcd?.contains("PHAS2", true) == true
    }

    private fun isPhase1(): Boolean {
        return vehicleDetails?.vcd?.contains("PHAS1", true) == true
    }


    val imageCarUrl: String? get() = vehicleDetails?.getImageCar()
    val parkingNote: String? get() = vehicleDetails?.parkingNote

    fun toBoundView(remoteConfig: RemoteConfig): CarSettingsViewModel =
        CarSettingsViewModel(remoteConfig).apply {
            setMileage(this@Car.mileage)
            setAnnualMileage(this@Car.annualMileage)
            setVin(this@Car.vin)
            setPlateNumber(this@Car.imageCarUrl)
            setLabel(this@Car.modelName)
            setParkingNote(this@Car.parkingNote)
            setElectric(this@Car.isElectric())
            setConnected(this@Car.isDriverConnected())
            setEnabled(this@Car.isPairable(remoteConfig))
            setSelected(this@Car.isOTP())
            // The row is visible only for NOT_CONCERNED, so a null serviceStatus hides it.
            setVisible(this@Car.serviceStatus == ServiceStatusEnum.NOT_CONCERNED)
            setSelector(CarServiceAvailability(this@Car))
        }

    fun isElectric() = "ELEC" == vehicleDetails?.energy?.code
    fun isOTPPaired() = isDriverConnected() && isOTP()
    fun isOTP() = toPairingMethod() == PairingMethodEnum.OTP
    /**
     * The role must equal "MAIN_DRIVER" exactly, and a null connectedDriver gives false.
     */
    fun isDriverConnected() = connectedDriver?.role == "MAIN_DRIVER"

    private fun toPairingMethod() =
        PairingMethodEnum.fromString(connectivity?.pairingMethod)

    /**
     * Returns null when the method can't be parsed or isn't active for this car under the given
     * config.
     */
    fun toActivePairingMethod(remoteConfig: RemoteConfig) =
        toPairingMethod()?.takeIf { it.isActive(remoteConfig, this) }

    // Data counts as shared when privacy mode is OFF or no status is set
    fun haveDataPrivacyShared(): Boolean {
        val asPrivacyModeShare = PrivacyModeStatus.fromString(privacyModeStatus)
        return asPrivacyModeShare == PrivacyModeStatus.OFF || privacyModeStatus.isNullOrEmpty()
    }

    fun hasPairingOTPEnabled(remoteConfig: RemoteConfig) =
        toActivePairingMethod(remoteConfig) == PairingMethodEnum.OTP

    /**
     * A car whose main driver is already connected is never pairable, even when an active method
     * exists.
     */
    fun isPairable(remoteConfig: RemoteConfig) =
        !isDriverConnected() && toActivePairingMethod(remoteConfig) != null

    /**
     * Substitutes an empty list for a null mapping, so callers never handle null.
     */
    fun availableServices(): List<Int> = serviceMapping ?: listOf()
    /**
     * All three conditions must hold, and the gateway must equal "RGDC" exactly.
     */
    fun isPhaseOne() = isElectric() && isDriverConnected() && connectivity?.carGateway == CONNECTIVITY_RGDC

    companion object {
        const val LINKTYPE_OWNER = "OWNER"
        const val CONNECTIVITY_RGDC = "RGDC"
    }
}
