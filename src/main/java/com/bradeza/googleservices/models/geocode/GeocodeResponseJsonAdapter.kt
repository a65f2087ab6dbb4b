/*
 * Reads and writes GeocodeResponse as an object with results and status keys. status is required
 * and must not be null. results may be missing, which keeps the constructor's empty list, but an
 * explicit null fails. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeocodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeocodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results", "status")

    /**
     * Result resolves to the Result type in this geocode package, not the findplace one.
     */
    private val listOfResultAdapter: JsonAdapter<List<Result>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java), emptySet(),
            "results")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    override fun fromJson(reader: JsonReader): GeocodeResponse {
        reader.beginObject()
        var results: List<Result>? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = listOfResultAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'results' was null at " +
                                    reader.path)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'status' was null at " +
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
        // A missing status fails only after the whole object has been consumed. Building with
        // status alone and then copying in results means {"status":"OK"} gives an empty results
        // list.
        val result = GeocodeResponse(
            status = status ?:
                    throw JsonDataException("Required property 'status' missing at " + reader.path))
        return result.copy(results = results ?: result.results)
    }

    /**
     * A null GeocodeResponse throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: GeocodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfResultAdapter.toJson(writer, value_.results)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeocodeResponse)"
}
