/*
 * Converts a Journey to and from a JSON object one field at a time, matching keys against a name
 * table and using one Moshi adapter per value type. fromJson collects each known key into a
 * nullable local, rejects explicit JSON nulls and skips unknown keys. It then fills any key it
 * never saw from Journey's constructor defaults. toJson writes all six fields in a fixed order.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JourneyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Journey>() {

    /**
     * The order of this table must match the branches in fromJson: selectName returns 0 for
     * "duration" through 5 for "vehicle", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "consumCZE",
        "distance",
        "chargingTime",
        "batteryLevel",
        "vehicle")

    /**
     * duration, distance and chargingTime share this Int adapter, and consumCZE and batteryLevel
     * share the Double adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "duration")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "consumCZE")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "vehicle")

    override fun fromJson(reader: JsonReader): Journey {
        reader.beginObject()
        // Here null means the key was not seen, which is why an explicit JSON null has to throw
        // rather than be stored.
        var duration: Int? = null
        var consumCZE: Double? = null
        var distance: Int? = null
        var chargingTime: Int? = null
        var batteryLevel: Double? = null
        var vehicle: String? = null
        // If a key appears twice, its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"duration": null} throws with the reader's path, while leaving
                // "duration" out keeps the default 0.
                0 -> duration = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'duration' was null at ${reader.path}")
                1 -> consumCZE = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'consumCZE' was null at ${reader.path}")
                2 -> distance = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'distance' was null at ${reader.path}")
                3 -> chargingTime = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'chargingTime' was null at ${reader.path}")
                4 -> batteryLevel = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'batteryLevel' was null at ${reader.path}")
                5 -> vehicle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vehicle' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The default instance supplies fallbacks. For {"distance": 1200}, the result has distance
        // 1200 and every other field at its constructor default.
        val result = Journey()
        return result.copy(
            duration = duration ?: result.duration,
            consumCZE = consumCZE ?: result.consumCZE,
            distance = distance ?: result.distance,
            chargingTime = chargingTime ?: result.chargingTime,
            batteryLevel = batteryLevel ?: result.batteryLevel,
            vehicle = vehicle ?: result.vehicle
        )
    }

    override fun toJson(writer: JsonWriter, value: Journey?) {
        // A null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written too, so the output always holds all six keys.
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("consumCZE")
        doubleAdapter.toJson(writer, value.consumCZE)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("chargingTime")
        intAdapter.toJson(writer, value.chargingTime)
        writer.name("batteryLevel")
        doubleAdapter.toJson(writer, value.batteryLevel)
        writer.name("vehicle")
        stringAdapter.toJson(writer, value.vehicle)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Journey").append(')')
    }
}
