/*
 * Completion markers for remote order stages: vehicle awakening, order sending and vehicle
 * acknowledgment.
 */
package com.accenture.myrenault.features.initpin

enum class RemoteOrderStep {
    VEHICLE_AWAKENING_DONE,
    SEND_ORDER_DONE,
    VEHICLE_ACK_DONE,
}
