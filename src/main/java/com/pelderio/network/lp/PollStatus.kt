/*
 * Known poll states, each carrying its wire name as status.
 */
package com.pelderio.network.lp

enum class PollStatus constructor(val status: String) {
    PENDING("PENDING"),
    REJECTED("REJECTED"),
    COMPLETED("COMPLETED"),
    CANCELED("CANCELED"),
    CREATED("CREATED"),
    UNKNOWN("UNKNOWN");

    companion object {
        private val stringToEnum = values().associateBy { it.status }

        /**
         * Uppercases the input before lookup, so "pending" maps to PENDING; null or unrecognised
         * text yields UNKNOWN.
         */
        fun fromString(string: String?) = stringToEnum[string?.uppercase()] ?: UNKNOWN
    }
}
