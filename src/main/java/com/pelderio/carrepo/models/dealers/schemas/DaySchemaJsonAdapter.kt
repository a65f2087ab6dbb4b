/*
 * Moshi adapter that reads and writes DaySchema as a JSON object with seven named keys. fromJson
 * matches each key against a fixed option list, collects the values into locals, and then builds
 * the schema. toJson writes every key in a fixed order. The order of names in options must stay
 * aligned with the indices handled in fromJson.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DaySchemaJsonAdapter(moshi: Moshi) : JsonAdapter<DaySchema>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("afternoon", "country", "created", "modified", "id", "brand", "morning")

    private val nullableAfternoonSchemaAdapter: JsonAdapter<AfternoonSchema?> = moshi
            .adapter(AfternoonSchema::class.java, emptySet(), "afternoon")

    /**
     * One String adapter is shared by all five text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter(String::class.java, emptySet(), "country")

    private val nullableMorningSchemaAdapter: JsonAdapter<MorningSchema?> = moshi
            .adapter(MorningSchema::class.java, emptySet(), "morning")

    override fun fromJson(reader: JsonReader): DaySchema {
        var afternoon: AfternoonSchema? = null
        var country: String? = null
        var created: String? = null
        var modified: String? = null
        var id: String? = null
        var brand: String? = null
        var morning: MorningSchema? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> afternoon = nullableAfternoonSchemaAdapter.fromJson(reader)
                // An explicit JSON null for a text field is rejected, while a missing key leaves
                // the local null so that it later becomes "". For example, {"id": null} throws,
                // but {} yields an id of "".
                1 -> country = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")
                2 -> created = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'created' was null at ${reader.path}")
                3 -> modified = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'modified' was null at ${reader.path}")
                4 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                5 -> brand = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'brand' was null at ${reader.path}")
                6 -> morning = nullableMorningSchemaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing text keys fall back to "", matching the data class defaults, while a missing
        // morning or afternoon stays null.
        return DaySchema(
            afternoon,
            country ?: "",
            created ?: "",
            modified ?: "",
            id ?: "",
            brand ?: "",
            morning
        )
    }

    override fun toJson(writer: JsonWriter, value: DaySchema?) {
        @Suppress("NAME_SHADOWING") val value = value
                ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, including morning and afternoon when they are null, in the same
        // order as options.
        writer.beginObject()
        writer.name("afternoon")
        nullableAfternoonSchemaAdapter.toJson(writer, value.afternoon)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("modified")
        stringAdapter.toJson(writer, value.modified)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("morning")
        nullableMorningSchemaAdapter.toJson(writer, value.morning)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DaySchema)"
    }
}
