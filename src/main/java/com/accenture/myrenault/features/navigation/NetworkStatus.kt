/*
 * Three connectivity states: connected, without data, or without data with airplane mode.
 */
package com.accenture.myrenault.features.navigation

enum class NetworkStatus {
    IS_CONNECTED,
    WITHOUT_DATA,
    WITHOUT_DATA_AND_AIRPLANE_ON
}
