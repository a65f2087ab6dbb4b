/*
 * Converts KamereonData to and from a JSON object with the keys type, id and attributes, using one
 * Moshi adapter for nullable strings and one for a string-to-string map. fromJson accepts the keys
 * in any order, skips unknown keys, and records which known keys appeared. Keys that never
 * appeared keep KamereonData's constructor defaults, while a key present with a JSON null becomes
 * null. toJson names the three keys in a fixed order and refuses a null value.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KamereonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KamereonData>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "attributes"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "KamereonData" + ")"
    }

    override fun fromJson(reader: JsonReader): KamereonData {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var attributes: Map<String, String>? = null
        var typeSet = false
        var idSet = false
        var attributesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unmatched name has not been consumed yet, so it is skipped first
                    // and then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                2 -> {
                    attributes = nullableMapOfStringStringAdapter.fromJson(reader)
                    attributesSet = true
                }
            }
        }
        reader.endObject()
        // The default instance fills in keys that were absent; the Set flags tell a missing key
        // apart from an explicit null.
        val result = KamereonData()
        return result.copy(
            type = if (typeSet) type else result.type,
            id = if (idSet) id else result.id,
            attributes = if (attributesSet) attributes else result.attributes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: KamereonData?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        nullableMapOfStringStringAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

}
