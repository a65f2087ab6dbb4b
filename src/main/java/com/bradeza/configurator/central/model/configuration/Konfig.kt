/*
 * Top-level configuration with five required sections plus optional instabug settings, parsed by
 * KonfigJsonAdapter.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Konfig(
        val booking: Booking,
        val regex: Regex,
        val pages: Pages,
        val servers: Servers,
        val contact: Contact,
        val instabug: InstabugSettings?
) {
    /**
     * Computed on each read, not stored or serialized.
     */
    val responseItems: List<ResponseItem>?
        get() = pages.advices.response
}
