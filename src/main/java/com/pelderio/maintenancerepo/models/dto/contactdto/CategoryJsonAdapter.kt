/*
 * Reads and writes a Category as a JSON object with the string keys "code", "label" and "parent",
 * all handled by one shared nullable string adapter. fromJson accepts keys in any order, matches
 * them by their position in the options table and skips the rest. toJson always emits the three
 * names in a fixed order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "parent")
    /**
     * The "code" argument names only the first field; the same adapter instance is reused for
     * label and parent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Category)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var codeSet: Int = 0
        var codeValue: String? = null
        var labelSet: Int = 0
        var labelValue: String? = null
        var parentSet: Int = 0
        var parentValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codeValue = this.nullableStringAdapter.fromJson(reader)
                    codeSet = 1
                }

                1 -> {
                    labelValue = this.nullableStringAdapter.fromJson(reader)
                    labelSet = 1
                }

                2 -> {
                    parentValue = this.nullableStringAdapter.fromJson(reader)
                    parentSet = 1
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue; for example, {"code":"C1","extra":{"a":1}} skips the whole nested
                    // object under "extra".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = Category()
        return result.copy(
            code = if (codeSet == 0) result.code else codeValue,
            label = if (labelSet == 0) result.label else labelValue,
            parent = if (parentSet == 0) result.parent else parentValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Category?) {
        // A null Category is rejected here rather than written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.name("parent")
        this.nullableStringAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
