package com.pelderio.carrepo.models.connectivity

import com.pelderio.carrepo.models.cars.Car
import unnamed.FeatureToggles
import unnamed.RemoteConfig

/**
 * Each pairing method supplies its own remote-config flags; isActive combines them with the car's
 * service status into one availability rule.
 */
enum class PairingMethodEnum(val value: String) : FeatureToggles {
    OTP("OTP") {
        // Contract check enabled if contract_check_otp is true
        override fun isContractCheckEnabled(remoteConfig: RemoteConfig): Boolean {
            return remoteConfig.getBoolean(
                "contract_check_otp"
                )
        }

        // Feature Pairing enabled if bja_pairing_ivi is true
        override fun isPairingEnabled(remoteConfig: RemoteConfig, car: Car?): Boolean {
            return remoteConfig.getBoolean(
                "bja_pairing_ivi"
            )
        }
    },
    ACTIVATION_CODE("ACTIVATION_CODE") {
        // Contract check enabled if contract_check_activation_code is true
        override fun isContractCheckEnabled(remoteConfig: RemoteConfig): Boolean {
            return remoteConfig.getBoolean(
                "contract_check_activation_code"
            )
        }

        // Feature Pairing enabled if ze_pairing is true and gateway is RGDC
        override fun isPairingEnabled(remoteConfig: RemoteConfig, car: Car?): Boolean {
            // Pairing needs the ze_pairing flag and a non-null car whose gateway equals RGDC
            // ignoring case; a null connectivity or gateway gives false.
            return (remoteConfig.getBoolean("ze_pairing")
                    && car != null
                    && car.connectivity?.carGateway.equals(
                "RGDC",
                true
            ))
        }
    },
    /**
     * Shares the activation-code contract flag and the RGDC gateway rule with ACTIVATION_CODE, so
     * changing one leaves the other as it was.
     */
    REGISTRATION_CODE("REGISTRATION_CODE") {
        // Contract check enabled if contract_check_activation_code is true
        override fun isContractCheckEnabled(remoteConfig: RemoteConfig): Boolean {
            return remoteConfig.getBoolean(
                "contract_check_activation_code"
            )
        }

        // Feature Pairing enabled if ze_pairing is true and gateway is RGDC
        override fun isPairingEnabled(remoteConfig: RemoteConfig, car: Car?): Boolean {
            return (remoteConfig.getBoolean("ze_pairing")
                    && car != null
                    && car.connectivity?.carGateway.equals(
                "RGDC",
                true
            ))
        }
    };

    // True when the car has a known service status other than NOT_CONCERNED
    private fun checkServiceStatus(car: Car?): Boolean {
        // A null car or null status is false, the same as NOT_CONCERNED.
        return car?.serviceStatus != ServiceStatusEnum.NOT_CONCERNED && car?.serviceStatus != null
    }

    /**
     * When contract checking is off, the service status is ignored; pairing must still be enabled
     * either way.
     */
    fun isActive(remoteConfig: RemoteConfig, car: Car?): Boolean {
        return (checkServiceStatus(car) || !isContractCheckEnabled(remoteConfig)) &&
                isPairingEnabled(remoteConfig, car)
    }

    companion object {
        private val stringToEnum: MutableMap<String, PairingMethodEnum> = HashMap()

        init {
            for (pairingMethodEnum in values()) {
                stringToEnum[pairingMethodEnum.value] = pairingMethodEnum
            }
        }

        /**
         * Input is uppercased before lookup, so "otp" finds OTP; null or unknown strings give
         * null.
         */
        fun fromString(string: String?): PairingMethodEnum? {
            return stringToEnum[string?.uppercase()]
        }
    }
}
