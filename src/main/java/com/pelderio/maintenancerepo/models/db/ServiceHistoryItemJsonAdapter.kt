/*
 * Converts ServiceHistoryItem to and from a JSON object with the keys name, underWarranty and
 * cost, handing each value to an adapter taken from the Moshi instance at construction. Reading
 * accepts the keys in any order, skips unknown keys, and throws JsonDataException when any of the
 * three is null or missing. Writing always emits all three keys in a fixed order.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceHistoryItem>() {
    /**
     * The position of each name in this list is the number selectName returns, so the numbered
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "underWarranty",
        "cost")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "underWarranty")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "cost")

    override fun fromJson(reader: JsonReader): ServiceHistoryItem {
        var name: String? = null
        var underWarranty: Boolean? = null
        var cost: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one. A JSON null
                // for any of the three fields is rejected here; it is never given a default.
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'name' was null at ${reader.path}")
                1 -> underWarranty = booleanAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'underWarranty' was null at ${reader.path}")
                2 -> cost = doubleAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'cost' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object has been read, and they run in
        // argument order. So an object holding just {"cost": 4.5} fails on name first.
        return ServiceHistoryItem(
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            underWarranty = underWarranty ?: throw JsonDataException(
                "Required property 'underWarranty' missing at ${reader.path}"),
            cost = cost ?: throw JsonDataException("Required property 'cost' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceHistoryItem?) {
        if (value_ == null) {
            // Null input is refused here, so callers writing a nullable item must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("underWarranty")
        booleanAdapter.toJson(writer, value_.underWarranty)
        writer.name("cost")
        doubleAdapter.toJson(writer, value_.cost)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceHistoryItem)"
}
