/*
 * Converts DynamicMaintenanceDTO to and from JSON with Moshi, using the keys code, label, group
 * and date. fromJson gathers values into locals and overlays them on a default instance with copy;
 * toJson writes all four keys in one fixed order.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class DynamicMaintenanceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicMaintenanceDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "group", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    /**
     * Moshi has no built-in java.util.Date adapter, so the Moshi passed in must have one
     * registered, or building this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "date")

    /**
     * Unknown keys are skipped. An explicit null for code throws JsonDataException, while a
     * missing code keeps the empty-string default. For example,
     * {"code":"A1","label":null,"extra":5} gives code A1, label null, and group and date at their
     * defaults.
     */
    override fun fromJson(reader: JsonReader): DynamicMaintenanceDTO {
        reader.beginObject()

        var code: String? = null
        var label: String? = null
        var group: String? = null
        var date: Date? = null
        // These flags record that a nullable key was present, so an explicit null overrides a
        // default instead of being treated as absent.
        var groupSet: Boolean = false
        var dateSet: Boolean = false
        var labelSet: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at " + reader.path) }
                1 -> { label = nullableStringAdapter.fromJson(reader); labelSet = true }
                2 -> { group = nullableStringAdapter.fromJson(reader); groupSet = true }
                3 -> { date = nullableDateAdapter.fromJson(reader); dateSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> continue
            }
        }
        reader.endObject()

        // Fields absent from the JSON keep the constructor defaults
        val default = DynamicMaintenanceDTO()
        return default.copy(
            code = code ?: default.code,
            label = if (labelSet) label else default.label,
            group = if (groupSet) group else default.group,
            date = if (dateSet) date else default.date
        )
    }

    /**
     * A null DTO throws NullPointerException; callers that need JSON null must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, dto: DynamicMaintenanceDTO?) {
        if (dto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, dto.code)
        writer.name("label"); nullableStringAdapter.toJson(writer, dto.label)
        writer.name("group"); nullableStringAdapter.toJson(writer, dto.group)
        writer.name("date"); nullableDateAdapter.toJson(writer, dto.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DynamicMaintenanceDTO)"
}
