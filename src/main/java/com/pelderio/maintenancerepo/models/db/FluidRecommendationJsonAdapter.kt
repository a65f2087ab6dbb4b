/*
 * Converts FluidRecommendation to and from a JSON object with Moshi. Strings and the Item and
 * Grade lists go through delegate adapters obtained at construction. Because every property is
 * nullable, fromJson treats an explicit null and a missing key alike, and both yield null. toJson
 * always writes all five names and emits null where a value is absent.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class FluidRecommendationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FluidRecommendation>() {
    /**
     * The index of each name is the branch number that selectName returns in fromJson, so this
     * order must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "items", "gradesHeading", "grades")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * MutableList::class.java is java.util.List at runtime, so this resolves Moshi's List<Item>
     * adapter.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Item::class.java), emptySet(), "items")
    private val nullableListOfGradeAdapter: JsonAdapter<List<Grade>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Grade::class.java), emptySet(), "grades")
    override fun toString(): String = "GeneratedJsonAdapter(FluidRecommendation)"
    override fun fromJson(reader: JsonReader): FluidRecommendation {
        var code: String? = null
        var label: String? = null
        var items: List<Item>? = null
        var gradesHeading: String? = null
        var grades: List<Grade>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> items = nullableListOfItemAdapter.fromJson(reader)
                3 -> gradesHeading = nullableStringAdapter.fromJson(reader)
                4 -> grades = nullableListOfGradeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so unexpected fields
                    // don't make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array gives an empty list, not null. Only a null or absent key leaves
        // items or grades null.
        return FluidRecommendation(code, label, items, gradesHeading, grades)
    }

    override fun toJson(writer: JsonWriter, value: FluidRecommendation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.name("gradesHeading")
        nullableStringAdapter.toJson(writer, value.gradesHeading)
        writer.name("grades")
        nullableListOfGradeAdapter.toJson(writer, value.grades)
        writer.endObject()
    }
}
