/*
 * Contract kinds, each pairing a short code with a type string; fromString looks constants up by
 * type, not by code.
 */
package com.accenture.myrenault.features.contractwarranty.boundview

enum class ContractType(val code: String, val type: String) {
    MAINTENANCE(code = "service", type = "WARRANTY_MAINTENANCE_CONTRACTS"),
    WARRANTY(code = "warranty", type = "WARRANTY"),
    CONNECTED(code = "connected", type = "CONNECTED_SERVICES");

    companion object {
        private val stringToEnum: MutableMap<String, ContractType> = hashMapOf()

        init {
            values().forEach {
                stringToEnum[it.type] = it
            }
        }

        /**
         * So fromString("service") returns WARRANTY, the fallback for any unmatched string.
         */
        fun fromString(string: String) = stringToEnum[string] ?: WARRANTY


    }
}
