/*
 * Converts Kamereon2Error to and from a JSON object holding one errors array. The array goes to a
 * list adapter that reads and writes each element through the Kamereon2ErrorData adapter. Other
 * keys are skipped when reading, and if errors is missing the result holds a null list. toJson
 * throws on a null value.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Kamereon2ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Kamereon2Error>() {
    private val options = JsonReader.Options.of("errors")
    /**
     * The list type is built at runtime with Types so that Moshi can find an adapter for the
     * generic list and its element type.
     */
    private val nullableListOfNullableKamereon2ErrorDataAdapter =
        moshi.adapter<List<Kamereon2ErrorData?>?>(
            Types.newParameterizedType(List::class.java, Kamereon2ErrorData::class.java),
            emptySet(),
            "errors"
        )

    override fun fromJson(reader: JsonReader): Kamereon2Error? {
        reader.beginObject()
        var errors: List<Kamereon2ErrorData?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If errors appears twice, the last one wins.
                0 -> errors = nullableListOfNullableKamereon2ErrorDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Kamereon2Error(errors)
    }

    override fun toJson(writer: JsonWriter, value: Kamereon2Error?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfNullableKamereon2ErrorDataAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Kamereon2Error)"
}
