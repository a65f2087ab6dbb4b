/*
 * Converts AutocompleteResponse to and from JSON with Moshi, matching field names through a
 * prebuilt option table and handing values to Moshi's String and List<Prediction> adapters.
 * Reading fills nullable locals in whatever order the fields arrive, skips unknown names with
 * their values, and builds the object only after the closing brace. Writing emits status and then
 * predictions.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AutocompleteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutocompleteResponse>() {

    /**
     * The order here fixes what selectName returns: 0 means status, 1 means predictions.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("status", "predictions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status"
    )

    private val listOfPredictionAdapter: JsonAdapter<List<Prediction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Prediction::class.java
            ), emptySet(), "predictions"
        )

    override fun fromJson(reader: JsonReader): AutocompleteResponse {
        reader.beginObject()
        var status: String? = null
        var predictions: List<Prediction>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a field that is simply
                    // missing fails only after the loop.
                    if (status == null) {
                        throw JsonDataException("Non-null value 'status' was null at " + reader.path)
                    }
                }

                1 -> {
                    predictions = listOfPredictionAdapter.fromJson(reader)
                    if (predictions == null) {
                        throw JsonDataException("Non-null value 'predictions' was null at " + reader.path)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is required, while predictions is optional: the constructor runs without it to
        // pick up its default empty list, and copy keeps that default when the field was absent.
        val response = AutocompleteResponse(
            status = status ?: throw JsonDataException("Required property 'status' missing at " + reader.path)
        )
        return response.copy(predictions = predictions ?: response.predictions)
    }

    override fun toJson(writer: JsonWriter, response: AutocompleteResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("predictions")
        listOfPredictionAdapter.toJson(writer, response.predictions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutocompleteResponse)"
}
