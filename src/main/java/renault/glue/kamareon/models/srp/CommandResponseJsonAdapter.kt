/*
 * Reads and writes CommandResponse as a JSON object holding one optional string, status. It uses a
 * String adapter obtained from Moshi and skips unknown keys when reading.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommandResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
         "status",
    )

    override fun fromJson(reader: JsonReader): CommandResponse {
        var status: String? = null
        var statusSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for status; a repeated status key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    statusSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"ok","x":1} yields CommandResponse(status = "ok"), and {} yields a
        // null status.
        val result = CommandResponse()
        return result.copy(
            status = if (statusSet) status else result.status
        )
    }

    override fun toJson(writer: JsonWriter, value: CommandResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The status name is always written; a null status is emitted or dropped depending on the
        // writer's serializeNulls setting.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommandResponse)"
}
