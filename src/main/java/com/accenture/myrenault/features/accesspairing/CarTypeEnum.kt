package com.accenture.myrenault.features.accesspairing

/**
 * Represents different types of cars
 */
enum class CarTypeEnum {
    /**
     * Tags each feature so pairing screens can pick which features to present.
     */
    ZE,
    ZE_OTP,
    ZE_ACTIVATION_CODE,
    THERMAL_OTP
}
