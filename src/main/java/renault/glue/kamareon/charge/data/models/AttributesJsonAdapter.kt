/*
 * Moshi adapter that reads and writes Attributes by hand, matching the single "action" name
 * through a prebuilt option table.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Builds from a default Attributes and copies in only what was read, so
     * {"action":"stop","x":1} gives action "stop" with x skipped, while {} keeps "start".
     */
    override fun fromJson(reader: JsonReader): Attributes {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    // An explicit null action is rejected instead of falling back to the default.
                    if (action == null) {
                        throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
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
        val attributes = Attributes()
        return attributes.copy(
                action = action ?: attributes.action
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value: Attributes?
    ) {
        // A null value throws, and wrapping the adapter with nullSafe() makes it emit JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attributes)"
}
