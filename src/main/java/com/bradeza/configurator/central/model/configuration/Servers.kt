/*
 * Groups five TargetApi entries, four of them required and kamareon optional, which
 * ServersJsonAdapter reads and writes as JSON.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class Servers(
    val wiredValid: TargetApi,
    val wiredProd: TargetApi,
    val gigyaValid: TargetApi,
    val gigyaProd: TargetApi,
    val kamareon: TargetApi?
)
