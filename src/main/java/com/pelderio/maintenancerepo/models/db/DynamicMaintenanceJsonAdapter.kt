/*
 * Reads and writes DynamicMaintenance as a JSON object with Moshi, sending each of the seven
 * fields to a delegate adapter chosen by its type. fromJson gathers the values into locals, then
 * lays them over a default-constructed instance, so any key that is absent keeps the class
 * default. toJson writes every field in a fixed order, including maintenanceId, which sits outside
 * the constructor.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.util.Date

class DynamicMaintenanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DynamicMaintenance>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "group", "date", "vin", "lastUpdateCacheInMilli", "maintenanceId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastUpdateCacheInMilli")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maintenanceId")
    override fun toString(): String = "GeneratedJsonAdapter(DynamicMaintenance)"
    override fun fromJson(reader: JsonReader): DynamicMaintenance {
        var code: String? = null
        var label: String? = null
        // The _set flags tell an explicit JSON null, which replaces the default, apart from an
        // absent key, which keeps it. For these four fields both cases end as null, since their
        // defaults are null.
        var label_set = false
        var group: String? = null
        var group_set = false
        var date: Date? = null
        var date_set = false
        var vin: String? = null
        var vin_set = false
        var lastUpdateCacheInMilli: Long? = null
        var maintenanceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws, while a missing code key falls back to the
                // empty-string default.
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    label_set = true
                }
                2 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    group_set = true
                }
                3 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    date_set = true
                }
                4 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    vin_set = true
                }
                // A missing timestamp takes the current time read when the default instance is
                // built after parsing. For example, a payload without this key gets the moment of
                // the read.
                5 -> lastUpdateCacheInMilli = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lastUpdateCacheInMilli' was null at ${reader.path}")
                6 -> maintenanceId = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'maintenanceId' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the payload don't make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The default instance supplies every fallback value, and copy builds the result from it.
        val localVar = DynamicMaintenance()
        return localVar.copy(code = code ?: localVar.code,
            label = if (label_set) label else localVar.label,
            group = if (group_set) group else localVar.group,
            date = if (date_set) date else localVar.date,
            vin = if (vin_set) vin else localVar.vin,
            lastUpdateCacheInMilli = lastUpdateCacheInMilli ?: localVar.lastUpdateCacheInMilli).apply {
            // maintenanceId is not a constructor parameter, so copy drops it and it has to be set
            // afterwards. When the key is absent it stays 0.
            this.maintenanceId = maintenanceId ?: this.maintenanceId
        }
    }

    override fun toJson(writer: JsonWriter, value: DynamicMaintenance?) {
        // A null value is rejected instead of being written as JSON null; callers who need null
        // output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.name("lastUpdateCacheInMilli")
        longAdapter.toJson(writer, value.lastUpdateCacheInMilli)
        writer.name("maintenanceId")
        intAdapter.toJson(writer, value.maintenanceId)
        writer.endObject()
    }
}
