/*
 * Exposes the Gigya server address and API key without tying callers to how they are chosen.
 */
package com.bradeza.configurator.central.model.configuration.gigya

interface GigyaApiConnect {

    val target : String
    val apiKey : String

}
