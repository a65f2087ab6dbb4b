/*
 * Converts a PreferredDealer to and from a JSON object with four string keys, all read through one
 * shared Moshi string adapter. Keys missing from the input keep the class's default values.
 */
package com.pelderio.carrepo.models.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferredDealerJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredDealer>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dealerName",
        "createdDate",
        "lastModifiedDate",
        "dealerId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dealerName")

    override fun fromJson(reader: JsonReader): PreferredDealer {
        var dealerName: String? = null
        var createdDate: String? = null
        var lastModifiedDate: String? = null
        var dealerId: String? = null
        // Each flag records whether its key appeared, so an explicit JSON null can be told apart
        // from an absent key.
        var dealerNameSet = 0
        var createdDateSet = 0
        var lastModifiedDateSet = 0
        var dealerIdSet = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of names in options; -1 means a key not in that
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    dealerName = nullableStringAdapter.fromJson(reader)
                    dealerNameSet = 1
                }
                1 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    createdDateSet = 1
                }
                2 -> {
                    lastModifiedDate = nullableStringAdapter.fromJson(reader)
                    lastModifiedDateSet = 1
                }
                3 -> {
                    dealerId = nullableStringAdapter.fromJson(reader)
                    dealerIdSet = 1
                }
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Built to supply the constructor defaults for keys that never appeared. For example,
        // {"dealerName":null} yields dealerName null, while createdDate, lastModifiedDate and
        // dealerId keep their default "".
        val defaultInstance = PreferredDealer()
        return defaultInstance.copy(
            dealerName = if (dealerNameSet == 0) defaultInstance.dealerName else dealerName,
            createdDate = if (createdDateSet == 0) defaultInstance.createdDate else createdDate,
            lastModifiedDate = if (lastModifiedDateSet == 0) defaultInstance.lastModifiedDate else lastModifiedDate,
            dealerId = if (dealerIdSet == 0) defaultInstance.dealerId else dealerId
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredDealer?) {
        if (value == null) {
            // The adapter rejects a null dealer itself; callers that may pass null need the
            // nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in a fixed order, passing null values to the string adapter
        // unchanged.
        writer.beginObject()
        writer.name("dealerName")
        nullableStringAdapter.toJson(writer, value.dealerName)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("lastModifiedDate")
        nullableStringAdapter.toJson(writer, value.lastModifiedDate)
        writer.name("dealerId")
        nullableStringAdapter.toJson(writer, value.dealerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferredDealer)"
}
