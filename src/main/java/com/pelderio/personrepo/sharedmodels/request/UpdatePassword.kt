/*
 * Request data pairing the current and new password with brand and country.
 */
package com.pelderio.personrepo.sharedmodels.request

data class UpdatePassword(
    val password: String,
    val newPassword: String,
    val brand: String,
    val country: String
)
