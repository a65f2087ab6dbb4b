/*
 * Converts DataMileage to and from a JSON object with the keys attributes, id and type. Reading
 * matches each key to its position in the options list. The nested attributes object is handed to
 * the AttributesMileage adapter taken from the Moshi instance, both strings go to one nullable
 * String adapter, and anything else is skipped. Writing emits all three keys in a fixed order,
 * nulls included.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataMileageJsonAdapter(moshi: Moshi) : JsonAdapter<DataMileage>() {
    /**
     * Order matters: selectName returns the index of the matched name, so the branches 0, 1 and 2
     * in fromJson refer to this list, and -1 means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id", "type")

    private val nullableAttributesMileageAdapter: JsonAdapter<AttributesMileage?> =
            moshi.adapter(AttributesMileage::class.java, emptySet(), "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DataMileage {
        var attributes0: AttributesMileage? = null
        var id1: String? = null
        var type2: String? = null

        var attributes_set = false
        var id_set = false
        var type_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes0 = nullableAttributesMileageAdapter.fromJson(reader)
                    attributes_set = true
                }
                1 -> {
                    id1 = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                2 -> {
                    type2 = nullableStringAdapter.fromJson(reader)
                    type_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the reader on the value, so skipValue consumes
                    // it, whole nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input keep the data class defaults, which are all null; a key seen
        // twice keeps the later value.
        val result = DataMileage()
        return result.copy(
                attributes = if (attributes_set) attributes0 else result.attributes,
                id = if (id_set) id1 else result.id,
                type = if (type_set) type2 else result.type
        )
    }

    override fun toJson(writer: JsonWriter, value: DataMileage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesMileageAdapter.toJson(writer, value.attributes)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataMileage)"
}
