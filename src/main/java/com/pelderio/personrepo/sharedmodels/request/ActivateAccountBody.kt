/*
 * Request body carrying only the country for account activation.
 */
package com.pelderio.personrepo.sharedmodels.request

data class ActivateAccountBody(
    val country: String
)
