/*
 * Reads and writes AddressComponent as a JSON object keyed long_name, short_name and types.
 * long_name and short_name must be present and non-null, or reading fails with a JsonDataException
 * that carries the reader path. types may be left out, in which case the data class default is
 * kept. An explicit null for types is rejected.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressComponentJsonAdapter(moshi: Moshi) : JsonAdapter<AddressComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("long_name", "short_name",
        "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "longName")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "types")

    override fun fromJson(reader: JsonReader): AddressComponent {
        reader.beginObject()
        var longName: String? = null
        var shortName: String? = null
        var types: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required value fails at once, with the path in the
                    // message, instead of being stored and caught later.
                    longName = stringAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'longName' was null at " +
                                    reader.path)
                }
                1 -> {
                    shortName = stringAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'shortName' was null at " +
                                    reader.path)
                }
                2 -> {
                    // Only a missing types key falls back to the default; an explicit "types":
                    // null is an error.
                    types = listOfStringAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'types_' was null at " +
                                    reader.path)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built first without types, so the constructor default applies, and copy
        // swaps in the parsed list only if one was read. For {"long_name":"A","short_name":"B"},
        // types ends up as an empty list.
        val result = AddressComponent(
            longName = longName ?:
                    throw JsonDataException("Required property 'longName' missing at " +
                            reader.path),
            shortName = shortName ?:
                    throw JsonDataException("Required property 'shortName' missing at " +
                            reader.path))
        return result.copy(types = types ?: result.types)
    }

    /**
     * A null AddressComponent throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: AddressComponent?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("long_name")
        stringAdapter.toJson(writer, value_.longName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressComponent)"
}
