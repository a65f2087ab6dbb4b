/*
 * Maps Data to and from a JSON object with the keys attributes, id and type. Reading dispatches
 * each key by its index in options. Attributes go to an SrpAttributes adapter from Moshi, and both
 * strings go to one shared String adapter. The collected values are then applied onto a default
 * Data. Writing emits the three keys in the same order.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id", "type")

    /**
     * The nested attributes object is decoded by whatever adapter Moshi resolves for
     * SrpAttributes, and any exception it throws propagates out of fromJson.
     */
    private val nullableSrpAttributesAdapter: JsonAdapter<SrpAttributes?> = moshi.adapter<SrpAttributes?>(
        SrpAttributes::class.java,
        emptySet(),
        "attributes",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Flags track which keys were present; since all of Data's defaults are null, an absent key
     * and a JSON null give the same result.
     */
    override fun fromJson(reader: JsonReader): Data {
        var attributes: SrpAttributes? = null
        var attributesSet: Boolean = false
        var id: String? = null
        var idSet: Boolean = false
        var type: String? = null
        var typeSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes = nullableSrpAttributesAdapter.fromJson(reader)
                    attributesSet = true
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key and its whole value, for example "links":{...}, so that
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = Data()
        return result.copy(
            attributes = if (attributesSet) attributes else result.attributes,
            id = if (idSet) id else result.id,
            type = if (typeSet) type else result.type
        )
    }

    /**
     * Keys are written in the fixed order attributes, id, type, whether or not their values are
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableSrpAttributesAdapter.toJson(writer, value.attributes)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
