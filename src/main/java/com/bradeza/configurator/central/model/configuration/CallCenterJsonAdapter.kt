/*
 * Reads and writes CallCenter as a JSON object through Moshi, using a single channels key. A
 * delegate adapter for List<ChannelsItem>, looked up at construction, handles that key's list.
 * fromJson skips any unknown keys and leaves channels null when the key is missing. toJson always
 * writes the channels key, even when the list is null.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CallCenterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallCenter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * Built from a parameterized List type so that Moshi can find an adapter for the element type
     * ChannelsItem.
     */
    private val nullableListOfChannelsItemAdapter: JsonAdapter<List<ChannelsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChannelsItem::class.java), emptySet(),
        "channels")

    override fun fromJson(reader: JsonReader): CallCenter {
        var channels: List<ChannelsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the fields in AdviceContact, a JSON null here is accepted and stored as
                // null.
                0 -> channels = nullableListOfChannelsItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallCenter(
            channels = channels
        )
    }

    override fun toJson(writer: JsonWriter, value: CallCenter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        nullableListOfChannelsItemAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CallCenter").append(')')
    }
}
