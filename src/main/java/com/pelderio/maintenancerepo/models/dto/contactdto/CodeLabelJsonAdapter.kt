/*
 * Converts a CodeLabel to and from a two-key JSON object, using one shared nullable string adapter
 * for both "code" and "label". fromJson tracks which keys appeared, then copies them onto a
 * default CodeLabel. toJson writes both names back in that order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CodeLabelJsonAdapter(moshi: Moshi) : JsonAdapter<CodeLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CodeLabel)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CodeLabel {
        // beginObject fails on anything but a JSON object, including a bare null.
        reader.beginObject()
        // A flag stays 0 for a missing key, so the default is kept; for example, {"label":"Open"}
        // gives code null and label "Open".
        var codeSet: Int = 0
        var codeValue: String? = null
        var labelSet: Int = 0
        var labelValue: String? = null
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

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CodeLabel()
        return result.copy(
            code = if (codeSet == 0) result.code else codeValue,
            label = if (labelSet == 0) result.label else labelValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CodeLabel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always passed to the writer; whether a null value is emitted or dropped
        // along with its name follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
