/*
 * Converts between JSON objects and SrpAttributes with Moshi, using one nullable string adapter
 * for all five keys. fromJson never fails on a missing key or a JSON null, because every property
 * is optional, and it skips unknown keys.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SrpAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SrpAttributes>() {
    /**
     * The index selectName returns for each name here picks the when branch in fromJson, so the
     * order must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "a",
        "action",
        "i",
        "srp",
        "target"
    )
    /**
     * One delegate serves all five properties; the name "a" given here is only the name passed to
     * Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "a"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SrpAttributes)"

    /**
     * An empty object {} yields an instance with every property null. A repeated key keeps its
     * last value, so {"a":"x","a":"y"} gives a "y".
     */
    override fun fromJson(reader: JsonReader): SrpAttributes {
        return reader.beginObject().run {
            var a: String? = null
            var action: String? = null
            var i: String? = null
            var srp: String? = null
            var target: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> a = nullableStringAdapter.fromJson(reader)
                    1 -> action = nullableStringAdapter.fromJson(reader)
                    2 -> i = nullableStringAdapter.fromJson(reader)
                    3 -> srp = nullableStringAdapter.fromJson(reader)
                    4 -> target = nullableStringAdapter.fromJson(reader)

                    -1 -> {
                        // Unknown key
                        reader.skipName()
                        // Discards the entire unknown value so the loop can continue with the next
                        // key.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            SrpAttributes(
                a = a,
                action = action,
                i = i,
                srp = srp,
                target = target
            )
        }
    }

    /**
     * Throws on a null value, otherwise writes the five keys in a fixed order. With Moshi's
     * default writer settings, keys whose values are null are dropped.
     */
    override fun toJson(writer: JsonWriter, value: SrpAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().run {
            writer.name("a")
            nullableStringAdapter.toJson(writer, value.a)
            writer.name("action")
            nullableStringAdapter.toJson(writer, value.action)
            writer.name("i")
            nullableStringAdapter.toJson(writer, value.i)
            writer.name("srp")
            nullableStringAdapter.toJson(writer, value.srp)
            writer.name("target")
            nullableStringAdapter.toJson(writer, value.target)

            writer.endObject()
        }
    }
}
