/*
 * Lists the service states a car can report and maps exact status strings back to them, with
 * unknown strings read as NOT_CONCERNED.
 */
package com.pelderio.carrepo.models.connectivity

enum class ServiceStatusEnum(val value: String) {
    ACTIVATED("ACTIVATED"),
    ACTIVATION_IN_PROGRESS("ACTIVATION_IN_PROGRESS"),
    EXPIRED("EXPIRED"),
    TO_BE_ACTIVATED("TO_BE_ACTIVATED"),
    NOT_CONCERNED("NOT_CONCERNED");

    companion object {
        private val stringToEnum: MutableMap<String, ServiceStatusEnum> = HashMap()

        init {
            for (serviceStatusEnum in values()) {
                stringToEnum[serviceStatusEnum.value] = serviceStatusEnum
                }
            }

        /**
         * Lookup is case-sensitive, so "activated" is not matched and also yields NOT_CONCERNED.
         */
        fun fromString(string: String): ServiceStatusEnum {
            return stringToEnum[string] ?: NOT_CONCERNED
        }
    }
}
