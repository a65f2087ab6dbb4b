package com.pelderio.personrepo.sharedmodels

/**
 * The account back end's answer to a registration: its status code and the registration token
 * with which the verification e-mail can be sent again.
 */
data class GigyaResponse(
    var code: Int = 0,
    var regToken: String? = null
)
