/*
 * Converts Kamereon2ErrorData to and from a JSON object with the string fields status, code and
 * detail. fromJson starts every field as null, assigns each known name it meets and skips unknown
 * names with their values. It builds the object after the closing brace, and a repeated key keeps
 * its last value. toJson throws on a null value and otherwise writes all three names, nulls
 * included.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Kamereon2ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<Kamereon2ErrorData>() {
    private val options = JsonReader.Options.of("status", "code", "detail")
    /**
     * One nullable string adapter serves all three fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): Kamereon2ErrorData? {
        reader.beginObject()
        var status: String? = null
        var code: String? = null
        var detail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> detail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Kamereon2ErrorData(status, code, detail)
    }

    override fun toJson(writer: JsonWriter, value: Kamereon2ErrorData?) {
        if (value == null) {
            // A null value throws here; callers that need null output wrap the adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Kamereon2ErrorData)"
}
