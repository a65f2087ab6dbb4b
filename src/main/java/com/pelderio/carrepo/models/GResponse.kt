/*
 * Carries an account id, a country and a list of linked cars, each of which may be null.
 */
package com.pelderio.carrepo.models

import com.pelderio.carrepo.models.cars.Car

data class GResponse(
    val accountId: String?,
    val country: String?,
    val vehicleLinks: List<Car>?
)
