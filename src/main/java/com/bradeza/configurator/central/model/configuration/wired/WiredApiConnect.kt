/*
 * Exposes the Wired server address and API key without tying callers to how they are chosen.
 */
package com.bradeza.configurator.central.model.configuration.wired

interface WiredApiConnect {
    val target: String
    val apiKey: String
}
