/*
 * Reads and writes a Grade as a JSON object with two optional string keys, temperature and grade.
 * fromJson walks the object, records which keys actually appeared, and takes any absent key from a
 * default-constructed Grade. toJson always writes both keys, with null where a value is null.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi adapter for [Grade] */
class GradeJsonAdapter(moshi: Moshi) : JsonAdapter<Grade>() {
    /**
     * Index order matters: selectName returns 0 for temperature and 1 for grade, which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("temperature", "grade")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "temperature")

    override fun fromJson(reader: JsonReader): Grade {
        var temperature: String? = null
        var grade: String? = null
        // The presence flags separate an explicit JSON null, which is kept, from a missing key,
        // which falls back to the default.
        var presentTemperature = false
        var presentGrade = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    temperature = nullableStringAdapter.fromJson(reader)
                    presentTemperature = true
                }

                1 -> {
                    grade = nullableStringAdapter.fromJson(reader)
                    presentGrade = true
                }

                -1 -> {
                    // Unknown keys give -1 and are skipped together with their value, so the
                    // reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val defaults = Grade()
        return defaults.copy(
            temperature = if (presentTemperature) temperature else defaults.temperature,
            grade = if (presentGrade) grade else defaults.grade
        )
    }

    override fun toJson(writer: JsonWriter, value: Grade?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("temperature")
        nullableStringAdapter.toJson(writer, value.temperature)
        writer.name("grade")
        nullableStringAdapter.toJson(writer, value.grade)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Grade)"
}
