/*
 * Converts ChargeDetailResponse to and from a JSON object with a single charges key. The array
 * under that key goes through a List<Charge> adapter that Moshi resolves from the parameterized
 * type, so each element is handled by whichever Charge adapter Moshi has registered.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Defines how to convert between ChargeDetailResponse and Json representation
 */
class ChargeDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charges")

    /**
     * Types.newParameterizedType keeps the element type Charge, which a plain List class would
     * lose; a JSON null for charges yields a null list.
     */
    private val nullableListOfChargeAdapter = moshi.adapter<List<Charge>?>(
        Types.newParameterizedType(List::class.java, Charge::class.java),
        emptySet(),
        "charges")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDetailResponse)"

    override fun fromJson(reader: JsonReader): ChargeDetailResponse {
        var charges: List<Charge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array gives an empty list, while a missing charges key leaves the
                // list null.
                0 -> charges = nullableListOfChargeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeDetailResponse(
            charges = charges)
    }

    override fun toJson(writer: JsonWriter, value: ChargeDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charges")
        nullableListOfChargeAdapter.toJson(writer, value.charges)
        writer.endObject()
    }
}
