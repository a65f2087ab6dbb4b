/*
 * Models one activity time-sheet entry that Moshi maps to JSON and Android can pass as a
 * Parcelable.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * String fields default to empty; the time slot has no default.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ActivityTimeSheetItemSchema(
    @Json(name = "dayOfWeekTimeSlot")
    val dayOfWeekTimeSlot: DayOfWeekTimeSlotSchema?,
    @Json(name = "phone")
    val phone: String = "",
    @Json(name = "activityBirId")
    val activityBirId: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "id")
    val id: String = ""
) : Parcelable
