/*
 * Holds a dealer's brand data as an immutable value that Moshi maps from JSON and that Android can
 * pass in a Parcel. Each property is nullable and has a default. Booleans default to false,
 * strings to empty, lists to empty and nested schemas to null.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class DealerBrandSchema(
    @Json(name="offers") public val offers: OffersSchema? = null,
    @Json(name="onVacation") public val onVacation: Boolean? = false,
    @Json(name="dwsLink") public val dwsLink: String? = "",
    @Json(name="receiveLead") public val receiveLead: Boolean? = false,
    @Json(name="nature") public val nature: String? = "",
    @Json(name="dwsBlacklisted") public val dwsBlacklisted: Boolean? = false,
    @Json(name="mainHubType") public val mainHubType: String? = "",
    @Json(name="dwsActive") public val dwsActive: Boolean? = false,
    @Json(name="blacklisted") public val blacklisted: Boolean? = false,
    @Json(name="activityTimeSheet") public val activityTimeSheet:
        List<ActivityTimeSheetItemSchema>? = listOf(),
    @Json(name="globalOpeningHours") public val globalOpeningHours: GlobalOpeningHoursSchema? = null,
    @Json(name="dwsShortName") public val dwsShortName: String? = "",
    @Json(name="events") public val events: List<EventsItemSchema>? = listOf(),
    @Json(name="withDws") public val withDws: Boolean? = false,
) : Parcelable
