package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * A dealer's telephone in the dealers API: its type and its number.
 */
@Parcelize
data class TelephoneSchema(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "value")
    val value: String? = null
) : Parcelable
