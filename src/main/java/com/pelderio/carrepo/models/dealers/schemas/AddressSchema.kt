/*
 * Models a postal address that Moshi maps to JSON and Android can pass as a Parcelable.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to empty, so the class can be built with no arguments.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AddressSchema(
    @Json(name = "postOfficeBox")
    val postOfficeBox: String = "",
    @Json(name = "streetAddress")
    val streetAddress: String = "",
    @Json(name = "postalCode")
    val postalCode: String = "",
    @Json(name = "locality")
    val locality: String = "",
    @Json(name = "extendedAddress")
    val extendedAddress: String = ""
) : Parcelable
