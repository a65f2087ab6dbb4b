/*
 * Models a closing and opening time pair that Moshi maps to JSON and Android can pass as a
 * Parcelable.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class AfternoonSchema(
    @Json(name = "closingTime")
    val closingTime: ClosingTimeSchema?,
    @Json(name = "openingTime")
    val openingTime: OpeningTimeSchema?
) : Parcelable
