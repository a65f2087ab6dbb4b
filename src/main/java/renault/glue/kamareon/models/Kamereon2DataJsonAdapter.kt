/*
 * Reads and writes Kamereon2Data as a JSON object with type, id and attributes, and hands
 * attributes to a Moshi adapter for the element type given in types[0]. fromJson loops over the
 * object's names, stores the three known fields and skips any others. It then fills only the
 * fields it saw over a default instance. toJson throws on a null value and otherwise writes all
 * three names, nulls included.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Type

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Kamereon2DataJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Kamereon2Data<T>>() {
    private val options = JsonReader.Options.of("type", "id", "attributes")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")
    /**
     * types[0] stands for T; an empty types array throws here when the adapter is built.
     */
    private val nullableTNullableAnyAdapter = moshi.adapter<T?>(types[0], emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): Kamereon2Data<T>? {
        reader.beginObject()
        var type: String? = null
        // Each Set flag marks that its key appeared, so an absent key keeps the constructor
        // default rather than the local null.
        var typeSet = false
        var id: String? = null
        var idSet = false
        var attributes: T? = null
        var attributesSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                2 -> {
                    attributes = nullableTNullableAnyAdapter.fromJson(reader)
                    attributesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = Kamereon2Data<T>()
        // Example: input with only an id of 7 yields type null, id 7 and attributes null.
        return result.copy(
            type = if (typeSet) type else result.type,
            id = if (idSet) id else result.id,
            attributes = if (attributesSet) attributes else result.attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: Kamereon2Data<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        nullableTNullableAnyAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Kamereon2Data)"
}
