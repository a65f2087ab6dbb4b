/*
 * Converts between Data and its JSON object with the keys attributes and type. The attributes
 * value is handed to the Attributes adapter obtained from Moshi. Reading starts from the Data()
 * defaults and overrides only the keys present, so a body without type still yields
 * "ChargingStart". Writing emits both keys every time.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val nullableAttributesAdapter: JsonAdapter<Attributes?> = moshi.adapter<Attributes?>(Attributes::class.java,
        emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Data {
        var attributes: Attributes? = null
        // Tracks whether the key was present, so {"attributes":null} sets null explicitly rather
        // than falling back to the default.
        var attributesSet: Boolean = false
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes = nullableAttributesAdapter.fromJson(reader)
                    attributesSet = true
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    // type is not nullable: {"type":null} throws JsonDataException, while an
                    // omitted type keeps the default.
                    if (type == null) {
                        throw JsonDataException("Non-null value 'type' was null at "
                            + reader.path)
                    }
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    // skipName must come before skipValue because selectName returned -1 without
                    // consuming the unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Data = Data()
        // For example, {"attributes":{...}} with no type key yields Data(attributes,
        // "ChargingStart").
        return result.copy(attributes = if (attributesSet) attributes else result.attributes,
            type = type ?: result.type)
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
