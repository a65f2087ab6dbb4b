/*
 * Converts MaintenanceWrapperResponse to and from JSON with Moshi. It uses one int adapter for
 * both year and month and a list adapter for the DynamicMaintenanceDTO entries. fromJson collects
 * keys into nullable locals and fills missing ones from a default instance. toJson writes year,
 * month and maintenances in that order.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class MaintenanceWrapperResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MaintenanceWrapperResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "year",
            "month",
            "maintenances"
        )

    /**
     * Obtained for the primitive int type and shared by year and month.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.javaPrimitiveType!!,
                    emptySet(),
                    "year")

    private val listOfDynamicMaintenanceDTOAdapter: JsonAdapter<List<DynamicMaintenanceDTO>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            DynamicMaintenanceDTO::class.java),
                    emptySet(),
                    "maintenances")

    /**
     * Example: {"month":3,"note":"x"} yields year 0, month 3 and an empty maintenances list, with
     * "note" skipped.
     */
    override fun fromJson(reader: JsonReader): MaintenanceWrapperResponse {
        reader.beginObject()
        // A local still null after the loop means its key never appeared, so the default applies.
        var year: Int? = null
        var month: Int? = null
        var maintenances: List<DynamicMaintenanceDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key defaults to 0, but a null from the adapter aborts parsing with
                    // the reader path in the message.
                    year = intAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'year' was null at ${reader.path}")
                }
                1 -> {
                    month = intAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'month' was null at ${reader.path}")
                }
                2 -> {
                    // A null list is rejected the same way, while a missing one becomes empty.
                    maintenances = listOfDynamicMaintenanceDTOAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'maintenances' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        val result = MaintenanceWrapperResponse()
        return result.copy(
                year = year ?: result.year,
                month = month ?: result.month,
                maintenances = maintenances ?: result.maintenances)
    }

    override fun toJson(writer: JsonWriter, value: MaintenanceWrapperResponse?) {
        // Null values are refused; use a nullSafe wrapper to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        intAdapter?.toJson(writer, value.year)
        writer.name("month")
        intAdapter?.toJson(writer, value.month)
        writer.name("maintenances")
        listOfDynamicMaintenanceDTOAdapter?.toJson(writer, value.maintenances)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MaintenanceWrapperResponse)"
    }
}
