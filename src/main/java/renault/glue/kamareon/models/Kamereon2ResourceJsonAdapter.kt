/*
 * Converts Kamereon2Resource<T> to and from a JSON object with a single data key. Reading and
 * writing both go through a Kamereon2Data adapter looked up for a parameterized type built from
 * types[0], so the attributes type T passes down to that adapter. Unknown keys are skipped, and a
 * missing data key gives a resource with null data.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Type

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Kamereon2ResourceJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Kamereon2Resource<T>>() {
    private val options = JsonReader.Options.of("data")
    /**
     * types[0] must hold T's type; Kamereon2Data<T> is rebuilt from it at runtime because generic
     * arguments are erased.
     */
    private val nullableKamereon2DataOfTNullableAnyAdapter =
        moshi.adapter<Kamereon2Data<T>?>(
            Types.newParameterizedType(Kamereon2Data::class.java, types[0]),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): Kamereon2Resource<T>? {
        reader.beginObject()
        var data: Kamereon2Data<T>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableKamereon2DataOfTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Kamereon2Resource(data)
    }

    override fun toJson(writer: JsonWriter, value: Kamereon2Resource<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableKamereon2DataOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Kamereon2Resource)"
}
