/*
 * Groups the client, dealer, lead and owned-vehicle parts of a form; every part is nullable and
 * defaults to null, so any of them may be left out.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealerFormSchema(
  @Json(name = "client") val client: ClientSchema? = null,
  @Json(name = "dealer") val dealer: DealerSchema? = null,
  @Json(name = "leadInfo") val leadInfo: LeadInfoSchema? = null,
  @Json(name = "ownedVehicle") val ownedVehicle: OwnedVehicleSchema? = null
)
