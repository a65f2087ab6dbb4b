/*
 * Two remote-action kinds, GET and UPDATE, carrying no data.
 */
package com.accenture.myrenault.features.carstatus.ivi.model

enum class RemoteAction{
    GET,
    UPDATE
}
