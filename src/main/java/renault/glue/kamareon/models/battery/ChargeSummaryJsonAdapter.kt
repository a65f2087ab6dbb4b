/*
 * Converts ChargeSummary to and from a JSON object with Moshi, using one string adapter for month
 * and one shared nullable Int adapter for the three count and duration fields. Reading walks the
 * object key by key, stores each known field with a flag saying it was seen, and skips all other
 * keys. The result is a default ChargeSummary copied with only the seen fields replaced, while
 * writing emits all four names in a fixed order.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ChargeSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargeSummary>() {

    /**
     * The order here must match the branches in fromJson: selectName returns 0 for month through 3
     * for totalChargesNumber, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "month", "totalChargesDuration", "totalChargesErrors", "totalChargesNumber"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "month")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalChargesDuration")


    override fun fromJson(reader: JsonReader): ChargeSummary {
        var month: String? = null
        var totalChargesDuration: Int? = null
        var totalChargesErrors: Int? = null
        var totalChargesNumber: Int? = null

        // The flags separate an absent key from one given as JSON null: with {"month": null},
        // monthSet is true and month becomes null whatever the default is, while with {} the
        // default month is kept.
        var monthSet = false
        var totalChargesDurationSet = false
        var totalChargesErrorsSet = false
        var totalChargesNumberSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    month = nullableStringAdapter.fromJson(reader)
                    monthSet = true
                }
                1 -> {
                    totalChargesDuration = nullableIntAdapter.fromJson(reader)
                    totalChargesDurationSet = true
                }
                2 -> {
                    totalChargesErrors = nullableIntAdapter.fromJson(reader)
                    totalChargesErrorsSet = true
                }
                3 -> {
                    totalChargesNumber = nullableIntAdapter.fromJson(reader)
                    totalChargesNumberSet = true
                }
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value;
                    // this lets the object carry extra keys without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Start from the defaults and replace only the fields present in the JSON.
        val result: ChargeSummary = ChargeSummary()
        return result.copy(
            month = if (monthSet) month else result.month,
            totalChargesDuration = if (totalChargesDurationSet) totalChargesDuration else result.totalChargesDuration,
            totalChargesErrors = if (totalChargesErrorsSet) totalChargesErrors else result.totalChargesErrors,
            totalChargesNumber = if (totalChargesNumberSet) totalChargesNumber else result.totalChargesNumber
        )
    }


    /**
     * Throws on a null ChargeSummary instead of writing JSON null; whether a null field shows up
     * as null or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ChargeSummary?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("month")
        nullableStringAdapter.toJson(writer, value.month)
        writer.name("totalChargesDuration")
        nullableIntAdapter.toJson(writer, value.totalChargesDuration)
        writer.name("totalChargesErrors")
        nullableIntAdapter.toJson(writer, value.totalChargesErrors)
        writer.name("totalChargesNumber")
        nullableIntAdapter.toJson(writer, value.totalChargesNumber)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ChargeSummary)"
    }

}
