/*
 * Converts an Item to and from a JSON object that holds the optional string keys label and value.
 * fromJson reads the keys in any order and notes which were present. It then copies a default Item
 * with only those fields replaced. toJson writes both keys every time, null included.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi adapter for [Item] */
class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): Item {
        var label: String? = null
        var value: String? = null
        // Example: {"label":null} sets label to null because the key was present, while value
        // stays null only because it is absent and the Item default is null.
        var presentLabel = false
        var presentValue = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    presentLabel = true
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    presentValue = true
                }

                -1 -> {
                    // When selectName finds no match it does not consume the name, so skipName
                    // must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val defaults = Item()
        return defaults.copy(
            label = if (presentLabel) label else defaults.label,
            value = if (presentValue) value else defaults.value
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Item)"
}
