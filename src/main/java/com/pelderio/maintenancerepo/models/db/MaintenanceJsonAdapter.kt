/*
 * Maps Maintenance to and from JSON with the keys label, mileage and years. fromJson gathers
 * values into nullable locals while it scans the object, then builds Maintenance at the end. A
 * missing or null label, or an explicit null years, fails with JsonDataException. toJson writes
 * all three keys in fixed order.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Moshi adapter for [Maintenance] */
class MaintenanceJsonAdapter(moshi: Moshi) : JsonAdapter<Maintenance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "mileage", "years")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mileage")
    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a List's type argument must be a
     * boxed type.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "years")

    override fun fromJson(reader: JsonReader): Maintenance {
        var label: String? = null
        var mileage: String? = null
        var years: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null label fails here at once, with the reader path at that value,
                // while a missing label fails only after the whole object is read.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'label' was null at ${reader.path}")

                1 -> mileage = nullableStringAdapter.fromJson(reader)

                2 -> years = listOfIntAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'years' was null at ${reader.path}")

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent years becomes an empty list, matching the constructor default, but an explicit
        // null years was already rejected above. For example, {"label":"Oil"} yields mileage null
        // and years [].
        return Maintenance(
            label = label ?: throw JsonDataException("Required property 'label' missing at ${reader.path}"),
            mileage = mileage,
            years = years ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: Maintenance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("mileage")
        nullableStringAdapter.toJson(writer, value.mileage)
        writer.name("years")
        listOfIntAdapter.toJson(writer, value.years)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Maintenance)"
}
