/*
 * Reads and writes InstantChargeRequest as a JSON object with a single data key. The nested value
 * is handed to the Data adapter obtained from Moshi. Unknown keys are skipped, and an absent data
 * key leaves the default null.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstantChargeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InstantChargeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter<Data?>(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): InstantChargeRequest {
        var data: Data? = null
        // The flag separates an explicit "data":null from a missing key, although both end up null
        // with the current default.
        var dataSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    dataSet = true
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: InstantChargeRequest = InstantChargeRequest()
        return result.copy(data = if (dataSet) data else result.data)
    }

    override fun toJson(writer: JsonWriter, value: InstantChargeRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes "data":null when value.data is null, so the key is always present in the output.
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstantChargeRequest)"
}
