/*
 * Converts Error to and from JSON, reading "code" and "message" through one shared String adapter.
 * fromJson accepts the two fields in any order and skips unknown names. A field given as null
 * throws at once. A missing field throws only after the object is closed. toJson writes code, then
 * message.
 */
package renault.glue.kamareon.errorhandling.benomad.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    override fun fromJson(reader: JsonReader): Error {
        var code: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 is "code" and 1 is "message", so reordering
            // options would swap the fields.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                // If a name repeats, the later value overwrites the earlier one.
                1 -> message = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"code":"X"}, code is set but message stays null, so this throws "Required property
        // 'message' missing".
        return Error(
                code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
                message = message ?: throw JsonDataException("Required property 'message' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            // Null must be handled by a nullSafe wrapper; it reaches here only as an error.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    private val options = JsonReader.Options
            .of("code", "message")

    /**
     * One adapter serves both string fields; "code" is only the label used in its failure reports.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Error)"
    }
}
