/*
 * Converts ChargeMode to and from a JSON object with a single chargeMode key, reading and writing
 * its value through a nullable String adapter obtained from the Moshi instance passed in.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Defines how to convert between ChargeMode and Json representation
 */
class ChargeModeJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeMode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chargeMode")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "chargeMode")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeMode)"

    override fun fromJson(reader: JsonReader): ChargeMode {
        var chargeMode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than chargeMode are skipped together with their values, including nested
            // objects; a missing chargeMode yields ChargeMode(null), which toEntity later turns
            // into an empty string.
            when (reader.selectName(options)) {
                0 -> chargeMode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeMode(chargeMode = chargeMode)
    }

    /**
     * A null ChargeMode throws before the object is opened; wrap this adapter with nullSafe() to
     * write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ChargeMode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeMode")
        nullableStringAdapter.toJson(writer, value.chargeMode)
        writer.endObject()
    }
}
